/*
 * Response model extending ResultData whose single data payload holds one account's balance and
 * interest snapshot plus a list of per-grade rates. The outer class holds a DataBean, which in
 * turn holds a list of RateListBean. All three are plain holders: their accessors only read and
 * write fields, with no validation or conversion. Callers reach the rates through getData() and
 * then getRate_list(), and either step returns null when that field was never set, so both results
 * need a null check before use.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

import java.io.Serializable;
import java.util.List;

public class ABAactionUserYueBao extends ResultData {

    /**
     * Stays null until setData is called; getData returns it unchanged, so callers must handle a
     * response with no payload.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be built and passed around without an enclosing response. It
     * is Serializable so the whole snapshot can be handed over in one piece.
     */
    public static class DataBean implements Serializable {

        /**
         * day_rate is an int and interest is a double, while every amount-like value below is a
         * String, so sums or comparisons across them need parsing first. The primitive fields
         * default to 0 when never set, which cannot be told apart from a real zero.
         */
        private int day_rate;
        private String historyTotalInterest;
        private double interest;
        private String interestCreditTime;
        private String max_amount;
        private String min_amount;
        private int model;
        private int siteId;
        private String status;
        private String username;
        private String yesterday_earn;
        private String yue;
        /**
         * setRate_list stores the list it receives without copying, so changes made through
         * getRate_list() are visible here, and null and an empty list stay distinct.
         */
        private List<RateListBean> rate_list;

        public int getDay_rate() {
            return day_rate;
        }

        public String getHistoryTotalInterest() {
            return historyTotalInterest;
        }

        public double getInterest() {
            return interest;
        }

        public String getInterestCreditTime() {
            return interestCreditTime;
        }

        public String getMax_amount() {
            return max_amount;
        }

        public String getMin_amount() {
            return min_amount;
        }

        public int getModel() {
            return model;
        }

        public int getSiteId() {
            return siteId;
        }

        public String getStatus() {
            return status;
        }

        public String getUsername() {
            return username;
        }

        public String getYesterday_earn() {
            return yesterday_earn;
        }

        public String getYue() {
            return yue;
        }

        public List<RateListBean> getRate_list() {
            return rate_list;
        }

        public void setDay_rate(int day_rate) {
            this.day_rate = day_rate;
        }

        public void setHistoryTotalInterest(String historyTotalInterest) {
            this.historyTotalInterest = historyTotalInterest;
        }

        public void setInterest(double interest) {
            this.interest = interest;
        }

        public void setInterestCreditTime(String interestCreditTime) {
            this.interestCreditTime = interestCreditTime;
        }

        public void setMax_amount(String max_amount) {
            this.max_amount = max_amount;
        }

        public void setMin_amount(String min_amount) {
            this.min_amount = min_amount;
        }

        public void setModel(int model) {
            this.model = model;
        }

        public void setSiteId(int siteId) {
            this.siteId = siteId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setYesterday_earn(String yesterday_earn) {
            this.yesterday_earn = yesterday_earn;
        }

        public void setYue(String yue) {
            this.yue = yue;
        }

        public void setRate_list(List<RateListBean> rate_list) {
            this.rate_list = rate_list;
        }

        /**
         * One entry per grade with grade_id, name and rate all held as text. A rate needs parsing
         * before numeric use, and any field left unset stays null rather than empty.
         */
        public static class RateListBean implements Serializable {

            private String grade_id;
            private String name;
            private String rate;

            public String getGrade_id() {
                return grade_id;
            }

            public String getName() {
                return name;
            }

            public String getRate() {
                return rate;
            }

            public void setGrade_id(String grade_id) {
                this.grade_id = grade_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }
        }
    }
}
