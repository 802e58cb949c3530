/*
 * Receives the bill number for a bank-channel transfer, records it on the activity together with
 * the amount and a derived remark, and submits the order. The chain back to TransferClickListener
 * supplies the amount input, the wallet address stored earlier and the chosen bankset.
 */
package fall.out.bbb.activity;

import fall.out.bbb.task.BillNoTask;
import fall.out.bbb.task.SubmitOrderTask;
import fall.out.app.dialog.DateFormatter;
import fall.out.app.util.AmountMath;
import fall.out.app.util.EditTextUtil;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.NumberUtils;

/**
 * 单号加载完成监听器
 */
class TransferResultListener implements BillNoTask.BillNoCallback {
    final TransferConfirmListener confirmListener;

    TransferResultListener(TransferConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onBillNoLoaded(String billNo) {
        confirmListener.clickListener.activity.billNo = billNo;
        TransferClickListener listener = confirmListener.clickListener;
        listener.activity.money = EditTextUtil.getTextOrNull(listener.amountInput);
        String bt = DateFormatter.formatTimestamp("" + System.currentTimeMillis());
        // The remark is the amount multiplied by the bankset rate. With money "100" and rate
        // "7.1", a product of 710 is stored as "710.0", because a double is concatenated.
        double conRemark = AmountMath.multiply(
                NumberUtils.parseDoubleSafe(listener.activity.money),
                NumberUtils.parseDoubleSafe(listener.bankset.rate),
                2);
        listener.activity.remark = "" + conRemark;
        // With an empty bill number the activity fields above are still updated, but no order is
        // submitted and TransferDoneListener never runs.
        if (!EmptyChecks.isEmptyString(billNo)) {
            new SubmitOrderTask(listener.activity, listener.activity.walletAddress,
                    listener.bankset.id, listener.activity.remark,
                    listener.bankset.bank_id, billNo, bt, new TransferDoneListener(this))
                    .execute(new Void[0]);
        }
    }
}
