/*
 * The response with a user's bet turnover for a time range, together with the level and date money
 * values. startTime, endTime and username have setters but no getters.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

/**
 * 打码量
 */
public class ABAactionBetAmount extends ResultData {

    private String bet_amount;//打码量
    private String startTime;//开始时间
    private String endTime;//结束时间
    private String username;
    private String date_money;
    private String level;

    public String getBet_amount() {
        return bet_amount;
    }

    public void setBet_amount(String bet_amount) {
        this.bet_amount = bet_amount;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getDate_money() {
        return date_money;
    }

    public void setDate_money(String date_money) {
        this.date_money = date_money;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * Prints all six fields, including the three that have no getter; a null field prints as null.
     * This is the only method here that exposes startTime, endTime and username.
     */
    @Override
    public String toString() {
        return "ABAactionBetAmount{" +
                "bet_amount='" + bet_amount + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", username='" + username + '\'' +
                ", date_money='" + date_money + '\'' +
                ", level='" + level + '\'' +
                '}';
    }
}
