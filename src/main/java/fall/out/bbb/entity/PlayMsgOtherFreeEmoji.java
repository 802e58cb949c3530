/*
 * An emoji message from another user, type 6; its emoji list is the inherited contentList.
 */
package fall.out.bbb.entity;

/**
 * 他人的表情
 */
public class PlayMsgOtherFreeEmoji extends PlayMsg {
    @Override
    public int getType() {
        return 6;
    }
}
