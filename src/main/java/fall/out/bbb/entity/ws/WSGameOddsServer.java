/*
 * The game odds response: a list of entries with ids, a JSON key, a name, the odds, the play type,
 * an enabled flag, timestamps and a table id.
 */
package fall.out.bbb.entity.ws;

import fall.out.api.request.ResultData;

import java.util.ArrayList;

/**
 * 游戏赔率
 */
public class WSGameOddsServer extends ResultData {

    public ArrayList<Content> content;

    /**
     * An inner class whose values, including enabled and the odds, are all strings.
     */
    public class Content {
        public String id;
        public String parentId;
        public String jsonKey;
        public String name;
        public String play;//赔率
        public String type;//玩法
        public String enabled;
        public String createTime;
        public String updateTime;
        public String tableId;
    }
}
