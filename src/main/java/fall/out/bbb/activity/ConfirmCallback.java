package fall.out.bbb.activity;

import fall.out.bbb.task.SubmitBetTask;

class ConfirmCallback implements SubmitBetTask.SubmitBetCallback {
    final RechargeTask.AddressCallback.ResultCallback outer;

    ConfirmCallback(RechargeTask.AddressCallback.ResultCallback resultCallback) {
        this.outer = resultCallback;
    }

    // Opens the offline payment page and closes the recharge screen
    @Override
    public void onSubmitBetSuccess() {
        outer.outer.outer.activity.startLineDownActivity();
        outer.outer.outer.activity.finish();
    }
}
