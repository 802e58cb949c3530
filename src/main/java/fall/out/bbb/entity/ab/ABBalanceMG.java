/*
 * Balance response for MG, with the amount held as a string in data.money.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

/**
 * MG游戏
 */
public class ABBalanceMG extends ResultData {
    private static final long serialVersionUID = -9132116695587282307L;
    public Data data;

    public class Data {
        public String money;
    }
}
