/*
 * Drives a menu of six category headers laid out in three rows of two: tapping a header expands a
 * panel of tiles under its row, and tapping a tile asks the hosting TabBarActivity to open a
 * platform. The headers and the tiles inflated for them all go through the single onClick, which
 * registers this fragment as their listener. The open panel is tracked in two places:
 * selectedIndex, read by getContentHeight, and the text of each header's label, which onClick
 * reads to decide whether a tap expands or collapses. onCreateView must run before any click,
 * because it binds the views that every other method touches. Each header toggle also posts a
 * CountedFlag event on the default EventBus.
 */
package fall.out.bbb.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import org.greenrobot.eventbus.EventBus;

import fall.out.app.base.BaseFragment;
import fall.out.app.event.CountedFlag;
import fall.out.bbb.activity.TabBarActivity;

public class ZongHeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Index of the expanded section, or -1 when none is open. Values 0 to 5 follow header order
     * gfc, jdc, ky, live, dz, sport. Only getContentHeight reads it, and resetViewMoreState puts
     * it back to -1.
     */
    private int selectedIndex = -1;
    /**
     * Creates the fragment with no arguments Bundle, so every field starts at its default and no
     * section is open.
     */
    public static ZongHeFragment newInstance() {
        ZongHeFragment fragment = new ZongHeFragment();
        return fragment;
    }
    /**
     * Row containers: top holds the panel for sections 0 and 1, middle for 2 and 3, and bottom for
     * 4 and 5. After any header tap, at most one of them has content.
     */
    @Bind(R.id.ll_top_content)
    LinearLayout ll_top_content;
    @Bind(R.id.ll_middle_content)
    LinearLayout ll_middle_content;
    @Bind(R.id.ll_bottom_content)
    LinearLayout ll_bottom_content;

    /**
     * Per-section labels whose text is either 查看更多 (collapsed) or 点击收起 (expanded). onClick
     * compares this exact text to choose the toggle direction, so the literals here, in
     * applyViewMoreState and in resetViewMoreState must stay identical.
     */
    @Bind(R.id.tv_gfc_view_more)
    TextView tv_gfc_view_more;
    @Bind(R.id.tv_jdc_view_more)
    TextView tv_jdc_view_more;
    @Bind(R.id.tv_ky_view_more)
    TextView tv_ky_view_more;
    @Bind(R.id.tv_live_view_more)
    TextView tv_live_view_more;
    @Bind(R.id.tv_dz_view_more)
    TextView tv_dz_view_more;
    @Bind(R.id.tv_sport_view_more)
    TextView tv_sport_view_more;
    /**
     * The six tappable headers. bindClickListeners wires each one to onClick, and their alpha
     * shows which one is expanded.
     */
    @Bind(R.id.rl_dt_gfc)
    RelativeLayout rl_dt_gfc;
    @Bind(R.id.rl_dt_jdc)
    RelativeLayout rl_dt_jdc;
    @Bind(R.id.rl_ky_game)
    RelativeLayout rl_ky_game;
    @Bind(R.id.rl_live_game)
    RelativeLayout rl_live_game;
    @Bind(R.id.rl_dz_game)
    RelativeLayout rl_dz_game;
    @Bind(R.id.rl_sport_game)
    RelativeLayout rl_sport_game;
    /**
     * Spacers between the rows. The top-row and middle-row sections hide the spacer next to their
     * open panel and show the other one.
     */
    @Bind(R.id.view_space_1)
    View view_space_1;
    @Bind(R.id.view_space_2)
    View view_space_2;

    /**
     * Empties all three rows so that only the panel inflated by the current tap remains. A fresh
     * panel is inflated on every header tap, so without this the same row would pile up copies,
     * and a panel from another row would stay behind.
     */
    private void clearContainers() {
        ll_top_content.removeAllViews();
        ll_middle_content.removeAllViews();
        ll_bottom_content.removeAllViews();
    }
    /**
     * Needs ButterKnife.bind to have run first, because until then these fields are still null;
     * onCreateView calls it right after binding.
     */
    private void bindClickListeners() {
        rl_dt_gfc.setOnClickListener(this);
        rl_dt_jdc.setOnClickListener(this);
        rl_ky_game.setOnClickListener(this);
        rl_live_game.setOnClickListener(this);
        rl_dz_game.setOnClickListener(this);
        rl_sport_game.setOnClickListener(this);
    }

    // Highlights the expanded section and dims the others
    private void applyViewMoreState(int flag) {
        // Exactly one label becomes 点击收起 and one header stays fully opaque, while the other five
        // fade to half alpha. A flag outside 0 to 5 matches no case and changes nothing. The label
        // text set here is what the next tap on that header reads back.
        switch (flag) {
            case 0:
                tv_gfc_view_more.setText("点击收起");
                tv_jdc_view_more.setText("查看更多");
                tv_ky_view_more.setText("查看更多");
                tv_live_view_more.setText("查看更多");
                tv_dz_view_more.setText("查看更多");
                tv_sport_view_more.setText("查看更多");

                rl_dt_gfc.setAlpha(1f);
                rl_dt_jdc.setAlpha(0.5f);
                rl_ky_game.setAlpha(0.5f);
                rl_live_game.setAlpha(0.5f);
                rl_dz_game.setAlpha(0.5f);
                rl_sport_game.setAlpha(0.5f);
                break;

            case 1:
                tv_gfc_view_more.setText("查看更多");
                tv_jdc_view_more.setText("点击收起");
                tv_ky_view_more.setText("查看更多");
                tv_live_view_more.setText("查看更多");
                tv_dz_view_more.setText("查看更多");
                tv_sport_view_more.setText("查看更多");

                rl_dt_gfc.setAlpha(0.5f);
                rl_dt_jdc.setAlpha(1f);
                rl_ky_game.setAlpha(0.5f);
                rl_live_game.setAlpha(0.5f);
                rl_dz_game.setAlpha(0.5f);
                rl_sport_game.setAlpha(0.5f);
                break;

            case 2:
                tv_gfc_view_more.setText("查看更多");
                tv_jdc_view_more.setText("查看更多");
                tv_ky_view_more.setText("点击收起");
                tv_live_view_more.setText("查看更多");
                tv_dz_view_more.setText("查看更多");
                tv_sport_view_more.setText("查看更多");

                rl_dt_gfc.setAlpha(0.5f);
                rl_dt_jdc.setAlpha(0.5f);
                rl_ky_game.setAlpha(1f);
                rl_live_game.setAlpha(0.5f);
                rl_dz_game.setAlpha(0.5f);
                rl_sport_game.setAlpha(0.5f);
                break;

            case 3:
                tv_gfc_view_more.setText("查看更多");
                tv_jdc_view_more.setText("查看更多");
                tv_ky_view_more.setText("查看更多");
                tv_live_view_more.setText("点击收起");
                tv_dz_view_more.setText("查看更多");
                tv_sport_view_more.setText("查看更多");

                rl_dt_gfc.setAlpha(0.5f);
                rl_dt_jdc.setAlpha(0.5f);
                rl_ky_game.setAlpha(0.5f);
                rl_live_game.setAlpha(1f);
                rl_dz_game.setAlpha(0.5f);
                rl_sport_game.setAlpha(0.5f);
                break;

            case 4:
                tv_gfc_view_more.setText("查看更多");
                tv_jdc_view_more.setText("查看更多");
                tv_ky_view_more.setText("查看更多");
                tv_live_view_more.setText("查看更多");
                tv_dz_view_more.setText("点击收起");
                tv_sport_view_more.setText("查看更多");

                rl_dt_gfc.setAlpha(0.5f);
                rl_dt_jdc.setAlpha(0.5f);
                rl_ky_game.setAlpha(0.5f);
                rl_live_game.setAlpha(0.5f);
                rl_dz_game.setAlpha(1f);
                rl_sport_game.setAlpha(0.5f);
                break;

            case 5:
                tv_gfc_view_more.setText("查看更多");
                tv_jdc_view_more.setText("查看更多");
                tv_ky_view_more.setText("查看更多");
                tv_live_view_more.setText("查看更多");
                tv_dz_view_more.setText("查看更多");
                tv_sport_view_more.setText("点击收起");

                rl_dt_gfc.setAlpha(0.5f);
                rl_dt_jdc.setAlpha(0.5f);
                rl_ky_game.setAlpha(0.5f);
                rl_live_game.setAlpha(0.5f);
                rl_dz_game.setAlpha(0.5f);
                rl_sport_game.setAlpha(1f);
                break;
        }
    }
    /**
     * The most recent view passed to onClick, whether header or tile. It is kept across calls so
     * that reclickLast can replay it.
     */
    private View lastClickedView;
    /**
     * Replays the last click through onClick. Replaying a header flips its panel again: if section
     * 1 is expanded, its label reads 点击收起 and the replay collapses it. Replaying a tile opens the
     * same platform again. Nothing happens before the first click.
     */
    public void reclickLast() {
        if (lastClickedView == null) {
            return;
        }
        onClick(lastClickedView);
    }
    @Override
    public void onClick(View v) {
        // With no activity the click is ignored entirely, and lastClickedView is not updated
        // either.
        if (activity == null) {
            return;
        }
        lastClickedView = v;
        // Two kinds of ids arrive here. The six headers rebuild and toggle a panel. The tiles
        // inside those panels get this fragment as their listener at the moment their panel is
        // inflated.
        switch (v.getId()) {
            // Header case, repeated for each section with its own row and index: record the index,
            // wipe every row, hide the other rows, inflate the panel into its own row, then toggle
            // according to the label.
            case R.id.rl_dt_gfc:
                selectedIndex = 0;
                clearContainers();
                ll_middle_content.setVisibility(View.GONE);
                ll_bottom_content.setVisibility(View.GONE);

                ll_top_content.setBackgroundResource(R.drawable.menu_bg_left);
                // The panel is inflated with a null parent and then added with addView, so the
                // root layout attributes in the item layout are not applied and the container's
                // default layout params are used. Each tile is pointed back at this fragment's
                // onClick.
                View item_dt_gfc = View.inflate(activity, R.layout.item_dt_gfc, null);
                item_dt_gfc.findViewById(R.id.ll_gfc_jnd_28_2).setOnClickListener(this);
                item_dt_gfc.findViewById(R.id.ll_gfc_btb_yf_2).setOnClickListener(this);
                item_dt_gfc.findViewById(R.id.ll_gfc_btb_yf_car_2).setOnClickListener(this);
                item_dt_gfc.findViewById(R.id.ll_gfc_mall).setOnClickListener(this);
                ll_top_content.addView(item_dt_gfc);
                // If the label still reads 查看更多, the section was collapsed and this tap expands
                // it; otherwise the tap collapses it. The panel is inflated and added even in the
                // collapse branch, but its row is then hidden. Collapsing goes through
                // resetViewMoreState, which sets selectedIndex back to -1 and overrides the value
                // recorded above.
                if (tv_gfc_view_more.getText().toString().equals("查看更多")) {
                    ll_top_content.setVisibility(View.VISIBLE);
                    view_space_1.setVisibility(View.GONE);
                    view_space_2.setVisibility(View.VISIBLE);
                    applyViewMoreState(0);
                } else {
                    ll_top_content.setVisibility(View.GONE);
                    view_space_1.setVisibility(View.VISIBLE);
                    view_space_2.setVisibility(View.VISIBLE);
                    resetViewMoreState();
                }
                // Posted on both expand and collapse, so subscribers learn of every header toggle
                // but not its direction.
                EventBus.getDefault().post(new CountedFlag(2, false));
                break;
            case R.id.rl_dt_jdc:
                selectedIndex = 1;
                clearContainers();
                ll_middle_content.setVisibility(View.GONE);
                ll_bottom_content.setVisibility(View.GONE);

                ll_top_content.setBackgroundResource(R.drawable.menu_bg_right);
                View item_dt_jdc = View.inflate(activity, R.layout.item_dt_jdc, null);
                item_dt_jdc.findViewById(R.id.ll_jdc_yf_2).setOnClickListener(this);
                item_dt_jdc.findViewById(R.id.ll_jdc_xyft).setOnClickListener(this);
                item_dt_jdc.findViewById(R.id.ll_jdc_jnd_pc_28).setOnClickListener(this);
                item_dt_jdc.findViewById(R.id.ll_jdc_xglhc).setOnClickListener(this);
                item_dt_jdc.findViewById(R.id.ll_jdc_jndxy_5).setOnClickListener(this);
                item_dt_jdc.findViewById(R.id.ll_btb_sc_car).setOnClickListener(this);
                item_dt_jdc.findViewById(R.id.ll_btb_yf_car_2).setOnClickListener(this);
                item_dt_jdc.findViewById(R.id.ll_jdc_mall).setOnClickListener(this);
                ll_top_content.addView(item_dt_jdc);
                if (tv_jdc_view_more.getText().toString().equals("查看更多")) {
                    ll_top_content.setVisibility(View.VISIBLE);
                    view_space_1.setVisibility(View.GONE);
                    view_space_2.setVisibility(View.VISIBLE);
                    applyViewMoreState(1);
                } else {
                    ll_top_content.setVisibility(View.GONE);
                    view_space_1.setVisibility(View.VISIBLE);
                    view_space_2.setVisibility(View.VISIBLE);
                    resetViewMoreState();
                }
                EventBus.getDefault().post(new CountedFlag(2, false));
                break;
            // Middle-row sections mirror the top row with the spacers swapped: view_space_2 is
            // hidden when the panel opens, and view_space_1 stays shown.
            case R.id.rl_ky_game:
                selectedIndex = 2;
                clearContainers();
                ll_top_content.setVisibility(View.GONE);
                ll_bottom_content.setVisibility(View.GONE);

                ll_middle_content.setBackgroundResource(R.drawable.menu_bg_left);
                View item_ky_game = View.inflate(activity, R.layout.item_ky_game, null);
                item_ky_game.findViewById(R.id.ll_chess_th).setOnClickListener(this);
                item_ky_game.findViewById(R.id.ll_chess_vg).setOnClickListener(this);
                item_ky_game.findViewById(R.id.ll_chess_ky).setOnClickListener(this);
                ll_middle_content.addView(item_ky_game);
                if (tv_ky_view_more.getText().toString().equals("查看更多")) {
                    ll_middle_content.setVisibility(View.VISIBLE);
                    view_space_2.setVisibility(View.GONE);
                    view_space_1.setVisibility(View.VISIBLE);
                    applyViewMoreState(2);
                } else {
                    ll_middle_content.setVisibility(View.GONE);
                    view_space_2.setVisibility(View.VISIBLE);
                    view_space_1.setVisibility(View.VISIBLE);
                    resetViewMoreState();
                }
                EventBus.getDefault().post(new CountedFlag(2, false));
                break;
            case R.id.rl_live_game:
                selectedIndex = 3;
                clearContainers();
                ll_top_content.setVisibility(View.GONE);
                ll_bottom_content.setVisibility(View.GONE);

                ll_middle_content.setBackgroundResource(R.drawable.menu_bg_right_single);
                View item_live_game = View.inflate(activity, R.layout.item_live_game, null);
                item_live_game.findViewById(R.id.ll_live_ag).setOnClickListener(this);
                item_live_game.findViewById(R.id.ll_live_bbin).setOnClickListener(this);
                item_live_game.findViewById(R.id.ll_live_ob).setOnClickListener(this);
                ll_middle_content.addView(item_live_game);
                if (tv_live_view_more.getText().toString().equals("查看更多")) {
                    ll_middle_content.setVisibility(View.VISIBLE);
                    view_space_2.setVisibility(View.GONE);
                    view_space_1.setVisibility(View.VISIBLE);
                    applyViewMoreState(3);
                } else {
                    ll_middle_content.setVisibility(View.GONE);
                    view_space_2.setVisibility(View.VISIBLE);
                    view_space_1.setVisibility(View.VISIBLE);
                    resetViewMoreState();
                }
                EventBus.getDefault().post(new CountedFlag(2, false));
                break;
            // Bottom-row sections change only the bottom container's visibility. They leave both
            // spacers as the previous tap left them.
            case R.id.rl_dz_game:
                selectedIndex = 4;
                clearContainers();
                ll_top_content.setVisibility(View.GONE);
                ll_middle_content.setVisibility(View.GONE);

                ll_bottom_content.setBackgroundResource(R.drawable.menu_bg_left);
                View item_dz_game = View.inflate(activity, R.layout.item_dz_game, null);
                item_dz_game.findViewById(R.id.ll_dz_ag).setOnClickListener(this);
                item_dz_game.findViewById(R.id.ll_dz_bbin).setOnClickListener(this);
                item_dz_game.findViewById(R.id.ll_dz_pt).setOnClickListener(this);
                item_dz_game.findViewById(R.id.ll_dz_mg).setOnClickListener(this);
                item_dz_game.findViewById(R.id.ll_dz_cq_9).setOnClickListener(this);
                item_dz_game.findViewById(R.id.ll_dz_pg).setOnClickListener(this);
                item_dz_game.findViewById(R.id.ll_dz_collect).setOnClickListener(this);
                ll_bottom_content.addView(item_dz_game);
                // Same toggle rule as the other sections: the collapsed label means expand,
                // anything else means collapse and reset.
                if (tv_dz_view_more.getText().toString().equals("查看更多")) {
                    ll_bottom_content.setVisibility(View.VISIBLE);
                    applyViewMoreState(4);
                } else {
                    ll_bottom_content.setVisibility(View.GONE);
                    resetViewMoreState();
                }
                EventBus.getDefault().post(new CountedFlag(2, false));
                break;


            // Same steps as the section above, but with the right-side background, index 5 and its
            // own tiles.
            case R.id.rl_sport_game:
                selectedIndex = 5;
                clearContainers();
                ll_top_content.setVisibility(View.GONE);
                ll_middle_content.setVisibility(View.GONE);

                ll_bottom_content.setBackgroundResource(R.drawable.menu_bg_right);
                View item_sport_game = View.inflate(activity, R.layout.item_sport_game, null);
                item_sport_game.findViewById(R.id.ll_sport_saba).setOnClickListener(this);
                item_sport_game.findViewById(R.id.ll_sport_bbin).setOnClickListener(this);
                item_sport_game.findViewById(R.id.ll_sport_ag).setOnClickListener(this);
                item_sport_game.findViewById(R.id.ll_sport_ob).setOnClickListener(this);
                ll_bottom_content.addView(item_sport_game);
                if (tv_sport_view_more.getText().toString().equals("查看更多")) {
                    ll_bottom_content.setVisibility(View.VISIBLE);
                    applyViewMoreState(5);
                } else {
                    ll_bottom_content.setVisibility(View.GONE);
                    resetViewMoreState();
                }
                EventBus.getDefault().post(new CountedFlag(2, false));
                break;


            // Tile cases: each forwards a fixed triple of strings to TabBarActivity.openPlatform
            // and does nothing if the host is another kind of activity. The null test repeats the
            // guard at the top of onClick. Tiles leave selectedIndex, labels and rows unchanged.
            case R.id.ll_gfc_jnd_28_2:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_fenfen", "tag_gfc", "10");
                }
                break;
            case R.id.ll_gfc_btb_yf_2:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_fenfen", "tag_gfc", "45");
                }
                break;
            case R.id.ll_gfc_btb_yf_car_2:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_fenfen", "tag_gfc", "47");
                }
                break;
            case R.id.ll_gfc_mall:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_fenfen", "tag_gfc", "0");
                }
                break;


            case R.id.ll_jdc_yf_2:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_lotto_jd", "tag_jdc", "45");
                }
                break;
            case R.id.ll_jdc_xyft:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_lotto_jd", "tag_jdc", "62");
                }
                break;
            case R.id.ll_jdc_jnd_pc_28:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_lotto_jd", "tag_jdc", "10");
                }
                break;
            case R.id.ll_jdc_xglhc:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_lotto_jd", "tag_jdc", "7");
                }
                break;
            case R.id.ll_jdc_jndxy_5:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_lotto_jd", "tag_jdc", "43");
                }
                break;
            case R.id.ll_btb_sc_car:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_lotto_jd", "tag_jdc", "48");
                }
                break;
            case R.id.ll_btb_yf_car_2:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_lotto_jd", "tag_jdc", "47");
                }
                break;
            case R.id.ll_jdc_mall:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_lotto_jd", "tag_jdc", "0");
                }
                break;
            case R.id.ll_chess_th:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_th_chess", "tag_th_qipai", "0");
                }
                break;
            case R.id.ll_chess_vg:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_vg_chess", "tag_vg", "0");
                }
                break;
            case R.id.ll_chess_ky:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ky_chess", "tag_ky", "0");
                }
                break;


            // From here on, the third argument is an empty string rather than a numeric string.
            case R.id.ll_live_ag:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ag_live", "tag_ag_live", "");
                }
                break;
            case R.id.ll_live_bbin:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_bb_live", "tag_bbin_live", "");
                }
                break;
            case R.id.ll_live_ob:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ob_live", "tag_ob_live", "");
                }
                break;

            case R.id.ll_dz_ag:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ag_game", "tag_ag_game", "");
                }
                break;
            case R.id.ll_dz_bbin:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_bb_game", "tag_bbin_game", "");
                }
                break;
            case R.id.ll_dz_pt:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_pt_game", "tag_pt_game", "");
                }
                break;
            case R.id.ll_dz_mg:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_mg_game", "tag_mg_game", "");
                }
                break;
            case R.id.ll_dz_cq_9:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_cq9_game", "tag_cq_game", "");
                }
                break;
            case R.id.ll_dz_pg:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_pg_game", "tag_pg_game", "");
                }
                break;
            // The one tile that does not call openPlatform; it calls openGameListIfLoggedIn on the
            // host instead.
            case R.id.ll_dz_collect:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openGameListIfLoggedIn();
                }
                break;


            case R.id.ll_sport_saba:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_saba_sport", "tag_saba_sport","");
                }
                break;
            case R.id.ll_sport_bbin:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_bb_sport", "tag_bbin_sport", "");
                }
                break;
            case R.id.ll_sport_ag:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ag_sport", "tag_ag_sport", "");
                }
                break;
            case R.id.ll_sport_ob:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ob_sport", "tag_ob_sport", "");
                }
                break;
        }
    }
    /**
     * Builds the menu layout and prepares it for clicks. Until this runs, every bound field is
     * null and any other method would fail on it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the superclass is discarded, and this fragment returns its own
        // inflated layout instead.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_zh_game, container, false);
        // Binding must come before bindClickListeners and before any click, because every @Bind
        // field is null until now.
        ButterKnife.bind(this, view);
        bindClickListeners();
        return view;
    }

    // Height needed for the currently expanded section, or the collapsed height
    public int getContentHeight() {
        // Any selectedIndex outside 0 to 5, including -1 after a collapse, matches no case and
        // returns the base 268. Sections 2 and 3 share the same extra amount. Example: with
        // section 4 open the result is 268 + 352 = 620, and with section 1 open it is 268 + 364 =
        // 632.
        int baseHeight = 268;
        switch (selectedIndex) {
            case 0:
                baseHeight += 200;
                break;
            case 1:
                baseHeight += 364;
                break;
            case 2:
            case 3:
                baseHeight += 200;
                break;
            case 4:
                baseHeight += 352;
                break;
            case 5:
                baseHeight += 186;
                break;
        }
        return baseHeight;
    }

    /**
     * Returns every header to the collapsed look. It leaves the row containers' contents and
     * visibility untouched, so when it is called from outside onClick, an open panel stays on
     * screen while getContentHeight drops to the base value.
     */
    public void resetViewMoreState() {
        // Cleared first, so getContentHeight reports the collapsed height as soon as this runs.
        selectedIndex = -1;
        tv_gfc_view_more.setText("查看更多");
        tv_jdc_view_more.setText("查看更多");
        tv_ky_view_more.setText("查看更多");
        tv_live_view_more.setText("查看更多");
        tv_dz_view_more.setText("查看更多");
        tv_sport_view_more.setText("查看更多");

        // All six headers return to full opacity, unlike applyViewMoreState, which dims five of
        // them.
        rl_dt_gfc.setAlpha(1f);
        rl_dt_jdc.setAlpha(1f);
        rl_ky_game.setAlpha(1f);
        rl_live_game.setAlpha(1f);
        rl_dz_game.setAlpha(1f);
        rl_sport_game.setAlpha(1f);
    }
}
