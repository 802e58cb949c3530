/*
 * Response whose nested Data holds a single time value as text; nothing here parses or converts
 * it.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

public class ABActionGetServerInfo extends ResultData {

    private static final long serialVersionUID = 2836947166460444131L;

    public Data data;

    public class Data {
        public String time;
    }
}
