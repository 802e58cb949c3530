/*
 * Binds bet record entries into rows that show the bill number, stake and win/loss, plus a
 * multi-line text of issue, bet text, odds, bet time, game name and table name with two coloured
 * spans. The activity supplies resources, layout inflation and the clipboard context. The mode set
 * through setMode decides whether odds appear at all. setData swaps the backing list and redraws
 * everything. Tapping a row copies its bill number and confirms with a toast.
 */
package fall.out.app.adapter;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.entity.ab.ABRecordGetrecorddetail;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.util.BetDisplayUtil;
import fall.out.app.util.ClipboardUtils;
import fall.out.app.util.CollectUtils;
import fall.out.app.util.DateTimeUtils;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.NumberUtils;

import java.util.ArrayList;

public class BetRecordAdapter extends RecyclerView.Adapter<BetRecordAdapter.BetRecordViewHolder> {

    private Activity activity;
    private ArrayList<ABRecordGetrecorddetail.DataList> dataList;
    /**
     * Both spans are built once in the constructor and handed to each new SpannableStringBuilder
     * on every bind.
     */
    private final ForegroundColorSpan firstColorSpan;
    private final ForegroundColorSpan secondColorSpan;

    public BetRecordAdapter(Activity activity, ArrayList<ABRecordGetrecorddetail.DataList> dataList) {
        this.activity = activity;
        this.dataList = dataList;
        firstColorSpan = new ForegroundColorSpan(BetDisplayUtil.colorRed);
        secondColorSpan = new ForegroundColorSpan(BetDisplayUtil.colorGreen);
    }

    @Override
    public void onBindViewHolder(BetRecordViewHolder holder, int position) {
        final ABRecordGetrecorddetail.DataList item = dataList.get(position);
        // Rows alternate backgrounds by index: even positions such as 0 and 2 get the white
        // ripple, odd positions such as 1 and 3 get the blue one.
        if (position % 2 == 1) {
            holder.rootLayout.setBackground(activity.getResources().getDrawable(R.drawable.ripple_btn_blue));

        } else {
            holder.rootLayout.setBackground(activity.getResources().getDrawable(R.drawable.ripple_btn_white));
        }
        holder.betNumber.setText(item.billNo);
        holder.betMoney.setText(item.betamount);
        holder.ownMoney.setText(item.winlose);
        // A negative win/loss value is drawn green; zero or positive is drawn red.
        if (NumberUtils.parseDoubleSafe(item.winlose) < 0) {
            holder.ownMoney.setTextColor(activity.getResources().getColor(R.color.result_green));
        } else {
            holder.ownMoney.setTextColor(activity.getResources().getColor(R.color.result_red));
        }
        String time = DateTimeUtils.formatGmtMinus4(NumberUtils.parseLongSafe(item.betTime));
        String qiShu = "";
        // The issue prefix is added only for a non-null, non-empty qishu, and it ends with a
        // newline so the bet text starts on its own line.
        if (item.qishu != null && !"".equals(item.qishu)) {
            qiShu = "第" + item.qishu + "期\n";
        }
        String info = "";
        // The three text parts are joined with no separator, and empty ones are skipped.
        if (!EmptyChecks.isEmptyString(item.txt1)) {
            info = info + item.txt1;
        }
        if (!EmptyChecks.isEmptyString(item.txt2)) {
            info = info + item.txt2;
        }
        if (!EmptyChecks.isEmptyString(item.txt3)) {
            info = info + item.txt3;
        }
        String odds1 = item.odds != null ? item.odds : "";
        String odds2 = item.odds2 != null ? item.odds2 : "";
        String finallyOdds = "";
        // In mode 1 no odds are shown. Otherwise two differing odds such as "1.95" and "2.0"
        // become "1.95  2.0", and equal ones show once. A null odds value counts as "".
        if (mode == 1) {
            finallyOdds = "";
        } else {
            if (!odds1.equals(odds2)) {
                finallyOdds = odds1 + "  " + odds2;
            } else {
                finallyOdds = odds1;
            }

        }
        // Non-blank odds are wrapped as " @1.95\n"; blank odds add nothing, so the time follows
        // the bet text directly.
        if (finallyOdds != null && !"".equals(finallyOdds.trim())) {
            finallyOdds = " @" + finallyOdds.trim() + "\n";
        } else {
            finallyOdds = "";
        }
        String resultShow = qiShu + info + finallyOdds + time + "\n" + item.gameName;
        String table = " " + CollectUtils.getTableName(item.tableId);
        resultShow += table;
        SpannableStringBuilder ssb = new SpannableStringBuilder(resultShow);
        // The red span covers the bet text and odds, after the issue prefix. The green span covers
        // the time plus its newline. For example, a 4-char prefix, 2-char text and 6-char odds
        // give red 4..12 and green 12..12+time length+1.
        int start1 = qiShu.length();
        int end1 = qiShu.length() + info.length() + finallyOdds.length();
        int start2 = end1;
        int end2 = end1 + time.length() + 1;
        ssb.setSpan(firstColorSpan, start1, end1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan(secondColorSpan, start2, end2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.content.setText(ssb);
        // Nothing happens when billNo is null, and the toast appears only when the copy reports
        // success.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.billNo != null) {
                    boolean isCopy = ClipboardUtils.copyToClipboard(activity, item.billNo);
                    if (isCopy) {
                        NoticeHelper.showToast(activity, "已复制订单号：\n" + item.billNo);
                    }
                }
            }
        });

    }

    /**
     * Defaults to 0; onBindViewHolder treats only the value 1 specially.
     */
    int mode;

    @Override
    public BetRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BetRecordViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_history_zd_detail, parent, false));
    }

    /**
     * Keeps the caller's list reference and redraws every row.
     */
    public void setData(ArrayList<ABRecordGetrecorddetail.DataList> dataList) {
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }

    public void setMode(int i) {
        this.mode = i;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null because its size is read directly.
        return dataList.size();
    }

    class BetRecordViewHolder extends RecyclerView.ViewHolder {

        LinearLayout rootLayout;
        TextView content;
        TextView betNumber;
        TextView betMoney;
        TextView ownMoney;

        public BetRecordViewHolder(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.ll_root_item);
            content = (TextView) itemView.findViewById(R.id.tv_bet_content);
            betNumber = (TextView) itemView.findViewById(R.id.tv_bet_number);
            betMoney = (TextView) itemView.findViewById(R.id.tv_bet_money);
            ownMoney = (TextView) itemView.findViewById(R.id.tv_bet_own_money);
        }
    }
}
