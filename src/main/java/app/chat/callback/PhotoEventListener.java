package app.chat.callback;

/** 图库事件回调 */
public interface PhotoEventListener {
}
