/*
 * Applies a picked wallet to the payment screen. It stores the wallet on the activity and then
 * refreshes the name, the QR code, the rate label, the fee and the tip, using views held by
 * WalletClickListener.
 */
package fall.out.bbb.activity;

import fall.out.bbb.callback.IntListener;
import fall.out.app.util.EmptyChecks;

/**
 * 钱包选择后更新界面内容的监听器
 */
class WalletSelectListener implements IntListener {
    private final WalletClickListener walletClickListener;

    WalletSelectListener(WalletClickListener walletClickListener) {
        this.walletClickListener = walletClickListener;
    }

    @Override
    public void onValueChanged(int selected) {
        // The index is used directly on getmPayVirtualWallet(), so it must be within that list's
        // range.
        walletClickListener.activity.virtualWallet = walletClickListener.payChannels.getmPayVirtualWallet().get(selected);
        walletClickListener.walletNameView.setText(walletClickListener.activity.virtualWallet.getName());
        walletClickListener.activity.bindQrCode(walletClickListener.activity.virtualWallet.getAddress(),
                walletClickListener.activity.virtualWallet.getQrcode_logo(),
                walletClickListener.qrImageView,
                walletClickListener.qrLabelView,
                walletClickListener.saveButton,
                walletClickListener.qrContainer);
        // A rate of "7.1" gives the label 1USDT≈7.1RMB.
        walletClickListener.rateView.setText("1USDT≈" + walletClickListener.activity.virtualWallet.getRate() + "RMB");
        // The fee is computed again from the current amount text with the new rate, so switching
        // wallets updates it without retyping the amount.
        walletClickListener.activity.showFeeAmount(walletClickListener.amountInput.getText().toString(),
                walletClickListener.feeView, walletClickListener.activity.virtualWallet.getRate());
        if (!EmptyChecks.isEmptyString(walletClickListener.activity.virtualWallet.getPay_tip())) {
            walletClickListener.tipView.setText(walletClickListener.activity.virtualWallet.getPay_tip());
        } else {
            walletClickListener.tipView.setText("");
        }
    }
}
