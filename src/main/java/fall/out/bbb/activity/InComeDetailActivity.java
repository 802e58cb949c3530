/*
 * Shows the result of a deposit, the result of a withdrawal, or one income record, chosen by the
 * integer "jump_type" intent extra. onCreate sets the layout, binds views through the generated
 * ViewBinder and then hands off to initByJumpType. That method toggles two top panels, a
 * three-step timeline, a bottom text and a button, and fills them from intent extras. Each
 * timeline step is styled as reached when its timestamp is not later than the record's current
 * time. For an income record, steps 2 and 3 are filled later by the YueBaoScheduleTask callback.
 */
package fall.out.bbb.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.task.YueBaoScheduleTask;
import fall.out.app.dialog.DateFormatter;
import fall.out.app.base.BaseActivity;
import fall.out.bbb.entity.ABAactionYueBaoDetail;
import fall.out.bbb.entity.ABAactionYueBaoSchedule;
import fall.out.bbb.entity.DepositBean;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.NumberUtils;
import fall.out.app.util.MoneyFormatUtils;
import fall.out.app.util.BetDisplayUtil;

public class InComeDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_reason)
    TextView tv_reason;

    @Bind(R.id.tv_date)
    TextView tv_date;

    @Bind(R.id.tv_money)
    TextView tv_money;

    @Bind(R.id.icon_1)
    ImageView icon_1;

    /**
     * Styled in the same branch as step 2's icon, time and money texts, turning the accent colour
     * or grey together with them.
     */
    @Bind(R.id.line_1)
    View line_1;

    @Bind(R.id.tv_time_1)
    TextView tv_time_1;

    @Bind(R.id.tv_money_1)
    TextView tv_money_1;

    @Bind(R.id.icon_2)
    ImageView icon_2;

    @Bind(R.id.line_2)
    View line_2;

    @Bind(R.id.tv_time_2)
    TextView tv_time_2;

    @Bind(R.id.tv_money_2)
    TextView tv_money_2;

    @Bind(R.id.icon_3)
    ImageView icon_3;

    /**
     * line_3 is bound but never restyled in this class, so it keeps whatever its layout gives it.
     */
    @Bind(R.id.line_3)
    View line_3;

    @Bind(R.id.tv_time_3)
    TextView tv_time_3;

    @Bind(R.id.tv_money_3)
    TextView tv_money_3;

    @Bind(R.id.ll_top_1)
    LinearLayout ll_top_1;

    @Bind(R.id.ll_top_2)
    LinearLayout ll_top_2;

    @Bind(R.id.btn_commit)
    Button btn_commit;

    @Bind(R.id.tv_bottom_info)
    TextView tv_bottom_info;

    @Bind(R.id.ll_three_step)
    LinearLayout ll_three_step;

    @Bind(R.id.tv_transfer_money)
    TextView tv_transfer_money;

    @Bind(R.id.tv_transfer_info)
    TextView tv_transfer_info;
    /**
     * 从不同地方跳转过来 1立即存入 2立即转出 3收益明细
     */
    private int jumpType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_income_detail);
        super.onCreate(savedInstanceState);
        // Must follow setContentView because the views are looked up in the inflated content, and
        // initByJumpType must follow it because it dereferences the bound fields.
        ButterKnife.bind(this);
        initByJumpType();
    }

    private void initByJumpType() {
        // The listener is attached for every jump type, even type 3 where the button is then
        // hidden.
        btn_commit.setOnClickListener(this);
        jumpType = getIntent().getIntExtra("jump_type", 0);
        if (jumpType == 1) {// 立即存入过来
            showTitle("收益明细");
            tv_transfer_info.setText("转入成功");
            ll_top_1.setVisibility(View.GONE);
            ll_top_2.setVisibility(View.VISIBLE);
            ll_three_step.setVisibility(View.VISIBLE);
            tv_bottom_info.setVisibility(View.GONE);
            btn_commit.setVisibility(View.VISIBLE);
            DepositBean itemBean;
            // The amount arrives as a string; null or empty leaves the amount text as laid out,
            // otherwise it is parsed with parseDoubleSafe and shown through formatMoney2 after a
            // yuan sign.
            String money = getIntent().getStringExtra("money_amount");
            if (!EmptyChecks.isEmptyString(money)) {
                tv_transfer_money.setText("￥"
                        + MoneyFormatUtils.formatMoney2(NumberUtils.parseDoubleSafe(money)));
            }
            // The cast assumes the caller put a DepositBean under "item_bean"; any other
            // serializable type there throws ClassCastException here.
            itemBean = (DepositBean) getIntent().getSerializableExtra("item_bean");
            if (itemBean != null) {
                // All three timestamps are required; if any is empty, no step times are shown and
                // all step styling is left unchanged.
                if (!EmptyChecks.isEmptyString(itemBean.nowTime)
                        && !EmptyChecks.isEmptyString(itemBean.startInterestTime)
                        && !EmptyChecks.isEmptyString(itemBean.interestCreditTime)) {
                    tv_time_1.setText(DateFormatter.format(itemBean.nowTime));
                    tv_time_2.setText(DateFormatter.format(itemBean.startInterestTime));
                    tv_time_3.setText(DateFormatter.format(itemBean.interestCreditTime));
                    // Timestamps are compared numerically as longs, with equality counting as
                    // started: startInterestTime "1000" and nowTime "1000" take the started
                    // branch, while "1001" against "1000" takes the grey one.
                    if (NumberUtils.parseLongSafe(itemBean.startInterestTime) <= NumberUtils
                            .parseLongSafe(itemBean.nowTime)) {
                        // 开始计息
                        icon_2.setBackgroundResource(R.drawable.shape_step_cricle_s);
                        line_1.setBackgroundColor(this.getResources().getColor(
                                R.color.btn_default_n));
                        tv_time_2.setTextColor(this.getResources().getColor(R.color.btn_default_n));
                        tv_money_2.setTextColor(this.getResources().getColor(R.color.btn_default_n));
                    } else {
                        // 未开始计息
                        icon_2.setBackgroundResource(R.drawable.shape_step_cricle_u);
                        line_1.setBackgroundColor(this.getResources().getColor(R.color.C999999));
                        tv_time_2.setTextColor(this.getResources().getColor(R.color.C999999));
                        tv_money_2.setTextColor(this.getResources().getColor(R.color.C999999));
                    }
                    // 是否到账
                    if (NumberUtils.parseLongSafe(itemBean.interestCreditTime) <= NumberUtils
                            .parseLongSafe(itemBean.nowTime)) {
                        // 已到账
                        icon_3.setBackgroundResource(R.drawable.shape_step_cricle_s);
                        line_2.setBackgroundColor(this.getResources().getColor(
                                R.color.btn_default_n));
                        tv_time_3.setTextColor(this.getResources().getColor(R.color.btn_default_n));
                        tv_money_3.setTextColor(this.getResources().getColor(R.color.btn_default_n));
                    } else {
                        // 未到账
                        icon_3.setBackgroundResource(R.drawable.shape_step_cricle_u);
                        line_2.setBackgroundColor(this.getResources().getColor(R.color.C999999));
                        tv_time_3.setTextColor(this.getResources().getColor(R.color.C999999));
                        tv_money_3.setTextColor(this.getResources().getColor(R.color.C999999));
                    }
                }
            }
        } else if (jumpType == 2) { // 立即转出过来
            // Withdrawal result: the timeline is hidden and the bottom text repeats the amount in
            // a sentence, so no item bean is read in this branch.
            showTitle("转出成功");
            tv_transfer_info.setText("转出成功");
            ll_top_1.setVisibility(View.GONE);
            ll_top_2.setVisibility(View.VISIBLE);
            ll_three_step.setVisibility(View.GONE);
            tv_bottom_info.setVisibility(View.VISIBLE);
            btn_commit.setVisibility(View.VISIBLE);
            String money = getIntent().getStringExtra("money_amount");
            if (!EmptyChecks.isEmptyString(money)) {
                tv_bottom_info
                        .setText("成功转出"
                                + MoneyFormatUtils.formatMoney2(NumberUtils
                                .parseDoubleSafe(money)) + "至DT主账户");
                tv_transfer_money.setText("￥"
                        + MoneyFormatUtils.formatMoney2(NumberUtils.parseDoubleSafe(money)));
            }
        } else if (jumpType == 3) { // 收益明细过来
            // Income-record view: top panel 1 is shown instead of the transfer panel and the
            // button is hidden, so only back navigation leaves the screen.
            showTitle("收益明细");
            ll_top_1.setVisibility(View.VISIBLE);
            ll_top_2.setVisibility(View.GONE);
            ll_three_step.setVisibility(View.VISIBLE);
            tv_bottom_info.setVisibility(View.GONE);
            btn_commit.setVisibility(View.GONE);
            showYueBaoDetail();
        }

    }

    /**
     * Fills the header and step 1 straight from the record in the intent, then starts
     * YueBaoScheduleTask so that steps 2 and 3 are filled when its listener fires. If the record
     * is missing or lacks an id or createTime, nothing is shown and no task starts.
     */
    private void showYueBaoDetail() {
        // Expects an ABAactionYueBaoDetail.Data under the same "item_bean" key that type 1 reads
        // as a DepositBean; the jump type decides which cast applies.
        ABAactionYueBaoDetail.Data itemData = (ABAactionYueBaoDetail.Data) getIntent()
                .getSerializableExtra("item_bean");
        if (itemData != null) {
            if (!TextUtils.isEmpty(itemData.id) && !TextUtils.isEmpty(itemData.createTime)) {
                // The creation time serves both as the header date and as step 1's time.
                tv_date.setText(DateFormatter.format(itemData.createTime));
                tv_time_1.setText(DateFormatter.format(itemData.createTime));
                // Only a negative parsed amount keeps its text unchanged and is shown in green;
                // zero or positive gets a "+" prefix and is shown in red, so "-5.00" shows as
                // "-5.00" and "5.00" shows as "+5.00".
                if (NumberUtils.parseDoubleSafe(itemData.changeAmount) < 0) {
                    tv_money.setText(itemData.changeAmount);
                    tv_money.setTextColor(BetDisplayUtil.colorGreen);
                } else {
                    tv_money.setText("+" + itemData.changeAmount);
                    tv_money.setTextColor(BetDisplayUtil.colorRed);
                }
                // The record's id and createTime are passed to the task, and the listener below
                // receives its schedule result.
                new YueBaoScheduleTask(this, itemData.id, itemData.createTime,
                        new YueBaoScheduleTask.YueBaoScheduleListener() {
                            @Override
                            public void onScheduleReady(ABAactionYueBaoSchedule scheData) {
                                // A null result or null data leaves steps 2 and 3 as laid out,
                                // with no times.
                                if (scheData != null && scheData.data != null) {
                                    // Uses the same rule as the deposit branch: steps are compared
                                    // against the schedule's own nowTime, not the device clock,
                                    // and a timestamp equal to it counts as reached.
                                    tv_time_2
                                            .setText(DateFormatter
                                                    .format(scheData.data.startInterestTime));
                                    tv_time_3
                                            .setText(DateFormatter
                                                    .format(scheData.data.interestCreditTime));

                                    // 是否开始计息
                                    if (NumberUtils.parseLongSafe(scheData.data.startInterestTime) <= NumberUtils
                                            .parseLongSafe(scheData.data.nowTime)) {
                                        // 开始计息
                                        icon_2.setBackgroundResource(R.drawable.shape_step_cricle_s);
                                        line_1.setBackgroundColor(getResources().getColor(
                                                R.color.btn_default_n));
                                        tv_time_2.setTextColor(getResources().getColor(
                                                R.color.btn_default_n));
                                        tv_money_2.setTextColor(getResources().getColor(
                                                R.color.btn_default_n));
                                    } else {
                                        // 未开始计息
                                        icon_2.setBackgroundResource(R.drawable.shape_step_cricle_u);
                                        line_1.setBackgroundColor(getResources().getColor(
                                                R.color.C999999));
                                        tv_time_2.setTextColor(getResources().getColor(
                                                R.color.C999999));
                                        tv_money_2.setTextColor(getResources().getColor(
                                                R.color.C999999));
                                    }
                                    // 是否到账
                                    if (NumberUtils.parseLongSafe(scheData.data.interestCreditTime) <= NumberUtils
                                            .parseLongSafe(scheData.data.nowTime)) {
                                        // 已到账
                                        icon_3.setBackgroundResource(R.drawable.shape_step_cricle_s);
                                        line_2.setBackgroundColor(getResources().getColor(
                                                R.color.btn_default_n));
                                        tv_time_3.setTextColor(getResources().getColor(
                                                R.color.btn_default_n));
                                        tv_money_3.setTextColor(getResources().getColor(
                                                R.color.btn_default_n));
                                    } else {
                                        // 未到账
                                        icon_3.setBackgroundResource(R.drawable.shape_step_cricle_u);
                                        line_2.setBackgroundColor(getResources().getColor(
                                                R.color.C999999));
                                        tv_time_3.setTextColor(getResources().getColor(
                                                R.color.C999999));
                                        tv_money_3.setTextColor(getResources().getColor(
                                                R.color.C999999));
                                    }
                                }
                            }
                        }).execute(new Void[0]);
            }
        }

    }

    /**
     * BaseActivity's onClick runs first so its own clicks still work; here only btn_commit acts,
     * by closing the screen, and other ids are ignored.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_commit:
                finish();
                break;
        }
    }
}
