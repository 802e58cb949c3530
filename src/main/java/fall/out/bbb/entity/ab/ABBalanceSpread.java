/*
 * Paged list response: pagation gives the page counts and sizes, and data holds rows with two
 * money amounts, a state and a date. All paging values here are strings, unlike the int paging in
 * ABBalanceSys800.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

import java.util.ArrayList;

public class ABBalanceSpread extends ResultData {
    private static final long serialVersionUID = -2935704919047281768L;
    public Pagation pagation;
    public ArrayList<Data> data;

    public class Data{
        public String lossMoneyBonus;//洗码
        public String lossMoney;//返点
        public String state;
        public String mtime;//日期
    }

    public class Pagation{
        public String allPage;//全部页数
        public String pageSize;//每页大小
        public String page;//开始页数
        public String totalNumber;//总数
    }
}
