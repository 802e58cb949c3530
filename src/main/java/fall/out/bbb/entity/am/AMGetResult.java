/*
 * Carries the result of claiming an invite-friends reward: a result number, score and name as
 * strings, plus the list of awarded items.
 */
package fall.out.bbb.entity.am;

import fall.out.bbb.entity.AwardBean;
import fall.out.api.request.ResultData;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 邀请好友 领取免费提示
 */
public class AMGetResult extends ResultData{
    private static final long serialVersionUID = -6100574646924138455L;
    public String resultNum;
    public String score;
    public String resultName;
    /**
     * Starts as an empty list, so callers can iterate it without a null check unless something
     * later assigns null.
     */
    public List<AwardBean> awardList=new ArrayList<>();

    /**
     * Leaves awardList out of the printed text.
     */
    @Override
    public String toString() {
        return "AMGetResult{" +
                "resultNum='" + resultNum + '\'' +
                ", score='" + score + '\'' +
                ", resultName='" + resultName + '\'' +
                '}';
    }
}
