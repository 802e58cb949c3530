/*
 * Shows three horizontally scrolling lists, four tabs and a two-way switch between the ll_daxiao
 * and ll_danshuang rows. onCreateView inflates the layout, binds the fields and runs setupViews,
 * which wires adapters, scroll listeners and click handlers. Clicks go through onClick: a tab
 * click reaches selectGameType, which swaps the rule texts, captions and counts for that tab's
 * type. The two toggle rows re-feed the same trendData to both trend adapters with a boolean flag.
 * Every data-driven step is skipped while trendData is null.
 */
package fall.out.bbb.activity.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.activity.TrendActivity;
import fall.out.app.adapter.GameTypeSumAdapter;
import fall.out.app.adapter.TrendAdapter;
import fall.out.app.adapter.TrendAdapter2;
import fall.out.bbb.entity.ab.ABTrendDomai;
import fall.out.app.util.AnimationHelper;
import fall.out.bbb.widget.TrendTabRelativeLayout;

import java.util.ArrayList;

/**
 * The fragment is its own click listener, so one onClick serves the four tabs and the two toggle
 * rows. The refresh button gets a separate listener.
 */
@Deprecated
public class TrendBetAllFragment extends Fragment implements View.OnClickListener {
    /**
     * These fields are filled by ButterKnife.bind in onCreateView and nulled by unbind, so none
     * may be used outside that window.
     */
    @Bind(R.id.rv_type_sum)
    RecyclerView rv_type_sum;
    @Bind(R.id.rv_da_lu_zhu_root)
    RecyclerView rv_da_lu_zhu_root;//大路珠盘路
    @Bind(R.id.rv_zhupanlu)
    RecyclerView rv_zhupanlu;//珠盘路
    @Bind(R.id.ll_daxiao)
    RelativeLayout ll_daxiao;
    @Bind(R.id.ll_danshuang)
    RelativeLayout ll_danshuang;
    @Bind(R.id.tv_big_rule_big_how)
    TextView tv_big_rule_big_how;
    @Bind(R.id.tv_big_rule_small_how)
    TextView tv_big_rule_small_how;
    @Bind(R.id.tv_big_rule_single_how)
    TextView tv_big_rule_single_how;
    @Bind(R.id.tv_big_rule_double_how)
    TextView tv_big_rule_double_how;
    @Bind(R.id.tr_game_type)
    TrendTabRelativeLayout tr_game_type;
    @Bind(R.id.tr_game_type_one)
    TrendTabRelativeLayout tr_game_type_one;
    @Bind(R.id.tr_game_type_two)
    TrendTabRelativeLayout tr_game_type_two;
    @Bind(R.id.tr_game_type_three)
    TrendTabRelativeLayout tr_game_type_three;
    @Bind(R.id.v_shadow_right)
    View v_shadow_right;
    @Bind(R.id.v_shadow_left)
    View v_shadow_left;
    @Bind(R.id.v_shadow_left_dalu)
    View v_shadow_left_dalu;
    @Bind(R.id.v_shadow_right_dalu)
    View v_shadow_right_dalu;
    @Bind(R.id.v_shadow_right_zhupanlu)
    View v_shadow_right_zhupanlu;
    @Bind(R.id.v_shadow_left_zhupanlu)
    View v_shadow_left_zhupanlu;
    @Bind(R.id.sv_trend_root)
    ScrollView sv_trend_root;
    @Bind(R.id.no_data_root)
    FrameLayout no_data_root;
    @Bind(R.id.btn_refresh)
    Button btn_refresh;
    @Bind(R.id.tv_type_text)
    TextView tv_type_text;
    @Bind(R.id.tv_game_type_sum)
    TextView tv_game_type_sum;

