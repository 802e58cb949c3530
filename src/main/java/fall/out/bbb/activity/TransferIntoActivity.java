/*
 * Lets the user enter an amount to move out of the available account balance, checks it against
 * limits read from a serialized "item_bean" extra, and submits it with DepositTask.
 * setupTransferIntoViews wires the listeners once. After that, a TextWatcher on et_input drives
 * the screen: it trims input to two decimals, toggles iv_delete and btn_commit, and picks one of
 * three reminder texts through updateRemindInfo. balance, minAmount, maxAmount and yueBalance are
 * filled during setup and only read afterwards. A response with the matching ABcode posts an
 * EmptyModel on EventBus, refreshes AccountManager, opens InComeDetailActivity and closes this
 * screen.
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

import fall.out.bbb.task.DepositTask;
import fall.out.app.dialog.AccountManager;
import fall.out.app.dialog.DateFormatter;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.base.BaseActivity;
import fall.out.bbb.entity.DepositBean;
import fall.out.bbb.entity.ab.ABAactionUserYueBao;
import fall.out.app.event.EmptyModel;
import fall.out.app.util.AmountMath;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.NumberUtils;
import fall.out.app.util.MoneyFormatUtils;
import fall.out.app.util.KeyboardUtils;
import fall.out.app.util.EditTextUtil;

import org.greenrobot.eventbus.EventBus;

public class TransferIntoActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.tv_balance_main)
    TextView tv_balance_main;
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

    /**
     * Mirrors the last focus state of et_input; only its focus listener sets it.
     */
    private boolean hasFocus;
    /**
     * Available balance parsed once at setup and used only for the input hint. The watcher rereads
     * AccountManager.availableBalance on every change instead.
     */
    private double balance = 0;
    private double maxAmount = 0; // 余额宝可获得收益的金额上限
    private double minAmount = 0; // 可用余额最小值，低于minAmount不计算收益
    /**
     * Parsed from the item's getYue value. It is passed with each typed amount to
     * AmountMath.computeAdjusted before the result is compared with the limits.
     */
    private double yueBalance = 0;
    /**
     * Null when the screen starts without an "item_bean" extra. The limits then stay 0, and the
     * date reminder shows no date.
     */
    private ABAactionUserYueBao.DataBean item;

    @Override
    protected void onCreate(Bundle bundle) {
        // The content view is set before super.onCreate, so BaseActivity.onCreate already runs
        // with the layout in place. ButterKnife.bind must come after it because it finds the views
        // in that layout.
        setContentView(R.layout.activity_transfer_into);
        super.onCreate(bundle);
        ButterKnife.bind(this);
        setupTransferIntoViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground.
        KeyboardUtils.hideKeyboard(this, et_input);
    }

    private void setupTransferIntoViews() {
        showTitle("转入");
        // Refreshes the shared account data before the static availableBalance string is read for
        // display and stored in balance.
        AccountManager.getInstance(this).refresh();
        tv_balance_main.setText("￥" + MoneyFormatUtils.formatMoney2(NumberUtils.parseDoubleSafe(AccountManager.availableBalance)));
        balance = NumberUtils.parseDoubleSafe(AccountManager.availableBalance);
        tv_all_money.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        iv_delete.setOnClickListener(this);

        // The cast requires the extra to be an ABAactionUserYueBao.DataBean.
        item = (ABAactionUserYueBao.DataBean)getIntent().getSerializableExtra("item_bean");
        if (item != null){
            maxAmount =  NumberUtils.parseDoubleSafe(item.getMax_amount());
            minAmount = NumberUtils.parseDoubleSafe(item.getMin_amount());
            yueBalance = NumberUtils.parseDoubleSafe(item.getYue());
            // Shows the expected-date reminder up front; with the field still empty, this also
            // leaves btn_commit disabled.
            updateRemindInfo(2);
        }

        et_input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Losing focus always hides iv_delete. Gaining focus shows iv_delete when text
                // exists; otherwise it sets a hint, e.g. balance 1234.5 is quoted as 1234.5,
                // Java's plain double text, not the formatted money string.
                hasFocus = b;
                if (!hasFocus) {
                    iv_delete.setVisibility(View.INVISIBLE);
                } else {
                    if (!EmptyChecks.isEmptyString(et_input.getText().toString())) {
                        iv_delete.setVisibility(View.VISIBLE);
                    } else {
                        if (hasFocus) {
                            if (balance > 0)
                                et_input.setHint("本次最高可转入" + balance + "元");
                            else
                                et_input.setHint("请输入转入金额");
                        }
                    }
                }
            }
        });

        et_input.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            // 最多保留两位小数
            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps at most two decimals. For "12.345" the dot is at index 2 and 6 - 1 - 2 = 3
                // digits follow it, so the text becomes subSequence(0, 5) = "12.34". setText fires
                // the watcher again, but that pass sees two digits and stops. setSelection puts
                // the cursor back at the end.
                if (charSequence.toString().contains(".")) {
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                        charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                        et_input.setText(charSequence);
                        et_input.setSelection(charSequence.length());
                        NoticeHelper.showToast(TransferIntoActivity.this, "存款金额为整数或2位小数");
                    }
                }
            }

            @Override public void afterTextChanged(Editable tmp) {
                // A null result is treated as an empty field: iv_delete is hidden and the date
                // reminder returns, which disables btn_commit.
                String editable = EditTextUtil.getEditableOrNull(tmp);
                if (editable == null) {
                    iv_delete.setVisibility(View.INVISIBLE);
                    updateRemindInfo(2);
                } else {
                    iv_delete.setVisibility(View.VISIBLE);
                    if (NumberUtils.parseDoubleSafe(editable) > 0) {
                        // This enable state is provisional. Each updateRemindInfo call below
                        // decides it again, and type 3 always disables the button.
                        btn_commit.setEnabled(true);
                    } else {
                        btn_commit.setEnabled(false);
                    }
                    double money = NumberUtils.parseDoubleSafe(editable);
                    double inBalance = NumberUtils.parseDoubleSafe(AccountManager.availableBalance);
                    // Branches on the freshly read balance inBalance. When it exceeds minAmount,
                    // an affordable amount whose computeAdjusted(money, yueBalance) falls outside
                    // minAmount..maxAmount gets the limit warning, one inside it gets the date,
                    // and money above inBalance gets the insufficient text. E.g. minAmount 100,
                    // inBalance 500 and money 600 give type 3, since both earlier tests need money
                    // <= inBalance.
                    if (money <= 0){    //金额无效
                        updateRemindInfo(2);
                    } else if (inBalance > minAmount){    // 余额大于可计算收益最小值
                        if ((money <= inBalance) && (AmountMath.computeAdjusted(money, yueBalance) < minAmount
                                || AmountMath.computeAdjusted(money, yueBalance) > maxAmount)){
                            updateRemindInfo(1);
                        } else if (AmountMath.computeAdjusted(money, yueBalance) >= minAmount
                                && AmountMath.computeAdjusted(money, yueBalance) <= maxAmount && (money <= inBalance)){
                            updateRemindInfo(2);
                        } else if (money > inBalance){   //输入值大于账户余额
                            updateRemindInfo(3);
                        }
                    } else if (inBalance <= minAmount){    //账户余额不高于可计算收益最小值
                        // With inBalance at or below minAmount, an adjusted result no larger than
                        // inBalance gives the limit warning, and money above inBalance gives type
                        // 3. If neither holds, the reminder text stays as it was.
                        if (AmountMath.computeAdjusted(money, yueBalance) <= inBalance){
                            updateRemindInfo(1);
                        }  else if (money > inBalance){   //输入值大于账户余额
                            updateRemindInfo(3);
                        }
                    }
                }
            }
        });
    }

    /**
     * Sets tv_remind_info for type 1 (limit warning), 2 (expected date) or 3 (insufficient
     * balance); any other value changes nothing. Types 1 and 2 enable btn_commit only when the
     * current text is non-empty and parses above 0.
     */
    private void updateRemindInfo(int type){
        if (type == 1){
            String min = ("低于" + minAmount + "元");
            String max = ("高于" + maxAmount + "元");
            SpannableStringBuilder minTitle = new SpannableStringBuilder("转入后余额宝总金额"+min+"或"+max+ "的部分，无法获得收益");
            String prefix = "转入后余额宝总金额";
            // Span offsets come from the lengths of the pieces. The prefix has 9 characters, so
            // with minAmount 100.0 the 8-character min part spans 9 to 17 and the one-character
            // separator ends at 18. With maxAmount 50000.0 the 10-character max part then ends at
            // 28. Only the two amount parts are coloured.
            int min_beg_pos = (prefix + min).length();
            int min_end_pos = (prefix + min + "或").length();
            int max_end_pos = (prefix + min + "或" + max).length();
            ForegroundColorSpan gs_min = new ForegroundColorSpan(Color.parseColor("#e6250a"));
            minTitle.setSpan(gs_min, prefix.length(), min_beg_pos, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            ForegroundColorSpan gs_max = new ForegroundColorSpan(Color.parseColor("#e6250a"));
            minTitle.setSpan(gs_max, min_end_pos, max_end_pos, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_remind_info.setText(minTitle);
            if (!EmptyChecks.isEmptyString(et_input.getText().toString()) && NumberUtils.parseDoubleSafe(et_input.getText().toString()) > 0){
                btn_commit.setEnabled(true);
            }else{
                btn_commit.setEnabled(false);
            }
        }else if (type == 2){        //预计收益到账日期
            String date = "预计收益到账日期 ";
            // Without an item only the prefix remains, so the span below starts and ends at the
            // same index and colours nothing.
            if (item != null) {
                date +=  DateFormatter.formatDate(item.getInterestCreditTime());
            }
            int endPos = date.length();
            SpannableStringBuilder dateBuilder = new SpannableStringBuilder(date);
            ForegroundColorSpan gs = new ForegroundColorSpan(Color.parseColor("#e6250a"));
            dateBuilder.setSpan(gs, "预计收益到账日期 ".length(), endPos, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_remind_info.setText(dateBuilder);
            if (!EmptyChecks.isEmptyString(et_input.getText().toString()) && NumberUtils.parseDoubleSafe(et_input.getText().toString()) > 0){
                btn_commit.setEnabled(true);
            }else{
                btn_commit.setEnabled(false);
            }
        }else if (type == 3){
            String red = "账户余额不足 ";
            int endPos = red.length();
            SpannableStringBuilder minTitle = new SpannableStringBuilder(red);
            ForegroundColorSpan gs = new ForegroundColorSpan(Color.parseColor("#e6250a"));
            // The whole message is coloured, and btn_commit is disabled whatever the input holds.
            minTitle.setSpan(gs, 0, endPos, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_remind_info.setText(minTitle);
            btn_commit.setEnabled(false);
        }
    }

    @Override
    public void onClick(View view) {
        // BaseActivity handles the click first; this switch handles only this screen's three ids.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_all_money:
                // Copies the refreshed availableBalance string into et_input unchanged, which runs
                // the watcher; a value with more than two decimals is trimmed there.
                AccountManager.getInstance(this).refresh();
                if (!EmptyChecks.isEmptyString(AccountManager.availableBalance)) {
                    et_input.setText(AccountManager.availableBalance);
                    et_input.setSelection(AccountManager.availableBalance.length());
                }
                break;
            case R.id.btn_commit:
                // The raw field text is sent, not a parsed or rounded number; an empty field sends
                // nothing.
                final String amount = et_input.getText().toString();
                if (!EmptyChecks.isEmptyString(amount)) {
                    new DepositTask(this, amount, new DepositTask.DepositListener() {
                        @Override public void onDepositReady(DepositBean depositedData) {
                            // Only the matching ABcode opens the detail screen, passing jump_type
                            // 1, the returned DepositBean and the entered amount. finish() then
                            // removes this screen from the back stack. Any other code shows
                            // ABerrMsg when it is non-empty, and otherwise does nothing.
                            if (depositedData.ABcode.equals("10000")){
                                EventBus.getDefault().post(new EmptyModel());
                                AccountManager.getInstance(TransferIntoActivity.this).refresh();
                                startActivity(new Intent(TransferIntoActivity.this, InComeDetailActivity.class).putExtra("jump_type", 1)
                                        .putExtra("item_bean", depositedData).putExtra("money_amount", amount));
                                finish();
                            } else if (!EmptyChecks.isEmptyString(depositedData.ABerrMsg)){
                                NoticeHelper.showToast(TransferIntoActivity.this, depositedData.ABerrMsg);
                            }
                        }
                    }).execute(new Void[0]);
                }
                break;
            case R.id.iv_delete:
                // Clearing the text runs the watcher's empty path, which hides iv_delete and
                // restores the date reminder.
                et_input.setText("");
                break;
        }
    }
}
