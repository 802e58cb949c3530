/*
 * A text chat message from another user; the adapter shows it as item type 2.
 */
package fall.out.bbb.entity;

/**
 * 他人的消息
 */
public class OtherChatMsg extends ChatMsg {
    @Override
    public int getItemType() {
        return 2;
    }
}
