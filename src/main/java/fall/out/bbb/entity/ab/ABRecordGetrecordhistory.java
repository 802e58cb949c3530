/*
 * History form of the bet record reply: returnCode and returnMsg plus dataList rows that add
 * betTime to the amount, count, win/loss and game fields of ABRecordGetrecord.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

import java.util.ArrayList;

public class ABRecordGetrecordhistory extends ResultData {
    private static final long serialVersionUID = -2751221840046929292L;
    public String returnCode;
    public String returnMsg;

    public ArrayList<DataList> dataList;

    public class DataList{
        public String betTime;
        public String betamount;
        public String validamount;
        public String betCount;
        public String winlose;
        public String gameName;
        public String gameType;
    }
}
