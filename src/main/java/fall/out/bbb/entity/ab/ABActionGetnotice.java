/*
 * Response whose Data holds a list of Notice entries with add time, title, content and type as
 * text. Notice is Serializable with its own serialVersionUID. Because it is an inner class,
 * serializing it also carries a reference to the enclosing response.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

import java.io.Serializable;
import java.util.ArrayList;

public class ABActionGetnotice extends ResultData {

    private static final long serialVersionUID = 4841851130379132374L;

    public Data data;

    public class Data {
        public ArrayList<Notice> notice;
    }

    public class Notice implements Serializable {
        /**
         * Pins Notice's serialized form separately from the outer class's version number, so
         * changing one value does not affect the other.
         */
        private static final long serialVersionUID = 4841851130379132373L;

        public String add_time;
        public String note_content;
        public String note_title;
        public String note_type;

        @Override
        public String toString() {
            // Each value is quoted, so a missing note_title prints as 'null' rather than being
            // left out.
            return "Notice{" +
                    "add_time='" + add_time + '\'' +
                    ", note_content='" + note_content + '\'' +
                    ", note_title='" + note_title + '\'' +
                    ", note_type='" + note_type + '\'' +
                    '}';
        }
    }
}
