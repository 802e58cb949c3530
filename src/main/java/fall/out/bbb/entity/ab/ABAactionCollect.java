/*
 * A response that carries the user's collected game types as a single string.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

/**
 * 收藏的游戏类型
 */
public class ABAactionCollect extends ResultData {

    private String collect;

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }
}
