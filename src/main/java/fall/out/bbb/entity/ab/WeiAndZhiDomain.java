/*
 * Carries two public string fields, urlQ and appurl, read and written directly, as a ResultData
 * subtype; toString quotes both.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

public class WeiAndZhiDomain extends ResultData {
    private static final long serialVersionUID = -4399458239490120455L;

    public String urlQ;
    public String appurl;

    @Override
    public String toString() {
        return "WeiAndZhiDomain{" +
                "urlQ='" + urlQ + '\'' +
                ", appurl='" + appurl + '\'' +
                '}';
    }
}
