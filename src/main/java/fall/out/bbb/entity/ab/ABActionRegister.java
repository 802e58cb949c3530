/*
 * Registration response that carries the resulting User and a tip string next to the inherited
 * ResultData content.
 */
package fall.out.bbb.entity.ab;

import fall.out.bbb.entity.User;
import fall.out.api.request.ResultData;

/**
 * 注册
 */
public class ABActionRegister extends ResultData {
    private static final long serialVersionUID = 8184634832858723643L;
    public User user;
    public String tip;
}
