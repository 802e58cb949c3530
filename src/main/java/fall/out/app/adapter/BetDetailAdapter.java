/*
 * Lists bet records. Each row shows the bill number, stake, possible payout and a multi-line
 * description built from game, table, issue, bet name, odds and time. The records list is passed
 * in the constructor and held by reference, with no setter. The activity supplies resources,
 * inflation, clipboard access and toasts. Tapping a row copies its bill number to the clipboard
 * and shows a toast only when the copy reports success.
 */
package fall.out.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.entity.ab.CurDetailBet;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.util.BetDisplayUtil;
import fall.out.app.util.ClipboardUtils;
import fall.out.app.util.TableUtil;

import java.util.ArrayList;

public class BetDetailAdapter extends RecyclerView.Adapter<BetDetailAdapter.BetDetailViewHolder> {
    private Activity activity;
    private ArrayList<CurDetailBet.DetailBet> details;

    public BetDetailAdapter(Activity activity, ArrayList<CurDetailBet.DetailBet> details) {
        this.activity = activity;
        this.details = details;
    }

    @Override
    public void onBindViewHolder(BetDetailViewHolder holder, int position) {
        final CurDetailBet.DetailBet detail = details.get(position);
        // Even positions get the blue ripple and odd positions the white, matching the other
        // striped lists.
        if (position % 2 == 0) {
            holder.root.setBackground(activity.getResources().getDrawable(R.drawable.ripple_btn_blue));
        } else {
            holder.root.setBackground(activity.getResources().getDrawable(R.drawable.ripple_btn_white));
        }
        holder.number.setText(detail.getBillNo());
        holder.money.setText(detail.getBetMoney());
        // Shows only the max value when min equals max. Otherwise it shows "max/min": max "19.5"
        // with min "0" gives "19.5/0".
        holder.ownMoney.setText(detail.getMaxWinMoney() + (detail.getMinWinMoney().equals(detail.getMaxWinMoney()) ? "" :
                ("/" + detail.getMinWinMoney())));
        // Description lines, in order: game name plus table name, the issue as "第N期", the bet
        // name, the odds (with a second odds value after "/" when isSimpleBet is true), and the
        // bet time.
        holder.content.setText(detail.getGameName() + " " + TableUtil.getTableName(detail.getTableId()) + "\n第" + detail.getGameTrem() + "期\n" + BetDisplayUtil.getBetName(detail.getBetType(), detail.getBetNum()) + "\n赔率：" +
                detail.getOdds() + (BetDisplayUtil.isSimpleBet(detail.getBetType()) ? "/" + detail.getOdds1314() : "") + "\n"
                + detail.getBetTime());

        // A new listener is set on every bind so that it captures the record now bound to this
        // recycled holder.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null bill number makes the tap do nothing. The toast appears only when
                // copyToClipboard returns true.
                if (detail.getBillNo() != null) {
                    boolean result = ClipboardUtils.copyToClipboard(activity, detail.getBillNo());
                    if (result) {
                        NoticeHelper.showToast(activity, "已复制订单号：\n" + detail.getBillNo());
                    }
                }


            }
        });

    }

    @Override
    public BetDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BetDetailViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_zd_detail, parent, false));
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    class BetDetailViewHolder extends RecyclerView.ViewHolder {
        TextView number;
        TextView content;
        TextView money;
        TextView ownMoney;
        LinearLayout root;

        public BetDetailViewHolder(View itemView) {
            super(itemView);
            root = (LinearLayout) itemView.findViewById(R.id.ll_root_item);
            content = (TextView) itemView.findViewById(R.id.tv_bet_content);
            number = (TextView) itemView.findViewById(R.id.tv_bet_number);
            money = (TextView) itemView.findViewById(R.id.tv_bet_money);
            ownMoney = (TextView) itemView.findViewById(R.id.tv_bet_own_money);
        }
    }
}
