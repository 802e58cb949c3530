/*
 * Payment reply carrying status, url, code, billno and payname as plain strings.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

/**
 * 银联转卡
 */
public class ABYinLian extends ResultData {
    private static final long serialVersionUID = 8162342863287927558L;
    public String status;//是否支付成功
    public String url;
    public String code;
    public String billno;
    public String payname;
}
