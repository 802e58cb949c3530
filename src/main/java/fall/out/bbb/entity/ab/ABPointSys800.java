/*
 * Paged points record list with the same layout as ABBalanceSys800: int paging values plus rows of
 * string fields.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

import java.util.ArrayList;

public class ABPointSys800 extends ResultData {
    private static final long serialVersionUID = 106682534491145447L;
    public Pagation                pagation;
    public ArrayList<ABPointSys800.Data> data;

    public class Pagation{
        /**
         * These ints default to 0 when the reply omits them, unlike the string paging in
         * ABBalanceSpread.
         */
        public int allPage;//全部页数
        public int pageSize;//每页大小
        public int page;//开始页数
        public int totalNumber;//总数
    }

    public class Data{
        public String mgold;
        public String mtime;
        public String mtype;
        public String mnowmoney;
        public String mnote;
        public String billno;
    }
}
