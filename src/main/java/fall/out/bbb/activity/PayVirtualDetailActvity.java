/*
 * Runs a deposit screen for virtual-wallet (USDT) transfers. The user picks a transfer channel
 * from the wallets passed in the intent, then chooses or types an amount and can switch whether
 * that amount is read as yuan or USDT. The text of tv_unit serves as the mode flag that
 * updateCommitText, updateMarkText and submitPayment all read, and the selected wallet's rate
 * drives every conversion between the two units. Typing fires a watcher that trims the input,
 * refreshes the button label and the converted preview, and highlights a matching preset.
 * Committing builds a bill number and opens a confirmation dialog that carries a RechargeTask.
 */
package fall.out.bbb.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.activity.fragment.PayNewFragment;
import fall.out.app.base.BaseActivity;
import fall.out.bbb.callback.IntListener;
import fall.out.bbb.callback.StartStopListener;
import fall.out.app.dialog.DateFormatter;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.pay.model.PayChannelsDomain;
import fall.out.dialog.DelayedOpenDialog;
import fall.out.dialog.DialogHelper;
import fall.out.dialog.HttpingDialog;
import fall.out.app.util.AmountMath;
import fall.out.app.util.EditTextUtil;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.MoneyFormatUtils;
import fall.out.app.util.NumberUtils;
import fall.out.app.util.PickerDialogs;
import fall.out.app.util.ScreenUtil;
import fall.out.app.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Deprecated
public class PayVirtualDetailActvity extends BaseActivity implements View.OnClickListener{
  /**
   * Current amount text in whichever unit tv_unit shows. It is empty after the box is cleared and
   * is set directly from a preset's tag on click.
   */
  public String amount;
  String billNo;
  String walletAddress;
  /**
   * Yuan amount as last computed by updateCommitText; startLineDownActivity sends it as the
   * "money" extra.
   */
  String moneyText;
  private String activityTitle;
  /**
   * selectedWallet defaults to the first wallet of payChannel and stays null when that list is
   * missing or empty, which makes updateMarkText and submitPayment return early.
   */
  PayChannelsDomain payChannel;
  PayChannelsDomain.PayChannelDomain selectedWallet;

  @Bind(R.id.ll_transfer_channel)
  LinearLayout ll_transfer_channel;

  @Bind(R.id.ll_wallet_type)
  LinearLayout ll_wallet_type;

  @Bind(R.id.ll_protocol)
  LinearLayout ll_protocol;

  @Bind(R.id.tv_channel)
  TextView tv_channel;

  @Bind(R.id.tv_wallet_type)
  TextView tv_wallet_type;

  @Bind(R.id.tv_protocol)
  TextView tv_protocol;

  @Bind(R.id.tv_money_50)
  TextView mTvMoney50;

  @Bind(R.id.tv_money_100)
  TextView mTvMoney100;

  @Bind(R.id.tv_money_500)
  TextView mTvMoney500;

  @Bind(R.id.tv_money_1000)
  TextView mTvMoney1000;

  @Bind(R.id.tv_money_3000)
  TextView mTvMoney3000;

  @Bind(R.id.et_money_other)
  EditText mEtMoneyOther;

  @Bind(R.id.btn_commit)
  Button btn_commit;

  @Bind(R.id.ll_edit_root)
  LinearLayout ll_edit_root;

  @Bind(R.id.ll_change)
  LinearLayout ll_change;

  @Bind(R.id.tv_mark)
  TextView tv_mark;

  @Bind(R.id.tv_unit)
  TextView tv_unit;

  @Bind(R.id.tv_pay_recording)
  TextView tv_pay_recording;

  @Bind(R.id.tv_transfer)
  TextView tv_transfer;

  @Bind(R.id.tv_rate)
  TextView tv_rate;

  @Bind(R.id.tv_transfer_msg)
  TextView tv_transfer_msg;

  @Bind(R.id.ll_kefu)
  LinearLayout ll_kefu;

