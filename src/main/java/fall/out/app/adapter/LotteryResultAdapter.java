/*
 * Lists lottery draw results. Each row shows an issue label, the draw time, and a wrapping row of
 * ball views built from the comma-separated Balls string. The result's lid selects which
 * BallViewFactory builder renders each ball; some builders also receive the ball's index and the
 * total count. setResults replaces the list, while addResults appends to the current list in place
 * and creates it if it is missing. Both then rebind every row.
 */
package fall.out.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.entity.ab.SingleLotteryResultDomain;
import fall.out.app.util.BallViewFactory;
import fall.out.app.util.DensityUtil2;
import fall.out.app.util.BetDisplayUtil;
import fall.out.bbb.widget.AutoNewLineLayout;

import java.util.ArrayList;

public class LotteryResultAdapter extends RecyclerView.Adapter<LotteryResultAdapter.LotteryResultViewHolder> {

    private Activity activity;
    private ArrayList<SingleLotteryResultDomain> results;
    private int cellWidth;
    private int cellHeight;

    public LotteryResultAdapter(ArrayList<SingleLotteryResultDomain> results, Activity activity) {
        this.results = results;
        this.activity = activity;
        this.cellWidth = DensityUtil2.dpToPx(activity, 30.0F);
        this.cellHeight = DensityUtil2.dpToPx(this.activity, 30.0F);

    }

    @Override
    public LotteryResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_single_cp, parent, false);

        return new LotteryResultViewHolder(view);
    }

    /**
     * Appends to the list the adapter already holds, which may be the caller's own list: 20 held
     * plus 10 new gives 30 rows.
     */
    public void addResults(ArrayList<SingleLotteryResultDomain> results) {
        if (this.results == null) {
            this.results = new ArrayList<>();
        }
        this.results.addAll(results);
        notifyDataSetChanged();
    }

    /**
     * Replaces the reference without copying and rebinds all rows.
     */
    public void setResults(ArrayList<SingleLotteryResultDomain> results) {

        this.results = results;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(LotteryResultViewHolder holder, int position) {
        holder.team.setText(BetDisplayUtil.formatIssue(results.get(position).QiShu));
        holder.time.setText(results.get(position).Time);
        // Splits on commas: "3,7,12" gives three balls. String.split drops trailing empty pieces,
        // so "3,7,," still gives two.
        String[] ss = results.get(position).Balls.split(",");

        // The holder is recycled, so balls from a previously bound result must be removed before
        // new ones are added.
        holder.numbers.removeAllViews();

        // The MATCH_PARENT width passed here is overridden on the next line, so the ball area is
        // always 300dp converted to pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.width = DensityUtil2.dpToPx(activity, 300.0F);
        holder.numbers.setLayoutParams(params);


        // the ball view style depends on the lottery id
        switch (results.get(position).lid)
        {
            case "6":
            case "22":
                for (int i = 0; i < ss.length; i++) {
                    View v = BallViewFactory.createColorCodeBadge(ss[i],activity);
                    holder.numbers.addView(v);
                }
                break;
            case "7":
            case "20":
                for (int i = 0; i < ss.length; i++) {
                    View v = BallViewFactory.createNumberBadge(ss[i],activity);
                    holder.numbers.addView(v);
                }
                break;
            case "5":
                for (int i = 0; i < ss.length; i++) {
                    // This builder may return null for a value, and such balls are skipped, so
                    // fewer views than ss.length can appear.
                    ImageView v = BallViewFactory.createFruitImageView(ss[i],activity);
                    if (v != null) {
                        holder.numbers.addView(v);
                    }
                }
                break;
            case "9":
            case "19":
            case "18":
                for (int i = 0; i < ss.length; i++) {
                    // Same null-skipping rule as above: a null image view adds nothing for that
                    // ball.
                    ImageView v = BallViewFactory.createDiceImageView(ss[i],activity);
                    if (v != null) {
                        holder.numbers.addView(v);
                    }
                }
                break;
            case "10":
            case "11":
            case "12":
            case "13":
            case "31":
            case "32":
            case "33":
            case "34":
                for (int i = 0; i < ss.length; i++) {
                    // Receives the ball's index and the total count along with its text, so a
                    // ball's look can depend on where it sits in the draw.
                    View v = BallViewFactory.createHighlightBadge(ss[i], i, ss.length, activity);
                    holder.numbers.addView(v);
                }
                break;
            case "56":
            case "57":
            case "58":
            case "59":
            case "60":
            case "61":
                for (int i = 0; i < ss.length; i++) {
                    // Also receives the index and the total count for each ball.
                    View v = BallViewFactory.createThresholdBadge(ss[i], i, ss.length, activity);
                    holder.numbers.addView(v);
                }
                break;
            // Any lid not listed above falls back to plain red badges.
            default:
                for (int i = 0; i < ss.length; i++) {
                    View v = BallViewFactory.createRedBadge(ss[i],activity);
                    holder.numbers.addView(v);
                }
        }
    }


    @Override
    public int getItemCount() {

        return results.size();
    }


    class LotteryResultViewHolder extends RecyclerView.ViewHolder {
        TextView time;
        TextView team;
        AutoNewLineLayout numbers;

        public LotteryResultViewHolder(View itemView) {
            super(itemView);
            this.time = (TextView) itemView.findViewById(R.id.tv_team_time);
            this.team = (TextView) itemView.findViewById(R.id.tv_team);
            this.numbers = (AutoNewLineLayout) itemView.findViewById(R.id.ll_lottery_muber);
        }
    }
}
