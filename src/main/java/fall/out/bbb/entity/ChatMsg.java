package fall.out.bbb.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 聊天室消息
 */
public abstract class ChatMsg implements MultiItemEntity {
    public String content;//消息的内容
    public String avatar;//用户头像
    public String username;
    public String nickName;
    public String level;//对应等级
    public String time;//当前时间
    public String unique_id;//后台发送消息的id
    public String gradename;//用户的等级名字
    public String message_type;//消息的状态
    public String timeDate;//格式化后的时间
    public String hbStatus = "1";//红包状态 1:未领取 2:已领取 3:已被领完
}
