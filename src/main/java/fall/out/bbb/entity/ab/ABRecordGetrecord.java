/*
 * Bet record summary: returnCode and returnMsg sit beside the inherited ResultData content, and
 * dataList holds rows of betamount, validamount, betCount, winlose, gameName and gameType, all
 * strings.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

import java.util.ArrayList;

public class ABRecordGetrecord extends ResultData {
    private static final long     serialVersionUID = 7049748342456099791L;
    public String                 returnCode;
    public String                 returnMsg;

    public ArrayList<DataList> dataList;

    public class DataList {
        public String betamount;
        public String validamount;
        public String betCount;
        public String winlose;
        public String gameName;//游戏名称
        public String gameType;//游戏类型
    }

}
