/*
 * On confirm, starts BillNoTask for the activity and hands the bill number to a
 * TransferResultListener. That listener keeps a link back here, giving later steps the inputs and
 * the bank channel.
 */
package fall.out.bbb.activity;

import fall.out.bbb.task.BillNoTask;
import fall.out.dialog.LineDownDialog;

/**
 * 确认对话框监听器
 */
class TransferConfirmListener implements LineDownDialog.ConfirmListener {
    final TransferClickListener clickListener;

    TransferConfirmListener(TransferClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirm() {
        new BillNoTask(clickListener.activity, new TransferResultListener(this)).execute(new Void[0]);
    }
}
