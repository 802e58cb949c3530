/*
 * A View that draws a grey base ring, a coloured arc for progress from 0 to 100 starting at the
 * top, and the percentage text centred inside. setProgress clamps the value and
 * setRoundProgressColor recolours the arc; both trigger a redraw, and onDraw reuses one Paint and
 * one RectF on every draw.
 */
package fall.out.bbb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import fall.out.app.util.DensityUtil2;

/**
 * 圆形进度条：灰色底环 + 彩色进度弧 + 中间百分比
 */
public class CircleProgressBar extends View {
    /**
     * Progress is out of 100, so the value equals the percentage shown.
     */
    private static final int MAX = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int roundColor = Color.parseColor("#e5e5e5");
    private int roundProgressColor = Color.parseColor("#4393ff");
    private float roundWidth;
    private float textSize;
    private int progress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Ring thickness and text size are fixed in dp at construction; nothing else sets them.
        roundWidth = DensityUtil2.dpToPx(context, 3);
        textSize = DensityUtil2.dpToPx(context, 10);
    }

    public void setRoundProgressColor(int color) {
        this.roundProgressColor = color;
        invalidate();
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped rather than rejected: -5 draws 0% and 150 draws 100%.
        if (progress < 0) {
            progress = 0;
        }
        if (progress > MAX) {
            progress = MAX;
        }
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Uses the smaller side, so in a non-square view the ring sits in the top-left square.
        // Pulling the radius in by half the stroke keeps the stroke inside the view: 60 px wide
        // with a 9 px stroke gives a radius of 25.5.
        float center = Math.min(getWidth(), getHeight()) / 2f;
        float radius = center - roundWidth / 2;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(roundColor);
        canvas.drawCircle(center, center, radius, paint);

        paint.setColor(roundProgressColor);
        oval.set(center - radius, center - radius, center + radius, center + radius);
        // Starts at -90 degrees (12 o'clock) and sweeps clockwise; the float multiply keeps
        // fractions, so progress 25 sweeps 90 degrees.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setTextSize(textSize);
        String text = progress + "%";
        float textWidth = paint.measureText(text);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // enough to centre the glyphs vertically on the circle.
        canvas.drawText(text, center - textWidth / 2, center - (metrics.ascent + metrics.descent) / 2, paint);
    }
}
