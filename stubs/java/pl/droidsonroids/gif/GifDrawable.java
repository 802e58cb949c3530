// Stand-in for android-gif-drawable 1.2.x (pl.droidsonroids.gif.GifDrawable): its native decoder can't run here, so the GIF's first frame is decoded with BitmapFactory and shown still.
package pl.droidsonroids.gif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.io.IOException;

/**
 * Decodes the bytes once into a bitmap, throwing on null or undecodable input, and draws it scaled
 * to the bounds; start and stop only set the flag that isRunning reports, unlike the library,
 * where they play and pause the frames.
 */
public class GifDrawable extends Drawable implements Animatable {

    private final Bitmap mBuffer;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    private final Rect mSrcRect;
    private volatile boolean mIsRunning = true;

    public GifDrawable(byte[] bytes) throws IOException {
        if (bytes == null) {
            throw new NullPointerException("Source is null");
        }
        mBuffer = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (mBuffer == null) {
            throw new IOException("GifError: could not decode the image");
        }
        mSrcRect = new Rect(0, 0, mBuffer.getWidth(), mBuffer.getHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(mBuffer, mSrcRect, getBounds(), mPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return mBuffer.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mBuffer.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        mPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public void start() {
        mIsRunning = true;
        invalidateSelf();
    }

    @Override
    public void stop() {
        mIsRunning = false;
    }

    @Override
    public boolean isRunning() {
        return mIsRunning;
    }
}
