/*
 * Response wrapping a list of Banks entries, each holding an id, name, code, URL, status and order
 * id as text. Data holds only the list. Banks is an inner class of the outer response, not of
 * Data.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

import java.util.ArrayList;

public class ABActionGetbanks extends ResultData {

    private static final long serialVersionUID = 6123793277774294904L;

    public Data data;

    /**
     * Data does not override toString, so this prints Data's default class-and-hash form rather
     * than the bank list.
     */
    @Override
    public String toString() {
        return "ABActionGetbanks{" +
                "data=" + data +
                '}';
    }

    public class Data {
        public ArrayList<Banks> banks;
    }

    /**
     * A non-static inner class needs an enclosing ABActionGetbanks instance to be created. Its
     * toString wraps each value in quotes, so a null field shows as 'null'.
     */
    public class Banks {
        public String id;
        public String bank_name;
        public String bank_code;
        public String bank_url;
        public String status;
        public String orderid;

        @Override
        public String toString() {
            return "Banks{" +
                    "id='" + id + '\'' +
                    ", bank_name='" + bank_name + '\'' +
                    ", bank_code='" + bank_code + '\'' +
                    ", bank_url='" + bank_url + '\'' +
                    ", status='" + status + '\'' +
                    ", orderid='" + orderid + '\'' +
                    '}';
        }
    }
}
