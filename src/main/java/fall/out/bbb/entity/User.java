/*
 * The logged-in user's profile, held as public string fields. The class is Serializable, and
 * numeric values such as deposit and points are kept as strings, so callers must parse them.
 */
package fall.out.bbb.entity;

import java.io.Serializable;

/**
 * 登录用户
 */
public class User implements Serializable {
    /**
     * Changing this value makes previously serialized User objects fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    public String id;
    public String username;
    public String loginip;
    public String oid;
    public String agent;
    public String top_username;
    public String realname;
    public String mobile;
    public String deposit;
    public String money_status;
    public String world;
    public String corprator;
    public String ulevel;
    public String expireat;
    public String logintime;
    public String u_points;
    public String user_type;
    public String uvip;
    public String nickname;
    public String last_login_time;
    public String supers;
    public String uvipname;
    public String uviplevel;
    public String avatar;
}
