/*
 * Shows a trend screen with six tabs over a non-swipeable pager of five fragment pages, placed
 * below a top offset passed in the intent. onCreate decides whether to reuse trend data cached in
 * static fields or to fetch it with TrendTask. initFragments then builds the pages and, after a
 * post, pushes that data into four of them while the results page starts its own refresh. The
 * activity registers itself through GameRoomPlayActivity.setBetListener: results are forwarded to
 * the results page and errors trigger a trend reload, and onDestroy clears the registration.
 */
package fall.out.bbb.activity;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.app.adapter.FragmentTabAdapterWithTitles;
import fall.out.app.base.BaseActivity;
import fall.out.app.dialog.ConfigManager;
import fall.out.bbb.activity.fragment.DataAnalysisFragment;
import fall.out.bbb.activity.fragment.NumberTrendFragment;
import fall.out.bbb.activity.fragment.TrendBetAllSteryFragment;
import fall.out.bbb.activity.fragment.TrendBetResultFragment;
import fall.out.bbb.activity.fragment.TrendTwoDragonListFragment;
import fall.out.bbb.callback.LotteryResultListener;
import fall.out.bbb.entity.LotteryResult;
import fall.out.bbb.entity.ab.ABTrendDomai;
import fall.out.bbb.task.TrendTask;
import fall.out.bbb.widget.CustomViewPager;

import java.util.ArrayList;

public class TrendActivity extends BaseActivity implements View.OnClickListener, LotteryResultListener, ViewPager.OnPageChangeListener{

    @Bind(R.id.chart_type_1)
    LinearLayout chart_type_1;
    @Bind(R.id.chart_type_2)
    LinearLayout chart_type_2;
    @Bind(R.id.chart_type_3)
    LinearLayout chart_type_3;
    @Bind(R.id.chart_type_4)
    LinearLayout chart_type_4;
    @Bind(R.id.chart_type_5)
    LinearLayout chart_type_5;
    @Bind(R.id.chart_type_6)
    LinearLayout chart_type_6;
    @Bind(R.id.iv_title_close)
    ImageView iv_title_close;

    @Bind(R.id.rl_trend_root)
    LinearLayout rl_trend_root;

    @Bind(R.id.ll_trend_root)
    LinearLayout ll_trend_root;


    @Bind(R.id.viewPager1)
    CustomViewPager viewPager1;

