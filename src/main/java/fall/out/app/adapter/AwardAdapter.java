/*
 * Binds each AwardBean to an item_award row, showing which draw it was and either the winning
 * amount in the highlight color or a grey "keep trying" message.
 */
package fall.out.app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qwer.asd.quanminle.R;

import fall.out.app.util.NumberUtils;
import fall.out.bbb.entity.AwardBean;

public class AwardAdapter extends BaseQuickAdapter<AwardBean, BaseViewHolder> {

    public AwardAdapter() {
        super(R.layout.item_award);
    }

    @Override
    protected void convert(BaseViewHolder helper, AwardBean item) {
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_award_info = helper.getView(R.id.tv_award_info);

        tv_award_info.setTextColor(mContext.getResources().getColor(R.color.Cff4200));
        // The count is 1-based from the layout position, so the row at position 2 reads 第3次.
        tv_time.setText("第" + (helper.getLayoutPosition() + 1) + "次");

        // Only a parsed amount above zero counts as a win, shown as 中奖:amount元. Zero, negatives
        // and whatever the parse yields for other text all take the grey branch.
        double resultName = NumberUtils.parseDoubleSafe(item.getResultName());
        if (resultName > 0) {
            tv_award_info.setTextColor(mContext.getResources().getColor(R.color.Cff4200));
            tv_award_info.setText("中奖:" + item.getResultName() + "元");
        } else {
            tv_award_info.setTextColor(mContext.getResources().getColor(R.color.C999999));
            tv_award_info.setText("继续努力");
        }
    }
}
