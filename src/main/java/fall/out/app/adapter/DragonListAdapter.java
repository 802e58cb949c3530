/*
 * Binds streak entries into rows showing a game type and a period count, coloring the count red
 * once it reaches 5. The fifth row shows a no-data note when both the first entry and that row
 * have empty game types. updateData replaces the list with the one held by a trend object and
 * redraws all rows. The list must not be null, since getItemCount reads its size directly.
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

import fall.out.bbb.entity.ab.ABTrendDomai;
import fall.out.app.util.NumberUtils;

import java.util.ArrayList;

public class DragonListAdapter extends RecyclerView.Adapter<DragonListAdapter.DragonViewHolder> {

    private Activity activity;
    private ArrayList<ABTrendDomai.LongDragon> dragons;

    public DragonListAdapter(Activity activity, ArrayList<ABTrendDomai.LongDragon> dragons) {
        this.activity = activity;
        this.dragons = dragons;
    }

    @Override
    public void onBindViewHolder(DragonViewHolder holder, int position) {
        ABTrendDomai.LongDragon dragon = dragons.get(position);
        holder.gameTypeView.setText(dragon.getGameType());
        // parseIntSafe turns the count into an int, e.g. "7" gives 7 and red text, "3" keeps the
        // normal text color.
        if (NumberUtils.parseIntSafe(dragon.getGameTeam()) >= 5) {
            holder.gameTeamView.setTextColor(activity.getResources().getColor(R.color.result_red));
        } else {
            holder.gameTeamView.setTextColor(activity.getResources().getColor(R.color.text_color));
        }
        // An empty count stays empty; otherwise 期 is appended, e.g. "7" becomes "7期".
        String gameTeam = dragon.getGameTeam().equals("") ? "" : (dragon.getGameTeam() + "期");
        holder.gameTeamView.setText(gameTeam);//游戏期数

        // Only position 4 can show the note, and only when rows 0 and 4 both have empty game
        // types; every other row clears the text, which also resets recycled views.
        if (position == 4 && dragons.get(0).getGameType().equals("") && dragon.getGameType().equals("")) {
            //如果 0 就是空 4 也是空
            holder.noDataView.setText("暂无数据 ");
        } else {
            holder.noDataView.setText("");
        }
    }


    @Override
    public DragonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DragonViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_two_dragon_list, parent, false));
    }

    /**
     * Keeps only the trend object's streak list, not the object itself.
     */
    public void updateData(ABTrendDomai domai) {
        this.dragons = domai.getLongDragons();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dragons.size();
    }

    class DragonViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootLayout;
        TextView gameTypeView;
        TextView gameTeamView;
        TextView noDataView;//无数据

        public DragonViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.ll_root_item);
            gameTypeView = itemView.findViewById(R.id.tv_game_type_item);
            gameTeamView = itemView.findViewById(R.id.tv_game_team_item);
            noDataView = itemView.findViewById(R.id.tv_game_team_no_data);
        }
    }
}
