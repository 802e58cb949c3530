/*
 * Lists points records page by page for a chosen date range, with the type always sent as an empty
 * string. The date buttons and their group are looked up by hand in initViews rather than bound.
 * loadRecords builds the range from the checked button's tag and runs a PointRecordTask, whose
 * callback replaces or appends adapter data and sets the load-more state. Range clicks reset page
 * to 1, and reaching the footer increments it after 500 ms.
 */
package fall.out.bbb.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qwer.asd.quanminle.R;

import fall.out.app.adapter.PointListAdapter;
import fall.out.bbb.task.PointRecordTask;
import fall.out.app.base.BaseActivity;
import fall.out.app.dialog.DateFormatter;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABPointSys800;
import fall.out.bbb.third.guide.ScreenUtils;
import fall.out.app.util.DialogUtil;
import fall.out.app.util.EmptyChecks;
import fall.out.bbb.widget.LoadMoreFooterView;

/**
 * 积分记录列表
 */
public class ListPointActivity extends BaseActivity {
    @Bind(R.id.rv_integral_list)
    RecyclerView rv_integral_list;

    /**
     * These are assigned only in initViews, so initViews must run after setContentView and before
     * loadRecords, which reads dateGroup.
     */
    private RadioButton weekButton;
    private RadioButton yesterdayButton;
    private RadioButton fifteenDaysButton;
    private RadioButton thirtyDaysButton;

    private RadioGroup dateGroup;

    private PointListAdapter adapter;

    private View emptyView;
    private View itemsView;

    private int page = 1;
    private int pageSize = 10;
    private String startTime;
    private String endTime;

    /**
     * Builds the adapter and finds the date controls. It checks the yesterday button and switches
     * load more off until a response reports further pages.
     */
    private void initViews() {
        emptyView = findViewById(R.id.tv_none);
        itemsView = findViewById(R.id.ll_items);
        adapter = new PointListAdapter();
        LoadMoreFooterView footerView = new LoadMoreFooterView();
        adapter.setLoadMoreView(footerView);
        rv_integral_list.setNestedScrollingEnabled(false);
        rv_integral_list.setLayoutManager(new LinearLayoutManager(this));
        rv_integral_list.setAdapter(adapter);
        weekButton = (RadioButton) findViewById(R.id.btn_week);
        yesterdayButton = (RadioButton) findViewById(R.id.btn_yesterday);
        fifteenDaysButton = (RadioButton) findViewById(R.id.btn_15);
        thirtyDaysButton = (RadioButton) findViewById(R.id.btn_30);
        dateGroup = (RadioGroup) findViewById(R.id.rg_root_date);
        // Checking this before the first loadRecords makes the initial request cover yesterday.
        yesterdayButton.setChecked(true);
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page advances only when the delayed runnable fires, then the next page
                        // is requested with the current range.
                        page++;
                        loadRecords();
                    }
                }, 500);
            }
        }, rv_integral_list);
    }

    private void loadRecords() {
        // Tag "1" covers yesterday from 00:00:00 to 23:59:59. Tags "2", "3" and "4" run from the
        // start of the recent days, of the fifteen days or of the thirty days up to the end of
        // today. Any other tag, or no checked button, leaves the previous range in place.
        RadioButton radioButton = (RadioButton) findViewById(dateGroup.getCheckedRadioButtonId());
        if (radioButton != null) {
            if ("1".equals(radioButton.getTag())) {
                String yesterday = DateFormatter.yesterday();
                startTime = yesterday + " 00:00:00";
                endTime = yesterday + " 23:59:59";
            } else if ("2".equals(radioButton.getTag())) {
                startTime = DateFormatter.startOfRecentDays() + " 00:00:00";
                endTime = DateFormatter.today() + " 23:59:59";
            } else if ("3".equals(radioButton.getTag())) {
                startTime = DateFormatter.startOfFifteenDays() + " 00:00:00";
                endTime = DateFormatter.today() + " 23:59:59";
            } else if ("4".equals(radioButton.getTag())) {
                startTime = DateFormatter.startOfThirtyDays() + " 00:00:00";
                endTime = DateFormatter.today() + " 23:59:59";
            }
        }

        if (DateFormatter.toMillis(startTime) > DateFormatter.toMillis(endTime)) {
            NoticeHelper.showToast(this, "开始时间不能大于结束时间");
        } else {
            // The type argument is always "", and page and pageSize are sent as decimal strings,
            // for example "2" and "10".
            PointRecordTask task = new PointRecordTask(this, "", startTime, endTime, "" + page, "" + pageSize, new PointRecordTask.PointRecordListener() {
                @Override
                public void onPointRecordReady(ABPointSys800 res) {
                    if (!EmptyChecks.isEmptyList(res.data)) {
                        emptyView.setVisibility(View.GONE);
                        itemsView.setVisibility(View.VISIBLE);
                        // A reported page of 1 or less replaces the rows and any later page is
                        // appended. Load more stays enabled while page is less than allPage;
                        // otherwise it ends, passing true when isPageFull is false.
                        if (res.pagation.page <= 1) {
                            adapter.setNewData(res.data);
                        } else {
                            DialogUtil.prepareForAppend(rv_integral_list);
                            adapter.addData(res.data);
                        }
                        if (res.pagation.page < res.pagation.allPage) {
                            adapter.loadMoreComplete();
                            adapter.setEnableLoadMore(true);
                        } else {
                            if (isPageFull()) {
                                adapter.loadMoreEnd(false);
                            } else {
                                adapter.loadMoreEnd(true);
                            }
                        }
                    } else if (page > 1) {
                        adapter.loadMoreEnd(false);
                    } else {
                        NoticeHelper.showToast(getSelf(), "当前时间范围内没有记录");
                        emptyView.setVisibility(View.VISIBLE);
                        itemsView.setVisibility(View.GONE);
                    }
                }
            });
            task.execute(new Void[0]);
        }
    }

    /**
     * Returns true when there is no data, or when the item count reaches 8 on screens wider than
     * 1920 px, or 6 on other screens. For example, 7 items give true at width 1080 but false at
     * width 2160.
     */
    public boolean isPageFull() {
        if (adapter == null || adapter.getData() == null || adapter.getData().size() <= 0) {
            return true;
        }
        int screenWidth = ScreenUtils.getScreenWidth(this);
        if (screenWidth > 1920) {
            if (adapter.getData().size() >= 8) {
                return true;
            }
        } else {
            if (adapter.getData().size() >= 6) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each range button is checked explicitly and page is reset to 1 before reloading, so the new
     * range starts from its first page.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_week:
                weekButton.setChecked(true);
                page = 1;
                loadRecords();
                break;
            case R.id.btn_yesterday:
                yesterdayButton.setChecked(true);
                page = 1;
                loadRecords();
                break;
            case R.id.btn_15:
                fifteenDaysButton.setChecked(true);
                page = 1;
                loadRecords();
                break;
            case R.id.btn_30:
                thirtyDaysButton.setChecked(true);
                page = 1;
                loadRecords();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and binding must precede initViews, which finds the remaining controls, and
        // the first loadRecords call depends on initViews having checked the yesterday button.
        setContentView(R.layout.activity_list_point);
        super.onCreate(savedInstanceState);
        showTitle("积分记录");
        ButterKnife.bind(this);
        initViews();
        loadRecords();
    }
}
