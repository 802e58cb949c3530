/*
 * A response that lists draw records. Each DataBean holds the original number, a hash, the term,
 * the state, the open and close times, the lucky number and the real open time. The list field has
 * no initializer, so getDataBeans returns null until setDataBeans is called.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 比特币开奖号码
 */
public class ABAactionBtNumber extends ResultData {

    private ArrayList<DataBean> dataBeans;

    public ArrayList<DataBean> getDataBeans() {
        return dataBeans;
    }

    public void setDataBeans(ArrayList<DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    /**
     * A static nested class, so its instances need no enclosing ABAactionBtNumber. It is
     * Serializable on its own.
     */
    public static class DataBean implements Serializable {
        private String originalNum;
        private String btcHash;
        private String billCount;
        private String closeTime;
        private String term;
        private String state;
        private String openTime;
        private String luckyNum;
        private String realOpenTime;

        public String getOriginalNum() {
            return originalNum;
        }

        public void setOriginalNum(String originalNum) {
            this.originalNum = originalNum;
        }

        public String getBtcHash() {
            return btcHash;
        }

        public void setBtcHash(String btcHash) {
            this.btcHash = btcHash;
        }

        /**
         * billCount, closeTime, state and openTime have setters but no getters, so their values
         * can be read only through toString.
         */
        public void setBillCount(String billCount) {
            this.billCount = billCount;
        }

        public void setCloseTime(String closeTime) {
            this.closeTime = closeTime;
        }

        public String getTerm() {
            return term;
        }

        public void setTerm(String term) {
            this.term = term;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public String getLuckyNum() {
            return luckyNum;
        }

        public void setLuckyNum(String luckyNum) {
            this.luckyNum = luckyNum;
        }

        public String getRealOpenTime() {
            return realOpenTime;
        }

        public void setRealOpenTime(String realOpenTime) {
            this.realOpenTime = realOpenTime;
        }

        /**
         * Prints every field, including those without getters; null fields print as null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "originalNum='" + originalNum + '\'' +
                    ", btcHash='" + btcHash + '\'' +
                    ", billCount='" + billCount + '\'' +
                    ", closeTime='" + closeTime + '\'' +
                    ", term='" + term + '\'' +
                    ", state='" + state + '\'' +
                    ", openTime='" + openTime + '\'' +
                    ", luckyNum='" + luckyNum + '\'' +
                    ", realOpenTime='" + realOpenTime + '\'' +
                    '}';
        }
    }
}
