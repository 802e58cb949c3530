/*
 * The response for the transfer-free setting. It holds a code and a DataBean that says whether the
 * setting can be changed and whether it is on now. Both status values are strings, so compare them
 * against "0" and "1" with equals, not as ints.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

import java.io.Serializable;

/**
 * 免转状态
 */
public class ABAactionTransferStatus extends ResultData {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Includes data through its own toString; a null data prints as null.
     */
    @Override
    public String toString() {
        return "ABAactionTransferStatus{" +
                "code='" + code + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean implements Serializable {
        private String transfer_status;//0:可设置免转 1:不可设置
        private String now_status;//1:免转已开启 0:已关闭

        public String getTransfer_status() {
            return transfer_status;
        }

        public String getNow_status() {
            return now_status;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "transfer_status='" + transfer_status + '\'' +
                    ", now_status='" + now_status + '\'' +
                    '}';
        }
    }
}
