/*
 * Shows recent draw results in a chat room header list: each row shows the term as 第…期, three
 * single digits and a fourth value whose background BetDisplayUtil picks. The original number is
 * split by BetDisplayUtil.splitDigits and each array index decides which view gets that value,
 * with -1 shown as a question mark. updateData swaps the list and redraws; the list must not be
 * null because getItemCount reads its size.
 */
package fall.out.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.entity.ws.WSLotteryNew;
import fall.out.app.util.BetDisplayUtil;

import java.util.ArrayList;

public class LotteryTopAdapter extends RecyclerView.Adapter<LotteryTopAdapter.LotteryViewHolder> {

    private Activity activity;
    private ArrayList<WSLotteryNew.Lottery> lotteries;

    public LotteryTopAdapter(ArrayList<WSLotteryNew.Lottery> lotteries, Activity activity) {
        this.lotteries = lotteries;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(LotteryViewHolder holder, int position) {
        WSLotteryNew.Lottery lottery = lotteries.get(position);
        // e.g. term 123 shows as 第123期.
        holder.teamView.setText("第" + lottery.term + "期");

        //266   2 6 6
        int[] splitNum = BetDisplayUtil.splitDigits(lottery.originalNum);

        // Views are filled by index: fewer than four values leaves the remaining views unchanged
        // on this bind, and indexes past 3 are ignored.
        for (int i = 0; i < splitNum.length; i++) {
            switch (i) {
                case 0:
                    // -1 is shown as "?", e.g. [2, -1, 6, 8] shows 2, ?, 6 and 8.
                    holder.lotteryOneView.setText(splitNum[i] == -1 ? "?" : "" + splitNum[i]);
                    break;
                case 1:
                    holder.lotteryTwoView.setText(splitNum[i] == -1 ? "?" : "" + splitNum[i]);
                    break;
                case 2:
                    holder.lotteryThreeView.setText(splitNum[i] == -1 ? "?" : "" + splitNum[i]);
                    break;
                case 3:
                    holder.lotteryView.setText(splitNum[i] == -1 ? "?" : "" + splitNum[i]);
                    // Only the fourth value sets a background, chosen from the value itself, -1
                    // included.
                    holder.lotteryView.setBackgroundResource(BetDisplayUtil.getSmallCriBackground(splitNum[i]));
                    break;
            }
        }
    }


    @Override
    public LotteryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_chat_room_top_1, parent, false);
        return new LotteryViewHolder(view);
    }

    public void updateData(ArrayList<WSLotteryNew.Lottery> lotteries) {
        this.lotteries = lotteries;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return lotteries.size();
    }

    class LotteryViewHolder extends RecyclerView.ViewHolder {
        TextView teamView;
        TextView lotteryOneView;
        TextView lotteryTwoView;
        TextView lotteryThreeView;
        TextView lotteryView;

        public LotteryViewHolder(View itemView) {
            super(itemView);
            teamView = itemView.findViewById(R.id.tv_team);//期号
            lotteryOneView = itemView.findViewById(R.id.tv_lottery_one);//第一球
            lotteryTwoView = itemView.findViewById(R.id.tv_lottery_two);//第二球
            lotteryThreeView = itemView.findViewById(R.id.tv_lottery_three);//第三球
            lotteryView = itemView.findViewById(R.id.tv_lottery_lottery);//和值
        }
    }
}
