/*
 * Holds one follow-bet entry: type, money, number, odds, odds_1314, the msg and qiShu term values.
 * Every field is a public string that stays null until assigned.
 */
package fall.out.bbb.entity.ws;

/**
 * @Description 跟投内容
 */
public class GenTouMsg {

    public String type;
    public String money;
    public String num;
    public String odds;
    public String odds_1314;
    public String msg;//当前期数
    public String qiShu;//持续期数

    /**
     * Prints every field, with null fields shown as "null".
     */
    @Override
    public String toString() {
        return "GenTouMsg{" +
                "type='" + type + '\'' +
                ", money='" + money + '\'' +
                ", num='" + num + '\'' +
                ", odds='" + odds + '\'' +
                ", odds_1314='" + odds_1314 + '\'' +
                ", msg='" + msg + '\'' +
                ", qiShu='" + qiShu + '\'' +
                '}';
    }
}
