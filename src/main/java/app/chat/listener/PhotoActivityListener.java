/*
 * Binds PhotoEventListener to a PhotoActivity and keeps the activity reference; no event methods
 * are declared in this class.
 */
package app.chat.listener;

import com.ichat.activity.PhotoActivity;

import app.chat.callback.PhotoEventListener;

/**
 * 图库监听事件类
 */
public class PhotoActivityListener implements PhotoEventListener {

    public final PhotoActivity _mActivity;

    public PhotoActivityListener (PhotoActivity _mActivity) {
        this._mActivity = _mActivity;
    }


}
