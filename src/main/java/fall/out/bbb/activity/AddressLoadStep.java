/*
 * Bridges the confirm dialog to the bill-number request: when its onStop fires, it starts a
 * BillNoTask whose AddressCallback goes on to submit the bet.
 */
package fall.out.bbb.activity;

import fall.out.bbb.callback.StartStopListener;
import fall.out.bbb.task.BillNoTask;

class AddressLoadStep implements StartStopListener {

    final RechargeTask task;

    AddressLoadStep(RechargeTask rechargeTask) {
        task = rechargeTask;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

        new BillNoTask(task.activity, new AddressCallback(this)).execute(new Void[0]);
    }
}
