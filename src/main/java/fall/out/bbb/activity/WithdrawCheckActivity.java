/*
 * Shows the user's withdrawal audit, then sends them to the next withdrawal step. onCreate marks
 * the commit button unclickable and runs MoneyCheckTask. Its callback stores the audit record,
 * fills the text lines with red-highlighted amounts, picks the time-based fee percent and makes
 * the button clickable again. A tap runs loadWithdrawList, which posts the record as a sticky
 * EventBus event and opens either the method picker or, for a single account, the submit screen,
 * passing the fee percent along. A RESULT_OK coming back closes this screen.
 */
package fall.out.bbb.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.task.MoneyCheckTask;
import fall.out.bbb.task.WithdrawListTask;
import fall.out.app.base.BaseActivity;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABAactionWithdrawList;
import fall.out.bbb.entity.ab.ABRecordGetmoneycheck;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.NumberUtils;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

/**
 * 提现前稽核
 */
public class WithdrawCheckActivity extends BaseActivity {

    TextView tvFirst, tvSecond, tvThird, tvFourth, tvFive, tvSix, tvSeven;
    /**
     * Audit record from MoneyCheckTask; it stays null until that callback runs, and while it is
     * null loadWithdrawList skips posting it.
     */
    private ABRecordGetmoneycheck checkRecord;
    private Button btnCommit;

    //时效手续费百分比
    private String feePercentNumber;

    /**
     * Fetches payout accounts and picks the next screen by their count. Two or more go to
     * WithdrawTypeActivity; exactly one goes straight to WithdrawSubmitActivity with that account
     * as the "virtual_wallet_list" extra; a null or empty result only shows a retry toast. Both
     * screens receive feePercentNumber, which is still null if the audit callback has not run yet.
     */
    public void loadWithdrawList() {
        WithdrawListTask withdrawListTask = new WithdrawListTask(this, new WithdrawListTask.WithdrawListCallback() {
            @Override
            public void onSuccess(ABAactionWithdrawList result) {
                if (result != null && result.getData() != null && result.getData().size() >= 2) {
                    //2个以上的出款账号都显示
                    Intent intent = new Intent(WithdrawCheckActivity.this, WithdrawTypeActivity.class);
                    intent.putExtra("FEE_PERCENT_NUMBER", feePercentNumber);
                    if (checkRecord != null) {
                        // Sticky posting keeps the record in EventBus after delivery, so
                        // subscribers that register after this call can still receive it.
                        EventBus.getDefault().postSticky(checkRecord);
                    }
                    startActivityForResult(intent, 0);
                } else if (result != null && result.getData() != null && result.getData().size() == 1) {
                    //单个账号直接进入提现输入界面
                    if (checkRecord != null) {
                        EventBus.getDefault().postSticky(checkRecord);
                    }
                    startActivityForResult(new Intent(WithdrawCheckActivity.this, WithdrawSubmitActivity.class).putExtra("virtual_wallet_list", (Serializable) result.getData().get(0)).putExtra("FEE_PERCENT_NUMBER", feePercentNumber), 0);
                } else {
                    NoticeHelper.showToast(WithdrawCheckActivity.this, "获取出款信息失败，请重试");
                }
            }
        });
        withdrawListTask.execute();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK from either next screen ends this one too. WithdrawTypeActivity forwards that
        // code from the submit screen, so a finished withdrawal closes the whole chain.
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                loadWithdrawList();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_withdraw_check);
        super.onCreate(savedInstanceState);
        showTitle("稽核");
        tvFirst = (TextView) findViewById(R.id.tv_first);
        tvSecond = (TextView) findViewById(R.id.tv_second);
        tvThird = (TextView) findViewById(R.id.tv_third);
        tvFourth = (TextView) findViewById(R.id.tv_fourth);
        tvFive = (TextView) findViewById(R.id.tv_five);
        tvSix = (TextView) findViewById(R.id.tv_six);
        tvSeven = (TextView) findViewById(R.id.tv_seven);

