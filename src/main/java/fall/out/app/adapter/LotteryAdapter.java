/*
 * Renders lottery draw results as list rows. Each row shows the issue number, three digits, the
 * combined number on a coloured circle with its label, and an alternating row background. The top
 * row also carries a scratch-off cover whose visibility depends on two flags. scratchDone is set
 * and cleared by setScratchDone and resetScratchDone, both of which rebind the list, and
 * hideScratch overrides everything else. Scratching past three quarters clears the cover and calls
 * back into a MysteryActivity host.
 */
package fall.out.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import fall.out.app.util.BetDisplayUtil;
import fall.out.app.util.NumberUtils;
import fall.out.bbb.activity.MysteryActivity;
import fall.out.bbb.entity.LotteryResult;
import fall.out.bbb.widget.ScratchView;

import java.util.ArrayList;

public class LotteryAdapter extends BaseAdapter {

    private Context context;
    /*
     * 是否要反转行背景色
     * 默认: 奇数行 view_click_p, 偶数行 白色
     * 反转之后: 奇数行 白色, 偶数行 view_click_p
     */
    private boolean reverseColor = false;

    // 最上面那个 开奖号码是否已经被刮过
    private boolean scratchDone = false;
    // 是否 隐藏刮刮乐
    private boolean hideScratch = false;

    // 数据集合
    private ArrayList<LotteryResult> results;

    public LotteryAdapter(Context c, ArrayList<LotteryResult> results) {
        this.context = c;
        if (results == null) {
            this.results = new ArrayList<>();
        } else {
            this.results = results;
        }
    }

