/*
 * Response whose Data holds a list of Message entries, each with an id, username, message text,
 * add time and status string. Message is Serializable and overrides toString for logging.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

import java.io.Serializable;
import java.util.ArrayList;

public class ABActionGetmessage extends ResultData {

    private static final long serialVersionUID = 2558131962725903652L;

    public Data data;

    public class Data {
        public ArrayList<Message> message;
    }

    /**
     * Non-static inner class, so Java serialization of a Message also writes out the enclosing
     * response it references implicitly.
     */
    public class Message implements Serializable {
        public String id;
        public String username;
        public String message_cn;
        public String add_time;
        public String mstatus;

        @Override
        public String toString() {
            // Values are wrapped in single quotes, so a null message_cn prints as 'null'.
            return "Message{" +
                    "id='" + id + '\'' +
                    ", username='" + username + '\'' +
                    ", message_cn='" + message_cn + '\'' +
                    ", add_time='" + add_time + '\'' +
                    ", mstatus='" + mstatus + '\'' +
                    '}';
        }
    }
}
