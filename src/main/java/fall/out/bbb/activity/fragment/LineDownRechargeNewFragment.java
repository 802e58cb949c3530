/*
 * Builds the offline recharge screen: it shows the payee accounts a user can transfer money to,
 * collects the depositor's name and amount, and submits a deposit record. The host calls showCards
 * with a list of Bankset entries and a channel key. That call picks the card style and sets
 * payType, and switchPayType then shows the matching card row and input form. Tapping a card
 * stores its ids in fields that the submit methods read later. Pressing commit shows a confirm
 * dialog; confirming fetches an order number through BillNoTask, and its callback routes by
 * payType to one of three submit methods. A successful submit opens the result screen with the
 * name, the amount and the order number.
 */
package fall.out.bbb.activity.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.qwer.asd.quanminle.R;

import fall.out.bbb.activity.BalanceChangeActivity;
import fall.out.bbb.activity.LineDownAfterActivity;
import fall.out.bbb.activity.PayRecordingActivity;
import fall.out.bbb.activity.YInLianWebActivity;
import fall.out.bbb.app.FOBApplication;
import fall.out.app.base.BaseFragment;
import fall.out.bbb.callback.IntListener;
import fall.out.app.dialog.ChannelConfig;
import fall.out.app.dialog.ImageFileUtil;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.dialog.UserSession;
import fall.out.dialog.LineDownDialog;
import fall.out.bbb.entity.ab.ABActionGetbanks;
import fall.out.app.pay.model.PayChannelsDomain.Bankset;
import fall.out.bbb.task.BankPickerTask;
import fall.out.bbb.task.BillNoTask;
import fall.out.bbb.task.SubmitWithdrawTask;
import fall.out.bbb.config.ConfigWordTask;
import fall.out.app.util.AnimationHelper;
import fall.out.app.util.BitmapSaveUtils;
import fall.out.app.util.ClipboardUtils;
import fall.out.app.util.DensityUtil2;
import fall.out.app.util.EditTextUtil;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.NumberUtils;
import fall.out.app.util.PickerDialogs;
import fall.out.app.util.QrCodeUtils;
import fall.out.app.util.ScreenUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The fragment handles clicks for itself; bindListeners registers it on the pay-way row, the bank
 * picker row, the commit button and the two navigation links, and the onClick switch tells them
 * apart by view id.
 */
