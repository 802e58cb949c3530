/*
 * Lists balance-account change records. Each row shows a signed, colored amount, a reason derived
 * from inOutType and transferType, the balance after the change and a formatted creation time. The
 * amount is first colored by sign, and then known type pairs overwrite the text, color and arrow.
 * Only rows for transfers in from the main account react to taps, opening InComeDetailActivity
 * with the record and jump type 3.
 */
package fall.out.app.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qwer.asd.quanminle.R;

import fall.out.app.dialog.DateFormatter;
import fall.out.app.util.BetDisplayUtil;
import fall.out.app.util.MoneyFormatUtils;
import fall.out.app.util.NumberUtils;
import fall.out.bbb.activity.InComeDetailActivity;
import fall.out.bbb.entity.ABAactionYueBaoDetail;

public class InComeAdapter extends BaseQuickAdapter<ABAactionYueBaoDetail.Data, BaseViewHolder> {


    public InComeAdapter() {
        super(R.layout.item_income);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ABAactionYueBaoDetail.Data data) {

        ImageView iv_next = helper.getView(R.id.iv_next);
        LinearLayout ll_content = helper.getView(R.id.ll_content);
        TextView tv_reason = helper.getView(R.id.tv_reason);
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView tv_date = helper.getView(R.id.tv_date);
        TextView tv_balance = helper.getView(R.id.tv_balance);

        // 金额颜色控制
        double amount = NumberUtils.parseDoubleSafe(data.changeAmount);
        // First pass by sign alone: -5 stays "-5" in green, and 5 becomes "+5" in red. The reason
        // block below may overwrite both.
        if (amount < 0) {
            tv_money.setText(data.changeAmount);
            tv_money.setTextColor(BetDisplayUtil.colorGreen);
        } else {
            tv_money.setText("+" + data.changeAmount);
            tv_money.setTextColor(BetDisplayUtil.colorRed);
        }

        // 原因
        // inOutType "in" 转入, "out" 转出; transferType "transfer" 转账, "interest" 收益
        if (!TextUtils.isEmpty(data.inOutType) && data.inOutType.equals("in")
                && !TextUtils.isEmpty(data.transferType) && data.transferType.equals("transfer")) {
            // An in-plus-transfer record always shows "+" and red whatever its sign, and it is the
            // only case that shows the next arrow.
            tv_reason.setText("由主账户转入");
            tv_money.setText("+" + data.changeAmount);
            tv_money.setTextColor(BetDisplayUtil.colorRed);
            iv_next.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(data.inOutType) && data.inOutType.equals("out")
                && !TextUtils.isEmpty(data.transferType) && data.transferType.equals("transfer")) {
            tv_reason.setText("转出至主账户");
            // The minus is prepended to the raw text, so 20 shows as "-20" in green.
            tv_money.setText("-" + data.changeAmount);
            tv_money.setTextColor(BetDisplayUtil.colorGreen);
            iv_next.setVisibility(View.INVISIBLE);
        } else if (!TextUtils.isEmpty(data.inOutType) && data.inOutType.equals("in")
                && !TextUtils.isEmpty(data.transferType) && data.transferType.equals("interest")) {
            // Interest records are always shown as positive red amounts without the arrow.
            tv_reason.setText("余额宝收益");
            tv_money.setText("+" + data.changeAmount);
            tv_money.setTextColor(BetDisplayUtil.colorRed);
            iv_next.setVisibility(View.INVISIBLE);
        }

        //余额
        if (!TextUtils.isEmpty(data.afterYue)) {
            tv_balance.setText(MoneyFormatUtils.formatMoney2(NumberUtils.parseDoubleSafe(data.afterYue)));
        }

        tv_date.setText(DateFormatter.formatCreateTime(data.createTime));

        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap test repeats the in-plus-transfer condition, so only rows showing the
                // arrow respond.
                if (!TextUtils.isEmpty(data.transferType) && data.transferType.equals("transfer")
                        && !TextUtils.isEmpty(data.inOutType) && data.inOutType.equals("in")) {
                    // Putting data as an extra requires the record type to be Serializable or
                    // Parcelable.
                    mContext.startActivity(new Intent(mContext, InComeDetailActivity.class)
                            .putExtra("item_bean", data)
                            .putExtra("jump_type", 3));
                }
            }
        });
    }
}
