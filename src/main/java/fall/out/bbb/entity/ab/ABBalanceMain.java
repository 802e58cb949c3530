/*
 * Main account balance response; data.money is a string and stays null if never filled.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

/**
 * 主账户
 */
public class ABBalanceMain extends ResultData {
    private static final long serialVersionUID = -5682092108660124383L;
    public Data data;

    public class Data {
        public String money;// 主账户 money
    }
}
