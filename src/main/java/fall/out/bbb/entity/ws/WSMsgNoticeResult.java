package fall.out.bbb.entity.ws;

import fall.out.api.request.ResultData;

/**
 * 聊天室公告
 */
public class WSMsgNoticeResult extends ResultData {
    public String theme;
    public String showMessage;
    public String msg;
    public String type;

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setShowMessage(String showMessage) {
        this.showMessage = showMessage;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setType(String type) {
        this.type = type;
    }
}
