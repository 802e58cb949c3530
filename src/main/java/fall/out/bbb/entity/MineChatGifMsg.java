/*
 * A GIF chat message sent by the current user; the adapter shows it as item type 3.
 */
package fall.out.bbb.entity;

/**
 * 自己的gif表情消息
 */
public class MineChatGifMsg extends ChatMsg {
    @Override
    public int getItemType() {
        return 3;
    }
}
