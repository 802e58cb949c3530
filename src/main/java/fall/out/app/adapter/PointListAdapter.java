/*
 * Shows point records in four columns: time, type, signed change and current total. All are shown
 * as raw strings except the change. The change is converted from HTML, then colored and signed:
 * negative values are green and all others red with a "+".
 */
package fall.out.app.adapter;

import android.text.Spanned;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qwer.asd.quanminle.R;

import fall.out.app.util.BetDisplayUtil;
import fall.out.app.util.HtmlUtils;
import fall.out.app.util.NumberUtils;
import fall.out.bbb.entity.ab.ABPointSys800;

/**
 * 积分记录  Adapter
 */

public class PointListAdapter extends BaseQuickAdapter<ABPointSys800.Data, BaseViewHolder> {

    public PointListAdapter() {
        super(R.layout.item_integral_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ABPointSys800.Data item) {
        TextView tv_col1_01 = helper.getView(R.id.tv_col1_01);
        TextView tv_col2_01 = helper.getView(R.id.tv_col2_01);
        TextView tv_col3_01 = helper.getView(R.id.tv_col3_01);
        TextView tv_col4_01 = helper.getView(R.id.tv_col4_01);
        LinearLayout ll_item_root = helper.getView(R.id.ll_item_root);
        // Marks the root clickable so it takes taps itself, although no listener is attached in
        // this adapter.
        ll_item_root.setClickable(true);

        tv_col1_01.setText(item.mtime);
        tv_col2_01.setText(item.mtype);
        tv_col4_01.setText(item.mnowmoney);

        Spanned s = HtmlUtils.fromHtml(item.mgold);
        // A null conversion shows the raw mgold and sets no color, so a recycled row keeps its
        // previous color.
        if (s == null) {
            tv_col3_01.setText(item.mgold);
        } else {
            double parseDoubleSafe = NumberUtils.parseDoubleSafe(s.toString());
            // -8 shows as "-8" in green from a color resource; 8 and 0 show as "+8" and "+0" in
            // the shared red.
            if (parseDoubleSafe < 0) {
                tv_col3_01.setTextColor(mContext.getResources().getColor(R.color.result_green));
                tv_col3_01.setText(s.toString());
            } else {
                tv_col3_01.setTextColor(BetDisplayUtil.colorRed);
                tv_col3_01.setText("+" + s.toString());
            }
        }

    }
}
