/*
 * Balance-fund schedule response. data holds the current time, the interest start time and the
 * interest credit time, all as strings.
 */
package fall.out.bbb.entity;

import fall.out.api.request.ResultData;

import java.io.Serializable;

/**
 * 余额宝结算时间
 */
public class ABAactionYueBaoSchedule extends ResultData {

    public Data data;

    public class Data implements Serializable {
        public String nowTime;
        public String startInterestTime;
        public String interestCreditTime;
    }
}
