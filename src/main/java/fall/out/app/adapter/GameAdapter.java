/*
 * Binds game entries to RecyclerView cards showing picture, name, type, a collect heart and a heat
 * level, and turns taps into either a callback or a collect toggle. Card taps go to the
 * GameClickListener if one is set. Heart taps start one of two tasks, chosen by the current
 * collection flag. On a success code the adapter flips the flag on the shared game object and
 * redraws every row. The games list is held by reference and replaced through setGames.
 */
package fall.out.app.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.qwer.asd.quanminle.R;

import fall.out.app.dialog.NoticeHelper;
import fall.out.app.util.AnimationHelper;
import fall.out.app.util.NumberUtils;
import fall.out.bbb.entity.ab.ABAactionGetAGGameList;
import fall.out.bbb.task.AgGameListTask;
import fall.out.bbb.task.GetAgGameListTask;

import java.util.ArrayList;

public class GameAdapter extends RecyclerView.Adapter<GameAdapter.ViewHolder> {

    private Activity activity;
    private ArrayList<ABAactionGetAGGameList.AGGameTypes.AgGameModel> games;


    /**
     * Optional; card taps are dropped while it is null.
     */
    GameClickListener clickListener;

    public GameAdapter(Activity activity, ArrayList<ABAactionGetAGGameList.AGGameTypes.AgGameModel> games) {
        this.activity = activity;
        this.games = games;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Final so the click listeners created below can capture it; each bind replaces both
        // listeners, so a rebound holder always acts on its current game.
        final ABAactionGetAGGameList.AGGameTypes.AgGameModel game = games.get(position);
        holder.nameText.setText(game.getGamename());
        holder.typeText.setText(game.getGametype());

        // Glide caches the picture on disk, skips the fade-in and shows ag_defult_pic until the
        // load finishes.
        Glide.with(activity).load(game.getGamepic()).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                .placeholder(R.drawable.ag_defult_pic).into(holder.gameImage);
        // Only the exact string "1" shows the filled heart; any other value shows the empty one.
        if (game.getCollection().equals("1")) {
            holder.collectIcon.setImageResource(R.drawable.icon_love);
        } else {
            holder.collectIcon.setImageResource(R.drawable.icon_unlove);
        }

        // The heat views are set only when orderby has text. The value is then parsed against
        // fixed bounds. For example, "3000" fails < 2500, passes >= 2500 and < 4500, and gets
        // icon_hot_middle, while "4500" gets icon_hot_high.
        if (!TextUtils.isEmpty(game.getOrderby())) {
            holder.hotText.setText(game.getOrderby());
            if (NumberUtils.parseLongSafe(game.getOrderby()) < 2500)
                holder.hotIcon.setImageResource(R.drawable.icon_hot_low);
            else if (NumberUtils.parseLongSafe(game.getOrderby()) >= 2500 && NumberUtils.parseLongSafe(game.getOrderby()) < 4500)
                holder.hotIcon.setImageResource(R.drawable.icon_hot_middle);
            else if (NumberUtils.parseLongSafe(game.getOrderby()) >= 4500)
                holder.hotIcon.setImageResource(R.drawable.icon_hot_high);
        }


        holder.rootCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) clickListener.onGameClick(game);
            }
        });

        holder.collectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pulse plays at once, before any result arrives, whether the toggle later
                // succeeds or not.
                AnimationHelper.pulse(holder.collectIcon);
                // Collection "1" means collected: toggle it to "2" or back to "1" on success
                if (game.getCollection().equals("1")) {
                    // The game id is sent as a string; the callback null-checks the result before
                    // reading it.
                    new AgGameListTask(activity, game.getId() + "", new AgGameListTask.AgGameListCallback() {
                        @Override
                        public void onSuccess(ABAactionGetAGGameList gameList) {
                            // Only ABcode "10000" counts as success: the flag becomes "2" on the
                            // shared game object and the whole list is redrawn, which repaints
                            // this heart. Any other code leaves the flag unchanged and shows
                            // ABerrMsg as a toast if it has text.
                            if (null != gameList && !TextUtils.isEmpty(gameList.ABcode) && gameList.ABcode.equals("10000")) {
                                game.setCollection("2");
                                notifyDataSetChanged();
                            } else {
                                if (null != gameList && !TextUtils.isEmpty(gameList.ABerrMsg)) {
                                    NoticeHelper.showToast(activity, gameList.ABerrMsg);
                                }
                            }
                        }
                    }).execute();
                } else {
                    // Any flag other than "1", such as "2", goes through GetAgGameListTask and
                    // becomes "1" on code "10000".
                    new GetAgGameListTask(activity, game.getId() + "", new GetAgGameListTask.GameListCallback() {
                        @Override
                        public void onGameList(ABAactionGetAGGameList gameList) {
                            if (null != gameList && !TextUtils.isEmpty(gameList.ABcode) && gameList.ABcode.equals("10000")) {
                                game.setCollection("1");
                                notifyDataSetChanged();
                            } else {
                                if (null != gameList && !TextUtils.isEmpty(gameList.ABerrMsg)) {
                                    NoticeHelper.showToast(activity, gameList.ABerrMsg);
                                }
                            }
                        }
                    }).execute();
                }
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_get_ag_game_list, parent, false));
        return viewHolder;

    }

    public void setClickListener(GameClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Replaces the list reference and redraws all rows; the list must not be null, since
     * getItemCount calls size on it.
     */
    public void setGames(ArrayList<ABAactionGetAGGameList.AGGameTypes.AgGameModel> games) {
        this.games = games;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    /**
     * Holds the seven views of one card, found once when the card is inflated.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView gameImage;
        public TextView nameText;
        public TextView typeText;
        private CardView rootCard;
        private ImageView collectIcon;
        private TextView hotText;
        private ImageView hotIcon;


        public ViewHolder(View v) {
            super(v);
            gameImage = (ImageView) v.findViewById(R.id.iv_ag_game);
            nameText = (TextView) v.findViewById(R.id.tv_ag_name);
            typeText = (TextView) v.findViewById(R.id.tv_ag_type);
            rootCard = (CardView) v.findViewById(R.id.ll_ag_item_root);
            collectIcon = (ImageView) v.findViewById(R.id.iv_collect);
            hotText = (TextView) v.findViewById(R.id.tv_hot);
            hotIcon = (ImageView) v.findViewById(R.id.iv_hot);
        }

    }

    /**
     * Receives the game object itself, including any collection change made by earlier heart taps.
     */
    public interface GameClickListener {
        void onGameClick(ABAactionGetAGGameList.AGGameTypes.AgGameModel game);
    }


}
