/*
 * Models a three-level layout of sites, rooms and tables. The single Content holds a list of
 * Rooms, each Rooms holds a list of Tables, and each level carries ids, state, memo and time
 * strings. The outer class is marked @Deprecated.
 */
package fall.out.bbb.entity.ws;

import fall.out.api.request.ResultData;

import java.io.Serializable;
import java.util.ArrayList;

@Deprecated
public class WSIndexTable extends ResultData {
    private static final long serialVersionUID = 2030263566413777371L;

    public Content content;
    /**
     * Non-static inner class that implements Serializable with its own serialVersionUID. The same
     * holds for Rooms and Tables.
     */
    public class Content implements Serializable{
        private static final long serialVersionUID = 2564783670800577152L;

        public String createTime;
        public String id;
        public String siteId;
        public String state;
        public String memo;
        /**
         * Not initialised, so rooms is null until filled, as is tables in Rooms.
         */
        public ArrayList<Rooms> rooms;

    }
    public class Rooms implements Serializable{
        private static final long serialVersionUID = 2435160638977595638L;

        public String createTime;
        public String gameType;
        public String id;
        public String memo2;
        public String siteId;
        public String state;
        public String memo;
        public String updateTime;
        public ArrayList<Tables> tables;
    }
    public class Tables implements Serializable{
        private static final long serialVersionUID = 3666531166818042441L;

        public String createTime;
        public String gameType;
        public String id;
        public String level;
        public String memo1;
        public String memo2;
        public String name;
        public String roomId;
        public String state;
        public String updateTime;
    }
}
