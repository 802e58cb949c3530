/*
 * Opens a single-choice picker of wallet names and holds the views that a selection must refresh.
 * onClick uses only the activity, payChannels and anchorView. The other fields are read by
 * WalletSelectListener through this object.
 */
package fall.out.bbb.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fall.out.app.pay.model.PayChannelsDomain;
import fall.out.app.util.PickerDialogs;

import java.util.List;

/**
 * 钱包选择器按钮监听器
 */
class WalletClickListener implements View.OnClickListener {
    /**
     * The fields are final and set once in the constructor. They have package access so
     * WalletSelectListener can read them.
     */
    final PayDetailActvity activity;
    final PayChannelsDomain payChannels;
    final ImageView anchorView;
    final TextView walletNameView;
    final ImageView qrImageView;
    final TextView qrLabelView;
    final Button saveButton;
    final LinearLayout qrContainer;
    final TextView rateView;
    final EditText amountInput;
    final TextView feeView;
    final TextView tipView;

    WalletClickListener(PayDetailActvity activity, PayChannelsDomain payChannels,
                        ImageView anchorView, TextView walletNameView, ImageView qrImageView,
                        TextView qrLabelView, Button saveButton,
                        LinearLayout qrContainer, TextView rateView,
                        EditText amountInput, TextView feeView, TextView tipView) {
        this.payChannels = payChannels;
        this.anchorView = anchorView;
        this.walletNameView = walletNameView;
        this.qrImageView = qrImageView;
        this.qrLabelView = qrLabelView;
        this.saveButton = saveButton;
        this.qrContainer = qrContainer;
        this.rateView = rateView;
        this.amountInput = amountInput;
        this.feeView = feeView;
        this.tipView = tipView;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // No picker appears when getWalletNames returns null or an empty list. The chosen index is
        // later used on getmPayVirtualWallet(), so the names must line up with that list position
        // by position.
        List list = activity.getWalletNames(payChannels);
        if (list != null && list.size() > 0) {
            PickerDialogs.showSingleOptionWithTitle(list, "协议选择", activity, anchorView,
                    new WalletSelectListener(this));
        }
    }
}
