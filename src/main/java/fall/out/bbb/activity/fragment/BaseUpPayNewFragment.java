/*
 * Base recharge fragment that holds an amount field and a submit button. A subclass calls
 * setupViewsFromBase after the views are bound, and that wires the listeners. A text watcher cuts
 * input past two decimal places and keeps money and the button label in step with the typed
 * amount. Clicking or focusing the field marks the surrounding row as selected. The click handler
 * here reacts only to the amount field.
 */
package fall.out.bbb.activity.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.qwer.asd.quanminle.R;

import fall.out.app.base.BaseFragment;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.util.EditTextUtil;
import fall.out.app.util.NumberUtils;

/**
 * 充值界面基类：充值金额输入框和提交按钮
 */
public class BaseUpPayNewFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.et_money_other)
    EditText mEtMoneyOther;//充值金额输入框
    @Bind(R.id.btn_commit)
    Button btn_commit;
    @Bind(R.id.ll_edit_root)
    LinearLayout ll_edit_root;

    /**
     * 输入的充值金额
     */
    protected String money = "";

    /**
     * Must run after Butter Knife has bound the three views, because the first line already uses
     * btn_commit. The view parameter is not used here.
     */
    protected void setupViewsFromBase(View view) {
        btn_commit.setText("立即充值");
        mEtMoneyOther.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        mEtMoneyOther.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // 最多保留两位小数
                if (text.toString().contains(".")) {
                    // Counts the characters after the dot. For "12.345", 6 - 1 - 2 = 3 > 2, so the
                    // text becomes subSequence(0, 5) = "12.34". Setting the text runs the watcher
                    // again, which then sees two decimals and stops. The cursor is moved to the
                    // end and a toast explains the limit.
                    if (text.length() - 1 - text.toString().indexOf(".") > 2) {
                        CharSequence s = text.toString().subSequence(0, text.toString().indexOf(".") + 3);
                        mEtMoneyOther.setText(s);
                        mEtMoneyOther.setSelection(s.length());
                        NoticeHelper.showToast(activity, "存款金额为整数或2位小数");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = EditTextUtil.getEditableOrNull(s);
                // A null from EditTextUtil resets money to empty and restores the label with no
                // amount.
                if (null == content) {
                    money = "";
                    btn_commit.setText("立即充值");
                    return;
                }
                money = content;
                if (!TextUtils.isEmpty(content) && money.contains(".")) {
                    // Applies the same two-decimal cut to money, so "8.999" becomes "8.99" before
                    // it goes into the label.
                    if (content.length() - 1 - content.indexOf(".") > 2) {
                        money = content.substring(0, s.toString().indexOf(".") + 3);
                    }
                }
                btn_commit.setText("立即充值" + NumberUtils.formatDecimal(money, 2) + "元");
            }
        });
        mEtMoneyOther.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus selects the row, but losing focus does not clear it.
                if (hasFocus) {
                    ll_edit_root.setSelected(true);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the field reads its text again, so the label matches the current amount even
            // if the watcher has not fired. An empty field shows the label without an amount.
            case R.id.et_money_other:
                ll_edit_root.setSelected(true);
                money = mEtMoneyOther.getText().toString();
                btn_commit.setText("立即充值" + (money.length() <= 0 ? "" : (NumberUtils.formatDecimal(money, 2) + "元")));
                break;
        }
    }
}
