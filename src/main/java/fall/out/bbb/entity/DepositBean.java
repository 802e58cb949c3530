/*
 * The response body with the current time and the interest start and crediting times of a
 * fixed-term deposit.
 */
package fall.out.bbb.entity;

import fall.out.api.request.ResultData;

/**
 * 定期宝结息时间
 */
public class DepositBean extends ResultData {

    public String nowTime;
    public String startInterestTime;
    public String interestCreditTime;
}
