package fall.out.bbb.entity.ws;

import fall.out.api.request.ResultData;

import java.util.ArrayList;

/**
 * 房间内的发言
 */
public class WSMsgResult extends ResultData {
    public String username;//用户名字
    public String nickName;//用户昵称
    public String avatar;//用户头像
    public String time;//发言的时间
    public String showMessage;
    public String term;//期数
    public ArrayList<String> contentList;//发言的内容
}
