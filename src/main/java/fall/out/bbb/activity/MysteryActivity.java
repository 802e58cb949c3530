/*
 * Shows the trend and result screen for one lottery room. onCreate reads the room, terms, last
 * result, countdown and game type from the intent. It then builds a ViewPager of five trend
 * fragments that can only be switched through six chart-type tabs, and registers itself as a
 * listener with GameRoomPlayActivity. Countdown callbacks (onLotteryChosen) rewrite the bet and
 * draw term texts and then call updateScratchState. That method decides when the scratch card over
 * the last result is reset and when the bet-result fragment refreshes, using the shared
 * scratchDone and needRefresh flags. Trend data comes from TrendTask, or from static fields on
 * TrendActivity when the cached term matches.
 */
package fall.out.bbb.activity;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.activity.fragment.DataAnalysisFragment;
import fall.out.bbb.activity.fragment.NumberTrendFragment;
import fall.out.bbb.activity.fragment.TrendBetAllSteryFragment;
import fall.out.bbb.activity.fragment.TrendBetResultFragment;
import fall.out.bbb.activity.fragment.TrendTwoDragonListFragment;
import fall.out.app.adapter.FragmentTabAdapterWithTitles;
import fall.out.app.base.BaseActivity;
import fall.out.bbb.callback.LotteryPickListener;
import fall.out.bbb.callback.LotteryResultListener;
import fall.out.bbb.callback.RangeListener;
import fall.out.bbb.entity.LotteryResult;
import fall.out.bbb.entity.ab.ABTrendDomai;
import fall.out.bbb.entity.ws.WSLotteryNew;
import fall.out.bbb.task.TrendTask;
import fall.out.app.service.CustomerServiceHelper;
import fall.out.app.util.BetDisplayUtil;
import fall.out.app.util.DensityUtil2;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.NumberUtils;
import fall.out.app.util.StringUtil;
import fall.out.bbb.widget.CustomViewPager;
import fall.out.bbb.widget.MyNestedScrollView;
import fall.out.bbb.widget.MyScrollView;
import fall.out.bbb.widget.ScratchView;

import java.util.ArrayList;

public class MysteryActivity extends BaseActivity implements LotteryPickListener, View.OnClickListener, LotteryResultListener, ViewPager.OnPageChangeListener, MyNestedScrollView.NestedScrollChangedListener, RangeListener {
    private String room;
    private String term;
    private String termResult;
    private String curTerm;
    private String refreshTime;
    /**
     * Read from the intent extra mCloseTime, with 0 when the extra is absent, and passed to the
     * first onLotteryChosen call.
     */
    private int closeTime;
    /**
     * Taken from GameRoomPlayActivity.getCurrentLottery in setupViews.
     */
    private WSLotteryNew.Lottery lottery;
    private TextView resultTermTv, curTermTv, statusTermTv;
    private Button refreshBtn;

    private TextView resultBetTv1, resultBetTv2, resultBetTv3, resultBetTv;

    /**
     * Countdown in seconds from the latest onLotteryChosen call. When it is -1, the draw text
     * shows "--" and updateScratchState shows the in-progress icon.
     */
    private int termNumber = 0;
    /**
     * Most recently drawn term. updateScratchState compares it with term to tell whether the shown
     * result belongs to the current draw.
     */
    private String lastTerm;
    private ImageView lotteryIngIcon;

    /**
     * Holds whatever buildTermText built last. Because each build creates a new builder, the three
     * fields below keep their own instances.
     */
    SpannableStringBuilder termSpannable;
    SpannableStringBuilder betTermText;
    SpannableStringBuilder openTermText;
    SpannableStringBuilder pendingOpenText;

    @Bind(R.id.rl_trend_root)
    LinearLayout rl_trend_root;
    @Bind(R.id.mystery_scrollview)
    MyScrollView mScrollview;
    @Bind(R.id.mystery_icon_top)
    ImageView mystery_icon_top;

    // 走势可选项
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
    /**
     * Percentage scratched at which the rest of the card is wiped automatically; for example,
     * reaching 70 triggers eraseAll.
     */
    private final int scratchThreshold = 70;
    private ScratchView scratchView;

