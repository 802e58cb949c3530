/*
 * A process-wide holder, reached through a lazily created singleton. It keeps the chat entrance,
 * the chat and home table ids, the lottery type shown, the automatic red packet and a cached list
 * of chat messages.
 */
package fall.out.bbb.entity;

import fall.out.bbb.entity.ab.RedPackBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天室消息缓存及红包状态
 */
public class RedChats {
    private static RedChats instance;

    public String chatEntrance;//聊天室入口
    public String chatTableId;
    public String homeTableId;
    public String lotteryType;//显示的彩种
    public RedPackBean redPackBean;//自动红包

    private List<ChatMsg> chatmsgList = new ArrayList<>();

    /**
     * Synchronized, so that concurrent first calls share one instance.
     */
    public static synchronized RedChats getInstatnce() {
        if (instance == null) {
            instance = new RedChats();
        }
        return instance;
    }

    /**
     * Returns the live list, so changes made through it are seen by every user of the singleton.
     */
    public List<ChatMsg> getChatmsgList() {
        return chatmsgList;
    }

    public void setChatmsgList(List<ChatMsg> chatmsgList) {
        this.chatmsgList = chatmsgList;
    }
}
