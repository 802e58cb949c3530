/*
 * An emoji message from the current user, type 5; its emoji list is the inherited contentList.
 */
package fall.out.bbb.entity;

/**
 * 自己的表情
 */
public class PlayMsgMineFreeEmoji extends PlayMsg {
    @Override
    public int getType() {
        return 5;
    }
}
