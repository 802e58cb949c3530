/*
 * Lists prizes with their amount, code, start and end times, plus an action label that depends on
 * each prize's status. Only status "2" makes the label clickable. A tap reads the Prizes held in
 * the label's tag and runs GetPrizesTask for its id. On that task's callback the prize is marked
 * withdrawn and a toast is shown. Withdrawn means status "3", which the next getView draws as a
 * non-clickable label. Only the first row shows the header content and divider, and the time text
 * size steps with the screen width read once in the constructor.
 */
package fall.out.app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.task.GetPrizesTask;
import fall.out.bbb.app.FOBApplication;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABActionGetprize.Prizes;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.ScreenUtil;

import java.util.ArrayList;

public class PrizeAdapter extends BaseAdapter {
    private Activity activity;
    // "2" shows the red-packet amount title, anything else the prize title
    private String type;

    private ArrayList<Prizes> prizes;
    private int screenWidth;

    /**
     * A null list becomes an empty one, so getCount and getView need no null checks. Without an
     * activity, the screen width is read through the application context.
     */
    public PrizeAdapter(Activity activity, String type, ArrayList<Prizes> prizes) {
        this.activity = activity;
        this.type = type;
        if (prizes == null) {
            this.prizes = new ArrayList<>();
        } else {
            this.prizes = prizes;
        }
        screenWidth = ScreenUtil.getScreenWidth(activity != null ? activity : FOBApplication.getInstance().getApplicationContext());
    }

    /**
     * Changes the status on the Prizes object in place, so the list entry itself shows the change
     * when the list rebinds.
     */
    public void setPrizeWithdrawn(Prizes prize) {
        if (prize != null) {
            prize.status = "3";
            notifyDataSetChanged();
        }
    }

    public void setPrizes(ArrayList<Prizes> prizes) {
        if (prizes == null) {
            this.prizes = new ArrayList<>();
        } else {
            this.prizes = prizes;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return prizes.size();
    }

    @Override
    public Object getItem(int position) {
        return prizes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        PrizeViewHolder hold;
        if (convertView == null) {
            hold = new PrizeViewHolder();
            v = LayoutInflater.from(activity).inflate(R.layout.item_prize, parent, false);
            hold.contentLayout = (LinearLayout) v.findViewById(R.id.ll_content);
            hold.lineView = v.findViewById(R.id.line_view);
            hold.moneyText = (TextView) v.findViewById(R.id.textView1);
            hold.codeText = (TextView) v.findViewById(R.id.textView2);
            hold.addTimeText = (TextView) v.findViewById(R.id.textView3);
            hold.endTimeText = (TextView) v.findViewById(R.id.textView4);
            hold.actionText = (TextView) v.findViewById(R.id.textView5);
            hold.titleText = (TextView) v.findViewById(R.id.tv_title_award);
            // The listener is attached once per inflated view and finds its prize through the tag,
            // so a recycled view needs no new listener.
            hold.actionText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    final Prizes prize = (Prizes) view.getTag();
                    if (prize != null) {
                        new GetPrizesTask(activity, prize.id, new GetPrizesTask.PrizeCallback() {

                            @Override
                            public void onPrizeResult() {
                                setPrizeWithdrawn(prize);
                                NoticeHelper.showToast(activity, "提取成功");
                            }

                        }).execute();
                    }
                }
            });

            v.setTag(hold);
        } else {
            v = convertView;
            hold = (PrizeViewHolder) v.getTag();
        }
        Prizes prize = prizes.get(position);
        hold.moneyText.setText(prize.bonus_money);
        hold.codeText.setText(prize.bonus_money_code);
        // A time loses its first five characters and each space becomes a line break, so it takes
        // two lines. A value of exactly five characters becomes empty, and shorter ones are kept
        // whole.
        if (EmptyChecks.isEmptyString(prize.add_time)) {
            hold.addTimeText.setText("");
        } else if (prize.add_time.length() >= 5) {
            hold.addTimeText.setText(prize.add_time.substring(5).replace(" ", "\n"));
        } else {
            hold.addTimeText.setText(prize.add_time.replace(" ", "\n"));
        }
        if (EmptyChecks.isEmptyString(prize.end_time)) {
            hold.endTimeText.setText("");
        } else if (prize.end_time.length() >= 5) {
            hold.endTimeText.setText(prize.end_time.substring(5).replace(" ", "\n"));
        } else {
            hold.endTimeText.setText(prize.end_time.replace(" ", "\n"));
        }

        // Every branch sets text, colour and clickability, because a recycled view may still carry
        // another status's styling. Unknown statuses show the raw code in grey.
        if ("1".equals(prize.status)) {
            hold.actionText.setText("未激活");
            hold.actionText.setTextColor(activity.getResources().getColor(R.color.C9d9d9d));
            hold.actionText.setClickable(false);
        } else if ("2".equals(prize.status)) {
            hold.actionText.setText("提取");
            hold.actionText.setTextColor(activity.getResources().getColor(R.color.btn_default_n));
            hold.actionText.setClickable(true);
            hold.actionText.setTag(prize);
        } else if ("3".equals(prize.status)) {
            hold.actionText.setText("已提取");
            hold.actionText.setTextColor(activity.getResources().getColor(R.color.C252525));
            hold.actionText.setClickable(false);
        } else if ("4".equals(prize.status)) {
            hold.actionText.setText("已失效");
            hold.actionText.setTextColor(activity.getResources().getColor(R.color.C9d9d9d));
            hold.actionText.setClickable(false);
        } else {
            hold.actionText.setText(prize.status);
            hold.actionText.setTextColor(Color.parseColor("#bbbbbb"));
            hold.actionText.setClickable(false);
        }
        // Only position 0 shows the header content and the divider line, so they appear once at
        // the top of the list.
        if (position == 0) {
            hold.contentLayout.setVisibility(View.VISIBLE);
            hold.lineView.setVisibility(View.VISIBLE);
        } else {
            hold.contentLayout.setVisibility(View.GONE);
            hold.lineView.setVisibility(View.GONE);
        }
        // The width in pixels picks the size, e.g. 1440 gives 13, 1080 gives 12 and 720 gives 11.
        if (screenWidth > 1080) {
            hold.addTimeText.setTextSize(13);
            hold.endTimeText.setTextSize(13);
        } else if (screenWidth <= 1080 && screenWidth > 720) {
            hold.addTimeText.setTextSize(12);
            hold.endTimeText.setTextSize(12);
        } else {
            hold.addTimeText.setTextSize(11);
            hold.endTimeText.setTextSize(11);
        }
        hold.titleText.setText(type.equals("2") ? "红包金额" : "奖金");
        return v;
    }

    private class PrizeViewHolder {
        LinearLayout contentLayout;
        View lineView;
        TextView moneyText, codeText, addTimeText, endTimeText, actionText, titleText;
    }

}
