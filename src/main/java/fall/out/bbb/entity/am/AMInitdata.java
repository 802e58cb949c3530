/*
 * Carries the invite-friends initial data: the user's name, key and score, plus a list of Play
 * entries, each holding an id and an amount as strings.
 */
package fall.out.bbb.entity.am;

import fall.out.api.request.ResultData;

import java.util.ArrayList;

/**
 * Description 邀请好友 初始化
 */


public class AMInitdata extends ResultData {
    private static final long serialVersionUID = 3900985126588393954L;
    /**
     * Not initialised, so play stays null until it is assigned.
     */
    public ArrayList<Play> play;
    public String username;
    public String user_key;
    public String score;
    /**
     * Non-static inner class, so each Play entry is tied to an enclosing AMInitdata.
     */
    public class Play {
        public String id;
        public String amount;

        @Override
        public String toString() {
            return "Play{" +
                    "id='" + id + '\'' +
                    ", amount='" + amount + '\'' +
                    '}';
        }
    }

    /**
     * Prints the play list through ArrayList.toString, which calls Play.toString for each entry,
     * or prints "null" when the list was never set.
     */
    @Override
    public String toString() {
        return "AMInitdata{" +
                "username='" + username + '\'' +
                ", user_key='" + user_key + '\'' +
                ", score='" + score + '\'' +
                ", play=" + play +
                '}';
    }
}
