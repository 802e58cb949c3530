/*
 * Holds a list of rooms, each with its tables, plus a list of chat entries, all as public mutable
 * fields with string values. Lists start empty rather than null, and toString reports siteId and
 * rooms but not redChats.
 */
package fall.out.bbb.entity.ws;

import fall.out.api.request.ResultData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 选台选房
 */
public class WSTableAndRoom extends ResultData {

    public String siteId;
    public ArrayList<Rooms> rooms = new ArrayList<>();;
    public ArrayList<Chat> redChats = new ArrayList<>();

    @Override
    public String toString() {
        return "WSTableAndRoom{" +
                "siteId='" + siteId + '\'' +
                ", rooms=" + rooms +
                '}';
    }

    /**
     * Being an inner class, each Rooms keeps a reference to its enclosing WSTableAndRoom, which
     * Java serialization writes along with it; the same holds for Tables and Chat.
     */
    public class Rooms implements Serializable {
        private static final long serialVersionUID = 2435160638977595638L;
        /**
         * Starts false; toString leaves out isSelect and stateMsg.
         */
        public boolean isSelect = false;
        public String gameType;
        public String id;
        public String memo;
        public String memo2;
        public String status;
        public String stateMsg;
        public ArrayList<Tables> tables = new ArrayList<>();;

        @Override
        public String toString() {
            return "Rooms{" +
                    "gameType='" + gameType + '\'' +
                    ", id='" + id + '\'' +
                    ", memo='" + memo + '\'' +
                    ", memo2='" + memo2 + '\'' +
                    ", status='" + status + '\'' +
                    ", tables=" + tables +
                    '}';
        }
    }

    public class Tables implements Serializable {
        private static final long serialVersionUID = 3666531166818042441L;

        public String id;
        public String name;
        public String memo1;
        public String memo2;
        public String level;

        /**
         * Leaves out level.
         */
        @Override
        public String toString() {
            return "Tables{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", memo1='" + memo1 + '\'' +
                    ", memo2='" + memo2 + '\'' +
                    '}';
        }
    }

    /**
     * Declares no serialVersionUID, so serialization uses a computed one that changes when the
     * class changes.
     */
    public class Chat implements Serializable { //聊天室
        public String type;
        public String id;
        public String chatEntrance;//聊天室入口
        public String memo;// 字段备注
    }
}
