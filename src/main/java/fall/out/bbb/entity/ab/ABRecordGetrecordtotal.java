/*
 * Response holding a list of totals; each row, of the inner type yyyyMMdd, carries betamount,
 * betCount, betTime, validamount, water and winlose as strings.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

import java.util.ArrayList;

public class ABRecordGetrecordtotal extends ResultData {
    private static final long serialVersionUID = -7984945485831456159L;
    public ArrayList<yyyyMMdd> list;

    public class yyyyMMdd{

        public String betamount;
        public String betCount;
        public String betTime;
        public String validamount;//有效投注
        public String water;//洗码总和
        public String winlose;
    }
}
