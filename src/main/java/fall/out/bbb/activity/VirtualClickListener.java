/*
 * Checks the wallet address and amount for a virtual-wallet transfer, and opens the confirmation
 * dialog when both pass. Unlike the bank-channel listener it holds no channel. Later steps read
 * the rate and id from activity.virtualWallet, which WalletSelectListener sets when a wallet is
 * picked.
 */
package fall.out.bbb.activity;

import android.view.View;
import android.widget.EditText;

import fall.out.app.dialog.NoticeHelper;
import fall.out.dialog.LineDownDialog;
import fall.out.app.util.EditTextUtil;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.NumberUtils;

/**
 * 转账按钮点击监听器
 */
class VirtualClickListener implements View.OnClickListener {
    final EditText addressInput;
    final EditText amountInput;
    final PayDetailActvity activity;

    VirtualClickListener(PayDetailActvity activity, EditText addressInput, EditText amountInput) {
        this.addressInput = addressInput;
        this.amountInput = amountInput;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The address is saved on the activity even if a check below fails, and the submit step
        // reads it from there.
        activity.walletAddress = EditTextUtil.getTextOrNull(addressInput);
        String amount = EditTextUtil.getTextOrNull(amountInput);
        if (EmptyChecks.isEmptyString(activity.walletAddress)) {
            NoticeHelper.showToast(activity, "请输入进行转账的钱包地址");
            return;
        }
        if (EmptyChecks.isEmptyString(amount)) {
            NoticeHelper.showToast(activity, "请输入转账金额");
            return;
        }
        // A parsed value of zero or less is rejected, so "0" or "-5" shows the invalid-amount
        // toast.
        if (NumberUtils.parseDoubleSafe(amount) <= 0.0) {
            NoticeHelper.showToast(activity, "转账金额输入不合法");
            return;
        }
        activity.tipHolder = new LineDownDialog(activity, new VirtualConfirmListener(this));
        activity.tipHolder.show();
    }
}
