/*
 * Describes one bet item as public strings: type, money, number, msg, odds and odds_1314. The
 * class implements Serializable with a fixed serialVersionUID.
 */
package fall.out.bbb.entity.ws;

import java.io.Serializable;

public class WSBet_Content implements Serializable {
    private static final long serialVersionUID = -1546359618792487103L;

    public String type;//押注的类型
    public String money;//押注金额
    public String num;//押注的号码
    public String msg;
    public String odds;//赔率
    public String odds_1314;
    /**
     * Leaves every field null, so callers set the fields directly after construction.
     */
    public WSBet_Content () {

    }

    @Override
    public String toString() {
        return "WSBet_Content{" +
                "type='" + type + '\'' +
                ", money='" + money + '\'' +
                ", num='" + num + '\'' +
                ", msg='" + msg + '\'' +
                ", odds='" + odds + '\'' +
                ", odds_1314='" + odds_1314 + '\'' +
                '}';
    }
}