    //走势fragment
    private FragmentTabAdapterWithTitles pagerAdapter;
    @Bind(R.id.viewPager1)
    CustomViewPager viewPager1;
    private TrendBetResultFragment betResultFragment;
    private TrendBetAllSteryFragment betAllFragment;
    private TrendTwoDragonListFragment twoDragonFragment;
    private DataAnalysisFragment chartFragment;
    private NumberTrendFragment numberFragment;
    /**
     * The list order fixes the pager positions: 0 analysis chart, 1 two-dragon list, 2 bet-all, 3
     * number trend, 4 bet result. The page indexes in onClick depend on this order.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    private String gameType;
    /**
     * Stays 0 until setChartHeight is called. setViewPagerHeight ignores 0, so tab 1 keeps the
     * previous height until then.
     */
    private int chartHeight = 0;

    /**
     * The listener returns true, which consumes every touch so the scroll view cannot scroll.
     * onCreate undoes this after 800 ms.
     */
    private void disableScrollTouch() {
        mScrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Set to 300 dp in pixels in setupViews. Before that it is 0, so any positive scroll would
     * show the top icon.
     */
    int scrollThresholdPx = 0;

    @Override
    public void finish() {
        super.finish();
        // Drops the lottery listener that setupViews registered, so GameRoomPlayActivity stops
        // calling back into this screen.
        GameRoomPlayActivity.clearLotteryListener();
    }

    @Override
    public void onError() {
    }

    @Override
    public void onPageScrollStateChanged(int status) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
    }

    @Override
    public void onRangeChanged(int l, int t, int oldl, int oldt) {
        if (t > scrollThresholdPx) {
            // 当Y轴大于阈值时
            mystery_icon_top.setVisibility(View.VISIBLE);
        } else {
            // 当Y轴小于阈值时
            mystery_icon_top.setVisibility(View.GONE);
        }
    }

    /**
     * Paging by swipe is disabled, so only the tabs change pages. The offscreen limit of 6 is more
     * than the five pages, so every fragment stays created and loadTrendData can feed all of them
     * whichever page is shown.
     */
    private void setupViewPager() {
        betResultFragment = new TrendBetResultFragment();
        twoDragonFragment = new TrendTwoDragonListFragment();
        betAllFragment = new TrendBetAllSteryFragment();
        chartFragment = new DataAnalysisFragment();
        numberFragment = new NumberTrendFragment();

        fragments.add(chartFragment);
        fragments.add(twoDragonFragment);
        fragments.add(betAllFragment);
        fragments.add(numberFragment);
        fragments.add(betResultFragment);

        viewPager1.setPagingEnabled(false);
        viewPager1.setOffscreenPageLimit(6);
        viewPager1.setOnPageChangeListener(this);
        pagerAdapter = new FragmentTabAdapterWithTitles(getFragmentManager(), fragments);
        viewPager1.setAdapter(pagerAdapter);
        // Posted rather than called directly, so the bet listener is registered after
        // setupViewPager has finished, not while it runs.
        viewPager1.post(new Runnable() {
            @Override
            public void run() {
                GameRoomPlayActivity.setBetListener(MysteryActivity.this);
            }
        });
        // Starts on page 4, the bet-result page, to match the chart_type_6 tab selected on the
        // next line.
        viewPager1.setCurrentItem(4);

        selectChartType(chart_type_6);
        // Default height is 500 dp; setViewPagerHeight adds another 100 px to it.
        setViewPagerHeight(DensityUtil2.dpToPx(this, 500.0F));
        // 默认加载走势数据
        viewPager1.post(new Runnable() {
            @Override
            public void run() {
                loadInitialData();
            }
        });
        viewPager1.setHasScrollAnim(false);
    }

