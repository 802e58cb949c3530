/*
 * A recharge record response. Each record holds the method code, amount, time and status as
 * strings. The list has no initializer, so it is null until setItemPayRecodDomains runs.
 * ItemPayRecodDomain is an inner class, so each record needs an enclosing PayRecordDomain to be
 * created and keeps a reference to it.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

import java.util.ArrayList;

/**
 * 充值记录
 */
public class PayRecordDomain extends ResultData {

    private ArrayList<ItemPayRecodDomain> itemPayRecodDomains;

    public ArrayList<ItemPayRecodDomain> getItemPayRecodDomains() {
        return itemPayRecodDomains;
    }

    public void setItemPayRecodDomains(ArrayList<ItemPayRecodDomain> itemPayRecodDomains) {
        this.itemPayRecodDomains = itemPayRecodDomains;
    }

    /**
     * Each record is printed through the list's toString, which calls the record's toString; if
     * the list was never set, this prints null.
     */
    @Override
    public String toString() {
        return "PayRecordDomain{" +
                "itemPayRecodDomains=" + itemPayRecodDomains +
                '}';
    }

    /**
     * Every value is a string, so amounts and statuses must be parsed or compared with equals.
     */
    public class ItemPayRecodDomain {
        private String bank_code;//充值方式
        private String money;
        private String time;
        private String status;

        public String getBank_code() {
            return bank_code;
        }

        public void setBank_code(String bank_code) {
            this.bank_code = bank_code;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Prints all four fields; null values appear as null.
         */
        @Override
        public String toString() {
            return "ItemPayRecodDomain{" +
                    "bank_code='" + bank_code + '\'' +
                    ", money='" + money + '\'' +
                    ", time='" + time + '\'' +
                    ", status='" + status + '\'' +
                    '}';
        }
    }
}
