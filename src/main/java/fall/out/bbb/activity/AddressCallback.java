/*
 * Stores a freshly loaded bill number on the pay activity, then submits the bet in "address" mode
 * with the selected wallet id and the recharge task's period, multiplier and remark, passing a
 * ConfirmCallback that wraps this callback.
 */
package fall.out.bbb.activity;

import fall.out.bbb.task.BillNoTask;
import fall.out.bbb.task.SubmitBetTask;
import fall.out.app.util.EmptyChecks;

class AddressCallback implements BillNoTask.BillNoCallback {

    final AddressLoadStep loadStep;

    AddressCallback(AddressLoadStep step) {
        loadStep = step;
    }

    @Override
    public void onBillNoLoaded(String billNo) {
        loadStep.task.activity.billNo = billNo;
        // No bet is submitted for an empty bill number, though the empty value is still stored on
        // the activity.
        if (!EmptyChecks.isEmptyString(billNo)) {

            SubmitBetTask submitBetTask = new SubmitBetTask(loadStep.task.activity, "address", loadStep.task.activity.selectedWallet.getId(), loadStep.task.period, loadStep.task.multiplier, billNo, loadStep.task.remark, new ConfirmCallback(this));
            submitBetTask.execute(new Void[0]);
        }
    }
}