    /**
     * Must run after ButterKnife.bind and setupViewPager, because it uses the bound tab views, and
     * the scratch callback reaches betResultFragment through startBetResultAnimation.
     */
    private void setupViews() {
        GameRoomPlayActivity.setLotteryListener(this);
        lottery = GameRoomPlayActivity.getCurrentLottery();

        scratchView = findViewById(R.id.scratch_view);
        resultTermTv = findViewById(R.id.result_term_tv);
        curTermTv = findViewById(R.id.cur_term_tv);
        statusTermTv = findViewById(R.id.status_term_tv);
        refreshBtn = findViewById(R.id.refresh_btn);
        lotteryIngIcon = findViewById(R.id.tv_lottery_ing);
        lotteryIngIcon.setOnClickListener(this);
        refreshBtn.setOnClickListener(this);

        resultBetTv1 = findViewById(R.id.result_bet_tv_1);
        resultBetTv2 = findViewById(R.id.result_bet_tv_2);
        resultBetTv3 = findViewById(R.id.result_bet_tv_3);
        resultBetTv = findViewById(R.id.result_bet_tv);
        // Fills the result row from the intent's termResult; nothing changes when it is empty.
        showResultNumbers(termResult);

        scratchView.setEraseStatusListener(new ScratchView.EraseStatusListener() {
            @Override
            public void onProgress(int percent) {
                // At or above the threshold the card is cleared and marked done.
                // startBetResultAnimation then refreshes the list only if needRefresh is armed.
                // Any lower progress report marks the card as not done again.
                if (percent >= scratchThreshold) {
                    scratchView.eraseAll();
                    scratchDone = true;
                    startBetResultAnimation();
                } else {
                    scratchDone = false;
                }
            }

            @Override
            public void onCompleted(View v) {

            }
        });

        chart_type_1.setOnClickListener(this);
        chart_type_2.setOnClickListener(this);
        chart_type_3.setOnClickListener(this);
        chart_type_4.setOnClickListener(this);
        chart_type_5.setOnClickListener(this);
        chart_type_6.setOnClickListener(this);
        scrollThresholdPx = DensityUtil2.dpToPx(MysteryActivity.this, 300.0F);
        mScrollview.setOnScrollChangedListenerHV(this);
        mystery_icon_top.setOnClickListener(this);
    }