    /**
     * 三连号文本 展示公用方法
     */
    private void setThreeTexts(String a, String b, String c, TextView oneText,  TextView twoText,  TextView threeText) {
        oneText.setText(a);
        twoText.setText(b);
        threeText.setText(c);
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public LotteryResult getItem(int position) {
        // Positions at or past the end yield null, which getView shows as question marks.
        if (getCount() <= position) {
            return null;
        }
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 重置刮开状态
     */
    public void resetScratchDone() {
        this.scratchDone = false;
        this.notifyDataSetChanged();
    }

    /**
     * 隐藏刮刮乐
     */
    public void hideScratchViews() {
        this.hideScratch = true;
    }

    /**
     * 设置数据集合
     */
    public void setResults(ArrayList<LotteryResult> results) {
        if (results == null) {
            this.results = new ArrayList<>();
        } else {
            this.results = results;
        }
        this.notifyDataSetChanged();
    }

    /**
     * Like hideScratchViews, this takes effect only on the next bind.
     */
    public void setReverseColor(boolean reverse) {
        this.reverseColor = reverse;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final LotteryViewHolder holder;
        // Views are found once per inflated row and kept in a holder stored in the tag, then
        // reused when the list recycles the row. The arrow is hidden once, at inflation.
        if (convertView == null) {
            holder = new LotteryViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cp,
                    parent, false);
            holder.qiShuText = (TextView) convertView.findViewById(R.id.tv_lottery_qishu);
            holder.threeText = (TextView) convertView.findViewById(R.id.tv_lottery_three);
            holder.twoText = (TextView) convertView.findViewById(R.id.tv_lottery_two);
            holder.oneText = (TextView) convertView.findViewById(R.id.tv_lottery_one);
            holder.lotteryText = (TextView) convertView.findViewById(R.id.tv_lottery_lottery);
            holder.dxdsText = (TextView) convertView.findViewById(R.id.tv_lottery_dxds);
            holder.rowLayout = (LinearLayout) convertView.findViewById(R.id.ll_lottery);
            holder.scratchView = (ScratchView) convertView.findViewById(R.id.scratch_view_item);
            holder.scratchView.setSelePic(1);
            holder.scratchHint = (ImageView) convertView.findViewById(R.id.iv_scratch_view_item_2);
            holder.spaceView = convertView.findViewById(R.id.view_space);
            convertView.findViewById(R.id.iv_arrow).setVisibility(View.INVISIBLE);
            convertView.setTag(holder);
        } else {
            holder = (LotteryViewHolder) convertView.getTag();
        }

        LotteryResult result = getItem(position);
        // For a missing result, only the three digits and the combined number are set to question
        // marks. The row is then returned before colouring or scratch handling.
        if (result == null) {
            setThreeTexts("?", "?", "?", holder.oneText, holder.twoText, holder.threeText);
            holder.lotteryText.setText(" ? ");
            return convertView;
        }

        holder.qiShuText.setText(BetDisplayUtil.formatIssue(result.qiShu));
        // The digits array is read at indices 0 to 3. A -1 in any of the first three marks the
        // digits as unknown, and index 3 picks the circle background and the label.
        int[] numbers = BetDisplayUtil.splitDigits(result.lotteryNumThree);
        if (numbers[0] == -1 || numbers[1] == -1 || numbers[2] == -1) {
            setThreeTexts("?", "?", "?", holder.oneText, holder.twoText, holder.threeText);
        } else {
            setThreeTexts(numbers[0] + "", numbers[1] + "", numbers[2] + "", holder.oneText, holder.twoText, holder.threeText);
        }

        // An empty combined number shows " ? " on the green circle instead of the colour chosen
        // from numbers[3].
        if (TextUtils.isEmpty(result.lotteryNum)) {
            holder.lotteryText.setText(" ? ");
            holder.lotteryText.setTextColor(context.getResources().getColor(R.color.C2b2b2b));
            holder.lotteryText.setBackgroundResource(R.drawable.shape_bg_green_cri_new);
        } else {
            holder.lotteryText.setText(NumberUtils.padSingleDigit(result.lotteryNum));
            holder.lotteryText.setTextColor(context.getResources().getColor(R.color.C2b2b2b));
            holder.lotteryText.setBackgroundResource(BetDisplayUtil.getCriBackground(numbers[3]));
        }
        holder.dxdsText.setText(BetDisplayUtil.buildNumberLabel(numbers[3]));

        // By default, odd positions get view_click_p and even positions get white; reversing swaps
        // them. For example, position 3 is white when reverseColor is true.
        if (!reverseColor) {
            if (position % 2 == 1) {
                holder.rowLayout.setBackgroundColor(context.getResources().getColor(R.color.view_click_p));
            } else {
                holder.rowLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            }

        } else  {
            if (position % 2 == 1) {
                holder.rowLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            } else {
                holder.rowLayout.setBackgroundColor(context.getResources().getColor(R.color.view_click_p));
            }
        }

        // 最上面那个 开奖号码处理
        if (position == 0) {
            holder.scratchView.setEraseStatusListener(new ScratchView.EraseStatusListener() {
                @Override
                public void onProgress(int percent) {

                    // At 75 percent or more, the rest of the cover is erased so the user need not
                    // scratch it all, and a MysteryActivity host is told through resetScratch.
                    if (percent >= 75) {
                        holder.scratchView.eraseAll();
                        if (context instanceof MysteryActivity) {
                            ((MysteryActivity) context).resetScratch();
                        }

                    }
                }

                @Override
                public void onCompleted(View view) {

                }

            });
            // Once scratched, the cover is gone, but the hint image still shows while the first
            // digit is unknown.
            if (scratchDone) {
                holder.scratchView.setVisibility(View.GONE);
                if (numbers[0] == -1) {
                    holder.scratchHint.setVisibility(View.VISIBLE);
                } else {
                    holder.scratchHint.setVisibility(View.GONE);
                }
            } else {
                holder.scratchView.setVisibility(View.VISIBLE);
                // A partly scratched cover, left from an earlier bind or a reused row, is restored
                // before it is shown again.
                if (holder.scratchView.getCurPercent() != 0) {
                    holder.scratchView.reset();
                }
                if (numbers[0] == -1) {
                    holder.scratchHint.setVisibility(View.VISIBLE);
                } else {
                    holder.scratchHint.setVisibility(View.GONE);
                }
            }
        } else {
            holder.scratchView.setVisibility(View.GONE);
            holder.scratchHint.setVisibility(View.GONE);
        }
        // hideScratch is checked last, so it wins over every branch above.
        if (hideScratch) {
            holder.scratchView.setVisibility(View.GONE);
            holder.scratchHint.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds a row's child views so that findViewById runs only when the row is inflated.
     */
    private class LotteryViewHolder {
        // 期数
        TextView qiShuText;
        // 三个号码
        TextView threeText, twoText, oneText;
        // 号码
        TextView lotteryText;
        // 大小单双
        TextView dxdsText;
        // 一行
        LinearLayout rowLayout;
        // 最上面那个 开奖号码使用的刮刮乐
        ScratchView scratchView;
        // 刮一刮提示
        ImageView scratchHint;

        // 间距
        View spaceView;
    }

    /**
     * 设置刮刮乐为刮开状态
     */
    public void setScratchDone() {
        // Marks the top cover as scratched and rebinds, so the top row hides it.
        this.scratchDone = true;
        this.notifyDataSetChanged();
    }
}
