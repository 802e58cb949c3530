/*
 * Shows two horizontal trend strips, each fed from one ABTrendDomai response, with four selectable
 * tabs and a toggle between a big/small view and an odd/even view. Data comes in through
 * setTrendData. It is held in pendingTrendData until both the views and the adapters exist, then
 * copied to trendData by applyPendingData, which redraws in the current mode. showBigSmallMode and
 * showOddEvenMode set the legend and restore the tab last used in that mode. selectGameType
 * reloads both adapters for the chosen tab, scrolls to the newest item and updates the shadow
 * views that hint at more content.
 */
package fall.out.bbb.activity.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.activity.TrendActivity;
import fall.out.app.adapter.TrendAdapter;
import fall.out.app.adapter.TrendAdapter2;
import fall.out.bbb.entity.ab.ABTrendDomai;
import fall.out.bbb.third.LockTableView.locktableview.DisplayUtils;
import fall.out.bbb.third.guide.ScreenUtils;
import fall.out.bbb.widget.TrendTabRelativeLayout;

import java.util.ArrayList;

public class TrendBetAllSteryFragment extends Fragment implements View.OnClickListener {

    @Bind(R.id.rv_da_lu_zhu_root)
    RecyclerView rv_da_lu_zhu_root;
    @Bind(R.id.rv_zhupanlu)
    RecyclerView rv_zhupanlu;
    @Bind(R.id.tv_rule_red_ball)
    TextView tv_rule_red_ball;
    @Bind(R.id.tv_rule_blue_ball)
    TextView tv_rule_blue_ball;
    @Bind(R.id.tv_rule_blue_ball_txt)
    TextView tv_rule_blue_ball_txt;
    @Bind(R.id.tv_rule_red_ball_txt)
    TextView tv_rule_red_ball_txt;
    @Bind(R.id.tr_game_type)
    TrendTabRelativeLayout tr_game_type;
    @Bind(R.id.tr_game_type_one)
    TrendTabRelativeLayout tr_game_type_one;
    @Bind(R.id.tr_game_type_two)
    TrendTabRelativeLayout tr_game_type_two;
    @Bind(R.id.tr_game_type_three)
    TrendTabRelativeLayout tr_game_type_three;

    @Bind(R.id.v_shadow_left_dalu)
    View v_shadow_left_dalu;
    @Bind(R.id.v_shadow_right_dalu)
    View v_shadow_right_dalu;
    @Bind(R.id.v_shadow_right_zhupanlu)
    View v_shadow_right_zhupanlu;
    @Bind(R.id.v_shadow_left_zhupanlu)
    View v_shadow_left_zhupanlu;
    @Bind(R.id.no_data_root)
    FrameLayout no_data_root;
    @Bind(R.id.btn_refresh)
    Button btn_refresh;
    /**
     * Data waiting to be shown. It may be set before onCreateView, when no views or adapters exist
     * yet.
     */
    ABTrendDomai pendingTrendData;

    /**
     * Starts false, so the first render from applyPendingData uses the big/small mode.
     */
    private boolean isOddEvenMode = false;
    private ABTrendDomai trendData;
    private TrendAdapter daLuAdapter;
    private TrendAdapter2 zhupanAdapter;
    /**
     * The last tab chosen in each mode, kept apart so that switching modes brings back that mode's
     * own tab.
     */
    private int oddEvenTabIndex = 0;
    private int bigSmallTabIndex = 0;

    /**
     * Maps an index from 0 to 3 to a tab and selects it. Any other index selects nothing.
     */
    private void selectTabByIndex(int index) {
        switch (index) {
            case 0:
                selectGameType(tr_game_type);
                break;
            case 1:
                selectGameType(tr_game_type_one);
                break;
            case 2:
                selectGameType(tr_game_type_two);
                break;
            case 3:
                selectGameType(tr_game_type_three);
                break;
        }
    }

    /**
     * Runs only once setupViews has created daLuAdapter and the pending data carries the code
     * "10000". It hides the no-data overlay, promotes the pending data to trendData, and redraws
     * both strips through the mode method, which also reselects the remembered tab.
     */
    private void applyPendingData() {
        if (pendingTrendData != null && pendingTrendData.ABcode.equals("10000") && daLuAdapter != null) {
            no_data_root.setVisibility(View.GONE);
            this.trendData = pendingTrendData;
            if (isOddEvenMode) {
                showOddEvenMode();
            } else {
                showBigSmallMode();
            }
        }
    }

