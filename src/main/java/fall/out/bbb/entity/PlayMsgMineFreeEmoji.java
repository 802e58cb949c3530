package fall.out.bbb.entity;

import java.util.ArrayList;

/**
 * 自己的表情
 */
public class PlayMsgMineFreeEmoji extends PlayMsg {
    public String username;
    public String nickName;
    public String avatar;
    public ArrayList<String> contentList;

    public String getNickName() {
        return nickName;
    }

    public ArrayList<String> getContentList() {
        return contentList;
    }

    @Override
    public int getType() {
        return 5;
    }
}
