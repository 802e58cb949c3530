/*
 * Holds whether play is open, a message, timing values and a list of terms with open and close
 * times. isOPen defaults to true and terms starts empty.
 */
package fall.out.bbb.entity.ws;

import fall.out.api.request.ResultData;

import java.util.ArrayList;

public class  WSNumberOfOpeningPlans extends ResultData {

    private static final long serialVersionUID = -4546434145443621976L;
    public boolean isOPen = true;

    public String showMessage;
    public ArrayList<Term> terms = new ArrayList<>();
    /**
     * Boxed, so both stay null until set, and toString then prints null for them.
     */
    public Long refreshTime, timestamp;
    public String gameType;

    @Override
    public String toString() {
        return "WSNumberOfOpeningPlans{" +
                "timestamp=" + timestamp +
                ", refreshTime=" + refreshTime +
                ", showMessage='" + showMessage + '\'' +
                ", gameType='" + gameType + '\'' +
                ", isOPen=" + isOPen +
                ", terms=" + terms +
                '}';
    }

    public class Term {
        public String term;
        /**
         * Primitive, so 0 until assigned.
         */
        public long openTime;
        public long closeTime;

        @Override
        public String toString() {
            return "Term{" +
                    "term='" + term + '\'' +
                    ", openTime=" + openTime +
                    ", closeTime=" + closeTime +
                    '}';
        }
    }
}
