/*
 * Binds equity category rows, setting the icon resource and name from the bean and a status button
 * whose text, text color and background follow the bean's status code. Codes -1 and 2 get white
 * text on light orange, 0, 1 and 4 get grey text on bright yellow, and 3 gets grey text on a grey
 * background. Taps on the status view are registered as child clicks, so the screen handles them
 * through the adapter's item-child-click listener.
 */
package fall.out.app.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qwer.asd.quanminle.R;

import fall.out.bbb.entity.EquityCategoryBean;

/**
 * 权益类别 adapter
 */
public class EquityCategoryAdapter extends BaseQuickAdapter<EquityCategoryBean, BaseViewHolder> {
    public EquityCategoryAdapter() {
        super(R.layout.item_equity_category);
    }

    @Override
    protected void convert(BaseViewHolder helper, EquityCategoryBean item) {
        helper.setImageResource(R.id.iv_equity_icon, item.getIcon());
        helper.setText(R.id.tv_equity_name, item.getCategory());
        // Registered on every bind whatever the status, so the child-click callback fires for all
        // rows.
        helper.addOnClickListener(R.id.tv_equity_status);
        // A code outside -1 to 4 matches no case, and a recycled row then keeps its previous text
        // and colors.
        switch (item.getStatus()) {
            case -1: // 前往领取
                helper.setText(R.id.tv_equity_status, "前往领取");
                helper.setTextColor(R.id.tv_equity_status, ContextCompat.getColor(mContext, R.color.white));
                helper.setBackgroundRes(R.id.tv_equity_status, R.color.bg_light_orange);
                break;
            // Codes 0 and 1 share the not-activated look.
            case 0:
            case 1:
                helper.setText(R.id.tv_equity_status, "未激活");
                helper.setTextColor(R.id.tv_equity_status, ContextCompat.getColor(mContext, R.color.color_6b6));
                helper.setBackgroundRes(R.id.tv_equity_status, R.color.bright_yellow);
                break;
            case 2: // 待领取
                helper.setText(R.id.tv_equity_status, "待领取");
                helper.setTextColor(R.id.tv_equity_status, ContextCompat.getColor(mContext, R.color.white));
                helper.setBackgroundRes(R.id.tv_equity_status, R.color.bg_light_orange);
                break;
            case 3: // 已提取
                helper.setText(R.id.tv_equity_status, "已提取");
                helper.setTextColor(R.id.tv_equity_status, ContextCompat.getColor(mContext, R.color.color_6b6));
                // The grey background comes from a different library's resource class, not from
                // the app's R.
                helper.setBackgroundRes(R.id.tv_equity_status, com.hyphenate.helpdesk.R.color.btn_gray_normal);
                break;
            case 4: // 已失效
                helper.setText(R.id.tv_equity_status, "已失效");
                helper.setTextColor(R.id.tv_equity_status, ContextCompat.getColor(mContext, R.color.color_6b6));
                helper.setBackgroundRes(R.id.tv_equity_status, R.color.bright_yellow);
                break;
        }

    }
}
