/*
 * Ends the virtual-wallet chain: on SubmitBetTask success it starts the after-pay screen tagged
 * XUNI_TYPE and finishes the payment activity.
 */
package fall.out.bbb.activity;

import fall.out.bbb.task.SubmitBetTask;

/**
 * 提交完成监听器
 */
class VirtualDoneListener implements SubmitBetTask.SubmitBetCallback {
    final VirtualResultListener resultListener;

    VirtualDoneListener(VirtualResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void onSubmitBetSuccess() {
        resultListener.confirmListener.clickListener.activity.startAfterPayActivity("XUNI_TYPE");
        resultListener.confirmListener.clickListener.activity.finish();
    }
}
