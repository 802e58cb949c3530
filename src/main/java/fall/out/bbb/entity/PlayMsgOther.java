/*
 * A bet message from another user. It inherits every bet field and all filling from PlayMsgMine
 * and only changes the type to 3.
 */
package fall.out.bbb.entity;

/**
 * 他人的投注
 */
public class PlayMsgOther extends PlayMsgMine {
    @Override
    public int getType() {
        return 3;
    }
}
