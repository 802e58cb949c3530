/*
 * Holds one result object that groups the pay channels of a single pay way. It has a bank name and
 * code shared by the whole group, four lists of PayChannelDomain (QR, app, jump and virtual
 * wallet) and a list of Bankset transfer accounts. PayChannelsViewBuilder turns the non-empty
 * lists into selectable views. PayHelper reads a chosen channel's id and bank code to place
 * orders. Every list starts empty and each setter replaces the list reference. Amounts and rates
 * are kept as strings, so any arithmetic needs parsing by the caller.
 */
package fall.out.app.pay.model;

import fall.out.api.request.ResultData;

import java.io.Serializable;
import java.util.ArrayList;

public class PayChannelsDomain extends ResultData {
    /**
     * This name and code belong to the whole group. PayChannelsViewBuilder passes getBankCode to
     * PayChannelUtil.getPayName to label the QR, jump and transfer entries.
     */
    private String bankName;
    private String bankCode;
    /**
     * PayChannelsViewBuilder attaches this whole list as the tag of a single transfer entry, not
     * as one view per account.
     */
    private ArrayList<Bankset> mABActionGetbanksets = new ArrayList<>();
    private ArrayList<PayChannelDomain> mPayChannelQr = new ArrayList<>();
    private ArrayList<PayChannelDomain> mPayChannelAppPay = new ArrayList<>();
    private ArrayList<PayChannelDomain> mPayChannelJumpPay = new ArrayList<>();
    /**
     * PayChannelsViewBuilder builds no section from this list, and toString leaves it out.
     */
    private ArrayList<PayChannelDomain> mPayVirtualWallet = new ArrayList<>();

    public ArrayList<Bankset> getABActionGetbanksets() {
        return mABActionGetbanksets;
    }

    public ArrayList<PayChannelDomain> getPayChannelQr() {
        return mPayChannelQr;
    }

    public ArrayList<PayChannelDomain> getPayChannelAppPay() {
        return mPayChannelAppPay;
    }

    public ArrayList<PayChannelDomain> getPayChannelJumpPay() {
        return mPayChannelJumpPay;
    }

    /**
     * The accessors for this list keep the m prefix, unlike those of the other lists.
     */
    public ArrayList<PayChannelDomain> getmPayVirtualWallet() {
        return mPayVirtualWallet;
    }

    public void setmPayVirtualWallet(ArrayList<PayChannelDomain> mPayVirtualWallet) {
        this.mPayVirtualWallet = mPayVirtualWallet;
    }

    public void setABActionGetbanksets(ArrayList<Bankset> mABActionGetbanksets) {
        this.mABActionGetbanksets = mABActionGetbanksets;
    }

    public void setPayChannelQr(ArrayList<PayChannelDomain> mPayChannelQr) {
        this.mPayChannelQr = mPayChannelQr;
    }

    public void setPayChannelAppPay(ArrayList<PayChannelDomain> mPayChannelAppPay) {
        this.mPayChannelAppPay = mPayChannelAppPay;
    }

