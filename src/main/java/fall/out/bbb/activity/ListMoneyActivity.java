/*
 * Lists fund transaction records page by page, for a date range and an optional type. The checked
 * radio button's tag picks the range and tv_type's tag holds the type. loadRecords turns these
 * into start and end strings and starts a Sys800BalanceTask for the current page. The task's
 * callback either replaces or appends the adapter data and sets the load-more state. Changing the
 * range or the type resets page to 1, and reaching the list footer increments page after a 500 ms
 * delay. page, startTime, endTime and type are shared by the click handler, the load-more listener
 * and the callback.
 */
package fall.out.bbb.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qwer.asd.quanminle.R;

import fall.out.app.adapter.MoneyRecordListAdapter;
import fall.out.bbb.task.Sys800BalanceTask;
import fall.out.app.base.BaseActivity;
import fall.out.app.dialog.DateFormatter;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABBalanceSys800;
import fall.out.bbb.third.guide.ScreenUtils;
import fall.out.app.util.DialogUtil;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.PickerDialogs;
import fall.out.bbb.widget.LoadMoreFooterView;

/**
 * 金额记录
 */
public class ListMoneyActivity extends BaseActivity {
    @Bind(R.id.rv_money_pay)
    RecyclerView rv_money_pay;
    @Bind(R.id.btn_week)
    RadioButton mBtn_week;
    @Bind(R.id.btn_today)
    RadioButton mMBtnToday;
    @Bind(R.id.btn_near3)
    RadioButton mMBtnNear3;
    @Bind(R.id.btn_15)
    RadioButton btn_15;
    @Bind(R.id.rg_root_date)
    RadioGroup mRgRootDate;
    @Bind(R.id.rl_type)
    RelativeLayout rl_type;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.iv_arrow)
    ImageView iv_arrow;

    private MoneyRecordListAdapter adapter;

    /**
     * The 1-based page number sent to the task. It is reset to 1 by each filter change and
     * incremented only by the delayed load-more runnable.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * These keep their previous values when no radio button is checked or the checked tag is not
     * "1" to "4", so the last range is sent again.
     */
    private String startTime;
    private String endTime;
    private String type;

    private View emptyView;
    private View itemsView;

    /**
     * Sets up the list with load more switched off. It is switched on only once a response reports
     * that more pages exist, so the first load cannot trigger a page-2 request by itself.
     */
    private void initAdapter() {
        adapter = new MoneyRecordListAdapter();
        LoadMoreFooterView footerView = new LoadMoreFooterView();
        adapter.setLoadMoreView(footerView);
        rv_money_pay.setNestedScrollingEnabled(false);
        rv_money_pay.setLayoutManager(new LinearLayoutManager(this));
        rv_money_pay.setAdapter(adapter);
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is incremented only when the delayed runnable fires; loadRecords then
                // requests that page with the current range and type.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        loadRecords();
                    }
                }, 500);
            }
        }, rv_money_pay);
    }

    private void loadRecords() {
        // When nothing is checked, getCheckedRadioButtonId returns -1 and no view is found. Tag
        // "1" covers today only, while "2", "3" and "4" run from the start of the week, of the
        // recent days or of the fifteen days up to today. Every range spans whole days, for
        // example start "D 00:00:00" and end "D 23:59:59" for tag "1", where D is today's date.
        RadioButton radioButton = (RadioButton) findViewById(mRgRootDate.getCheckedRadioButtonId());
        if (radioButton != null) {
            if ("1".equals(radioButton.getTag())) {
                String today = DateFormatter.today();
                startTime = today + " 00:00:00";
                endTime = today + " 23:59:59";
            } else if ("2".equals(radioButton.getTag())) {
                startTime = DateFormatter.startOfWeek() + " 00:00:00";
                endTime = DateFormatter.today() + " 23:59:59";
            } else if ("3".equals(radioButton.getTag())) {
                startTime = DateFormatter.startOfRecentDays() + " 00:00:00";
                endTime = DateFormatter.today() + " 23:59:59";
            } else if ("4".equals(radioButton.getTag())) {
                startTime = DateFormatter.startOfFifteenDays() + " 00:00:00";
                endTime = DateFormatter.today() + " 23:59:59";
            }
        }
        // The type is read from the tag, not from the visible text. The tag starts as "" and is
        // replaced by the value picked in the type dialog.
        type = (String) tv_type.getTag();
        if (DateFormatter.toMillis(startTime) > DateFormatter.toMillis(endTime)) {
            NoticeHelper.showToast(this, "开始时间不能大于结束时间");
        } else {
            Sys800BalanceTask task = new Sys800BalanceTask(this, type, startTime, endTime, "" + page, "" + pageSize, new Sys800BalanceTask.Sys800Callback() {
                @Override
                public void onSuccess(ABBalanceSys800 res) {
                    // With data, a reported page of 1 or less replaces the list and any later page
                    // is appended after prepareForAppend. This decision follows the page the
                    // response reports, not the local page counter.
                    if (!EmptyChecks.isEmptyList(res.data)) {
                        emptyView.setVisibility(View.GONE);
                        itemsView.setVisibility(View.VISIBLE);
                        if (res.pagation.page <= 1) {
                            adapter.setNewData(res.data);
                        } else {
                            DialogUtil.prepareForAppend(rv_money_pay);
                            adapter.addData(res.data);
                        }
                        // Example: page 2 of allPage 3 completes this load and keeps load more
                        // enabled. Page 3 of 3 ends load more, passing true when isPageFull is
                        // false and false when it is true.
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
     * Returns true when the adapter has no data, or when the item count reaches 7 on screens wider
     * than 1920 px, or 5 on other screens. For example, 6 items give true at width 1080 but false
     * at width 2160.
     */
    public boolean isPageFull() {
        if (adapter == null || adapter.getData() == null || adapter.getData().size() <= 0) {
            return true;
        }
        int screenWidth = ScreenUtils.getScreenWidth(this);
        if (screenWidth > 1920) {
            if (adapter.getData().size() >= 7) {
                return true;
            }
        } else {
            if (adapter.getData().size() >= 5) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each range button is checked explicitly, page is reset to 1, and the records reload. The
     * type row opens a picker whose choice puts id in tv_type's text and val in its tag, and val
     * is the value that loadRecords sends as the type.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_week:
                mBtn_week.setChecked(true);
                page = 1;
                loadRecords();
                break;
            case R.id.btn_today:
                mMBtnToday.setChecked(true);
                page = 1;
                loadRecords();
                break;
            case R.id.btn_near3:
                mMBtnNear3.setChecked(true);
                page = 1;
                loadRecords();
                break;
            case R.id.btn_15:
                btn_15.setChecked(true);
                page = 1;
                loadRecords();
                break;
            case R.id.rl_type:
                PickerDialogs.showRecordPicker(this, "选择类型", iv_arrow, new PickerDialogs.PickerCallback() {
                    @Override
                    public void onSelectPair(String id, String val) {
                        tv_type.setText(id);
                        tv_type.setTag(val);
                        page = 1;
                        loadRecords();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_list_money);
        super.onCreate(savedInstanceState);
        showTitle("资金交易");
        ButterKnife.bind(this);
        rl_type = (RelativeLayout) findViewById(R.id.rl_type);
        emptyView = findViewById(R.id.tv_none);
        itemsView = findViewById(R.id.ll_items);
        // The tag is set before the first load, so the cast in loadRecords gets a string and the
        // first request sends an empty type.
        tv_type.setTag("");
        initAdapter();
        // Today is checked before the first load, so the initial request covers today only.
        mMBtnToday.setChecked(true);
        loadRecords();
    }
}
