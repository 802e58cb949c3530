/*
 * Balance response with the same shape as ABBalanceAG: data.money holds the amount as a string.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

public class ABBalanceBBIN extends ResultData {
    private static final long serialVersionUID = 9145100597027916327L;
    public Data data;

    public class Data {
        public String money;
    }
}
