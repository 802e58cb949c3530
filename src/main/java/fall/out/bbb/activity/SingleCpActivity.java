/*
 * Shows a paged list of results for one lottery, chosen by the "lid" and "name" intent extras, and
 * has a button that leads to betting on it. Pull-down refresh and push-up load-more on the
 * SuperSwipeRefreshLayout both go through loadPage. Its callback stamps each result with the
 * lottery id, stops the spinners and then either replaces the adapter's list (page 1) or appends
 * to it. The refresh and load-more listeners share the pageIndex field, which stops paging at
 * maxPageIndex. Once the layout has been measured, the title bar is placed left of fl_log when the
 * two come within 30dp, and centred otherwise.
 */
package fall.out.bbb.activity;

import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.app.adapter.LotteryResultAdapter;
import fall.out.bbb.task.LotteryResultTask;
import fall.out.app.base.BaseActivity;
import fall.out.app.dialog.DateFormatter;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.util.BallViewFactory;
import fall.out.app.util.DensityUtil2;
import fall.out.app.util.DialogUtil;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.NumberUtils;
import fall.out.app.util.ScreenUtil;
import fall.out.bbb.entity.ab.SingleLotteryResultDomain;
import fall.out.bbb.entity.ws.WSTableAndRoom;
import fall.out.bbb.widget.SuperSwipeRefreshLayout;

import java.util.ArrayList;

