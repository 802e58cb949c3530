/*
 * Response whose Data gives a username, u_points and site_id, all as text, so any arithmetic on
 * u_points needs parsing first.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

public class ABActionGetupoint extends ResultData {

    private static final long serialVersionUID = 230180655930424157L;

    public Data data;

    public class Data {

        public String username;
        public String u_points;
        public String site_id;
    }
}
