/*
 * Carries two parallel groups of string fields, one prefixed pc_ and one other_, as a ResultData
 * subtype with a getter and setter per field. Both groups have a game name, a type, valid bet
 * money and a loss money bonus. Only the pc_ group adds lossMoney and negativeProfit, and only the
 * other_ group adds otherGame. Nothing links or checks the fields against each other, and every
 * value stays a string, so any numeric handling falls to callers.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

public class BackWaterMudelOne extends ResultData {
    /**
     * Only matters for Java serialization, which depends on ResultData being Serializable; if it
     * is, changing this number makes earlier serialized forms fail to load with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = -3670326140000287337L;
    /**
     * Each of the eleven fields starts as null; within this class only its own setter assigns it.
     */
    private String other_gameName;
    private String other_lossMoneyBonus;
    private String other_otherGame;
    private String other_type;
    private String other_validBetMoney;
    private String pc_gameName;
    private String pc_lossMoney;
    private String pc_lossMoneyBonus;
    private String pc_negativeProfit;
    private String pc_type;
    private String pc_validBetMoney;

    public String getOther_gameName() {
        return this.other_gameName;
    }

    public String getOther_lossMoneyBonus() {
        return this.other_lossMoneyBonus;
    }

    public String getOther_otherGame() {
        return this.other_otherGame;
    }

    public String getOther_type() {
        return this.other_type;
    }

    public String getOther_validBetMoney() {
        return this.other_validBetMoney;
    }

    public String getPc_gameName() {
        return this.pc_gameName;
    }

    public String getPc_lossMoney() {
        return this.pc_lossMoney;
    }

    public String getPc_lossMoneyBonus() {
        return this.pc_lossMoneyBonus;
    }

    public String getPc_negativeProfit() {
        return this.pc_negativeProfit;
    }

    public String getPc_type() {
        return this.pc_type;
    }

    public String getPc_validBetMoney() {
        return this.pc_validBetMoney;
    }

    public void setOther_gameName(String other_gameName) {
        this.other_gameName = other_gameName;
    }

    public void setOther_lossMoneyBonus(String other_lossMoneyBonus) {
        this.other_lossMoneyBonus = other_lossMoneyBonus;
    }

    public void setOther_otherGame(String other_otherGame) {
        this.other_otherGame = other_otherGame;
    }

    public void setOther_type(String other_type) {
        this.other_type = other_type;
    }

    public void setOther_validBetMoney(String other_validBetMoney) {
        this.other_validBetMoney = other_validBetMoney;
    }

    public void setPc_gameName(String pc_gameName) {
        this.pc_gameName = pc_gameName;
    }

    public void setPc_lossMoney(String pc_lossMoney) {
        this.pc_lossMoney = pc_lossMoney;
    }

    public void setPc_lossMoneyBonus(String pc_lossMoneyBonus) {
        this.pc_lossMoneyBonus = pc_lossMoneyBonus;
    }

    public void setPc_negativeProfit(String pc_negativeProfit) {
        this.pc_negativeProfit = pc_negativeProfit;
    }

    public void setPc_type(String pc_type) {
        this.pc_type = pc_type;
    }

    public void setPc_validBetMoney(String pc_validBetMoney) {
        this.pc_validBetMoney = pc_validBetMoney;
    }

    /**
     * Lists the pc_ group first and then the other_ group, quoting each value, so a null field
     * appears as 'null'; it overrides Object.toString even without the annotation.
     */
    public String toString() {
        return "BackWaterMudelOne{pc_negativeProfit='" + this.pc_negativeProfit
                + '\'' + ", pc_validBetMoney='" + this.pc_validBetMoney + '\''
                + ", pc_lossMoney='" + this.pc_lossMoney + '\''
                + ", pc_lossMoneyBonus='" + this.pc_lossMoneyBonus + '\''
                + ", pc_gameName='" + this.pc_gameName + '\'' + ", pc_type='"
                + this.pc_type + '\'' + ", other_otherGame='"
                + this.other_otherGame + '\'' + ", other_validBetMoney='"
                + this.other_validBetMoney + '\''
                + ", other_lossMoneyBonus='" + this.other_lossMoneyBonus + '\''
                + ", other_gameName='" + this.other_gameName + '\''
                + ", other_type='" + this.other_type + '\'' + '}';
    }

    /**
     * Returns the class constant; being static, it needs no instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
