/*
 * Binds one card per lottery draw: name, formatted issue, time, game picture, and the draw numbers
 * drawn as badges or images. Each entry's lid picks which BallViewFactory builder renders its
 * comma-separated numbers. Taps on the history text or the top area hand the entry to
 * itemClickListener. The bet text hands only the lid to actionListener. The trend text opens
 * TrendMapActivity for four lids and shows a toast for the rest, and its colour comes from the
 * same four-lid test. setLotteries swaps the list and rebinds every row.
 */
package fall.out.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.qwer.asd.quanminle.R;

import fall.out.app.util.BallViewFactory;
import fall.out.app.util.DensityUtil2;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.activity.TrendMapActivity;
import fall.out.bbb.callback.ResultCallback;
import fall.out.bbb.callback.StringListener;
import fall.out.bbb.entity.ab.AllLotterDomain;
import fall.out.app.util.BetDisplayUtil;
import fall.out.bbb.widget.AutoNewLineLayout;

import java.util.ArrayList;

public class LotteryListAdapter extends RecyclerView.Adapter<LotteryListAdapter.LotteryViewHolder> {

    private ArrayList<AllLotterDomain.SingleLotterDomain> lotteries;

    /**
     * Gets the whole entry when the history text or the top area is tapped; may stay null, and
     * then those taps do nothing.
     */
    ResultCallback<AllLotterDomain.SingleLotterDomain> itemClickListener;

    /**
     * Gets the entry's lid as a string when the bet text is tapped.
     */
    StringListener actionListener;

    int itemMarginPx;
    int itemSpacingPx;
    private Activity activity;

    public LotteryListAdapter(ArrayList<AllLotterDomain.SingleLotterDomain> lotteries, Activity activity) {
        this.lotteries = lotteries;
        this.activity = activity;
        itemMarginPx = DensityUtil2.dpToPx(activity, 30.0F);
        itemSpacingPx = DensityUtil2.dpToPx(activity, 30.0F);
    }

    /**
     * Maps four type codes to identifiers sent as the game_type extra; any other code yields an
     * empty string. The only call is from the trend click, which passes only lids 31, 32, 11 or
     * 10, so there the result is never empty.
     */
    public String gameTypeOf(String type) {
        if (type.equals("10")) {
            return "keno28";
        } else if (type.equals("11")) {
            return "xj28";
        } else if (type.equals("32")) {
            return "jndx28";
        } else if (type.equals("31")) {
            return "tw28";
        } else {
            return "";
        }
    }

