/*
 * ImageView that always draws through a matrix. baseMatrix fits the drawable centered in the view,
 * suppMatrix holds zoom, pan and transition transforms, and applyMatrix combines them into
 * drawMatrix and installs it. With zoom enabled, a pinch scales within 1 to MAX_SCALE, a drag pans
 * only while zoomed in, and a double tap switches between 1 and DOUBLE_TAP_SCALE; each step is
 * then corrected by applyMatrix(true). getInfo records screen rectangles, and another PhotoView's
 * animateFrom or animateTo animates suppMatrix between such a rectangle and its own fitted
 * position.
 */
package fall.out.bbb.widget.photoview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的图片控件：双指缩放、拖动、双击放大/还原；
 * 可记录位置信息（getInfo）并从/向另一个 PhotoView 的位置做过渡动画
 */
public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2.5f;
    private static final int ANIM_DURATION = 300;

    /**
     * Fit-center mapping from the drawable to the view, rebuilt by updateBaseMatrix.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * Applied after baseMatrix; it only ever gets uniform scales and translations, so its X scale
     * is the current zoom.
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * The matrix actually installed; getImageRect maps through it, so it is only current after
     * applyMatrix.
     */
    private final Matrix drawMatrix = new Matrix();
    private final RectF tempRect = new RectF();
    private boolean zoomEnabled;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private ValueAnimator animator;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Calls super directly because the override below ignores every scale type.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getCurrentScale();
                float factor = detector.getScaleFactor();
                // Keeps the resulting zoom within 1 to MAX_SCALE. Example: at scale 3, factor 2
                // would give 6, so factor becomes 4/3 and zoom lands at 4.
                if (scale * factor > MAX_SCALE) {
                    factor = MAX_SCALE / scale;
                } else if (scale * factor < 1f) {
                    factor = 1f / scale;
                }
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix(true);
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector go on to report the scroll and tap
                // events that follow.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At zoom 1 the fitted image has no room to pan.
                if (getCurrentScale() > 1f) {
                    // Scroll distances are the previous position minus the current one, so they
                    // are negated to move the image with the finger.
                    suppMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix(true);
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                performClick();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (getCurrentScale() > 1f) {
                    // When zoomed in, returns to fit; otherwise zooms to DOUBLE_TAP_SCALE around
                    // the tap point, and setScale discards any earlier pan.
                    suppMatrix.reset();
                } else {
                    suppMatrix.setScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                applyMatrix(true);
                return true;
            }
        });
    }

    public void enableZoom() {
        zoomEnabled = true;
    }

    public void disableZoom() {
        zoomEnabled = false;
        suppMatrix.reset();
        applyMatrix(false);
    }

    /**
     * 当前图片和控件在屏幕上的位置
     */
    public Info getInfo() {
        // Both rectangles are in screen coordinates, so they can be compared between two views at
        // different positions.
        int[] location = new int[2];
        getLocationOnScreen(location);
        RectF imgRect = getImageRect();
        imgRect.offset(location[0], location[1]);
        RectF widgetRect = new RectF(location[0], location[1], location[0] + getWidth(), location[1] + getHeight());
        return new Info(imgRect, widgetRect);
    }

    /**
     * 从 info 记录的位置放大到本控件的位置
     */
    public void animateFrom(final Info info) {
        // Before layout or before a drawable is set, the image rectangle is unknown; this tries
        // once more on a later pass and drops the animation if it is still not ready.
        if (getWidth() == 0 || getDrawable() == null) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (getWidth() > 0 && getDrawable() != null) {
                        animateFrom(info);
                    }
                }
            });
            return;
        }
        // Reset first so the image rectangle measured in transformTo is the fitted one, which the
        // animation ends at as {1, 0, 0}.
        suppMatrix.reset();
        applyMatrix(false);
        final float[] from = transformTo(info);
        runAnimation(from, new float[]{1f, 0f, 0f}, null);
    }

    /**
     * 从本控件的位置缩小回 info 记录的位置，结束后执行 completeCallback
     */
    public void animateTo(Info info, Runnable completeCallback) {
        if (getWidth() == 0 || getDrawable() == null) {
            // With nothing to animate, the callback runs right away.
            if (completeCallback != null) {
                completeCallback.run();
            }
            return;
        }
        suppMatrix.reset();
        applyMatrix(false);
        runAnimation(new float[]{1f, 0f, 0f}, transformTo(info), completeCallback);
    }

    /**
     * 把本控件的图片区域变换到 info 的图片区域所需的 {缩放, x位移, y位移}
     */
    private float[] transformTo(Info info) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        RectF own = getImageRect();
        RectF target = new RectF(info.imgRect);
        target.offset(-location[0], -location[1]);
        // Matches left*scale + dx = target.left. Example: own left 0 and width 1080, target left
        // 100 and width 270 give scale 0.25 and dx 100; zero width falls back to scale 1.
        float scale = own.width() == 0 ? 1f : target.width() / own.width();
        float dx = target.left - own.left * scale;
        float dy = target.top - own.top * scale;
        return new float[]{scale, dx, dy};
    }

    private void runAnimation(final float[] from, final float[] to, final Runnable endAction) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Interpolates scale and both offsets linearly; it scales about the origin and
                // then translates, in the same order transformTo assumes.
                float f = (float) animation.getAnimatedValue();
                float scale = from[0] + (to[0] - from[0]) * f;
                suppMatrix.setScale(scale, scale);
                suppMatrix.postTranslate(from[1] + (to[1] - from[1]) * f, from[2] + (to[2] - from[2]) * f);
                applyMatrix(false);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                if (endAction != null) {
                    // cancel() also calls this listener, so the callback still runs when a newer
                    // animation replaces this one; the reset returns the view to fit first.
                    suppMatrix.reset();
                    applyMatrix(false);
                    endAction.run();
                }
            }
        });
        animator.start();
    }

    private RectF getImageRect() {
        Drawable drawable = getDrawable();
        RectF rect = new RectF();
        if (drawable != null) {
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
        }
        return rect;
    }

    private float getCurrentScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        // Leaves baseMatrix as identity when there is nothing measurable to fit, such as a
        // drawable without intrinsic size.
        if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        // CENTER scales uniformly to fit inside and centers. Example: 2000x1000 in a 1000x1000
        // view becomes 1000x500 with its top at 250.
        baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
    }

    /**
     * 合成显示矩阵；keepInside 为 true 时限制图片不留出多余空白
     */
    private void applyMatrix(boolean keepInside) {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        if (keepInside && getDrawable() != null) {
            tempRect.set(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            drawMatrix.mapRect(tempRect);
            float dx = 0, dy = 0;
            // Per axis: an image no larger than the view is centered; a larger one with an edge
            // pulled inside the border is shifted back. Example: view 1000, image left 50, right
            // 1550 gives dx = -50.
            if (tempRect.width() <= getWidth()) {
                dx = (getWidth() - tempRect.width()) / 2 - tempRect.left;
            } else if (tempRect.left > 0) {
                dx = -tempRect.left;
            } else if (tempRect.right < getWidth()) {
                dx = getWidth() - tempRect.right;
            }
            if (tempRect.height() <= getHeight()) {
                dy = (getHeight() - tempRect.height()) / 2 - tempRect.top;
            } else if (tempRect.top > 0) {
                dy = -tempRect.top;
            } else if (tempRect.bottom < getHeight()) {
                dy = getHeight() - tempRect.bottom;
            }
            // The correction goes into suppMatrix so the next gesture starts from it, and into
            // drawMatrix so this frame matches.
            suppMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor can call this before this class's fields are initialized, so the
        // matrices may still be null.
        if (suppMatrix == null) {
            return;
        }
        suppMatrix.reset();
        updateBaseMatrix();
        applyMatrix(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A size change invalidates the fit, so the base is rebuilt while the current suppMatrix
        // is reused uncorrected.
        updateBaseMatrix();
        applyMatrix(false);
    }

    /**
     * Ignores every requested type, so the MATRIX mode set in the constructor stays in effect.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        // Only feeds the gesture detector when no pinch is in progress, so two-finger motion is
        // not also read as a pan or tap.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Consumes every event while zoom is on; clicks then come only from onSingleTapConfirmed.
        return true;
    }
}
