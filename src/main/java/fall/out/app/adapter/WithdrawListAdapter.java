/*
 * Binds withdraw channels into item_withdraw rows through BaseQuickAdapter. The base adapter
 * inflates the layout and calls convert once per bound item to set an icon and a title.
 */
package fall.out.app.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qwer.asd.quanminle.R;

import fall.out.app.util.EmptyChecks;
import fall.out.app.util.PayChannelUtil;
import fall.out.bbb.entity.ab.ABAactionWithdrawList;

public class WithdrawListAdapter extends BaseQuickAdapter<ABAactionWithdrawList.DataBean,BaseViewHolder> {


    public WithdrawListAdapter() {
        super(R.layout.item_withdraw);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final ABAactionWithdrawList.DataBean item) {
        LinearLayout itemView = baseViewHolder.getView(R.id.ll_item);
        ImageView iconView = baseViewHolder.getView(R.id.iv_icon);
        TextView titleView = baseViewHolder.getView(R.id.tv_name);
        // Four ids have fixed icons: bank, digitalCurrency, cgpay and gopay. Any other id goes to
        // PayChannelUtil.getPayIconRes.
        if(!EmptyChecks.isEmptyString(item.getId()) && item.getId().equals("bank")){
            iconView.setImageResource(R.drawable.icon_yinhangzhuanzhuang);
        }else if(!EmptyChecks.isEmptyString(item.getId()) && item.getId().equals("digitalCurrency")){
            iconView.setImageResource(R.drawable.icon_pay_wallet);
        }else if(!EmptyChecks.isEmptyString(item.getId()) && item.getId().equals("cgpay")){
            iconView.setImageResource(R.drawable.icon_pay_wallet_cgp);
        }else if(!EmptyChecks.isEmptyString(item.getId()) && item.getId().equals("gopay")){
            iconView.setImageResource(R.drawable.icon_pay_wallet_gopay);
        }else {
            iconView.setImageResource(PayChannelUtil.getPayIconRes(item.getId()));
        }
        // The title is set only when the name has text; otherwise the TextView is left untouched.
        if(!EmptyChecks.isEmptyString(item.getName())){
            titleView.setText(item.getName());
        }
    }


}