    /**
     * The listener returns false, so touches reach the scroll view again.
     */
    private void enableScrollTouch() {
        mScrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    /**
     * Expects text of the form "a+b+c=r" and must contain "="; empty input leaves the views
     * unchanged. For example, "3+5+9=17" puts 3, 5 and 9 in the three number views, and 17 in the
     * result view, whose color and background are chosen from the parsed value 17. Any parts after
     * the third are ignored.
     */
    private void showResultNumbers(String numberAndResult) {
        if (EmptyChecks.isEmptyString(numberAndResult)) {
            return;
        }
        String[] numberAndResultStr = numberAndResult.split("=");
        String numberStr = numberAndResultStr[0];
        String resultStr = numberAndResultStr[1];
        String[] numberStrArr = numberStr.split("\\+");
        for (int i = 0; i < numberStrArr.length; i++) {
            if (i == 0) {
                resultBetTv1.setText(numberStrArr[i]);
            } else if (i == 1) {
                resultBetTv2.setText(numberStrArr[i]);
            } else if (i == 2) {
                resultBetTv3.setText(numberStrArr[i]);
            }
        }
        resultBetTv.setTextColor(BetDisplayUtil.getBallColor(NumberUtils.parseIntSafe(resultStr)));
        resultBetTv.setBackgroundResource(BetDisplayUtil.getMysteryBackground(NumberUtils.parseIntSafe(resultStr)));
        resultBetTv.setText(resultStr);
    }

    String termPrefix = "截止第";

    ForegroundColorSpan prefixColorSpan = new ForegroundColorSpan(Color.parseColor("#f9ae08"));
    RelativeSizeSpan prefixSizeSpan = new RelativeSizeSpan(1.2f);

    ForegroundColorSpan valueColorSpan = new ForegroundColorSpan(Color.parseColor("#f9ae08"));
    RelativeSizeSpan valueSizeSpan = new RelativeSizeSpan(1.2f);

    /**
     * Builds termPrefix + short current term + prefix + term + suffix, and enlarges and colors the
     * short term and the term value. For example, if curTerm gives "--", prefix is "期投注：", term is
     * "30" and suffix is "秒", the text is "截止第--期投注：30秒". Here prefixEnd=3 and valueStart=5, so
     * [3,5) is highlighted; valueEnd=9 and suffixStart=11, so [9,11) is highlighted.
     */
    private SpannableStringBuilder buildTermText(int closeTime, String prefix, String term, String suffix) {
        // The short term always comes from the curTerm field, not from the term argument.
        String shortTerm = StringUtil.lastChars(curTerm, 9);
        if (EmptyChecks.isEmptyString(shortTerm)) shortTerm = "--";
        int prefixEnd = (termPrefix).length();

        int valueStart = (termPrefix + shortTerm).length();
        int valueEnd = (termPrefix + shortTerm + prefix).length();

        int suffixStart = (termPrefix + shortTerm + prefix + term).length();

        // 高亮期号和倒计时数值
        termSpannable = new SpannableStringBuilder(termPrefix + shortTerm + prefix + term + suffix);
        termSpannable.setSpan(prefixSizeSpan, prefixEnd, valueStart, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        termSpannable.setSpan(prefixColorSpan, prefixEnd, valueStart, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        termSpannable.setSpan(valueSizeSpan, valueEnd, suffixStart, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        termSpannable.setSpan(valueColorSpan, valueEnd, suffixStart, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        return termSpannable;
    }

    /**
     * Calls stopRefresh on the bet-result fragment, except when the fragment is null or the
     * activity is finishing.
     */
    private void refreshBetResult() {
        if (betResultFragment != null && !isFinishing()) {
            betResultFragment.stopRefresh();
        }
    }

    /**
     * Every tab's second child must be a TextView, or the cast fails. All six tabs are cleared
     * first so that exactly one ends up selected and bold.
     */
    private void selectChartType(LinearLayout selectedLayout) {
        chart_type_1.setSelected(false);
        ((TextView) chart_type_1.getChildAt(1)).getPaint().setFakeBoldText(false);
        chart_type_2.setSelected(false);
        ((TextView) chart_type_2.getChildAt(1)).getPaint().setFakeBoldText(false);
        chart_type_3.setSelected(false);
        ((TextView) chart_type_3.getChildAt(1)).getPaint().setFakeBoldText(false);
        chart_type_4.setSelected(false);
        ((TextView) chart_type_4.getChildAt(1)).getPaint().setFakeBoldText(false);
        chart_type_5.setSelected(false);
        ((TextView) chart_type_5.getChildAt(1)).getPaint().setFakeBoldText(false);
        chart_type_6.setSelected(false);
        ((TextView) chart_type_6.getChildAt(1)).getPaint().setFakeBoldText(false);

        selectedLayout.setSelected(true);
        ((TextView) selectedLayout.getChildAt(1)).getPaint().setFakeBoldText(true);
    }


    /**
     * Created together with the activity, so it posts to the thread that constructs the activity.
     */
    Handler handler = new Handler();

    /**
     * Reloads trend data without preload. onLotterySelected posts it 5 s after a new result, and
     * onDestroy removes it.
     */
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            loadTrendData(false);
        }
    };

    /**
     * A lastTerm of "0" or empty is shown as "---". After that, exactly one of three cases
     * applies: the draw is in progress (termNumber -1), the result for term is known (lastTerm
     * equals term), or a newer term is pending.
     */
    private void updateScratchState() {
        if ("0".equals(lastTerm) || EmptyChecks.isEmptyString(lastTerm)) {
            resultTermTv.setText("---");
        } else {
            resultTermTv.setText(StringUtil.lastChars(lastTerm, 8));
        }

        if (termNumber == -1) {
            // The visibility check makes this branch act only on the first callback of a pending
            // draw. A card that is fully scratched (100) is left as it is.
            if (lotteryIngIcon.getVisibility() != View.VISIBLE) {
                lotteryIngIcon.setVisibility(View.VISIBLE);
                if (scratchView.getCurPercent() != 100) {
                    scratchView.reset();
                }
                startBetResultAnimation();
            }
        } else if (lastTerm.equals(term)) {
            if (lotteryIngIcon.getVisibility() != View.GONE) {
                lotteryIngIcon.setVisibility(View.GONE);
            }
            // This fires only after startBetResultAnimation has cleared needRefresh and while the
            // card is not scratched. Setting the flag to true here arms the next
            // startBetResultAnimation to refresh the list.
            if (!scratchDone && !needRefresh) {
                needRefresh = true;
                refreshBetResult();
            }
        } else {
            // Entered once per new term, while the icon is still hidden. It shows the icon and
            // marks the card as not scratched.
            if (lotteryIngIcon.getVisibility() != View.VISIBLE) {
                startBetResultAnimation();
                lotteryIngIcon.setVisibility(View.VISIBLE);
                scratchDone = false;
                if (scratchView.getCurPercent() != 100) {
                    scratchView.reset();
                }
            }
        }
    }

    /**
     * Uses up the needRefresh flag, so refreshAdapter runs at most once for each time the flag is
     * armed.
     */
    private void startBetResultAnimation() {
        if (betResultFragment != null && needRefresh) {
            needRefresh = false;
            betResultFragment.refreshAdapter();
        }
    }

    @Override
    public void onResultsLoaded(final ArrayList<LotteryResult> preResults) {
        if (isFinishing()) return;
        if (betResultFragment.isActive()) betResultFragment.addResults(preResults);
        else {
            chart_type_1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    betResultFragment.addResults(preResults);
                }
            }, 500);
        }
    }

