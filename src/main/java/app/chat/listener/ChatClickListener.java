/*
 * Handles clicks for the chat screen by comparing the clicked view's ID with the send, teach and
 * back buttons that ChatActivity exposes. Sending clears the input, drops blank text, shows the
 * loading view and adds the raw text to the conversation. It then backslash-escapes a set of
 * punctuation characters and hands the escaped text to the activity's SearchTask when a network is
 * available, or shows a toast otherwise.
 */
package app.chat.listener;

import android.content.Intent;
import android.view.View;

import com.demo.chatgirl.R;
import com.ichat.activity.ChatActivity;
import com.ichat.activity.TeachActivity;

import app.chat.util.AppUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 聊天监听事件类
 */
public class ChatClickListener implements View.OnClickListener {

    public final ChatActivity _mActivity;

    public ChatClickListener (ChatActivity _mActivity) {
        this._mActivity = _mActivity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ChatActivity.getSendButton(_mActivity).getId()) {
            String info = ChatActivity.getInputView(_mActivity).getText().toString();
            //请空输入框内容
            ChatActivity.getInputView(_mActivity).setText("");
            //判空及去除特殊字符和换行
            if (null != info) {
                // Trim removes outer whitespace and the replaceAll chain strips every carriage
                // return, tab, newline and form feed inside, so "  hi\nthere " becomes "hithere";
                // input that was only whitespace ends empty and is ignored.
                info = info.trim().replaceAll("\r", "")
                        .replaceAll("\t", "")
                        .replaceAll("\n","")
                        .replaceAll("\f","");
                if (info.length() == 0) {
                    return;
                }
            } else {
                return;
            }
            //显示加载界面
            ChatActivity.getLoadingView(_mActivity).setVisibility(View.VISIBLE);
            //添加对话到列表
            ChatActivity.addMessage(_mActivity, info);

            //对特殊字符进行转义
            StringBuffer sb = new StringBuffer();
            Pattern p = Pattern.compile("[+\\-&|!(){}\\[\\]^\"~*?:(\\)]");
            Matcher m = p.matcher(info);
            while (m.find()) {
                // The replacement "\\\\" yields one literal backslash after regex escaping, so
                // "a+b?" becomes "a\+b\?"; the list entry added above keeps the unescaped text.
                m.appendReplacement(sb, "\\\\" + m.group());
            }
            m.appendTail(sb);

            //发送对话请求
            if (AppUtils.isNetworkConnected(_mActivity)) {
                //开启子线程
                _mActivity.new SearchTask().execute(sb.toString());
            } else {
                //显示无网络连接提示
                ChatActivity.showToast(_mActivity, R.string.no_net);
            }

        } else if (v.getId() == ChatActivity.getTeachButton(_mActivity).getId()) {
            Intent intent = new Intent(_mActivity.getApplicationContext(),TeachActivity.class);
            //发送当前对话的机器人ID
            intent.putExtra("ID", ChatActivity.getUserId(_mActivity));
            _mActivity.startActivity(intent);

        } else if (v.getId() == ChatActivity.getBackButton(_mActivity).getId()) {
            _mActivity.finish();
        }
    }

}
