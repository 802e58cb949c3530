/*
 * Draws the number grid of a trend chart, one row per period. Rows are shaded in alternating
 * colors, drawn numbers appear as red balls joined by a blue polyline, and missed counts appear as
 * grey text. setData stores the rows without the header row and invalidates. onDraw paints in
 * three passes over the same cell geometry: backgrounds, then the line, then balls and text, so
 * each later pass covers the earlier ones.
 */
package fall.out.bbb.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.entity.MapItem;
import fall.out.app.util.DensityUtil2;

import java.util.ArrayList;
import java.util.List;

/**
 * 走势图右侧号码区：每行一期，开出的号码画成红球并用折线相连，未开出的格子显示遗漏期数
 * 与 LeftTrendView 配合，行与左侧期号对齐
 */
public class RightTrendView extends View {

    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    protected Paint paint = new Paint(1);
    protected Rect bounds = new Rect();

    /**
     * Sizes are pixels converted from dp, and the colors are resolved ARGB values rather than
     * resource ids.
     */
    protected int itemWidth, itemHeight, textSize, textColor, evenColor, oddColor, ballColor, lineColor;

    private List<List<MapItem>> items;

    public RightTrendView(Context context) {
        this(context, null);
    }

    public RightTrendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightTrendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Resources res = context.getResources();
        itemWidth = DensityUtil2.dpToPx(context, 30.0F);
        itemHeight = DensityUtil2.dpToPx(context, 30.0F);
        textSize = DensityUtil2.dpToPx(context, 12.0F);
        textColor = res.getColor(R.color.C999999);
        evenColor = res.getColor(R.color.white);
        oddColor = res.getColor(R.color.Cf7f9fa);
        ballColor = Color.parseColor("#e6250a");
        lineColor = Color.parseColor("#4393ff");
    }

    /**
     * 同 LeftTrendView：去掉第一行（表头）后绘制
     */
    public void setData(List<List<MapItem>> items) {
        // Null or header-only input is ignored, and the previous rows stay on screen.
        if (items != null && items.size() > 1) {
            // Copying the sublist keeps this view's row list separate from later resizing of the
            // caller's outer list.
            this.items = new ArrayList<>(items.subList(1, items.size()));
            invalidate();
        }
    }

    private void drawCenteredText(String text, Canvas canvas, Rect rect, Paint paint) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // The baseline centers the font's top-to-bottom box in rect. Example: rect 0..90 with font
        // top -30 and bottom 8 gives (90 - 8 - 30) / 2 + 30 = 56, so the text spans 26 to 64
        // around the middle at 45.
        float baseline = rect.top + (rect.bottom - rect.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
        canvas.drawText(text, rect.centerX() - paint.measureText(text) / 2, baseline, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items == null || items.isEmpty()) {
            return;
        }
        paint.setTextSize(textSize);
        int rows = items.size();
        for (int row = 0; row < rows; row++) {
            List<MapItem> rowItems = items.get(row);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(row % 2 == 0 ? evenColor : oddColor);
            // Each row's shading is as wide as its cell count, so rows of different length show
            // different widths.
            canvas.drawRect(0, row * itemHeight, rowItems.size() * itemWidth, (row + 1) * itemHeight, paint);
        }

        paint.setColor(lineColor);
        paint.setStrokeWidth(DensityUtil2.dpToPx(getContext(), 1));
        // -1 marks that no point has been placed yet, since real cell centers are never negative.
        float lastX = -1, lastY = -1;
        for (int row = 0; row < rows; row++) {
            List<MapItem> rowItems = items.get(row);
            for (int col = 0; col < rowItems.size(); col++) {
                // Only the first non-gap cell of each row feeds the line. A row with none is
                // skipped, and the line jumps to the next row that has one.
                if (!rowItems.get(col).gap) {
                    float x = col * itemWidth + itemWidth / 2f;
                    float y = row * itemHeight + itemHeight / 2f;
                    if (lastX >= 0) {
                        // drawLine uses the stroke width even while the paint style is FILL.
                        canvas.drawLine(lastX, lastY, x, y, paint);
                    }
                    lastX = x;
                    lastY = y;
                    break;
                }
            }
        }

        // With 30 dp cells the ball radius is 12 dp, leaving a margin inside each cell.
        float radius = Math.min(itemWidth, itemHeight) * 0.4f;
        for (int row = 0; row < rows; row++) {
            List<MapItem> rowItems = items.get(row);
            for (int col = 0; col < rowItems.size(); col++) {
                MapItem item = rowItems.get(col);
                bounds.set(col * itemWidth, row * itemHeight, (col + 1) * itemWidth, (row + 1) * itemHeight);
                // Gap cells keep the grey text color, while non-gap cells get a red ball with
                // white text on top.
                if (item.gap) {
                    paint.setColor(textColor);
                } else {
                    paint.setColor(ballColor);
                    canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
                    paint.setColor(Color.WHITE);
                }
                drawCenteredText(item.num, canvas, bounds, paint);
            }
        }
    }
}
