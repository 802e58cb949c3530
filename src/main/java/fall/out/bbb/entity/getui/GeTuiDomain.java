/*
 * A push pass-through message payload holding a title, content, a separate ticker text, a type and
 * the id for that type. All five are strings with plain getters and setters and no logic.
 */
package fall.out.bbb.entity.getui;

/**
 * 个推透传消息
 */
public class GeTuiDomain {
    private String title;
    private String content;
    private String contentTicker;
    /**
     * type and type_id are strings, so compare them with equals, not ==.
     */
    private String type;
    private String type_id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentTicker() {
        return contentTicker;
    }

    public void setContentTicker(String contentTicker) {
        this.contentTicker = contentTicker;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }
}