    private TrendAdapter trendAdapter;//大路珠盘路
    private TrendAdapter2 trendAdapter2;//珠盘路
    private GameTypeSumAdapter gameTypeSumAdapter;//彩种统计
    /**
     * The single source that the three adapters and the rule texts are filled from. While it is
     * null, tab and toggle clicks only change selection state.
     */
    private ABTrendDomai trendData;
    /**
     * Must run after the fields are bound. Each list gets a horizontal LinearLayoutManager, which
     * updateShadows needs, plus an adapter. Each list also stores its two shadow views as tags
     * keyed by the ll_daxiao and ll_danshuang ids, so the shared updateShadows can find them.
     */
    private void setupViews() {
        tr_game_type.markSelected();//点击彩种统计
        rv_type_sum.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        gameTypeSumAdapter = new GameTypeSumAdapter(getActivity(), new ArrayList<>());
        rv_type_sum.setAdapter(gameTypeSumAdapter);

        // the shadow views are kept as tags so the scroll listener can toggle them
        rv_type_sum.setTag(R.id.ll_daxiao, v_shadow_right);
        rv_type_sum.setTag(R.id.ll_danshuang, v_shadow_left);

        v_shadow_right.setVisibility(View.GONE);//先隐藏右阴影

        // Shadows are recomputed only when the scroll state changes, not on every scrolled pixel.
        // Until the first such change, only the initial hiding set here holds.
        rv_type_sum.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                updateShadows(recyclerView);
            }
        });

        rv_da_lu_zhu_root.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        trendAdapter = new TrendAdapter(getActivity(), new ArrayList<>());
        rv_da_lu_zhu_root.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is turned off only for this grid; the other two lists keep the default.
        rv_da_lu_zhu_root.setNestedScrollingEnabled(false);
        rv_da_lu_zhu_root.setAdapter(trendAdapter);
        rv_da_lu_zhu_root.setTag(R.id.ll_daxiao, v_shadow_right_dalu);
        rv_da_lu_zhu_root.setTag(R.id.ll_danshuang, v_shadow_left_dalu);
        // This grid starts with the view in its ll_danshuang slot hidden. The count strip above
        // starts with the one in its ll_daxiao slot hidden.
        v_shadow_left_dalu.setVisibility(View.GONE);
        rv_da_lu_zhu_root.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                updateShadows(recyclerView);
            }
        });

        trendAdapter2 = new TrendAdapter2(getActivity(),  new ArrayList<>());

        rv_zhupanlu.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_zhupanlu.setAdapter(trendAdapter2);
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
        v_shadow_left_zhupanlu.setVisibility(View.GONE);//先隐藏左阴影

        // The initial toggle state has ll_daxiao selected, matching the false flag that
        // selectGameType later passes to both trend adapters.
        ll_daxiao.setSelected(true);
        ll_daxiao.setOnClickListener(this);
        ll_danshuang.setSelected(false);
        ll_danshuang.setOnClickListener(this);

        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to the host only if it is a TrendActivity; under any other host the
                // button does nothing.
                if (getActivity() instanceof TrendActivity) {
                    ((TrendActivity)getActivity()).refreshTrendData();
                }
            }
        });

        tr_game_type_three.setOnClickListener(this);
        tr_game_type_two.setOnClickListener(this);
        tr_game_type_one.setOnClickListener(this);
        tr_game_type.setOnClickListener(this);
        // These integer tags are the type code that selectGameType reads back and passes to the
        // adapters: 0 for tr_game_type, and 1 to 3 for the other tabs.
        tr_game_type_three.setTag(3);
        tr_game_type_two.setTag(2);
        tr_game_type_one.setTag(1);
        tr_game_type.setTag(0);
    }

    /**
     * Reads the visible range and shows or hides the two shadow views stored as tags on the list.
     * It needs a LinearLayoutManager and a non-null adapter, and setupViews gives both to every
     * list.
     */
    private void updateShadows(RecyclerView recyclerView) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            final int last = linearLayoutManager.findLastVisibleItemPosition();
            final int first = linearLayoutManager.findFirstVisibleItemPosition();
            View v_shadow_right = (View) recyclerView.getTag(R.id.ll_daxiao);
            View v_shadow_left = (View) recyclerView.getTag(R.id.ll_danshuang);
            // Take an adapter of 10 items. First 3 and last 6 give a span of 3, which is below 9,
            // so both views show. First 0 and last 4 hide the ll_daxiao-slot view but show the
            // other. First 0 and last 9 give a span of 9, not below 9, so both hide. With an empty
            // adapter, both positions are -1 and both tests fail, so both hide.
            if (first != 0 && (last - first) < recyclerView.getAdapter().getItemCount() - 1) {
                v_shadow_right.setVisibility(View.VISIBLE);
            } else {
                v_shadow_right.setVisibility(View.GONE);
            }
            if (last != recyclerView.getAdapter().getItemCount() - 1 && (last - first) < recyclerView.getAdapter().getItemCount() - 1) {
                v_shadow_left.setVisibility(View.VISIBLE);
            } else {
                v_shadow_left.setVisibility(View.GONE);
            }
        }
    }

    /**
     * v is cast to TrendTabRelativeLayout, so it must be one of the four tabs. All four are
     * cleared before only v is marked. The toggle is reset to ll_daxiao so that the false flag
     * passed below matches the shown state.
     */
    private void selectGameType(View v) {
        tr_game_type.markUnselected();
        tr_game_type_one.markUnselected();
        tr_game_type_two.markUnselected();
        tr_game_type_three.markUnselected();

        ((TrendTabRelativeLayout) v).markSelected();

        ll_daxiao.setSelected(true);
        ll_danshuang.setSelected(false);
        // Selection changes still apply when there is no data; only the content update is skipped.
        if (trendData == null) {
            return;
        }
        // Unboxes the integer tag set in setupViews; a view without an integer tag would fail
        // here.
        int type = (int) v.getTag();
        trendAdapter.setTrendData(trendData, false, type);
        trendAdapter2.setData(trendData, false, type);
        // Each case reads the same four rule texts from a different ball object of trendData, plus
        // the matching count list. A type outside 0 to 3 matches no case, leaving the texts and
        // counts as they were, although the adapters have already received the type.
        switch (type) {
            case 0:
                tv_big_rule_big_how.setText(trendData.getTypeBall().getGameBig());
                tv_big_rule_small_how.setText(trendData.getTypeBall().getGameSmall());
                tv_big_rule_single_how.setText(trendData.getTypeBall().getGameSingle());
                tv_big_rule_double_how.setText(trendData.getTypeBall().getGameDouble());
                tv_type_text.setText("特码统计");
                tv_game_type_sum.setText("特码");
                gameTypeSumAdapter.setCounts(trendData.getLuckyNumCounts());
                break;
            case 1:
                tv_big_rule_big_how.setText(trendData.getOneBall().getGameBig());
                tv_big_rule_small_how.setText(trendData.getOneBall().getGameSmall());
                tv_big_rule_single_how.setText(trendData.getOneBall().getGameSingle());
                tv_big_rule_double_how.setText(trendData.getOneBall().getGameDouble());
                tv_type_text.setText("第一球统计");
                tv_game_type_sum.setText("第一球");
                gameTypeSumAdapter.setCounts(trendData.getOneNumCounts());
                break;
            case 2:
                tv_big_rule_big_how.setText(trendData.getTwoBall().getGameBig());
                tv_big_rule_small_how.setText(trendData.getTwoBall().getGameSmall());
                tv_big_rule_single_how.setText(trendData.getTwoBall().getGameSingle());
                tv_big_rule_double_how.setText(trendData.getTwoBall().getGameDouble());
                tv_type_text.setText("第二球统计");
                tv_game_type_sum.setText("第二球");
                gameTypeSumAdapter.setCounts(trendData.getTwoNumCounts());
                break;
            case 3:
                tv_big_rule_big_how.setText(trendData.getThreeBall().getGameBig());
                tv_big_rule_small_how.setText(trendData.getThreeBall().getGameSmall());
                tv_big_rule_single_how.setText(trendData.getThreeBall().getGameSingle());
                tv_big_rule_double_how.setText(trendData.getThreeBall().getGameDouble());
                tv_type_text.setText("第三球统计");
                tv_game_type_sum.setText("第三球");
                gameTypeSumAdapter.setCounts(trendData.getThreeNumCounts());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Both tabs and toggle rows land here, distinguished by view id.
        switch (v.getId()) {
            case R.id.tr_game_type:
            case R.id.tr_game_type_one:
            case R.id.tr_game_type_three:
            case R.id.tr_game_type_two:
                selectGameType(v);
                break;
            case R.id.ll_daxiao:
                // Clicking the row that is already the only selected one returns at once, so no
                // repeated refresh or fade runs.
                if (ll_daxiao.isSelected() && !ll_danshuang.isSelected()) {
                    return;
                }
                ll_daxiao.setSelected(true);
                ll_danshuang.setSelected(false);
                if (trendData != null) {
                    // Passes false here, while the ll_danshuang branch passes true, to both trend
                    // adapters. Only rv_da_lu_zhu_root gets the fade, with 600 passed as its
                    // argument.
                    trendAdapter.refreshTrend(trendData, false);
                    trendAdapter2.refresh(trendData, false);
                    AnimationHelper.fadeIn(rv_da_lu_zhu_root, 600);
                }
                break;
            case R.id.ll_danshuang:
                if (!ll_daxiao.isSelected() && ll_danshuang.isSelected()) {
                    return;
                }
                ll_daxiao.setSelected(false);
                ll_danshuang.setSelected(true);
                if (trendData != null) {
                    trendAdapter.refreshTrend(trendData, true);
                    trendAdapter2.refresh(trendData, true);
                    AnimationHelper.fadeIn(rv_da_lu_zhu_root, 600);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to container because the fragment manager adds the returned
        // view itself. bind must come before setupViews, which dereferences the bound fields.
        View view = inflater.inflate(R.layout.fragment_trend_all_zd, container, false);
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }
}