public class LineDownRechargeNewFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.sv_root_pay)
    ScrollView sv_root_pay;
    @Bind(R.id.tv_tip_pay)
    TextView mTvTipPay;
    @Bind(R.id.ll_yh_pay_way)
    LinearLayout ll_yh_pay_way;

    @Bind(R.id.iv_bank_way_hy)
    ImageView iv_bank_way_hy;
    /**
     * Built once in onCreateView by showConfirmDialog and shown by the commit button. Its confirm
     * callback is the only path shown here that starts fetchBillNo.
     */
    private LineDownDialog confirmDialog;
    @Bind(R.id.tv_way_hy)
    TextView tv_way_hy;
    @Bind(R.id.btn_commit)
    Button btn_commit;

    @Bind(R.id.ll_root_user_message_yh)
    LinearLayout ll_root_user_message_yh;
    @Bind(R.id.et_yh_name)
    EditText et_yh_name;

    @Bind(R.id.iv_select_bank_name_yh)
    ImageView iv_select_bank_name_yh;
    @Bind(R.id.ll_yh_select_bank)
    LinearLayout ll_yh_select_bank;
    @Bind(R.id.tv_select_yh)
    TextView tv_select_yh;
    @Bind(R.id.et_hy_money)
    EditText et_hy_money;
    @Bind(R.id.ll_root_card_yh)
    LinearLayout mLlRootCardYh;
    @Bind(R.id.ll_root_user_message)
    LinearLayout ll_root_user_message;
    @Bind(R.id.ll_root_card_wx)
    LinearLayout mLlRootCardWx;
    @Bind(R.id.ll_root_card_zfb)
    LinearLayout mLlRootCardZfb;
    @Bind(R.id.tv_zfb_wx_money_commit)
    TextView tv_zfb_wx_money_commit;
    @Bind(R.id.tv_zfb_wx_account_commit)
    TextView tv_zfb_wx_account_commit;


    @Bind(R.id.et_wx_zfb_user_money)
    EditText et_wx_zfb_user_money;
    @Bind(R.id.et_wx_zfb_user_name)
    EditText et_wx_zfb_user_name;

    @Bind(R.id.tv_pay_recording)
    TextView tv_pay_recording;
    @Bind(R.id.tv_transfer)
    TextView tv_transfer;

    /**
     * Starts as a value that matches none of the three type constants, so fetchBillNo sends it to
     * submitWxZfbTransfer until showCards assigns a real type.
     */
    private String payType = "5";

    /**
     * The three codes payType is compared against. Channels such as ecny or douyin keep their raw
     * key in payType and so match none of them.
     */
    private final String typeZhifubao = "0";
    private final String typeWeixin = "1";
    private final String typeBank = "2";
    /**
     * Set by the BillNoTask callback and read by the submit methods and startResultActivity. A
     * null value stops every submit with a toast.
     */
    private String billNo;
    /**
     * Written by each submit method from the amount field, so that startResultActivity can pass it
     * on after the task succeeds.
     */
    private String amount;

    /**
     * bankId and cardId come from the selected card in the WeChat/Alipay-style row; the first card
     * sets them, and tapping another card changes them.
     */
    String bankId;
    String cardId;
    /**
     * Id of the selected card in the bank-card row, used as the card argument by
     * submitBankTransfer.
     */
    String selectedBankId;

    long startTime =0;

    /**
     * 添加微信，支付宝卡片
     * @param bankset
     */
    private void addWxZfbCards(ArrayList<Bankset> bankset, TextView tv_discount, TextView tv_hot){
        // Copies every entry without filtering. The bank variant below instead drops ZHIFUBAO and
        // weixin codes.
        ArrayList<Bankset> bankseten = new ArrayList<>();
        for(Bankset setlist:bankset){
            bankseten.add(setlist);
        }
        // Clears cards left by an earlier call, so calling showCards again replaces the row
        // instead of adding to it. It also keeps child positions equal to list indices, which
        // checkWxCard relies on.
        mLlRootCardWx.removeAllViews();
        for(int i=0;i < bankseten.size();i++){
            final LinearLayout layout = (LinearLayout) View.inflate(activity, R.layout.item_wx_or_zfb_card_new, null);
            final RelativeLayout cardlayout = (RelativeLayout) layout.findViewById(R.id.rl_card_wx_zfb);
            final ImageView chekshow = (ImageView) layout.findViewById(R.id.iv_check_show_wx_zfb);
            final Bankset temp = bankseten.get(i);
            // Sets a local placeholder background by bank_code; the Glide load below may later
            // replace it with the remote bank_bg image.
            switch (temp.bank_code){
                case "ecny":
                    cardlayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_numrmb_pay));
                    break;
                case "siyu":
                    cardlayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_siyu_pay));
                    break;
                case "douyin":
                    cardlayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_douyin_pay));
                    break;
                default:
                    cardlayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.icon_bg_default_bank));
                    break;
            }

            // 提示
            final TextView tv_tip_text = (TextView) layout.findViewById(R.id.tv_text_tip);
            // The pay link is shown only when pay_url is non-empty. Tapping it opens
            // YInLianWebActivity with that url through the host activity's startActivityForResult.
            if (!EmptyChecks.isEmptyString(temp.pay_url)) {
                final TextView tv_pay_url = (TextView) layout.findViewById(R.id.tv_pay_url);
                tv_pay_url.setVisibility(View.VISIBLE);
                tv_pay_url.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, YInLianWebActivity.class);
                        intent.putExtra("url", temp.pay_url);
                        activity.startActivityForResult(intent, 0);
                    }
                });
            }
            tv_tip_text.setText(bankseten.get(i).pay_tip);

            // Loads bank_bg as a bitmap sized 240x140 dp and makes it the card background when it
            // arrives. If the load never succeeds, the bank_code placeholder stays.
            Glide.with(this)
                    .load(bankseten.get(i).bank_bg)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>(DensityUtil2.dpToPx(activity, 240), DensityUtil2.dpToPx(activity, 140)) {
                        @Override
                        public void onResourceReady(Bitmap loadedImage, GlideAnimation<? super Bitmap> glideAnimation) {
                            BitmapDrawable drawable = new BitmapDrawable(loadedImage);
                            // The background is swapped only on API level 16 or higher; lower
                            // levels keep the placeholder.
                            if (android.os.Build.VERSION.SDK_INT >= 16) {
                                cardlayout.setBackgroundDrawable(drawable);
                            }
                        }
                    });

            final TextView tv_copy_name = (TextView) layout.findViewById(R.id.tv_copy_name);
            final TextView tv_text_name = (TextView) layout.findViewById(R.id.tv_text_name);
            tv_text_name.setText(bankseten.get(i).card_username);
            // The first card is preselected: its ids go into bankId and cardId, its check mark
            // shows, and the hot label takes its pay_marks. A marks_color of "2" uses the orange
            // colour, and any other value uses the default colour.
            if(i == 0 ){
                bankId = bankseten.get(i).bank_id;
                cardId = bankseten.get(i).id;
                chekshow.setVisibility(View.VISIBLE);
                if (tv_hot != null) {
                    if(!TextUtils.isEmpty(temp.pay_marks)) {
                        tv_hot.setVisibility(View.VISIBLE);
                        tv_hot.setText(temp.pay_marks);
                        if (!TextUtils.isEmpty(temp.marks_color) && temp.marks_color.equals("2")) {
                            tv_hot.setTextColor(getActivity().getResources().getColor(R.color.Ce6250a));
                        } else {//1、默认深绿色 2、橙色
                            tv_hot.setTextColor(getActivity().getResources().getColor(R.color.btn_default_n));
                        }
                    }else{
                        tv_hot.setVisibility(View.GONE);
                    }
                }
            }else{
                chekshow.setVisibility(View.GONE);
            }
            // index is copied into a final local so each click listener remembers its own
            // position.
            final int index = i;
            cardlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selecting a card updates the ids used at submit, moves the check mark
                    // through checkWxCard and rewrites the fee hint. It then applies the same
                    // hot-label rule as the preselected card.
                    bankId = bankseten.get(index).bank_id;
                    cardId = bankseten.get(index).id;
                    checkWxCard(index);
                    applyFeeHint(tv_discount, bankseten.get(index));
                    if (tv_hot != null) {
                        if(!TextUtils.isEmpty(temp.pay_marks)) {
                            tv_hot.setVisibility(View.VISIBLE);
                            tv_hot.setText(temp.pay_marks);
                            if (!TextUtils.isEmpty(temp.marks_color) && temp.marks_color.equals("2")) {
                                tv_hot.setTextColor(getActivity().getResources().getColor(R.color.Ce6250a));
                            } else {//1、默认深绿色 2、橙色
                                tv_hot.setTextColor(getActivity().getResources().getColor(R.color.btn_default_n));
                            }
                        }else{
                            tv_hot.setVisibility(View.GONE);
                        }
                    }
                }
            });

            final TextView tv_account = (TextView) layout.findViewById(R.id.tv_zfb_or_wx_account);
            tv_account.setText(bankseten.get(i).card_number);
            final TextView tv_copy_account = (TextView) layout.findViewById(R.id.tv_copy_account);
            tv_copy_account.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toast appears only when ClipboardUtils reports that the copy succeeded.
                    if (ClipboardUtils.copyToClipboard(activity, tv_account.getText().toString())) {
                        NoticeHelper.showToast(activity, "复制账号成功");
                    }
                }
            });
            tv_copy_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClipboardUtils.copyToClipboard(activity, tv_text_name.getText().toString())) {
                        NoticeHelper.showToast(activity, "复制用户名成功");
                    }
                }
            });
            // 二维码
            final ImageView iv_qr_pay = (ImageView) layout.findViewById(R.id.iv_qr_pay);
            // A long press saves the QR view as an image and, on success, also opens pay_url when
            // one is set.
            iv_qr_pay.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The file name combines a prefix with ChannelConfig.channelName, so each save
                    // in the same channel asks for the same file name.
                    File outFile = ImageFileUtil.createImageFile(activity, "wx_pay_" + ChannelConfig.channelName + ".jpg");
                    if (outFile == null) {
                        NoticeHelper.showToast(activity, "创建文件失败，请截屏保存");
                        // If no file could be created, the user is asked to take a screenshot
                        // instead.
                        return false;
                    }
                    if (BitmapSaveUtils.saveViewAsImage(activity, iv_qr_pay, outFile)) {
                        NoticeHelper.showToast(activity, "二维码已保存到相册，立即为您打开支付链接");
                        if (!EmptyChecks.isEmptyString(temp.pay_url)) {
                            Intent intent = new Intent(activity, YInLianWebActivity.class);
                            intent.putExtra("url", temp.pay_url);
                            activity.startActivityForResult(intent, 0);
                        }
                    } else {
                        NoticeHelper.showToast(activity, "保存失败");
                    }
                    // Returning false leaves the long press unconsumed, on success and on failure
                    // alike.
                    return false;
                }
            });
                // qrcode_logo holds a Base64 image that is decoded into the QR view. When it is
                // empty, INVISIBLE hides the view but keeps its space, so the card layout does not
                // shift.
                if (!EmptyChecks.isEmptyString(bankseten.get(i).qrcode_logo)) {
                    iv_qr_pay.setImageBitmap(QrCodeUtils.decodeBase64Image(bankseten.get(i).qrcode_logo));
                } else {
                    iv_qr_pay.setVisibility(View.INVISIBLE);
                }

            // A lone card is given a left margin from centerCardLayout instead of sitting at the
            // start of the row.
            if(bankseten.size() == 1 ){
                centerCardLayout(layout);
            }

            mLlRootCardWx.addView(layout);
        }
        ImageView imageView = new ImageView(activity);
        ViewGroup.LayoutParams layout = new ViewGroup.LayoutParams(DensityUtil2.dpToPx(activity, 240), DensityUtil2.dpToPx(activity, 140));
        imageView.setLayoutParams(layout);
        imageView.setImageResource(R.drawable.icon_bg_add_bank);
        // After the loop, the fee hint is set for the first card to match the preselection. An
        // empty list leaves tv_discount untouched.
        if(!EmptyChecks.isEmptyList(bankseten)) {
            applyFeeHint(tv_discount, bankseten.get(0));
        }
    }

    /**
     * 添加银行卡
     * @param bankset
     */
    private void addBankCards(ArrayList<Bankset> bankset,TextView tv_discount, TextView tv_hot){
        ArrayList<Bankset> bankseten = new ArrayList<>();
        for(Bankset setlist:bankset){
            // Entries whose bank_code is exactly ZHIFUBAO or weixin are left out of the bank-card
            // row; the comparisons are case-sensitive.
            if(!"ZHIFUBAO".equals(setlist.bank_code)&&!"weixin".equals(setlist.bank_code)){
                bankseten.add(setlist);
            }
        }
        // Clears the bank row so that a repeat call rebuilds it and child positions match list
        // indices for checkYhCard.
        mLlRootCardYh.removeAllViews();
        for(int i= 0; i < bankseten.size();i++){
            final Bankset bank = bankseten.get(i);
            final LinearLayout layout = (LinearLayout) View.inflate(activity, R.layout.item_yh_card, null);
            final RelativeLayout cardlayout = (RelativeLayout) layout.findViewById(R.id.rl_card_yh);
            cardlayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.icon_bg_default_bank));
            // Same background loading as the wallet cards, but the source image is also cached on
            // disk.
            Glide.with(this)
                    .load(bankseten.get(i).bank_bg)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new SimpleTarget<Bitmap>(DensityUtil2.dpToPx(activity, 240), DensityUtil2.dpToPx(activity, 140)) {
                        @Override
                        public void onResourceReady(Bitmap loadedImage, GlideAnimation<? super Bitmap> glideAnimation) {
                            BitmapDrawable drawable = new BitmapDrawable(loadedImage);
                            if (android.os.Build.VERSION.SDK_INT >= 16) {
                                cardlayout.setBackgroundDrawable(drawable);
                            }
                        }
                    });
            final ImageView iv_select_show_yh = (ImageView) layout.findViewById(R.id.iv_check_show_yh);
            // Every check mark starts hidden; only the card at index 0 shows it, set in the block
            // below.
            iv_select_show_yh.setVisibility(View.GONE);
            final int index = i;
            cardlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores this card's id as selectedBankId, rewrites the fee hint, moves the
                    // check mark, and then applies the hot-label rule as in the wallet row.
                    selectedBankId = bankseten.get(index).id;
                    applyFeeHint(tv_discount, bankseten.get(index));
                    checkYhCard(index);
                    if (tv_hot != null) {
                        if(!TextUtils.isEmpty(bank.pay_marks)) {
                            tv_hot.setVisibility(View.VISIBLE);
                            tv_hot.setText(bank.pay_marks);
                            if (!TextUtils.isEmpty(bank.marks_color) && bank.marks_color.equals("2")) {
                                tv_hot.setTextColor(getActivity().getResources().getColor(R.color.Ce6250a));
                            } else {//1、默认深绿色 2、橙色
                                tv_hot.setTextColor(getActivity().getResources().getColor(R.color.btn_default_n));
                            }
                        }else{
                            tv_hot.setVisibility(View.GONE);
                        }
                    }
                }
            });

            // Preselects the first bank card so that selectedBankId is set even when the user taps
            // nothing.
            if(i == 0 ){
                selectedBankId = bankseten.get(i).id;
                iv_select_show_yh.setVisibility(View.VISIBLE);
                if (tv_hot != null) {
                    if(!TextUtils.isEmpty(bank.pay_marks)) {
                        tv_hot.setVisibility(View.VISIBLE);
                        tv_hot.setText(bank.pay_marks);
                        if (!TextUtils.isEmpty(bank.marks_color) && bank.marks_color.equals("2")) {
                            tv_hot.setTextColor(getActivity().getResources().getColor(R.color.Ce6250a));
                        } else {//1、默认深绿色 2、橙色
                            tv_hot.setTextColor(getActivity().getResources().getColor(R.color.btn_default_n));
                        }
                    }else{
                        tv_hot.setVisibility(View.GONE);
                    }
                }
            }

            TextView tv_yh_bank_name = (TextView) layout.findViewById(R.id.tv_yh_name);
            tv_yh_bank_name.setText(bankseten.get(i).bank_name);
            TextView tv_yh_bank_address = (TextView) layout.findViewById(R.id.tv_yh_address);
            tv_yh_bank_address.setText(bankseten.get(i).bank_branch);
            final TextView tv_yh_card_number = (TextView) layout.findViewById(R.id.tv_yh_card_number);
            tv_yh_card_number.setText(bankseten.get(i).card_number);
            final TextView tv_yh_card_name = (TextView) layout.findViewById(R.id.tv_yh_card_name);
            tv_yh_card_name.setText(bankseten.get(i).card_username);
            // 二维码
            final ImageView iv_qr_pay = (ImageView) layout.findViewById(R.id.iv_qr_pay);
            iv_qr_pay.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Saving only shows a toast here; unlike the wallet cards, no pay link is
                    // opened afterwards.
                    File outFile = ImageFileUtil.createImageFile(activity, "wy_pay_" + ChannelConfig.channelName + ".jpg");
                    if (outFile == null) {
                        NoticeHelper.showToast(activity, "创建文件失败，请截屏保存");
                        return false;
                    }
                    if (BitmapSaveUtils.saveViewAsImage(activity, iv_qr_pay, outFile)) {
                        NoticeHelper.showToast(activity, "二维码生成成功，正保存至相册");
                    } else {
                        NoticeHelper.showToast(activity, "保存失败");
                    }
                    return false;
                }
            });
            // An empty qrcode_logo hides the QR view but keeps its space.
            if (!EmptyChecks.isEmptyString(bankseten.get(i).qrcode_logo)) {
                iv_qr_pay.setImageBitmap(QrCodeUtils.decodeBase64Image(bankseten.get(i).qrcode_logo));
            } else {
                iv_qr_pay.setVisibility(View.INVISIBLE);
            }
            TextView tv_copy_cardname = (TextView) layout.findViewById(R.id.tv_copy_address);
            tv_copy_cardname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each copy button copies the text its card shows: branch, card number or
                    // account name.
                    if (ClipboardUtils.copyToClipboard(activity, tv_yh_bank_address.getText().toString())) {
                        NoticeHelper.showToast(activity, "复制银行支行名称成功");
                    }
                }
            });
            TextView tv_copy_cardnumber = (TextView) layout.findViewById(R.id.tv_yh_copy_card_number);
            tv_copy_cardnumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClipboardUtils.copyToClipboard(activity, tv_yh_card_number.getText().toString())) {
                        NoticeHelper.showToast(activity, "复制银行卡号成功");
                    }
                }
            });
            TextView tv_copy_username = (TextView) layout.findViewById(R.id.tv_yh_copy_card_name);
            tv_copy_username.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClipboardUtils.copyToClipboard(activity, tv_yh_card_name.getText().toString())) {
                        NoticeHelper.showToast(activity, "复制银行用户名成功");
                    }
                }
            });
            // A list with one bank card is centred the same way as a single wallet card.
            if(bankseten.size() == 1 ){
                centerCardLayout(layout);
            }
            mLlRootCardYh.addView(layout);
        }
        ImageView imageView = new ImageView(activity);
        ViewGroup.LayoutParams layout = new ViewGroup.LayoutParams(DensityUtil2.dpToPx(activity, 240), DensityUtil2.dpToPx(activity, 140));
        imageView.setLayoutParams(layout);
        imageView.setImageResource(R.drawable.icon_bg_add_bank);
        // Sets the fee hint for the preselected first bank card; nothing happens when the filtered
        // list is empty.
        if(!EmptyChecks.isEmptyList(bankseten)) {
            applyFeeHint(tv_discount, bankseten.get(0));
        }
    }

    /**
     * 点击提交获取订单号
     */
    private void fetchBillNo() {
        // Stores the time at which the order-number request starts.
        startTime=System.currentTimeMillis();
        new BillNoTask(activity, new BillNoTask.BillNoCallback() {
            @Override
            public void onBillNoLoaded(String billNo) {
                // The order number is kept in the field so that the submit methods and
                // startResultActivity can read it.
                LineDownRechargeNewFragment.this.billNo = billNo; // 保存到成员变量，方便后续使用
                // payType is compared with the three type constants. The WeChat type and any value
                // that matches none of them both use submitWxZfbTransfer.
                if (payType == typeWeixin) {
                    submitWxZfbTransfer();
                } else if (payType == typeZhifubao) {
                    submitZfbTransfer();
                } else if (payType == typeBank) {
                    submitBankTransfer();
                } else {
                    submitWxZfbTransfer();
                }
            }
        }).execute();
    }

    /**
     * 提交确认
     */
    private void showConfirmDialog() {
        // The dialog is created here but not shown; onClick shows it when commit is pressed, and
        // only confirming it goes on to fetchBillNo.
        confirmDialog = new LineDownDialog(getActivity(), new LineDownDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                fetchBillNo();
            }
        });

    }

    private void bindListeners() {
        ll_yh_select_bank.setOnClickListener(this);
        ll_yh_pay_way.setOnClickListener(this);
        btn_commit.setOnClickListener(this);

        tv_pay_recording.setOnClickListener(this);
        tv_transfer.setOnClickListener(this);

        // Both amount fields get decimal-only input through EditTextUtil.
        EditTextUtil.limitDecimalInput(et_wx_zfb_user_money);
        EditTextUtil.limitDecimalInput(et_hy_money);
    }

    /**
     * 更新通道显示内容
     *
     * @param tv_discount
     * @param bankset
     */
    private void applyFeeHint(TextView tv_discount, Bankset bankset) {
        if (tv_discount != null) {
            final String fee_uppercase = "手续费";
            // With an empty or numerically zero rate, the fee line is removed and only the text
            // before it stays.
            if (EmptyChecks.isEmptyString(bankset.rate) || NumberUtils.parseDoubleSafe(bankset.rate) == 0) {
                String static_content = tv_discount.getText().toString();
                // Splitting on the fee word keeps the text before the first fee line, with
                // newlines removed. For example, "快速到账\n手续费1%,到账率高!" becomes "快速到账". The length
                // check falls back to the full text when split returns an empty array.
                String fee_content[] = static_content.split(fee_uppercase);
                String features_content = fee_content.length > 0 ? fee_content[0].replace("\n", "") : static_content;
                tv_discount.setText(features_content);
            } else {
                // For a rate of 2 this builds "手续费2%,到账率高!", so the text from the example above
                // becomes "快速到账\n手续费2%,到账率高!".
                String feeHint = "手续费" + bankset.rate + "%,到账率高!";
                String static_text = tv_discount.getText().toString();
                String fee_content[] = static_text.split(fee_uppercase);
                String features_content = fee_content.length > 0 ? fee_content[0].replace("\n", "") : static_text;
                // Because the old fee line has already been stripped, switching cards replaces the
                // hint instead of stacking another one.
                if (!features_content.contains(feeHint)) {
                    features_content = features_content + "\n" + feeHint;
                }
                tv_discount.setText(features_content);
            }
        }
    }

    /**
     * 勾选微信
     * @param i
     */
    private void checkWxCard(int i) {
        // Walks every child of the wallet row, shows the check mark only at position i and hides
        // the rest. This assumes the row holds only the card layouts added by addWxZfbCards.
        for(int j = 0;j<mLlRootCardWx.getChildCount();j++){
            View view=mLlRootCardWx.getChildAt(j);
            final View iv_check_show = view.findViewById(R.id.iv_check_show_wx_zfb);
            if(j == i){
                iv_check_show.setVisibility(View.VISIBLE);
            }else{
                iv_check_show.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 勾选银行卡
     * @param i
     */
    private void checkYhCard(int i) {
        // Same single-selection rule for the bank row, keyed by position in mLlRootCardYh.
        for(int j = 0;j<mLlRootCardYh.getChildCount();j++){
            View view=mLlRootCardYh.getChildAt(j);
            final View iv_check_show = view.findViewById(R.id.iv_check_show_yh);
            if(j == i){
                iv_check_show.setVisibility(View.VISIBLE);
            }else{
                iv_check_show.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 跳转至提交结果页
     *
     * @param userName
     */
    private void startResultActivity(String userName) {
        // Passes the name, the amount field and the order number as extras; the amount and order
        // number come from the last submit.
        Intent in = new Intent(activity, LineDownAfterActivity.class);
        in.putExtra("userName", userName);
        in.putExtra("money", amount);
        in.putExtra("billno", billNo);


        activity.startActivity(in);
    }

    //微信支付提交
    private void submitWxZfbTransfer() {
        // Validation runs in order and stops at the first failure with a toast: name, amount,
        // order number, then selected card ids.
        final String userName = EditTextUtil.getTextOrNull(et_wx_zfb_user_name);
        amount = EditTextUtil.getTextOrNull(et_wx_zfb_user_money);
        if (userName == null) {
            NoticeHelper.showToast(activity, "请输入存款人");
        } else if (amount == null) {
            NoticeHelper.showToast(activity, "请输入存款金额");
        } else if (billNo == null) {
            NoticeHelper.showToast(activity, "获取订单号失败，请返回重新打开");
        } else if (EmptyChecks.isEmptyString(bankId)||EmptyChecks.isEmptyString(cardId)) {
            NoticeHelper.showToast(activity, "请选择上方，已汇款号");
        } else {
            String tip = "-----  " + userName;
            // The payment way is the fixed string "网银转帐". On success the name field is cleared and
            // the result screen opens with the name read before the task ran.
            new SubmitWithdrawTask(activity,bankId, cardId,
                    billNo, userName, "网银转帐", amount,new SubmitWithdrawTask.SubmitWithdrawCallback() {
                @Override
                public void onSubmitWithdrawSuccess() {
                    et_wx_zfb_user_name.setText("");
                    startResultActivity(userName);
                }
            }).execute();

        }
    }

    //银行存款提交
    private void submitBankTransfer() {
        // This local bankId hides the field of the same name. It is the tag set by the bank picker
        // in onClick, while the field holds the wallet card's bank id.
        final String bankId = (String) tv_select_yh.getTag();
        final String userName = EditTextUtil.getTextOrNull(et_yh_name);
        amount = EditTextUtil.getTextOrNull(et_hy_money);
        // The payment way comes from the tag that the pay-way picker stores, not from the visible
        // text.
        final String payWay = (String) tv_way_hy.getTag();
        if (bankId == null) {
            NoticeHelper.showToast(activity, "请选择银行");
        } else if (userName == null) {
            NoticeHelper.showToast(activity, "请输入存款人姓名");
        } else if (amount == null) {
            NoticeHelper.showToast(activity, "请输入汇款金额");
        } else if(billNo == null) {
            NoticeHelper.showToast(activity, "获取订单号失败，请返回重新打开");
        } else if (EmptyChecks.isEmptyString(payWay)) {
            NoticeHelper.showToast(activity, "请选择汇款方式");
        } else if (EmptyChecks.isEmptyString(selectedBankId)) {
            NoticeHelper.showToast(activity, "请选择上方，已汇款银行账号");
        }else {
            // Sends the picked bank id together with selectedBankId from the card row. On success
            // only the name field is cleared before the result screen opens.
            new SubmitWithdrawTask(activity,bankId,selectedBankId,
                    billNo, userName, payWay, amount,new SubmitWithdrawTask.SubmitWithdrawCallback() {
                @Override
                public void onSubmitWithdrawSuccess() {
                    et_yh_name.setText("");
                    startResultActivity(userName);
                }
            }).execute();
        }
    }

    //ZFB

    private void submitZfbTransfer() {
        // Reads the same shared name and amount fields as the WeChat path; only the hint text set
        // by switchPayType differs.
        final String userName = EditTextUtil.getTextOrNull(et_wx_zfb_user_name);
        amount = EditTextUtil.getTextOrNull(et_wx_zfb_user_money);
        if (userName == null) {
            NoticeHelper.showToast(activity, "请输入存款人支付宝帐号");
        } else if (amount == null) {
            NoticeHelper.showToast(activity, "请输入存款金额");
        } else if (billNo == null) {
            fetchBillNo(); // 重新获取订单号
            NoticeHelper.showToast(activity, "获取订单号失败，请重试");
        } else if (EmptyChecks.isEmptyString(bankId)||EmptyChecks.isEmptyString(cardId)) {
            NoticeHelper.showToast(activity, "请选择上方，已汇款账号");
        }  else {
            new SubmitWithdrawTask(activity,bankId, cardId,
                    billNo, userName, "网银转帐", amount,new SubmitWithdrawTask.SubmitWithdrawCallback() {
                @Override
                public void onSubmitWithdrawSuccess() {
                    et_wx_zfb_user_name.setText("");
                    startResultActivity(userName);
                }
            }).execute();

        }
    }

    /**
     * 切换支付类型
     *
     * @param curType
     */
    private void switchPayType(String curType) {
        // The new type is stored before the views change, because the tip switch below reads
        // payType.
        payType = curType;
        // The WeChat, Alipay and fallback types all show the wallet card row and the shared
        // name/amount form; they differ only in hint text.
        if (curType.equals(typeWeixin)) {//微信
            mLlRootCardWx.setVisibility(View.VISIBLE);
            AnimationHelper.fadeIn(mLlRootCardWx, 600);
            mLlRootCardZfb.setVisibility(View.GONE);
            mLlRootCardYh.setVisibility(View.GONE);
            ll_root_user_message_yh.setVisibility(View.GONE);
            ll_root_user_message.setVisibility(View.VISIBLE);
            et_wx_zfb_user_name.setHint("请输入汇款人微信号");
        } else if (curType.equals(typeBank)) {//银行
            mLlRootCardWx.setVisibility(View.GONE);
            mLlRootCardZfb.setVisibility(View.GONE);
            mLlRootCardYh.setVisibility(View.VISIBLE);
            AnimationHelper.fadeIn(mLlRootCardYh, 600);
            ll_root_user_message_yh.setVisibility(View.VISIBLE);
            ll_root_user_message.setVisibility(View.GONE);
        } else if (curType.equals(typeZhifubao)) {//支付宝
            mLlRootCardWx.setVisibility(View.VISIBLE);
            AnimationHelper.fadeIn(mLlRootCardWx, 600);
            mLlRootCardZfb.setVisibility(View.GONE);
            mLlRootCardYh.setVisibility(View.GONE);
            ll_root_user_message_yh.setVisibility(View.GONE);
            ll_root_user_message.setVisibility(View.VISIBLE);
            et_wx_zfb_user_name.setHint("请输入汇款人支付宝账号");
        } else {//ECNY 电卡
            mLlRootCardWx.setVisibility(View.VISIBLE);
            AnimationHelper.fadeIn(mLlRootCardWx, 600);
            mLlRootCardZfb.setVisibility(View.GONE);
            mLlRootCardYh.setVisibility(View.GONE);
            ll_root_user_message_yh.setVisibility(View.GONE);
            ll_root_user_message.setVisibility(View.VISIBLE);
            et_wx_zfb_user_name.setHint("请输入汇款人姓名");
            // Only these three raw keys also relabel the amount caption and hint. Other fallback
            // keys such as qq or jingdong keep the existing labels.
            if(curType.equals("ecny") || curType.equals("siyu") ||curType.equals("douyin")) {
                tv_zfb_wx_money_commit.setText("汇款金额");
                et_wx_zfb_user_money.setHint("请输入汇款金额");
            }
        }
        // When the config words are loaded, the tip shows the text for the current type, and any
        // fallback type clears it. Otherwise ConfigWordTask is started and the tip is left as it
        // is during this call.
        if (FOBApplication.getInstance().getConfigWord().isSuccess()){
            switch (payType){
                case typeZhifubao://支付宝
                    mTvTipPay.setText(FOBApplication.getInstance().getConfigWord().getZhiFuTransfer());
                    break;
                case typeWeixin:
                    mTvTipPay.setText(FOBApplication.getInstance().getConfigWord().getWeChatTransfer());
                    break;
                case typeBank:
                    mTvTipPay.setText(FOBApplication.getInstance().getConfigWord().getBankTransfer());
                    break;
                default:
                    mTvTipPay.setText("");
                    break;
            }
        }else{
            //没有网络请求配置
            new ConfigWordTask(activity).execute();
        }
    }
    /**
     * Replaces the card's layout params with MATCH_PARENT in both directions and adds a left
     * margin of half the width left over after 320dp. For example, if the screen is 1080px and
     * 320dp converts to 960px, the margin is 60px. When the result is zero or less, no margin is
     * set.
     */
    public void centerCardLayout(LinearLayout ll){
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        int screenWidth = ScreenUtil.getScreenWidth(activity);

        int nowmargin = (screenWidth - DensityUtil2.dpToPx(activity, 320)) / 2;
        if (nowmargin > 0) {
            params.leftMargin = nowmargin;
        }
        ll.setLayoutParams(params);
    }
    /**
     * 显示卡片
     *
     * @param curType
     * @param typepay
     * @param tv_discount
     * @param tv_hot
     */
    public void showCards(ArrayList<Bankset> curType, String typepay, TextView tv_discount, TextView tv_hot) {
        // Maps the channel key to payType and builds the matching card row; the order is cards
        // first, then switchPayType for visibility and tip text.
        switch (typepay) {
            case "zhifubao":
                payType = typeZhifubao;
                addWxZfbCards(curType,tv_discount,tv_hot);
                break;
            case "weixin":
                payType = typeWeixin;
                addWxZfbCards(curType,tv_discount,tv_hot);
                break;
            // Both bank-transfer keys, and any key not listed, use the bank type and the bank-card
            // row.
            case "yinhangzhuanzhang":
            case "wangyin":
                payType = typeBank;
                addBankCards(curType,tv_discount,tv_hot);
                break;
            // These keys keep their raw value as payType and use the wallet-style cards. In
            // switchPayType they reach the final branch, and fetchBillNo sends them to
            // submitWxZfbTransfer.
            case "ecny":
            case "siyu":
            case "dianka":
            case "qq":
            case "douyin":
            case "jingdong":
                payType = typepay;
                addWxZfbCards(curType,tv_discount,tv_hot);
                break;
            default:
                payType = typeBank;
                addBankCards(curType,tv_discount,tv_hot);
                break;
        }
        switchPayType(payType);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_yh_pay_way:
                // The picker returns an index into this list. Both the label and the tag are set
                // to the chosen string, and submitBankTransfer reads the tag.
                final List<String> samples_yinhang = Arrays.asList(new String[]{"网银转帐", "ATM自动柜员机", "银行柜台", "手机银行转账"});
                PickerDialogs.showSingleOptionWithTitle(samples_yinhang, "选择汇款方式", activity, iv_bank_way_hy, new IntListener() {
                    @Override
                    public void onValueChanged(int value) {
                        tv_way_hy.setText(samples_yinhang.get(value));
                        tv_way_hy.setTag(samples_yinhang.get(value));
                    }
                });
                break;
            case R.id.btn_commit: {// 提交
                // The dialog exists because onCreateView ran showConfirmDialog before this click
                // could happen.
                confirmDialog.show();
            }
            break;
            case R.id.ll_yh_select_bank:{
                // The picked bank's name is shown and its id is stored as the tag, which
                // submitBankTransfer reads as the bank id.
                new BankPickerTask(activity, 4, iv_select_bank_name_yh, new BankPickerTask.BankSelectListener() {
                    @Override
                    public void onBankSelected(ABActionGetbanks.Banks bank) {
                        tv_select_yh.setText(bank.bank_name);
                        tv_select_yh.setTag(bank.id);
                    }
                }).execute();
            }
            break;
            case R.id.tv_pay_recording:
                startActivity(new Intent(activity,PayRecordingActivity.class));
                break;
            case R.id.tv_transfer:
                startActivity(new Intent(activity,BalanceChangeActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_line_down_recharge_new, container, false);
        // Assigns userSession, a field not declared in this class.
        userSession = UserSession.getInstance(activity);
        // Views must be bound before bindListeners, which dereferences the bound views.
        ButterKnife.bind(this, view);
        bindListeners();
        // Creates the confirm dialog before the view is returned, so a commit click always finds
        // it.
        showConfirmDialog();
        return view;
    }
}
