/*
 * Response model for a list of channels. Each DataBean has an id, a name and a list of
 * InfomationBean entries holding an address, rate, status, type and wallet code. The class
 * declares its own code and errMsg alongside whatever ResultData provides, and every value,
 * including rate and status, is kept as a String. Accessors only read and write fields, so nulls
 * pass through untouched and callers must guard each level of the nesting.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

import java.io.Serializable;
import java.util.List;

public class ABAactionWithdrawList extends ResultData {

    /**
     * These fields belong to this class, and getCode and getErrMsg read only them.
     */
    private String code;
    private String errMsg;
    /**
     * Stored by reference exactly as passed to setData, so an empty list and null are separate
     * states that callers must both handle.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String name;
        private List<InfomationBean> infomation;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<InfomationBean> getInfomation() {
            return infomation;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setInfomation(List<InfomationBean> infomation) {
            this.infomation = infomation;
        }

        /**
         * Every value here is text: rate must be parsed before arithmetic, and status and type are
         * compared as strings.
         */
        public static class InfomationBean implements Serializable {

            private String address;
            private String rate;
            private String status;
            private String type;
            private String wallet_code;

            public String getAddress() {
                return address;
            }

            public String getRate() {
                return rate;
            }

            public String getStatus() {
                return status;
            }

            public String getType() {
                return type;
            }

            public String getWallet_code() {
                return wallet_code;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setWallet_code(String wallet_code) {
                this.wallet_code = wallet_code;
            }
        }
    }
}
