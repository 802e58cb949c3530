/*
 * Shows a paged, filterable list of balance entries, along with the total balance and total income
 * passed in through the launching Intent. onCreate binds the views, sets up the adapter and its
 * load-more listener, then fetches page 1. Each fetch runs YueBaoDetailTask, and its listener
 * either replaces the list (page 1), appends to it (later pages) or shows the empty view. The
 * fields page and filterType hold the current query: reaching the end increments page and keeps
 * the filter, while picking a filter resets page to 1.
 */
package fall.out.bbb.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qwer.asd.quanminle.R;

import fall.out.app.adapter.InComeAdapter;
import fall.out.app.base.BaseActivity;
import fall.out.app.util.AnimationHelper;
import fall.out.app.util.DialogUtil;
import fall.out.bbb.entity.ABAactionYueBaoDetail;
import fall.out.bbb.task.YueBaoDetailTask;
import fall.out.bbb.third.guide.ScreenUtils;
import fall.out.bbb.widget.LoadMoreFooterView;

public class InComeListActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_all_money)
    TextView tv_all_money;
    @Bind(R.id.tv_all_income)
    TextView tv_all_income;
    @Bind(R.id.ll_filter)
    LinearLayout ll_filter;
    @Bind(R.id.rv_content)
    RecyclerView rv_content;
    @Bind(R.id.ll_pop)
    LinearLayout ll_pop;
    @Bind(R.id.ll_mark)
    LinearLayout ll_mark;
    @Bind(R.id.tv_filter_all)
    TextView tv_filter_all;
    @Bind(R.id.tv_filter_income)
    TextView tv_filter_income;
    @Bind(R.id.tv_filter_in)
    TextView tv_filter_in;
    @Bind(R.id.tv_filter_out)
    TextView tv_filter_out;
    @Bind(R.id.tv_filter)
    TextView tv_filter;
    @Bind(R.id.rl_empty)
    RelativeLayout rl_empty;
    @Bind(R.id.iv_filter)
    ImageView iv_filter;
    @Bind(R.id.coordlayout)
    CoordinatorLayout coordlayout;
    /**
     * Raw strings from the Intent extras total_balance and total_income; when an extra is missing
     * or empty, the text view keeps its layout text.
     */
    private String totalBalance;
    private String totalIncome;
    private InComeAdapter adapter;
    /**
     * Page number of the latest request; it starts at 1, only the load-more callback advances it,
     * and a filter choice resets it.
     */
    private int page = 1;
    /**
     * Filter key sent to the task: the empty string for all entries, or interest, in or out, as
     * set in onClick.
     */
    private String filterType = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so BaseActivity's onCreate runs with the
        // content view already in place.
        setContentView(R.layout.activity_income_list);
        super.onCreate(savedInstanceState);
        // Binding must come before initViews, which dereferences the bound fields.
        ButterKnife.bind(this);
        initViews();
        loadData(filterType, page);
    }

    /**
     * The listener captures the page parameter, so the callback judges a reply by the page this
     * request asked for, not by the field's value when the reply arrives.
     */
    private void loadData(String filterType, final int page) {
        YueBaoDetailTask task = new YueBaoDetailTask(InComeListActivity.this, filterType, page + "",
                new YueBaoDetailTask.YueBaoDetailListener() {
                    @Override
                    public void onYueBaoDetailReady(ABAactionYueBaoDetail aba) {
                        // Any missing part counts as no data: a null reply, a null or empty list,
                        // or null paging info.
                        if (aba == null || aba.data == null || aba.data.size() <= 0 || aba.pagation == null) {
                            // For a later page the current list stays on screen and load-more is
                            // only marked finished; for example, page 3 coming back empty leaves
                            // pages 1 and 2 visible.
                            if (page > 1) {
                                //加载更多失败或没有更多数据，保留已加载的列表
                                adapter.loadMoreEnd(false);
                                return;
                            }
                            //没有数据；或者获取数据异常
                            rv_content.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                        } else {
                            //当前有数据
                            rv_content.setVisibility(View.VISIBLE);
                            rl_empty.setVisibility(View.GONE);
                            // The page number reported in the reply decides between replacing and
                            // appending, so a filter switch that asks for page 1 clears the old
                            // entries.
                            if (aba.pagation.page <= 1) {
                                //第一次刷新
                                adapter.setNewData(aba.data);
                            } else {
                                DialogUtil.prepareForAppend(rv_content);
                                //多次刷新
                                adapter.addData(aba.data);
                            }
                            //判断还有没有下一页
                            if (aba.pagation.page < aba.pagation.allPage) {
                                //还有下一页数据
                                adapter.loadMoreComplete();
                                // With page 2 of allPage 3, loadMoreComplete stops the footer's
                                // loading state and load-more stays on, so reaching the end
                                // fetches page 3; at page 3 of 3 the else branch ends paging
                                // instead.
                                adapter.setEnableLoadMore(true);
                            } else {
                                //没有下一页数据
                                if(isContentShort()) {
                                    //数据已充满屏幕，显示到底提示
                                    adapter.loadMoreEnd(false);
                                } else {
                                    //数据过少，隐藏到底提示
                                    adapter.loadMoreEnd(true);
                                }
                            }
                        }
                    }
                });
        // Starts the request; all the view changes above happen only inside the listener.
        task.execute();
    }

    private void initViews() {
        showTitle("收益");
        // All starts selected, which matches the empty filterType used by the first load.
        tv_filter_all.setSelected(true);
        tv_filter_all.setOnClickListener(this);
        tv_filter_in.setOnClickListener(this);
        tv_filter_income.setOnClickListener(this);
        tv_filter_out.setOnClickListener(this);
        ll_mark.setOnClickListener(this);
        ll_filter.setOnClickListener(this);
        // The extras are read once here; later fetches and filter changes do not update these
        // totals.
        totalBalance = getIntent().getStringExtra("total_balance");
        totalIncome = getIntent().getStringExtra("total_income");
        if (!TextUtils.isEmpty(totalBalance)) {
            tv_all_money.setText("￥" + totalBalance);
        }
        if (!TextUtils.isEmpty(totalIncome)) {
            tv_all_income.setText("￥" + totalIncome);
        }
        rv_content.setLayoutManager(new LinearLayoutManager(InComeListActivity.this));
        adapter = new InComeAdapter();
        adapter.setLoadMoreView(new LoadMoreFooterView());
        rv_content.setAdapter(adapter);
        // Load-more starts disabled and is turned on only after a reply shows another page exists,
        // so the first load cannot set off a second request.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // new Handler() attaches to the looper of the thread calling onLoadMoreRequested,
                // and posts the fetch to run 500 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The field is incremented before the call, so the request and the field
                        // agree on the page; filterType is read when the delayed runnable runs.
                        page++;
                        loadData(filterType, page);
                    }
                }, 500);
            }
        }, rv_content);
    }

    //列表为空，或当前内容条数已足够充满屏幕时返回 true
    public boolean isContentShort() {
        // With no adapter or an empty list, the method returns true.
        if (adapter == null || adapter.getData() == null || adapter.getData().size() <= 0) {
            return true;
        } else {
            // A screen height above 1920 needs 7 rows to count, and any other height needs 5. For
            // example, height 2340 with 6 rows returns false, and the caller hides the end footer.
            // Height 1920 with 6 rows returns true, and the footer shows.
            if (ScreenUtils.getScreenHeight(InComeListActivity.this) > 1920) {
                //高分屏手机
                if (adapter.getData().size() >= 7) {
                    return true;
                }
                return false;
            }else {
                //普通手机
                if (adapter.getData().size() >= 5) {
                    return true;
                }
                return false;
            }
        }
    }


    @Override
    public void onClick(View v) {
        // The base class sees every click first; the switch handles only the ids registered in
        // initViews.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_filter:
                // The filter header toggles the pop-up. It turns the arrow icon half a turn on
                // open and back on close, each over 400 ms.
                if (ll_pop.getVisibility() == View.GONE) {
                    ll_pop.setVisibility(View.VISIBLE);
                    AnimationHelper.animateRotationHalfTurn(iv_filter, 400);
                } else {
                    ll_pop.setVisibility(View.GONE);
                    AnimationHelper.animateRotationBack(iv_filter, 400);
                }
                break;
            // Tapping the mask closes the pop-up without changing the filter.
            case R.id.ll_mark:
                ll_pop.setVisibility(View.GONE);
                AnimationHelper.animateRotationBack(iv_filter, 400);
                break;
            // Each option copies its label to the header, closes the pop-up, selects only itself,
            // resets page to 1 and reloads with its key. The reset makes later load-more requests
            // count up from the new first page.
            case R.id.tv_filter_all:
                tv_filter.setText(tv_filter_all.getText());
                ll_pop.setVisibility(View.GONE);
                AnimationHelper.animateRotationBack(iv_filter, 400);
                tv_filter_all.setSelected(true);
                tv_filter_income.setSelected(false);
                tv_filter_in.setSelected(false);
                tv_filter_out.setSelected(false);
                page = 1;
                filterType = "";
                loadData("", 1);
                break;
            case R.id.tv_filter_income:
                tv_filter.setText(tv_filter_income.getText());
                ll_pop.setVisibility(View.GONE);
                AnimationHelper.animateRotationBack(iv_filter, 400);
                tv_filter_all.setSelected(false);
                tv_filter_income.setSelected(true);
                tv_filter_in.setSelected(false);
                tv_filter_out.setSelected(false);
                page = 1;
                // The keys interest, in and out are passed to the task as written; the All option
                // sends the empty string.
                filterType = "interest";
                loadData("interest", 1);
                break;
            case R.id.tv_filter_in:
                tv_filter.setText(tv_filter_in.getText());
                ll_pop.setVisibility(View.GONE);
                AnimationHelper.animateRotationBack(iv_filter, 400);
                tv_filter_all.setSelected(false);
                tv_filter_income.setSelected(false);
                tv_filter_in.setSelected(true);
                tv_filter_out.setSelected(false);
                page = 1;
                filterType = "in";
                loadData("in", 1);
                break;
            case R.id.tv_filter_out:
                tv_filter.setText(tv_filter_out.getText());
                ll_pop.setVisibility(View.GONE);
                AnimationHelper.animateRotationBack(iv_filter, 400);
                tv_filter_all.setSelected(false);
                tv_filter_income.setSelected(false);
                tv_filter_in.setSelected(false);
                tv_filter_out.setSelected(true);
                page = 1;
                filterType = "out";
                loadData("out", 1);
                break;
        }
    }
}
