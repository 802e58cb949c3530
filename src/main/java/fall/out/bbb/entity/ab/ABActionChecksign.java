/*
 * Response whose data payload holds values as text plus a log list of strings. The outer toString
 * calls Data.toString, so printing the response shows every nested field.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

import java.util.ArrayList;

public class ABActionChecksign extends ResultData {

    private static final long serialVersionUID = 8831186588077858319L;

    public Data data;

    @Override
    public String toString() {
        return "ABActionChecksign{" +
                "data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so each instance is bound to an enclosing ABActionChecksign.
     * Numeric-looking values such as num and points are Strings and need parsing before
     * arithmetic.
     */
    public class Data {

        public String num;
        public String timestamp;
        public String u_points;
        public ArrayList<String> log;
        public String points;
        public String s_points;
        public String n_num;
        public String n_s_points;

        @Override
        public String toString() {
            // The log list prints through ArrayList's own toString, giving bracketed,
            // comma-separated items, or null if the list is unset.
            return "Data{" +
                    "num='" + num + '\'' +
                    ", timestamp='" + timestamp + '\'' +
                    ", u_points='" + u_points + '\'' +
                    ", log=" + log +
                    ", points='" + points + '\'' +
                    ", s_points='" + s_points + '\'' +
                    ", n_num='" + n_num + '\'' +
                    ", n_s_points='" + n_s_points + '\'' +
                    '}';
        }
    }
}
