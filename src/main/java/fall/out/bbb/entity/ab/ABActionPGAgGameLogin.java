/*
 * Response that adds one public text field, gameUrl, to ResultData; nothing here checks its form.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

public class ABActionPGAgGameLogin extends ResultData {

    private static final long serialVersionUID = -6488365759270968315L;

    public String gameUrl;

}
