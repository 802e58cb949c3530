/*
 * A room-entry limit notice that holds plain text; it is type 1 in the room message list.
 */
package fall.out.bbb.entity;

/**
 * 进入房间的限额提示
 */
public class PlayMsgLimit extends PlayMsg {
    public String content;

    public String getContent() {
        return content;
    }

    @Override
    public int getType() {
        return 1;
    }
}
