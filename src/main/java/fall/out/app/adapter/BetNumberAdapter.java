/*
 * Lists draw results in a RecyclerView with one extra "more" row appended after the data.
 * getItemCount adds one to the list size, getItemViewType marks the final position as type 1, and
 * onCreateViewHolder and onBindViewHolder pick the holder by that type; only type 2 rows are
 * bound. Data rows alternate blue and white backgrounds by position parity, show term, hash and
 * numbers, and report taps to the click callback with the row's item. updateData swaps the list
 * and redraws every row.
 */
package fall.out.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.callback.ResultCallback;
import fall.out.bbb.entity.ab.ABAactionBtNumber;
import fall.out.app.util.BetDisplayUtil;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.NumberUtils;

import java.util.ArrayList;

public class BetNumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ABAactionBtNumber.DataBean> dataList;
    private Context context;

    public BetNumberAdapter(Context context, ArrayList<ABAactionBtNumber.DataBean> dataList, ResultCallback<ABAactionBtNumber.DataBean> clickListener) {
        this.context = context;
        this.dataList = dataList;
        this.clickListener = clickListener;
    }

    public void updateData(ArrayList<ABAactionBtNumber.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Receives the data item of a tapped number row; the footer row sets no listener.
     */
    private ResultCallback<ABAactionBtNumber.DataBean> clickListener;

    @Override
    public int getItemCount() {
        // A null or empty list shows nothing, not even the footer; a list of 5 gives 6 rows,
        // positions 0 to 4 for data and 5 for the footer.
        return EmptyChecks.isEmptyList(dataList) ? 0 : dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 6 rows, position 5 is the footer and returns type 1; positions 0 to 4 return type
        // 2.
        if ((getItemCount() - 1) == position) {
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Footer rows are not bound, so the more layout shows as inflated.
        if (getItemViewType(position) == 2) {
            NumberViewHolder holder1 = (NumberViewHolder) holder;
            // Odd positions get the blue ripple and even ones the white, e.g. positions 0, 2 and 4
            // white, 1 and 3 blue.
            if (position % 2 == 1) {
                holder1.rootLayout.setBackground(context.getResources().getDrawable(R.drawable.ripple_btn_blue));
            } else {
                holder1.rootLayout.setBackground(context.getResources().getDrawable(R.drawable.ripple_btn_white));
            }
            holder1.termView.setText(dataList.get(position).getTerm());//期号
            holder1.hashView.setText(dataList.get(position).getBtcHash());//哈希
            holder1.originalNumView.setText(dataList.get(position).getOriginalNum());//原始号码
            holder1.luckyNumView.setText(dataList.get(position).getOriginalNum());
            // INVISIBLE rather than GONE keeps the space of the special number, so rows stay
            // aligned.
            if (EmptyChecks.isEmptyString(dataList.get(position).getLuckyNum())) {
                holder1.luckyNumView.setVisibility(View.INVISIBLE);
            } else {
                holder1.luckyNumView.setVisibility(View.VISIBLE);
            }
            // The value is turned into a String by concatenation before padding; the background
            // below is picked from its integer value via parseIntSafe.
            holder1.luckyNumView.setText(NumberUtils.padSingleDigit("" + dataList.get(position).getLuckyNum()));
            holder1.luckyNumView.setTextColor(context.getResources().getColor(R.color.white));
            holder1.luckyNumView.setBackgroundResource(BetDisplayUtil.getBallBackground(NumberUtils.parseIntSafe(dataList.get(position).getLuckyNum())));
            holder1.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time, so the callback receives whatever item
                    // sits at that index when the row is tapped.
                    clickListener.onResult(dataList.get(position));
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1, the trailing footer, gets the more layout; every other type gets the number row
        // layout.
        if (viewType == 1) {
            return new MoreViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bt_more, parent, false));
        }
        return new NumberViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bt_number_show, parent, false));
    }

    /**
     * Holder for the footer row; it keeps no child views.
     */
    class MoreViewHolder extends RecyclerView.ViewHolder {
        public MoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    class NumberViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootLayout;
        TextView termView;//期号
        TextView hashView;//哈希
        TextView originalNumView;//开奖号码
        TextView luckyNumView;//特殊号码

        public NumberViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.ll_bt_number_root);
            termView = itemView.findViewById(R.id.tv_qi_hao);
            hashView = itemView.findViewById(R.id.tv_haoyuan);
            originalNumView = itemView.findViewById(R.id.tv_kaijiang);
            luckyNumView = itemView.findViewById(R.id.tv_kaijiang_te);
        }
    }
}
