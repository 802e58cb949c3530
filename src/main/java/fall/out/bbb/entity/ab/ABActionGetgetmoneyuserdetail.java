/*
 * Response model with its own code and a Data payload holding contact, bank and wallet fields plus
 * a list of BanksBean entries. BanksBean implements the adapter library's MultiItemEntity, so a
 * multi-type list adapter can choose a row layout from getItemType, which returns the type field.
 * Data and BanksBean are static and Serializable, so both can be built on their own and passed
 * whole. Fields are public and also have accessors, and both routes reach the same value.
 */
package fall.out.bbb.entity.ab;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import fall.out.api.request.ResultData;

import java.io.Serializable;
import java.util.List;

public class ABActionGetgetmoneyuserdetail extends ResultData {

    /**
     * Fixes the version of the serialized form, so Java serialization accepts instances written by
     * any build that keeps this value.
     */
    public static final long serialVersionUID = 7073628823610796900L;

    /**
     * Belongs to this class; getCode and setCode reach only this field.
     */
    public String code;
    public Data data;

    public String getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Alongside the bank fields it carries trc20, omini, cgpay, gopay, erc20 and virtual_wallet as
     * separate Strings. Each is independent of the others, and any of them may be null.
     */
    public static class Data implements Serializable {

        public String mobile;
        public String bank_adress;
        public String realname;
        public String username;
        /**
         * Held as plain text in a Serializable object, so serializing Data writes this value out
         * along with the rest.
         */
        public String get_password;
        public String bank_id;
        public String bank_account;
        public String bank_name;
        public String trc20;
        public String omini;
        public String cgpay;
        public String gopay;
        public String erc20;
        public String virtual_wallet;
        /**
         * The same list instance that was passed to setBanks. Entries changed through getBanks are
         * changed here too.
         */
        public List<BanksBean> banks;

        public String getMobile() {
            return mobile;
        }

        public String getBank_adress() {
            return bank_adress;
        }

        public String getRealname() {
            return realname;
        }

        public String getUsername() {
            return username;
        }

        public String getGet_password() {
            return get_password;
        }

        public String getBank_id() {
            return bank_id;
        }

        public String getBank_account() {
            return bank_account;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getTrc20() {
            return trc20;
        }

        public String getOmini() {
            return omini;
        }

        public String getCgpay() {
            return cgpay;
        }

        public String getGopay() {
            return gopay;
        }

        public String getErc20() {
            return erc20;
        }

        public String getVirtual_wallet() {
            return virtual_wallet;
        }

        public List<BanksBean> getBanks() {
            return banks;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setBank_adress(String bank_adress) {
            this.bank_adress = bank_adress;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setGet_password(String get_password) {
            this.get_password = get_password;
        }

        public void setBank_id(String bank_id) {
            this.bank_id = bank_id;
        }

        public void setBank_account(String bank_account) {
            this.bank_account = bank_account;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public void setTrc20(String trc20) {
            this.trc20 = trc20;
        }

        public void setOmini(String omini) {
            this.omini = omini;
        }

        public void setCgpay(String cgpay) {
            this.cgpay = cgpay;
        }

        public void setGopay(String gopay) {
            this.gopay = gopay;
        }

        public void setErc20(String erc20) {
            this.erc20 = erc20;
        }

        public void setVirtual_wallet(String virtual_wallet) {
            this.virtual_wallet = virtual_wallet;
        }

        public void setBanks(List<BanksBean> banks) {
            this.banks = banks;
        }

        /**
         * type and number start at 0, and nothing in this class changes them except setType and
         * setNumber. Without those calls, every row reports item type 0 and number 0.
         */
        public static class BanksBean implements MultiItemEntity , Serializable {
            /**
             * There is no getType, so this value is read only through getItemType, the method a
             * multi-item adapter calls for each row.
             */
            public int type = 0;
            public int number = 0;
            public String bank_id;
            public String bank_name;
            public String bank_account;
            public String bank_adress;
            public String realname;
            public String add_time;

            public String getBank_id() {
                return bank_id;
            }

            public String getBank_name() {
                return bank_name;
            }

            public String getBank_account() {
                return bank_account;
            }

            public String getBank_adress() {
                return bank_adress;
            }

            public String getRealname() {
                return realname;
            }

            public String getAdd_time() {
                return add_time;
            }

            public int getNumber() {
                return number;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public void setBank_id(String bank_id) {
                this.bank_id = bank_id;
            }

            public void setBank_name(String bank_name) {
                this.bank_name = bank_name;
            }

            public void setBank_account(String bank_account) {
                this.bank_account = bank_account;
            }

            public void setBank_adress(String bank_adress) {
                this.bank_adress = bank_adress;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            /**
             * Returns the type field directly; after setType(1) this returns 1. The adapter needs
             * a layout registered for every value it may receive here.
             */
            @Override
            public int getItemType() {
                return type;
            }
        }
    }
}