        btnCommit = (Button) findViewById(R.id.btn_commit);
        // Kept unclickable until the audit record arrives in the callback below, which sets it
        // clickable again.
        btnCommit.setClickable(false);
        new MoneyCheckTask(this, new MoneyCheckTask.MoneyCheckListener() {
            @Override
            public void onMoneyCheckReady(ABRecordGetmoneycheck checkRecord) {
                btnCommit.setClickable(true);
                WithdrawCheckActivity.this.checkRecord = checkRecord;
                // One builder per line: ssb for the promotion audit, ssb1 the regular audit, ssb2
                // the repeat-withdrawal fee, ssb3 the total deduction and ssb4 the time-based fee.
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                SpannableStringBuilder ssb1 = new SpannableStringBuilder();
                SpannableStringBuilder ssb2 = new SpannableStringBuilder();
                SpannableStringBuilder ssb3 = new SpannableStringBuilder();
                SpannableStringBuilder ssb4 = new SpannableStringBuilder();
                tvFirst.setText("自提现后第一次存款之后总有效投注：" + checkRecord.data.allmoney);
                //优惠稽核提示语
                if (NumberUtils.parseDoubleSafe(checkRecord.data.alldeleteporoms) > 0) {
                    ssb.append("优惠稽核：没通过优惠稽核，需扣除优惠：￥ ").append(checkRecord.data.alldeleteporoms);
                    // The red span covers only the trailing amount, because start is the builder
                    // length minus the amount's length. For example, a 20-character prefix
                    // followed by "12.50" gives start 20 and end 25.
                    int  start = ssb.length() - checkRecord.data.alldeleteporoms.length();
                    int  end = ssb.length();

                    ssb.setSpan(new ForegroundColorSpan(Color.RED), start,end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    tvSecond.setText(ssb);
                } else {
                    ssb.append("优惠稽核：通过优惠稽核，不需扣除存款优惠!" );
                    tvSecond.setText(ssb);
                }
                //常态稽核
                if (NumberUtils.parseDoubleSafe(checkRecord.data.allfree) > 0) {
                    ssb1.append("常态性稽核：没通过常态稽核，需收取行政费用：￥").append(checkRecord.data.allfree);
                    int start = ssb1.length() - checkRecord.data.allfree.length();
                    int end = ssb1.length();
                    ssb1.setSpan(new ForegroundColorSpan(Color.RED), start,end,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    tvThird.setText(ssb1);
                } else {
                    ssb1.append("常态性稽核：通过常态稽核，不需要需收取行政费用!");
                    tvThird.setText(ssb1);
                }
                //免手续费稽核
                if (TextUtils.equals(checkRecord.data.fee_option, "2")) {
                    ssb2.append("多次提现手续费：").append(checkRecord.data.replyhours).append(" 小时内超过 ");
                    if (TextUtils.equals(checkRecord.data.fee_option_type, "0")) { //绝对免手续费
                        ssb2.append(checkRecord.data.replytime).append(" 次提现，免收手续费!");
                        tvFourth.setText(ssb2);
                    } else {
                        ssb2.append(checkRecord.data.replytime).append(" 次提现，需按").append(checkRecord.data.reply_fee_bl).append("%收取手续费");
                        tvFourth.setText(ssb2);
                    }
                    ssb3.append("优惠稽核 + 常态性稽核, 共需扣除" + " ￥" + checkRecord.data.all_free_proms_reply);

                } else {
                    if (TextUtils.equals(checkRecord.data.fee_option_type, "1")) {//收手续费
                        ssb2.append("多次提现手续费：").append(checkRecord.data.replyhours).append(" 小时内超过 ");
                        ssb2.append(checkRecord.data.replytime).append(" 次提现，需收手续费：￥").append(checkRecord.data.replyfree);
                        int start = ssb2.length() - checkRecord.data.replyfree.length();
                        int end = ssb2.length();
                        ssb2.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        tvFourth.setText(ssb2);
                    } else {
                        ssb2.append("多次提现手续费：").append(checkRecord.data.replyhours).append(" 小时内超过 ").append(checkRecord.data.replytime).append(" 次提现，免收手续费!");
                        tvFourth.setText(ssb2);
                    }

                    ssb3.append("优惠稽核 + 常态性稽核 + 手续费, 共需扣除 ￥"+checkRecord.data.all_free_proms_reply);

                }

                // Same trailing-amount highlight, applied to the total all_free_proms_reply
                // whichever branch built ssb3.
                int start = ssb3.length() - checkRecord.data.all_free_proms_reply.length();
                int end = ssb3.length();
                ssb3.setSpan(new ForegroundColorSpan(Color.RED), start,end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tvFive.setText(ssb3);

                //时效手续费
                if ("0".equals(checkRecord.data.reply_fee_status)) { //关闭时效手续费

                    // With the time-based fee switched off, the total line stays and the percent
                    // passed on is "0". This check comes first, so reply_fee_num and
                    // reply_fee_percent are ignored in that case.
                    tvSeven.setVisibility(View.GONE);
                    feePercentNumber = "0";
                    tvFive.setVisibility(View.VISIBLE);
                } else if ("0".equals(checkRecord.data.reply_fee_num)) {//没有时效手续费
                    // A count of "0" shows the fee as free and hides the total line in its place.
                    tvSeven.setVisibility(View.VISIBLE);
                    ssb4.append("时效手续费：免收手续费");
                    tvSeven.setText(ssb4);
                    feePercentNumber = "0";
                    tvFive.setVisibility(View.GONE);

                } else if (!EmptyChecks.isEmptyString(checkRecord.data.reply_fee_percent) && !"0".equals(checkRecord.data.reply_fee_percent)) {  //只有大于0才提示

                    // The percent string is passed on unchanged as FEE_PERCENT_NUMBER. These tests
                    // are string equality, so "0.0" would count as non-zero.
                    tvSeven.setVisibility(View.VISIBLE);
                    ssb4.append("时效手续费：距最后存款 ").append(checkRecord.data.reply_fee_hours).append(" 小时内提现， 扣除").append(checkRecord.data.reply_fee_percent).append("%!");
                    feePercentNumber = checkRecord.data.reply_fee_percent;
                    tvSeven.setText(ssb4);
                    tvFive.setVisibility(View.GONE);
                } else {
                    // The fallback passes "0" and hides tvSeven but leaves tvFive's visibility as
                    // it was.
                    feePercentNumber = "0";
                    tvSeven.setVisibility(View.GONE);
                }

                tvSix.setText("此次提现稽核时间：美东时间 " + checkRecord.data.check_time);
            }
        }).execute();
    }
}
