/*
 * A bet message from the current user, type 2, holding the issue, the total stake as a string and
 * one Bet per selection.
 */
package fall.out.bbb.entity;

import java.util.ArrayList;

/**
 * 自己的投注
 */
public class PlayMsgMine extends PlayMsg {
    public String qiShu;//投注期数
    public String moneyAll;//投注总金额
    public ArrayList<Bet> bets;

    @Override
    public int getType() {
        return 2;
    }

    /**
     * One selection. money is an int, and the factory sums it into moneyAll.
     */
    public static class Bet {
        public String betName;//投注选项名称
        public String betOdds;//显示的赔率
        public String type;//押注的类型
        public String num;//押注的号码
        public String odds;//赔率
        public String odds_1314;
        public int money;//押注金额
        public String qiShu;//投注期数
    }
}
