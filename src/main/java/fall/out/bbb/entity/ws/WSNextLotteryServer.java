/*
 * Groups the current draw details, the current number, term and countdown, and a list of bet
 * limits, each limit carrying its own list of Cao sub-limits. Every value is a String, so callers
 * parse numbers themselves; lotterys and limit_money have no initializer and are null until
 * assigned.
 */
package fall.out.bbb.entity.ws;

import fall.out.api.request.ResultData;

import java.util.ArrayList;

public class WSNextLotteryServer extends ResultData{
    private static final long serialVersionUID = -7871367227625928434L;

    public Lotterys lotterys;
    public String now_num;
    public String now_term;
    public String down_time;
    public ArrayList<LimitMoney> limit_money;

    /**
     * None of these nested classes override toString, so printing one gives only the default
     * class-and-hash form.
     */
    public class Lotterys {
        public String createTime;
        public String openTime;
        public String id;
        public String originalNum;
        public String gameType;
        public String term;
        public String luckyNum;
        public String closeTime;
        public String openUrl;
    }

    public class LimitMoney {
        public String min;
        public String singPlayLimit;
        public String createTime;
        public String gameType;
        public String name;
        public String max;
        public String type;
        public String id;
        public String parentId;
        public String updateTime;
        public String jsonKey;
        public String tableId;
        public String enabled;
        public ArrayList<Cao> cao;
    }

    public class Cao {
        public String min;
        public String max;
        public String jsonKey;
    }
}
