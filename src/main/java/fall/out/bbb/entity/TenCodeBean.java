/*
 * The result of a captcha check: a return code, a ticket and a random string, all kept as strings.
 */
package fall.out.bbb.entity;

/**
 * 腾讯验证码的结果
 */
public class TenCodeBean {
    public String ret;
    public String ticket;
    public String randstr;
}
