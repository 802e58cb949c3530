/*
 * Carries a bet result on top of ResultData: who placed the bet (username, nickname, avatar), the
 * time, a display message, the term, and a list of Content records. Amounts, odds and times in
 * Content are all kept as strings, so any arithmetic on them needs parsing first.
 */
package fall.out.bbb.entity.ws;

import fall.out.api.request.ResultData;

import java.util.ArrayList;

/**
 * Description 投注
 */

public class WSBetResult extends ResultData {
    private static final long serialVersionUID = -8841200406302108500L;

    public String username;//用户名字
    public String nickName;//用户昵称
    public String avatar;//用户头像

    public String time;//押注的时间

    public String showMessage;//玩家跟投红包
    public String term;//投注期数
    /**
     * Not initialised, so content is null until it is assigned.
     */
    public ArrayList<Content> content;

    /**
     * One bet record with ids, term, bet number, money and odds, expected and valid winnings,
     * balance after the bet, and create and update times. As a non-static inner class, it is tied
     * to an enclosing WSBetResult.
     */
    public class Content {

        public String id;
        public String username;
        public String payOff;
        public String state;
        public String tableId;
        public String term;
        public String betNum;
        public String betMoney;
        public String betMsg;
        public String betOdds1314;
        public String betOddsExpected;
        public String winMoneyValid;
        public String winMoneyExpected;
        public String winMoney1314;
        public String billNo;
        public String gameType;
        public String betType;
        public String siteId;
        public String originalUsername;
        public String afterBalance;
        public String createTime;
        public String updateTime;

    }
}