    @Override
    public void onBindViewHolder(LotteryViewHolder holder, final int position) {
        holder.nameText.setText(lotteries.get(position).getName());
        holder.teamText.setText(BetDisplayUtil.formatIssue(lotteries.get(position).getTeam()));
        holder.timeText.setText(lotteries.get(position).getTime());
        // The numbers arrive as one comma-separated string, e.g. "3,5,8" gives three pieces, and
        // each piece becomes one badge or image below.
        String[] splliNumber = lotteries.get(position).getLotterNumber().split(",");
        LinearLayout.LayoutParams linearParams;
        linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The row width is fixed at 300 dp, overriding the MATCH_PARENT given above, so the
        // auto-wrapping layout breaks lines at that width.
        linearParams.width = DensityUtil2.dpToPx(activity, 300.0F);
        holder.numberLayout.setLayoutParams(linearParams);
        // Holders are recycled, so old badges are removed first; otherwise a previous entry's
        // numbers would stay in the row.
        holder.numberLayout.removeAllViews();
        // The lid decides the badge style. The highlight and threshold builders also get each
        // piece's index and the total count, so they can style a piece by its position. Any lid
        // not listed falls through to red badges.
        switch (lotteries.get(position).getLid()) {
            case "7":
            case "20":
                for (int i = 0; i < splliNumber.length; i++) {
                    holder.numberLayout.addView(BallViewFactory.createNumberBadge(splliNumber[i], activity));
                }
                break;
            case "33":
            case "10":
            case "11":
            case "34":
            case "42":
            case "12":
            case "13":
            case "31":
            case "32":
                for (int i = 0; i < splliNumber.length; i++) {
                    View highlightView = BallViewFactory.createHighlightBadge(splliNumber[i], i, splliNumber.length, activity);
                    holder.numberLayout.addView(highlightView);
                }
                break;
            case "5":
                for (int i = 0; i < splliNumber.length; i++) {
                    // The fruit builder can return null for a piece; such pieces are skipped
                    // rather than added.
                    ImageView numberImage = BallViewFactory.createFruitImageView(splliNumber[i], activity);
                    if (numberImage != null) {
                        holder.numberLayout.addView(numberImage);
                    }
                }
                break;
            case "6":
            case "22":
                for (int i = 0; i < splliNumber.length; i++) {
                    holder.numberLayout.addView(BallViewFactory.createColorCodeBadge(splliNumber[i], activity));
                }
                break;
            case "56":
            case "57":
            case "58":
            case "60":
            case "59":
            case "61":
                for (int i = 0; i < splliNumber.length; i++) {
                    holder.numberLayout.addView(BallViewFactory.createThresholdBadge(splliNumber[i], i, splliNumber.length, activity));
                }
                break;
            case "19":
            case "18":
            case "9":
            case "30":
                for (int i = 0; i < splliNumber.length; i++) {
                    // Same null skip as for the fruit images.
                    ImageView diceImage = BallViewFactory.createDiceImageView(splliNumber[i], activity);
                    if (diceImage != null) {
                        holder.numberLayout.addView(diceImage);
                    }
                }
                break;
            default:
                for (int i = 0; i < splliNumber.length; i++) {
                    holder.numberLayout.addView(BallViewFactory.createRedBadge(splliNumber[i], activity));
                }
        }

        String url = lotteries.get(position).getImgUrl();
        String splitUrl = !url.startsWith("http") ? "http://" + url : url;
        Glide.with(activity).load(splitUrl).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(holder.picImage);

        holder.historyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onResult(lotteries.get(position));
                }
            }
        });

        holder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onResult(lotteries.get(position));
                }
            }
        });
        holder.goBetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onStringReceived(lotteries.get(position).getLid());
            }
        });
        holder.trendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only these four lids open a trend screen. The entry name becomes the activity
                // title, and gameTypeOf turns the lid into the game_type extra.
                if (lotteries.get(position).getLid().equals("31") || lotteries.get(position).getLid().equals("32")
                        || lotteries.get(position).getLid().equals("11") || lotteries.get(position).getLid().equals("10")) {
                    activity.startActivity(new Intent(activity, TrendMapActivity.class).putExtra("activity_title", lotteries.get(position).getName())
                            .putExtra("game_type", gameTypeOf(lotteries.get(position).getLid())));
                } else {
                    NoticeHelper.showToast(activity, "敬请期待~");
                }
            }
        });
        // Uses the same four-lid test as the click handler, so the colour marks which entries open
        // a trend screen. Both branches set a colour because the holder may still carry another
        // entry's styling.
        if (lotteries.get(position).getLid().equals("31") || lotteries.get(position).getLid().equals("32")
                || lotteries.get(position).getLid().equals("11") || lotteries.get(position).getLid().equals("10")) {
            holder.trendText.setTextColor(activity.getResources().getColor(com.hyphenate.helpdesk.R.color.btn_blue_normal));
        } else {
            holder.trendText.setTextColor(activity.getResources().getColor(R.color.text_hit));
        }
    }

    @Override
    public LotteryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(activity).inflate(R.layout.item_all_lotter, parent, false);

        return new LotteryViewHolder(rootView);
    }

    /**
     * Keeps the given list itself rather than a copy, and rebinds all rows.
     */
    public void setLotteries(ArrayList<AllLotterDomain.SingleLotterDomain> lotteries) {
        this.lotteries = lotteries;
        notifyDataSetChanged();
    }

    public void setActionListener(StringListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public int getItemCount() {
        return lotteries.size();
    }

    public void setItemClickListener(ResultCallback<AllLotterDomain.SingleLotterDomain> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class LotteryViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootLayout;
        RelativeLayout topLayout;
        TextView nameText;
        TextView teamText;
        TextView timeText;
        TextView goBetText;
        TextView historyText;
        AutoNewLineLayout numberLayout;
        ImageView picImage;
        TextView trendText;

        public LotteryViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            teamText = (TextView) itemView.findViewById(R.id.tv_team);
            goBetText = (TextView) itemView.findViewById(R.id.tv_go_bet);
            historyText = (TextView) itemView.findViewById(R.id.tv_history_result);
            numberLayout = (AutoNewLineLayout) itemView.findViewById(R.id.ll_lottery_muber);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            trendText = (TextView) itemView.findViewById(R.id.tv_result_trend);
            topLayout = (RelativeLayout) itemView.findViewById(R.id.rl_top);
            picImage = (ImageView) itemView.findViewById(R.id.iv_game_pic);
            timeText = (TextView) itemView.findViewById(R.id.tv_lottery_time);
        }
    }
}
