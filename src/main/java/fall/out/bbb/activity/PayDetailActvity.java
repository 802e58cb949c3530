/*
 * Recharge screen that lets a logged-in user pick a deposit channel for one payment category,
 * enter an amount and start an order. onStart asks getPayMode which layout fits the
 * PayChannelsDomain passed in the intent, then fills ll_pay_type_way with one of three views: the
 * online/offline channel list, the CGP transfer view or the USDT wallet view. Channel buttons
 * share state through view tags and the fields selectedChannel, channelViews and amount.
 * submitAmount checks the amount against the limits that refreshChannelSelection stored, then
 * starts one of three order tasks by pay type. Each task's callback opens the next screen.
 */
package fall.out.bbb.activity;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.qwer.asd.quanminle.R;

import fall.out.bbb.activity.fragment.LineDownRechargeNewFragment;
import fall.out.bbb.activity.fragment.PayNewFragment;
import fall.out.bbb.app.FOBApplication;
import fall.out.app.base.BaseActivity;
import fall.out.bbb.callback.ImageLoadListener;
import fall.out.bbb.callback.StartStopListener;
import fall.out.app.dialog.ChannelConfig;
import fall.out.app.dialog.ConfigManager;
import fall.out.app.dialog.ImageFileUtil;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.pay.model.PayChannelsDomain;
import fall.out.dialog.DelayedOpenDialog;
import fall.out.dialog.DialogHelper;
import fall.out.dialog.HttpingDialog;
import fall.out.dialog.LineDownDialog;
import fall.out.bbb.entity.ab.WeiAndZhiDomain;
import fall.out.bbb.task.OrderCreateAltTask;
import fall.out.bbb.task.OrderCreateTask;
import fall.out.bbb.task.OrderCreateTask2;
import fall.out.bbb.third.guide.ScreenUtils;
import fall.out.app.util.AmountMath;
import fall.out.app.util.BitmapSaveUtils;
import fall.out.app.util.ClipboardUtils;
import fall.out.app.util.EditTextUtil;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.KeyboardUtils;
import fall.out.app.util.MoneyFormatUtils;
import fall.out.app.util.NumberUtils;
import fall.out.app.util.PayChannelUtil;
import fall.out.app.util.QrCodeUtils;
import fall.out.app.util.ScreenUtil;
import fall.out.bbb.widget.FirewormsView;
import fall.out.bbb.widget.seletextview.SelectNumberView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener so that the header buttons and every generated channel button
 * send their clicks to the single onClick switch.
 */
