/*
 * Carries a check-update response, with update fields for iOS and Android on top of the shared
 * ResultData fields: url, version, must, note and minVersion, all kept as strings and left null
 * until filled.
 */
package fall.out.bbb.entity.af;

import fall.out.api.request.ResultData;

/**
 * Description 检查更新
 */
public class AFCheckUpdate extends ResultData {
    private static final long serialVersionUID = -1823194000885022104L;
    public iOS ios;
    public Android android;
    /**
     * Non-static inner class, so each iOS or Android instance is bound to an enclosing
     * AFCheckUpdate.
     */
    public class iOS {
        public String url;
        public String version;
        public String must;
        public String note;
        public String minVersion ;
    }

    public class Android {
        public String url;
        public String version;
        public String must;
        public String note;
        public String minVersion;
    }
}
