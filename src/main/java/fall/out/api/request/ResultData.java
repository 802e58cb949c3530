/*
 * Serializable holder of six public, mutable String fields with no checks on their values;
 * toString prints every field in declaration order inside single quotes, so a null field appears
 * as the text null.
 */
package fall.out.api.request;

import java.io.Serializable;

public class ResultData implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 5907517193048849415L;

    public String ABcode;
    public String ABerrMsg;
    public String AMstatus;
    public String AMcontent;
    public String WStype;
    public String WSstatus;

    @Override
    public String toString() {
        return "ResultData{" +
                "ABcode='" + ABcode + '\'' +
                ", ABerrMsg='" + ABerrMsg + '\'' +
                ", AMstatus='" + AMstatus + '\'' +
                ", AMcontent='" + AMcontent + '\'' +
                ", WStype='" + WStype + '\'' +
                ", WSstatus='" + WSstatus + '\'' +
                '}';
    }
}
