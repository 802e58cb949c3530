/*
 * Carries a list of Lottery draw records alongside the inherited result fields, which its toString
 * includes by name.
 */
package fall.out.bbb.entity.ws;

import fall.out.api.request.ResultData;

import java.util.ArrayList;

/**
 * 当前最新一期开奖号码
 */
public class WSLotteryNew extends ResultData{
    private static final long serialVersionUID = 1093041978987600285L;

    /**
     * Starts empty, so callers can iterate without a null check unless the list is replaced.
     */
    public ArrayList<Lottery> lotterys = new ArrayList<>();

    @Override
    public String toString() {
        return "WSLotteryNew{" +
                "lotterys=" + lotterys +
                ", ABcode='" + ABcode + '\'' +
                ", ABerrMsg='" + ABerrMsg + '\'' +
                ", AMstatus='" + AMstatus + '\'' +
                ", AMcontent='" + AMcontent + '\'' +
                ", WStype='" + WStype + '\'' +
                ", WSstatus='" + WSstatus + '\'' +
                '}';
    }

    /**
     * As a non-static inner class, a Lottery can only be created with an enclosing WSLotteryNew
     * instance.
     */
    public class Lottery {
        public String term;
        public String originalNum;
        public String luckyNum;
        public String time;
        public String gameType;

        /**
         * Omits time and gameType.
         */
        @Override
        public String toString() {
            return "Lottery{" +
                    "term='" + term + '\'' +
                    ", originalNum='" + originalNum + '\'' +
                    ", luckyNum='" + luckyNum + '\'' +
                    '}';
        }
    }
}
