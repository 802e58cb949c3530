// Stand-in for ZzHorizontalProgressBar 1.1.x (me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar).
package me.zhouzhuo.zzhorizontalprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ZzHorizontalProgressBar extends View {

    private int max = 100;
    private int progress = 0;
    private int bgColor = 0xff3F51B5;
    private int progressColor = 0xffff4081;
    private int padding = 0;
    private Paint bgPaint;
    private Paint progressPaint;

    public ZzHorizontalProgressBar(Context context) {
        super(context);
        init();
    }

    /**
     * Attributes are ignored here; the library reads its styled XML attributes for colours, max
     * and padding.
     */
    public ZzHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZzHorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(bgColor);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(progressColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float radius = height / 2f;
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, bgPaint);
        float percent = max <= 0 ? 0f : Math.min(1f, Math.max(0f, progress * 1.0f / max));
        float innerHeight = height - padding * 2;
        float progressWidth = (width - padding * 2) * percent;
        if (progressWidth > 0) {
            float innerRadius = innerHeight / 2f;
            canvas.drawRoundRect(new RectF(padding, padding, padding + Math.max(progressWidth, innerHeight), padding + innerHeight),
                    innerRadius, innerRadius, progressPaint);
        }
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        if (progress < 0) {
            this.progress = 0;
        } else if (progress > max) {
            this.progress = max;
        } else {
            this.progress = progress;
        }
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        progressPaint.setColor(progressColor);
        invalidate();
    }
}
