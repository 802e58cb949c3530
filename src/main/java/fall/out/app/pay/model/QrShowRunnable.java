/*
 * Opens PayQrShowActivity with the QR bitmap and the channel's bank code. It runs on the PayHelper
 * handler after ImageSaveCallback's 3000 ms delay. The bitmap travels as a PNG byte array under
 * the extra "bitmap", and the code goes under "payWay".
 */
package fall.out.app.pay.model;

import android.content.Intent;
import android.graphics.Bitmap;

import fall.out.bbb.activity.PayQrShowActivity;

import java.io.ByteArrayOutputStream;

 class QrShowRunnable implements Runnable {
    final Bitmap bitmap ;
    final ImageSaveCallback imageSaveCallback ;
    QrShowRunnable(ImageSaveCallback imageSaveCallback, Bitmap bitmap){
        this.bitmap=bitmap;
        this.imageSaveCallback=imageSaveCallback;
    }
    @Override
    public void run() {
        Intent i = new Intent(imageSaveCallback.qrFetchCallback.activity, PayQrShowActivity.class);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bitmapByte = baos.toByteArray();
        i.putExtra("bitmap", bitmapByte);
        i.putExtra("payWay", imageSaveCallback.qrFetchCallback.channel.getBankCode());
        imageSaveCallback.qrFetchCallback.activity.startActivity(i);
    }
}
