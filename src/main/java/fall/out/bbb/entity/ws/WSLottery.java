/*
 * Carries lottery draw data on top of ResultData: the current number, countdown and term strings,
 * a list of draw records (Lotterys), and a list of bet limit rules (LimitMoney). Each LimitMoney
 * can hold a further list of Cao entries with their own min, max and jsonKey. All nested classes
 * are non-static inner classes, and every field starts as null.
 */
package fall.out.bbb.entity.ws;

import fall.out.api.request.ResultData;

import java.util.ArrayList;

/**
 * Description 开奖信息
 */
public class WSLottery extends ResultData {
    private static final long serialVersionUID = 623189838122433397L;

    public String now_num;
    public String down_time;
    public String now_term;
    /**
     * Both lists are left null until assigned, so callers must check them before iterating.
     */
    public ArrayList<Lotterys> lotterys;
    public ArrayList<LimitMoney> limit_money;

    public class Lotterys {
        public String id;
        public String term;
        public String luckyNum;
        public String originalNum;
        public String openTime;
        public String closeTime;
        public String openUrl;
        public String gameType;
        public String createTime;
    }

    /**
     * Limit rule for one bet type, with min and max kept as strings, an enabled flag as a string,
     * and a single-play limit.
     */
    public class LimitMoney {
        public String parentId;
        public String gameType;
        public String tableId;
        public String id;
        public String type;
        public String name;
        public String min;
        public String max;
        public String enabled;
        public String singPlayLimit;
        public String createTime;
        public String updateTime;
        public String jsonKey;
        /**
         * Optional sub-limits under this rule. The list stays null when it is not supplied.
         */
        public ArrayList<Cao> cao;
    }

    /**
     * One sub-limit: a min, a max and the jsonKey it applies to.
     */
    public class Cao {
        public String min;
        public String max;
        public String jsonKey;
    }
}