public class SingleCpActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.rv_lottery_result)
    RecyclerView rv_lottery_result;
    @Bind(R.id.swipe_refresh)
    SuperSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tv_go_bet)
    TextView tv_go_bet;
    @Bind(R.id.ll_title_root)
    LinearLayout ll_title_root;
    @Bind(R.id.fl_log)
    FrameLayout fl_log;


    //分页准备
    private int pageIndex = 1;
    /**
     * With pageSize 20, paging stops after page 5, which is at most 100 rows if every page comes
     * back full.
     */
    private int maxPageIndex = 5;
    /**
     * Kept as text because it is passed straight to LotteryResultTask, as is the page number.
     */
    private String pageSize = "20";

    private String lotteryId;
    private String lotteryName;

    //刷新组件
    private TextView headerTipText;
    private TextView headerTimeText;
    private ProgressBar headerProgress;
    /**
     * Time of the last completed load. It stays null until the first callback, and until then the
     * header and footer show the current time instead.
     */
    private String lastUpdateTime;

    private TextView footerTipText;
    private TextView footerTimeText;
    private ProgressBar footerProgress;

    private LotteryResultAdapter resultAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the base class's onCreate already runs with
        // this view hierarchy in place, and ButterKnife.bind below can find the views.
        setContentView(R.layout.activity_single_cp);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        lotteryId = getIntent().getStringExtra("lid");
        lotteryName = getIntent().getStringExtra("name");
        showTitle(lotteryName);
        // This must follow bind because initRefresh uses the bound views. The first page is
        // requested only after that, because the callback writes into resultAdapter, which
        // initRefresh creates.
        initRefresh();
        loadCurrentPage();
    }


    /**
     * 头部
     */
    private View createHeaderView() {
        // The header and footer layouts share the same child ids, so each lookup is made on its
        // own inflated view and not on the activity.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_refresh_data, null, false);
        headerTipText = (TextView) view.findViewById(R.id.tv_last_refresh_tip);
        headerTimeText = (TextView) view.findViewById(R.id.tv_last_refresh_time);
        headerProgress = (ProgressBar) view.findViewById(R.id.progressBar1);
        return view;
    }

    /**
     * 尾部
     */
    private View createFooterView() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_refresh_data_2, null, false);
        footerTipText = (TextView) view.findViewById(R.id.tv_last_refresh_tip);
        footerTimeText = (TextView) view.findViewById(R.id.tv_last_refresh_time);
        footerProgress = (ProgressBar) view.findViewById(R.id.progressBar1);
        return view;
    }

    /**
     * The callback captures page, so the choice between replacing and appending follows the page
     * this request asked for, not what pageIndex holds when the reply arrives. For example,
     * load-more sets pageIndex to 3 and requests page 3, and those results are appended.
     */
    private void loadPage(final int page) {
        LotteryResultTask task =
            new LotteryResultTask(this, lotteryId, "" + page, pageSize, new LotteryResultTask.LotteryResultListener() {


                @Override
                public void onResultsLoaded(ArrayList<SingleLotteryResultDomain> results) {
                    lastUpdateTime = DateFormatter.getCurrentTime();
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // Both the pull-down spinner and the load-more state are cleared on every
                    // reply, because the same method serves both gestures.
                    swipeRefreshLayout.setLoadMore(false);
                    for (SingleLotteryResultDomain domain : results) {
                        // Each item is stamped with this screen's lottery id before it reaches the
                        // adapter.
                        domain.lid = lotteryId;
                    }
                    if (page == 1) {
                        resultAdapter.setResults(results);
                    } else {
                        resultAdapter.addResults(results);
                    }
                }
            });
        task.execute(new Void[0]);
    }


    private void loadCurrentPage() {
        loadPage(pageIndex);
    }


    private void initRefresh() {
        tv_go_bet.setOnClickListener(this);
        rv_lottery_result.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; the first reply for page 1 fills it through setResults.
        resultAdapter = new LotteryResultAdapter(new ArrayList<SingleLotteryResultDomain>(), this);
        rv_lottery_result.setAdapter(resultAdapter);
        // The header and footer views are created here, before the listeners below can fire,
        // because those listeners write into the header and footer fields that these calls set.
        swipeRefreshLayout.setHeaderView(createHeaderView());
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onPullEnable(boolean enable) {
                // When enable is true the header shows the release-to-refresh hint, and otherwise
                // the pull-down-to-refresh hint; both cases show the last update time.
                headerProgress.setVisibility(View.GONE);
                if (enable) {
                    headerTipText.setText("松开立即刷新");
                    if (EmptyChecks.isEmptyString(lastUpdateTime)) {
                        headerTimeText.setText("最后更新：" + DateFormatter.getCurrentTime());
                    } else {
                        headerTimeText.setText("最后更新：" + lastUpdateTime);
                    }
                } else {
                    headerTipText.setText("下拉可以刷新");
                    if (EmptyChecks.isEmptyString(lastUpdateTime)) {
                        headerTimeText.setText("最后更新：" + DateFormatter.getCurrentTime());
                    } else {
                        headerTimeText.setText("最后更新：" + lastUpdateTime);
                    }
                }
            }

            @Override
            public void onPullDistance(int headerViewHeight) {

            }

            @Override
            public void onRefresh() {
                // 更新数据
                // 页面回到第一页
                headerProgress.setVisibility(View.VISIBLE);
                // A refresh always starts over at page 1, so setResults replaces any pages that
                // were appended before.
                pageIndex = 1;
                loadPage(pageIndex);
            }

        });

        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onPushEnable(boolean enable) {
                footerProgress.setVisibility(View.GONE);
                // Once pageIndex has reached maxPageIndex, the footer shows the all-loaded message
                // in place of the pull-up or release hints.
                if (pageIndex < maxPageIndex) {
                    if (enable) {
                        footerTipText.setText("松开立即刷新");
                        if (EmptyChecks.isEmptyString(lastUpdateTime)) {
                            footerTimeText.setText("最后更新：" + DateFormatter.getCurrentTime());
                        } else {
                            footerTimeText.setText("最后更新：" + lastUpdateTime);
                        }
                    } else {
                        footerTipText.setText("上拉可以刷新");
                        if (EmptyChecks.isEmptyString(lastUpdateTime)) {
                            footerTimeText.setText("最后更新：" + DateFormatter.getCurrentTime());
                        } else {
                            footerTimeText.setText("最后更新：" + lastUpdateTime);
                        }
                    }
                } else {
                    footerTipText.setText("已经全部加载完毕");
                }
            }

            @Override
            public void onPushDistance(int footerViewHeight) {

            }

            @Override
            public void onLoadMore() {
                // Trace: at pageIndex 4, a push raises it to 5 and loads page 5. The next push
                // finds 5 is not below 5, so it ends the load-more state and shows the all-loaded
                // message without making a request.
                if (pageIndex < maxPageIndex) {
                    footerProgress.setVisibility(View.VISIBLE);
                    pageIndex = pageIndex + 1;
                    loadPage(pageIndex);
                } else {
                    swipeRefreshLayout.setLoadMore(false);
                    footerProgress.setVisibility(View.GONE);
                    footerTipText.setText("已经全部加载完毕");
                }

            }
        });
        // This runs last, so the title adjustment is queued after the views have been bound and
        // set up.
        adjustTitleLayout();
    }


    private void adjustTitleLayout() {
        // The work is posted, so the rectangles are read after the view has been laid out, when
        // its width and position are known.
        ll_title_root.post(new Runnable() {
            @Override
            public void run() {
                RectF r = DialogUtil.getViewRect(fl_log);
                RectF r2 = DialogUtil.getViewRect(ll_title_root);
                int width = ScreenUtil.getScreenWidth(SingleCpActivity.this);
                // Checks whether fl_log's left edge, less 30dp, lies left of the title's right
                // edge, meaning the two come within 30dp of each other or overlap.
                if (r.left - DensityUtil2.dpToPx(SingleCpActivity.this, 30) < r2.right) {
                    int diff = (int) (width - r.left);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                    // Since diff is width minus r.left, this reduces to r.left minus the title
                    // width minus 10dp, so the title's right edge lands 10dp before fl_log.
                    // Example: width 1080, r.left 900, title 400px and 10dp = 30px give diff 180
                    // and leftMargin 470, putting the right edge at 870.
                    layoutParams.leftMargin = width - diff - ll_title_root.getWidth() - DensityUtil2.dpToPx(SingleCpActivity.this, 10);
                    ll_title_root.setLayoutParams(layoutParams);
                } else {
                    // Otherwise the title is centred in its parent; these new params replace any
                    // margin that was set earlier.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    ll_title_root.setLayoutParams(layoutParams);
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        // The base class's onClick runs first for every view; only the go-bet button is handled
        // here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_go_bet:
                // The lottery id is turned into a game code. An empty code sends the user to
                // TabBarActivity instead of a room.
                int type_id = NumberUtils.parseIntSafe(lotteryId);
                String type_cur = BallViewFactory.getGameCode(type_id);
                if (!EmptyChecks.isEmptyString(type_cur)) {
                    // Scans the room list held statically by TabBarActivity. The first room of
                    // this game type whose state is "0", "2" or empty opens its room list and
                    // returns. States "1", "3" and "4" show the maintenance, closed and
                    // market-closed toasts and the scan goes on, so several matching rooms can
                    // each show a toast. If no room matches, nothing happens.
                    for (WSTableAndRoom.Rooms mRoom : TabBarActivity.wsTableRoom.rooms) {
                        if (type_cur.equals(mRoom.gameType)) {
                            if ("0".equals(mRoom.stateMsg) || "2".equals(mRoom.stateMsg) || EmptyChecks.isEmptyString(mRoom.stateMsg)) {
                                startActivity(new Intent(this, GameRoomListActivity.class).putExtra("Rooms", mRoom));
                                return;
                            } else if ("1".equals(mRoom.stateMsg)) {//维护中
                                NoticeHelper.showToast(this, "维护中");
                            } else if ("3".equals(mRoom.stateMsg)) {
                                NoticeHelper.showToast(this, "已关盘...");
                            } else if ("4".equals(mRoom.stateMsg)) {
                                NoticeHelper.showToast(this, "休市中...");
                            }
                        }
                    }
                } else {
                    Intent mIntent = new Intent(this, TabBarActivity.class);
                    mIntent.putExtra("type", "jdc");
                    mIntent.putExtra("type_id", lotteryId);
                    startActivity(mIntent);
                }
                break;
        }
    }


}
