/*
 * The base type for game-room messages, with static factories that build each concrete subtype.
 * System notices go through getSystem, which puts the issue text before the content and stamps the
 * current time. Bet messages go through fillBets, which converts each socket bet and sums the
 * stakes. Emoji messages copy the sender fields from a socket message. Most factories finish with
 * setTime, which keeps time and timeDate in step; the limit notice sets neither. getType tells a
 * list which layout to use.
 */
package fall.out.bbb.entity;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import fall.out.app.dialog.DateFormatter;
import fall.out.app.util.BetDisplayUtil;
import fall.out.app.util.NumberUtils;
import fall.out.bbb.entity.configMessage.ConfigWord;
import fall.out.bbb.entity.ws.WSBetResult;
import fall.out.bbb.entity.ws.WSMsgResult;

import java.util.ArrayList;

/**
 * 游戏房间内的消息
 * type 0:系统消息 1:限额 2:自己的投注 3:他人的投注 4:自己的错误消息
 * 5:自己的表情 6:他人的表情 7:自己的gif表情 8:他人的gif表情
 */
public abstract class PlayMsg {
    public String username;
    public String nickName;
    public String avatar;
    /**
     * Filled only by the emoji factories; the bet, system, limit and error factories leave it
     * null.
     */
    public ArrayList<String> contentList;
    public String time;//消息的时间(秒)
    public String timeDate;//格式化后的时间

    public abstract int getType();

    public String getNickName() {
        return nickName;
    }

    public ArrayList<String> getContentList() {
        return contentList;
    }

    public String getTime() {
        return time;
    }

    public String getTimeDate() {
        return timeDate;
    }

    /**
     * Keeps both times in step. The seconds string is parsed, multiplied by 1000 into milliseconds
     * and then formatted, so "60" becomes the formatted form of 60000 ms. Assign time only through
     * this method, never through the field alone.
     */
    protected void setTime(String time) {
        this.time = time;
        this.timeDate = DateFormatter.format(NumberUtils.parseLongSafe(time) * 1000L);
    }

    /**
     * The current time in whole seconds, the unit that setTime expects; integer division drops the
     * remainder, so 1234567 ms gives "1234".
     */
    private static String now() {
        return System.currentTimeMillis() / 1000L + "";
    }

    /**
     * 进入房间的限额提示
     */
    public static PlayMsg getSystemLimt(String content) {
        // Only content is set, and setTime is not called, so time and timeDate stay null.
        PlayMsgLimit msg = new PlayMsgLimit();
        msg.content = content;
        return msg;
    }

    /**
     * 封盘倒计时
     */
    public static PlayMsg getSystemCountdown(String qiShu, int second, String content) {
        return getSystem(qiShu, "温馨提示", BetDisplayUtil.colorRed, content);
    }

    /**
     * 开始下注
     */
    public static PlayMsg getSystemOpen(String qiShu, ConfigWord.RoomMessage roomMessage) {
        // A null roomMessage falls back to the built-in text in place of the configured wording.
        String content = roomMessage == null ? "开始下注" : roomMessage.getBeginBet();
        return getSystem(qiShu, "温馨提示", BetDisplayUtil.colorGreen, content);
    }

    /**
     * 停止下注
     */
    public static PlayMsg getSystemClose(String qiShu, ConfigWord.RoomMessage roomMessage) {
        String content = roomMessage == null ? "停止下注" : roomMessage.getClosePlate();
        return getSystem(qiShu, "温馨提示", BetDisplayUtil.colorRed, content);
    }

