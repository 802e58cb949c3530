/*
 * Payment reply with a status, a message and QR code, picture and query URLs, all held as plain
 * strings.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

public class ABAli extends ResultData {
    private static final long serialVersionUID = -4534602915373089582L;
    public String status;//是否支付成功
    public String messege;
    public String qrcode_url;
    public String pic_url;
    public String query_url;
}
