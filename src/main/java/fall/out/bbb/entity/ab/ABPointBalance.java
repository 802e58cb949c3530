/*
 * Points balance response; data.point holds the points as a string and stays null if never filled.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

/**
 * 积分
 */
public class ABPointBalance extends ResultData {
    private static final long serialVersionUID = -7829002609606514365L;
    public Data data;

    public class Data {
        public String point;// 主账户 points
    }
}
