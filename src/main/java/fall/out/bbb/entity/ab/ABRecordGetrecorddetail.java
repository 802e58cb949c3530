/*
 * Detailed bet record response: a Total with aggregate figures plus dataList rows, one per bet,
 * carrying site, user, game, table, amounts, odds, qishu, bill number and result text. Each nested
 * toString feeds the outer one, so printing the response dumps every row.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

import java.util.ArrayList;

public class ABRecordGetrecorddetail extends ResultData {
    private static final long serialVersionUID = -7769473935878552329L;

    public String returnCode;
    public String returnMsg;

    /**
     * Stays null when the reply has no totals; toString then prints total=null.
     */
    public Total total;

    public ArrayList<DataList> dataList;

    public class Total{

        public String betamount;//下注金额
        public String betCount;//下注笔数
        public String winlose;//盈利
        public String validamount;//有效投注

        @Override
        public String toString() {
            return "Total{" +
                    "betCount='" + betCount + '\'' +
                    ", betamount='" + betamount + '\'' +
                    ", validamount='" + validamount + '\'' +
                    ", winlose='" + winlose + '\'' +
                    '}';
        }
    }

    public class DataList {

        public String siteId; //所属站点
        public String username; //用户名
        public String gameName; //游戏名称
        public String gameType; //游戏类型
        public String tableId;
        public String betamount;//下注金额
        public String validamount;//有效投注
        public String winlose;//盈利
        public String odds; //赔率
        public String odds2; //赔率2

        public String qishu;//期数
        public String billNo;//订单号
        public String playInfo;//投注信息
        public String play;//下注信息
        public String winloseType;//输赢结果
        public String betTime; //下注时间

        /**
         * All three text fields are printed by toString after every other field.
         */
        public String txt1, txt2, txt3;//文本字段

        @Override
        public String toString() {
            return "DataList{" +
                    "betTime='" + betTime + '\'' +
                    ", betamount='" + betamount + '\'' +
                    ", billNo='" + billNo + '\'' +
                    ", gameName='" + gameName + '\'' +
                    ", gameType='" + gameType + '\'' +
                    ", odds='" + odds + '\'' +
                    ", odds2='" + odds2 + '\'' +
                    ", playInfo='" + playInfo + '\'' +
                    ", qishu='" + qishu + '\'' +
                    ", siteId='" + siteId + '\'' +
                    ", username='" + username + '\'' +
                    ", validamount='" + validamount + '\'' +
                    ", winlose='" + winlose + '\'' +
                    ", winloseType='" + winloseType + '\'' +
                    ", tableId='" + tableId + '\'' +
                    ", play='" + play + '\'' +
                    ", txt1='" + txt1 + '\'' +
                    ", txt2='" + txt2 + '\'' +
                    ", txt3='" + txt3 + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "ABRecordGetrecorddetail{" +
                "returnCode='" + returnCode + '\'' +
                ", returnMsg='" + returnMsg + '\'' +
                ", total=" + total +
                ", dataList=" + dataList +
                '}';
    }


}
