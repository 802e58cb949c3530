/*
 * Response listing tags: each Data entry has a name, tag and confirmid, and a top-level img_host
 * sits beside the list. Data is a non-static inner class, so building one needs an enclosing
 * instance.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

import java.util.ArrayList;

public class ABActionGetnewstag extends ResultData {

    private static final long serialVersionUID = 3037371064417966643L;

    public String img_host;
    public ArrayList<Data> data;

    public class Data {
        public String name;
        public String tag;
        public String confirmid;
    }
}
