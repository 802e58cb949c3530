/*
 * A response that wraps the bill number fetched for a bet inside a nested Data object.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

/**
 * 投注时获取的账单号
 */
public class ABAactionGetbillno extends ResultData {

    public Data data;

    public class Data {
        public String billno;
    }
}