    /**
     * Set when the card passes the scratch threshold or when resetScratch runs; cleared when a new
     * term starts or progress falls below the threshold.
     */
    private boolean scratchDone = false;

    /**
     * Starts as true, so the first startBetResultAnimation refreshes the list.
     */
    private boolean needRefresh = true;

    /**
     * countTime is the number of seconds left to bet. The draw countdown is countTime + closeTime;
     * for example, 40 and 15 show "55秒". A sealed term of "0" shows placeholders and returns
     * without calling updateScratchState.
     */
    @Override
    public void onLotteryChosen(boolean isSealed, int countTime, String curTerm, String lastTerm, int closeTime) {
        this.curTerm = curTerm;
        this.termNumber = countTime;
        this.lastTerm = lastTerm;

        if ("0".equals(curTerm) && isSealed) {
            this.curTerm = "---";
            betTermText = buildTermText(closeTime, "期投注：", "---", "秒");
            openTermText = buildTermText(closeTime, "期开奖：", "---", "秒");
            curTermTv.setText(betTermText);
            statusTermTv.setText(openTermText);
            return;
        } else {
            if (isSealed) {
                betTermText = buildTermText(closeTime, "期投注：", "已封盘", "");
                // While sealed, a countdown of -1 shows "--" in the draw text instead of "-1".
                if (termNumber == -1) {
                    pendingOpenText = buildTermText(closeTime, "期开奖：", "--", "秒");
                } else {
                    pendingOpenText = buildTermText(closeTime, "期开奖：", termNumber + "", "秒");
                }
                curTermTv.setText(betTermText);
                statusTermTv.setText(pendingOpenText);
            } else {
                betTermText = buildTermText(closeTime, "期投注：", termNumber + "", "秒");
                openTermText = buildTermText(closeTime, "期开奖：", (termNumber + closeTime) + "", "秒");

                curTermTv.setText(betTermText);
                statusTermTv.setText(openTermText);

            }
        }

        updateScratchState();
    }

    @Override
    protected void onCustomerServiceClick() {
        CustomerServiceHelper.startChat(this);
    }

    /**
     * The content view is set before ButterKnife.bind, so the bound ids exist when bind runs. The
     * final call passes an empty lastTerm, so the result term text starts as "---".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mystery);
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        room = getIntent().getStringExtra("room");
        term = getIntent().getStringExtra("term");
        termResult = getIntent().getStringExtra("termResult");
        curTerm = getIntent().getStringExtra("curTerm");
        closeTime = getIntent().getIntExtra("mCloseTime", 0);
        refreshTime = getIntent().getStringExtra("refreshTime");
        gameType = getIntent().getStringExtra("Trend_Game_Type");

        // 禁止scrollview上下滚动
        disableScrollTouch();
        // Touch scrolling stays blocked for the first 800 ms and is then handed back to the scroll
        // view.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                enableScrollTouch();
            }
        }, 800L);

        showTitle(room);
        setupViewPager();
        setupViews();
        this.onLotteryChosen(true, NumberUtils.parseIntSafe(refreshTime), curTerm, "", closeTime);
    }

    /**
     * Wipes the card completely and marks it as scratched.
     */
    public void resetScratch() {
        scratchView.eraseAll();
        scratchDone = true;
    }

    @Override
    public void onLotterySelected(WSLotteryNew.Lottery bean) {
        if (scratchView.getCurPercent() != 100) {
            scratchView.reset();
        }
        this.term = bean.term;
        if (this.term.equals(this.lastTerm)) {
            int[] betNum = BetDisplayUtil.splitDigits(bean.originalNum);
            resultTermTv.setText(StringUtil.lastChars(this.term, 8));
            showResultNumbers(betNum[0] + "+" + betNum[1] + "+" + betNum[2] + "=" + NumberUtils.padSingleDigit(betNum[3] + ""));
            handler.postDelayed(refreshRunnable, 5000L);
        }
        updateScratchState();
    }

    @Override
    protected void onDestroy() {
        // Removes any reload that is still pending, so loadTrendData does not run after the screen
        // is destroyed.
        handler.removeCallbacks(refreshRunnable);
        super.onDestroy();
    }

