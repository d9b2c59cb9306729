/*
 * Routes taps on list positions to screens. Positions 0 to 4 open ChatActivity with a string "ID"
 * extra and a "Photo" extra from ListActivity.PHOTO_IDS at the same index. Position 5 opens
 * PhotoActivity with integer "ID" and "COUNT" extras, and positions 6 and 7 open web pages through
 * an ACTION_VIEW intent. Any other position does nothing. The "ID" and "COUNT" values depend on
 * whether ListActivity reports user type "1".
 */
package app.chat.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.ichat.activity.ChatActivity;
import com.ichat.activity.ListActivity;
import com.ichat.activity.PhotoActivity;

import app.chat.config.AppConfig;
import app.chat.util.AppUtils;

/**
 * 列表监听事件类
 */
public class ListItemClickListener implements AdapterView.OnItemClickListener {

    public final ListActivity _mActivity;

    public ListItemClickListener (ListActivity _mActivity) {
        this._mActivity = _mActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //准备跳转页面
        Intent intent = new Intent(_mActivity.getApplicationContext(), ChatActivity.class);
        Intent photo_activity = new Intent(_mActivity.getApplicationContext(),PhotoActivity.class);
        // All three intents are built on each tap, although only the one matching the position is
        // started.
        Intent web = new Intent();
        web.setAction(Intent.ACTION_VIEW);
        switch (position) {
            case 0:
                //添加当前对话的机器人ID
                if ("1".equals(ListActivity.getUserType(_mActivity))) {
                    intent.putExtra("ID","000");
                } else {
                    intent.putExtra("ID","101");
                }
                // PHOTO_IDS must hold at least five entries, since positions 0 to 4 each index it
                // directly.
                intent.putExtra("Photo", ListActivity.PHOTO_IDS[position]);
                _mActivity.startActivity(intent);
                break;
            case 1:
                if ("1".equals(ListActivity.getUserType(_mActivity))) {
                    intent.putExtra("ID","000");
                } else {
                    intent.putExtra("ID","102");
                }
                intent.putExtra("Photo", ListActivity.PHOTO_IDS[position]);
                _mActivity.startActivity(intent);
                break;
            case 2:
                if ("1".equals(ListActivity.getUserType(_mActivity))) {
                    intent.putExtra("ID","000");
                } else {
                    intent.putExtra("ID","103");
                }
                intent.putExtra("Photo", ListActivity.PHOTO_IDS[position]);
                _mActivity.startActivity(intent);
                break;
            case 3:
                if ("1".equals(ListActivity.getUserType(_mActivity))) {
                    intent.putExtra("ID","000");
                } else {
                    intent.putExtra("ID","104");
                }
                intent.putExtra("Photo", ListActivity.PHOTO_IDS[position]);
                _mActivity.startActivity(intent);
                break;
            case 4:
                if ("1".equals(ListActivity.getUserType(_mActivity))) {
                    intent.putExtra("ID","000");
                } else {
                    intent.putExtra("ID","105");
                }
                intent.putExtra("Photo", ListActivity.PHOTO_IDS[position]);
                _mActivity.startActivity(intent);
                break;
            case 5:
                //图库
                if ("1".equals(ListActivity.getUserType(_mActivity))) {
                    // Unlike the chat entries, these extras are ints, so the receiving screen has
                    // to read them with the integer getters.
                    photo_activity.putExtra("ID",101);
                    photo_activity.putExtra("COUNT",332);
                } else {
                    photo_activity.putExtra("ID",1);
                    // Other user types take the count from ListActivity instead of a fixed number.
                    photo_activity.putExtra("COUNT",ListActivity.getPhotoCount(_mActivity));
                }
                _mActivity.startActivity(photo_activity);
                break;
            case 6:
                // Both pages use the same base from AppUtils.baseUrl(AppConfig.BASE_URL); only the
                // page name differs.
                web.setData(Uri.parse(AppUtils.baseUrl(AppConfig.BASE_URL) + "/privacy_policy_chat_girl.html"));
                _mActivity.startActivity(web);
                break;

            case 7:
                // Relies on some app resolving ACTION_VIEW for this URI; startActivity throws
                // ActivityNotFoundException if none exists.
                web.setData(Uri.parse(AppUtils.baseUrl(AppConfig.BASE_URL) + "/disclaimer.html"));
                _mActivity.startActivity(web);
                break;

            default:
                break;
        }
    }

}
