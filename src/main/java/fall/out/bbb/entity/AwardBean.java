/*
 * Serializable holder for one draw result. It keeps the number, name and score as strings with
 * plain getters and setters, and each field is null until set.
 */
package fall.out.bbb.entity;

import java.io.Serializable;

/**
 * 摇奖结果
 */
public class AwardBean implements Serializable {
    private String resultNum;
    private String resultName;
    private String score;

    public String getResultNum() {
        return resultNum;
    }

    public void setResultNum(String resultNum) {
        this.resultNum = resultNum;
    }

    public String getResultName() {
        return resultName;
    }

    public void setResultName(String resultName) {
        this.resultName = resultName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
