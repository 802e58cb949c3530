/*
 * Digital-currency withdrawal information: a code and a DataBean with an address, the maximum and
 * minimum amounts and a need_free value, all strings.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

import java.io.Serializable;

/**
 * 数字货币出款信息
 */
public class ABAactionDigital extends ResultData {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * There are no setters or constructor arguments, so nothing in this class assigns these
     * fields. The amounts are strings that callers must parse.
     */
    public static class DataBean implements Serializable {
        private String address;
        private String money_max;
        private String money_min;
        private String need_free;

        public String getAddress() {
            return address;
        }

        public String getMoney_max() {
            return money_max;
        }

        public String getMoney_min() {
            return money_min;
        }

        public String getNeed_free() {
            return need_free;
        }
    }
}
