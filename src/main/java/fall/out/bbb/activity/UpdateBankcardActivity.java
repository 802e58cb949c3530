/*
 * Runs a bank-card binding form. The user enters name, phone, card number and withdrawal password,
 * picks a bank and an account-opening region, and submits them through BindBankTask. On creation a
 * WithdrawDetailTask fetches the saved card details. It either fills and locks every field and
 * hides the submit button, or it locks only the fields the server already holds, keeping the raw
 * phone and card number in presetPhone and presetCardNumber. onClick reads the fields, preferring
 * those presets, and checks them in order before submitting. The chosen bank's id travels as the
 * tag of tv_bank_text: the picker or the detail result writes it, and submit reads it.
 */
package fall.out.bbb.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.app.base.BaseActivity;
import fall.out.app.dialog.AmountInputWatcher;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.dialog.SpacingFormatter;
import fall.out.app.util.EditTextUtil;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.KeyboardUtils;
import fall.out.app.util.NumberUtils;
import fall.out.app.util.PickerDialogs;
import fall.out.bbb.entity.ab.ABActionGetbanks;
import fall.out.bbb.entity.ab.ABActionGetgetmoneyuserdetail;
import fall.out.bbb.task.BankPickerTask;
import fall.out.bbb.task.BindBankTask;
import fall.out.bbb.task.RegionDataTask;
import fall.out.bbb.task.WithdrawDetailTask;

public class UpdateBankcardActivity extends BaseActivity implements View.OnClickListener {
    // 收款信息
    private EditText nameEdit;
    private EditText phoneEdit;
    private EditText cardNumberEdit;
    private EditText passwordEdit;
    private Button commitButton;
    @Bind(R.id.iv_select_bank)
    ImageView iv_select_bank;
    @Bind(R.id.iv_select_bank_address)
    ImageView iv_select_bank_address;
    private String realName;
    @Bind(R.id.ll_addr_root)
    LinearLayout ll_addr_root;
    @Bind(R.id.ll_bank_root)
    LinearLayout ll_bank_root;
    private String phone;
    /**
     * Read from tv_bank_text's tag at submit; it is null while no bank has been picked and none
     * came from the server.
     */
    private String bankId;
    private String cardNumber;
    private String bankAddress;
    private String withdrawPassword;
    /**
     * When set, these raw server values replace the text of the phone and card fields at submit;
     * when empty, the field's own text is used.
     */
    private String presetPhone;
    private String presetCardNumber;
    @Bind(R.id.sv_content)
    ScrollView sv_content;
    @Bind(R.id.tv_addr_text)
    TextView tv_addr_text;
    @Bind(R.id.tv_bank_text)
    TextView tv_bank_text;
    @Bind(R.id.tv_sele_arae)
    TextView tv_sele_arae;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                realName = EditTextUtil.getTextOrNull(nameEdit);
                // The phone field may show a reformatted number, so the stored raw value is used
                // whenever the server supplied one.
                if (EmptyChecks.isEmptyString(presetPhone)) {
                    phone = EditTextUtil.getTextOrNull(phoneEdit);
                } else {
                    phone = presetPhone;
                }
                // The tag stays null until the bank picker or the server detail sets it, and the
                // bank check below turns that null into a toast.
                bankId = (String) tv_bank_text.getTag();
                if (EmptyChecks.isEmptyString(presetCardNumber)) {
                    cardNumber = EditTextUtil.getTextOrNull(cardNumberEdit);
                } else {
                    cardNumber = presetCardNumber;
                }
                bankAddress = EditTextUtil.getTextOrNull(tv_addr_text);
                withdrawPassword = EditTextUtil.getTextOrNull(passwordEdit);

                // Checks run in field order and stop at the first failure, so only one toast
                // appears; for example, with name and phone filled but no bank chosen, only the
                // bank prompt shows.
                if (realName == null) {
                    NoticeHelper.showToast(this, "银行卡姓名不能为空");
                    return;
                }

                if (phone == null) {
                    NoticeHelper.showToast(this, "手机号码不能为空");
                    return;
                }

                if (bankId == null) {
                    NoticeHelper.showToast(this, "请选择出款银行");
                    return;
                }

                if (cardNumber == null) {
                    NoticeHelper.showToast(this, "请输入银行帐号");
                    return;
                }

                // Address text containing 请选择 is rejected the same way as a null address.
                if (bankAddress == null || bankAddress.contains("请选择")) {
                    NoticeHelper.showToast(this, "请输入开户地址");
                    return;
                }

