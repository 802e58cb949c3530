/*
 * Chat message whose list item type is 5, which sets it apart from the red-packet message's 6.
 */
package fall.out.bbb.entity;

/**
 * 管理员消息
 */
public class AdminChatMsg extends ChatMsg {
    @Override
    public int getItemType() {
        return 5;
    }
}
