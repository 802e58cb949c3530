/*
 * Converts a WSMsgChatResult into one of eight chat-message objects, one static factory per
 * message kind. Every factory copies the same common fields: msg into content, plus avatar,
 * username, nickname, grade into level, time, unique_id, gradename and message_type. Each then
 * builds timeDate from time. The factories differ only in the extra fields they copy.
 * AdminHongBaoMsg adds red_id and title. ComeInMsg, GainHongBaoMsg and GamePlanMsg add red_id,
 * title and bonus_money. Mine and Other chat and gif messages copy only the common fields.
 */
package fall.out.bbb.entity.ws;

import fall.out.app.dialog.DateFormatter;
import fall.out.bbb.entity.AdminChatMsg;
import fall.out.bbb.entity.AdminHongBaoMsg;
import fall.out.bbb.entity.ComeInMsg;
import fall.out.bbb.entity.GainHongBaoMsg;
import fall.out.bbb.entity.GamePlanMsg;
import fall.out.bbb.entity.MineChatGifMsg;
import fall.out.bbb.entity.MineChatMsg;
import fall.out.bbb.entity.OtherChatGifMsg;
import fall.out.bbb.entity.OtherChatMsg;
import fall.out.app.util.NumberUtils;

public class ChatMsgHelper {
    /**
     * Copies only the common fields. The local variable is named adminChatMsg in every factory
     * whatever type it holds.
     */
    public static AdminChatMsg getAdminChatMsg(WSMsgChatResult data) {
        AdminChatMsg adminChatMsg = new AdminChatMsg();
        adminChatMsg.content = data.msg;//消息的内容
        adminChatMsg.avatar = data.avatar;//用户头像
        adminChatMsg.username = data.username;
        adminChatMsg.nickName = data.nickname;
        adminChatMsg.level = data.grade;//对应等级
        adminChatMsg.time = data.time;//当前时间
        adminChatMsg.unique_id =data.unique_id;//后台发送消息的id
        adminChatMsg.gradename = data.gradename;//用户的等级名字
        adminChatMsg.message_type = data.message_type;//消息的状态
        // Treats time as seconds and multiplies by 1000 to get milliseconds for DateFormatter. For
        // example, "1500000000" becomes 1500000000000. The value read is the one copied into the
        // message two steps earlier, so that copy must stay ahead of this line.
        // NumberUtils.parseLongSafe decides what a missing or non-numeric time yields. The
        // multiplication overflows only for values above Long.MAX_VALUE / 1000.
        adminChatMsg.timeDate= DateFormatter.format(NumberUtils.parseLongSafe(adminChatMsg.time) * 1000L);
        return adminChatMsg;
    }
    /**
     * Adds red_id and title to the common fields but does not copy bonus_money.
     */
    public static AdminHongBaoMsg getAdminHongBaoMsg(WSMsgChatResult data) {
        AdminHongBaoMsg adminChatMsg = new AdminHongBaoMsg();
        adminChatMsg.content = data.msg;//消息的内容
        adminChatMsg.avatar = data.avatar;//用户头像
        adminChatMsg.username = data.username;
        adminChatMsg.nickName = data.nickname;
        adminChatMsg.level = data.grade;
        adminChatMsg.time = data.time;//当前时间
        adminChatMsg.unique_id = data.unique_id;//后台唯一Id
        adminChatMsg.gradename = data.gradename; //用户的等级名称
        adminChatMsg.red_id =data.red_id;//红包的id
        adminChatMsg.title = data.title;//红包的标题
        adminChatMsg.message_type = data.message_type;//消息被打开状态
        adminChatMsg.timeDate= DateFormatter.format(NumberUtils.parseLongSafe(adminChatMsg.time) * 1000L);
        return adminChatMsg;
    }
    /**
     * Copies red_id, title and bonus_money along with the common fields.
     */
    public static ComeInMsg getComeInMsg(WSMsgChatResult data) {
        ComeInMsg adminChatMsg = new ComeInMsg();
        adminChatMsg.content = data.msg;//消息的内容
        adminChatMsg.avatar = data.avatar;//用户头像
        adminChatMsg.username = data.username;
        adminChatMsg.nickName = data.nickname;
        adminChatMsg.level = data.grade;
        adminChatMsg.time = data.time;//当前时间
        adminChatMsg.unique_id = data.unique_id;
        adminChatMsg.gradename = data.gradename;//用户的等级名称
        adminChatMsg.red_id = data.red_id;//红包的id
        adminChatMsg.title = data.title;//红包的标题
        adminChatMsg.bonus_money = data.bonus_money;//红包的金额
        adminChatMsg.message_type = data.message_type;
        adminChatMsg.timeDate= DateFormatter.format(NumberUtils.parseLongSafe(adminChatMsg.time) * 1000L);
        return adminChatMsg;
    }
    /**
     * Builds the same field set as getComeInMsg, but into a GainHongBaoMsg.
     */
    public static GainHongBaoMsg getGainHongBaoMsg(WSMsgChatResult data) {
        GainHongBaoMsg adminChatMsg = new GainHongBaoMsg();
        adminChatMsg.content = data.msg;//消息的内容
        adminChatMsg.avatar = data.avatar;//用户头像
        adminChatMsg.username = data.username;
        adminChatMsg.nickName = data.nickname;
        adminChatMsg.level = data.grade;
        adminChatMsg.time = data.time;//当前时间
        adminChatMsg.unique_id = data.unique_id;//红包id唯一值
        adminChatMsg.gradename = data.gradename;//用户的等级名称
        adminChatMsg.red_id = data.red_id;//红包的id
        adminChatMsg.title = data.title;//红包的标题
        adminChatMsg.bonus_money = data.bonus_money;//红包的金额
        adminChatMsg.message_type = data.message_type;
        adminChatMsg.timeDate= DateFormatter.format(NumberUtils.parseLongSafe(adminChatMsg.time) * 1000L);
        return adminChatMsg;
    }
    /**
     * Builds the same field set as getComeInMsg, but into a GamePlanMsg.
     */
    public static GamePlanMsg getGamePlanMsg(WSMsgChatResult data) {
        GamePlanMsg adminChatMsg = new GamePlanMsg();
        adminChatMsg.content = data.msg;//消息的内容
        adminChatMsg.avatar = data.avatar;//用户头像
        adminChatMsg.username = data.username;
        adminChatMsg.nickName = data.nickname;
        adminChatMsg.level = data.grade;
        adminChatMsg.time = data.time;//服务器的当前时间
        adminChatMsg.unique_id = data.unique_id;//红包id唯一值
        adminChatMsg.gradename = data.gradename;//用户的等级名称
        adminChatMsg.red_id = data.red_id;//红包的id
        adminChatMsg.title = data.title;//红包的标题
        adminChatMsg.bonus_money = data.bonus_money;//红包的金额
        adminChatMsg.message_type = data.message_type;
        adminChatMsg.timeDate= DateFormatter.format(NumberUtils.parseLongSafe(adminChatMsg.time) * 1000L);
        return adminChatMsg;
    }
    /**
     * Copies only the common fields, the same set as getAdminChatMsg.
     */
    public static MineChatGifMsg getMineChatGifMsg(WSMsgChatResult data) {
        MineChatGifMsg adminChatMsg = new MineChatGifMsg();
        adminChatMsg.content = data.msg;//消息的内容
        adminChatMsg.avatar = data.avatar;//用户头像
        adminChatMsg.username = data.username;
        adminChatMsg.nickName = data.nickname;
        adminChatMsg.level = data.grade;//对应等级
        adminChatMsg.time = data.time;//当前时间
        adminChatMsg.unique_id =data.unique_id;//后台发送消息的id
        adminChatMsg.gradename = data.gradename;//用户的等级名字
        adminChatMsg.message_type = data.message_type;//消息的状态
        adminChatMsg.timeDate= DateFormatter.format(NumberUtils.parseLongSafe(adminChatMsg.time) * 1000L);
        return adminChatMsg;
    }
    /**
     * Copies only the common fields into a MineChatMsg.
     */
    public static MineChatMsg getMineChatMsg(WSMsgChatResult data) {
        MineChatMsg adminChatMsg = new MineChatMsg();
        adminChatMsg.content = data.msg;//消息的内容
        adminChatMsg.avatar = data.avatar;//用户头像
        adminChatMsg.username = data.username;
        adminChatMsg.nickName = data.nickname;
        adminChatMsg.level = data.grade;
        adminChatMsg.time = data.time;//当前时间
        adminChatMsg.unique_id = data.unique_id;//后台发送消息的id
        adminChatMsg.gradename = data.gradename;//用户等级的名字
        adminChatMsg.message_type = data.message_type;//消息的状态
        adminChatMsg.timeDate= DateFormatter.format(NumberUtils.parseLongSafe(adminChatMsg.time) * 1000L);
        return adminChatMsg;
    }
    /**
     * Copies only the common fields into an OtherChatGifMsg.
     */
    public static OtherChatGifMsg getOtherChatGifMsg(WSMsgChatResult data) {
        OtherChatGifMsg adminChatMsg = new OtherChatGifMsg();
        adminChatMsg.content = data.msg;//消息的内容
        adminChatMsg.avatar = data.avatar;//用户头像
        adminChatMsg.username = data.username;
        adminChatMsg.nickName = data.nickname;
        adminChatMsg.level = data.grade;//对应等级
        adminChatMsg.time = data.time;//当前时间
        adminChatMsg.unique_id =data.unique_id;//后台发送消息的id
        adminChatMsg.gradename = data.gradename;//用户的等级名字
        adminChatMsg.message_type = data.message_type;//消息的状态
        adminChatMsg.timeDate= DateFormatter.format(NumberUtils.parseLongSafe(adminChatMsg.time) * 1000L);
        return adminChatMsg;
    }
    /**
     * Copies only the common fields into an OtherChatMsg.
     */
    public static OtherChatMsg getOtherChatMsg(WSMsgChatResult data) {
        OtherChatMsg adminChatMsg = new OtherChatMsg();
        adminChatMsg.content = data.msg;//消息的内容
        adminChatMsg.avatar = data.avatar;//用户头像
        adminChatMsg.username = data.username;
        adminChatMsg.nickName = data.nickname;
        adminChatMsg.level = data.grade;//对应等级
        adminChatMsg.time = data.time;//当前时间
        adminChatMsg.unique_id =data.unique_id;//后台发送消息的id
        adminChatMsg.gradename = data.gradename;//用户的等级名字
        adminChatMsg.message_type = data.message_type;//消息的状态
        adminChatMsg.timeDate= DateFormatter.format(NumberUtils.parseLongSafe(adminChatMsg.time) * 1000L);
        return adminChatMsg;
    }
}
