/*
 * Binds per-game summary rows into a RecyclerView: game type, formatted valid bet, bonus text and,
 * optionally, a coloured win/loss value. The list comes from the constructor or from setItems,
 * which swaps the reference and rebinds every row. onBindViewHolder reads rows by position, so a
 * size change needs setItems or a notify call. The showLoss flag is fixed at construction and
 * decides for every row whether the win/loss column is shown. Rows alternate between blue and
 * white ripple backgrounds by position parity.
 */
package fall.out.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.entity.ab.BackWaterMudelThree;
import fall.out.app.util.MoneyFormatUtils;
import fall.out.app.util.NumberUtils;

import java.util.ArrayList;

public class BackWaterAdapter extends RecyclerView.Adapter<BackWaterAdapter.BackWaterViewHolder> {
    private Context context;
    private final LayoutInflater inflater;
    /**
     * Set only in the constructor, so the win/loss column is shown or hidden for the whole list.
     */
    private boolean showLoss = false;
    private ArrayList<BackWaterMudelThree.ItemThreeBackWater> items;


    /**
     * Stores the caller's list reference without copying, then rebinds all rows.
     */
    public void setItems(ArrayList<BackWaterMudelThree.ItemThreeBackWater> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public BackWaterAdapter(Activity context, ArrayList<BackWaterMudelThree.ItemThreeBackWater> item, boolean showLoss) {
        this.context = context;
        this.showLoss = showLoss;
        this.items = item;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public BackWaterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BackWaterViewHolder(inflater.inflate(R.layout.water_item_list_content, parent, false));
    }

    @Override
    public void onBindViewHolder(BackWaterViewHolder holder, int position) {
        holder.gameType.setText(items.get(position).getGameType());
        // The raw valid-bet string is parsed leniently before formatting, so an unparsable value
        // still produces a display string instead of throwing.
        holder.effectBetting.setText(MoneyFormatUtils.formatMoney2(NumberUtils.parseDoubleSafe(items.get(position).getValidBetMoney())));
        holder.backMoney.setText(items.get(position).getLossMoneyBonus());
        if (showLoss) {
            // The sign picks the colour: "-12.5" shows green, while "0" or "8" show red. The raw
            // text is displayed unchanged.
            if (NumberUtils.parseDoubleSafe(items.get(position).getLossMoney()) < 0) {
                holder.winOrLose.setTextColor(context.getResources().getColor(R.color.result_green));
            } else {
                holder.winOrLose.setTextColor(context.getResources().getColor(R.color.result_red));
            }
            holder.winOrLose.setText(items.get(position).getLossMoney());
            holder.winOrLose.setVisibility(View.VISIBLE);
        } else {
            holder.winOrLose.setVisibility(View.GONE);
        }
        // Even positions (0, 2, …) get the blue ripple and odd ones the white, giving striped
        // rows.
        if (position % 2 == 0) {
            holder.root.setBackground(context.getResources().getDrawable(R.drawable.ripple_btn_blue));
        } else {
            holder.root.setBackground(context.getResources().getDrawable(R.drawable.ripple_btn_white));
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    class BackWaterViewHolder extends RecyclerView.ViewHolder {
        TextView effectBetting;
        TextView winOrLose;
        TextView backMoney;
        TextView gameType;
        LinearLayout root;

        public BackWaterViewHolder(View itemView) {
            super(itemView);
            effectBetting = (TextView) itemView.findViewById(R.id.tv_effect_betting);
            winOrLose = (TextView) itemView.findViewById(R.id.tv_water_win_or_lose);
            backMoney = (TextView) itemView.findViewById(R.id.tv_water_back_money);
            gameType = (TextView) itemView.findViewById(R.id.tv_water_game_type_name);
            // The root is taken as the direct parent of the bet TextView rather than looked up by
            // id, so the layout must keep that TextView directly inside a LinearLayout or this
            // cast fails.
            root = (LinearLayout) effectBetting.getParent();
            // Makes the row clickable so its ripple background can show press feedback, even
            // though no click listener is attached.
            root.setClickable(true);
        }
    }

}
