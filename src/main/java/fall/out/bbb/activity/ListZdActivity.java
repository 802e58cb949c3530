/*
 * Shows a summary table of bet records for a date range picked by radio button, optionally
 * filtered by a game type chosen in a dialog. onCreate binds the views, checks mMBtnYesterday,
 * sets the type label's text and tag to "全部", then calls queryRecords. queryRecords turns the
 * checked button's tag into start and end time strings, rejects bad ranges and starts one of two
 * background tasks. Each task's callback rebuilds the rows in itemsContainer and appends a totals
 * row. Only rows from the filtered task are clickable; they open ListZdDetailActivity for that
 * row's day and game type.
 */
package fall.out.bbb.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.task.BetRecordTask;
import fall.out.bbb.task.GameTypeDialogTask;
import fall.out.bbb.task.RecordHistoryTask;
import fall.out.app.base.BaseActivity;
import fall.out.app.dialog.DateFormatter;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABRecordGetrecordhistory;
import fall.out.bbb.entity.ab.ABRecordGetrecordtotal;
import fall.out.app.util.DecimalMath;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.NumberUtils;

/**
 * Implements View.OnClickListener so the history rows built in queryRecords can register this
 * activity as their click handler.
 */
public class ListZdActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.btn_week)
    RadioButton mBtn_week;
    @Bind(R.id.btn_yesterday)
    RadioButton mMBtnYesterday;
    @Bind(R.id.rg_root_date)
    RadioGroup mRgRootDate;
    @Bind(R.id.rl_type)
    RelativeLayout rl_type;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.iv_arrow)
    ImageView iv_arrow;
    @Bind(R.id.sv_content)
    ScrollView sv_content;

    /**
     * Both query callbacks show the three-column header and hide the five-column one.
     */
    private View headerThree;
    private View headerFive;
    private TextView emptyView;
    private LinearLayout itemsContainer;
    private LayoutInflater inflater;
    /**
     * Tag of the type label as read by the latest queryRecords; it is passed on as the "clas"
     * extra when a row opens the detail screen.
     */
    private String typeClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_list_cp);
        super.onCreate(savedInstanceState);
        // Binding comes after setContentView because the required lookups search the inflated
        // layout.
        ButterKnife.bind(this);
        showTitle(getResources().getString(R.string.bet_history));
        headerThree = findViewById(R.id.ll_header_three);
        headerFive = findViewById(R.id.ll_header_five);
        emptyView = findViewById(R.id.tv_null);
        itemsContainer = findViewById(R.id.ll_items);
        inflater = LayoutInflater.from(this);

        tv_type.setText("全部");
        // queryRecords compares the tag, not the displayed text, so a tag of "全部" selects the
        // unfiltered BetRecordTask.
        tv_type.setTag("全部");
        // A button has to be checked before the first query, since queryRecords reads the checked
        // id from mRgRootDate.
        checkYesterday();
        queryRecords();
    }

    private void checkYesterday() {
        mMBtnYesterday.setChecked(true);
    }


    /**
     * Builds the time range from the checked radio button's tag, validates it and runs the
     * matching task. Every date or type change in onClick calls this method again.
     */
    private void queryRecords() {
        // The checked radio button's tag selects the date range
        RadioButton radio = findViewById(mRgRootDate.getCheckedRadioButtonId());
        // If no button is checked or its tag is neither "1" nor "2", both strings stay empty and
        // are passed to parseMillis and to the task unchanged.
        String startTime = "", endTime = "";
        if (radio != null) {
            // Tag "1" covers today from 00:00:00 to 23:59:59. Tag "2" runs from the start of
            // DateFormatter.getLastWeek's day to the end of today.
            if ("1".equals(radio.getTag())) {
                String today = DateFormatter.getToday();
                startTime = today + " 00:00:00";
                endTime = today + " 23:59:59";
            } else if ("2".equals(radio.getTag())) {
                String lastWeek = DateFormatter.getLastWeek();
                startTime = lastWeek + " 00:00:00";
                endTime = DateFormatter.getToday() + " 23:59:59";
            }
        }
        long longstart = DateFormatter.parseMillis(startTime);
        long longend = DateFormatter.parseMillis(endTime);
        if (longstart > longend) {
            NoticeHelper.showToast(this, "开始时间不能大于结束时间");
            return;
        }
        // The span is converted from milliseconds to seconds and compared with the limit of
        // 8035200 seconds.
        long l = (longend - longstart) / 1000;
        if (l > 8035200) {
            NoticeHelper.showToast(this, "查询时间最大范围为三个月内");
            return;
        }
        // The field is refreshed here from the tag, so the dialog callback's new tag takes effect
        // on this call.
        typeClass = (String) tv_type.getTag();
        if ("全部".equals(typeClass)) {
            // Unfiltered branch: no type class is sent. Rows built here get no click listener or
            // tag.
            new BetRecordTask(ListZdActivity.this, startTime, endTime, new BetRecordTask.BetRecordListener() {

                @Override
                public void onResult(ABRecordGetrecordtotal content) {
                    headerThree.setVisibility(View.VISIBLE);
                    headerFive.setVisibility(View.GONE);
                    // On an empty result, rows from an earlier query are left in itemsContainer
                    // but are hidden together with sv_content.
                    if (EmptyChecks.isEmptyList(content.list)) {
                        NoticeHelper.showToast(getSelf(), "没有查到投注记录");
                        emptyView.setVisibility(View.VISIBLE);
                        sv_content.setVisibility(View.GONE);
                    } else {
                        // The container is cleared before rebuilding so that repeated queries do
                        // not stack rows.
                        itemsContainer.removeAllViews();
                        emptyView.setVisibility(View.GONE);
                        sv_content.setVisibility(View.VISIBLE);
                        int colorKey = getResources().getColor(R.color.C252525);
                        // The running totals are kept as strings starting at "0.00" and summed per
                        // row through DecimalMath.add2.
                        String totalText = "0.00", validamountText = "0.00";
                        for (int i = 0; i < content.list.size(); i++) {

                            ABRecordGetrecordtotal.yyyyMMdd date = content.list.get(i);

                            View rootView = inflater.inflate(R.layout.layout_item_col_three, itemsContainer, false);
                            rootView.findViewById(R.id.ll_col_three).setBackground(getResources().getDrawable(R.drawable.ripple_btn_white));
                            TextView col1 = rootView.findViewById(R.id.tv_col1);
                            // Only the first 13 characters of betTime are shown. A value of 12
                            // characters or an empty one is shown as it is.
                            if (!EmptyChecks.isEmptyString(date.betTime) && date.betTime.length() >= 13) {
                                col1.setText(date.betTime.substring(0, 13));
                            } else {
                                col1.setText(date.betTime);
                            }
                            col1.setTextColor(colorKey);
                            TextView col2 = rootView.findViewById(R.id.tv_col2);
                            // A negative winlose is colored C4ca953; zero or a positive value is
                            // colored Ce6250a. The totals row below uses the same rule.
                            if (NumberUtils.parseFloatSafe(date.winlose) < 0) {
                                col2.setTextColor(getResources().getColor(R.color.C4ca953));
                            } else {
                                col2.setTextColor(getResources().getColor(R.color.Ce6250a));
                            }
                            col2.setText(date.winlose);
                            TextView col3 = rootView.findViewById(R.id.tv_col3);
                            col3.setText(date.validamount);

                            totalText = DecimalMath.add2(totalText, date.winlose);
                            validamountText = DecimalMath.add2(validamountText, date.validamount);

                            itemsContainer.addView(rootView);
                            // The divider is inflated with itemsContainer as its parent and no
                            // attach flag, so it is added directly after its row.
                            inflater.inflate(R.layout.layout_line_horizontal_margin, itemsContainer);
                        }
                        // The totals row has no ripple background, listener or tag. With 3 records
                        // its first column reads "总计：(3)", followed by the summed winlose and
                        // validamount.
                        View rootView = inflater.inflate(R.layout.layout_item_col_three, itemsContainer, false);
                        ((TextView) rootView.findViewById(R.id.tv_col1)).setText("总计：(" + content.list.size() + ")");
                        TextView totalView = rootView.findViewById(R.id.tv_col2);
                        if (NumberUtils.parseFloatSafe(totalText) < 0) {
                            totalView.setTextColor(getResources().getColor(R.color.C4ca953));
                        } else {
                            totalView.setTextColor(getResources().getColor(R.color.Ce6250a));
                        }
                        totalView.setText(totalText);
                        ((TextView) rootView.findViewById(R.id.tv_col3)).setText(validamountText);
                        itemsContainer.addView(rootView);
                    }
                }
            }).execute(new Void[0]);
        } else {
            // Filtered branch: the chosen type class is sent with the same time range.
            new RecordHistoryTask(ListZdActivity.this, typeClass, startTime, endTime, new RecordHistoryTask.RecordHistoryCallback() {
                @Override
                public void onRecordHistoryLoaded(ABRecordGetrecordhistory content) {
                    headerThree.setVisibility(View.VISIBLE);
                    headerFive.setVisibility(View.GONE);
                    if (EmptyChecks.isEmptyList(content.dataList)) {
                        NoticeHelper.showToast(getSelf(), "没有查到投注记录");
                        emptyView.setVisibility(View.VISIBLE);
                        sv_content.setVisibility(View.GONE);
                    } else {
                        itemsContainer.removeAllViews();
                        emptyView.setVisibility(View.GONE);
                        sv_content.setVisibility(View.VISIBLE);
                        int colorKey = Color.parseColor("#0000ff");
                        String totalText = "0.00", validamountText = "0.00";
                        for (int i = 0; i < content.dataList.size(); i++) {

                            ABRecordGetrecordhistory.DataList date = content.dataList.get(i);

                            View rootView = inflater.inflate(R.layout.layout_item_col_three, itemsContainer, false);
                            rootView.findViewById(R.id.ll_col_three).setBackground(getResources().getDrawable(R.drawable.ripple_btn_white));
                            TextView col1 = rootView.findViewById(R.id.tv_col1);
                            // Here betTime is trimmed to its first 10 characters. The same cut is
                            // applied again in onClick to build the detail request.
                            if (!EmptyChecks.isEmptyString(date.betTime) && date.betTime.length() >= 10) {
                                col1.setText(date.betTime.substring(0, 10));
                            } else {
                                col1.setText(date.betTime);
                            }
                            col1.setTextColor(colorKey);
                            // The click listener and the DataList tag together let onClick find
                            // this row's record. onClick acts only when the clicked view's id is
                            // ll_col_three or ll_col_five.
                            rootView.setOnClickListener(ListZdActivity.this);
                            rootView.setTag(date);
                            TextView col2 = rootView.findViewById(R.id.tv_col2);
                            if (NumberUtils.parseFloatSafe(date.winlose) < 0) {
                                col2.setTextColor(getResources().getColor(R.color.C4ca953));
                            } else {
                                col2.setTextColor(getResources().getColor(R.color.Ce6250a));
                            }
                            col2.setText(date.winlose);
                            TextView col3 = rootView.findViewById(R.id.tv_col3);
                            col3.setText(date.validamount);

                            totalText = DecimalMath.add2(totalText, date.winlose);
                            validamountText = DecimalMath.add2(validamountText, date.validamount);

                            itemsContainer.addView(rootView);
                            inflater.inflate(R.layout.layout_line_horizontal_margin, itemsContainer);
                        }
                        View rootView = inflater.inflate(R.layout.layout_item_col_three, itemsContainer, false);
                        ((TextView) rootView.findViewById(R.id.tv_col1)).setText("总计：(" + content.dataList.size() + ")");
                        TextView totalView = rootView.findViewById(R.id.tv_col2);
                        if (NumberUtils.parseFloatSafe(totalText) < 0) {
                            totalView.setTextColor(getResources().getColor(R.color.C4ca953));
                        } else {
                            totalView.setTextColor(getResources().getColor(R.color.Ce6250a));
                        }
                        totalView.setText(totalText);
                        ((TextView) rootView.findViewById(R.id.tv_col3)).setText(validamountText);
                        itemsContainer.addView(rootView);
                    }
                }
            }).execute(new Void[0]);
        }
    }

    /**
     * Re-runs queryRecords for date buttons and type choices, and opens the detail screen for
     * tagged history rows.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_yesterday:
                mMBtnYesterday.setChecked(true);
                queryRecords();
                break;
            case R.id.btn_week:
                mBtn_week.setChecked(true);
                queryRecords();
                break;

            case R.id.ll_col_three:
            case R.id.ll_col_five:
                Object tag = v.getTag();
                // The type check limits navigation to rows from the filtered branch; the totals
                // row and unfiltered rows carry no DataList tag.
                if (tag instanceof ABRecordGetrecordhistory.DataList) {
                    ABRecordGetrecordhistory.DataList test = (ABRecordGetrecordhistory.DataList) tag;
                    String startTime;
                    if (!EmptyChecks.isEmptyString(test.betTime) && test.betTime.length() >= 10) {
                        startTime = test.betTime.substring(0, 10);
                    } else {
                        startTime = test.betTime;
                    }
                    // For a trimmed betTime D and gameType G this builds "gamedate gn__D__G". The
                    // detail screen sends it as its record selector.
                    String gnClass = "gamedate gn__" + startTime + "__" + test.gameType;
                    // ListZdDetailActivity reads "clas" to pick its adapter mode, sends "gn_clas"
                    // with each page request and shows "date" as text.
                    startActivity(new Intent(ListZdActivity.this, ListZdDetailActivity.class).putExtra("date", startTime).putExtra("clas", typeClass).putExtra("gn_clas", gnClass).putExtra("game_time", "2"));
                }
                break;
            case R.id.rl_type:
                // The dialog task receives iv_arrow along with the listener.
                new GameTypeDialogTask(ListZdActivity.this, new GameTypeDialogTask.GameTypeListener() {
                    @Override
                    public void onGameTypeChosen(String typeText, String typeClass) {
                        tv_type.setText(typeText);
                        tv_type.setTag(typeClass);
                        queryRecords();
                    }
                }, iv_arrow).execute(new Void[0]);
                break;
        }
    }

}
