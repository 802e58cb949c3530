/*
 * Shows balance transfer records in four columns: formatted time, type text, signed transfer
 * amount and remaining balance. The amount may contain HTML, so it is converted to plain text
 * before its sign sets the color and prefix.
 */
package fall.out.app.adapter;

import android.text.Spanned;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qwer.asd.quanminle.R;

import fall.out.app.dialog.DateFormatter;
import fall.out.app.util.BetDisplayUtil;
import fall.out.app.util.HtmlUtils;
import fall.out.app.util.NumberUtils;
import fall.out.bbb.entity.ab.ABBalanceSys800;

/**
 * 额度转换记录  Adapter
 *
 */

public class MoneyRecordListAdapter extends BaseQuickAdapter<ABBalanceSys800.Data, BaseViewHolder> {

    public MoneyRecordListAdapter() {
        super(R.layout.item_money_pay_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ABBalanceSys800.Data item) {
        TextView tv_col1_01 = helper.getView(R.id.tv_col1_01); // 时间
        TextView tv_col2_01 = helper.getView(R.id.tv_col2_01); // 类型
        TextView tv_col3_01 = helper.getView(R.id.tv_col3_01); // 转账金额
        TextView tv_col4_01 = helper.getView(R.id.tv_col4_01); // 余额

        String formatDay = DateFormatter.formatRecordTime(item.mtime);
        tv_col1_01.setText(formatDay);

        tv_col2_01.setText(item.mtype);
        // The balance is shown as raw text after the label, with no number formatting.
        tv_col4_01.setText("余额 " + item.mnowmoney);

        Spanned s = HtmlUtils.fromHtml(item.mgold);
        // When the conversion returns null, the raw mgold is shown and no color is set, so the row
        // keeps its previous color.
        if (s == null) {
            tv_col3_01.setText(item.mgold);
        } else {
            double parseDoubleSafe = NumberUtils.parseDoubleSafe(s.toString());
            // -30 shows as "-30" in green; 30 and 0 show as "+30" and "+0" in red.
            if (parseDoubleSafe < 0) {
                tv_col3_01.setTextColor(BetDisplayUtil.colorGreen);
                tv_col3_01.setText(s.toString());
            } else {
                tv_col3_01.setTextColor(BetDisplayUtil.colorRed);
                tv_col3_01.setText("+" + s.toString());
            }
        }
    }
}
