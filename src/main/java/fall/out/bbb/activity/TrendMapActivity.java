/*
 * Shows a trend chart of results for one game type, with four tabs that each chart a different
 * position of every item's luck list. onCreate binds the views, wires the tabs and starts
 * TrendBeanTask. Its callback caches the ABTrendBean, then either shows the empty view or calls
 * showTrendData for the current tabIndex. buildTrendRows turns the items into a grid of MapItem
 * cells, counts miss streaks in formatRowNumbers, sorts the rows by teamNum and prepends a header
 * row.
 */
package fall.out.bbb.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.task.TrendBeanTask;
import fall.out.app.base.BaseActivity;
import fall.out.bbb.entity.MapItem;
import fall.out.bbb.entity.ab.ABTrendBean;
import fall.out.app.util.NumberUtils;
import fall.out.app.util.DensityUtil2;
import fall.out.bbb.widget.LeftTrendView;
import fall.out.bbb.widget.RightTrendView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class TrendMapActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Orders rows by the teamNum of their first cell, largest first; buildTrendRows gives every
     * cell of a row the same teamNum. Returning 1 when num1 is smaller makes the order descending,
     * e.g. rows with 5, 9, 7 sort to 9, 7, 5.
     */
    public class TeamNumComparator implements Comparator<List<MapItem>> {
        @Override
        public int compare(List<MapItem> newsInfo1, List<MapItem> newsInfo2) {
            long num1 = NumberUtils.parseLongSafe(newsInfo1.get(0).teamNum);
            long num2 =  NumberUtils.parseLongSafe(newsInfo2.get(0).teamNum);
            if (num1 < num2) {
                return 1;
            } else if (num1 == num2) {
                return 0;
            } else {
                return -1;
            }
        }
    }

    @Bind(R.id.leftTrendView)
    LeftTrendView leftTrendView;

    @Bind(R.id.rightTrendView)
    RightTrendView rightTrendView;

    @Bind(R.id.rl_tab_tema)
    RelativeLayout rl_tab_tema;
    @Bind(R.id.rl_tab_one)
    RelativeLayout rl_tab_one;
    @Bind(R.id.rl_tab_two)
    RelativeLayout rl_tab_two;
    @Bind(R.id.rl_tab_three)
    RelativeLayout rl_tab_three;

    @Bind(R.id.tv_tema)
    TextView tv_tema;
    @Bind(R.id.iv_tab_tema)
    ImageView iv_tab_tema;

    @Bind(R.id.tv_one)
    TextView tv_one;
    @Bind(R.id.iv_tab_one)
    ImageView iv_tab_one;

    @Bind(R.id.tv_two)
    TextView tv_two;
    @Bind(R.id.iv_tab_two)
    ImageView iv_tab_two;

    @Bind(R.id.tv_three)
    TextView tv_three;
    @Bind(R.id.iv_tab_three)
    ImageView iv_tab_three;

    /**
     * Only one of these is visible at a time: the content when the bean has items, the empty view
     * otherwise or on failure.
     */
    @Bind(R.id.rl_empty)
    RelativeLayout rl_empty;
    @Bind(R.id.sv_content)
    ScrollView sv_content;

    /**
     * Selected tab, 0 to 3. Tab 0 charts luckList position 3 over 28 columns; tabs 1 to 3 chart
     * positions 0 to 2 over 10 columns. A reload keeps the chosen tab.
     */
    private int tabIndex = 0;
    private String title;
    private String gameType;

    /**
     * Last result from TrendBeanTask, kept so tab switches can redraw without reloading. A null
     * result overwrites it; a failure leaves it unchanged.
     */
    ABTrendBean trendBean;

    /**
     * Grid last built by buildTrendRows: row 0 is the header and each later row is one item. It is
     * null when the item list was empty.
     */
    List<List<MapItem>> trendRows;

    /**
     * Rereads game_type from the intent on every call and runs a new task. The listener draws with
     * the tabIndex current when the result arrives, not when it was requested.
     */
    private void loadTrendData() {
        this.gameType = getIntent().getStringExtra("game_type");
        new TrendBeanTask(this,this.gameType, new TrendBeanTask.TrendBeanListener() {
            @Override public void onTrendLoaded(ABTrendBean trendBean) {
                // Stored before the null check, so the cache reflects the latest response even
                // when it is null.
                TrendMapActivity.this.trendBean = trendBean;
                if(null != trendBean){
                    List<ABTrendBean.TrendItem> trendItemList = trendBean.trendItemList;
                    if(null!=trendItemList&&trendItemList.size()>0){
                        sv_content.setVisibility(View.VISIBLE);
                        rl_empty.setVisibility(View.GONE);
                        showTrendData(trendBean,tabIndex);
                        return;
                    }
                }
                sv_content.setVisibility(View.GONE);
                rl_empty.setVisibility(View.VISIBLE);
            }

            @Override public void onTrendFailed() {
                sv_content.setVisibility(View.GONE);
                rl_empty.setVisibility(View.VISIBLE);
            }
        }).execute(new Void[0]);

    }

    /**
     * Uses the bound tab layouts, so it must run after ButterKnife.bind. A missing or empty
     * activity_title extra falls back to a fixed title.
     */
    private void setupViews() {
        this.title = getIntent().getStringExtra("activity_title");
        showTitle(TextUtils.isEmpty(this.title) ? "走势图表" : this.title);
        rl_tab_tema.setOnClickListener(this);
        rl_tab_one.setOnClickListener(this);
        rl_tab_two.setOnClickListener(this);
        rl_tab_three.setOnClickListener(this);

    }


    /**
     * Maps the tab to a luckList position and a column count, rebuilds trendRows, then sizes both
     * chart views before handing them the rows. An index outside 0 to 3 leaves trendRows
     * unchanged.
     */
    private void showTrendData(ABTrendBean trendBean, int tabIndex) {
        switch (tabIndex) {
            case 0:
                this.trendRows = buildTrendRows(trendBean.trendItemList, 3, 28);
                break;
            case 1:
                this.trendRows = buildTrendRows(trendBean.trendItemList, 0, 10);
                break;
            case 2:
                this.trendRows = buildTrendRows(trendBean.trendItemList, 1, 10);
                break;
            case 3:
                this.trendRows = buildTrendRows(trendBean.trendItemList, 2, 10);
                break;
        }
        // The chart is drawn only when trendRows holds the header plus at least one item row; a
        // null result from buildTrendRows skips drawing.
        if((null!=this.trendRows && this.trendRows==null) || (null!=this.trendRows && this.trendRows.size()>1)){
            ViewGroup.LayoutParams params1 = this.leftTrendView.getLayoutParams();
            params1.width = DensityUtil2.dpToPx(this,90);
            // Height is 30dp per row; for example, a header plus 10 items gives 11 × 30 = 330dp.
            // Both views get the same height, so their rows line up.
            params1.height = DensityUtil2.dpToPx(this,30) * (this.trendRows.size());
            this.leftTrendView.setLayoutParams(params1);
            this.leftTrendView.setData(this.trendRows);

            ViewGroup.LayoutParams params2 = this.rightTrendView.getLayoutParams();
            // Width follows the first row's cell count: 28 columns give 28 × 30.2 = 845.6dp, and
            // 10 columns give 302dp.
            params2.width = DensityUtil2.dpToPx(this, this.trendRows.get(0).size() * 30.2f);
            params2.height = DensityUtil2.dpToPx(this,30) * (this.trendRows.size());
            this.rightTrendView.setLayoutParams(params2);
            this.rightTrendView.setData(this.trendRows);
        }
    }

    // A gap cell counts the draws since the column was last hit; a hit cell shows its own number.
    private void formatRowNumbers(List<List<MapItem>> list, boolean needPrefix) {
        // Runs in the rows' input order, before sorting, and reads the previous row's num after it
        // has already been rewritten, so gap counts chain. Example for one column hit with 7 in
        // row 0, missed in rows 1 to 3, then hit with 7 in row 4: the nums become 07, 1, 2, 3, 07
        // when padding is on.
        for (int row = 0; row < list.size(); row++) {
            List<MapItem> columnList = list.get(row);
            for (int col = 0; col < columnList.size(); col++) {
                if (row > 0) {
                    if (!list.get(row - 1).get(col).gap) {
                        if (list.get(row).get(col).gap) {
                            list.get(row).get(col).num = "1";
                        } else {
                            list.get(row).get(col).num = needPrefix ? padNumber(list.get(row).get(col).num) : list.get(row).get(col).num;
                        }
                    } else {
                        if (list.get(row).get(col).gap) {
                            list.get(row).get(col).num = "" + (NumberUtils.parseIntSafe(list.get(row - 1).get(col).num) + 1);
                        } else {
                            list.get(row).get(col).num = needPrefix ? padNumber(list.get(row).get(col).num) : list.get(row).get(col).num;
                        }
                    }
                } else if (!list.get(row).get(col).gap) {
                    list.get(row).get(col).num = needPrefix ? padNumber(list.get(row).get(col).num) : list.get(row).get(col).num;
                }
            }
        }
    }

    /**
     * Prepends column labels 00 to 27 when needIndex is set, otherwise 00 to 09, as gap cells with
     * teamNum -1. It must run after sorting, or the descending comparator would move the header to
     * the end.
     */
    public void addHeaderRow(List<List<MapItem>> trendRows, boolean needIndex) {
        List<MapItem> temp = new ArrayList();
        int i;
        if (needIndex) {
            for (i = 0; i < 28; i++) {
                MapItem mapItem = new MapItem();
                mapItem.teamNum = "-1";
                mapItem.num = padNumber("" + i);
                mapItem.gap = true;
                temp.add(mapItem);
            }
        } else {
            for (i = 0; i < 10; i++) {
                MapItem mapItem = new MapItem();
                mapItem.teamNum = "-1";
                mapItem.num = padNumber("" + i);
                mapItem.gap = true;
                temp.add(mapItem);
            }
        }
        trendRows.add(0, temp);
    }

    /**
     * Returns null for a null or empty list. Otherwise each item becomes a row of numSize cells:
     * the cell whose column equals the chosen luck value is the hit, and the rest are gaps. A type
     * past the end of luckList reads the last entry, e.g. type 3 on a three-entry list reads index
     * 2. A luck value outside 0 to numSize - 1 leaves the row with no hit.
     */
    public List<List<MapItem>> buildTrendRows(List<ABTrendBean.TrendItem> trendItems, int type, int numSize) {
        if(null==trendItems||trendItems.size()==0) return null;

        int row = 0;
        List<List<MapItem>> list = new ArrayList();

        int fitType;
        for (Iterator it = trendItems.iterator(); it.hasNext(); row++) {
            fitType = type;
            ABTrendBean.TrendItem item = (ABTrendBean.TrendItem) it.next();
            if (fitType >= item.luckList.size()){
                fitType = item.luckList.size() - 1;
            }
            int num = NumberUtils.parseIntSafe(item.luckList.get(fitType));
            List<MapItem> rowList = new ArrayList();
            int gapRow = row + 1;
            for (int col = 0; col < numSize; col++) {
                MapItem mapItem = new MapItem();
                if (col == num) {
                    mapItem.gap = false;
                    mapItem.num = "" + col;
                } else {
                    mapItem.gap = true;
                    mapItem.num = "" + gapRow;
                }
                mapItem.teamNum = item.teamNum;
                rowList.add(mapItem);
            }
            list.add(rowList);
        }

        // Only the 28-column grid pads hit numbers, because needPrefix comes from numSize == 28;
        // header labels are padded either way.
        formatRowNumbers(list, numSize == 28);
        // Sorting comes after formatRowNumbers, so gap counts follow the input order, not the
        // displayed order.
        Collections.sort(list, new TeamNumComparator());
        addHeaderRow(list, numSize == 28);

        return list;
    }

    /**
     * Adds a leading zero to any value that parses below 10, e.g. 5 becomes 05 while 12 stays 12.
     */
    public String padNumber(String value) {
        return NumberUtils.parseIntSafe(value) < 10 ? "0" + value : value;
    }

    /**
     * Each tab branch colours its own label with btn_default_n and shows its indicator, then
     * resets the other three. It stores tabIndex before drawing, since both showTrendData and the
     * load callback read it. Cached items are redrawn directly; otherwise a new load starts.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_tab_one:
                this.tv_tema.setTextColor(getResources().getColor(R.color.C252525));
                this.iv_tab_tema.setVisibility(View.INVISIBLE);
                this.tv_one.setTextColor(getResources().getColor(R.color.btn_default_n));
                this.iv_tab_one.setVisibility(View.VISIBLE);
                this.tv_two.setTextColor(getResources().getColor(R.color.C252525));
                this.iv_tab_two.setVisibility(View.INVISIBLE);
                this.tv_three.setTextColor(getResources().getColor(R.color.C252525));
                this.iv_tab_three.setVisibility(View.INVISIBLE);
                this.tabIndex = 1;
                if(null!=this.trendBean){
                    List<ABTrendBean.TrendItem> trendItemList = this.trendBean.trendItemList;
                    if(null!=trendItemList&&trendItemList.size()>0){
                        showTrendData(this.trendBean,this.tabIndex);
                        return;
                    }
                }
                loadTrendData();
                break;
            case R.id.rl_tab_tema:
                this.tv_tema.setTextColor(getResources().getColor(R.color.btn_default_n));
                this.iv_tab_tema.setVisibility(View.VISIBLE);
                this.tv_one.setTextColor(getResources().getColor(R.color.C252525));
                this.iv_tab_one.setVisibility(View.INVISIBLE);
                this.tv_two.setTextColor(getResources().getColor(R.color.C252525));
                this.iv_tab_two.setVisibility(View.INVISIBLE);
                this.tv_three.setTextColor(getResources().getColor(R.color.C252525));
                this.iv_tab_three.setVisibility(View.INVISIBLE);
                this.tabIndex = 0;
                if(null!=this.trendBean){
                    List<ABTrendBean.TrendItem> trendItemList = this.trendBean.trendItemList;
                    if(null!=trendItemList&&trendItemList.size()>0){
                        showTrendData(this.trendBean,this.tabIndex);
                        return;
                    }
                }
                loadTrendData();
                break;
            case R.id.rl_tab_three:
                this.tv_tema.setTextColor(getResources().getColor(R.color.C252525));
                this.iv_tab_tema.setVisibility(View.INVISIBLE);
                this.tv_one.setTextColor(getResources().getColor(R.color.C252525));
                this.iv_tab_one.setVisibility(View.INVISIBLE);
                this.tv_two.setTextColor(getResources().getColor(R.color.C252525));
                this.iv_tab_two.setVisibility(View.INVISIBLE);
                this.tv_three.setTextColor(getResources().getColor(R.color.btn_default_n));
                this.iv_tab_three.setVisibility(View.VISIBLE);
                this.tabIndex = 3;
                if(null!=this.trendBean){
                    List<ABTrendBean.TrendItem> trendItemList = this.trendBean.trendItemList;
                    if(null!=trendItemList&&trendItemList.size()>0){
                        showTrendData(this.trendBean,this.tabIndex);
                        return;
                    }
                }
                loadTrendData();
                break;
            case R.id.rl_tab_two:
                this.tv_tema.setTextColor(getResources().getColor(R.color.C252525));
                this.iv_tab_tema.setVisibility(View.INVISIBLE);
                this.tv_one.setTextColor(getResources().getColor(R.color.C252525));
                this.iv_tab_one.setVisibility(View.INVISIBLE);
                this.tv_two.setTextColor(getResources().getColor(R.color.btn_default_n));
                this.iv_tab_two.setVisibility(View.VISIBLE);
                this.tv_three.setTextColor(getResources().getColor(R.color.C252525));
                this.iv_tab_three.setVisibility(View.INVISIBLE);
                this.tabIndex = 2;
                if(null!=this.trendBean){
                    List<ABTrendBean.TrendItem> trendItemList = this.trendBean.trendItemList;
                    if(null!=trendItemList&&trendItemList.size()>0){
                        showTrendData(this.trendBean,this.tabIndex);
                        return;
                    }
                }
                loadTrendData();
                break;
            default:
                break;
        }
    }

    /**
     * setContentView comes first so the layout exists when ButterKnife.bind looks views up.
     * setupViews and the load callbacks use the bound fields, so binding must come before both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_trendmap);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setupViews();
        loadTrendData();
    }
}
