/*
 * Holds a pay screen's bet details; when onStop fires, it opens a "充值" confirm dialog asking the
 * user to finish payment on the merchant page, whose listener then fetches a bill number and
 * submits the bet.
 */
package fall.out.bbb.activity;

import fall.out.bbb.callback.StartStopListener;
import fall.out.dialog.DialogHelper;

class RechargeTask implements StartStopListener {

    /**
     * AddressLoadStep and AddressCallback read the activity, period, multiplier and remark from
     * here.
     */
    final PayVirtualDetailActvity activity;
    final String period;
    final String multiplier;
    final String remark;

    RechargeTask(PayVirtualDetailActvity payActivity, String period, String multiplier, String remark) {
        this.period = period;
        this.multiplier = multiplier;
        this.remark = remark;
        this.activity = payActivity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

        DialogHelper.showConfirmDialog(activity, "充值", "请在商户页面完成付款", new AddressLoadStep(this));
    }
}