    /**
     * 开奖结果
     */
    public static PlayMsg getSystemLottery(String qiShu, String time, String result, ConfigWord.RoomMessage roomMessage) {
        String content = roomMessage == null ? "开奖结果" : roomMessage.getLotteryResults();
        // The trailing space keeps the result apart from the heading text.
        PlayMsgSystem msg = getSystem(qiShu, "开奖结果", BetDisplayUtil.colorBlue, content + " ");
        // start marks where the result begins, so only the result turns red, not the issue or the
        // heading.
        int start = msg.ssbContent.length();
        msg.ssbContent.append(result);
        // With SPAN_EXCLUSIVE_INCLUSIVE, any text appended later at the end also takes the red
        // colour.
        msg.ssbContent.setSpan(new ForegroundColorSpan(BetDisplayUtil.colorRed), start, msg.ssbContent.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Replaces the current time set by getSystem with the draw time, which must be in seconds.
        msg.setTime(time);
        return msg;
    }

    /**
     * The content is the text from formatIssue, a space, and then the content if it is non-null,
     * so a null content leaves the issue text with a trailing space. The title and its colour are
     * stored apart from the content for the layout. The time is the device's current time.
     */
    private static PlayMsgSystem getSystem(String qiShu, String title, int titleColor, String content) {
        PlayMsgSystem msg = new PlayMsgSystem();
        msg.title = title;
        msg.titleColor = titleColor;
        SpannableStringBuilder ssb = BetDisplayUtil.formatIssue(qiShu);
        ssb.append(" ");
        if (content != null) {
            ssb.append(content);
        }
        msg.ssbContent = ssb;
        msg.setTime(now());
        return msg;
    }

    /**
     * 自己的投注
     */
    public static PlayMsg getMine(WSBetResult result) {
        return fillBets(new PlayMsgMine(), result);
    }

    /**
     * 他人的投注
     */
    public static PlayMsg getOther(WSBetResult result) {
        return fillBets(new PlayMsgOther(), result);
    }

    /**
     * Takes a PlayMsgMine so that PlayMsgOther, its subclass, shares the same filling. Each socket
     * bet becomes a Bet with a display name and joined odds. The stakes go through
     * parseIntTruncated and are summed, so stakes "10" and "25" give a moneyAll of "35".
     * result.content must not be null, because iterating over null throws a NullPointerException.
     */
    private static PlayMsg fillBets(PlayMsgMine msg, WSBetResult result) {
        msg.qiShu = result.term;
        msg.bets = new ArrayList<>();
        int moneyAll = 0;
        for (WSBetResult.Content content : result.content) {
            PlayMsgMine.Bet bet = new PlayMsgMine.Bet();
            bet.type = content.betType;
            bet.num = content.betNum;
            bet.odds = content.betOddsExpected;
            bet.odds_1314 = content.betOdds1314;
            bet.money = NumberUtils.parseIntTruncated(content.betMoney);
            bet.qiShu = content.term;
            bet.betName = BetDisplayUtil.getBetName(content.betType, content.betNum);
            bet.betOdds = BetDisplayUtil.joinSelections(content.betOddsExpected, content.betOdds1314);
            moneyAll += bet.money;
            msg.bets.add(bet);
        }
        // An empty bet list gives "0".
        msg.moneyAll = moneyAll + "";
        return fill(msg, null, result.username, result.nickName, result.avatar, result.time);
    }

    /**
     * 自己发言失败的提示
     */
    public static PlayMsg getMsgMineErr(String errMsg) {
        PlayMsgMineErr msg = new PlayMsgMineErr();
        msg.errMsg = errMsg;
        msg.setTime(now());
        return msg;
    }

    /**
     * 自己的表情
     */
    public static PlayMsg getMsgMineFreeEmoji(ArrayList<String> contentList, WSMsgResult result) {
        return fill(new PlayMsgMineFreeEmoji(), contentList, result.username, result.nickName, result.avatar, result.time);
    }

    /**
     * 他人的表情
     */
    public static PlayMsg getMsgOtherFreeEmoji(ArrayList<String> contentList, WSMsgResult result) {
        return fill(new PlayMsgOtherFreeEmoji(), contentList, result.username, result.nickName, result.avatar, result.time);
    }

    /**
     * 自己的gif表情
     */
    public static PlayMsg getMsgMineFreeEmojiGif(ArrayList<String> contentList, WSMsgResult result) {
        return fill(new PlayMsgMineFreeEmojiGif(), contentList, result.username, result.nickName, result.avatar, result.time);
    }

    /**
     * 他人的gif表情
     */
    public static PlayMsg getMsgOtherFreeEmojiGif(ArrayList<String> contentList, WSMsgResult result) {
        return fill(new PlayMsgOtherFreeEmojiGif(), contentList, result.username, result.nickName, result.avatar, result.time);
    }

    /**
     * The shared tail of the bet and emoji factories. It stores the contentList reference as
     * given, copies the sender fields and ends with setTime, so timeDate follows the given
     * seconds.
     */
    private static PlayMsg fill(PlayMsg msg, ArrayList<String> contentList, String username, String nickName, String avatar, String time) {
        msg.contentList = contentList;
        msg.username = username;
        msg.nickName = nickName;
        msg.avatar = avatar;
        msg.setTime(time);
        return msg;
    }
}
