/*
 * A chat-room entry notice that also carries red-packet data; the adapter treats it as item type
 * 8.
 */
package fall.out.bbb.entity;

/**
 * 有人进入聊天室
 */
public class ComeInMsg extends ChatMsg {
    public String red_id;//红包的id
    public String title;//红包的标题
    public String bonus_money;//红包的金额

    @Override
    public int getItemType() {
        return 8;
    }
}
