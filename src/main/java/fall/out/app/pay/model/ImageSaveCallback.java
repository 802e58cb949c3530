/*
 * Receives the generated QR bitmap and saves it to a new image file made for the activity. On
 * success it reports the channel's bank code through the PayCallback; on failure it shows a toast
 * asking for a manual screenshot. In both cases it then posts QrShowRunnable on the PayHelper's
 * handler 3000 ms later. It reaches the activity, callback, channel and handler through the
 * QrFetchCallback that created it.
 */
package fall.out.app.pay.model;

import android.graphics.Bitmap;

import fall.out.app.dialog.NoticeHelper;
import fall.out.app.dialog.ImageFileUtil;
import fall.out.bbb.callback.ImageLoadListener;
import fall.out.app.util.BitmapSaveUtils;

import java.io.File;

 class ImageSaveCallback implements ImageLoadListener {
    final QrFetchCallback qrFetchCallback ;
    ImageSaveCallback(QrFetchCallback qrFetchCallback) {
        this.qrFetchCallback = qrFetchCallback;
    }

    @Override
    public void onUrlReady(String url) {

    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        File file = ImageFileUtil.createImageFile(qrFetchCallback.activity);
        String message = "---- "+"获取图片成功"+" ---- "+file.getPath();
        boolean success = BitmapSaveUtils.saveBitmap(qrFetchCallback.activity, bitmap, file);
        if (!success) {
            NoticeHelper.showToast(qrFetchCallback.activity, "保存图片失败，请手动截屏");
        } else {
            qrFetchCallback.callback.onResult(qrFetchCallback.channel.getBankCode());
        }
        // This post happens whatever the save result was, so the QR screen opens 3000 ms later
        // even when saving failed.
        qrFetchCallback.payHelper.handler.postDelayed(new QrShowRunnable(this, bitmap), 3000);

    }
}
