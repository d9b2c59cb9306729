/*
 * Redirects the shared-element transition when the user has paged to another photo. When
 * PhotoActivity holds a position bundle whose start and current positions differ, the view tagged
 * with the current photo's URL replaces whatever element the framework mapped. The bundle is then
 * cleared, so later mappings keep the default.
 */
package app.chat.listener;

import android.app.SharedElementCallback;
import android.view.View;

import com.ichat.activity.PhotoActivity;

import app.chat.util.AppUtils;

import java.util.List;
import java.util.Map;

/**
 * 图库共享元素监听事件类
 */
public class PhotoSharedElementCallback extends SharedElementCallback {

    public final PhotoActivity _mActivity;

    public PhotoSharedElementCallback(PhotoActivity activity) {
        this._mActivity = activity;
    }

    @Override
    public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
        // 有返回的位置数据时才调整共享元素
        if (PhotoActivity.getSharedBundle(_mActivity) != null) {
            // Bundle.getInt returns 0 for a missing key, so a bundle without both positions counts
            // as unchanged and leaves the mapping alone.
            int startPosition = PhotoActivity.getSharedBundle(_mActivity).getInt("start_item_image_position");
            int currentPosition = PhotoActivity.getSharedBundle(_mActivity).getInt("current_item_image_position");

            // 判断初始位置与选中元素位置是否发生改变，如果不一致则代表用户需要切换图片，共享元素也需要做相应改变
            if (startPosition != currentPosition) {
                String newTransitionName = AppUtils.photoUrl
                        (PhotoActivity.getPhotoUrls(_mActivity), currentPosition);
                View newSharedElement = PhotoActivity.getPhotoView(_mActivity).findViewWithTag(newTransitionName);
                // If no view carries that tag, the framework's original mapping is kept.
                if (newSharedElement != null) {
                    names.clear();
                    names.add(newTransitionName);
                    sharedElements.clear();
                    sharedElements.put(newTransitionName, newSharedElement);
                }
            }
            PhotoActivity.setSharedBundle(_mActivity, null);
        }
    }

}
