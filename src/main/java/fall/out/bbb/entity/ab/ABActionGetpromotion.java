/*
 * Response listing promotions: a top-level img_host plus Data entries holding an id, titles, type,
 * picture URL, sort key and start and end times. Each Data entry also has its own img_host, which
 * is independent of the top-level one.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

import java.io.Serializable;
import java.util.ArrayList;

public class ABActionGetpromotion extends ResultData {

    private static final long serialVersionUID = -1459697188150857549L;

    public String img_host;
    public ArrayList<Data> data;

    @Override
    public String toString() {
        return "ABActionGetpromotion{" +
                "img_host='" + img_host + '\'' +
                ", data=" + data +
                '}';
    }

    public class Data implements Serializable {
        public String id;
        public String title;
        public String title_sec;
        public String type;
        public String picurl;
        /**
         * The times are longs while sortby is a String, so sorting on sortby is textual: "10"
         * sorts before "9" unless the values are parsed.
         */
        public long start_time;
        public long end_time;
        public String sortby;
        public String img_host;
    }
}
