/*
 * Response whose single data member holds one record of combined and basic bet ratios and money
 * figures, tied to a site and a table.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

public class ABActionTodayCombinBetRadio extends ResultData {
    private static final long serialVersionUID = 7152768799363584458L;
    public Data data;

    public class Data{
        public String siteId;
        public String tableId;

        public String name;
        public String username;
        public String  originalUsername;
        /**
         * Ratios and money amounts are all strings, so callers must parse them before doing
         * arithmetic, and a value the reply leaves out stays null.
         */
        public String combinBetRatio;
        public String combinBetMoney;
        public String basicBetMoney;
        public String betMoney;
        public String lossMoney;
        public String lossMoneyBonus;
        public String basicBetRatio;
        public String betTermCount;
        public String createTime;
        public String updateTime;
        public String operator;
        public String activityMode;
    }
}
