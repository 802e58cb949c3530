package fall.out.bbb.activity;

import fall.out.bbb.task.SubmitBetTask;

/**
 * Runs after a bet submission succeeds and reaches the recharge activity through the
 * AddressCallback chain.
 */
class ConfirmCallback implements SubmitBetTask.SubmitBetCallback {
    final AddressCallback outer;

    ConfirmCallback(AddressCallback resultCallback) {
        this.outer = resultCallback;
    }

    // Opens the offline payment page and closes the recharge screen
    @Override
    public void onSubmitBetSuccess() {
        outer.loadStep.task.activity.startLineDownActivity();
        outer.loadStep.task.activity.finish();
    }
}
