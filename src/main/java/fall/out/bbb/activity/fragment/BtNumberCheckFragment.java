/*
 * Shows a check panel for one draw. setCheckData stores the draw and showCheckData renders it once
 * the views exist, so data may arrive before or after onCreateView. The panel adds up each digit
 * character of the original number and compares the sum with the lucky number. It then reports a
 * match, a mismatch, or that the draw is not out yet. Tapping the hash copies it to the clipboard.
 */
package fall.out.bbb.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import fall.out.app.dialog.NoticeHelper;
import fall.out.app.util.ClipboardUtils;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.NumberUtils;
import fall.out.bbb.entity.ab.ABAactionBtNumber;

/**
 * 号源-工具校验：用所选一期的原始号码核对开奖号码
 */
public class BtNumberCheckFragment extends TrendFragment {

    private TextView tv_check_tip;
    private LinearLayout ll_check_content;
    private TextView tv_check_term;
    private TextView tv_check_hash;
    private TextView tv_check_original;
    private TextView tv_check_sum;
    private TextView tv_check_lucky;
    private TextView tv_check_result;

    /**
     * Null until setCheckData is called. While it is null the placeholder tip shows instead of the
     * content.
     */
    private ABAactionBtNumber.DataBean checkData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_bt_number_check, container, false);
        tv_check_tip = (TextView) view.findViewById(R.id.tv_check_tip);
        ll_check_content = (LinearLayout) view.findViewById(R.id.ll_check_content);
        tv_check_term = (TextView) view.findViewById(R.id.tv_check_term);
        tv_check_hash = (TextView) view.findViewById(R.id.tv_check_hash);
        tv_check_original = (TextView) view.findViewById(R.id.tv_check_original);
        tv_check_sum = (TextView) view.findViewById(R.id.tv_check_sum);
        tv_check_lucky = (TextView) view.findViewById(R.id.tv_check_lucky);
        tv_check_result = (TextView) view.findViewById(R.id.tv_check_result);
        tv_check_hash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the raw hash, not the line-broken text on screen. The toast appears only
                // when the copy reports success.
                if (checkData != null && ClipboardUtils.copyToClipboard(activity, checkData.getBtcHash())) {
                    NoticeHelper.showToast(activity, "复制成功");
                }
            }
        });
        // Renders any data that was set before the view existed.
        showCheckData();
        return view;
    }

    /**
     * Safe to call before onCreateView. In that case showCheckData returns early and the data is
     * drawn when the view is created.
     */
    public void setCheckData(ABAactionBtNumber.DataBean dataBean) {
        this.checkData = dataBean;
        showCheckData();
    }

    private void showCheckData() {
        // tv_check_tip serves as the check that the view exists, since all views are assigned
        // together in onCreateView.
        if (tv_check_tip == null) {
            return;
        }
        if (checkData == null) {
            tv_check_tip.setVisibility(View.VISIBLE);
            ll_check_content.setVisibility(View.GONE);
            return;
        }
        tv_check_tip.setVisibility(View.GONE);
        ll_check_content.setVisibility(View.VISIBLE);
        tv_check_term.setText(checkData.getTerm() + "期");
        // Commas in the hash become line breaks for display.
        tv_check_hash.setText(EmptyChecks.isEmptyString(checkData.getBtcHash()) ? "" : checkData.getBtcHash().replace(",", "\n"));
        tv_check_original.setText(checkData.getOriginalNum());

        String original = checkData.getOriginalNum();
        int sum = 0;
        boolean hasDigit = false;
        // Only digit characters count. For example, "3,5,9" gives 3 + 5 + 9 = 17. A null or
        // digit-free string leaves hasDigit false.
        for (int i = 0; original != null && i < original.length(); i++) {
            if (Character.isDigit(original.charAt(i))) {
                sum += original.charAt(i) - '0';
                hasDigit = true;
            }
        }
        // No digits or no lucky number is treated as not drawn yet, and the sum and lucky fields
        // are blanked.
        if (!hasDigit || EmptyChecks.isEmptyString(checkData.getLuckyNum())) {
            tv_check_sum.setText("");
            tv_check_lucky.setText("");
            tv_check_result.setText("本期暂未开奖");
            return;
        }
        tv_check_sum.setText(NumberUtils.padSingleDigit("" + sum));
        tv_check_lucky.setText(NumberUtils.padSingleDigit(checkData.getLuckyNum()));
        // Compares the raw int sum with the parsed lucky number. A sum of 17 passes against "17"
        // and fails against "16".
        if (sum == NumberUtils.parseIntSafe(checkData.getLuckyNum())) {
            tv_check_result.setText("校验通过，开奖号码与号源一致");
        } else {
            tv_check_result.setText("校验不一致，请联系客服");
        }
    }
}