public class PayDetailActvity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.et_money_other)
    EditText mEtMoneyOther;//充值金额输入框
    @Bind(R.id.btn_commit)
    Button btn_commit;
    @Bind(R.id.tv_pay_recording)
    TextView tv_pay_recording;
    @Bind(R.id.tv_user_name_pay)
    TextView tv_user_name_pay;
    @Bind(R.id.btn_copy)
    Button btn_copy;
    @Bind(R.id.tv_pay_online)
    TextView tv_pay_online;
    @Bind(R.id.tv_pay_underline)
    TextView tv_pay_underline;
    @Bind(R.id.v_1)
    View onlineIndicator;
    @Bind(R.id.v_2)
    View underlineIndicator;
    @Bind(R.id.ll_pay_type_way)
    LinearLayout ll_pay_type_way;
    @Bind(R.id.fl_line_down_pay)
    FrameLayout fl_line_down_pay;// 查看转账渠道
    @Bind(R.id.ll_sele_money)
    LinearLayout ll_sele_money;
    @Bind(R.id.snv_number)
    SelectNumberView snv_number;
    @Bind(R.id.ll_edit_root)
    LinearLayout ll_edit_root;
    @Bind(R.id.sv_pay_root)
    ScrollView sv_pay_root;
    @Bind(R.id.tv_transfer)
    TextView tv_transfer;
    @Bind(R.id.ll_top_btn_view)
    LinearLayout ll_top_btn_view;
    /**
     * Progress dialog created in initMoneyInput.
     */
    public HttpingDialog payDialog;
    /**
     * Message dialog used to show the "QR saved" notice and the bank code shortly before the
     * delayed screen change in the QR and App pay flows.
     */
    private DelayedOpenDialog payHelper;
    @Bind(R.id.tv_tip_pay)
    TextView tv_tip_pay;
    @Bind(R.id.ll_kefu_online_cgp_usdt)
    LinearLayout ll_kefu_online_cgp_usdt;


    /**
     * Screen width in pixels, read once in initMoneyInput.
     */
    public int screenWidth;
    LineDownDialog tipHolder;
    String billNo;
    String walletAddress;
    String money;
    String remark;
    /**
     * Category being paid into, read from the "pay_channel_domain" intent extra. When it is null,
     * onStart builds nothing and the tab clicks do nothing.
     */
    PayChannelsDomain payChannel;
    /**
     * The online channel that submitAmount orders against. refreshChannelSelection sets it when a
     * single-channel button is selected and sets it to null when the offline transfer button is
     * selected, so submitAmount returns without a message in offline mode.
     */
    private PayChannelsDomain.PayChannelDomain selectedChannel;
    /**
     * Clickable channel buttons of the list currently shown. createChannelsView clears and refills
     * it, and onClick and refreshChannelSelection walk it to keep exactly one button selected.
     */
    private ArrayList<View> channelViews = new ArrayList<>();
    private String activityTitle;
    private ArrayList<String> channelNames = new ArrayList<>();
    /**
     * Amount text shared by the input watcher, the quick-amount picker, the input click handler
     * and submitAmount. It is an empty string when the input is cleared.
     */
    public String amount;
    /**
     * Set by onPause and never cleared in this class. onStart therefore builds the channel view
     * only on the first start, and returning to the screen keeps the current selection.
     */
    boolean paused = false;

    /**
     * Fragment that lists offline bank cards inside fl_line_down_pay. It is added once in
     * initViews and filled by showLineDownFragment.
     */
    private LineDownRechargeNewFragment lineDownFragment;
    int requestCodeFirst = 1003;
    int requestCodeSecond = 1004;
    int requestCodeThird = 1003;
    /**
     * Wallet whose address, QR code and rate are on screen in the USDT view. createVirtualView
     * starts it at the first wallet of the channel, and the fee watcher reads this field on every
     * change.
     */
    PayChannelsDomain.PayChannelDomain virtualWallet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind, otherwise the @Bind views cannot
        // be found.
        setContentView(R.layout.activity_pay_detail);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // initViews reads the intent and adds the offline fragment. initMoneyInput then attaches
        // the amount listeners, so both run before onStart builds the channel list.
        initViews();
        initMoneyInput();
    }

    /**
     * Wires the amount input: the commit label follows the typed amount, input is cut to two
     * decimals and the quick-amount picker is kept in step.
     */
    private void initMoneyInput() {
        btn_commit.setText("立即充值");
        // Listeners on the input and commit button are registered here as well. A second
        // setOnClickListener call on a view replaces the first, so each view still has one
        // listener.
        payDialog = new HttpingDialog(this, true, false);
        mEtMoneyOther.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        mEtMoneyOther.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the helper yields null, the amount is reset and the button shows its bare
                // label without a sum.
                String content = EditTextUtil.getEditableOrNull(s);
                if (null == content) {
                    amount = "";
                    btn_commit.setText("立即充值");
                    return;
                }
                amount = content;
                // Second guard against more than two decimals. For "12.345", length 6 minus 1
                // minus the dot index 2 gives 3, which is more than 2, so amount becomes the first
                // dot index + 3 = 5 characters, "12.34".
                if (!TextUtils.isEmpty(content) && amount.contains(".")) {
                    if (content.length() - 1 - content.indexOf(".") > 2) {
                        amount = content.substring(0, s.toString().indexOf(".") + 3);
                    }
                }
                // Label becomes "立即充值" followed by the amount formatted to two decimals and "元",
                // and the picker is told the same value so a matching quick button can show as
                // checked.
                btn_commit.setText("立即充值" + NumberUtils.formatDecimal(amount, 2) + "元");
                snv_number.setCheckNumber(amount);
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int lenghtBefore, int lengthAfter) {
                // 最多保留两位小数
                if (text.toString().contains(".")) {
                    // Same cut as in afterTextChanged, applied to the field itself. setText fires
                    // the watcher again, but the new text already has at most two decimals, so the
                    // nested call changes nothing and the loop ends.
                    if (text.length() - 1 - text.toString().indexOf(".") > 2) {
                        CharSequence s = text.toString().subSequence(0,
                                text.toString().indexOf(".") + 3);
                        mEtMoneyOther.setText(s);
                        // Moves the cursor to the end of the cut text, so the next typed character
                        // goes after it.
                        mEtMoneyOther.setSelection(s.length());
                        NoticeHelper.showToast(PayDetailActvity.this, "存款金额为整数或2位小数");
                    }
                }
            }

        });
        mEtMoneyOther.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only a focus gain marks the input frame as selected. Losing focus does not clear
                // it.
                if (hasFocus) {
                    ll_edit_root.setSelected(true);
                }
            }
        });
        screenWidth = ScreenUtil.getScreenWidth(PayDetailActvity.this);
    }

    /**
     * Binds the fixed header clicks, reads the channel and title from the intent, adds the offline
     * fragment and hooks up the quick-amount picker.
     */
    private void initViews() {
        tv_pay_recording.setOnClickListener(this);
        tv_transfer.setOnClickListener(this);
        btn_copy.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        tv_pay_online.setOnClickListener(this);
        tv_pay_underline.setOnClickListener(this);
        tv_user_name_pay.setText(userSession.getUsername());
        // The PayChannelsDomain arrives as a Serializable extra, so this activity works on its own
        // deserialized copy.
        payChannel = (PayChannelsDomain) getIntent().getSerializableExtra("pay_channel_domain");
        activityTitle = getIntent().getStringExtra("activity_title");
        showTitle("" + activityTitle);
        lineDownFragment = new LineDownRechargeNewFragment();
        // The fragment is attached immediately. showLineDownFragment only fills it once isAdded()
        // is true.
        FragmentTransaction tx = getFragmentManager().beginTransaction();
        tx.add(R.id.fl_line_down_pay, lineDownFragment, "mLineDownRechargeNewFragment");
        tx.show(lineDownFragment);
        tx.commitAllowingStateLoss();
        payHelper = new DelayedOpenDialog(this);
        ll_kefu_online_cgp_usdt.setOnClickListener(this);
        // The help row is shown only for the bank codes "xunizhifu", "cgpay" and "gopay", the
        // three codes onClick has help links for.
        if (payChannel != null) {
            if ("xunizhifu".equals(payChannel.getBankCode())
                    || "cgpay".equals(payChannel.getBankCode())
                    || "gopay".equals(payChannel.getBankCode())) {
                ll_kefu_online_cgp_usdt.setVisibility(View.VISIBLE);
            }
        }

        snv_number.setOnClickNumber(new SelectNumberView.OnNumberClickListener() {
            @Override
            public void onNumberClick(String number) {
                // A quick-amount tap writes the value into the input. That fires the text watcher,
                // which then sets amount and the button label again.
                amount = number;
                mEtMoneyOther.setText(amount);
                mEtMoneyOther.setSelection(amount.length());
                btn_commit.setText("立即充值" + NumberUtils.formatDecimal(amount, 2) + "元");
            }
        });
    }

    /**
     * 设置快选按钮的列表
     */
    private void setFastValues(String event) {
        // An empty or missing list leaves the picker's previous items unchanged.
        if (EmptyChecks.isEmptyString(event)) {
            return;
        }
        // Values come as one comma-separated string. "100,200,500" gives three quick buttons.
        String[] strings = event.split(",");
        snv_number.setItems(strings);
    }


    @Override
    public void onClick(View v) {
        // BaseActivity gets the click first, then this switch handles the ids of this screen.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_commit:
                submitAmount();
                break;
            case R.id.btn_copy:
                boolean copy = ClipboardUtils.copyToClipboard(PayDetailActvity.this, userSession.getUsername());
                if (copy) {
                    NoticeHelper.showNotice(this, "复制用户名成功");
                }
                break;
            case R.id.et_money_other:
                // Tapping the input recomputes the label from the raw text. Empty text gives the
                // bare label, and any other text adds the two-decimal amount and "元".
                ll_edit_root.setSelected(true);
                amount = mEtMoneyOther.getText().toString();
                btn_commit.setText("立即充值" + (amount.length() <= 0 ? "" : (NumberUtils.formatDecimal(amount, 2) + "元")));
                break;
            // Both ids are the channel buttons built by addLineDownChannels and addOnlineChannels.
            // Tapping the button that is already selected does nothing, so the list is not
            // rebuilt.
            case R.id.tv_linedown:
            case R.id.tv_text_part_pay:
                if (v.isSelected()) {// 已经选中，不理它
                    return;
                }
                // Clears every button before selecting the tapped one, so refreshChannelSelection
                // sees exactly one selected view.
                for (View c : channelViews) {
                    c.setSelected(false);
                }
                v.setSelected(true);
                refreshChannelSelection(channelViews);
                break;
            case R.id.tv_pay_online:
                if (payChannel != null) {
                    // Rebuilds the online list from scratch. createChannelsView clears
                    // channelViews and selects the first channel again, so an earlier choice is
                    // not kept across tab switches.
                    View onlineView = createChannelsView(this, payChannel, true);
                    ll_pay_type_way.removeAllViews();
                    if (null != onlineView) {
                        ll_pay_type_way.addView(onlineView);
                    }
                    tv_pay_online.setSelected(true);
                    tv_pay_underline.setSelected(false);
                    onlineIndicator.setVisibility(View.VISIBLE);
                    underlineIndicator.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.tv_pay_recording:
                startActivity(new Intent(this, PayRecordingActivity.class));
                break;
            case R.id.tv_pay_underline:

                // The offline tab picks a view by bank code: the CGP transfer form, the USDT
                // wallet form with its guide prompt, or the offline bank-card button list. The
                // first two hide the quick-amount row because they have their own amount fields.
                if (payChannel != null) {
                    View underlineView = null;
                    if ("cgpay".equals(payChannel.getBankCode())) {
                        // cgpay
                        underlineView = createCgpView(payChannel);
                        ll_sele_money.setVisibility(View.GONE);
                    } else if ("xunizhifu".equals(payChannel.getBankCode())) { // usdt
                        underlineView = createVirtualView(payChannel);
                        ll_sele_money.setVisibility(View.GONE);
                        showUsdtGuideDialog();
                    } else {
                        underlineView = createChannelsView(this, payChannel, false);
                    }
                    ll_pay_type_way.removeAllViews();
                    if (underlineView != null) {
                        ll_pay_type_way.addView(underlineView);
                    }
                    tv_pay_online.setSelected(false);
                    tv_pay_underline.setSelected(true);
                    onlineIndicator.setVisibility(View.INVISIBLE);
                    underlineIndicator.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_transfer:
                startActivity(new Intent(this, BalanceChangeActivity.class));
                break;
            case R.id.ll_kefu_online_cgp_usdt:
                // 线上线下 操作帮助
                if (PayNewFragment.domainName != null && payChannel != null && "xunizhifu".equals(payChannel.getBankCode())) {
                    startActivity(new Intent(PayDetailActvity.this, fall.out.bbb.activity.WebViewActivity.class)
                            .putExtra("url", PayNewFragment.domainName)
                            .putExtra("title", "操作帮助"));
                } else if (PayNewFragment.domainExtra != null && payChannel != null && "cgpay".equals(payChannel.getBankCode())) {
                    // cgpay 操作帮助
                    startActivity(new Intent(PayDetailActvity.this, fall.out.bbb.activity.WebViewActivity.class)
                            .putExtra("url", PayNewFragment.domainExtra)
                            .putExtra("title", "操作帮助"));
                } else if (PayNewFragment.domainRemark != null && payChannel != null && "gopay".equals(payChannel.getBankCode())) {
                    // gopay 操作帮助
                    startActivity(new Intent(PayDetailActvity.this, fall.out.bbb.activity.WebViewActivity.class)
                            .putExtra("url", PayNewFragment.domainRemark)
                            .putExtra("title", "操作帮助"));
                }
            default:
                break;
        }
    }

    /**
     * 提交存款金额，生成订单
     */
    private void submitAmount() {
        // Rejects an empty amount with a message. A missing online channel, which is the offline
        // case, returns without one.
        if (EmptyChecks.isEmptyString(amount)) {
            NoticeHelper.showToast(this, "请输入金额");
            return;
        }
        if (selectedChannel == null) {
            return;
        }

        // The tags hold the limits written by refreshChannelSelection as strings, with "-1"
        // meaning no bound on that side.
        String minStr = (String) mEtMoneyOther.getTag(R.id.tag_first);
        String maxStr = (String) mEtMoneyOther.getTag(R.id.tag_second);
        if (!("-1".equals(minStr) && "-1".equals(maxStr))) {// -1 表示未设置限额
            // Only a maximum. With max "5000", amount "6000" fails because 6000 > 5000, and the
            // message gives the range as 1 to 5000.
            if ("-1".equals(minStr)) {
                //有最大值无最小值
                if (NumberUtils.parseDoubleSafe(amount) > NumberUtils.parseDoubleSafe(maxStr)) {
                    NoticeHelper.showToast(this, "充值金额为1-" + maxStr + "元，请重新输入");
                    return;
                }
            } else if ("-1".equals(maxStr)) {
                //有最小值无最大值
                if (NumberUtils.parseDoubleSafe(amount) < NumberUtils.parseDoubleSafe(minStr)) {
                    NoticeHelper.showToast(this, "充值金额为" + minStr + "元起，请重新输入");
                    return;
                }
            } else {
                //有最大值有最小值
                if (NumberUtils.parseDoubleSafe(amount) < NumberUtils.parseDoubleSafe(minStr) || NumberUtils.parseDoubleSafe(amount) > NumberUtils.parseDoubleSafe(maxStr)) {
                    NoticeHelper.showToast(this, "充值金额为" + minStr + "-" + maxStr + "元，请重新输入");
                    return;
                }
            }
        }
        String payType = selectedChannel.getPayType();
        // Pay types other than these three start no order.
        if ("AppPay".equals(payType)) {//APP支付
            startAppPay(selectedChannel, amount);
        } else if ("QrPay".equals(payType)) {//二维码支付
            startQrPay(selectedChannel, amount);
        } else if ("JumpPay".equals(payType)) {//跳转
            startJumpPay(selectedChannel, amount);
        }
    }


    /**
     * 二维码支付
     */
    private void startQrPay(final PayChannelsDomain.PayChannelDomain channel, String amount) {
        // Creates the order off the main thread. The callback only continues when the response has
        // a QR URL and the activity is not finishing.
        OrderCreateTask orderCreateTask = new OrderCreateTask(this, amount, channel.getId(), new OrderCreateTask.OrderCreateListener() {
            @Override
            public void onResult(final WeiAndZhiDomain response) {
                if (!EmptyChecks.isEmptyString(response.urlQ)) {
                    if (isFinishing()) {
                        return;
                    }
                    // 二维码支付,生成图片并保存
                    QrCodeUtils.createQrCodeAsync(PayDetailActvity.this, response.urlQ, new ImageLoadListener() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap) {
                            // The QR bitmap is written to a new temp image file. The message
                            // depends on whether saving worked, and the flow goes on either way.
                            final File file = ImageFileUtil.createTempImageFile(PayDetailActvity.this);
                            String s = "---- 获取图片成功 ---- " + file.getPath().toString();
                            boolean isSuccess = BitmapSaveUtils.saveBitmap(PayDetailActvity.this, bitmap, file);
                            if (!isSuccess) {
                                NoticeHelper.showToast(PayDetailActvity.this, "保存图片失败，请手动截屏");
                            } else {
                                payHelper.showMessage("已生成完成\n并自动保存二维码至相册");
                            }
                            // Waits 3000 ms so the message can be read, then starts
                            // PayQrShowActivity with the bitmap as PNG bytes (quality 100) and the
                            // bank code. The Handler uses the Looper of the thread that delivers
                            // the bitmap.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(PayDetailActvity.this, PayQrShowActivity.class);
                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                    byte[] bitmapByte = baos.toByteArray();
                                    intent.putExtra("bitmap", bitmapByte);
                                    intent.putExtra("payWay", channel.getBankCode());
                                    startActivity(intent);
                                }
                            }, 3000);
                        }

                        @Override
                        public void onUrlReady(String url) {

                        }
                    });

                }
            }
        });
        orderCreateTask.execute(new Void[0]);
    }


    /**
     * 跳转到第三方支付
     */
    private void startJumpPay(final PayChannelsDomain.PayChannelDomain channel, String amount) {
        OrderCreateTask2 orderCreateTask2 = new OrderCreateTask2(this, amount, channel.getId(), new OrderCreateTask2.OrderCreateListener() {
            @Override
            public void onOrderCreated(final WeiAndZhiDomain response) {
                if (isFinishing()) {
                    return;
                }
                // Uses the app URL when there is one, otherwise the QR URL, and opens it in
                // YInLianWebActivity.
                String url = EmptyChecks.isEmptyString(response.appurl) ? response.urlQ : response.appurl;
                Intent intent = new Intent(PayDetailActvity.this, YInLianWebActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("bankCode", channel.getBankCode());
                // Request code 0. onActivityResult only forwards to the superclass.
                startActivityForResult(intent, 0);
            }
        });
        orderCreateTask2.execute(new Void[0]);
    }


    private void startAppPay(final PayChannelsDomain.PayChannelDomain channel, String amount) {
        OrderCreateAltTask orderCreateTask = new OrderCreateAltTask(this, amount, channel.getId(), new OrderCreateAltTask.OrderCreateAltListener() {
            @Override
            public void onResult(final WeiAndZhiDomain response) {
                // Shows the channel's bank code in the message dialog, then after 3000 ms opens
                // AppWakeUpActivity with the order's app URL. The finishing check runs when the
                // delay ends, not when the order returns.
                payHelper.showMessage(channel.getBankCode());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        Intent intent = new Intent(PayDetailActvity.this, AppWakeUpActivity.class);
                        intent.putExtra("url", response.appurl);
                        startActivity(intent);
                    }
                }, 3000);
            }
        });
        orderCreateTask.execute(new Void[0]);
    }

    /**
     * Builds the CGP transfer form from the category's first bank set: its address and QR code,
     * the CGP-to-RMB rate, a live RMB preview of the entered quantity and the submit, record,
     * transfer and help actions.
     */
    private View createCgpView(PayChannelsDomain payChannel) {
        View cgpView = View.inflate(PayDetailActvity.this, R.layout.view_cgp_content, null);
        LinearLayout ll_right_content = (LinearLayout) cgpView.findViewById(R.id.ll_right_content);
        ImageView qrImage = (ImageView) cgpView.findViewById(R.id.iv_qr);
        TextView cgpAddress = (TextView) cgpView.findViewById(R.id.tv_address);
        Button copyAddress = (Button) cgpView.findViewById(R.id.btn_copy);
        EditText tranferAddress = (EditText) cgpView.findViewById(R.id.et_address);
        EditText cgp_money = (EditText) cgpView.findViewById(R.id.et_money);
        TextView cgpRate = (TextView) cgpView.findViewById(R.id.tv_rate);
        TextView cgpFee = (TextView) cgpView.findViewById(R.id.tv_mark);
        Button cgpCommit = (Button) cgpView.findViewById(R.id.btn_commit);
        TextView cgpRecord = (TextView) cgpView.findViewById(R.id.tv_pay_recording);
        TextView cgpTransfer = (TextView) cgpView.findViewById(R.id.tv_transfer);
        final LinearLayout cgpKefu = (LinearLayout) cgpView.findViewById(R.id.ll_kefu);

        // Expects at least one bank set. List.get(0) throws on an empty list, and the view is also
        // reached from the offline tab without a size check.
        final PayChannelsDomain.Bankset bankset = payChannel.getABActionGetbanksets().get(0);
        if (bankset != null) {
            bindQrCode(bankset.card_number, bankset.qrcode_logo, qrImage, cgpAddress, copyAddress, ll_right_content);
        }
        // Rate shown as "1CGP=<rate>RMB". The preview starts at ¥0.00 until a quantity is typed.
        cgpRate.setText("1CGP=" + bankset.rate + "RMB");
        cgpFee.setText("¥0.00");
        final TextView finalCgpFee = cgpFee;
        final PayChannelsDomain.Bankset finalBankset = bankset;
        cgp_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = EditTextUtil.getEditableOrNull(s);
                // Each change recomputes the RMB preview from the typed quantity and this bank
                // set's rate.
                showFeeAmount(content, finalCgpFee, finalBankset.rate);
            }
        });
        // Submitting the address and quantity is handled by TransferClickListener, which gets both
        // input fields and the bank set.
        cgpCommit.setOnClickListener(new TransferClickListener(PayDetailActvity.this, tranferAddress, cgp_money
                , bankset));
        cgpTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PayDetailActvity.this, BalanceChangeActivity.class));
            }
        });
        cgpRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PayDetailActvity.this, PayRecordingActivity.class));

            }
        });
        cgpKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the CGP help page only when its URL is set.
                if (!EmptyChecks.isEmptyString(PayNewFragment.domainExtra)) {
                    startActivity(new Intent(PayDetailActvity.this, WebViewActivity.class)
                            .putExtra("url", PayNewFragment.domainExtra)
                            .putExtra("title", "操作帮助"));
                }
            }
        });

        return cgpView;
    }


    /**
     * 虚拟币钱包
     */
    private View createVirtualView(final PayChannelsDomain payChannel) {
        // Builds the USDT form from the channel's first virtual wallet: its address and QR code,
        // the rate, a payment tip and an RMB preview. A selector row lets WalletClickListener take
        // over wallet-related views.
        View virtualView = View.inflate(PayDetailActvity.this, R.layout.view_virtual_content, null);
        LinearLayout ll_item_content = (LinearLayout) virtualView.findViewById(R.id.ll_item_content);
        LinearLayout ll_right_content = (LinearLayout) virtualView.findViewById(R.id.ll_right_content);
        final TextView tipContent = (TextView) virtualView.findViewById(R.id.tv_tip_pay);
        final ImageView qrImage = (ImageView) virtualView.findViewById(R.id.iv_qr);
        TextView cgpAddress = (TextView) virtualView.findViewById(R.id.tv_address);
        Button copyAddress = (Button) virtualView.findViewById(R.id.btn_copy);
        EditText tranferAddress = (EditText) virtualView.findViewById(R.id.et_address);
        EditText cgp_money = (EditText) virtualView.findViewById(R.id.et_money);
        TextView cgpRate = (TextView) virtualView.findViewById(R.id.tv_rate);
        final TextView cgpFee = (TextView) virtualView.findViewById(R.id.tv_mark);
        final LinearLayout ll_protocol = (LinearLayout) virtualView.findViewById(R.id.ll_protocol);
        final TextView walletName = (TextView) virtualView.findViewById(R.id.tv_protocol);
        final ImageView iv_arrow = (ImageView) virtualView.findViewById(R.id.iv_arrow);
        Button cgpCommit = (Button) virtualView.findViewById(R.id.btn_commit);
        TextView cgpRecord = (TextView) virtualView.findViewById(R.id.tv_pay_recording);
        TextView cgpTransfer = (TextView) virtualView.findViewById(R.id.tv_transfer);
        final LinearLayout cgpKefu = (LinearLayout) virtualView.findViewById(R.id.ll_kefu);
        ImageView iv_digital_help = (ImageView) virtualView.findViewById(R.id.iv_digital_help);

        // The help icon is hidden when the USDT guide URL is empty, and its click checks the URL
        // again.
        if (EmptyChecks.isEmptyString(PayNewFragment.domainCode)) {
            // 没有数字货币指南时隐藏帮助按钮
            iv_digital_help.setVisibility(View.GONE);
        }

        // Like createCgpView, this needs a non-empty wallet list, because get(0) throws otherwise.
        virtualWallet = payChannel.getmPayVirtualWallet().get(0);
        final String finalAddress = virtualWallet.getAddress();
        String qrCode = virtualWallet.getQrcode_logo();

        bindQrCode(finalAddress, qrCode, qrImage, cgpAddress, copyAddress, ll_right_content);

        walletName.setText(virtualWallet.getName());
        cgpRate.setText("1USDT≈" + virtualWallet.getRate() + "RMB");
        cgpFee.setText("¥0.00");
        // A missing tip clears the text, so no layout placeholder stays on screen.
        if (!EmptyChecks.isEmptyString(virtualWallet.getPay_tip())) {
            tipContent.setText(virtualWallet.getPay_tip());
        } else {
            tipContent.setText("");
        }

        // The wallet selector gets the channel and every view that shows wallet data, so it can
        // refresh the form for another wallet.
        final WalletClickListener listener = new WalletClickListener(this, payChannel, iv_arrow,
                walletName, qrImage, cgpAddress, copyAddress, ll_right_content, cgpRate, cgp_money, cgpFee, tipContent);
        ll_protocol.setOnClickListener(listener);
        cgp_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = EditTextUtil.getEditableOrNull(s);
                // The rate is read from the virtualWallet field on each change, not captured once,
                // so if that field is reassigned later the new wallet's rate is used.
                showFeeAmount(content, cgpFee, PayDetailActvity.this.virtualWallet.getRate());
            }
        });
        // Submitting is handled by VirtualClickListener, which gets the address and amount fields.
        cgpCommit.setOnClickListener(new VirtualClickListener(PayDetailActvity.this, tranferAddress, cgp_money));
        cgpTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PayDetailActvity.this, BalanceChangeActivity.class));
            }
        });
        cgpRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PayDetailActvity.this, PayRecordingActivity.class));

            }
        });
        cgpKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!EmptyChecks.isEmptyString(PayNewFragment.domainName)) {
                    startActivity(new Intent(PayDetailActvity.this, WebViewActivity.class)
                            .putExtra("url", PayNewFragment.domainName)
                            .putExtra("title", "操作帮助"));
                }
            }
        });

        iv_digital_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!EmptyChecks.isEmptyString(PayNewFragment.domainCode)) {
                    startActivity(new Intent(PayDetailActvity.this, WebViewActivity.class)
                            .putExtra("url", PayNewFragment.domainCode)
                            .putExtra("title", "USDT相关指导"));
                }
            }
        });
        return virtualView;
    }

    /**
     * Returns wallet names in list order, one per wallet, and an empty list when there are no
     * wallets.
     */
    final List<String> getWalletNames(PayChannelsDomain payChannel) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < payChannel.getmPayVirtualWallet().size(); i++) {
            list.add(payChannel.getmPayVirtualWallet().get(i).getName());
        }
        return list;
    }


    /**
     * Puts an address and an optional base64 QR image into a payment form, wires long-press to
     * save the QR image and the copy button to the clipboard, and sizes the text column for
     * whether a QR code is shown.
     */
    public void bindQrCode(final String address, String qrCodeUrl
            , final ImageView qrImage, TextView cgpAddress, Button copyAddress
            , final LinearLayout ll_right_content) {

        qrImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The file name contains the channel name, so every long-press writes to the same
                // file name.
                File file = ImageFileUtil.createImageFile(PayDetailActvity.this, "cgp_pay_" + ChannelConfig.channelName + ".jpg");
                if (null == file) {
                    NoticeHelper.showToast(PayDetailActvity.this, "创建文件失败，请截屏保存");
                    return false;
                }
                // Saves the ImageView as currently drawn, not the original data. Returning false
                // in every case leaves the long click unconsumed.
                boolean isSuccess = BitmapSaveUtils.saveViewAsImage(PayDetailActvity.this, qrImage, file);
                if (isSuccess) {
                    NoticeHelper.showToast(PayDetailActvity.this, "二维码已保存到相册");
                } else {
                    NoticeHelper.showToast(PayDetailActvity.this, "保存失败");
                }
                return false;
            }
        });
        copyAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the address captured when the form was built.
                boolean isCopySuccess = ClipboardUtils.copyToClipboard(PayDetailActvity.this, address);
                if (isCopySuccess) {
                    NoticeHelper.showToast(PayDetailActvity.this, "复制钱包地址成功");
                }
            }
        });
        if (!EmptyChecks.isEmptyString(qrCodeUrl)) {
            qrImage.setVisibility(View.VISIBLE);
            // The QR string is decoded as base64 image data, not loaded as a link.
            qrImage.setImageBitmap(QrCodeUtils.decodeBase64Image(qrCodeUrl));
            int width = ScreenUtil.getScreenWidth(PayDetailActvity.this);
            // With a QR code, the text column is half the screen wide, 100dp tall and flush with
            // the image.
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                    width / 2, ScreenUtils.dp2px(PayDetailActvity.this, 100));
            layoutParams2.leftMargin = 0;
            ll_right_content.setLayoutParams(layoutParams2);
        } else {
            qrImage.setVisibility(View.GONE);
            int width = ScreenUtil.getScreenWidth(PayDetailActvity.this);
            // Without a QR code the column is moved right. On a 1080 px screen at density 3, the
            // margin is 1080/4 − 60 = 210 px and the width is 540 px.
            int marginLeft = width / 4 - ScreenUtils.dp2px(PayDetailActvity.this, 20);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                    width / 2, ScreenUtils.dp2px(PayDetailActvity.this, 100));
            layoutParams2.leftMargin = marginLeft;
            ll_right_content.setLayoutParams(layoutParams2);
        }
        // An empty address leaves whatever text the layout already had.
        if (!EmptyChecks.isEmptyString(address)) {
            cgpAddress.setText(address);
        }
    }

    /**
     * 按汇率换算输入的数量并显示人民币金额
     */
    final void showFeeAmount(String content, TextView feeTxt, String rate) {
        // Empty input resets the preview. Otherwise quantity × rate, rounded to 2 places by
        // AmountMath, is shown with a ¥ sign, e.g. 10 × 6.5 gives 65.00.
        if (EmptyChecks.isEmptyString(content)) {
            feeTxt.setText("¥0.00");
        } else {
            double fee = AmountMath.multiply(NumberUtils.parseDoubleSafe(content), NumberUtils.parseDoubleSafe(rate), 2);
            feeTxt.setText("¥" + MoneyFormatUtils.format2(fee));
        }
    }


    /**
     * Adds a single button for all offline bank sets of the category, only when the list is
     * non-empty.
     */
    private void addLineDownChannels(Activity activity, PayChannelsDomain payChannelsDomain, LinearLayout ll_pay_top_root) {
        if (payChannelsDomain.getABActionGetbanksets() != null && payChannelsDomain.getABActionGetbanksets().size() > 0) {

            View lineDownround = LayoutInflater.from(activity).inflate(R.layout.part_pay_linedown_channels, null, false);
            TextView line_down_channel_one = (TextView) lineDownround.findViewById(R.id.tv_linedown);
            TextView tipCaution = (TextView) lineDownround.findViewById(R.id.tv_tip_pay_way);
            TextView marks = (TextView) lineDownround.findViewById(R.id.tv_pay_marks);
            tipCaution.setText("支付有时间限制，请在规定时间内完成转账操作。");
            // Removes "转账" from the pay name and then appends it, so the label ends with it
            // exactly once: both "X" and "X转账" become "X转账".
            String tail = PayChannelUtil.getPayName(payChannelsDomain.getBankCode()).replace("转账", "") + "转账";
            line_down_channel_one.setText(tail);
            ll_pay_top_root.addView(lineDownround);
            line_down_channel_one.setOnClickListener(this);
            // The tag under tv_text_part_pay holds the whole bank-set list.
            // refreshChannelSelection uses this list type to tell an offline button from an online
            // one, which holds a single PayChannelDomain.
            line_down_channel_one.setTag(R.id.tv_text_part_pay, payChannelsDomain.getABActionGetbanksets());
            line_down_channel_one.setTag(R.id.tv_tip_pay_way, tipCaution);
            line_down_channel_one.setTag(R.id.tv_pay_marks, marks);


            final FirewormsView fv_flame = (FirewormsView) lineDownround.findViewById(R.id.fv_root);
            final TextView finalLine_down_channel_one = line_down_channel_one;
            // Width and height are 0 until layout, so the effect view is sized to the button in a
            // posted runnable that runs after the button has been measured.
            line_down_channel_one.post(new Runnable() {
                @Override
                public void run() {
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(finalLine_down_channel_one.getWidth(), finalLine_down_channel_one.getHeight());
                    fv_flame.setLayoutParams(lp);
                }
            });

            channelViews.add(line_down_channel_one);
        }
    }


    /**
     * Updates all state that depends on the selected button: tip text and colours, marks, the
     * amount picker or offline fragment, selectedChannel, the pay hint and the amount limits on
     * the input, and the fee line.
     */
    private void refreshChannelSelection(ArrayList<View> channelViews) {
        for (final View cv : channelViews) {
            TextView tipCaution = (TextView) cv.getTag(R.id.tv_tip_pay_way);
            if (tipCaution != null) {
                // 设置颜色
                tipCaution.setTextColor(getResources().getColor(R.color.text_hit));
                // 重置文字
                String tipContent = tipCaution.getText().toString();
                // Removes any earlier fee suffix. "Tip\n手续费1.5%,到账率高!" splits into "Tip\n" and the
                // rest, and after removing newlines the tip is "Tip", so fees never stack.
                String[] splits = tipContent.split("手续费");
                if (splits.length > 0) {
                    tipContent = splits[0].replace("\n", "");
                }
                tipCaution.setText(tipContent);
            }
            if (cv.isSelected()) {
                // A single PayChannelDomain tag means an online channel: the quick-amount row is
                // shown and the offline fragment hidden.
                if (cv.getTag(R.id.tv_text_part_pay) != null && (cv.getTag(R.id.tv_text_part_pay) instanceof PayChannelsDomain.PayChannelDomain)) {
                    // quick 模式，充值金额快捷方式展示
                    for (View b : channelViews) {
                        // The marks view is shared by all buttons of one group, so the marks of
                        // unselected buttons are hidden before the selected one's are shown.
                        if (!b.isSelected()) {
                            if (b.getTag(R.id.tv_pay_marks) != null) {
                                TextView markTxt = (TextView) b.getTag(R.id.tv_pay_marks);
                                markTxt.setVisibility(View.GONE);
                            }
                        }
                    }
                    ll_sele_money.setVisibility(View.VISIBLE);
                    fl_line_down_pay.setVisibility(View.GONE);
                    PayChannelsDomain.PayChannelDomain quickDomain = (PayChannelsDomain.PayChannelDomain) cv.getTag(R.id.tv_text_part_pay);
                    selectedChannel = quickDomain;
                    setFastValues(quickDomain.getFast_values());

                    if (cv.getTag(R.id.tv_pay_marks) != null) {
                        TextView markTxt = (TextView) cv.getTag(R.id.tv_pay_marks);
                        if (selectedChannel != null && !TextUtils.isEmpty(selectedChannel.getPay_marks())) {
                            markTxt.setText(selectedChannel.getPay_marks());
                            markTxt.setVisibility(View.VISIBLE);
                            // A marks colour of "2" uses the highlight colour Ce6250a. Any other
                            // value, or none, uses btn_default_n.
                            if (!TextUtils.isEmpty(selectedChannel.getMarks_color())
                                    && selectedChannel.getMarks_color().equals("2")) {
                                markTxt.setTextColor(getResources().getColor(R.color.Ce6250a));
                            } else {
                                markTxt.setTextColor(getResources().getColor(R.color.btn_default_n));
                            }

                        } else {
                            markTxt.setVisibility(View.GONE);
                        }
                    }

                } else {
                    // Offline mode has no online channel: selectedChannel is cleared, the amount
                    // picker hidden and the bank-card fragment shown.
                    selectedChannel = null;
                    TextView lineDownTip = (TextView) cv.getTag(R.id.tv_tip_pay_way);
                    ll_sele_money.setVisibility(View.GONE);
                    showLineDownFragment(cv, lineDownTip);
                }
                // Skips the tip text when no online channel is selected. The limits below are also
                // skipped for this view.
                if (selectedChannel == null) {
                    continue;
                }
                //在线app支付,需要弹框提示
                if ("weixin".equals(selectedChannel.getBankCode()) && "AppPay".equals(selectedChannel.getPayType())) {
                    tv_tip_pay.setText(FOBApplication.getInstance().getConfigWord().getWeChatAPP());
                    tv_tip_pay.setVisibility(View.VISIBLE);
                } else if ("weixin".equals(selectedChannel.getBankCode()) && "QrPay".equals(selectedChannel.getPayType())) {
                    tv_tip_pay.setVisibility(View.VISIBLE);
                    tv_tip_pay.setText(FOBApplication.getInstance().getConfigWord().getWeChatCode());
                } else if ("qq".equals(selectedChannel.getBankCode()) && "QrPay".equals(selectedChannel.getPayType())) {
                    tv_tip_pay.setText(FOBApplication.getInstance().getConfigWord().getQQCode());
                    tv_tip_pay.setVisibility(View.VISIBLE);
                } else if ("zhifubao".equals(selectedChannel.getBankCode()) && "QrPay".equals(selectedChannel.getPayType())) {
                    tv_tip_pay.setText(FOBApplication.getInstance().getConfigWord().getZhiFuCode());
                    tv_tip_pay.setVisibility(View.VISIBLE);
                } else if ("wangyin".equals(selectedChannel.getBankCode()) && "QrPay".equals(selectedChannel.getPayType())) {
                    tv_tip_pay.setText(FOBApplication.getInstance().getConfigWord().getOnlineBank());
                    tv_tip_pay.setVisibility(View.VISIBLE);
                } else {
                    tv_tip_pay.setVisibility(View.GONE);
                }
            }
            // The limits run for every view once selectedChannel is set, so earlier views may
            // apply limits of a previous channel. The selected view and all later ones then apply
            // the selected channel's limits, and that is what stays.
            if (selectedChannel == null) {
                continue;
            }
            String minAmount = selectedChannel.getMin_money();
            String maxAmount = selectedChannel.getMax_money();
            // Empty and zero both mean no bound and are stored as "-1". Min "50" with max "0"
            // gives hint "充值金额为50元起" and tags "50" and "-1".
            if (EmptyChecks.isEmptyString(minAmount) && EmptyChecks.isEmptyString(maxAmount)) {
                mEtMoneyOther.setHint("请输入充值金额");
                mEtMoneyOther.setTag(R.id.tag_first, "-1");
                mEtMoneyOther.setTag(R.id.tag_second, "-1");
            } else if (EmptyChecks.isEmptyString(minAmount)) {
                mEtMoneyOther.setHint("充值金额为1-" + maxAmount);
                mEtMoneyOther.setTag(R.id.tag_first, "-1");
                mEtMoneyOther.setTag(R.id.tag_second, maxAmount);
            } else if (EmptyChecks.isEmptyString(maxAmount)) {
                mEtMoneyOther.setHint("充值金额为" + minAmount + "元起");
                mEtMoneyOther.setTag(R.id.tag_first, minAmount);
                mEtMoneyOther.setTag(R.id.tag_second, "-1");
            } else if (NumberUtils.parseDoubleSafe(minAmount) == 0 && NumberUtils.parseDoubleSafe(maxAmount) == 0) {
                mEtMoneyOther.setHint("请输入充值金额");
                mEtMoneyOther.setTag(R.id.tag_first, "-1");
                mEtMoneyOther.setTag(R.id.tag_second, "-1");
            } else if (NumberUtils.parseDoubleSafe(minAmount) == 0) {
                mEtMoneyOther.setHint("充值金额为1-" + maxAmount);
                mEtMoneyOther.setTag(R.id.tag_first, "-1");
                mEtMoneyOther.setTag(R.id.tag_second, maxAmount);
            } else if (NumberUtils.parseDoubleSafe(maxAmount) == 0) {
                mEtMoneyOther.setHint("充值金额为" + minAmount + "元起");
                mEtMoneyOther.setTag(R.id.tag_first, minAmount);
                mEtMoneyOther.setTag(R.id.tag_second, "-1");
            } else {
                mEtMoneyOther.setHint("充值金额为" + minAmount + "-" + maxAmount);
                mEtMoneyOther.setTag(R.id.tag_first, minAmount);
                mEtMoneyOther.setTag(R.id.tag_second, maxAmount);
            }
        }
        // Second pass, run after the selection is fixed, so only the selected button's tip gets
        // the active colour and the fee line.
        for (final View cv : channelViews) {
            if (cv.isSelected()) {
                TextView tipCaution = (TextView) cv.getTag(R.id.tv_tip_pay_way);
                if (tipCaution != null) {
                    // 设置颜色
                    tipCaution.setTextColor(getResources().getColor(R.color.btn_default_n));

                    if (selectedChannel == null) {
                        continue;
                    }
                    // 展示手续费信息
                    String msg = " -----------      " + selectedChannel.toString();
                    // A missing or zero rate leaves the tip without a fee line.
                    if (EmptyChecks.isEmptyString(selectedChannel.getRate()) || NumberUtils.parseDoubleSafe(selectedChannel.getRate()) == 0) {
                        String tipContent = tipCaution.getText().toString();
                        String[] splits = tipContent.split("手续费");
                        if (splits.length > 0) {
                            tipContent = splits[0].replace("\n", "");
                        }
                        tipCaution.setText(tipContent);
                    } else {
                        // Rate "1.5" makes the tip "<tip>\n手续费1.5%,到账率高!". The contains check
                        // keeps a repeated refresh from adding the line twice.
                        String feeContent = "手续费" + selectedChannel.getRate() + "%,到账率高!";
                        String tipContent = tipCaution.getText().toString();
                        String[] splits = tipContent.split("手续费");
                        if (splits.length > 0) {
                            tipContent = splits[0].replace("\n", "");
                        }
                        if (!tipContent.contains(feeContent)) {
                            tipContent = tipContent + "\n" + feeContent;
                        }
                        tipCaution.setText(tipContent);
                    }
                }
            }
        }
    }


    /**
     * Shows the offline fragment and gives it the bank sets stored on the button, the first set's
     * bank code and the button's tip and marks views. It does nothing when the list is empty or
     * the fragment is not yet added.
     */
    private void showLineDownFragment(View cv, TextView tipCaution) {
        // Cast without a type check. Callers only pass buttons whose tag is the ArrayList set in
        // addLineDownChannels.
        ArrayList<PayChannelsDomain.Bankset> lineDownChannels = (ArrayList<PayChannelsDomain.Bankset>) cv.getTag(R.id.tv_text_part_pay);
        if (tipCaution != null) {
            // 设置颜色
            tipCaution.setTextColor(getResources().getColor(R.color.btn_default_n));
        }
        fl_line_down_pay.setVisibility(View.VISIBLE);
        TextView tv_pay_marks = (TextView) cv.getTag(R.id.tv_pay_marks);
        if (lineDownChannels != null && lineDownChannels.size() > 0) {
            if (lineDownFragment.isAdded()) {
                ArrayList<PayChannelsDomain.Bankset> mBankset = lineDownChannels;
                String firstPayCode = lineDownChannels.get(0).bankCode;
                lineDownFragment.showCards(mBankset, firstPayCode, tipCaution, tv_pay_marks);
            }
        }
    }

    /**
     * 添加在线支付通道
     */
    private void addOnlineChannels(Activity activity, PayChannelsDomain payChannelsDomain,
                                   LinearLayout ll_pay_top_root) {
        // Up to three groups are added in this order: App, Jump, QR. Each group has one header
        // with a tip and a marks view shared by its buttons.
        if (payChannelsDomain.getPayChannelAppPay() != null && payChannelsDomain.getPayChannelAppPay().size() > 0) {
            View appPayLayout = LayoutInflater.from(activity).inflate(R.layout.part_pay_app_channels, null, false);
            LinearLayout ll_app_pay = (LinearLayout) appPayLayout.findViewById(R.id.ll_app_pay);
            TextView tipCaution = (TextView) appPayLayout.findViewById(R.id.tv_tip_pay_way);
            tipCaution.setText("APP支付仅供手机玩家使用，点击充值后，将自动唤醒APP直接付款。");
            TextView marks = (TextView) appPayLayout.findViewById(R.id.tv_pay_marks);
            // The counter runs from 1 to size and is used as the number on the label. get(i - 1)
            // maps it back to a 0-based index.
            for (int i = 1; i < payChannelsDomain.getPayChannelAppPay().size() + 1; i++) {
                View appPayround = LayoutInflater.from(activity).inflate(R.layout.part_text_view_pay, null, false);
                final TextView line_down_channel_one = (TextView) appPayround.findViewById(R.id.tv_text_part_pay);
                // Buttons are numbered only when the group has more than one: two channels give
                // "APP通道 1" and "APP通道 2", and one gives "APP通道 " with no number.
                line_down_channel_one.setText("APP通道 " + (payChannelsDomain.getPayChannelAppPay().size() > 1 ? i : ""));
                ll_app_pay.addView(appPayround);

                final FirewormsView fv_flame = (FirewormsView) appPayround.findViewById(R.id.fv_root);
                line_down_channel_one.post(new Runnable() {
                    @Override
                    public void run() {
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(line_down_channel_one.getWidth(), line_down_channel_one.getHeight());
                        fv_flame.setLayoutParams(lp);
                    }
                });
                line_down_channel_one.setTag(R.id.tv_text_part_pay, payChannelsDomain.getPayChannelAppPay().get(i - 1));
                channelViews.add(line_down_channel_one);
                line_down_channel_one.setOnClickListener(this);
                line_down_channel_one.setTag(R.id.tv_tip_pay_way, tipCaution);
                line_down_channel_one.setTag(R.id.tv_pay_marks, marks);
            }
            ll_pay_top_root.addView(appPayLayout);
        }

        if (payChannelsDomain.getPayChannelJumpPay() != null && payChannelsDomain.getPayChannelJumpPay().size() > 0) {
            View jumpPayLayout = LayoutInflater.from(activity).inflate(R.layout.part_pay_jump_channels, null, false);
            LinearLayout ll_jump_pay = (LinearLayout) jumpPayLayout.findViewById(R.id.ll_jump_pay);
            TextView tipCaution = (TextView) jumpPayLayout.findViewById(R.id.tv_tip_pay);
            tipCaution.setText("APP会自动打开一个页面，请按提示继续操作。");
            TextView marks = (TextView) jumpPayLayout.findViewById(R.id.tv_pay_marks);
            for (int i = 1; i < payChannelsDomain.getPayChannelJumpPay().size() + 1; i++) {
                View jumpPayRound = LayoutInflater.from(activity).inflate(R.layout.part_text_view_pay, null, false);
                final TextView line_down_channel_one = (TextView) jumpPayRound.findViewById(R.id.tv_text_part_pay);

                // The jump label is the category's bank name plus "跳转", numbered only when there
                // are several.
                line_down_channel_one.setText(payChannelsDomain.getBankName() + "跳转" + (payChannelsDomain.getPayChannelJumpPay().size() > 1 ? i : ""));
                ll_jump_pay.addView(jumpPayRound);
                line_down_channel_one.setTag(R.id.tv_text_part_pay, payChannelsDomain.getPayChannelJumpPay().get(i - 1));
                channelViews.add(line_down_channel_one);


                final FirewormsView fv_flame = (FirewormsView) jumpPayRound.findViewById(R.id.fv_root);
                line_down_channel_one.post(new Runnable() {
                    @Override
                    public void run() {
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(line_down_channel_one.getWidth(), line_down_channel_one.getHeight());
                        fv_flame.setLayoutParams(lp);
                    }
                });

                line_down_channel_one.setOnClickListener(this);
                line_down_channel_one.setTag(R.id.tv_tip_pay_way, tipCaution);
                line_down_channel_one.setTag(R.id.tv_pay_marks, marks);
            }
            ll_pay_top_root.addView(jumpPayLayout);
        }

        if (payChannelsDomain.getPayChannelQr() != null && payChannelsDomain.getPayChannelQr().size() > 0) {
            View qrRound = LayoutInflater.from(activity).inflate(R.layout.part_pay_qr_channels, null, false);
            LinearLayout ll_qr_pay = (LinearLayout) qrRound.findViewById(R.id.ll_qr_pay);
            TextView tipCaution = (TextView) qrRound.findViewById(R.id.tv_tip_pay_way);
            tipCaution.setText("二维码会自动保存至手机相册，APP将直接开启,请点扫一扫并从相册打开二维码。");
            TextView marks = (TextView) qrRound.findViewById(R.id.tv_pay_marks);
            for (int i = 1; i < payChannelsDomain.getPayChannelQr().size() + 1; i++) {
                View qrRound2 = LayoutInflater.from(activity).inflate(R.layout.part_text_view_pay, null, false);
                final TextView qrChannels = (TextView) qrRound2.findViewById(R.id.tv_text_part_pay);
                // Same trick as the offline label: "扫码" is removed, then appended once, with a
                // number only when there are several QR channels.
                qrChannels.setText(PayChannelUtil.getPayName(payChannelsDomain.getBankCode()).replace("扫码", "") + "扫码" + (payChannelsDomain.getPayChannelQr().size() > 1 ? i : ""));
                ll_qr_pay.addView(qrRound2);
                qrChannels.setTag(R.id.tv_text_part_pay, payChannelsDomain.getPayChannelQr().get(i - 1));
                channelViews.add(qrChannels);

                final FirewormsView fv_flame = (FirewormsView) qrRound2.findViewById(R.id.fv_root);
                qrChannels.post(new Runnable() {
                    @Override
                    public void run() {
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(qrChannels.getWidth(), qrChannels.getHeight());
                        fv_flame.setLayoutParams(lp);
                    }
                });

                qrChannels.setOnClickListener(this);
                qrChannels.setTag(R.id.tv_tip_pay_way, tipCaution);
                qrChannels.setTag(R.id.tv_pay_marks, marks);
            }
            ll_pay_top_root.addView(qrRound);
        }
    }


    /**
     * Builds the online or offline button list for a category, selects its first button and
     * applies that selection. With no buttons, selectedChannel keeps its earlier value.
     */
    public View createChannelsView(Activity activity, PayChannelsDomain payChannelsDomain, boolean isOnline) {
        // Clearing here drops the previous list's buttons, so onClick and refreshChannelSelection
        // only see the buttons now on screen.
        channelViews.clear();
        channelNames.clear();
        View item_view = LayoutInflater.from(activity).inflate(R.layout.pay_channels_layout, null, false);
        LinearLayout ll_pay_top_root = (LinearLayout) item_view.findViewById(R.id.ll_pay_top_root);

        if (isOnline) {
            addOnlineChannels(activity, payChannelsDomain, ll_pay_top_root);
        } else {
            addLineDownChannels(activity, payChannelsDomain, ll_pay_top_root);
        }

        if (channelViews.size() > 0) {
            // Online buttons are added App, then Jump, then QR, so the default choice is the first
            // App channel if there is one.
            channelViews.get(0).setSelected(true);
        }
        refreshChannelSelection(channelViews);
        return item_view;
    }

    /**
     * Returns a layout code for a category: 43 or 53 for a wallet or CGP category with both tabs,
     * 42 or 52 when it has only the offline form, 41 or 51 when nothing offline is set up, and 1,
     * 3 or 2 for other categories with both tabs, only bank cards, or neither.
     */
    public int getPayMode(PayChannelsDomain selectedChannel) {
        String channel = selectedChannel.getBankCode();
        boolean isOnlineTabVisible = selectedChannel.getPayChannelAppPay() != null && selectedChannel.getPayChannelAppPay().size() > 0
                || selectedChannel.getPayChannelJumpPay() != null && selectedChannel.getPayChannelJumpPay().size() > 0
                || selectedChannel.getPayChannelQr() != null && selectedChannel.getPayChannelQr().size() > 0;
        // The bank code must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (channel) {
            case "xunizhifu":
                if (selectedChannel.getmPayVirtualWallet() != null && selectedChannel.getmPayVirtualWallet().size() > 0
                        && isOnlineTabVisible) {
                    // 虚拟币支付 线上 线下
                    return 43;
                } else {
                    // This condition reduces to "wallet list non-null and non-empty". With online
                    // channels absent it returns 42, and with no wallets it returns 41.
                    if (selectedChannel.getmPayVirtualWallet() != null && (selectedChannel.getmPayVirtualWallet() == null
                            || selectedChannel.getmPayVirtualWallet().size() > 0)) {
                        // 虚拟币支付 只有线下
                        return 42;
                    } else {
                        // 未配置钱包
                        return 41;
                    }
                }
            case "cgpay":
                if (selectedChannel.getABActionGetbanksets() != null && selectedChannel.getABActionGetbanksets().size() > 0
                        && isOnlineTabVisible) {
                    // 线上 线下
                    return 53;
                } else {
                    // Reduces to "bank sets non-null and non-empty" and gives 52. Otherwise the
                    // CGP category falls back to 51.
                    if (selectedChannel.getABActionGetbanksets() != null
                            && (selectedChannel.getABActionGetbanksets() == null
                            || selectedChannel.getABActionGetbanksets().size() > 0)) {
                        // 只有线下
                        return 52;
                    } else {
                        // 未配置
                        return 51;
                    }
                }
            default:
                // 银行卡充值 线上 线下
                //假如只有线下,那么不显示 线上 线下的切换, 假如只有线上,那么只显示线上的
                boolean hasCard = selectedChannel.getABActionGetbanksets() != null && selectedChannel.getABActionGetbanksets().size() > 0;
                // Categories with neither cards nor online channels also return 2, which builds an
                // empty online list.
                if (hasCard
                        && isOnlineTabVisible) {
                    return 1;
                } else {

                    if (hasCard) {
                        // 只有线下
                        return 3;
                    } else {
                        // 只有线上
                        return 2;
                    }
                }
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Adjusts the scroll view for the soft keyboard on every start, while the channel view is
        // only built while paused is still false.
        KeyboardUtils.adjustScrollForKeyboard(sv_pay_root, this);
        if (payChannel != null && !paused) {
            // 根据payChannel 获取 需要显示的类型
            View undelin = null;

            int payModel = getPayMode(payChannel);
            // Codes 42 and 52 show the wallet or CGP form with no tabs. Codes 41, 51 and 2 show
            // only the online list, and 3 only the offline list. Codes 1, 43 and 53 show both tabs
            // with Online selected. getPayMode returns no other value.
            switch (payModel) {
                case 42:
                    undelin = createVirtualView(payChannel);
                    ll_top_btn_view.setVisibility(View.GONE);
                    showUsdtGuideDialog();
                    break;
                case 41:
                    undelin = createChannelsView(PayDetailActvity.this, payChannel, true);
                    ll_top_btn_view.setVisibility(View.GONE);
                    break;
                case 52:
                    undelin = createCgpView(payChannel);
                    ll_top_btn_view.setVisibility(View.GONE);
                    break;
                case 51:
                    undelin = createChannelsView(PayDetailActvity.this, payChannel, true);
                    ll_top_btn_view.setVisibility(View.GONE);
                    break;
                case 1:
                    undelin = createChannelsView(PayDetailActvity.this, payChannel, true);
                    ll_top_btn_view.setVisibility(View.VISIBLE);
                    tv_pay_online.setSelected(true);
                    tv_pay_underline.setSelected(false);
                    onlineIndicator.setVisibility(View.VISIBLE);
                    underlineIndicator.setVisibility(View.INVISIBLE);
                    break;
                case 43:
                    undelin = createChannelsView(PayDetailActvity.this, payChannel, true);
                    ll_top_btn_view.setVisibility(View.VISIBLE);
                    tv_pay_online.setSelected(true);
                    tv_pay_underline.setSelected(false);
                    onlineIndicator.setVisibility(View.VISIBLE);
                    underlineIndicator.setVisibility(View.INVISIBLE);
                    break;
                case 53:
                    undelin = createChannelsView(PayDetailActvity.this, payChannel, true);
                    ll_top_btn_view.setVisibility(View.VISIBLE);
                    tv_pay_online.setSelected(true);
                    tv_pay_underline.setSelected(false);
                    onlineIndicator.setVisibility(View.VISIBLE);
                    underlineIndicator.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    undelin = createChannelsView(PayDetailActvity.this, payChannel, true);
                    ll_top_btn_view.setVisibility(View.GONE);
                    break;
                case 3:
                    undelin = createChannelsView(PayDetailActvity.this, payChannel, false);
                    ll_top_btn_view.setVisibility(View.GONE);
                    break;
            }
            // Replaces whatever the container held with the chosen view.
            ll_pay_type_way.removeAllViews();
            if (null != undelin) {
                ll_pay_type_way.addView(undelin);
            }

        }
    }

    private void showUsdtGuideDialog() {
        // When the user has chosen not to be reminded again, the USDT guide prompt is skipped
        // completely.
        if (ConfigManager.getInstance().isRemindChecked()) {
            // 禁用弹窗
            return;
        }
        DialogHelper.showCallbackDialog(this, "提示", "是否查看USDT入款帮助文档?", new StartStopListener() {
            @Override
            public void onStop() {
                // 虚拟币
                if (!EmptyChecks.isEmptyString(PayNewFragment.domainUrl)) {
                    startActivity(new Intent(PayDetailActvity.this, WebViewActivity.class)
                            .putExtra("url", PayNewFragment.domainUrl)
                            .putExtra("title", "USDT相关指导"));
                }

            }

            @Override
            public void onStart() {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Opens the post-payment screen. The field money goes under the "money" key and the parameter
     * money under "type", so the two values must not be confused.
     */
    final void startAfterPayActivity(String money) {
        if (userSession.getUser() != null) {
            // Writes the whole user object as JSON to the log before the screen changes.
            Log.i("startAfterActivity: ", "" + new Gson().toJson(userSession.getUser()));
        }
        Intent intent = new Intent(this, fall.out.bbb.activity.LineDownAfterActivity.class);
        intent.putExtra("userName", userSession.getUsername());
        intent.putExtra("money", this.money);
        intent.putExtra("billno", billNo);
        intent.putExtra("walletAddress", walletAddress);
        intent.putExtra("type", money);
        startActivityForResult(intent, 0);
    }

}
