/*
 * Response listing game types: data.gametype is a list of Gametype rows, each holding id,
 * game_name, out_game_code, parent_id, fk_live_id and orderby as strings. The toString methods
 * nest, so printing the response dumps every row.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

import java.util.ArrayList;

public class ABRecordGetgametype extends ResultData {


    private static final long serialVersionUID = -3938290704205819869L;
    public Data data;

    public class Data {

        public ArrayList<ABRecordGetgametype.Gametype> gametype;

        @Override
        public String toString() {
            return "Data{" +
                    "gametype=" + gametype +
                    '}';
        }
    }

    public class Gametype {

        public String id;
        public String game_name;
        public String out_game_code;
        public String parent_id;
        public String fk_live_id;
        public String orderby;

        @Override
        public String toString() {
            return "Gametype{" +
                    "id='" + id + '\'' +
                    ", game_name='" + game_name + '\'' +
                    ", out_game_code='" + out_game_code + '\'' +
                    ", parent_id='" + parent_id + '\'' +
                    ", fk_live_id='" + fk_live_id + '\'' +
                    ", orderby='" + orderby + '\'' +
                    '}';
        }
    }


    @Override
    public String toString() {
        return "ABRecordGetgametype{" +
                "data=" + data +
                '}';
    }
}
