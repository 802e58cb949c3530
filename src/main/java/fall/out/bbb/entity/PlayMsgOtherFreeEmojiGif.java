/*
 * A GIF emoji message from another user, type 8; its emoji list is the inherited contentList.
 */
package fall.out.bbb.entity;

/**
 * 他人的gif表情
 */
public class PlayMsgOtherFreeEmojiGif extends PlayMsg {
    @Override
    public int getType() {
        return 8;
    }
}
