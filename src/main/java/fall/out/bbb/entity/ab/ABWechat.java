/*
 * Deprecated payment reply with the same string fields as ABAli; any use of it triggers a
 * deprecation warning at compile time.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

@Deprecated
public class ABWechat extends ResultData {
    private static final long serialVersionUID = -5110609337673548473L;
    public String status;//是否支付成功
    public String messege;
    public String qrcode_url;
    public String query_url;
    public String pic_url;
}
