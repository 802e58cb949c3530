/*
 * Balance-fund transaction history page. pagation gives the page position and counts, and data
 * holds the rows. Each row keeps its amount, time, ids, types, rate and balance after the change
 * as strings.
 */
package fall.out.bbb.entity;

import fall.out.api.request.ResultData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 余额宝资金明细
 */
public class ABAactionYueBaoDetail extends ResultData {

    public Pagation pagation;
    public ArrayList<Data> data;

    /**
     * These are inner, non-static classes, so each instance holds a reference to an enclosing
     * ABAactionYueBaoDetail. Serializing one therefore also pulls in that outer object.
     */
    public class Pagation implements Serializable {
        public int page;
        public int pageSize;
        public int totalNumber;
        public int allPage;
    }

    public class Data implements Serializable {
        /**
         * Numeric values are kept as strings and must be parsed before any arithmetic.
         */
        public String changeAmount;//变更金额
        public String createTime;//时间
        public String id;
        public String inOutType;
        public String rate;
        public String transferNo;
        public String transferType;
        public String afterYue;
    }
}
