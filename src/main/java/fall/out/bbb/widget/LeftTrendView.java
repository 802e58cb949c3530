/*
 * Draws a vertical column of fixed-size rows, one for each inner list given to setData except the
 * first. Each row gets an alternating background and the first item's teamNum centered in it.
 * setData stores the trimmed list and invalidates the view; onDraw then calls drawTrend, which
 * records every row into a Picture and replays it onto the view's canvas. The paint, picture and
 * bounds fields are shared and overwritten on each draw rather than allocated per frame.
 */
package fall.out.bbb.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.entity.MapItem;
import fall.out.app.util.DensityUtil2;

import java.util.ArrayList;
import java.util.List;

public class LeftTrendView extends View {

    protected Paint paint = new Paint(1);
    protected final Picture picture = new Picture();
    protected Rect bounds = new Rect() ;

    /**
     * All sizes are converted from dp once in the constructor: each row is 90dp wide and 30dp
     * tall, with 12dp text; the three colors are also resolved once here.
     */
    protected int itemWidth, itemHeight, textSize, textColor,evenColor, oddColor;

    /**
     * Set only by setData and null until then; drawTrend draws nothing while this is null or
     * empty.
     */
    private List<List<MapItem>> items;
    Context context ;
    public LeftTrendView(Context context) {
        this(context, null);
    }

    public LeftTrendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftTrendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context ;
        Resources res = context.getResources();

        itemWidth = DensityUtil2.dpToPx(context,90.0F);
        itemHeight = DensityUtil2.dpToPx(context,30.0F);
        textSize = DensityUtil2.dpToPx(context,12.0F);
        textColor = res.getColor(R.color.C999999);
        evenColor = res.getColor(R.color.white);
        oddColor = res.getColor(R.color.Cf7f9fa);
    }

    /**
     * Draw centered text on {@code targetCanvas} at {@code targetRect}
     */
    protected void drawCenteredText(String text, Canvas targetCanvas, Rect targetRect, Paint paint) {
        if (TextUtils.isEmpty(text))
            return;

        // Font metrics top is negative and bottom positive relative to the baseline; with a rect
        // from 0 to 30, top -11 and bottom 3, the gap is (30 - 3 - 11) / 2 = 8 and the baseline is
        // 8 + 11 = 19, so the text box spans 8..22.
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // line is centered vertically on the text
        final float baseline = targetRect.top + (targetRect.bottom - targetRect.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
        // centered horizontally as well
        float textmeasure = paint.measureText(text);
        // drawText takes the left edge, so half the measured width is taken off the center; a 40px
        // wide label in a 90px rect starts at x = 25.
        float x = targetRect.centerX()-textmeasure/2;
        targetCanvas.drawText(text, x, baseline, paint);
    }
    public void drawTrend(Canvas canvas) {
        if(items != null && items.size()>0){
            int count = items.size();
            // The recording canvas covers the whole column, count rows of itemHeight each, so
            // three rows of 30px give a 90px tall picture.
            Canvas cacheCanvas = picture.beginRecording(itemWidth, itemHeight*count);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < count; i++) {
                // Row i spans from i * itemHeight to (i + 1) * itemHeight; with 30px rows, row 2
                // covers 60..90.
                bounds.set(0,i*itemHeight, itemWidth,itemHeight+i*itemHeight);
                // Indexing starts at 0, so the first row always uses evenColor.
                if (i%2 == 0 ) {
                    paint.setColor(evenColor);
                } else{
                    paint.setColor(oddColor);
                }
                cacheCanvas.drawRect(bounds,paint);
                // Color and text size are reset after the fill because the same paint draws both
                // the background and the label.
                paint.setColor(textColor);
                paint.setTextSize(textSize);
                // Every inner list needs at least one item, since get(0) on an empty row throws.
                String team = items.get(i).get(0).teamNum;
                drawCenteredText(team,cacheCanvas,bounds,paint);

            }
            // Recording has to end before the picture can be replayed.
            picture.endRecording();
            int pictureWidth = picture.getWidth();
            int pictureHeight = picture.getHeight();
            canvas.save();
            bounds.set(0,0,pictureWidth,pictureHeight);
            // The picture is replayed at the canvas origin at its recorded size, independent of
            // the view's measured size.
            canvas.drawPicture(picture);
        }
    }

    /**
     * Keeps every row after the first; each row is labelled with its first item's teamNum.
     */
    public void setData(List<List<MapItem>> items){
        // Null lists and lists with zero or one row are ignored, so the view keeps whatever it
        // showed before.
        if (items != null && items.size() > 1) {

            // Builds a new list rather than changing the caller's, e.g. rows [A, B, C] become [B,
            // C].
            List<List<MapItem>> subList = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                if(i > 0){
                    subList.add(items.get(i));
                }
            }

            this.items = subList;
            // Schedules onDraw so the new rows are recorded and drawn.
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTrend(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }


}
