package fall.out.bbb.entity.ws;

import fall.out.api.request.ResultData;

/**
 * 聊天室消息
 */
public class WSMsgChatResult extends ResultData {
    /**
     * Every field is a String, amount, grade and time included, so convert before comparing or
     * doing arithmetic.
     */
    public String msg;//消息的内容
    public String status;
    public String nickname;
    public String avatar;//用户头像
    public String unique_id;//后台发送消息的id
    public String username;
    public String grade;//对应等级
    public String time;
    public String gradename;//用户的等级名字
    public String showMessage;
    public String message_type;//消息的类型
    public String bonus_money;//红包的金额
    public String red_id;//红包的id
    public String title;//红包的标题
}
