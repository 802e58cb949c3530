/*
 * Response that adds one public text field, data, to ResultData.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

public class ABActionBbinLogin extends ResultData {

    private static final long serialVersionUID = -6488365759270968305L;

    public String data;

}
