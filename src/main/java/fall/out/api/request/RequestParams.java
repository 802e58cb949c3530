/*
 * Holds a request URL and its parameter string, each null replaced by "" so that HttpUtil can
 * compare and encode them without null checks.
 */
package fall.out.api.request;

/**
 * 请求参数
 */
public final class RequestParams {

    public String url = "";// 接口地址
    public String params = "";// get( url?params ) post( x-www-form-applocation )

    public RequestParams(String url, String params) {
        if (null == url) {
            this.url = "";
        } else {
            this.url = url;
        }
        if (null == params) {
            this.params = "";
        } else {
            this.params = params;
        }
    }

}
