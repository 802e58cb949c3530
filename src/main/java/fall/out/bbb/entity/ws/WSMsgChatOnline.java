/*
 * Holds an online count, as a string, for a site, and its toString prints only its own three
 * fields.
 */
package fall.out.bbb.entity.ws;

import fall.out.api.request.ResultData;

public class WSMsgChatOnline extends ResultData {
    public String type;
    public String count;
    public String site_id;

    @Override
    public String toString() {
        return "WSMsgChatOnline{" +
                "type='" + type + '\'' +
                ", count='" + count + '\'' +
                ", site_id='" + site_id + '\'' +
                '}';
    }
}
