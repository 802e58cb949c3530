/*
 * Receives the created QR order. When its urlQ is non-empty and the activity is still open, it
 * renders urlQ into a QR bitmap asynchronously, with ImageSaveCallback as listener. Its fields
 * carry the activity, result callback, channel and PayHelper on to ImageSaveCallback and
 * QrShowRunnable. An empty urlQ ends the flow without calling the callback.
 */
package fall.out.app.pay.model;

import android.app.Activity;

import fall.out.bbb.task.OrderCreateTask;
import fall.out.bbb.entity.ab.WeiAndZhiDomain;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.QrCodeUtils;

 class QrFetchCallback implements OrderCreateTask.OrderCreateListener {
    final  Activity activity;
    final  PayCallback callback;
    final  PayChannelsDomain.PayChannelDomain channel;
    final PayHelper payHelper;
    QrFetchCallback(PayHelper payHelper,Activity activity, PayCallback callback, PayChannelsDomain.PayChannelDomain channel) {
        this.activity = activity;
        this.callback = callback;
        this.channel = channel;
        this.payHelper=payHelper;
    }
    @Override
    public void onResult(final WeiAndZhiDomain booleanQRDomain) {
        if (!EmptyChecks.isEmptyString(booleanQRDomain.urlQ)) {
            if (activity.isFinishing())
                return;
            //二维码异步生成
            QrCodeUtils.createQrCodeAsync(activity, booleanQRDomain.urlQ, new ImageSaveCallback(this));
        }
    }
}
