/*
 * Implements a scratch card. A grey cover with a prompt is painted into an offscreen bitmap sized
 * to the view, and finger strokes clear it with a CLEAR-mode path so the content beneath shows
 * through. Alongside the pixels, a 20 by 20 grid of booleans records which areas the stroke has
 * touched. After each touch event, updatePercent turns the count into a percentage and notifies
 * the listener. At 100 both cover drawing and touch handling stop, and reset restores the grid and
 * repaints the cover.
 */
package fall.out.bbb.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import fall.out.app.util.DensityUtil2;

/**
 * 刮刮乐：手指划过的地方擦掉涂层，露出下面的开奖号码
 * 擦除进度（0-100）按涂层被划过的格子计算，通过 EraseStatusListener 回调
 */
public class ScratchView extends View {
    /**
     * The cover is tracked as GRID × GRID = 400 cells, so one cell is a quarter of a percent.
     */
    private static final int GRID = 20;

    private final Paint coverPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path erasePath = new Path();
    /**
     * Cells are stored row by row: cell (row, col) is at row * GRID + col.
     */
    private final boolean[] erased = new boolean[GRID * GRID];
    private Bitmap coverBitmap;
    private Canvas coverCanvas;
    private float lastX, lastY;
    private float eraseSize;
    private int percent;
    private int selePic;
    private EraseStatusListener eraseStatusListener;

    public ScratchView(Context context) {
        this(context, null);
    }

    public ScratchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScratchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This is the stroke width; markErased uses the same width so the grid matches the cleared
        // pixels.
        eraseSize = DensityUtil2.dpToPx(context, 20);
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeWidth(eraseSize);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        textPaint.setColor(Color.WHITE);
    }

    /**
     * 选择涂层样式：0 开奖区大涂层，1 列表项小涂层
     */
    public void setSelePic(int selePic) {
        this.selePic = selePic;
        // Repaints the cover at once when the bitmap exists; otherwise onSizeChanged paints it
        // after the first size arrives.
        drawCover();
        invalidate();
    }

    public void setEraseStatusListener(EraseStatusListener listener) {
        this.eraseStatusListener = listener;
    }

    /**
     * 当前擦除百分比
     */
    public int getCurPercent() {
        return percent;
    }

    /**
     * 全部擦掉
     */
    public void eraseAll() {
        for (int i = 0; i < erased.length; i++) {
            erased[i] = true;
        }
        percent = 100;
        if (coverBitmap != null) {
            // eraseAll reports onCompleted directly, without an onProgress call.
            coverBitmap.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
        if (eraseStatusListener != null) {
            eraseStatusListener.onCompleted(this);
        }
    }

    /**
     * 重新盖上涂层
     */
    public void reset() {
        for (int i = 0; i < erased.length; i++) {
            erased[i] = false;
        }
        percent = 0;
        drawCover();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        // A fresh bitmap is made for every new size, which repaints the full cover; only a
        // finished card is cleared again, so it stays revealed.
        coverBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        coverCanvas = new Canvas(coverBitmap);
        drawCover();
        if (percent >= 100) {
            coverBitmap.eraseColor(Color.TRANSPARENT);
        }
    }

    private void drawCover() {
        if (coverBitmap == null) {
            return;
        }
        coverPaint.setColor(selePic == 1 ? Color.parseColor("#c9c9c9") : Color.parseColor("#b5b5b5"));
        // Clearing first matters because drawCover also runs on reset, over a bitmap that already
        // has holes.
        coverCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        coverCanvas.drawRect(0, 0, coverBitmap.getWidth(), coverBitmap.getHeight(), coverPaint);
        String text = "刮一刮";
        // Text size is capped at half the cover height so the prompt fits on short covers.
        textPaint.setTextSize(Math.min(coverBitmap.getHeight() / 2f, DensityUtil2.dpToPx(getContext(), selePic == 1 ? 12 : 16)));
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float x = (coverBitmap.getWidth() - textPaint.measureText(text)) / 2;
        float y = coverBitmap.getHeight() / 2f - (metrics.ascent + metrics.descent) / 2;
        coverCanvas.drawText(text, x, y, textPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (coverBitmap != null && percent < 100) {
            canvas.drawBitmap(coverBitmap, 0, 0, null);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A finished card no longer consumes touches, so they pass to the views behind it.
        if (percent >= 100) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops parents such as scrolling lists from taking over the gesture while the
                // user scratches.
                getParent().requestDisallowInterceptTouchEvent(true);
                erasePath.reset();
                erasePath.moveTo(x, y);
                markErased(x, y, x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                erasePath.lineTo(x, y);
                markErased(lastX, lastY, x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        if (coverCanvas != null) {
            // The whole path since the last DOWN is redrawn on each event; clearing the same
            // pixels again changes nothing.
            coverCanvas.drawPath(erasePath, erasePaint);
        }
        invalidate();
        updatePercent();
        return true;
    }

    private void markErased(float fromX, float fromY, float toX, float toY) {
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        // Sampling every quarter stroke width along the segment leaves no gap between marked
        // squares. Example: eraseSize 20 and a 50 px move give a step of 5, 10 steps and 11
        // samples.
        float step = eraseSize / 4;
        float distance = (float) Math.hypot(toX - fromX, toY - fromY);
        int steps = Math.max(1, (int) (distance / step));
        float half = eraseSize / 2;
        for (int s = 0; s <= steps; s++) {
            float cx = fromX + (toX - fromX) * s / steps;
            float cy = fromY + (toY - fromY) * s / steps;
            // Maps the square of side eraseSize around a sample to grid columns and rows. Example:
            // width 400, cx 110 and half 10 give columns 100*20/400 = 5 through 120*20/400 = 6,
            // clamped to 0..19.
            int left = Math.max(0, (int) ((cx - half) * GRID / w));
            int right = Math.min(GRID - 1, (int) ((cx + half) * GRID / w));
            int top = Math.max(0, (int) ((cy - half) * GRID / h));
            int bottom = Math.min(GRID - 1, (int) ((cy + half) * GRID / h));
            for (int row = top; row <= bottom; row++) {
                for (int col = left; col <= right; col++) {
                    erased[row * GRID + col] = true;
                }
            }
        }
    }

    private void updatePercent() {
        int count = 0;
        for (boolean cell : erased) {
            if (cell) {
                count++;
            }
        }
        // Integer division truncates, so 399 of 400 cells still gives 99 and only a fully marked
        // grid reaches 100.
        int newPercent = count * 100 / erased.length;
        // Listeners hear only changes, and onCompleted fires only on the step into 100.
        if (newPercent != percent) {
            percent = newPercent;
            if (eraseStatusListener != null) {
                eraseStatusListener.onProgress(percent);
                if (newPercent == 100) {
                    eraseStatusListener.onCompleted(this);
                }
            }
        }
    }

    public interface EraseStatusListener {
        void onProgress(int percent);

        void onCompleted(View view);
    }
}
