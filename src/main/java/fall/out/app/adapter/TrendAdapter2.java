/*
 * Turns the team numbers in an ABTrendDomai into a flat list of "1"/"2" markers, pads it with
 * blank cells, and shows it six cells per row, each cell a coloured ball labelled odd/even or
 * big/small. setData picks the source list and threshold from the type and stores the mode;
 * refresh repeats setData with the last stored type. The row count is the list size divided by
 * six.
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
import fall.out.bbb.third.LockTableView.locktableview.DensityHelper;
import fall.out.bbb.third.guide.ScreenUtils;
import fall.out.app.util.NumberUtils;

import java.util.ArrayList;

public class TrendAdapter2 extends RecyclerView.Adapter<TrendAdapter2.TrendRowViewHolder> {

    private Activity activity;
    private ArrayList<String> resultList;


    public TrendAdapter2(Activity activity, ArrayList<String> resultList) {

        this.activity = activity;
        this.resultList = resultList;

    }

    /**
     * Text is always white. "" clears the cell; "1" gives a red ball labelled 单 or 大; "2" gives a
     * blue ball labelled 双 or 小. Any other text leaves the recycled view's earlier background and
     * label.
     */
    private void setBallText(TextView tv, String text) {
        tv.setTextColor(activity.getResources().getColor(R.color.white));
        if ("".equals(text)) {
            tv.setBackground(null);
            tv.setText("");
        } else if ("1".equals(text)) {
            tv.setBackgroundResource(R.drawable.bg_ball_red);
            if (oddEvenMode) {
                tv.setText("单");
            } else {
                tv.setText("大");
            }
        } else if ("2".equals(text)) {
            tv.setBackgroundResource(R.drawable.bg_ball_blue);
            if (oddEvenMode) {
                tv.setText("双");
            } else {
                tv.setText("小");
            }
        }
    }

    /**
     * Number of six-cell rows that fit the screen width: (screen width - 20.75dp) / 25.75dp. For a
     * 1080px screen where dp2px gives 62 and 77, that is 1018 / 77 = 13.
     */
    public int getColumnCount() {
        return (ScreenUtils.getScreenWidth(activity) - DensityHelper.dp2px(activity, 20.75f)) / DensityHelper.dp2px(activity, 25.75f);
    }

    @Override
    public void onBindViewHolder(TrendRowViewHolder holder, int position) {
        // Row n reads the six consecutive entries from 6n to 6n+5, for example row 2 reads 12 to
        // 17. setData pads the list to a multiple of six so the last row stays in range.
        setBallText(holder.cell1, resultList.get(position * 6 + 0));
        setBallText(holder.cell2, resultList.get(position * 6 + 1));
        setBallText(holder.cell3, resultList.get(position * 6 + 2));
        setBallText(holder.cell4, resultList.get(position * 6 + 3));
        setBallText(holder.cell5, resultList.get(position * 6 + 4));
        setBallText(holder.cell6, resultList.get(position * 6 + 5));
        // The closing divider shows only on the final row.
        if (getItemCount() == (position + 1)) {
            holder.lastLine.setVisibility(View.VISIBLE);
        } else {
            holder.lastLine.setVisibility(View.GONE);
        }
    }

    @Override
    public TrendRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TrendRowViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_zhupan_lu_trend, parent, false));
    }

    /**
     * Type 0 uses a threshold of 13 with the type messages, and types 1 to 3 use 4 with the one,
     * two or three lists. For any other type the mode and type are still stored, but the method
     * returns without changing the data.
     */
    public void setData(ABTrendDomai domai, boolean oddEvenMode, int type) {

        this.oddEvenMode = oddEvenMode;
        this.type = type;
        ArrayList<ABTrendDomai.GameTeamMessage> gameTeamTypeMessages = null;
        if (type == 0) {
            threshold = 13;
            gameTeamTypeMessages = domai.getGameTeamTypeMessages();
        } else if (type == 1) {
            threshold = 4;
            gameTeamTypeMessages = domai.getGameTeamOneMessages();
        } else if (type == 2) {
            threshold = 4;
            gameTeamTypeMessages = domai.getGameTeamTwoMessages();
        } else if (type == 3) {
            threshold = 4;
            gameTeamTypeMessages = domai.getGameTeamThreeMessages();
        }

        if (gameTeamTypeMessages == null) return;
        ArrayList<String> list = new ArrayList<>();
        for (ABTrendDomai.GameTeamMessage model : gameTeamTypeMessages) {
            // In odd/even mode, even numbers map to "2" and odd to "1", so 7 gives "1". Otherwise
            // numbers at or below the threshold map to "2": with threshold 13, 13 gives "2" and 14
            // gives "1".
            if (oddEvenMode) {
                int num = NumberUtils.parseIntSafe(model.getTeamNumber());

                if (num % 2 == 0) {
                    list.add("2");
                } else {
                    list.add("1");
                }
            } else {
                if (NumberUtils.parseIntSafe(model.getTeamNumber()) <= threshold) {
                    list.add("2");
                } else {
                    list.add("1");
                }
            }
        }


        resultList = list;
        int size = list.size();
        int calculateColumnCount = getColumnCount();
        // Blanks are added until the list holds at least three more rows than the filled markers
        // need and no fewer rows than getColumnCount. For example, 20 markers give a target of
        // (3+3)*6 = 36, and a column count of 13 raises it to 78. The final size is always a
        // multiple of six with at least 13 blanks.
        while (resultList.size() < (size / 6 + 3) * 6 || (resultList.size() / 6 < calculateColumnCount)) {
            resultList.add("");
        }

        notifyDataSetChanged();
    }

    /**
     * Last type passed to setData, reused by refresh.
     */
    public int type = 0;
    /**
     * Upper bound for "2" in big/small mode; it keeps its last value when setData gets an unknown
     * type.
     */
    private int threshold = 13;
    private boolean oddEvenMode;

    public void refresh(ABTrendDomai domai, boolean oddEvenMode) {
        setData(domai, oddEvenMode, type);
    }

    @Override
    public int getItemCount() {
        // An empty list, or one whose first entry is null, gives no rows. Otherwise the row count
        // is the size divided by six, rounded down, so 78 entries give 13 rows.
        if (resultList.size() == 0) {
            return 0;

        }

        if (resultList.get(0) == null) {
            return 0;
        }
        return resultList.size() / 6;
    }

    class TrendRowViewHolder extends RecyclerView.ViewHolder {

        TextView cell1;
        TextView cell2;
        TextView cell3;
        TextView cell4;
        TextView cell5;
        TextView cell6;
        View lastLine;

        public TrendRowViewHolder(View itemView) {
            super(itemView);
            cell1 = (TextView) itemView.findViewById(R.id.tv_da_lu_1);
            cell2 = (TextView) itemView.findViewById(R.id.tv_da_lu_2);
            cell3 = (TextView) itemView.findViewById(R.id.tv_da_lu_3);
            cell4 = (TextView) itemView.findViewById(R.id.tv_da_lu_4);
            cell5 = (TextView) itemView.findViewById(R.id.tv_da_lu_5);
            cell6 = (TextView) itemView.findViewById(R.id.tv_da_lu_6);
            lastLine = itemView.findViewById(R.id.item_last_line);

        }
    }
}
