/*
 * Holds one page of ItemTwoBackWater rows as a ResultData subtype, along with the paging counters
 * allPage, page, pageSize and totalNumber. The counters are ints that default to 0, while each row
 * keeps its values as strings, including its own combinBetRatio. Two getter and setter pairs read
 * and write the same list field: getItemTwoBackWaters/setItemTwoBackWaters and
 * getmItemTwoBackWaters/setmItemTwoBackWaters. Either pair therefore sees changes made through the
 * other. Nothing here checks the counters against the list size or against each other.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

import java.util.ArrayList;

public class BackWaterMudelTwo extends ResultData {
    private static final long serialVersionUID = -3670326150000287337L;
    /**
     * Zero until set; no code here derives it from totalNumber and pageSize, so a caller that
     * needs consistent paging must set all four counters itself.
     */
    private int allPage;
    /**
     * Page-level value stored apart from the combinBetRatio of each ItemTwoBackWater row; nothing
     * here copies one into the other.
     */
    private String combinBetRatio;
    /**
     * Starts as an empty list, so both getters return non-null until a setter is given null.
     */
    private ArrayList<ItemTwoBackWater> mItemTwoBackWaters = new ArrayList<>();
    private int page;
    private int pageSize;
    private int totalNumber;

    public int getAllPage() {
        return this.allPage;
    }

    public String getCombinBetRatio() {
        return this.combinBetRatio;
    }

    public ArrayList<ItemTwoBackWater> getItemTwoBackWaters() {
        return this.mItemTwoBackWaters;
    }

    public int getPage() {
        return this.page;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public int getTotalNumber() {
        return this.totalNumber;
    }

    /**
     * A second getter for the same field as getItemTwoBackWaters, returning the same live list.
     */
    public ArrayList<ItemTwoBackWater> getmItemTwoBackWaters() {
        return this.mItemTwoBackWaters;
    }

    public void setAllPage(int allPage) {
        this.allPage = allPage;
    }

    public void setCombinBetRatio(String combinBetRatio) {
        this.combinBetRatio = combinBetRatio;
    }

    public void setItemTwoBackWaters(
            ArrayList<ItemTwoBackWater> itemTwoBackWaters) {
        this.mItemTwoBackWaters = itemTwoBackWaters;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    /**
     * Writes the same field as setItemTwoBackWaters, so whichever of the two is called last wins.
     */
    public void setmItemTwoBackWaters(
            ArrayList<ItemTwoBackWater> itemTwoBackWaters) {
        this.mItemTwoBackWaters = itemTwoBackWaters;
    }

    /**
     * Wraps the int counters in quotes as well, so a page of 2 prints as page='2'.
     */
    public String toString() {
        return "BackWaterMudelTwo{allPage='" + this.allPage + '\'' + ", page='"
                + this.page + '\'' + ", pageSize='" + this.pageSize + '\''
                + ", totalNumber='" + this.totalNumber + '\''
                + ", mItemTwoBackWaters=" + this.mItemTwoBackWaters + '}';
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Inner rather than static, so each row is tied to an enclosing BackWaterMudelTwo instance and
     * is created as outer.new ItemTwoBackWater().
     */
    public class ItemTwoBackWater {
        private String combinBetRatio;
        private String createTime;
        private String id;
        private String lossMoney;
        private String lossMoneyBonus;
        private String state;
        private String validBetMoney;

        public ItemTwoBackWater() {
        }

        public String getCombinBetRatio() {
            return this.combinBetRatio;
        }

        public String getCreateTime() {
            return this.createTime;
        }

        public String getId() {
            return this.id;
        }

        public String getLossMoney() {
            return this.lossMoney;
        }

        public String getLossMoneyBonus() {
            return this.lossMoneyBonus;
        }

        public String getState() {
            return this.state;
        }

        public String getValidBetMoney() {
            return this.validBetMoney;
        }

        public void setCombinBetRatio(String combinBetRatio) {
            this.combinBetRatio = combinBetRatio;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLossMoney(String lossMoney) {
            this.lossMoney = lossMoney;
        }

        public void setLossMoneyBonus(String lossMoneyBonus) {
            this.lossMoneyBonus = lossMoneyBonus;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setValidBetMoney(String validBetMoney) {
            this.validBetMoney = validBetMoney;
        }

        /**
         * Starts with createTime and quotes each value, so a null field prints as 'null'.
         */
        public String toString() {
            return "ItemTwoBackWater{createTime='" + this.createTime + '\''
                    + ", validBetMoney='" + this.validBetMoney + '\''
                    + ", lossMoneyBonus='" + this.lossMoneyBonus + '\''
                    + ", state='" + this.state + '\'' + ", id='" + this.id
                    + '\'' + ", lossMoney='" + this.lossMoney + '\'' + '}';
        }
    }
}
