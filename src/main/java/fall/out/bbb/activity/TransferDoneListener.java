/*
 * Ends the bank-channel chain: on SubmitOrderTask success it reaches the activity through the
 * stored listeners, starts the after-pay screen tagged CGP_TYPE and finishes the payment activity.
 */
package fall.out.bbb.activity;

import fall.out.bbb.task.SubmitOrderTask;

/**
 * 提交完成监听器
 */
class TransferDoneListener implements SubmitOrderTask.SubmitOrderCallback {
    final TransferResultListener resultListener;

    TransferDoneListener(TransferResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void onSubmitOrderSuccess() {
        resultListener.confirmListener.clickListener.activity.startAfterPayActivity("CGP_TYPE");
        resultListener.confirmListener.clickListener.activity.finish();
    }
}
