/*
 * Response for a prize listing. Data carries a total and a list of Prizes, each with an id,
 * username, bonus amount and code, status, start and end times and remarks. toString chains from
 * the response through Data to each Prizes entry, giving one log line for the whole structure.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

import java.util.ArrayList;

public class ABActionGetprize extends ResultData {

    private static final long serialVersionUID = -727922428276231032L;

    public Data data;

    @Override
    public String toString() {
        return "ABActionGetprize{" +
                "data=" + data +
                '}';
    }

    public class Data {
        /**
         * Text and not computed from prizes; nothing here keeps it in step with the size of the
         * list.
         */
        public String total;
        public ArrayList<Prizes> prizes;

        @Override
        public String toString() {
            return "Data{" +
                    "total='" + total + '\'' +
                    ", prizes=" + prizes +
                    '}';
        }
    }

    /**
     * Amounts such as bonus_money are Strings, so "10" and "10.00" are different values unless
     * they are parsed.
     */
    public class Prizes {
        public String id;
        public String username;
        public String bonus_money;
        public String bonus_money_code;
        public String status;
        public String add_time;
        public String end_time;
        public String marks;

        @Override
        public String toString() {
            // Quoting each value means a null status prints as 'null' and an empty one as ''.
            return "Prizes{" +
                    "id='" + id + '\'' +
                    ", username='" + username + '\'' +
                    ", bonus_money='" + bonus_money + '\'' +
                    ", bonus_money_code='" + bonus_money_code + '\'' +
                    ", status='" + status + '\'' +
                    ", add_time='" + add_time + '\'' +
                    ", end_time='" + end_time + '\'' +
                    ", marks='" + marks + '\'' +
                    '}';
        }
    }
}