    public void setPayChannelJumpPay(ArrayList<PayChannelDomain> mPayChannelJumpPay) {
        this.mPayChannelJumpPay = mPayChannelJumpPay;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * The text omits bankName, bankCode and the virtual wallet list.
     */
    @Override
    public String toString() {
        return "PayChannelsDomain{" +
                "mABActionGetbanksets=" + mABActionGetbanksets +
                ", mPayChannelQr=" + mPayChannelQr +
                ", mPayChannelAppPay=" + mPayChannelAppPay +
                ", mPayChannelJumpPay=" + mPayChannelJumpPay +
                '}';
    }

    /**
     * A non-static inner class, so its hidden reference to the enclosing PayChannelsDomain is part
     * of its serialized state.
     */
    public class PayChannelDomain implements Serializable {
        /**
         * This id is what PayHelper passes to every order-creation task.
         */
        private String id;
        private String set_bank_codes;
        private String name;
        private String online_name;
        private String address;
        /**
         * This per-channel code is what PayCallback.onResult receives and what the QR screen gets
         * as "payWay". It is separate from the group-level bankCode.
         */
        private String bankCode;
        private String payType;
        /**
         * Limits and rate are plain strings; nothing in this class parses or checks them.
         */
        private String min_money;
        private String max_money;
        private String rate;
        private String marks_color;
        private String fast_values;
        private String pay_marks;
        private String qrcode_logo;
        private String pay_tip;

        public String getId() {
            return id;
        }

        public String getSet_bank_codes() {
            return set_bank_codes;
        }

        public String getName() {
            return name;
        }

        public String getOnline_name() {
            return online_name;
        }

        public String getAddress() {
            return address;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getPayType() {
            return payType;
        }

        public String getMin_money() {
            return min_money;
        }

        public String getMax_money() {
            return max_money;
        }

        public String getRate() {
            return rate;
        }

        public String getMarks_color() {
            return marks_color;
        }

        public String getFast_values() {
            return fast_values;
        }

        public String getPay_marks() {
            return pay_marks;
        }

        public String getQrcode_logo() {
            return qrcode_logo;
        }

        public String getPay_tip() {
            return pay_tip;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSet_bank_codes(String set_bank_codes) {
            this.set_bank_codes = set_bank_codes;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOnline_name(String online_name) {
            this.online_name = online_name;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setMin_money(String min_money) {
            this.min_money = min_money;
        }

        public void setMax_money(String max_money) {
            this.max_money = max_money;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setMarks_color(String marks_color) {
            this.marks_color = marks_color;
        }

        public void setFast_values(String fast_values) {
            this.fast_values = fast_values;
        }

        public void setPay_marks(String pay_marks) {
            this.pay_marks = pay_marks;
        }

        public void setQrcode_logo(String qrcode_logo) {
            this.qrcode_logo = qrcode_logo;
        }

        public void setPay_tip(String pay_tip) {
            this.pay_tip = pay_tip;
        }
        /**
         * The text omits name, address, marks_color, fast_values, pay_marks, qrcode_logo and
         * pay_tip.
         */
        @Override
        public String toString() {
            return "PayChannelDomain{" +
                    "id='" + id + '\'' +
                    ", set_bank_codes='" + set_bank_codes + '\'' +
                    ", online_name='" + online_name + '\'' +
                    ", bankCode='" + bankCode + '\'' +
                    ", payType='" + payType + '\'' +
                    ", min_money='" + min_money + '\'' +
                    ", max_money='" + max_money + '\'' +
                    ", rate='" + rate + '\'' +
                    '}';
        }
    }

    /**
     * A transfer account with public fields and no accessors, so fields are read and written
     * directly.
     */
    public class Bankset implements Serializable {
        public String id;
        public String bank_id;
        public String card_number;
        public String card_username;
        public String control_card_name;
        public String view_card_name;
        public String bank_branch;
        public String add_time;
        public String bank_name;
        public String bank_code;
        public String bank_url;
        public String qrcode_logo;
        public String bank_bg;
        /**
         * This field is independent of bank_code above, and nothing here keeps the two equal.
         */
        public String bankCode;
        public String pay_tip;
        public String pay_url;
        public String min_money;
        public String max_money;
        public String marks_color;
        public String pay_marks;
        public String rate;

        /**
         * The text omits marks_color and pay_marks.
         */
        @Override
        public String toString() {
            return "Bankset{" +
                    "id='" + id + '\'' +
                    ", bank_id='" + bank_id + '\'' +
                    ", card_number='" + card_number + '\'' +
                    ", card_username='" + card_username + '\'' +
                    ", control_card_name='" + control_card_name + '\'' +
                    ", view_card_name='" + view_card_name + '\'' +
                    ", bank_branch='" + bank_branch + '\'' +
                    ", add_time='" + add_time + '\'' +
                    ", bank_name='" + bank_name + '\'' +
                    ", bank_code='" + bank_code + '\'' +
                    ", bank_url='" + bank_url + '\'' +
                    ", qrcode_logo='" + qrcode_logo + '\'' +
                    ", bank_bg='" + bank_bg + '\'' +
                    ", bankCode='" + bankCode + '\'' +
                    ", pay_tip='" + pay_tip + '\'' +
                    ", pay_url='" + pay_url + '\'' +
                    ", min_money='" + min_money + '\'' +
                    ", max_money='" + max_money + '\'' +
                    ", rate='" + rate + '\'' +
                    '}';
        }
    }

}
