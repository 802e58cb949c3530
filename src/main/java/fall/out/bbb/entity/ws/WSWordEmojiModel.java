package fall.out.bbb.entity.ws;

/**
 * 快捷语、表情
 */
public class WSWordEmojiModel {
    private int type;//0:快捷语 1:表情 2:gif表情
    private String tag;
    private String content;
    private int resIcon;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getResIcon() {
        return resIcon;
    }
}
