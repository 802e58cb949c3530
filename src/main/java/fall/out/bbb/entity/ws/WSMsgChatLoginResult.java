/*
 * The chat-room login result from the socket. It holds the status and message, the time, the
 * lottery shown, the username, the online and bet counts, money, grade information and a list of
 * level strings.
 */
package fall.out.bbb.entity.ws;

import fall.out.api.request.ResultData;

import java.util.List;

/**
 * 聊天室登录结果
 */
public class WSMsgChatLoginResult extends ResultData {
    public String type;
    public String status;
    public String showMessage;
    public String time;
    public String show_lottery;//显示的彩种
    public String username;
    public String onlineCount;//在线人数
    public String betCount;
    public String money;
    public String grade;
    public String grade_name;
    public String date_money;
    public List<String> level;
}
