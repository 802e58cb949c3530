package fall.out.bbb.entity;

import java.util.ArrayList;

/**
 * 他人的gif表情
 */
public class PlayMsgOtherFreeEmojiGif extends PlayMsg {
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
        return 8;
    }
}