    private FragmentTabAdapterWithTitles pagerAdapter;
    ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Set only in onCreate, so on one instance every refreshTrendData call either uses the cache
     * or reloads.
     */
    private boolean firstLoad = true;
    private TrendBetResultFragment betResultFragment;
    private TrendBetAllSteryFragment betAllStoryFragment;
    private TrendTwoDragonListFragment twoDragonListFragment;
    private DataAnalysisFragment trendChartFragment;
    private NumberTrendFragment numberTrendFragment;
    /**
     * Static, so the cache outlives this activity and is shared with every later TrendActivity.
     */
    public static String lastGameTeam = "";
    public static ABTrendDomai lastTrendData;
    public static boolean useSmallChart = false;
    private String gameType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_trend);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        useSmallChart = ConfigManager.getInstance().isUseSmallChart();
        // Top margin for the content root, defaulting to 100 when the caller sends no value.
        int marginTop = getIntent().getIntExtra("Trend_Distance_Y", 100);
        gameType = getIntent().getStringExtra("Trend_Game_Type");
        String gameTeam = getIntent().getStringExtra("Trend_Game_team");
        // Cached trend data is reused only for the same game team after a successful load
        if (!lastGameTeam.equals(gameTeam) || lastTrendData == null || !"10000".equals(lastTrendData.ABcode)) {
            // A different team, an empty cache, or a cached result whose ABcode is not "10000"
            // forces a fresh load, and the new team is stored at once, before any data arrives.
            firstLoad = true;
            lastGameTeam = gameTeam;
        } else {
            firstLoad = false;
        }
        ViewGroup.LayoutParams layoutParams = rl_trend_root.getLayoutParams();
        // The new LinearLayout params copy only width and height from the current ones before the
        // margin is set; for example, Trend_Distance_Y 240 gives the root a top margin of 240.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(layoutParams);
        params.topMargin = marginTop;
        rl_trend_root.setLayoutParams(params);
        initFragments();
        bindListeners();
    }

    /**
     * The result is cached in lastTrendData even when the activity is finishing, so a later
     * TrendActivity for the same team can reuse it, but the pages are fed only while this one is
     * alive. On failure only two pages are told to show their empty state.
     */
    private void loadTrendData() {
        new TrendTask(this, gameType, new TrendTask.TrendListener() {
            @Override
            public void onTrendLoaded(ABTrendDomai abTrendDomai) {
                lastTrendData = abTrendDomai;
                if (isFinishing()) {
                    return;
                }
                twoDragonListFragment.setData(abTrendDomai);
                betAllStoryFragment.setTrendData(abTrendDomai);
                trendChartFragment.setData(abTrendDomai);
                numberTrendFragment.setTrendData(abTrendDomai);
            }

            @Override
            public void onTrendFailed() {
                betAllStoryFragment.showNoData();
                twoDragonListFragment.showNoData();
            }
        }).execute();
    }

    private void initFragments() {
        betResultFragment = new TrendBetResultFragment();
        twoDragonListFragment = new TrendTwoDragonListFragment();
        betAllStoryFragment = new TrendBetAllSteryFragment();
        trendChartFragment = new DataAnalysisFragment();
        numberTrendFragment = new NumberTrendFragment();

        // List order fixes the pager indexes: 0 analysis chart, 1 two-dragon list, 2 bet history,
        // 3 number trend, 4 bet results.
        fragments.add(trendChartFragment);
        fragments.add(twoDragonListFragment);
        fragments.add(betAllStoryFragment);
        fragments.add(numberTrendFragment);
        fragments.add(betResultFragment);

        // With swiping off, pages change only through tab clicks; an offscreen limit of 6 exceeds
        // the five pages, so every page stays created and can take data while hidden.
        viewPager1.setPagingEnabled(false);
        viewPager1.setHasScrollAnim(false);
        viewPager1.setOffscreenPageLimit(6);
        viewPager1.setOnPageChangeListener(this);
        pagerAdapter = new FragmentTabAdapterWithTitles(getFragmentManager(), fragments);
        viewPager1.setAdapter(pagerAdapter);

        // Opens on the bet results page at index 4, matching tab six.
        viewPager1.setCurrentItem(4);
        selectChartType(chart_type_6);
        // Posted so it runs after onCreate returns, giving the pager a chance to create its pages
        // before data is pushed into them.
        viewPager1.post(new Runnable() {
            @Override
            public void run() {
                refreshTrendData();
                betResultFragment.startRefresh();
            }
        });
    }

    private void bindListeners() {
        chart_type_1.setOnClickListener(this);
        chart_type_2.setOnClickListener(this);
        chart_type_3.setOnClickListener(this);
        chart_type_4.setOnClickListener(this);
        chart_type_5.setOnClickListener(this);
        chart_type_6.setOnClickListener(this);
        iv_title_close.setOnClickListener(this);
        // Registration happens 100 ms after setup, and onDestroy undoes it with clearBetListener.
        viewPager1.postDelayed(new Runnable() {
            @Override
            public void run() {
                GameRoomPlayActivity.setBetListener(TrendActivity.this);
            }
        }, 100);
    }

    /**
     * Each tab's child at index 1 must be a TextView or the cast fails. All six tabs are cleared
     * first, so exactly one ends up selected with a bold label.
     */
    private void selectChartType(LinearLayout linearLayout) {
        chart_type_1.setSelected(false);
        TextView tv_chart_type_1 = (TextView) chart_type_1.getChildAt(1);
        tv_chart_type_1.getPaint().setFakeBoldText(false);

        chart_type_2.setSelected(false);
        TextView tv_chart_type_2 = (TextView) chart_type_2.getChildAt(1);
        tv_chart_type_2.getPaint().setFakeBoldText(false);

        chart_type_3.setSelected(false);
        TextView tv_chart_type_3 = (TextView) chart_type_3.getChildAt(1);
        tv_chart_type_3.getPaint().setFakeBoldText(false);

        chart_type_4.setSelected(false);
        TextView tv_chart_type_4 = (TextView) chart_type_4.getChildAt(1);
        tv_chart_type_4.getPaint().setFakeBoldText(false);

        chart_type_5.setSelected(false);
        TextView tv_chart_type_5 = (TextView) chart_type_5.getChildAt(1);
        tv_chart_type_5.getPaint().setFakeBoldText(false);

        chart_type_6.setSelected(false);
        TextView tv_chart_type_6 = (TextView) chart_type_6.getChildAt(1);
        tv_chart_type_6.getPaint().setFakeBoldText(false);

        linearLayout.setSelected(true);
        TextView textView = (TextView) linearLayout.getChildAt(1);
        textView.getPaint().setFakeBoldText(true);
    }

    @Override
    public void onClick(View v) {
        // Tabs one and two show pages 0 and 1. Tabs three and four share page 2 and switch bet
        // history between odd/even and big/small modes. Tab five shows page 3 and tab six page 4.
        switch (v.getId()) {
            case R.id.chart_type_1:
                selectChartType(chart_type_1);
                viewPager1.setCurrentItem(0);
                break;

            case R.id.chart_type_2:
            case R.id.chart_type_2_another:
                selectChartType(chart_type_2);
                viewPager1.setCurrentItem(1);
                break;

            case R.id.chart_type_3:
                viewPager1.setCurrentItem(2);
                selectChartType(chart_type_3);
                betAllStoryFragment.showOddEvenMode();
                break;

            case R.id.chart_type_4:
                selectChartType(chart_type_4);
                viewPager1.setCurrentItem(2);
                betAllStoryFragment.showBigSmallMode();
                break;

            case R.id.chart_type_5:
                selectChartType(chart_type_5);
                viewPager1.setCurrentItem(3);
                break;

            case R.id.chart_type_6:
                selectChartType(chart_type_6);
                viewPager1.setCurrentItem(4);
                break;

            case R.id.iv_title_close:
                finish();
                break;
            case R.id.ll_trend_root:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GameRoomPlayActivity.clearBetListener();
    }

    /**
     * If the results page is not active yet, the results are handed to it once after 500 ms, with
     * no second check.
     */
    @Override
    public void onResultsLoaded(final ArrayList<LotteryResult> results) {
        if (isFinishing()) {
            return;
        }
        if (betResultFragment.isActive()) {
            betResultFragment.addResults(results);
        } else {
            chart_type_1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    betResultFragment.addResults(results);
                }
            }, 500);
        }
    }

    /**
     * Reloads trend data even when onCreate chose the cache.
     */
    @Override
    public void onError() {
        loadTrendData();
    }

    /**
     * These page callbacks do nothing, since paging is disabled and tab state is set in onClick.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * When onCreate chose reuse, the four trend pages get lastTrendData directly; otherwise a new
     * TrendTask fills them in its callback. For example, reopening for the same team after a load
     * with ABcode "10000" skips the task.
     */
    public void refreshTrendData() {
        if (!firstLoad) {
            twoDragonListFragment.setData(lastTrendData);
            betAllStoryFragment.setTrendData(lastTrendData);
            trendChartFragment.setData(lastTrendData);
            numberTrendFragment.setTrendData(lastTrendData);
        } else {
            loadTrendData();
        }
    }
}
