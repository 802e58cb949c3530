/*
 * Renders back-water detail rows in one of two layouts, chosen once when the adapter is built. The
 * summary layout shows the month-day date, a signed and colored win/loss, the valid bet, the
 * combined bet ratio as a percentage and the back-water value. The compact layout shows the full
 * createTime, the valid bet and the back-water value. convert toggles both containers and three
 * divider lines so only one layout is visible. Both containers hand the bound item to a listener
 * registered through setClickListener.
 */
package fall.out.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qwer.asd.quanminle.R;

import fall.out.app.util.MoneyFormatUtils;
import fall.out.app.util.NumberUtils;
import fall.out.bbb.callback.BackWaterItemListener;
import fall.out.bbb.entity.ab.BackWaterMudelTwo;

public class BackWaterSecondAdapter extends BaseQuickAdapter<BackWaterMudelTwo.ItemTwoBackWater, BaseViewHolder> {

    /**
     * Fixed for the life of the adapter; it decides which container and divider every row shows.
     */
    private boolean showSummary;
    /**
     * Null until setClickListener is called; until then, clicks on a row do nothing.
     */
    private BackWaterItemListener clickListener;

    public BackWaterSecondAdapter(boolean showSummary) {
        super(R.layout.water_item_list_two_detail);
        this.showSummary = showSummary;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BackWaterMudelTwo.ItemTwoBackWater item) {
        TextView tv_item_date = helper.getView(R.id.tv_item_date);
        TextView tv_item_fail_win = helper.getView(R.id.tv_item_fail_win);
        TextView tv_item_effect_betting = helper.getView(R.id.tv_item_effect_betting);
        TextView tv_item_back_water = helper.getView(R.id.tv_item_back_water);
        TextView tv_item_combinbetradio = helper.getView(R.id.tv_item_combinbetradio);
        LinearLayout ll_water_item_root = helper.getView(R.id.ll_water_item_root);

        // Colors are set on every bind because recycled rows would otherwise keep whatever an
        // earlier bind applied.
        tv_item_back_water.setTextColor(mContext.getResources().getColor(R.color.btn_default_n));

        TextView tv_item_date_other = helper.getView(R.id.tv_item_date_other);
        TextView tv_item_effect_betting_other = helper.getView(R.id.tv_item_effect_betting_other);
        TextView tv_item_back_water_other = helper.getView(R.id.tv_item_back_water_other);
        tv_item_back_water_other.setTextColor(mContext.getResources().getColor(R.color.btn_default_n));

        LinearLayout ll_water_item_other = helper.getView(R.id.ll_water_item_other);
        View line_one = helper.getView(R.id.line_one);
        View line_two = helper.getView(R.id.line_two);
        View line_three = helper.getView(R.id.line_three);
        // Each branch sets the visibility of both containers and all three lines, so a recycled
        // view never keeps state from the other layout.
        if (showSummary) {
            ll_water_item_root.setVisibility(View.VISIBLE);
            ll_water_item_other.setVisibility(View.GONE);

            line_one.setVisibility(View.GONE);
            line_two.setVisibility(View.VISIBLE);
            line_three.setVisibility(View.GONE);

            // Requires createTime to contain at least two hyphens. The second and third pieces are
            // joined, so "Y-M-D" becomes "M-D", and anything after the day stays attached to it.
            String[] split = item.getCreateTime().split("-");
            String date = split[1] + "-" + split[2];

            tv_item_date.setText(date);
            double effectBetting = NumberUtils.parseDoubleSafe(item.getValidBetMoney());
            tv_item_effect_betting.setText(MoneyFormatUtils.formatMoney2(effectBetting));
            double failWin = NumberUtils.parseDoubleSafe(item.getLossMoney());
            // A negative amount is shown green and keeps its own minus sign. Zero or a positive
            // amount is shown red with an explicit "+", so 12.5 reads "+" followed by the
            // formatted 12.5.
            if (failWin < 0) {
                tv_item_fail_win.setTextColor(mContext.getResources().getColor(R.color.result_green));
                String format = MoneyFormatUtils.formatMoney2(failWin);
                tv_item_fail_win.setText(format);
            } else {
                tv_item_fail_win.setTextColor(mContext.getResources().getColor(R.color.result_red));
                String format = MoneyFormatUtils.formatMoney2(failWin);
                tv_item_fail_win.setText("+" + format);
            }
            double backWater = NumberUtils.parseDoubleSafe(item.getState());
            String str;
            // Integer state text is shown as a formatted amount; any other text is shown exactly
            // as received.
            if (NumberUtils.isInteger(item.getState())) {
                str = MoneyFormatUtils.formatMoney2(backWater);
            } else {
                str = item.getState();
            }
            // The ratio arrives as a fraction: 0.125 × 100 gives 12.5, which format2f formats
            // before the "%" is appended.
            String format = MoneyFormatUtils.format2f((float) (NumberUtils.parseDoubleSafe(item.getCombinBetRatio()) * 100));
            tv_item_combinbetradio.setText(format + "%");
            tv_item_back_water.setText(str);

            tv_item_date.setTextColor(mContext.getResources().getColor(R.color.C252525));
            tv_item_effect_betting.setTextColor(mContext.getResources().getColor(R.color.C252525));
            tv_item_combinbetradio.setTextColor(mContext.getResources().getColor(R.color.C252525));
        } else {
            // The compact layout has no win/loss or ratio column, and it shows createTime without
            // splitting it.
            ll_water_item_root.setVisibility(View.GONE);
            ll_water_item_other.setVisibility(View.VISIBLE);

            line_one.setVisibility(View.GONE);
            line_two.setVisibility(View.GONE);
            line_three.setVisibility(View.VISIBLE);

            tv_item_date_other.setText(item.getCreateTime());
            double effectBetting = NumberUtils.parseDoubleSafe(item.getValidBetMoney());
            tv_item_effect_betting_other.setText(MoneyFormatUtils.formatMoney2(effectBetting));
            double backWater = NumberUtils.parseDoubleSafe(item.getState());
            String str;
            if (NumberUtils.isInteger(item.getState())) {
                str = MoneyFormatUtils.formatMoney2(backWater);
            } else {
                str = item.getState();
            }
            tv_item_back_water_other.setText(str);

            tv_item_date_other.setTextColor(mContext.getResources().getColor(R.color.C252525));
            tv_item_effect_betting_other.setTextColor(mContext.getResources().getColor(R.color.C252525));
        }

        // Both containers forward the same item, so whichever one is visible reports the tap. The
        // listener is read at click time, so registering it after binding still takes effect.
        ll_water_item_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onBackWaterItemSelected(item);
                }
            }
        });

        ll_water_item_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onBackWaterItemSelected(item);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null makes later taps do nothing.
     */
    public void setClickListener(BackWaterItemListener listener) {
        this.clickListener = listener;
    }
}
