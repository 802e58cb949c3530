/*
 * Shows bet slips in a swipe-menu list. Each row shows the bet name, the joined selections and an
 * EditText holding the stake. Rows are built through onCreateContentView and
 * onCompatCreateViewHolder, which the swipe-menu base class wraps. Every stake edit writes
 * straight back into the bound WSBet_Content and then calls the optional listener's onClick2.
 * Holders are recycled, so each bind detaches the previous TextWatcher before setting text and
 * then attaches a new one tied to the current bet.
 */
package fall.out.app.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import fall.out.bbb.entity.ws.WSBet_Content;
import fall.out.bbb.callback.ClickListener;
import fall.out.app.util.BetDisplayUtil;

import java.util.ArrayList;

public class BetContentAdapter extends SwipeMenuAdapter<BetContentAdapter.BetContentViewHolder> {
    /**
     * Held by reference: stake edits change these objects in place, so the caller sees them
     * without any callback.
     */
    ArrayList<WSBet_Content> bets;
    private Context context;

    public BetContentAdapter(Context context, ArrayList<WSBet_Content> bets) {
        this.bets = bets;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(BetContentViewHolder holder, final int position) {
        final WSBet_Content bet = bets.get(position);
        holder.number.setText(BetDisplayUtil.getBetName(bet.type, bet.num));
        holder.bet.setText(BetDisplayUtil.joinSelections(bet.odds, bet.odds_1314));
        // Must run before setText. Otherwise the old watcher would fire on the new text and write
        // it into the bet previously bound to this holder, and watchers would pile up on the
        // EditText.
        if (holder.watcher != null) {
            holder.money.removeTextChangedListener(holder.watcher);
        }
        holder.money.setText(bet.money);
        // Places the cursor after the existing stake so typing appends to it.
        holder.money.setSelection(holder.money.getText().length());


        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the raw text, which may be empty or non-numeric; any parsing is left to
                // whoever reads bet.money.
                bet.money = s.toString();
                if(listener != null){
                    listener.onClick2();
                }
            }
        };
        holder.money.addTextChangedListener(holder.watcher);


    }

    /**
     * Optional; set through setListener and checked for null before each call.
     */
    ClickListener listener;

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return inflater.inflate(R.layout.item_sure_zd, parent, false);
    }

    @Override
    public BetContentViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new BetContentViewHolder(realContentView);
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return bets.size();
    }

    class BetContentViewHolder extends RecyclerView.ViewHolder {
        TextView number;
        TextView bet;
        EditText money;
        LinearLayout root;
        TextWatcher watcher;

        public BetContentViewHolder(View itemView) {
            super(itemView);
            number = (TextView) itemView.findViewById(R.id.tv_number);
            bet = (TextView) itemView.findViewById(R.id.tv_bet);
            money = (EditText) itemView.findViewById(R.id.tv_money);
            root = (LinearLayout) itemView.findViewById(R.id.ll_root_sure);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the base value, so every row uses the same view type.
        return super.getItemViewType(position);
    }
}
