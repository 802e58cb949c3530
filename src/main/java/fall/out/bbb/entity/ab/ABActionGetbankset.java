/*
 * Response listing saved bank cards. Data holds a list of Bankset entries, each with ids, card
 * number, holder names, branch, add time and bank display fields. Printing the response chains
 * through Data.toString and then through each Bankset.toString, so one log line contains every
 * field, the card number included.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

import java.util.ArrayList;

public class ABActionGetbankset extends ResultData {

    private static final long serialVersionUID = 220230106077425780L;

    public Data data;

    @Override
    public String toString() {
        return "ABActionGetbankset{" +
                "data=" + data +
                '}';
    }

    /**
     * Data prints as list=[...] through ArrayList's toString, which calls each Bankset's toString
     * in order.
     */
    public class Data {
        public ArrayList<Bankset> list;

        @Override
        public String toString() {
            return "Data{" +
                    "list=" + list +
                    '}';
        }
    }

    /**
     * All thirteen values are Strings, including the ids and add_time. Ordering or comparing by
     * them is therefore textual unless they are parsed first.
     */
    public class Bankset {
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

        @Override
        public String toString() {
            // Each value is wrapped in single quotes, so a null field appears as 'null' and an
            // empty one as ''.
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
                    '}';
        }
    }
}
