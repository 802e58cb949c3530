/*
 * Holds red_id, bonus_money, surplus_money, surplus_number and type as a ResultData subtype, with
 * a getter and setter each and no other logic.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

public class RedBean extends ResultData {
    /**
     * Money amounts are strings, while surplus_number and type are ints that default to 0, so an
     * unset count reads as 0 rather than null.
     */
    private String bonus_money;
    private String red_id;
    private String surplus_money;
    private int surplus_number;
    private int type;

    public String getBonus_money() {
        return this.bonus_money;
    }

    public String getRed_id() {
        return this.red_id;
    }

    public String getSurplus_money() {
        return this.surplus_money;
    }

    public int getSurplus_number() {
        return this.surplus_number;
    }

    public int getType() {
        return this.type;
    }

    public void setBonus_money(String bonus_money) {
        this.bonus_money = bonus_money;
    }

    public void setRed_id(String red_id) {
        this.red_id = red_id;
    }

    public void setSurplus_money(String surplus_money) {
        this.surplus_money = surplus_money;
    }

    public void setSurplus_number(int surplus_number) {
        this.surplus_number = surplus_number;
    }

    public void setType(int type) {
        this.type = type;
    }
}
