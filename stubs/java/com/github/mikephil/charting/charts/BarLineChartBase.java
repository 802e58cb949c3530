// Stand-in for MPAndroidChart v3.0.3 (com.github.mikephil.charting.charts.BarLineChartBase).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mPinchZoomEnabled = false;
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    protected boolean mDrawGridBackground = false;
    protected Paint mGridBackgroundPaint;
    protected Paint mAxisLabelPaint;
    protected Paint mGridPaint;
    protected Paint mAxisLinePaint;
    protected Paint mLegendPaint;
    protected float mMinOffset = 15.f;
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mChartTouchListener = new BarLineChartTouchListener(this);
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint = new Paint();
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLinePaint = new Paint();
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
        mLegendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mMinOffset = Utils.convertDpToPixel(mMinOffset);
    }

    protected abstract void drawData(Canvas c);

    protected abstract void drawValues(Canvas c);

    protected abstract void drawHighlighted(Canvas c, Highlight[] indices);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        calcMinMax();
        calculateOffsets();

        if (mDrawGridBackground) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        }
        drawXAxisGridLines(canvas);
        drawYAxisGridLines(canvas, mAxisLeft);
        drawYAxisGridLines(canvas, mAxisRight);

        int clipRestoreCount = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        drawData(canvas);
        if (valuesToHighlight()) {
            drawHighlighted(canvas, mIndicesToHighlight);
        }
        canvas.restoreToCount(clipRestoreCount);

        drawAxisLines(canvas);
        drawXAxisLabels(canvas);
        drawYAxisLabels(canvas, mAxisLeft);
        drawYAxisLabels(canvas, mAxisRight);

        int valuesRestoreCount = canvas.save();
        canvas.clipRect(0, mViewPortHandler.contentTop() - mMinOffset, getWidth(), mViewPortHandler.contentBottom());
        drawValues(canvas);
        canvas.restoreToCount(valuesRestoreCount);

        drawLegend(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        // Both y axes take the overall data range here. The library computes each axis only from
        // the data sets that depend on it, so a right-axis set does not stretch the left axis.
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    protected void calculateOffsets() {
        float offsetLeft = 0f, offsetRight = 0f, offsetTop = 0f, offsetBottom = 0f;
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            offsetLeft += maxLabelWidth(mAxisLeft, mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum()) + mAxisLeft.getXOffset() * 2f;
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) {
            offsetRight += maxLabelWidth(mAxisRight, mAxisRight.getAxisMinimum(), mAxisRight.getAxisMaximum()) + mAxisRight.getXOffset() * 2f;
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            float xLabelHeight = xLabelExtent() + mXAxis.getYOffset();
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                offsetBottom += xLabelHeight;
            } else if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                offsetTop += xLabelHeight;
            } else if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) {
                offsetBottom += xLabelHeight;
                offsetTop += xLabelHeight;
            }
        }
        if (mLegend.isEnabled()) {
            offsetBottom += mLegend.getTextSize() + mLegend.getYOffset() * 2f;
        }
        mViewPortHandler.restrainViewPort(
                Math.max(mMinOffset, offsetLeft),
                Math.max(mMinOffset, offsetTop),
                Math.max(mMinOffset, offsetRight),
                Math.max(mMinOffset, offsetBottom));
    }

    private float maxLabelWidth(AxisBase axis, float min, float max) {
        mAxisLabelPaint.setTextSize(axis.getTextSize());
        float width = 0f;
        for (float v : axisValues(axis, min, max)) {
            width = Math.max(width, mAxisLabelPaint.measureText(axis.getFormattedLabel(v)));
        }
        return width;
    }

    private float xLabelExtent() {
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        float textHeight = mAxisLabelPaint.getFontSpacing();
        float textWidth = 0f;
        for (float v : axisValues(mXAxis, mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum())) {
            textWidth = Math.max(textWidth, mAxisLabelPaint.measureText(mXAxis.getFormattedLabel(v)));
        }
        double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
        return (float) (Math.abs(textWidth * Math.sin(angle)) + Math.abs(textHeight * Math.cos(angle)));
    }

    /** The values an axis puts labels and grid lines at, between min and max. */
    protected float[] axisValues(AxisBase axis, float min, float max) {
        double range = Math.abs(max - min);
        int labelCount = axis.getLabelCount();
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            return new float[0];
        }
        // Label positions always come from this rounded interval. The library's axis renderer also
        // has a forced-label-count path and centered labels, which this stub never applies.
        double interval = roundToNextSignificant(range / labelCount);
        if (axis.isGranularityEnabled()) {
            interval = interval < axis.getGranularity() ? axis.getGranularity() : interval;
        }
        double intervalMagnitude = roundToNextSignificant(Math.pow(10, (int) Math.log10(interval)));
        int intervalSigDigit = (int) (interval / intervalMagnitude);
        if (intervalSigDigit > 5) {
            interval = Math.floor(10 * intervalMagnitude);
        }
        double first = interval == 0.0 ? 0.0 : Math.ceil(min / interval) * interval;
        double last = interval == 0.0 ? 0.0 : Math.nextUp(Math.floor(max / interval) * interval);
        int n = 0;
        if (interval != 0.0) {
            for (double f = first; f <= last; f += interval) {
                ++n;
            }
        }
        float[] entries = new float[n];
        double f = first;
        for (int i = 0; i < n; i++, f += interval) {
            entries[i] = (float) (f == 0.0 ? 0.0 : f);
        }
        return entries;
    }

    private static double roundToNextSignificant(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0) {
            return 0;
        }
        float d = (float) Math.ceil((float) Math.log10(number < 0 ? -number : number));
        int pw = 1 - (int) d;
        float magnitude = (float) Math.pow(10, pw);
        long shifted = Math.round(number * magnitude);
        return shifted / magnitude;
    }

    /** Pixel position of an x-value, after zoom and drag. */
    public float getPixelForX(float x) {
        float range = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        float fraction = range == 0f ? 0f : (x - mXAxis.getAxisMinimum()) / range;
        return mViewPortHandler.contentLeft() + mViewPortHandler.getTransX()
                + fraction * mViewPortHandler.contentWidth() * mViewPortHandler.getScaleX();
    }

    /** Pixel position of a y-value on the given axis. */
    public float getPixelForY(float y, YAxis axis) {
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        float fraction = range == 0f ? 0f : (y - axis.getAxisMinimum()) / range;
        return mViewPortHandler.contentBottom() - fraction * mViewPortHandler.contentHeight();
    }

    public float getXValueForPixel(float px) {
        float width = mViewPortHandler.contentWidth() * mViewPortHandler.getScaleX();
        float fraction = width == 0f ? 0f : (px - mViewPortHandler.contentLeft() - mViewPortHandler.getTransX()) / width;
        return mXAxis.getAxisMinimum() + fraction * (mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum());
    }

    public float getLowestVisibleX() {
        return Math.max(mXAxis.getAxisMinimum(), getXValueForPixel(mViewPortHandler.contentLeft()));
    }

    public float getHighestVisibleX() {
        return Math.min(mXAxis.getAxisMaximum(), getXValueForPixel(mViewPortHandler.contentRight()));
    }

    private void drawXAxisGridLines(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawGridLinesEnabled()) {
            return;
        }
        mGridPaint.setColor(mXAxis.getGridColor());
        mGridPaint.setStrokeWidth(mXAxis.getGridLineWidth());
        for (float v : axisValues(mXAxis, getLowestVisibleX(), getHighestVisibleX())) {
            float x = getPixelForX(v);
            c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mGridPaint);
        }
    }

    private void drawYAxisGridLines(Canvas c, YAxis axis) {
        if (!axis.isEnabled()) {
            return;
        }
        if (axis.isDrawGridLinesEnabled()) {
            mGridPaint.setColor(axis.getGridColor());
            mGridPaint.setStrokeWidth(axis.getGridLineWidth());
            for (float v : axisValues(axis, axis.getAxisMinimum(), axis.getAxisMaximum())) {
                float y = getPixelForY(v, axis);
                c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mGridPaint);
            }
        }
        if (axis.isDrawZeroLineEnabled() && axis.getAxisMinimum() <= 0f && axis.getAxisMaximum() >= 0f) {
            mGridPaint.setColor(axis.getZeroLineColor());
            mGridPaint.setStrokeWidth(axis.getZeroLineWidth());
            float y = getPixelForY(0f, axis);
            c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mGridPaint);
        }
    }

    private void drawAxisLines(Canvas c) {
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled() && mXAxis.getAxisLineWidth() > 0f) {
            mAxisLinePaint.setColor(mXAxis.getAxisLineColor());
            mAxisLinePaint.setStrokeWidth(mXAxis.getAxisLineWidth());
            XAxis.XAxisPosition position = mXAxis.getPosition();
            if (position != XAxis.XAxisPosition.BOTTOM && position != XAxis.XAxisPosition.BOTTOM_INSIDE) {
                c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(), mViewPortHandler.contentRight(), mViewPortHandler.contentTop(), mAxisLinePaint);
            }
            if (position != XAxis.XAxisPosition.TOP && position != XAxis.XAxisPosition.TOP_INSIDE) {
                c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(), mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), mAxisLinePaint);
            }
        }
        YAxis[] axes = {mAxisLeft, mAxisRight};
        for (YAxis axis : axes) {
            if (!axis.isEnabled() || !axis.isDrawAxisLineEnabled() || axis.getAxisLineWidth() <= 0f) {
                continue;
            }
            mAxisLinePaint.setColor(axis.getAxisLineColor());
            mAxisLinePaint.setStrokeWidth(axis.getAxisLineWidth());
            float x = axis.getAxisDependency() == YAxis.AxisDependency.LEFT ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
            c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisLinePaint);
        }
    }

    private void drawXAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        float angle = mXAxis.getLabelRotationAngle();
        // Any position other than TOP draws labels below the content, so BOTH_SIDED gets bottom
        // labels only, though calculateOffsets reserves space at the top for it. The INSIDE
        // positions also land outside the content. The library draws BOTH_SIDED labels on both
        // edges and INSIDE labels within the content area.
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float[] values = axisValues(mXAxis, getLowestVisibleX(), getHighestVisibleX());
        Rect bounds = new Rect();
        for (int i = 0; i < values.length; i++) {
            String label = mXAxis.getFormattedLabel(values[i]);
            if (label == null) {
                continue;
            }
            float x = getPixelForX(values[i]);
            if (x < mViewPortHandler.contentLeft() - 1f || x > mViewPortHandler.contentRight() + 1f) {
                continue;
            }
            mAxisLabelPaint.getTextBounds(label, 0, label.length(), bounds);
            if (angle == 0f) {
                float width = bounds.width();
                if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                    if (i == values.length - 1 && values.length > 1 && x + width / 2f > mViewPortHandler.contentRight()) {
                        x -= width / 2f;
                    } else if (i == 0 && x - width / 2f < mViewPortHandler.contentLeft()) {
                        x += width / 2f;
                    }
                }
                mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
                float y = top ? mViewPortHandler.contentTop() - mXAxis.getYOffset()
                        : mViewPortHandler.contentBottom() + mXAxis.getYOffset() + bounds.height();
                c.drawText(label, x, y, mAxisLabelPaint);
            } else {
                float y = top ? mViewPortHandler.contentTop() - mXAxis.getYOffset()
                        : mViewPortHandler.contentBottom() + mXAxis.getYOffset();
                int save = c.save();
                c.translate(x, y);
                c.rotate(top ? -angle : angle);
                mAxisLabelPaint.setTextAlign(top ? Paint.Align.RIGHT : Paint.Align.LEFT);
                c.drawText(label, 0f, bounds.height() / 2f, mAxisLabelPaint);
                c.restoreToCount(save);
            }
        }
    }

    private void drawYAxisLabels(Canvas c, YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return;
        }
        mAxisLabelPaint.setTextSize(axis.getTextSize());
        mAxisLabelPaint.setColor(axis.getTextColor());
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        mAxisLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        // Labels always go just outside the content edge; the library also supports placing y-axis
        // labels inside the chart.
        float x = left ? mViewPortHandler.contentLeft() - axis.getXOffset() : mViewPortHandler.contentRight() + axis.getXOffset();
        Rect bounds = new Rect();
        for (float v : axisValues(axis, axis.getAxisMinimum(), axis.getAxisMaximum())) {
            String label = axis.getFormattedLabel(v);
            if (label == null) {
                continue;
            }
            mAxisLabelPaint.getTextBounds(label, 0, label.length(), bounds);
            c.drawText(label, x, getPixelForY(v, axis) + bounds.height() / 2f, mAxisLabelPaint);
        }
    }

    private void drawLegend(Canvas c) {
        // A NONE form hides the whole legend here, while in the library NONE only drops the form
        // and still draws the labels. Layout is one bottom-left row with one swatch per set. The
        // library's legend renderer honours the legend's alignment, orientation and word wrap,
        // which this stub ignores.
        if (!mLegend.isEnabled() || mLegend.getForm() == Legend.LegendForm.NONE) {
            return;
        }
        mLegendPaint.setTextSize(mLegend.getTextSize());
        mLegendPaint.setColor(mLegend.getTextColor());
        float formSize = mLegend.getFormSize();
        float x = mViewPortHandler.contentLeft() + mLegend.getXOffset();
        float y = getHeight() - mLegend.getYOffset() - mLegend.getTextSize() / 2f;
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        Paint formPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (IDataSet<? extends Entry> set : sets) {
            formPaint.setColor(set.getColor());
            switch (mLegend.getForm()) {
                case LINE:
                    formPaint.setStrokeWidth(Utils.convertDpToPixel(3f));
                    c.drawLine(x, y, x + formSize, y, formPaint);
                    break;
                case CIRCLE:
                    c.drawCircle(x + formSize / 2f, y, formSize / 2f, formPaint);
                    break;
                case EMPTY:
                    break;
                default:
                    c.drawRect(x, y - formSize / 2f, x + formSize, y + formSize / 2f, formPaint);
                    break;
            }
            x += formSize + mLegend.getXOffset();
            String label = set.getLabel() == null ? "" : set.getLabel();
            c.drawText(label, x, y + mLegend.getTextSize() / 3f, mLegendPaint);
            x += mLegendPaint.measureText(label) + mLegend.getXOffset() * 2f;
        }
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        Highlight closest = null;
        float closestDistance = Float.MAX_VALUE;
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            IDataSet<? extends Entry> set = sets.get(i);
            if (!set.isVisible()) {
                continue;
            }
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float px = getPixelForX(e.getX());
                // Every set is mapped on the left axis here, whereas the library's highlighter
                // uses each set's own axis. The x gap is weighted by 1000, so nearness in x
                // dominates and y mostly decides between entries at about the same x.
                float py = getPixelForY(e.getY(), mAxisLeft);
                float distance = Math.abs(px - x) * 1000f + Math.abs(py - y);
                if (distance < closestDistance) {
                    closestDistance = distance;
                    closest = new Highlight(e.getX(), e.getY(), i);
                    closest.setDraw(px, py);
                }
            }
        }
        return closest;
    }

    public void zoom(float scaleX, float scaleY, float x, float y) {
        // Only the x scale is applied, around x; scaleY and y are ignored. The library zooms both
        // axes about the given point.
        mViewPortHandler.zoom(scaleX, x);
        invalidate();
    }

    @Override
    public float getScaleX() {
        if (mViewPortHandler == null) {
            return 1f;
        }
        return mViewPortHandler.getScaleX();
    }

    public void setDragEnabled(boolean enabled) {
        this.mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.mScaleXEnabled = enabled;
        this.mScaleYEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }
}
