/*
 * Carries a logout notice on top of ResultData: the reason, the client name, the time and the
 * sending client id, all as strings.
 */
package fall.out.bbb.entity.ws;

import fall.out.api.request.ResultData;

public class WSLogout extends ResultData {
    private static final long serialVersionUID = 6789504592239888955L;

    public String reason;
    public String client_name;
    public String time;
    public String from_client_id;
}
