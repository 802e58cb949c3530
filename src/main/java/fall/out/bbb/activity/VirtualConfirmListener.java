/*
 * On confirm, starts BillNoTask and hands the bill number to a VirtualResultListener, which
 * reaches this listener's inputs through the stored link.
 */
package fall.out.bbb.activity;

import fall.out.bbb.task.BillNoTask;
import fall.out.dialog.LineDownDialog;

/**
 * 确认对话框监听器
 */
class VirtualConfirmListener implements LineDownDialog.ConfirmListener {
    final VirtualClickListener clickListener;

    VirtualConfirmListener(VirtualClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirm() {
        new BillNoTask(clickListener.activity, new VirtualResultListener(this)).execute(new Void[0]);
    }
}
