/*
 * Builds the pay-channel selection panel from a PayChannelsDomain and keeps its entries as a
 * single-selection group. createView inflates one section per non-empty list, in the fixed order
 * app, QR, jump, bank transfer. Each entry TextView stores its channel data under tag
 * tv_text_part_pay and its section's tip TextView under tag tv_tip_pay_way, and is added to
 * channelViews. The first entry starts out selected. The Refreshable listener is called after
 * creation and after each selection change, so it can read the selected view's tags. loadBanks and
 * loadChannels only start background tasks that report to the caller's callbacks.
 */
package fall.out.app.pay.model;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.task.BankCardTask;
import fall.out.bbb.task.FetchInfoAltTask;
import fall.out.app.util.PayChannelUtil;
import fall.out.bbb.widget.FirewormsView;
import fall.out.pay.ui.Refreshable;

import java.util.ArrayList;

public class PayChannelsViewBuilder implements View.OnClickListener {

    /**
     * Shared with callers through getChannelViews. It is cleared at the start of each createView,
     * so only the latest panel's entries take part in onClick's deselection.
     */
    private ArrayList<View> channelViews = new ArrayList<>();

    /**
     * Optional; set it before createView if it should get the refresh that follows building.
     */
    private Refreshable listener;

    public View createView(final Activity context, PayChannelsDomain payChannelsDomain) {
        channelViews.clear();

        // Inflated with no parent, so the caller must attach the returned view itself.
        View payChannelsView = LayoutInflater.from(context).inflate(R.layout.pay_channels_layout, null, false);
        LinearLayout ll_pay_top_root = (LinearLayout) payChannelsView.findViewById(R.id.ll_pay_top_root);

        if (payChannelsDomain.getPayChannelAppPay() != null && payChannelsDomain.getPayChannelAppPay().size() > 0) {
            View appPayView = LayoutInflater.from(context).inflate(R.layout.part_pay_app_channels, null, false);
            LinearLayout ll_app_pay = (LinearLayout) appPayView.findViewById(R.id.ll_app_pay);
            TextView tv_tip_pay_way = (TextView) appPayView.findViewById(R.id.tv_tip_pay_way);
            tv_tip_pay_way.setText("APP支付仅供手机玩家使用，点击充值后，将自动唤醒APP直接付款。");
            // The index runs from 1 so that labels read 1..n, and the data is taken with i - 1.
            // Example: two app channels give "APP通道 1" for element 0 and "APP通道 2" for element 1;
            // a single channel gets no number.
            for (int i = 1; i < payChannelsDomain.getPayChannelAppPay().size() + 1; i++) {
                View v = LayoutInflater.from(context).inflate(R.layout.part_text_view_pay, null, false);
                final TextView tv_pay_way = (TextView) v.findViewById(R.id.tv_text_part_pay);
                tv_pay_way.setText("APP通道 " + (payChannelsDomain.getPayChannelAppPay().size() > 1 ? i : ""));
                ll_app_pay.addView(v);
                final FirewormsView firewormsView = (FirewormsView) v.findViewById(R.id.fv_root);
                // Width and height are still zero before layout, so sizing the FirewormsView is
                // posted to run after the TextView is measured. That way the overlay matches the
                // TextView's size.
                tv_pay_way.post(new Runnable() {
                    @Override
                    public void run() {
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(tv_pay_way.getWidth(), tv_pay_way.getHeight());
                        firewormsView.setLayoutParams(layoutParams);
                    }
                });
                // Every section uses the same two tag keys, so a reader can get the channel data
                // and tip view without knowing which section an entry came from.
                tv_pay_way.setTag(R.id.tv_text_part_pay, payChannelsDomain.getPayChannelAppPay().get(i - 1));
                channelViews.add(tv_pay_way);
                tv_pay_way.setOnClickListener(this);

                tv_pay_way.setTag(R.id.tv_tip_pay_way, tv_tip_pay_way);
            }
            ll_pay_top_root.addView(appPayView);
        }

        if (payChannelsDomain.getPayChannelQr() != null && payChannelsDomain.getPayChannelQr().size() > 0) {
            View qrPayView = LayoutInflater.from(context).inflate(R.layout.part_pay_qr_channels, null, false);
            LinearLayout ll_qr_pay = (LinearLayout) qrPayView.findViewById(R.id.ll_qr_pay);
            TextView tv_tip_pay_way = (TextView) qrPayView.findViewById(R.id.tv_tip_pay_way);
            tv_tip_pay_way.setText("二维码会自动保存至手机相册，APP将直接开启,请点扫一扫并从相册打开二维码。");
            for (int i = 1; i < payChannelsDomain.getPayChannelQr().size() + 1; i++) {
                View v = LayoutInflater.from(context).inflate(R.layout.part_text_view_pay, null, false);
                final TextView tv_pay_way = (TextView) v.findViewById(R.id.tv_text_part_pay);
                // Any "扫码" is first removed from the pay name and then appended once, so it never
                // appears twice. Example: with three QR channels, the second reads as the stripped
                // name + "扫码2".
                tv_pay_way.setText(PayChannelUtil.getPayName(payChannelsDomain.getBankCode()).replace("扫码", "") + "扫码" + (payChannelsDomain.getPayChannelQr().size() > 1 ? i : ""));
                ll_qr_pay.addView(v);
                tv_pay_way.setTag(R.id.tv_text_part_pay, payChannelsDomain.getPayChannelQr().get(i - 1));
                channelViews.add(tv_pay_way);
                final FirewormsView firewormsView = (FirewormsView) v.findViewById(R.id.fv_root);
                tv_pay_way.post(new Runnable() {
                    @Override
                    public void run() {
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(tv_pay_way.getWidth(), tv_pay_way.getHeight());
                        firewormsView.setLayoutParams(layoutParams);
                    }
                });
                tv_pay_way.setOnClickListener(this);

                tv_pay_way.setTag(R.id.tv_tip_pay_way, tv_tip_pay_way);
            }
            ll_pay_top_root.addView(qrPayView);
        }
        if (payChannelsDomain.getPayChannelJumpPay() != null && payChannelsDomain.getPayChannelJumpPay().size() > 0) {
            View jumpPayView = LayoutInflater.from(context).inflate(R.layout.part_pay_jump_channels, null, false);
            LinearLayout ll_jump_pay = (LinearLayout) jumpPayView.findViewById(R.id.ll_jump_pay);
            TextView tv_tip_pay_way = (TextView) jumpPayView.findViewById(R.id.tv_tip_pay);
            tv_tip_pay_way.setText("APP会自动打开一个页面，请按提示继续操作。");
            for (int i = 1; i < payChannelsDomain.getPayChannelJumpPay().size() + 1; i++) {
                View v = LayoutInflater.from(context).inflate(R.layout.part_text_view_pay, null, false);
                final TextView tv_pay_way = (TextView) v.findViewById(R.id.tv_text_part_pay);
                // Unlike the QR and transfer labels, the pay name is used unstripped here.
                tv_pay_way.setText(PayChannelUtil.getPayName(payChannelsDomain.getBankCode()) + "跳转" + (payChannelsDomain.getPayChannelJumpPay().size() > 1 ? i : ""));
                ll_jump_pay.addView(v);
                tv_pay_way.setTag(R.id.tv_text_part_pay, payChannelsDomain.getPayChannelJumpPay().get(i - 1));
                channelViews.add(tv_pay_way);
                final FirewormsView firewormsView = (FirewormsView) v.findViewById(R.id.fv_root);
                tv_pay_way.post(new Runnable() {
                    @Override
                    public void run() {
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(tv_pay_way.getWidth(), tv_pay_way.getHeight());
                        firewormsView.setLayoutParams(layoutParams);
                    }
                });
                tv_pay_way.setOnClickListener(this);

                tv_pay_way.setTag(R.id.tv_tip_pay_way, tv_tip_pay_way);
            }
            ll_pay_top_root.addView(jumpPayView);
        }
        // Only one entry is made however many Bankset items exist. Its tag holds the whole
        // ArrayList<Bankset> rather than a PayChannelDomain, so a tag reader must check the type.
        if (payChannelsDomain.getABActionGetbanksets() != null && payChannelsDomain.getABActionGetbanksets().size() > 0) {
            View linedownView = LayoutInflater.from(context).inflate(R.layout.part_pay_linedown_channels, null, false);
            final TextView tv_linedown = (TextView) linedownView.findViewById(R.id.tv_linedown);
            TextView tv_tip_pay_way = (TextView) linedownView.findViewById(R.id.tv_tip_pay_way);
            tv_tip_pay_way.setText("支付有时间限制，请在规定时间内完成转账操作。");
            tv_linedown.setText(PayChannelUtil.getPayName(payChannelsDomain.getBankCode()).replace("转账", "") + "转账");
            ll_pay_top_root.addView(linedownView);
            tv_linedown.setOnClickListener(this);
            tv_linedown.setTag(R.id.tv_text_part_pay, payChannelsDomain.getABActionGetbanksets());
            tv_linedown.setTag(R.id.tv_tip_pay_way, tv_tip_pay_way);
            final FirewormsView firewormsView = (FirewormsView) linedownView.findViewById(R.id.fv_root);
            tv_linedown.post(new Runnable() {
                @Override
                public void run() {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(tv_linedown.getWidth(), tv_linedown.getHeight());
                    firewormsView.setLayoutParams(layoutParams);
                }
            });

            // Added last, so the transfer entry is selected by default only when no other section
            // was built.
            channelViews.add(tv_linedown);
        }
        // An all-empty domain leaves channelViews empty, and then nothing is selected.
        if (channelViews.size() > 0) {
            channelViews.get(0).setSelected(true);
        }
        if (listener != null) {
            listener.refresh();
        }

        return payChannelsView;
    }

    public void loadBanks(Activity activity, String wayCode, BankCardTask.BankCardCallback bankCardCallback) {
        // Each call starts a new BankCardTask for the given way code; results arrive through
        // bankCardCallback.
        new BankCardTask(activity, wayCode, bankCardCallback).execute(new Void[0]);
    }

    public ArrayList<View> getChannelViews() {
        return channelViews;
    }

    public void loadChannels(Activity activity, FetchInfoAltTask.FetchInfoAltListener fetchInfoAltListener) {
        new FetchInfoAltTask(activity, fetchInfoAltListener).execute(new Void[0]);
    }

    public void setListener(Refreshable listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Clicking the entry that is already selected does nothing, not even a refresh.
        if (view.isSelected())
            return;
        // Deselects every entry first, so exactly one stays selected afterwards.
        for (View tv : channelViews) {
            tv.setSelected(false);
        }
        view.setSelected(true);
        if (listener != null) {
            listener.refresh();
        }
    }
}
