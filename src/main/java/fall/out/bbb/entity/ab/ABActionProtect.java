/*
 * Response holder whose data member nests a Protect block (status, title, notice, tags) beside
 * vcode and allregister, all kept as plain strings.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

public class ABActionProtect extends ResultData {
    private static final long serialVersionUID = 4963992982121341255L;
    public Data data;

    public class Data{
        public Protect protect;
        public String  vcode;
        public String  allregister;//total number of registered people
    }
    public class Protect{
        public String status;
        public String title;
        public String notice;
        public String tags;
    }
}
