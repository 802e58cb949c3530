/*
 * Response with the money_max and money_min bounds, four fee strings and an address, all nested in
 * data and kept as strings.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

public class ABRecordGetmoneytake extends ResultData {
    private static final long serialVersionUID = 2109758952033043986L;
    public Data               data;

    public class Data {
        public String money_max;
        public String money_min;

        public String need_free;
        public String normal_free;
        public String poroms_free;
        public String reply_free;

        public String address;
    }
}
