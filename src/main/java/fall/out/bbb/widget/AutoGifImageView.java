/*
 * Starts GIF playback without the caller having to start it. setImageDrawable starts any
 * GifDrawable as soon as it is installed, and onAttachedToWindow starts the current one again when
 * the view returns to a window.
 */
package fall.out.bbb.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 自动播放的 GIF 图片控件：设置 GifDrawable 或重新显示到窗口时自动开始播放
 */
public class AutoGifImageView extends GifImageView {

    public AutoGifImageView(Context context) {
        super(context);
    }

    public AutoGifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 当前显示的 GIF，不是 GIF 时为 null
     */
    public GifDrawable getGifDrawable() {
        Drawable drawable = getDrawable();
        // Returns null both when no drawable is set and when the drawable is not a GifDrawable, so
        // every caller, including onAttachedToWindow, null-checks the result.
        return drawable instanceof GifDrawable ? (GifDrawable) drawable : null;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // super runs first so the drawable is already installed in the view when start() is called
        // on it.
        super.setImageDrawable(drawable);
        if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-reads the drawable instead of caching it, so a GIF swapped in while the view was
        // detached is the one that gets started.
        GifDrawable gifDrawable = getGifDrawable();
        if (gifDrawable != null) {
            gifDrawable.start();
        }
    }
}
