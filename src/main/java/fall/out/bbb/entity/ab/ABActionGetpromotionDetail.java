/*
 * Detail of a single promotion held as flat fields on the response: titles, picture URL, image
 * host, content, and start and end times stored as long.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

public class ABActionGetpromotionDetail extends ResultData {

    private static final long serialVersionUID = -1459697188150857649L;

    public String title;
    public String title_sec;
    public long start_time;
    public String picurl;
    public String img_host;
    public String content;
    public long end_time;
}
