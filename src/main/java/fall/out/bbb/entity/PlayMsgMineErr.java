/*
 * A notice that the current user's message failed to send, carrying the error text; it is type 4.
 */
package fall.out.bbb.entity;

/**
 * 自己发言失败的提示
 */
public class PlayMsgMineErr extends PlayMsg {
    public String errMsg;

    public String getErrMsg() {
        return errMsg;
    }

    @Override
    public int getType() {
        return 4;
    }
}
