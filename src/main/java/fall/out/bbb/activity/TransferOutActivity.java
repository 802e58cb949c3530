/*
 * Lets the user enter an amount to move out, capped by the value passed in the "money_amount"
 * extra, and submits it with DepositFetchTask. Setup runs once from onCreate. After that, a
 * TextWatcher on et_input trims input to two decimals, toggles iv_delete and btn_commit, and picks
 * one of two reminder texts by comparing the amount with maxAmount. A response with the matching
 * ABcode posts an EmptyModel on EventBus, refreshes AccountManager, opens InComeDetailActivity and
 * finishes.
 */
package fall.out.bbb.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.task.DepositFetchTask;
import fall.out.app.dialog.AccountManager;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.base.BaseActivity;
import fall.out.api.request.ResultData;
import fall.out.app.event.EmptyModel;
import fall.out.app.util.AmountMath;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.NumberUtils;
import fall.out.app.util.MoneyFormatUtils;
import fall.out.app.util.KeyboardUtils;
import fall.out.app.util.EditTextUtil;

import org.greenrobot.eventbus.EventBus;

public class TransferOutActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.tv_yuebao)
    TextView tv_yuebao;
    @Bind(R.id.et_input)
    EditText et_input;
    @Bind(R.id.tv_all_money)
    TextView tv_all_money;
    @Bind(R.id.btn_commit)
    Button btn_commit;
    @Bind(R.id.iv_delete)
    ImageView iv_delete;
    @Bind(R.id.tv_remind_info)
    TextView tv_remind_info;

    private boolean hasFocus;
    /**
     * Set once from the intent; the hint, the watcher and the fill-all action read it. An amount
     * above it blocks submission.
     */
    private double maxAmount = 0; // 最大可转出金额

    @Override
    protected void onCreate(Bundle bundle) {
        // The layout is set first, so BaseActivity.onCreate sees it and ButterKnife.bind can find
        // the views in it.
        setContentView(R.layout.activity_transfer_out);
        super.onCreate(bundle);
        ButterKnife.bind(this);
        setupTransferOutViews();
    }

    @Override protected void onPause() {
        super.onPause();
        KeyboardUtils.hideKeyboard(this, et_input);
    }

    private void setupTransferOutViews(){
        showTitle("转出");
        // Rounded to two places by AmountMath.roundTo, so the cap, the displayed amount and the
        // fill-all text all use the same value.
        maxAmount = AmountMath.roundTo(NumberUtils.parseDoubleSafe(getIntent().getStringExtra("money_amount")), 2);
        tv_yuebao.setText("￥" + MoneyFormatUtils.formatMoney2(maxAmount));
        tv_all_money.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        iv_delete.setOnClickListener(this);
        et_input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Hides iv_delete on blur, shows it on focus when text exists, and otherwise sets
                // a hint quoting maxAmount in Java's plain double text.
                hasFocus = b;
                if (!hasFocus){
                    iv_delete.setVisibility(View.INVISIBLE);
                }else{
                    if (!EmptyChecks.isEmptyString(et_input.getText().toString())) {
                        iv_delete.setVisibility(View.VISIBLE);
                    }else{
                        if (hasFocus) {
                            if (maxAmount > 0)
                                et_input.setHint("本次最高可转出"+maxAmount+"元");
                            else
                                et_input.setHint("请输入转出金额");
                        }
                    }
                }
            }
        });

        et_input.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            // 最多保留两位小数
            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Trims to two decimals, e.g. "7.129" has 5 - 1 - 1 = 3 digits after the dot and
                // becomes subSequence(0, 4) = "7.12". The setText this causes re-enters the
                // watcher, which then finds nothing to trim.
                if (charSequence.toString().contains(".")) {
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                        charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                        et_input.setText(charSequence);
                        et_input.setSelection(charSequence.length());
                        NoticeHelper.showToast(TransferOutActivity.this, "转出金额为整数或2位小数");
                    }
                }
            }

            @Override public void afterTextChanged(Editable s) {
                String editable = EditTextUtil.getEditableOrNull(s);
                // A null result means an empty field: iv_delete is hidden and the account reminder
                // is shown, which disables btn_commit.
                if (EditTextUtil.getEditableOrNull(s) == null) {
                    iv_delete.setVisibility(View.INVISIBLE);
                    updateRemindInfo(2);
                } else {
                    iv_delete.setVisibility(View.VISIBLE);
                    if (NumberUtils.parseDoubleSafe(editable) > 0) {
                        btn_commit.setEnabled(true);
                    } else {
                        btn_commit.setEnabled(false);
                    }
                    // There is no lower limit besides the positive check. With maxAmount 50.25,
                    // "50.26" gives type 1 and disables commit, while "50.25" gives type 2 and
                    // keeps it enabled.
                    if (NumberUtils.parseDoubleSafe(editable) > maxAmount) {
                        updateRemindInfo(1);
                    }else{
                        updateRemindInfo(2);
                    }
                }
            }
        });
    }

    /**
     * Type 1 colours the whole shortfall message and always disables btn_commit. Any other value
     * shows the destination text in a different colour, and enables btn_commit only for non-empty
     * text that parses above 0.
     */
    private void updateRemindInfo(int type){
        if (type == 1){
            String amount = "余额宝总金额不足 ";
            int endPos = amount.length();
            SpannableStringBuilder minTitle = new SpannableStringBuilder(amount);
            ForegroundColorSpan gs = new ForegroundColorSpan(Color.parseColor("#e6250a"));
            minTitle.setSpan(gs, 0, endPos, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_remind_info.setText(minTitle);
            btn_commit.setEnabled(false);
        }else{
            String amount = "转出至XY主账户 ";
            int endPos = amount.length();
            SpannableStringBuilder minTitle = new SpannableStringBuilder(amount);
            ForegroundColorSpan gs = new ForegroundColorSpan(Color.parseColor("#666666"));
            minTitle.setSpan(gs, 0, endPos, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_remind_info.setText(minTitle);
            if (!EmptyChecks.isEmptyString(et_input.getText().toString()) && NumberUtils.parseDoubleSafe(et_input.getText().toString()) > 0){
                btn_commit.setEnabled(true);
            }else{
                btn_commit.setEnabled(false);
            }
        }
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_all_money:
                // ""+maxAmount is never empty, so the field is always filled: 1234.5 gives
                // "1234.5", and 0 gives "0.0", which parses to 0 and leaves commit disabled.
                if (!EmptyChecks.isEmptyString( ""+maxAmount)){
                    et_input.setText( ""+maxAmount);
                    et_input.setSelection(et_input.getText().toString().length());
                }
                break;
            case R.id.btn_commit:
                // The raw field text goes to DepositFetchTask; an empty field submits nothing.
                final String amount = et_input.getText().toString();
                if (!EmptyChecks.isEmptyString(amount)) {
                    new DepositFetchTask(this, amount, new DepositFetchTask.DepositFetchListener() {
                        @Override public void onDepositFetched(ResultData depositedRet) {
                            // On the matching ABcode, the detail screen gets jump_type 2 and the
                            // entered amount, and this screen finishes. Otherwise a non-empty
                            // ABerrMsg is shown as a toast.
                            if (depositedRet.ABcode.equals("10000")){
                                EventBus.getDefault().post(new EmptyModel());
                                AccountManager.getInstance(TransferOutActivity.this).refresh();
                                startActivity(new Intent(TransferOutActivity.this, InComeDetailActivity.class).putExtra("jump_type", 2).putExtra("money_amount", amount));
                                finish();
                            } else if (!EmptyChecks.isEmptyString(depositedRet.ABerrMsg)){
                                NoticeHelper.showToast(TransferOutActivity.this, depositedRet.ABerrMsg);
                            }
                        }
                    }).execute(new Void[0]);
                }
                break;
            case R.id.iv_delete:
                // Clearing runs the watcher's empty path, hiding iv_delete and showing the account
                // reminder again.
                et_input.setText("");
                break;
        }
    }
}