  /**
   * Creates payDialog here, so it is non-null only after onCreate has run this method.
   */
  private void initMoneyViews() {
    btn_commit.setText("立即充值");
    payDialog = new HttpingDialog(this,true,false);
    mTvMoney50.setOnClickListener(this);
    mTvMoney100.setOnClickListener(this);
    mTvMoney500.setOnClickListener(this);
    mTvMoney1000.setOnClickListener(this);
    mTvMoney3000.setOnClickListener(this);
    mEtMoneyOther.setOnClickListener(this);
    btn_commit.setOnClickListener(this);

    bindMoneyOption(mTvMoney50, "50");
    bindMoneyOption(mTvMoney100, "100");
    bindMoneyOption(mTvMoney500, "500");
    bindMoneyOption(mTvMoney1000, "1000");
    bindMoneyOption(mTvMoney3000, "3000");

    //U币输入框
    mEtMoneyOther.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Caps the input at two decimals. For "12.345" the dot is at index 2, so 6 - 1 - 2 = 3
        // digits follow; the text is cut to substring(0, 5) = "12.34" and the cursor moves to its
        // end. The setText call re-enters this watcher, but the trimmed text passes the check, so
        // it does not loop.
        if (s.toString().contains(".")) {
          if (s.length() - 1 - s.toString().indexOf(".") > 2) {
            s = s.toString().subSequence(0,
                    s.toString().indexOf(".") + 3);
            mEtMoneyOther.setText(s);
            mEtMoneyOther.setSelection(s.length());
            NoticeHelper.showToast(PayVirtualDetailActvity.this, "存款金额为整数或2位小数");
          }
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
        // A null from EditTextUtil is treated as an empty box: amount is reset and the button
        // returns to its bare label.
        String editable = EditTextUtil.getEditableOrNull(s);
        // 告知内容为空
        if (editable == null) {
          amount = "";
          btn_commit.setText("立即充值");
          updateMarkText(false);
          return;
        }

        amount = editable;

        if (!TextUtils.isEmpty(editable)) {
          if (amount.contains(".")) {
            // Trims amount itself to two decimals as well, independently of the text in the box.
            if (editable.length() - 1 - editable.indexOf(".") > 2) {
              editable = editable.substring(0, s.toString().indexOf(".") + 3);
              amount = editable;
            }
          }
        }
        updateCommitText();
        updateMarkText(false);
        // 如输入框金额为其他选项的item时，选中该item
        selectMoneyPreset(amount);
      }
    });
    mEtMoneyOther.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus)
          ll_edit_root.setSelected(true);
      }
    });
    statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
  }

  /**
   * Only one wallet type exists; submitPayment compares tv_wallet_type against this same label to
   * choose the in-app transfer flow.
   */
  final String[] walletTypes = {"其他钱包"};

  private void initChannelData() {
    tv_pay_recording.setOnClickListener(this);
    tv_transfer.setOnClickListener(this);
    ll_transfer_channel.setOnClickListener(this);
    ll_wallet_type.setOnClickListener(this);
    ll_protocol.setOnClickListener(this);
    ll_change.setOnClickListener(this);
    ll_kefu.setOnClickListener(this);

    payChannel = (PayChannelsDomain) getIntent().getSerializableExtra("pay_channel_domain");
    activityTitle = getIntent().getStringExtra("activity_title");

    showTitle(""+activityTitle);

    transferDialog = new DelayedOpenDialog(this);

    // With no wallets, these views keep their layout text and selectedWallet stays null.
    if(payChannel != null && (payChannel.getmPayVirtualWallet() != null) && (payChannel.getmPayVirtualWallet().size() > 0)) {
      tv_channel.setText(payChannel.getmPayVirtualWallet().get(0).getName());
      tv_wallet_type.setText(walletTypes[0]);
      selectedWallet = payChannel.getmPayVirtualWallet().get(0);
      tv_rate.setText("1USDT≈" + selectedWallet.getRate() + "RMB");
      SpannableStringBuilder sb = new SpannableStringBuilder("到账人民币 ￥0.00");
      // "到账人民币 " is six characters, so the span from 6 to 11 colors exactly "￥0.00".
      sb.setSpan(new ForegroundColorSpan(Color.parseColor("#fb0606")), 6, 11, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
      tv_mark.setText(sb);
      tv_transfer_msg.setText("按USDT充值");
      tv_unit.setText("元");
    }
  }

  /**
   * 根据输入金额选中对应项
   *
   * @param moneyText 金额文字
   */
  private void selectMoneyPreset(String moneyText) {
    // Matches exact strings only, so "50.0" or "050" leaves every preset unselected.
    if (moneyText.equals("50")) {
      selectMoneyView(mTvMoney50);
    } else if (moneyText.equals("100")) {
      selectMoneyView(mTvMoney100);
    } else if (moneyText.equals("500")) {
      selectMoneyView(mTvMoney500);
    } else if (moneyText.equals("1000")) {
      selectMoneyView(mTvMoney1000);
    } else if (moneyText.equals("3000")) {
      selectMoneyView(mTvMoney3000);
    } else {
      selectMoneyView(null);
    }
  }

  /**
   * Converts the entered amount to yuan for the button label. In USDT mode, 10 at rate 7.2 gives
   * multiply(10, 7.2, 2) = 72 yuan; in yuan mode the amount is used as it is.
   */
  private void updateCommitText() {
    if (tv_unit.getText().equals("USDT")) {
      moneyText = "" + AmountMath.multiply(NumberUtils.parseDoubleSafe(amount),
              NumberUtils.parseDoubleSafe(selectedWallet.getRate()), 2);
    } else {
      moneyText = "" + amount;
    }
    if (!EmptyChecks.isEmptyString(amount)) {
      btn_commit.setText("立即充值" + NumberUtils.formatDecimal(moneyText, 2) + "元");
    } else {
      btn_commit.setText("立即充值");
    }
  }

  /**
   * With change false, it refreshes the preview for the current unit: USDT input shows the yuan
   * received (input × rate), and yuan input shows the USDT to transfer (input ÷ rate). With change
   * true, it computes the opposite conversion and then flips tv_unit, so the typed number stays
   * but is read in the other unit.
   */
  private void updateMarkText(boolean change) {
    if (selectedWallet == null) {
      return;
    }
    String moneyText = mEtMoneyOther.getText().toString();
    String money;
    if(change) {
      if(tv_unit.getText().equals("USDT")) {
        money = MoneyFormatUtils.format2(AmountMath.divide(NumberUtils.parseDoubleSafe(moneyText),
                NumberUtils.parseDoubleSafe(selectedWallet.getRate()), 2));
      } else {
        money = MoneyFormatUtils.format2(AmountMath.multiply(NumberUtils.parseDoubleSafe(moneyText),
                NumberUtils.parseDoubleSafe(selectedWallet.getRate()), 2));
      }
    } else {
      if(tv_unit.getText().equals("USDT")) {
        money = MoneyFormatUtils.format2(AmountMath.multiply(NumberUtils.parseDoubleSafe(moneyText),
                NumberUtils.parseDoubleSafe(selectedWallet.getRate()), 2));
      } else {
        money = MoneyFormatUtils.format2(AmountMath.divide(NumberUtils.parseDoubleSafe(moneyText),
                NumberUtils.parseDoubleSafe(selectedWallet.getRate()), 2));
      }
    }

    String RMBLine = "￥"+money;
    String usdtLine = money+"USDT";
    // Both values are full string lengths used as the span end. For a five-character money value,
    // "需转账 " + money + "USDT" spans 4..13, and "到账人民币 ￥" + money spans 6..12.
    int RMBstartIndex = ("到账人民币 " +RMBLine).length();
    int usdtstartIndex = ("需转账 " +usdtLine).length();
    if(change) {
      if(tv_unit.getText().equals("USDT")) {
        tv_unit.setText("元");

        SpannableStringBuilder sb2 = new SpannableStringBuilder("需转账 "+usdtLine);
        sb2.setSpan(new ForegroundColorSpan(Color.parseColor("#fb0606")), 4, usdtstartIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_mark.setText(sb2);
        tv_transfer_msg.setText("按USDT充值");
      } else {
        tv_unit.setText("USDT");

        SpannableStringBuilder sb1 = new SpannableStringBuilder("到账人民币 "+RMBLine);
        sb1.setSpan(new ForegroundColorSpan(Color.parseColor("#fb0606")), 6, RMBstartIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_mark.setText(sb1);
        tv_transfer_msg.setText("按金额充值");
      }

    } else {
      // Without a switch, only the preview changes; tv_transfer_msg keeps the label set at the
      // last switch.
      if(tv_unit.getText().equals("USDT")) {
        SpannableStringBuilder sb1 = new SpannableStringBuilder("到账人民币 "+RMBLine);
        sb1.setSpan(new ForegroundColorSpan(Color.parseColor("#fb0606")), 6, RMBstartIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_mark.setText(sb1);
      } else {
        SpannableStringBuilder sb2 = new SpannableStringBuilder("需转账 "+usdtLine);
        sb2.setSpan(new ForegroundColorSpan(Color.parseColor("#fb0606")), 4, usdtstartIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_mark.setText(sb2);
      }
    }
  }

  /**
   * Package-private so that callbacks in this package can open the offline payment page; the
   * extras come from the username and the moneyText, billNo and walletAddress fields.
   */
  final void startLineDownActivity() {
    Intent intentPayDetail = new Intent(this, LineDownAfterActivity.class);
    intentPayDetail.putExtra("userName", userSession.getUsername());
    intentPayDetail.putExtra("money", moneyText);
    intentPayDetail.putExtra("billno", billNo);
    intentPayDetail.putExtra("walletAddress", walletAddress);
    startActivity(intentPayDetail);
  }

  /**
   * Needs a non-empty amount and a selected wallet, and returns silently when the wallet is
   * missing.
   */
  private void submitPayment() {
    if (EmptyChecks.isEmptyString(amount)) {
      NoticeHelper.showToast(this, "请输入金额");
      return;
    }
    if(selectedWallet == null) {
      return;
    }
    if(tv_wallet_type.getText().toString().equals("其他钱包")) {
      final String userName = userSession.getUsername();
      final String billNo = DateFormatter.format("" + System.currentTimeMillis());

      // These locals shadow the fields and always hold yuan (amount) and USDT (moneyText). At rate
      // 7.2, typing 10 in USDT mode gives amount 72 and moneyText 10, while typing 72 in yuan mode
      // gives amount 72 and moneyText 72 ÷ 7.2 = 10.
      final String amount;
      final String moneyText;
      if(tv_unit.getText().equals("USDT")) {
        moneyText = "" + mEtMoneyOther.getText().toString();
        amount = "" + AmountMath.multiply(NumberUtils.parseDoubleSafe(mEtMoneyOther.getText().toString()),
                NumberUtils.parseDoubleSafe(selectedWallet.getRate()), 2);
      } else {
        amount = "" + mEtMoneyOther.getText().toString();
        moneyText = "" + AmountMath.divide(NumberUtils.parseDoubleSafe(mEtMoneyOther.getText().toString()),
                NumberUtils.parseDoubleSafe(selectedWallet.getRate()), 2);
      }

      walletAddress = selectedWallet.getAddress();
      // The dialog shows all six values, and the RechargeTask receives the same yuan amount, USDT
      // amount and bill number.
      DialogHelper.showSixFieldDialog(PayVirtualDetailActvity.this, userName, billNo, amount, moneyText, walletAddress, new RechargeTask(PayVirtualDetailActvity.this, amount, moneyText, billNo));
    } else {
      // Any other wallet type only shows a notice and a confirm dialog whose start and stop
      // handlers do nothing.
      NoticeHelper.showToast(PayVirtualDetailActvity.this, "对接SDK，跳转到第三方页面");
      DialogHelper.showConfirmDialog(PayVirtualDetailActvity.this, "充值", "请在商户页面完成付款", new StartStopListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onStop() {

        }
      });
    }
  }

  private void selectMoneyView(TextView textView) {
    mTvMoney50.setSelected(false);
    mTvMoney100.setSelected(false);
    mTvMoney500.setSelected(false);
    mTvMoney1000.setSelected(false);
    mTvMoney3000.setSelected(false);
    mEtMoneyOther.setSelected(false);

    if (textView == null) {
      return;
    }
    textView.setSelected(true);
  }



  public void bindMoneyOption(TextView view, String amount) {
    view.setTag(amount);
    view.setText(amount);
  }

  public HttpingDialog payDialog;

  @Override
  public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.tv_money_50:
      case R.id.tv_money_100:
      case R.id.tv_money_500:
      case R.id.tv_money_1000:
      case R.id.tv_money_3000: {
        // Setting the text fires the watcher, which reassigns amount and refreshes the preview and
        // the preset highlight; setSelection then puts the cursor after the new amount.
        selectMoneyView((TextView) v);
        amount = (String) v.getTag();
        mEtMoneyOther.setText(amount);
        mEtMoneyOther.setSelection(amount.length());
        updateCommitText();
        break;
      }
      case R.id.tv_pay_recording: {
        startActivity(new Intent(this, PayRecordingActivity.class));
        break;
      }

      case R.id.tv_transfer: {
        startActivity(new Intent(this, BalanceChangeActivity.class));
        break;
      }

      case R.id.et_money_other: {
        this.ll_edit_root.setSelected(true);
        amount = mEtMoneyOther.getText().toString();
        updateCommitText();
        break;
      }

      // Names are collected in wallet order, so the picked index i also addresses the matching
      // wallet in payChannel's list.
      case R.id.ll_transfer_channel: {
        final List<String> channels = new ArrayList<>();
        if(payChannel != null && (payChannel.getmPayVirtualWallet() != null) && (payChannel.getmPayVirtualWallet().size() > 0)) {
          for (final PayChannelsDomain.PayChannelDomain wallet : payChannel.getmPayVirtualWallet()) {
            channels.add(wallet.getName());
          }
        }

        PickerDialogs.showSingleOption(channels, "选择转账渠道", this, new IntListener() {
          @Override
          public void onValueChanged(int i) {
            tv_channel.setText(channels.get(i));
            selectedWallet = payChannel.getmPayVirtualWallet().get(i);
            tv_rate.setText("1USDT≈" + selectedWallet.getRate() + "RMB");
            // Both the preview and the button depend on the rate, so both are recalculated for the
            // new wallet.
            updateMarkText(false);
            updateCommitText();
          }
        });
        break;
      }

      case R.id.ll_wallet_type: {
        PickerDialogs.showSingleOption(Arrays.asList(walletTypes), "选择钱包种类", this, new IntListener() {
          @Override
          public void onValueChanged(int i) {
            tv_wallet_type.setText(walletTypes[i]);
          }
        });
        break;
      }

      case R.id.ll_protocol: {
        PickerDialogs.showSingleOption(Arrays.asList(protocols), "选择协议", this, new IntListener() {
          @Override
          public void onValueChanged(int i) {
            tv_protocol.setText(protocols[i]);
          }
        });
        break;
      }

      case R.id.btn_commit: {
        submitPayment();
        break;
      }

      // Flips the input unit first, so updateCommitText then reads the newly set unit.
      case R.id.ll_change: {
        updateMarkText(true);
        updateCommitText();
        break;
      }

      // Opens help only when PayNewFragment.domainName is non-empty, which matches the visibility
      // onCreate gives ll_kefu.
      case R.id.ll_kefu: {
        if(!EmptyChecks.isEmptyString(PayNewFragment.domainName)) {
          startActivity(new Intent(this, WebViewActivity.class).putExtra("url", PayNewFragment.domainName).putExtra("title", "操作帮助"));
        }
        break;
      }
    }
  }

  final String[] protocols = new String[]{"OMMI", "ERC20"};

  private DelayedOpenDialog transferDialog;

  public int statusBarHeight;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The layout must be set before ButterKnife.bind, and binding must precede initChannelData and
    // initMoneyViews, because both read the bound fields.
    setContentView(R.layout.activity_pay_virtual_detail);
    super.onCreate(savedInstanceState);

    ButterKnife.bind(this);

    //渠道转账item
    initChannelData();
    //金额选择界面
    initMoneyViews();

    if(!EmptyChecks.isEmptyString(PayNewFragment.domainName)) {
      ll_kefu.setVisibility(View.VISIBLE);
    } else {
      ll_kefu.setVisibility(View.GONE);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

}
