/*
 * A GIF chat message from another user; the adapter shows it as item type 4.
 */
package fall.out.bbb.entity;

/**
 * 他人的gif表情消息
 */
public class OtherChatGifMsg extends ChatMsg {
    @Override
    public int getItemType() {
        return 4;
    }
}
