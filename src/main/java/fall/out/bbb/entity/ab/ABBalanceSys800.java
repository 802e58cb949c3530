/*
 * Paged record list: pagation gives page values as ints, and data holds one row per record with
 * the string fields mgold through billno.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

import java.util.ArrayList;

/**
 * 获取额度记录
 */
public class ABBalanceSys800 extends ResultData {
    private static final long serialVersionUID = 7265250178294610518L;
    public Pagation                pagation;
    public ArrayList<ABBalanceSys800.Data> data;

    public class Pagation{
        /**
         * Because these are ints, they default to 0 when not filled, so an empty reply reads as
         * zero pages rather than null.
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
