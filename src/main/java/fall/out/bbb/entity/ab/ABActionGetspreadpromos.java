/*
 * Paged response with an appurl and a Data holding page, allpage and a list of entries. Each entry
 * has ids, usernames, spread_promos, save_money and add time, all as text.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

import java.util.ArrayList;

public class ABActionGetspreadpromos extends ResultData {

    private static final long serialVersionUID = -6115928598600765221L;

    public String appurl;
    public Data data;

    public class Data {

        public String page;
        public String allpage;
        /**
         * Inside this class, List resolves to the nested class below, not to java.util.List; the
         * file imports only ArrayList.
         */
        public ArrayList<List> list;
    }

    public class List {

        public String id;
        public String site_id;
        public String username;
        public String top_username;
        public String spread_promos;
        public String save_money;
        public String add_time;
    }
}
