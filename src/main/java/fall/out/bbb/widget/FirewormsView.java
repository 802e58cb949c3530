/*
 * Animates twelve soft yellow dots that drift, bounce off the view edges and pulse in brightness.
 * onSizeChanged seeds a random position, velocity and blink phase for each dot into the parallel
 * arrays. It enables drawing only once both sides of the view are positive. onDraw then moves
 * every dot one step per frame and schedules its own next frame 30 ms later while the view is
 * visible, so the animation needs no outside timer.
 */
package fall.out.bbb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import fall.out.app.util.DensityUtil2;

import java.util.Random;

/**
 * 萤火虫效果：在按钮上方飘动闪烁的光点
 */
public class FirewormsView extends View {
    private static final int COUNT = 12;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final float[] x = new float[COUNT];
    private final float[] y = new float[COUNT];
    private final float[] dx = new float[COUNT];
    private final float[] dy = new float[COUNT];
    private final float[] phase = new float[COUNT];
    private float radius;
    private boolean started;

    public FirewormsView(Context context) {
        this(context, null);
    }

    public FirewormsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FirewormsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = DensityUtil2.dpToPx(context, 1.5f);
        paint.setColor(Color.parseColor("#fff3a0"));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (int i = 0; i < COUNT; i++) {
            x[i] = random.nextFloat() * w;
            y[i] = random.nextFloat() * h;
            // Velocity lies in [-0.75, 0.75) pixels per frame on each axis, so a dot needs
            // hundreds of frames to cross the view.
            dx[i] = (random.nextFloat() - 0.5f) * 1.5f;
            dy[i] = (random.nextFloat() - 0.5f) * 1.5f;
            phase[i] = random.nextFloat() * (float) Math.PI * 2;
        }
        started = w > 0 && h > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        for (int i = 0; i < COUNT; i++) {
            x[i] += dx[i];
            y[i] += dy[i];
            // Flipping the velocity once a dot passes an edge sends it back inside on the next
            // frame.
            if (x[i] < 0 || x[i] > w) {
                dx[i] = -dx[i];
            }
            if (y[i] < 0 || y[i] > h) {
                dy[i] = -dy[i];
            }
            phase[i] += 0.08f;
            // Alpha swings from 0 to 254 around 127. At 0.08 radians per frame a full blink takes
            // about 79 frames, roughly 2.4 s at the 30 ms delay.
            paint.setAlpha((int) (127 + 127 * Math.sin(phase[i])));
            canvas.drawCircle(x[i], y[i], radius, paint);
        }
        if (getVisibility() == VISIBLE) {
            postInvalidateDelayed(30);
        }
    }
}
