/*
 * Registration settings response: data holds the contact strings phone, qq and wechat, plus the
 * sp_show, login_code and register_code values.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

/**
 * 注册
 */
public class ABRegistConfig extends ResultData {
    private static final long serialVersionUID = -8276198919279374629L;
    public Data               data;

    public class Data {
        public String          phone;
        public String          qq;
        public String          wechat;
        public String          sp_show;
        public String          login_code;
        public String          register_code;

        @Override
        public String toString() {
            return "Data{" +
                    "phone='" + phone + '\'' +
                    ", qq='" + qq + '\'' +
                    ", wechat='" + wechat + '\'' +
                    ", sp_show='" + sp_show + '\'' +
                    ", login_code='" + login_code + '\'' +
                    ", register_code='" + register_code + '\'' +
                    '}';
        }
    }

}
