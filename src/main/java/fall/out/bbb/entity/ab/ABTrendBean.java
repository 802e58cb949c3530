/*
 * Trend response holding one TrendItem and a list of them; each item pairs a teamNum with a list
 * of strings in luckList.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

import java.util.List;

public class ABTrendBean extends ResultData {
    private static final long serialVersionUID = -4534602915373089682L;
    public TrendItem trendItem;
    public List<TrendItem> trendItemList;


    public class TrendItem {
        public String teamNum;
        public List<String> luckList;
    }


}
