/*
 * Holds a page of DetailBet records as a ResultData subtype, along with the current page and total
 * page count, both kept as strings. Each DetailBet is a flat record of twelve string fields
 * describing one bet, with a getter and setter each. These cover bill number, game name and term,
 * bet number and type, two odds values, bet time, bet money, a max and min win amount and a table
 * id. The list field starts as null, so getList returns null until setList is called.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

import java.util.ArrayList;

public class CurDetailBet extends ResultData {
    /**
     * This stamp only takes effect if ResultData is Serializable; if it is, changing the number
     * breaks loading of earlier serialized forms.
     */
    private static final long serialVersionUID = -3670326140810287337L;
    /**
     * Page values are strings, so comparing or incrementing them needs parsing; an empty or
     * non-numeric value would make Integer.parseInt throw NumberFormatException.
     */
    private String curPage;
    /**
     * No initializer, so this is null until setList is called and callers must check it before
     * iterating.
     */
    private ArrayList<DetailBet> mList;
    private String totalPages;

    public String getCurPage() {
        return this.curPage;
    }

    public ArrayList<DetailBet> getList() {
        return this.mList;
    }

    public String getTotalPages() {
        return this.totalPages;
    }

    public void setCurPage(String curPage) {
        this.curPage = curPage;
    }

    /**
     * Stores the given list by reference, so later changes made by the caller show up here.
     */
    public void setList(ArrayList<DetailBet> list) {
        this.mList = list;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    public String toString() {
        return "CurDetailBet{totalPages='" + this.totalPages + '\''
                + ", curPage='" + this.curPage + '\'' + ", mList=" + this.mList
                + '}';
    }

    /**
     * Inner rather than static, so each record needs an enclosing CurDetailBet and is created as
     * outer.new DetailBet().
     */
    public class DetailBet {
        /**
         * MaxWinMoney and MinWinMoney start with a capital letter, unlike the other fields, yet
         * their accessors still use the usual getMaxWinMoney and setMaxWinMoney style names.
         */
        private String MaxWinMoney;
        private String MinWinMoney;
        private String betMoney;
        private String betNum;
        private String betTime;
        private String betType;
        private String billNo;
        private String gameName;
        private String gameTrem;
        private String odds;
        private String odds1314;
        private String tableId;

        public DetailBet() {
        }

        public String getBetMoney() {
            return this.betMoney;
        }

        public String getBetNum() {
            return this.betNum;
        }

        public String getBetTime() {
            return this.betTime;
        }

        public String getBetType() {
            return this.betType;
        }

        public String getBillNo() {
            return this.billNo;
        }

        public String getGameName() {
            return this.gameName;
        }

        public String getGameTrem() {
            return this.gameTrem;
        }

        public String getMaxWinMoney() {
            return this.MaxWinMoney;
        }

        public String getMinWinMoney() {
            return this.MinWinMoney;
        }

        public String getOdds() {
            return this.odds;
        }

        public String getOdds1314() {
            return this.odds1314;
        }

        public String getTableId() {
            return this.tableId;
        }

        public void setBetMoney(String betMoney) {
            this.betMoney = betMoney;
        }

        public void setBetNum(String betNum) {
            this.betNum = betNum;
        }

        public void setBetTime(String betTime) {
            this.betTime = betTime;
        }

        public void setBetType(String betType) {
            this.betType = betType;
        }

        public void setBillNo(String billNo) {
            this.billNo = billNo;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public void setGameTrem(String gameTrem) {
            this.gameTrem = gameTrem;
        }

        public void setMaxWinMoney(String maxWinMoney) {
            this.MaxWinMoney = maxWinMoney;
        }

        public void setMinWinMoney(String minWinMoney) {
            this.MinWinMoney = minWinMoney;
        }

        public void setOdds(String odds) {
            this.odds = odds;
        }

        public void setOdds1314(String odds1314) {
            this.odds1314 = odds1314;
        }

        public void setTableId(String tableId) {
            this.tableId = tableId;
        }

        /**
         * Quotes each value, so a null field prints as 'null'.
         */
        public String toString() {
            return "DetailBet{billNo='" + this.billNo + '\'' + ", gameName='"
                    + this.gameName + '\'' + ", gameTrem='" + this.gameTrem
                    + '\'' + ", betNum='" + this.betType + '\'' + ", odds='"
                    + this.odds + '\'' + ", odds1314='" + this.odds1314 + '\''
                    + ", betTime='" + this.betTime + '\'' + ", betMoney='"
                    + this.betMoney + '\'' + ", MaxWinMoney='" + this.MaxWinMoney
                    + '\'' + ", MinWinMoney='" + this.MinWinMoney + '\'' + '}';
        }
    }
}
