/*
 * Draws a trend grid of red and blue circles in a RecyclerView, with one item per column of six
 * cells. setTrendData picks one of four message lists by game type, turns each team number into a
 * colour code, and lays the codes into columns sized to fit the screen width. refreshTrend repeats
 * this with the last game type. Binding reads the same index from the first six lists of
 * trendData, so the item count is the length of the first list.
 */
package fall.out.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import fall.out.app.util.BetLayoutUtil;
import fall.out.app.util.NumberUtils;
import fall.out.bbb.entity.ab.ABTrendDomai;
import fall.out.bbb.third.LockTableView.locktableview.DensityHelper;
import fall.out.bbb.third.guide.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class TrendAdapter extends RecyclerView.Adapter<TrendAdapter.TrendViewHolder> {

    private Activity activity;
    /**
     * This is not the grid width but the threshold for the size split in setTrendData: 13 for type
     * 0 and 4 for the other types.
     */
    private int columnCount = 13;
    // 走势数据, 外层每个列表对应一行格子
    private ArrayList<ArrayList<String>> trendData;
    // 0: game_team_type, 1~3: game_team_one / two / three
    private int gameType = 0;

    public TrendAdapter(Activity activity, ArrayList<ArrayList<String>> trendData) {
        this.activity = activity;
        this.trendData = trendData;
    }

    @Override
    public TrendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_ad_lu_trend, parent, false);
        return new TrendViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TrendViewHolder holder, int position) {
        // Each list in trendData is a row, so position selects the column. trendData needs at
        // least six lists, each at least as long as the first.
        setCellBackground(holder.cell1, trendData.get(0).get(position));
        setCellBackground(holder.cell2, trendData.get(1).get(position));
        setCellBackground(holder.cell3, trendData.get(2).get(position));
        setCellBackground(holder.cell4, trendData.get(3).get(position));
        setCellBackground(holder.cell5, trendData.get(4).get(position));
        setCellBackground(holder.cell6, trendData.get(5).get(position));

        // Only the last column shows the closing line.
        if (getItemCount() == position + 1) {
            holder.lastLineView.setVisibility(View.VISIBLE);
        } else {
            holder.lastLineView.setVisibility(View.GONE);
        }
    }

    /**
     * An empty code clears the circle, 1 is red and 2 is blue. Any other value leaves whatever
     * background the recycled holder already had.
     */
    private void setCellBackground(TextView tv, String status) {
        if ("".equals(status)) {
            tv.setBackground(null);
        } else if ("1".equals(status)) {
            tv.setBackgroundResource(R.drawable.shape_bg_cri_red_trend_);
        } else if ("2".equals(status)) {
            tv.setBackgroundResource(R.drawable.shape_bg_blue_cri_trend_);
        }
    }

    public int computeColumnCount() {
        // Gives the number of columns that fit: screen width less 20.75 dp of margin, divided by
        // 17.75 dp per cell, using integer division. If those came to 62 and 53 pixels on a
        // 1080-pixel screen, (1080 - 62) / 53 = 19.
        return (ScreenUtils.getScreenWidth(activity) - DensityHelper.dp2px(activity, 20.75f)) / DensityHelper.dp2px(activity, 17.75f);
    }

    public void setTrendData(ABTrendDomai data, boolean descending, int gameType) {
        this.gameType = gameType;
        List<ABTrendDomai.GameTeamMessage> messageList = null;
        // An unknown gameType leaves messageList null and returns with the old grid unchanged, but
        // gameType is still stored for refreshTrend.
        if (gameType == 0) {
            columnCount = 13;
            messageList = data.getGameTeamTypeMessages();
        } else if (gameType == 1) {
            columnCount = 4;
            messageList = data.getGameTeamOneMessages();
        } else if (gameType == 2) {
            columnCount = 4;
            messageList = data.getGameTeamTwoMessages();
        } else if (gameType == 3) {
            columnCount = 4;
            messageList = data.getGameTeamThreeMessages();
        }

        if (messageList == null) {
            return;
        }

        ArrayList<String> tempDatas = new ArrayList<>();
        for (ABTrendDomai.GameTeamMessage gameTeamMessage : messageList) {
            // Descending codes by parity; otherwise codes by size against columnCount. With
            // gameType 0, team number 14 gives 1 (red) and 13 gives 2 (blue). With types 1 to 3
            // the cut is at 4.
            if (descending) {
                // 双数为蓝色背景 2, 单数为红色背景 1
                tempDatas.add(NumberUtils.parseIntSafe(gameTeamMessage.getTeamNumber()) % 2 == 0 ? "2" : "1");
            } else {
                // columnCount 以上为红色背景 1
                // columnCount 及以下为蓝色背景 2
                tempDatas.add(NumberUtils.parseIntSafe(gameTeamMessage.getTeamNumber()) <= columnCount ? "2" : "1");
            }
        }
        // 按屏幕可容纳的列数分组
        trendData = BetLayoutUtil.buildGridColumns(tempDatas, computeColumnCount());

        this.notifyDataSetChanged();
    }

    /**
     * Rebuilds with the game type from the last setTrendData call, which is 0 before any call.
     */
    public void refreshTrend(ABTrendDomai data, boolean descending) {
        setTrendData(data, descending, gameType);
    }

    @Override
    public int getItemCount() {
        // An empty outer list or a null first row gives no columns.
        if (trendData.size() == 0 || trendData.get(0) == null) {
            return 0;
        }
        return trendData.get(0).size();
    }


    class TrendViewHolder extends RecyclerView.ViewHolder {
        TextView cell1;
        TextView cell2;
        TextView cell3;
        TextView cell4;
        TextView cell5;
        TextView cell6;
        View lastLineView;

        public TrendViewHolder(View itemView) {
            super(itemView);
            cell1 = (TextView) itemView.findViewById(R.id.tv_da_lu_1);
            cell2 = (TextView) itemView.findViewById(R.id.tv_da_lu_2);
            cell3 = (TextView) itemView.findViewById(R.id.tv_da_lu_3);
            cell4 = (TextView) itemView.findViewById(R.id.tv_da_lu_4);
            cell5 = (TextView) itemView.findViewById(R.id.tv_da_lu_5);
            cell6 = (TextView) itemView.findViewById(R.id.tv_da_lu_6);
            lastLineView = itemView.findViewById(R.id.item_last_line);
        }
    }
}
