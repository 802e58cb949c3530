/*
 * Draws one string scrolling from right to left in an endless loop, with copies spaced
 * textDistance apart. setContent and setTextSize remeasure the text through initView, which also
 * places the start at the right edge. startScroll posts scrollRunnable, which shifts offset every
 * 16 ms and invalidates. onDraw repeats the text from offset across the width, and scrolling stops
 * when the view is detached from the window.
 */
package fall.out.bbb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 横向滚动的公告文字（跑马灯），一条滚完隔 textDistance 接着下一条
 */
public class HorizontalMarqueeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String content = "";
    private float textWidth;
    private float offset;
    private float speed = 1f;
    private int textDistance;
    private boolean scrolling;

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (!scrolling) {
                return;
            }
            // speed is kept in dp and converted here on every frame; at density 3, a speed of 1
            // moves the text 3 px per frame.
            offset -= speed * getResources().getDisplayMetrics().density;
            float period = textWidth + textDistance;
            // Wrapping by one period keeps offset in (-period, 0] after the first pass, so it
            // never grows without bound and the drawn copies stay continuous.
            if (period > 0 && offset <= -period) {
                offset += period;
            }
            invalidate();
            postDelayed(this, 16);
        }
    };

    public HorizontalMarqueeView(Context context) {
        this(context, null);
    }

    public HorizontalMarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalMarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.BLACK);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        initView();
    }

    /**
     * 两段文字之间的间距（dp）
     */
    public void setTextDistance(int textDistance) {
        this.textDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textDistance, getResources().getDisplayMetrics());
    }

    /**
     * 每帧移动的距离（dp）
     */
    public void setTextSpeed(float speed) {
        this.speed = speed;
    }

    /**
     * @param colorRes 颜色资源 id
     */
    public void setTextColor(int colorRes) {
        paint.setColor(getResources().getColor(colorRes));
        invalidate();
    }

    /**
     * @param textSize 字号（sp）
     */
    public void setTextSize(int textSize) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics()));
        initView();
    }

    /**
     * 重新测量文字，从右侧开始滚动
     */
    public void initView() {
        textWidth = paint.measureText(content);
        // Before layout getWidth() is 0, so the text then starts at the left edge instead of
        // sliding in from the right.
        offset = getWidth();
        invalidate();
    }

    public void startScroll() {
        // Guards against posting a second runnable, which would double the scroll speed.
        if (scrolling) {
            return;
        }
        scrolling = true;
        post(scrollRunnable);
    }

    private void stopScroll() {
        scrolling = false;
        removeCallbacks(scrollRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopScroll();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Height is the font's ascent-to-descent span plus padding, so the view fits exactly one
        // text row.
        int height = (int) Math.ceil(metrics.descent - metrics.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (content.length() == 0) {
            return;
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Subtracting the midpoint of ascent and descent centers the glyphs vertically on the
        // view's middle.
        float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2;
        float period = textWidth + textDistance;
        float x = offset;
        // Example: width 300, textWidth 200, period 240 and offset -100 draw copies at -100 and
        // 140, and the loop stops at 380; a copy is skipped only when it ends left of 0.
        while (x < getWidth()) {
            if (x + textWidth > 0) {
                canvas.drawText(content, x, baseline, paint);
            }
            // A period of zero or less would never advance x, so only one copy is drawn.
            if (period <= 0) {
                break;
            }
            x += period;
        }
    }
}
