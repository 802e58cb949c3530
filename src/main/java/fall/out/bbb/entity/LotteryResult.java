/*
 * The draw result for one issue.
 */
package fall.out.bbb.entity;

/**
 * 开奖结果
 */
public class LotteryResult {
    public String qiShu;//期数
    public String lotteryNum;//开奖号码
    public String lotteryNumThree;//幸运号码

    /**
     * The parameter order differs from the field order: the second argument is the lucky number
     * and the third is the drawn number.
     */
    public LotteryResult(String qiShu, String lotteryNumThree, String lotteryNum) {
        this.qiShu = qiShu;
        this.lotteryNum = lotteryNum;
        this.lotteryNumThree = lotteryNumThree;
    }
}
