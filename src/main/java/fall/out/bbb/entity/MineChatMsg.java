/*
 * A text chat message sent by the current user; the adapter shows it as item type 1.
 */
package fall.out.bbb.entity;

/**
 * 自己的消息
 */
public class MineChatMsg extends ChatMsg {
    @Override
    public int getItemType() {
        return 1;
    }
}
