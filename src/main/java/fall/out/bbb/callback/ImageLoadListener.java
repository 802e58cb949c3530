package fall.out.bbb.callback;

import android.graphics.Bitmap;

/**
 * The url and the loaded bitmap arrive through separate callbacks.
 */
public interface ImageLoadListener {
    /**
     * Call back method called when image url is ready.
     * @param url associated url string
     */
    void onUrlReady(String url);

    /**
     * Call back method called when image bitmap is loaded.
     * @param bm associated loaded bitmap
     */
    void onBitmapLoaded(Bitmap bm);
}
