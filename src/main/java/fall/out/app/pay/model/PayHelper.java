/*
 * Starts a payment for a chosen PayChannelDomain in one of three ways, each by running an
 * order-creation task with the amount and the channel id. App pay reports the bank code at once
 * and, 3000 ms later, opens AppWakeUpActivity with the order's appurl. Web pay opens
 * YInLianWebActivity for a result, using appurl or urlQ when appurl is empty. QR pay hands the
 * order result to QrFetchCallback. The handler field is shared with ImageSaveCallback, which posts
 * the delayed QR screen on it.
 */
package fall.out.app.pay.model;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import fall.out.bbb.task.OrderCreateAltTask;
import fall.out.bbb.task.OrderCreateTask;
import fall.out.bbb.task.OrderCreateTask2;
import fall.out.bbb.activity.AppWakeUpActivity;
import fall.out.bbb.activity.YInLianWebActivity;
import fall.out.bbb.entity.ab.WeiAndZhiDomain;
import fall.out.app.util.EmptyChecks;

public class PayHelper {

    /**
     * Made with the no-argument constructor, so it is bound to the Looper of the thread that
     * constructs PayHelper.
     */
    Handler handler=new Handler();
    public void payByApp(final Activity activity, final PayChannelsDomain.PayChannelDomain channel, String money, final PayCallback callback) {
        new OrderCreateAltTask(activity, money, channel.getId(), new OrderCreateAltTask.OrderCreateAltListener() {
            @Override
            public void onResult(final WeiAndZhiDomain orderInfo) {
                // The callback fires before the delay and even if the activity is already
                // finishing.
                callback.onResult(channel.getBankCode());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checked when the Runnable runs, 3000 ms after the result, because the
                        // activity may have closed in between.
                        if(activity.isFinishing())
                            return;
                        Intent i = new Intent(activity, AppWakeUpActivity.class);
                        i.putExtra("url", orderInfo.appurl);
                        activity.startActivity(i);
                    }
                },3000);

            }
        }).execute(new Void[0]);
    }
    public void payByWeb(final Activity activity, final PayChannelsDomain.PayChannelDomain channel, String money, final PayCallback callback) {
        new OrderCreateTask2(activity, money, channel.getId(), new OrderCreateTask2.OrderCreateListener() {

            @Override
            public void onOrderCreated(WeiAndZhiDomain orderInfo) {
                // Here the finishing check comes first, so a closed activity gets neither the new
                // screen nor the callback.
                if(activity.isFinishing())
                    return;
                final String url = EmptyChecks.isEmptyString(orderInfo.appurl) ? orderInfo.urlQ : orderInfo.appurl;
                Intent i = new Intent(activity, YInLianWebActivity.class);
                i.putExtra("url", url);
                i.putExtra("bankCode", channel.getBankCode());
                // Started with request code 0, and the callback is then called right after
                // launching.
                activity.startActivityForResult(i, 0);
                callback.onResult(channel.getBankCode());
            }
        }).execute(new Void[0]);

    }
    public void payByQr(final Activity activity, PayChannelsDomain.PayChannelDomain channel, String money,
                        final PayCallback callback) {
        new OrderCreateTask(activity, money, channel.getId(), new QrFetchCallback(this, activity, callback, channel)).execute(new Void[0]);

    }
}
