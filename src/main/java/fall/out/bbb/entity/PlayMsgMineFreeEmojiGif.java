package fall.out.bbb.entity;

import java.util.ArrayList;

/**
 * 自己的gif表情
 */
public class PlayMsgMineFreeEmojiGif extends PlayMsg {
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
        return 7;
    }
}
