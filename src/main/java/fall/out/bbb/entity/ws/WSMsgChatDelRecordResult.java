/*
 * Identifies a user and record by type, site, names, status and unique_id.
 */
package fall.out.bbb.entity.ws;

import fall.out.api.request.ResultData;

public class WSMsgChatDelRecordResult extends ResultData {
    public String type;
    public String username;
    public String site_id;
    public String nickname;
    public String status;
    public String unique_id;
}
