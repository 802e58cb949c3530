/*
 * Shows the user's VIP progress and bonus entitlements. onCreate binds the views through initViews
 * and starts loadVipLevel, whose async result goes to showVipLevel. showVipLevel sets
 * level-dependent colors and visibility, fills the deposit and valid-bet bars, and rebuilds the
 * equity list as a fixed upgrade entry at position 0 followed by salary entries. Tapping position
 * 0 hands the stored top bonuses to EquityListActivity through a sticky EventBus post, and tapping
 * a claimable entry runs GetPrizesTask. A successful claim and any RESULT_OK return both call
 * loadVipLevel, so the screen is always redrawn from a fresh response rather than edited locally.
 */
package fall.out.bbb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qwer.asd.quanminle.R;

import fall.out.app.adapter.EquityCategoryAdapter;
import fall.out.bbb.task.GetPrizesTask;
import fall.out.bbb.task.VipLevelTask;
import fall.out.app.base.BaseActivity;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ABAactionVipLevel;
import fall.out.bbb.entity.EquityCategoryBean;

import java.util.ArrayList;
import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

import org.greenrobot.eventbus.EventBus;

public class MemberEquityActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout levelLayout, levelInfoLayout;
    private TextView levelBeforeText, levelAfterText;

    private ZzHorizontalProgressBar depositProgressBar, validBetProgressBar;

    private LinearLayout levelLegendLayout;
    private CardView depositCard, validBetCard;
    private TextView depositText, validBetText;
    private LinearLayout vipDetailLayout;
    private TextView vipDetailText;
    private ImageView vipDetailIcon;

    private RecyclerView equityList;
    /**
     * Replaced by showVipLevel on each successful load and null until the first one. While it is
     * null, a tap on position 0 falls through to the claim branch, where the upgrade entry's
     * status -1 means nothing happens.
     */
    private List<ABAactionVipLevel.Data.TopBounsDTO> topBonuses;

    /**
     * Built with the activity, before any view exists. initViews attaches it to the RecyclerView,
     * and showVipLevel swaps in a new list on each load.
     */
    EquityCategoryAdapter equityAdapter = new EquityCategoryAdapter();

    /**
     * Passes bean.getIndex() as a string to GetPrizesTask. When the callback fires, the whole VIP
     * level is reloaded so entry statuses and progress come from the server, not from a local edit
     * of the bean.
     */
    private void withdrawBonus(EquityCategoryBean bean) {
        new GetPrizesTask(this, bean.getIndex() + "", new GetPrizesTask.PrizeCallback() {
            @Override
            public void onPrizeResult() {
                loadVipLevel();
                NoticeHelper.showToast(getSelf(), "提取成功");
            }
        }).execute(new Void[0]);
    }

    /**
     * Needs the content view set in onCreate first, because every lookup here goes through
     * findViewById on that layout.
     */
    private void initViews() {
        levelLayout = (LinearLayout) findViewById(R.id.ll_user_level);
        levelInfoLayout = (LinearLayout) findViewById(R.id.ll_level_info);
        levelBeforeText = (TextView) findViewById(R.id.tv_level_before);
        levelAfterText = (TextView) findViewById(R.id.tv_level_after);


        depositProgressBar = (ZzHorizontalProgressBar) findViewById(R.id.pb_deposit);
        validBetProgressBar = (ZzHorizontalProgressBar) findViewById(R.id.pb_valid_bet);

        levelLegendLayout = (LinearLayout) findViewById(R.id.ll_level_legend);
        depositCard = findViewById(R.id.cv_deposit);
        validBetCard = findViewById(R.id.cv_valid_bet);

        depositText = (TextView) findViewById(R.id.tv_deposit);
        validBetText = (TextView) findViewById(R.id.tv_valid_bet);

        vipDetailLayout = (LinearLayout) findViewById(R.id.llt_vip_detail);
        vipDetailText = (TextView) findViewById(R.id.tv_vip_detail);
        vipDetailIcon = (ImageView) findViewById(R.id.iv_vip_detail);

        equityList = (RecyclerView) findViewById(R.id.rv_equity_list);
        equityList.setAdapter(equityAdapter);
        // BaseQuickAdapter reports taps on child views registered by the adapter here, not
        // whole-item taps, and the position is then routed to onBonusChildClick.
        equityAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            onBonusChildClick(baseQuickAdapter, view, i);
        });
        vipDetailLayout.setOnClickListener(view -> {
            openVipDetail(view);
        });
    }

    /**
     * Position 0 with loaded top bonuses opens the upgrade list. Any other tap, or position 0
     * before any load, is treated as a claim attempt on that entry.
     */
    private void onBonusChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (i == 0 && topBonuses != null) {
            // The post is sticky, so the list is still available to EquityListActivity after it
            // starts. A RESULT_OK return on request 1100 reloads this screen.
            EventBus.getDefault().postSticky(topBonuses);
            startActivityForResult(new Intent(MemberEquityActivity.this,
                    EquityListActivity.class), 1100);
        } else {
            EquityCategoryBean bean = equityAdapter.getItem(i);
            // Only status 2 starts a claim. The upgrade entry always has -1, and other statuses
            // are ignored. getItem may also return null for a position outside the list.
            if (bean != null && bean.getStatus() == 2) {
                withdrawBonus(bean);
            }
        }
    }

    private void openVipDetail(View view) {
        startActivity(new Intent(MemberEquityActivity.this, VipDetailActivity.class));
    }

    /**
     * A null response returns silently. A response without data shows its error message and also
     * returns, so the screen keeps whatever the last successful load drew.
     */
    private void showVipLevel(ABAactionVipLevel vipLevel) {
        if (vipLevel == null || vipLevel.data == null) {
            if (vipLevel != null) {
                ToastUtils.show(vipLevel.ABerrMsg);
            }
            return;
        }
        // Visibility and colors are applied from the same level before the texts and bars are
        // filled.
        updateLevelVisibility(vipLevel.data.getVipLevel());
        applyVipColors(vipLevel.data.getVipLevel());
        topBonuses = vipLevel.data.getTopBouns();

        levelBeforeText.setText("VIP" + vipLevel.data.getVipLevel());
        // The target label is simply the current level plus one. For example, level 3 shows VIP3
        // and VIP4, and level 10 would give VIP11, but at that level updateLevelVisibility hides
        // the info and legend layouts.
        levelAfterText.setText("VIP" + (vipLevel.data.getVipLevel() + 1));
        // The bars are only touched when experience data is present. Otherwise they keep the
        // values from the previous load.
        if (vipLevel.data.getExper() != null) {
            // Max is set before progress so the progress is measured against the new range. For
            // example, a total deposit of 1000 with a deposit of 250 fills a quarter of the bar.
            depositProgressBar.setMax(vipLevel.data.getExper().getTotalDeposit());
            depositProgressBar.setProgress(vipLevel.data.getExper().getDeposit());

            validBetProgressBar.setMax(vipLevel.data.getExper().getTotalVgod());
            validBetProgressBar.setProgress(vipLevel.data.getExper().getVgod());
        }
        // The list is only rebuilt when the response carries salary bonuses. Without them the
        // adapter keeps its previous entries, including the upgrade entry.
        if (vipLevel.data.getFlBouns() != null) {
            List<EquityCategoryBean> equityList = new ArrayList<>();
            // The upgrade entry is always first, with id 0 and status -1, which is what
            // onBonusChildClick relies on for position 0.
            EquityCategoryBean upgrade = new EquityCategoryBean(0, "晋级礼金", R.drawable.gift_svg, -1);
            equityList.add(upgrade);
            for (ABAactionVipLevel.Data.FlBounsDTO bouns : vipLevel.data.getFlBouns()) {
                // Bonus types 4, 5 and 6 become the three salary entries, each keeping its server
                // id and status. Any other type is dropped, and repeated types are added once per
                // occurrence.
                switch (bouns.getBounsType()) {
                    case 4:
                        EquityCategoryBean daily = new EquityCategoryBean(bouns.getBounsId(), "日俸禄", R.drawable.salary1_svg, bouns.getBounsStatus());
                        equityList.add(daily);
                        break;
                    case 5:
                        EquityCategoryBean weekly = new EquityCategoryBean(bouns.getBounsId(), "周俸禄", R.drawable.salary2_svg, bouns.getBounsStatus());
                        equityList.add(weekly);
                        break;
                    case 6:
                        EquityCategoryBean monthly = new EquityCategoryBean(bouns.getBounsId(), "月俸禄", R.drawable.salary3_svg, bouns.getBounsStatus());
                        equityList.add(monthly);
                        break;
                }
            }

            // Replaces the whole list, so positions match the order built above.
            equityAdapter.setNewData(equityList);
        }
    }

    /**
     * Runs asynchronously and draws through showVipLevel. It is called from onCreate, after a
     * successful claim, and after any RESULT_OK return.
     */
    private void loadVipLevel() {
        new VipLevelTask(this, vipLevel -> {
            showVipLevel(vipLevel);
        }).execute(new Void[0]);
    }

    /**
     * Levels 1 to 10 each pick a deposit color, a valid-bet color and a card background. Pairs
     * 2–3, 4–5 and 9–10 share colors and differ only in background. Any other value, including 0,
     * negatives and values above 10, falls to the default colors and the vip0 background.
     */
    private void applyVipColors(int level) {
        int backgroundResId;
        switch (level) {
            case 1:
                // Each bar and its card get the same color, so a card always matches its progress
                // bar.
                depositProgressBar.setProgressColor(ContextCompat.getColor(this, R.color.color_82a));
                depositCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_82a));

                validBetProgressBar.setProgressColor(ContextCompat.getColor(this, R.color.color_a7b));
                validBetCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_a7b));

                backgroundResId = R.drawable.wap_card_vip1;
                break;
            case 2:
                depositProgressBar.setProgressColor(ContextCompat.getColor(this, R.color.color_7fa));
                depositCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_7fa));

                validBetProgressBar.setProgressColor(ContextCompat.getColor(this, R.color.color_618));
                validBetCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_618));

                backgroundResId = R.drawable.wap_card_vip2;
                break;
            case 3:
                depositProgressBar.setProgressColor(ContextCompat.getColor(this, R.color.color_7fa));
                depositCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_7fa));

                validBetProgressBar.setProgressColor(ContextCompat.getColor(this, R.color.color_618));
                validBetCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_618));

                backgroundResId = R.drawable.wap_card_vip3;
                break;
            case 4:
                depositProgressBar.setProgressColor(ContextCompat.getColor(this, R.color.color_849));
                depositCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_849));

                validBetProgressBar.setProgressColor(ContextCompat.getColor(this, R.color.color_829));
                validBetCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_829));

                backgroundResId = R.drawable.wap_card_vip4;
                break;
            case 5:
                depositProgressBar.setProgressColor(ContextCompat.getColor(this, R.color.color_849));
                depositCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_849));

                validBetProgressBar.setProgressColor(ContextCompat.getColor(this, R.color.color_829));
                validBetCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_829));

                backgroundResId = R.drawable.wap_card_vip5;
                break;
            case 6:
                depositProgressBar.setProgressColor(ContextCompat.getColor(this, R.color.color_9e7));
                depositCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_9e7));

                validBetProgressBar.setProgressColor(ContextCompat.getColor(this, R.color.color_876));
                validBetCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_876));

                backgroundResId = R.drawable.wap_card_vip6;
                break;
            case 7:
                depositProgressBar.setProgressColor(ContextCompat.getColor(this, R.color.color_bd8));
                depositCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_bd8));

                validBetProgressBar.setProgressColor(ContextCompat.getColor(this, R.color.color_894));
                validBetCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_894));

                backgroundResId = R.drawable.wap_card_vip7;
                break;
            case 8:
                depositProgressBar.setProgressColor(ContextCompat.getColor(this, R.color.color_ff7));
                depositCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_ff7));

                validBetProgressBar.setProgressColor(ContextCompat.getColor(this, R.color.color_bb5));
                validBetCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_bb5));

                backgroundResId = R.drawable.wap_card_vip8;
                break;
            case 9:
                depositProgressBar.setProgressColor(ContextCompat.getColor(this, R.color.color_d8a));
                depositCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_d8a));

                validBetProgressBar.setProgressColor(ContextCompat.getColor(this, R.color.color_a47));
                validBetCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_a47));

                backgroundResId = R.drawable.wap_card_vip9;
                break;
            case 10:
                depositProgressBar.setProgressColor(ContextCompat.getColor(this, R.color.color_d8a));
                depositCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_d8a));

                validBetProgressBar.setProgressColor(ContextCompat.getColor(this, R.color.color_a47));
                validBetCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_a47));

                backgroundResId = R.drawable.wap_card_vip10;
                break;

            default:
                depositProgressBar.setProgressColor(ContextCompat.getColor(this, R.color.color_707));
                depositCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_707));

                validBetProgressBar.setProgressColor(ContextCompat.getColor(this, R.color.color_9b9));
                validBetCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_9b9));

                backgroundResId = R.drawable.wap_card_vip0;
                break;
        }
        // Applied once after the switch. Every branch, including default, assigns backgroundResId,
        // so it is always set here.
        levelLayout.setBackgroundResource(backgroundResId);
    }

    /**
     * Only exactly 10 hides the layouts. Any other value, including values above 10, shows them
     * again, which undoes a previous hide when a later load returns a lower level.
     */
    private void updateLevelVisibility(int level) {
        // At level 10, hide the level info and the legend
        if (level == 10) {
            levelInfoLayout.setVisibility(View.GONE);
            levelLegendLayout.setVisibility(View.GONE);
        } else {
            levelInfoLayout.setVisibility(View.VISIBLE);
            levelLegendLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_member_equity);
        super.onCreate(savedInstanceState);
        showTitle("会员权益");

        // Views must be bound before loadVipLevel starts, because its callback writes to them.
        initViews();
        loadVipLevel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK triggers a reload, including 1100 from
        // EquityListActivity.
        if (resultCode == RESULT_OK) {
            loadVipLevel();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

        }
    }
}
