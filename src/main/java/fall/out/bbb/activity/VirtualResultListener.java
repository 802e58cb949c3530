/*
 * Receives the bill number for a virtual-wallet transfer and stores it, the amount and a derived
 * remark on the activity. If the bill number is not empty, it submits through SubmitBetTask using
 * the selected virtualWallet's id. This path also passes the raw amount to the task, which the
 * bank-channel path does not.
 */
package fall.out.bbb.activity;

import fall.out.bbb.task.BillNoTask;
import fall.out.bbb.task.SubmitBetTask;
import fall.out.app.dialog.DateFormatter;
import fall.out.app.util.AmountMath;
import fall.out.app.util.EditTextUtil;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.NumberUtils;

/**
 * 单号加载完成监听器
 */
class VirtualResultListener implements BillNoTask.BillNoCallback {
    final VirtualConfirmListener confirmListener;

    VirtualResultListener(VirtualConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onBillNoLoaded(String billNo) {
        confirmListener.clickListener.activity.billNo = billNo;
        confirmListener.clickListener.activity.money = EditTextUtil.getTextOrNull(confirmListener.clickListener.amountInput);
        // This path formats the timestamp with formatTimeText, not formatTimestamp as the
        // bank-channel path does.
        String bt = DateFormatter.formatTimeText("" + System.currentTimeMillis());
        // The remark is the amount times the wallet's rate. With money "100" and rate "7.1", a
        // product of 710 is stored as "710.0".
        double conRemark = AmountMath.multiply(
                NumberUtils.parseDoubleSafe(confirmListener.clickListener.activity.money),
                NumberUtils.parseDoubleSafe(confirmListener.clickListener.activity.virtualWallet.getRate()),
                2);
        confirmListener.clickListener.activity.remark = "" + conRemark;
        // With an empty bill number the fields are set anyway, but nothing is submitted and
        // VirtualDoneListener never runs.
        if (!EmptyChecks.isEmptyString(billNo)) {
            new SubmitBetTask(confirmListener.clickListener.activity, confirmListener.clickListener.activity.walletAddress,
                    confirmListener.clickListener.activity.virtualWallet.getId(),
                    confirmListener.clickListener.activity.remark, confirmListener.clickListener.activity.money, billNo,
                    bt, new VirtualDoneListener(this))
                    .execute(new Void[0]);
        }
    }
}
