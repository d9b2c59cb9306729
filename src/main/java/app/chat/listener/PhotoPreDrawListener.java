/*
 * Waits for the photo view's first pre-draw pass, then removes itself so it fires only once,
 * requests a fresh layout and resumes the activity's postponed enter transition.
 */
package app.chat.listener;

import android.view.ViewTreeObserver;

import com.ichat.activity.PhotoActivity;

/**
 * 图库进入预监听事件类
 */
public class PhotoPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final PhotoActivity _mActivity;

    public PhotoPreDrawListener(PhotoActivity _mActivity) {
        this._mActivity = _mActivity;
    }

    @Override
    public boolean onPreDraw() {
        //移除消息监听 避免重复触发
        PhotoActivity.getPhotoView(_mActivity).getViewTreeObserver().removeOnPreDrawListener(this);
        //重新计算布局
        PhotoActivity.getPhotoView(_mActivity).requestLayout();
        //开启图片进入动画
        _mActivity.startPostponedEnterTransition();
        // Returning true lets the pending frame draw rather than cancel it.
        return true;
    }

}
