/*
 * A response that lists the payment methods that can be bound, each with a name and an address,
 * readable only through getters.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

import java.io.Serializable;
import java.util.List;

/**
 * 可绑定的支付方式
 */
public class ABAactionSettingPayBean extends ResultData {

    /**
     * The field has no initializer, so getData returns null until the field is filled.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String name;
        private String address;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }
    }
}
