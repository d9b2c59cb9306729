/*
 * A chat row's sender type and text; ChatActivity.add creates these with type 0 or 1.
 */
package app.chat.model;

/** 聊天记录: type 0 is the user's own message, type 1 the robot's reply. */
public class ChatMessage {

    public int type;
    public String content;

    public ChatMessage(int type, String content) {
        this.type = type;
        this.content = content;
    }
}
