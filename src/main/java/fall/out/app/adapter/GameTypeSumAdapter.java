/*
 * Shows one row per LuckyNumCount with its game number, next-team text and today-team text. Team
 * names of one or two characters are padded before display. setCounts replaces the list and
 * redraws all rows.
 */
package fall.out.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.entity.ab.ABTrendDomai;

import java.util.ArrayList;

public class GameTypeSumAdapter extends RecyclerView.Adapter<GameTypeSumAdapter.GameTypeSumViewHolder>{

    private Activity activity;
    private ArrayList<ABTrendDomai.LuckyNumCount> counts;


    public GameTypeSumAdapter(Activity activity, ArrayList<ABTrendDomai.LuckyNumCount> counts) {
        this.activity = activity;
        this.counts = counts;
    }


    @Override
    public void onBindViewHolder(GameTypeSumViewHolder holder, int position) {
       ABTrendDomai.LuckyNumCount count =  counts.get(position);
        holder.gameNum.setText(count.getGameNum());
        // Pad short team names with spaces

        String finalTeam;

        // getNextTeam must be non-null, since its length is read. A one-character name such as "A"
        // becomes " A ", a two-character "AB" becomes " AB", and longer names are shown unchanged.
        finalTeam = count.getNextTeam();

        String nextTeam = "";
        if(finalTeam.length() == 1){
            nextTeam = " " + finalTeam;
            nextTeam = nextTeam + " ";
        }else if(finalTeam.length() == 2){
            nextTeam = " "+ finalTeam;
        }else{
            nextTeam = finalTeam;
        }

        holder.nextTeam.setText(nextTeam);
        holder.todayTeam.setText(count.getTodayTeam());
    }

    @Override
    public GameTypeSumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GameTypeSumViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_game_type_sum, parent, false));
    }

    /**
     * Keeps the caller's list reference and redraws every row.
     */
    public void setCounts(ArrayList<ABTrendDomai.LuckyNumCount> counts) {
        this.counts = null;
        this.counts = counts;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return counts.size();
    }

    class GameTypeSumViewHolder extends RecyclerView.ViewHolder{
        TextView gameNum;
        TextView nextTeam;
        TextView todayTeam;

        public GameTypeSumViewHolder(View itemView) {
            super(itemView);
            gameNum = (TextView) itemView.findViewById(R.id.tv_game_type_sum);
            nextTeam = (TextView) itemView.findViewById(R.id.tv_next_team_sum);
            todayTeam = (TextView) itemView.findViewById(R.id.tv_today_team_sum);
        }
    }
}
