/*
 * Response that adds three text fields, data, can_use_codes and sum_codes, to ResultData. The last
 * two need parsing if they are used as numbers.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

public class ABActionGetprizesout extends ResultData {

    private static final long serialVersionUID = 8540603949415066013L;

    public String data;
    public String can_use_codes;
    public String sum_codes;

}