    /**
     * Supplies the height that tab 1 applies to the pager.
     */
    public void setChartHeight(int chartHeight) {
        this.chartHeight = chartHeight;
    }

    /**
     * A height of 0 is ignored. Any other value gets an extra 100 px, so 1500 becomes 1600. The
     * pager's layout params are replaced with LinearLayout params.
     */
    public void setViewPagerHeight(int height) {
        if (height == 0) return;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height + 100);
        viewPager1.setLayoutParams(params);
    }

    /**
     * On success, the data goes to the four trend fragments and is cached, together with curTerm,
     * in TrendActivity's static fields, which loadInitialData checks. On failure, only the
     * two-dragon and bet-all fragments show their empty state.
     */
    private void loadTrendData(boolean preLoad) {
        new TrendTask(this, gameType, preLoad, new TrendTask.TrendListener() {
            @Override
            public void onTrendFailed() {
                betAllFragment.showNoData();
                twoDragonFragment.showNoData();
            }

            @Override
            public void onTrendLoaded(ABTrendDomai abTrendDomai) {
                // The isFinishing guard appears only on the success path; the failure path calls
                // the fragments without it.
                if (isFinishing()) return;
                twoDragonFragment.setData(abTrendDomai);
                betAllFragment.setTrendData(abTrendDomai);
                chartFragment.setData(abTrendDomai);
                numberFragment.setTrendData(abTrendDomai);
                TrendActivity.lastTrendData = abTrendDomai;
                TrendActivity.lastGameTeam = curTerm;
            }
        }).execute();
    }

    /**
     * The cache is reused only when the cached term equals curTerm, cached data exists, and its
     * ABcode is "10000". In every other case a preload request is started.
     */
    public void loadInitialData() {
        if (TrendActivity.lastGameTeam.equals(curTerm) && TrendActivity.lastTrendData != null && "10000".equals(TrendActivity.lastTrendData.ABcode)) {
            twoDragonFragment.setData(TrendActivity.lastTrendData);
            betAllFragment.setTrendData(TrendActivity.lastTrendData);
            chartFragment.setData(TrendActivity.lastTrendData);
            numberFragment.setTrendData(TrendActivity.lastTrendData);
        } else {
            loadTrendData(true);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Tabs 3 and 4 share page 2 and only switch the bet-all fragment between odd/even and
        // big/small mode. chart_type_2_another opens the same page as tab 2.
        switch (view.getId()) {
            case R.id.chart_type_1:
                selectChartType(chart_type_1);
                viewPager1.setCurrentItem(0);
                setViewPagerHeight(chartHeight);
                break;
            case R.id.chart_type_2:
            case R.id.chart_type_2_another:
                selectChartType(chart_type_2);
                viewPager1.setCurrentItem(1);
                setViewPagerHeight(DensityUtil2.dpToPx(this, 500.0F));
                break;
            case R.id.chart_type_3:
                viewPager1.setCurrentItem(2);
                selectChartType(chart_type_3);
                betAllFragment.showOddEvenMode();
                setViewPagerHeight(DensityUtil2.dpToPx(this, 500.0F));
                break;
            case R.id.chart_type_4:
                selectChartType(chart_type_4);
                viewPager1.setCurrentItem(2);
                betAllFragment.showBigSmallMode();
                setViewPagerHeight(DensityUtil2.dpToPx(this, 500.0F));
                break;
            case R.id.chart_type_5:
                selectChartType(chart_type_5);
                viewPager1.setCurrentItem(3);
                setViewPagerHeight(DensityUtil2.dpToPx(this, 500.0F));
                break;
            case R.id.chart_type_6:
                selectChartType(chart_type_6);
                viewPager1.setCurrentItem(4);
                setViewPagerHeight(DensityUtil2.dpToPx(this, 500.0F));
                break;
            case R.id.refresh_btn:
                // The refresh button resets the card and arms needRefresh before calling
                // refreshBetResult.
                if (scratchView.getCurPercent() >= 0) {
                    scratchView.reset();
                }
                needRefresh = true;
                refreshBetResult();
                break;
            case R.id.mystery_icon_top:
                // Scrolls back to the top; onRangeChanged then hides this icon once the offset is
                // at or below the threshold.
                mScrollview.smoothScrollTo(0, 0);
                break;
        }
    }
}
