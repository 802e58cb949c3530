/*
 * Response that supplies an image path and its host as two separate strings.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

public class AdPicDomain extends ResultData {
    private static final long serialVersionUID = -4399458239490120455L;
    public String url;//获取地址。
    public String img_host;//img_host + url 拼接成完整地址



    @Override
    public String toString() {
        return "AdPicDomain{" +
                "url='" + url + '\'' +
                ", img_host='" + img_host + '\'' +
                '}';
    }

}
