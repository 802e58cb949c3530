/*
 * Response that adds one public User field to ResultData; the field stays null unless something
 * sets it.
 */
package fall.out.bbb.entity.ab;

import fall.out.bbb.entity.User;
import fall.out.api.request.ResultData;

public class ABActionLogin extends ResultData {

    private static final long serialVersionUID = -6488365759270968305L;

    public User user;

}
