/*
 * Shows a numbered list of tip strings and sends the tapped string to the click callback.
 * Numbering starts at 1 for position 0. The list and callback come only from the constructor, and
 * the list must not be null for getItemCount.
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

import java.util.List;

public class NumberTipAdapter extends RecyclerView.Adapter<NumberTipAdapter.TipViewHolder> {

    private Context context;
    private List<String> tips;
    /**
     * Called without a null check on each tap, so it must be given.
     */
    private ResultCallback<String> clickListener;

    public NumberTipAdapter(Context context, List<String> tips, ResultCallback<String> clickListener) {
        this.context = context;
        this.tips = tips;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(TipViewHolder holder, final int position) {
        // Position 0 shows "1. ", position 9 shows "10. ".
        holder.numberView.setText((position + 1) + ". ");
        holder.contentView.setText(tips.get(position));
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the list when tapped, at the position captured when the row was bound.
                clickListener.onResult(tips.get(position));
            }
        });
    }

    @Override
    public TipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TipViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bt_number_tip, parent, false));
    }

    @Override
    public int getItemCount() {
        return tips.size();
    }

    class TipViewHolder extends RecyclerView.ViewHolder {
        TextView numberView;
        TextView contentView;
        LinearLayout rootLayout;

        public TipViewHolder(View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.tv_number);
            contentView = itemView.findViewById(R.id.tv_content);
            rootLayout = itemView.findViewById(R.id.ll_tip_bt_root);
        }
    }
}
