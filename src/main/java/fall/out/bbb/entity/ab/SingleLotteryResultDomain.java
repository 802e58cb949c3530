/*
 * Holds four public string fields, Balls, QiShu, Time and lid, read and written directly with no
 * accessors; toString prints them in a fixed order.
 */
package fall.out.bbb.entity.ab;

public class SingleLotteryResultDomain {
    public String Balls;
    public String QiShu;
    public String Time;
    public String lid;

    @Override
    public String toString() {
        return "SingleLotteryResultDomain{" +
                "QiShu='" + QiShu + '\'' +
                ", Time='" + Time + '\'' +
                ", Balls='" + Balls + '\'' +
                ", lid='" + lid + '\'' +
                '}';
    }
}
