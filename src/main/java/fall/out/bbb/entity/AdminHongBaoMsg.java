/*
 * Chat message with item type 6 that carries a red packet's id and title as strings.
 */
package fall.out.bbb.entity;

/**
 * 管理员发的红包
 */
public class AdminHongBaoMsg extends ChatMsg {
    public String red_id;//红包的id
    public String title;//红包的标题

    @Override
    public int getItemType() {
        return 6;
    }
}
