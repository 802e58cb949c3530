/*
 * A response with an image host and one news item holding its content and a name.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

public class ABActionGetnews extends ResultData {

    public String img_host;
    public Data data;

    public class Data {
        public String content;
        public String name;
    }
}