                if (withdrawPassword == null) {
                    NoticeHelper.showToast(this, "请输入取款密码");
                    return;
                }

                // Spaces are stripped from the card number and the phone before sending, so "6222
                // 0000 1111" goes out as "622200001111".
                new BindBankTask(this, bankId, bankAddress, cardNumber.replace(" ", ""), withdrawPassword, realName, phone.replace(" ", ""), 1,
                        new BindBankTask.BindSuccessListener() {

                            @Override
                            public void onSuccess() {
                                // -1 is Activity.RESULT_OK; it tells the caller the card was
                                // bound, and it is set before this screen closes.
                                setResult(-1);
                                finish();
                                NoticeHelper.showToast(UpdateBankcardActivity.this.getSelf(), "提交成功");
                            }

                        }).execute();
                break;
            case R.id.ll_bank_root:
                // The arrow icon is passed to the task; the chosen bank's name is displayed, and
                // its id is stored as the tag that submit reads.
                new BankPickerTask(this, 1, iv_select_bank, new BankPickerTask.BankSelectListener() {
                    @Override
                    public void onBankSelected(ABActionGetbanks.Banks bank) {
                        tv_bank_text.setText(bank.bank_name);
                        tv_bank_text.setTag(bank.id);
                    }
                }).execute();
                break;
            case R.id.ll_addr_root:
                // The picked region string becomes tv_addr_text's text, which submit later reads
                // as the bank address.
                new RegionDataTask(this, new PickerDialogs.PickerCallback() {
                    @Override
                    public void onSelect(String values) {
                        tv_addr_text.setText(values);
                    }
                }, iv_select_bank_address).execute();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be in place before ButterKnife.bind below, which looks up the annotated
        // views inside it.
        setContentView(R.layout.activity_update_bankcard);
        super.onCreate(savedInstanceState);

        showTitle("绑定银行卡");
        ButterKnife.bind(this);
        nameEdit = (EditText) findViewById(R.id.editText1);
        phoneEdit = (EditText) findViewById(R.id.editText2);
        cardNumberEdit = (EditText) findViewById(R.id.editText3);
        passwordEdit = (EditText) findViewById(R.id.editText5);
        commitButton = (Button) findViewById(R.id.btn_commit);
        // Each input is paired with the imageButton beside it; when a field is locked further
        // down, that button is hidden.
        nameEdit.addTextChangedListener(new AmountInputWatcher(nameEdit, findViewById(R.id.imageButton1)));
        phoneEdit.addTextChangedListener(new AmountInputWatcher(phoneEdit, findViewById(R.id.imageButton2)));
        cardNumberEdit.addTextChangedListener(new AmountInputWatcher(cardNumberEdit, findViewById(R.id.imageButton3)));
        passwordEdit.addTextChangedListener(new AmountInputWatcher(passwordEdit, findViewById(R.id.imageButton5)));
        passwordEdit.setTypeface(Typeface.DEFAULT);

