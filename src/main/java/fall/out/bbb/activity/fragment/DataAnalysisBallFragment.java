/*
 * Shows a trend table and a count strip for one of four number kinds chosen by the "type"
 * argument: 0 uses the lucky-number list, and 1 to 3 use the first, second or third ball list.
 * onViewCreated reads the type and a serialized ABTrendDomai from the arguments. setupTypeView
 * then starts a worker HandlerThread, fills the labels and adapter counts, and posts the matching
 * runnable. That runnable builds the rows as string lists off the main thread and hands them to
 * showTable, which posts back through mainHandler to create or refresh the LockTableView. setData
 * later replaces the data and repeats the same build-and-show path.
 */
package fall.out.bbb.activity.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.app.adapter.GameTypeSumAdapter;
import fall.out.app.base.BaseFragment;
import fall.out.bbb.entity.ab.ABTrendDomai;
import fall.out.bbb.third.LockTableView.locktableview.LockTableView;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.NumberUtils;
import fall.out.app.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DataAnalysisBallFragment extends BaseFragment {


    @Bind(R.id.rv_type_sum)
    RecyclerView rv_type_sum;

    @Bind(R.id.v_shadow_right)
    View v_shadow_right;
    @Bind(R.id.v_shadow_left)
    View v_shadow_left;

    @Bind(R.id.ll_data_xls)
    LinearLayout ll_data_xls;
    @Bind(R.id.tv_type_text)
    TextView tv_type_text;
    @Bind(R.id.tv_data_size_time)
    TextView tv_data_size_time;

    @Bind(R.id.tv_game_type_sum)
    TextView tv_game_type_sum;
    /**
     * Shows the per-number counts in the horizontal rv_type_sum. It is created in setupTypeView
     * and receives new counts from setData.
     */
    GameTypeSumAdapter adapter;

    /**
     * Null until the first table is shown. While dataLoading is true, each show replaces it with a
     * newly built table.
     */
    private LockTableView lockTableView;
    // 0:特码 1:第一球 2:第二球 3:第三球
    private int type;
    /**
     * Source of every row and count. The table builders read it on the worker thread, and setData
     * replaces it on the main thread.
     */
    private ABTrendDomai trendData;
    // true until setData is called: the table is built anew instead of updated
    private boolean dataLoading;
    /**
     * Bound to the looper of the thread that constructs the fragment. showTable posts through it
     * so the table views are built there rather than on the worker thread.
     */
    private Handler mainHandler = new Handler();
    /**
     * Worker thread for table building and its handler. Both are created in setupTypeView, and the
     * thread is quit in onDestroy.
     */
    private HandlerThread handlerThread;
    private Handler workHandler;

    /**
     * Each of the four runnables builds the rows for one type and passes them to showTable. They
     * run on the worker looper, so building never blocks the main thread.
     */
    private Runnable luckyNumRunnable = new Runnable() {
        @Override
        public void run() {
            ArrayList<ArrayList<String>> tableContentList = buildLuckyTable();
            showTable(tableContentList);
        }
    };

    private Runnable oneNumRunnable = new Runnable() {
        @Override
        public void run() {
            ArrayList<ArrayList<String>> tableContentList = buildTeamTable(1);
            showTable(tableContentList);
        }
    };

    private Runnable twoNumRunnable = new Runnable() {
        @Override
        public void run() {
            ArrayList<ArrayList<String>> tableContentList = buildTeamTable(2);
            showTable(tableContentList);
        }
    };

    private Runnable threeNumRunnable = new Runnable() {
        @Override
        public void run() {
            ArrayList<ArrayList<String>> tableContentList = buildTeamTable(3);
            showTable(tableContentList);
        }
    };

    /**
     * Builds the lucky-number table: a header of period, value, six marker columns and one column
     * per value 0 to 27, then one row per message. Each row matches the header's 36 cells: the
     * loop runs index 0 to 34, which with the period cell gives 36, and index 7 to 34 maps to
     * values 0 to 27. With a null trendData or an ABcode other than "10000", only the header is
     * returned.
     */
    private ArrayList<ArrayList<String>> buildLuckyTable() {
        ArrayList<ArrayList<String>> tableContentList = new ArrayList<>();
        ArrayList<String> tableTitleRowList = new ArrayList<>();
        tableTitleRowList.add("期数");
        tableTitleRowList.add("值");
        tableTitleRowList.add("小");
        tableTitleRowList.add("大");
        tableTitleRowList.add("单");
        tableTitleRowList.add("双");
        tableTitleRowList.add("极小");
        tableTitleRowList.add("极大");
        for (int i = 0; i <= 27; i++) {
            tableTitleRowList.add("" + i);
        }
        tableContentList.add(tableTitleRowList);

        if (trendData != null && trendData.ABcode.equals("10000")) {
            // Walks from the last element to the first, so the last message becomes the first data
            // row.
            for (int i = trendData.getGameTeamTypeMessages().size() - 1; i >= 0; i--) {
                ArrayList<String> tableContentRowList = new ArrayList<>();
                ABTrendDomai.GameTeamMessage trendMessage = (ABTrendDomai.GameTeamMessage) trendData.getGameTeamTypeMessages().get(i);
                tableContentRowList.add(StringUtil.lastChars(((ABTrendDomai.GameTeamMessage) trendData.getGameTeamTypeMessages().get(i)).getTeam_team(), 7));//期数

                // 根据标题查找定位
                for (int index = 0; index < tableTitleRowList.size() - 1; index++) {
                    // For value 13 the row gets 小 (below 14) and 单 (odd), blanks for 大, 双, 极小 and
                    // 极大, and "13" in the column at index 20 (13 + 7).
                    if (index == 0) {
                        tableContentRowList.add(trendMessage.getTeamNumber());//值
                    } else if (index == 1) {//处理小
                        if (NumberUtils.parseIntSafe(trendMessage.getTeamNumber()) < 14) {
                            tableContentRowList.add("小");
                        } else {
                            tableContentRowList.add("");
                        }
                    } else if (index == 2) {//处理大
                        if (NumberUtils.parseIntSafe(trendMessage.getTeamNumber()) > 13) {
                            tableContentRowList.add("大");
                        } else {
                            tableContentRowList.add("");
                        }
                    } else if (index == 3) {//处理单
                        if ((NumberUtils.parseIntSafe(trendMessage.getTeamNumber()) % 2) != 0) {
                            tableContentRowList.add("单");
                        } else {
                            tableContentRowList.add("");
                        }
                    } else if (index == 4) {//处理双
                        if ((NumberUtils.parseIntSafe(trendMessage.getTeamNumber()) % 2) == 0) {
                            tableContentRowList.add("双");
                        } else {
                            tableContentRowList.add("");
                        }
                    } else if (index == 5) {//处理极小
                        // Values up to 5 are marked 极小 and values from 22 are marked 极大, so 6 to
                        // 21 leave both cells blank.
                        if (NumberUtils.parseIntSafe(trendMessage.getTeamNumber()) <= 5) {
                            tableContentRowList.add("极小");
                        } else {
                            tableContentRowList.add("");
                        }
                    } else if (index == 6) {
                        if (NumberUtils.parseIntSafe(trendMessage.getTeamNumber()) >= 22) {
                            tableContentRowList.add("极大");
                        } else {
                            tableContentRowList.add("");
                        }
                    } else {
                        // The value is written only into the column whose offset from index 7
                        // equals it, so exactly one of the 28 number columns is filled when the
                        // value is 0 to 27.
                        if ((index - 7) == NumberUtils.parseIntSafe(trendMessage.getTeamNumber())) {
                            tableContentRowList.add(trendMessage.getTeamNumber());
                        } else {
                            tableContentRowList.add("");
                        }
                    }
                }
                // A row is added only while the list holds 50 or fewer entries, so the result is
                // the header plus at most 50 rows. Later messages are still computed but dropped.
                if (tableContentList.size() <= 50) {
                    tableContentList.add(tableContentRowList);
                }
            }
        }
        return tableContentList;
    }

    /**
     * Builds one ball's table with a 19-cell header: period, value, small, big, odd, even, 龙, 虎, 和
     * and columns 0 to 9. Index 0 to 17 plus the period cell fill a row to the same width, and
     * index 8 to 17 map to values 0 to 9. The parameter shadows the field: 1 and 2 pick the first
     * and second ball lists, and any other value picks the third.
     */
    private ArrayList<ArrayList<String>> buildTeamTable(int type) {
        ArrayList<ArrayList<String>> tableBodyList = new ArrayList<>();
        // 根据数据封装表格
        ArrayList<String> tableTitleRowList = new ArrayList<>();
        tableTitleRowList.add("期数");
        tableTitleRowList.add("值");
        tableTitleRowList.add("小");
        tableTitleRowList.add("大");
        tableTitleRowList.add("单");
        tableTitleRowList.add("双");
        tableTitleRowList.add("龙");
        tableTitleRowList.add("虎");
        tableTitleRowList.add("和");
        for (int i = 0; i <= 9; i++) {
            tableTitleRowList.add("" + i);
        }

        tableBodyList.add(tableTitleRowList);

        if (trendData != null && trendData.ABcode.equals("10000")) {
            ArrayList<ABTrendDomai.GameTeamMessage> teamType;
            if (type == 1) {
                teamType = trendData.getGameTeamOneMessages();
            } else if (type == 2) {
                teamType = trendData.getGameTeamTwoMessages();
            } else {
                teamType = trendData.getGameTeamThreeMessages();
            }
            ArrayList<ABTrendDomai.GameTeamMessage> teamOne = trendData.getGameTeamOneMessages();
            ArrayList<ABTrendDomai.GameTeamMessage> teamThree = trendData.getGameTeamThreeMessages();
            // Rows are built only when the chosen, first and third ball lists have equal length,
            // because each row reads all three at the same index. Otherwise only the header is
            // returned.
            if (teamType.size() == teamOne.size() && teamType.size() == teamThree.size()) {
                for (int i = teamType.size() - 1; i >= 0; i--) {
                    ArrayList<String> rowList = new ArrayList<>();
                    ABTrendDomai.GameTeamMessage trendMessage = teamType.get(i);
                    ABTrendDomai.GameTeamMessage teamOneMessage = teamOne.get(i);
                    ABTrendDomai.GameTeamMessage teamThreeMessage = teamThree.get(i);
                    // The period label comes from the lucky-number message list at the same index,
                    // not from the chosen ball list.
                    rowList.add(StringUtil.lastChars(((ABTrendDomai.GameTeamMessage) trendData.getGameTeamTypeMessages().get(i)).getTeam_team(), 7));//期数
                    for (int index = 0; index < tableTitleRowList.size() - 1; index++) {
                        if (index == 0) {
                            rowList.add(trendMessage.getTeamNumber());
                        } else if (index == 1) {
                            // Small means below 5 and big means above 4, so 4 gives 小 and 5 gives
                            // 大, and every value lands in exactly one of the two.
                            if (NumberUtils.parseIntSafe(trendMessage.getTeamNumber()) < 5) {
                                rowList.add("小");
                            } else {
                                rowList.add("");
                            }
                        } else if (index == 2) {//处理大
                            if (NumberUtils.parseIntSafe(trendMessage.getTeamNumber()) > 4) {
                                rowList.add("大");
                            } else {
                                rowList.add("");
                            }
                        } else if (index == 3) {//处理单
                            if ((NumberUtils.parseIntSafe(trendMessage.getTeamNumber()) % 2) != 0) {
                                rowList.add("单");
                            } else {
                                rowList.add("");
                            }
                        } else if (index == 4) {//处理双
                            if ((NumberUtils.parseIntSafe(trendMessage.getTeamNumber()) % 2) == 0) {
                                rowList.add("双");
                            } else {
                                rowList.add("");
                            }
                        } else if (index == 5) {//处理龙
                            // 龙, 虎 and 和 compare the first ball with the third ball whatever type
                            // is chosen. First 7 with third 3 shows 龙, 3 with 7 shows 虎, and equal
                            // values show 和.
                            if (NumberUtils.parseIntSafe(teamOneMessage.getTeamNumber()) > NumberUtils.parseIntSafe(teamThreeMessage.getTeamNumber())) {
                                rowList.add("龙");
                            } else {
                                rowList.add("");
                            }
                        } else if (index == 6) {//处理虎
                            if (NumberUtils.parseIntSafe(teamOneMessage.getTeamNumber()) < NumberUtils.parseIntSafe(teamThreeMessage.getTeamNumber())) {
                                rowList.add("虎");
                            } else {
                                rowList.add("");
                            }
                        } else if (index == 7) {
                            if (NumberUtils.parseIntSafe(teamOneMessage.getTeamNumber()) == NumberUtils.parseIntSafe(teamThreeMessage.getTeamNumber())) {
                                rowList.add("和");
                            } else {
                                rowList.add("");
                            }
                        } else {
                            // Value columns start at index 8, so value 6 lands at index 14.
                            if ((index - 8) == NumberUtils.parseIntSafe(trendMessage.getTeamNumber())) {
                                rowList.add(trendMessage.getTeamNumber());
                            } else {
                                rowList.add("");
                            }
                        }
                    }
                    // Same cap as the lucky table: the header plus at most 50 rows.
                    if (tableBodyList.size() <= 50) {
                        tableBodyList.add(rowList);
                    }
                }
            }
        }
        return tableBodyList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View mView = inflater.inflate(R.layout.fragment_data_analysis_ball, container, false);
        // Fills the @Bind fields from the inflated view. setupTypeView uses them, so this must
        // happen before onViewCreated.
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onDestroy() {
        // Quits the worker looper and removes any queued build runnables. The null checks cover a
        // fragment whose view was never set up.
        super.onDestroy();
        if (handlerThread != null)
            handlerThread.quit();
        if (workHandler != null) {
            workHandler.removeCallbacks(luckyNumRunnable);
            workHandler.removeCallbacks(oneNumRunnable);
            workHandler.removeCallbacks(twoNumRunnable);
            workHandler.removeCallbacks(threeNumRunnable);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Expects arguments holding an int "type" and a serializable ABTrendDomai under
        // "mDataList". setupTypeView reads trendData without a null check.
        type = getArguments().getInt("type");
        trendData = (ABTrendDomai) getArguments().getSerializable("mDataList");
        setupTypeView();
    }

    private void setupTypeView() {
        // Setting dataLoading to true makes every table shown before setData build a fresh
        // LockTableView.
        dataLoading = true;
        handlerThread = new HandlerThread("getTypeData");
        handlerThread.start();
        // The worker Handler is bound to the new thread's looper, so start() must run before
        // getLooper.
        workHandler = new Handler(handlerThread.getLooper());
        rv_type_sum.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new GameTypeSumAdapter(getActivity(), new ArrayList<>());
        rv_type_sum.setAdapter(adapter);
        // Stores the two shadow views on the RecyclerView under the ll_daxiao and ll_danshuang
        // keys, for code that reads these tags.
        rv_type_sum.setTag(R.id.ll_daxiao, v_shadow_right);
        rv_type_sum.setTag(R.id.ll_danshuang, v_shadow_left);
        rv_type_sum.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // The shown count is the lucky-number list size, capped at 50 in updateSizeText to match
        // the tables' row cap.
        updateSizeText(trendData.getGameTeamTypeMessages().size());
        // A type outside 0 to 3 sets no labels or counts and posts nothing, so no table is built.
        if (type == 0) {
            tv_type_text.setText("特码统计");
            tv_game_type_sum.setText("特码");
            adapter.setCounts(trendData.getLuckyNumCounts());
            workHandler.post(luckyNumRunnable);
        } else if (1 == type) {
            tv_type_text.setText("第一球统计");
            tv_game_type_sum.setText("第一球");
            adapter.setCounts(trendData.getOneNumCounts());
            workHandler.post(oneNumRunnable);
        } else if (2 == type) {
            tv_type_text.setText("第二球统计");
            tv_game_type_sum.setText("第二球");
            adapter.setCounts(trendData.getTwoNumCounts());
            workHandler.post(twoNumRunnable);
        } else if (3 == type) {
            tv_type_text.setText("第三球统计");
            tv_game_type_sum.setText("第三球");
            adapter.setCounts(trendData.getThreeNumCounts());
            workHandler.post(threeNumRunnable);
        }
    }

    private void setupLockTable(ArrayList<ArrayList<String>> tableContentList) {
        // Builds a new table into ll_data_xls from the rows. The first row and column stay locked,
        // so the header and period labels remain visible while scrolling. Rows are fixed at height
        // 16, columns range from 20 to 55, and empty cells show an empty string.
        lockTableView = new LockTableView(activity, ll_data_xls, tableContentList);
        lockTableView
                .setLockFristColumn(true)
                .setLockFristRow(true)
                .setMaxColumnWidth(55)
                .setMinColumnWidth(20)
                .setMinRowHeight(16)
                .setMaxRowHeight(16)
                .setTextViewSize(14)
                .setNeedFixWidth(false)
                .setFristRowBackGroudColor(R.color.Cf5f5f9)
                .setTableHeadTextColor(R.color.btn_default_n)
                .setTableContentTextColor(R.color.text_color)
                .setNullableString("")
                .setTableViewListener(new LockTableView.OnTableViewListener() {
                    @Override
                    public void onTableViewScrollChange(int row, int column) {

                    }
                })
                .setTableViewRangeListener(new LockTableView.OnTableViewRangeListener() {
                    @Override
                    public void onRight(HorizontalScrollView view) {

                    }

                    @Override
                    public void onLeft(HorizontalScrollView view) {

                    }
                })
                .setOnItemSeletor(R.color.view_click_p)
                .show();
    }

    /**
     * Writes "显示期数：", then the count capped at 50, three spaces, and today's date as yyyy/MM/dd
     * passed through formatDate, so a day written 05 shows as 5.
     */
    private void updateSizeText(int sizeInt) {
        if (sizeInt > 50)
            sizeInt = 50;
        String sizeText = sizeInt + "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        str = "   " + formatDate(str);
        SpannableStringBuilder span = new SpannableStringBuilder("显示期数：" + sizeText + str);
        tv_data_size_time.setText(span);
    }

    private void showTable(final ArrayList<ArrayList<String>> tableBodyList) {
        // Posts only when the list and its first row are non-empty. Both builders always add a
        // non-empty header, so this holds for every list they return.
        if (!EmptyChecks.isEmptyList(tableBodyList) && !EmptyChecks.isEmptyList(tableBodyList.get(0))) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (dataLoading) {
                        setupLockTable(tableBodyList);
                        return;
                    }
                    // In update mode, setTableDatas reuses the existing view. The null check
                    // covers an update that arrives before any table was shown.
                    if (lockTableView == null) {
                        setupLockTable(tableBodyList);
                    }
                    lockTableView.setTableDatas(tableBodyList);
                }
            });
        }
    }

    /**
     * Splits on "/" and removes one leading zero from the third part when it has at least two
     * characters, so "a/b/05" becomes "a/b/5". Input without "/" or with fewer than three parts
     * gives "", parts past the third are dropped, and any exception returns the input unchanged.
     */
    public String formatDate(String strDate) {
        try {
            String[] Strings;
            if (TextUtils.isEmpty(strDate) || !strDate.contains("/")) {
                return "";
            }
            Strings = strDate.split("/");
            if (Strings.length < 3) {
                return "";
            }
            if (Strings[2].length() >= 2) {
                if (Strings[2].substring(0, 1).equals("0")) {
                    Strings[2] = Strings[2].substring(1);
                }
            }
            return Strings[0] + "/" + Strings[1] + "/" + Strings[2];
        } catch (Exception ex) {
            return strDate;
        }
    }

    /**
     * Replaces the data, switches the table to update mode and reposts the build for the current
     * type. It relies on the adapter and workHandler created in setupTypeView, so it must be
     * called after the view is set up.
     */
    public void setData(ABTrendDomai trendMessage) {
        trendData = trendMessage;
        dataLoading = false;
        updateSizeText(trendMessage.getGameTeamTypeMessages().size());
        if (type == 0) {
            adapter.setCounts(trendData.getLuckyNumCounts());
            workHandler.post(luckyNumRunnable);
        } else if (1 == type) {
            adapter.setCounts(trendData.getOneNumCounts());
            workHandler.post(oneNumRunnable);
        } else if (2 == type) {
            adapter.setCounts(trendData.getTwoNumCounts());
            workHandler.post(twoNumRunnable);
        } else if (3 == type) {
            adapter.setCounts(trendData.getThreeNumCounts());
            workHandler.post(threeNumRunnable);
        }
    }
}
