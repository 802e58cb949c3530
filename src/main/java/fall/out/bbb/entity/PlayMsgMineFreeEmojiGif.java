/*
 * A GIF emoji message from the current user, type 7; its emoji list is the inherited contentList.
 */
package fall.out.bbb.entity;

/**
 * 自己的gif表情
 */
public class PlayMsgMineFreeEmojiGif extends PlayMsg {
    @Override
    public int getType() {
        return 7;
    }
}