        // 获取已绑定的银行卡信息
        new WithdrawDetailTask(this, new WithdrawDetailTask.WithdrawDetailListener() {

            @Override
            public void onResult(boolean success, String msg, boolean showFull, ABActionGetgetmoneyuserdetail detail) {
                // In full mode every field is filled from the detail and disabled, the picker
                // arrows are hidden, the password shows a fixed mask and the submit button is
                // removed, so the screen only displays the bound card.
                if (showFull) {
                    nameEdit.setText(detail.data.realname);
                    nameEdit.setEnabled(false);
                    nameEdit.setGravity(Gravity.START);
                    findViewById(R.id.imageButton1).setVisibility(View.GONE);
                    if (detail.data.mobile.length() > 5) {
                        phoneEdit.setText(NumberUtils.formatCardDigits(detail.data.mobile));
                    } else {
                        phoneEdit.setText(NumberUtils.formatCardDigits(detail.data.mobile));
                    }
                    phoneEdit.setEnabled(false);
                    phoneEdit.setGravity(Gravity.START);
                    findViewById(R.id.imageButton2).setVisibility(View.GONE);
                    tv_bank_text.setText(detail.data.bank_name);
                    ll_bank_root.setClickable(false);
                    iv_select_bank.setVisibility(View.GONE);
                    if (detail.data.bank_account.length() > 6) {
                        cardNumberEdit.setText(NumberUtils.addSpacesEvery4(detail.data.bank_account));
                    } else {
                        cardNumberEdit.setText(NumberUtils.addSpacesEvery4(detail.data.bank_account));
                    }
                    cardNumberEdit.setEnabled(false);
                    cardNumberEdit.setGravity(Gravity.START);
                    findViewById(R.id.imageButton3).setVisibility(View.GONE);
                    tv_addr_text.setText(detail.data.bank_adress);
                    ll_addr_root.setClickable(false);
                    iv_select_bank_address.setVisibility(View.GONE);
                    passwordEdit.setText("******");
                    passwordEdit.setEnabled(false);
                    passwordEdit.setGravity(Gravity.START);
                    findViewById(R.id.imageButton5).setVisibility(View.GONE);
                    commitButton.setVisibility(View.GONE);
                } else {
                    // A failed fetch, or an ABcode of "113020", shows the server's error message
                    // and finishes the activity.
                    if ("113020".equals(detail.ABcode) || !success) {
                        NoticeHelper.showToast(UpdateBankcardActivity.this, detail.ABerrMsg);
                        UpdateBankcardActivity.this.finish();
                    }

                    // Otherwise each value the server already has is shown and made unfocusable,
                    // and its button is hidden; empty values leave that field editable.
                    if (!EmptyChecks.isEmptyString(detail.data.realname)) {
                        nameEdit.setText(detail.data.realname);
                        nameEdit.setFocusable(false);
                        nameEdit.setClickable(false);
                        findViewById(R.id.imageButton1).setVisibility(View.GONE);
                    }

                    if (!EmptyChecks.isEmptyString(detail.data.mobile)) {
                        if (detail.data.mobile.length() > 5) {
                            phoneEdit.setText(NumberUtils.formatCardDigits(detail.data.mobile));
                        } else {
                            phoneEdit.setText(NumberUtils.formatCardDigits(detail.data.mobile));
                        }
                        // The unformatted mobile number is kept so that submit sends it instead of
                        // the displayed text.
                        presetPhone = detail.data.mobile;
                        phoneEdit.setFocusable(false);
                        phoneEdit.setClickable(false);
                        findViewById(R.id.imageButton2).setVisibility(View.GONE);
                    }

                    // Both name and id are required, because submit reads the id from the tag; a
                    // name alone would leave the bank unset.
                    if (!EmptyChecks.isEmptyString(detail.data.bank_name) && !EmptyChecks.isEmptyString(detail.data.bank_id)) {
                        tv_bank_text.setText(detail.data.bank_name);
                        tv_bank_text.setTag(detail.data.bank_id);
                        ll_bank_root.setClickable(false);
                        iv_select_bank.setVisibility(View.GONE);
                    }

                    if (!EmptyChecks.isEmptyString(detail.data.bank_account)) {
                        if (detail.data.bank_account.length() > 6) {
                            cardNumberEdit.setText(NumberUtils.addSpacesEvery4(detail.data.bank_account));
                        } else {
                            cardNumberEdit.setText(NumberUtils.addSpacesEvery4(detail.data.bank_account));
                        }
                        // As with the phone, the raw account number is kept for submit instead of
                        // the displayed text.
                        presetCardNumber = detail.data.bank_account;
                        cardNumberEdit.setFocusable(false);
                        cardNumberEdit.setClickable(false);
                        findViewById(R.id.imageButton3).setVisibility(View.GONE);
                    }

                    if (!EmptyChecks.isEmptyString(detail.data.bank_adress)) {
                        tv_addr_text.setText(detail.data.bank_adress);
                        ll_addr_root.setClickable(false);
                        iv_select_bank_address.setVisibility(View.GONE);
                    }

                    // A stored withdrawal password is placed in the field, so submit reads it from
                    // there like typed input.
                    if (!EmptyChecks.isEmptyString(detail.data.get_password)) {
                        passwordEdit.setText(detail.data.get_password);
                        passwordEdit.setFocusable(false);
                        passwordEdit.setClickable(false);
                        findViewById(R.id.imageButton5).setVisibility(View.GONE);
                    }
                }
            }

        }).execute();

        // Clicks on these views go to onClick above, where the two rows open the bank picker and
        // the region picker.
        tv_sele_arae.setOnClickListener(this);
        ll_bank_root.setOnClickListener(this);
        ll_addr_root.setOnClickListener(this);
        KeyboardUtils.adjustScrollForKeyboard(sv_content, this);
        new SpacingFormatter(phoneEdit, true);
        new SpacingFormatter(cardNumberEdit, false);
    }

}