    /**
     * Both strips scroll horizontally. Each RecyclerView carries its own shadow views as tags, so
     * that one updateShadows method can serve both scroll listeners.
     */
    private void setupViews() {
        rv_da_lu_zhu_root.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        daLuAdapter = new TrendAdapter(getActivity(), new ArrayList<>());
        rv_da_lu_zhu_root.setItemAnimator(new DefaultItemAnimator());
        rv_da_lu_zhu_root.setNestedScrollingEnabled(false);
        rv_da_lu_zhu_root.setAdapter(daLuAdapter);
        rv_da_lu_zhu_root.setTag(R.id.ll_daxiao, v_shadow_right_dalu);
        rv_da_lu_zhu_root.setTag(R.id.ll_danshuang, v_shadow_left_dalu);
        // Both strips start scrolled to the first item, so the left shadows begin hidden.
        v_shadow_left_dalu.setVisibility(View.GONE);
        rv_da_lu_zhu_root.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                updateShadows(recyclerView);
            }
        });
        zhupanAdapter = new TrendAdapter2(getActivity(), new ArrayList<>());
        rv_zhupanlu.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rv_zhupanlu.setAdapter(zhupanAdapter);
        rv_zhupanlu.setItemAnimator(new DefaultItemAnimator());
        rv_zhupanlu.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                updateShadows(recyclerView);
            }
        });
        rv_zhupanlu.setTag(R.id.ll_daxiao, v_shadow_right_zhupanlu);
        rv_zhupanlu.setTag(R.id.ll_danshuang, v_shadow_left_zhupanlu);
        v_shadow_left_zhupanlu.setVisibility(View.GONE);
        // The refresh button does nothing unless the host activity is a TrendActivity.
        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() instanceof TrendActivity) {
                    ((TrendActivity) getActivity()).refreshTrendData();
                }
            }
        });
        tr_game_type_three.setOnClickListener(this);
        tr_game_type_two.setOnClickListener(this);
        tr_game_type_one.setOnClickListener(this);
        tr_game_type.setOnClickListener(this);
        // The Integer tags are the tab indices that selectGameType reads back and passes to the
        // adapters.
        tr_game_type_three.setTag(3);
        tr_game_type_two.setTag(2);
        tr_game_type_one.setTag(1);
        tr_game_type.setTag(0);
    }

    /**
     * Updates a strip's two shadows from the visible item range whenever its scroll state changes.
     * Example with 30 items, first visible 0 and last visible 9: the right shadow is hidden
     * because first is 0, and the left shadow is shown because 9 is neither 29 nor at least 29
     * more than first. If every item fits, for example 5 items shown as 0 to 4, then 4 >= 4 and
     * both shadows are hidden.
     */
    private void updateShadows(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
            int lastVisiblePosition = llm.findLastVisibleItemPosition();
            int firstVisiblePosition = llm.findFirstVisibleItemPosition();

            View v_shadow_right = (View) recyclerView.getTag(R.id.ll_daxiao);
            View v_shadow_left = (View) recyclerView.getTag(R.id.ll_danshuang);

            if (firstVisiblePosition == 0 || lastVisiblePosition - firstVisiblePosition >= recyclerView.getAdapter().getItemCount() - 1) {
                v_shadow_right.setVisibility(View.GONE);
            } else {
                v_shadow_right.setVisibility(View.VISIBLE);
            }

            if (lastVisiblePosition == recyclerView.getAdapter().getItemCount() - 1 || lastVisiblePosition - firstVisiblePosition >= recyclerView.getAdapter().getItemCount() - 1) {
                v_shadow_left.setVisibility(View.GONE);
            } else {
                v_shadow_left.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * All four tabs are cleared before the chosen one is marked. The visual selection changes even
     * when trendData is null, but the adapters are left untouched in that case.
     */
    private void selectGameType(View view) {
        tr_game_type.markUnselected();
        tr_game_type_one.markUnselected();
        tr_game_type_two.markUnselected();
        tr_game_type_three.markUnselected();
        ((TrendTabRelativeLayout) view).markSelected();
        if (trendData == null) return;
        // Throws if the view has no Integer tag, so only the tabs tagged in setupViews may be
        // passed in.
        int type = (Integer) view.getTag();
        daLuAdapter.setTrendData(trendData, isOddEvenMode, type);
        zhupanAdapter.setData(trendData, isOddEvenMode, type);
        rv_da_lu_zhu_root.scrollToPosition(daLuAdapter.getItemCount() - 1);
        rv_zhupanlu.scrollToPosition(zhupanAdapter.getItemCount() - 1);

        // The blue legend always shows the small or double count, and the red legend the big or
        // single count, each taken from the ball object that matches the tab.
        if (type == 0) {
            if (isOddEvenMode) {
                tv_rule_blue_ball_txt.setText(trendData.getTypeBall().getGameDouble());
                tv_rule_red_ball_txt.setText(trendData.getTypeBall().getGameSingle());
            } else {
                tv_rule_blue_ball_txt.setText(trendData.getTypeBall().getGameSmall());
                tv_rule_red_ball_txt.setText(trendData.getTypeBall().getGameBig());
            }
        } else if (type == 1) {
            if (isOddEvenMode) {
                tv_rule_blue_ball_txt.setText(trendData.getOneBall().getGameDouble());
                tv_rule_red_ball_txt.setText(trendData.getOneBall().getGameSingle());
            } else {
                tv_rule_blue_ball_txt.setText(trendData.getOneBall().getGameSmall());
                tv_rule_red_ball_txt.setText(trendData.getOneBall().getGameBig());
            }
        } else if (type == 2) {
            if (isOddEvenMode) {
                tv_rule_blue_ball_txt.setText(trendData.getTwoBall().getGameDouble());
                tv_rule_red_ball_txt.setText(trendData.getTwoBall().getGameSingle());
            } else {
                tv_rule_blue_ball_txt.setText(trendData.getTwoBall().getGameSmall());
                tv_rule_red_ball_txt.setText(trendData.getTwoBall().getGameBig());
            }
        } else if (type == 3) {
            if (isOddEvenMode) {
                tv_rule_blue_ball_txt.setText(trendData.getThreeBall().getGameDouble());
                tv_rule_red_ball_txt.setText(trendData.getThreeBall().getGameSingle());
            } else {
                tv_rule_blue_ball_txt.setText(trendData.getThreeBall().getGameSmall());
                tv_rule_red_ball_txt.setText(trendData.getThreeBall().getGameBig());
            }
        }
        // The right shadows are only forced visible here and never hidden. When nothing overflows,
        // their state is left as updateShadows last set it.
        if (isOverflowing(daLuAdapter.getItemCount(), true)) {
            v_shadow_right_dalu.setVisibility(View.VISIBLE);
        }
        if (isOverflowing(zhupanAdapter.getItemCount(), false)) {
            v_shadow_right_zhupanlu.setVisibility(View.VISIBLE);
        }

        // Stores the tab under the current mode, so the mode methods can restore it later.
        if (isOddEvenMode) {
            oddEvenTabIndex = type;
        } else {
            bigSmallTabIndex = type;
        }
    }

    /**
     * Check if content exceeds the screen width minus 20dp (overflow)
     *
     * @param itemCount    number of items in the RecyclerView
     * @param isDaLuProxy  true for "大路", false for "珠盘路"
     * @return true if content is wider than the available width, false otherwise
     */
    public boolean isOverflowing(int itemCount, boolean isDaLuProxy) {
        // Example: a 1080px screen at 3 pixels per dp leaves 1080 - 60 = 1020px. Twenty big-road
        // items need 17.75*20 + 0.75 = 355.75dp, about 1067px, so they overflow. Thirteen bead
        // items need 335.5dp, about 1006px, so they do not.
        int screenWidth = ScreenUtils.getScreenWidth(getActivity());
        int paddings = DisplayUtils.dpToPx(getActivity(), 20.0F);
        int availableWidth = screenWidth - paddings;

        double count = itemCount;

        // Total content width in px: 17.75dp or 25.75dp per item, plus 0.75dp
        int daLuContentPx = DisplayUtils.dpToPx(getActivity(), (float) ((float) (17.75 * count) + 0.75));
        // Both widths are always computed, and the flag only picks which one to compare.
        int zhupanContentPx = DisplayUtils.dpToPx(getActivity(), (float) ((float) (count * 25.75) + 0.75));

        if (isDaLuProxy) {
            return daLuContentPx > availableWidth;
        } else {
            return zhupanContentPx > availableWidth;
        }
    }

    /**
     * Returns early when no data has been applied yet. Otherwise it sets the big/small legend,
     * loads tab 0 into both adapters and posts the scroll, so that it runs after layout. It then
     * reselects the stored tab, which reloads both adapters for that tab.
     */
    public void showBigSmallMode() {
        if (trendData == null) {
            return;
        }
        isOddEvenMode = false;
        tv_rule_red_ball.setText("大");
        tv_rule_blue_ball.setText("小");
        tv_rule_blue_ball_txt.setText(trendData.getTypeBall().getGameSmall());
        tv_rule_red_ball_txt.setText(trendData.getTypeBall().getGameBig());
        if (trendData != null) {
            daLuAdapter.setTrendData(trendData, isOddEvenMode, 0);
            zhupanAdapter.setData(trendData, isOddEvenMode, 0);
            rv_da_lu_zhu_root.post(new Runnable() {
                @Override
                public void run() {
                    rv_da_lu_zhu_root.scrollToPosition(daLuAdapter.getItemCount() - 1);
                    rv_zhupanlu.scrollToPosition(zhupanAdapter.getItemCount() - 1);
                }
            });
        }
        selectTabByIndex(bigSmallTabIndex);
    }

    /**
     * Before the views are bound, any value is stored, even null or a failing code, and
     * onCreateView applies it later. After binding, only data carrying the code "10000" replaces
     * the pending data and is shown at once. Anything else is ignored, and the strips keep their
     * previous content.
     */
    public void setTrendData(ABTrendDomai trendData) {
        if (no_data_root == null) { this.pendingTrendData = trendData; return; }
        if (trendData != null && trendData.ABcode.equals("10000") && daLuAdapter != null) {
            this.pendingTrendData = trendData;
            if (no_data_root != null)
                applyPendingData();
        }
    }

    /**
     * Mirrors showBigSmallMode but with the odd/even legend and the remembered odd/even tab.
     */
    public void showOddEvenMode() {
        if (trendData == null) {
            return;
        }
        isOddEvenMode = true;
        tv_rule_red_ball.setText("单");
        tv_rule_red_ball_txt.setText(trendData.getTypeBall().getGameSingle());
        tv_rule_blue_ball.setText("双");
        tv_rule_blue_ball_txt.setText(trendData.getTypeBall().getGameDouble());
        if (trendData != null) {
            daLuAdapter.setTrendData(trendData, isOddEvenMode, 0);
            zhupanAdapter.setData(trendData, isOddEvenMode, 0);
            rv_da_lu_zhu_root.post(new Runnable() {
                @Override
                public void run() {
                    rv_da_lu_zhu_root.scrollToPosition(daLuAdapter.getItemCount() - 1);
                    rv_zhupanlu.scrollToPosition(zhupanAdapter.getItemCount() - 1);
                }
            });
        }
        selectTabByIndex(oddEvenTabIndex);
    }

    /**
     * Safe to call before the views exist or after they are released, because it checks
     * no_data_root first.
     */
    public void showNoData() {
        if (no_data_root != null) {
            no_data_root.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the four tab ids lead to a selection. Clicks on any other view are ignored.
        switch (view.getId()) {
            case R.id.tr_game_type:
            case R.id.tr_game_type_one:
            case R.id.tr_game_type_three:
            case R.id.tr_game_type_two:
                selectGameType(view);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before setupViews, which uses the bound fields. setupViews must come
        // before applyPendingData, which needs daLuAdapter to be non-null.
        View root = inflater.inflate(R.layout.fragment_trend_all_zd_strey, container, false);
        ButterKnife.bind(this, root);
        setupViews();
        applyPendingData();
        return root;
    }
}
