/*
 * Wraps a list of ItemThreeBackWater rows as a ResultData subtype. Each row holds a game type with
 * valid bet money, loss money and loss money bonus, all as strings. The outer object starts with
 * an empty list, hands it out by reference and replaces it wholesale through the setter.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

import java.util.ArrayList;

public class BackWaterMudelThree extends ResultData {
    private static final long serialVersionUID = -3670326150000287336L;
    /**
     * Non-null by default; a null passed to the setter is stored as is.
     */
    ArrayList<ItemThreeBackWater> mItemThreeBackWaters = new ArrayList<>();

    public ArrayList<ItemThreeBackWater> getItemThreeBackWaters() {
        return this.mItemThreeBackWaters;
    }

    public void setItemThreeBackWaters(
            ArrayList<ItemThreeBackWater> itemThreeBackWaters) {
        this.mItemThreeBackWaters = itemThreeBackWaters;
    }

    public String toString() {
        return "BackWaterMudelThree{mItemThreeBackWaters="
                + this.mItemThreeBackWaters + '}';
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Inner rather than static, so every row holds a reference to an enclosing BackWaterMudelThree
     * and code outside must create it as outer.new ItemThreeBackWater().
     */
    public class ItemThreeBackWater {
        private String gameType;
        private String lossMoney;
        private String lossMoneyBonus;
        private String validBetMoney;

        public ItemThreeBackWater() {
        }

        public String getGameType() {
            return this.gameType;
        }

        public String getLossMoney() {
            return this.lossMoney;
        }

        public String getLossMoneyBonus() {
            return this.lossMoneyBonus;
        }

        public String getValidBetMoney() {
            return this.validBetMoney;
        }

        public void setGameType(String gameType) {
            this.gameType = gameType;
        }

        public void setLossMoney(String lossMoney) {
            this.lossMoney = lossMoney;
        }

        public void setLossMoneyBonus(String lossMoneyBonus) {
            this.lossMoneyBonus = lossMoneyBonus;
        }

        public void setValidBetMoney(String validBetMoney) {
            this.validBetMoney = validBetMoney;
        }

        /**
         * Prints validBetMoney before lossMoney, in a different order from the field declarations.
         */
        public String toString() {
            return "ItemThreeBackWater{gameType='" + this.gameType + '\''
                    + ", validBetMoney='" + this.validBetMoney + '\''
                    + ", lossMoney='" + this.lossMoney + '\''
                    + ", lossMoneyBonus='" + this.lossMoneyBonus + '\'' + '}';
        }
    }
}
