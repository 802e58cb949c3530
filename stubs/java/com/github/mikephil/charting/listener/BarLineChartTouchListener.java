// Stand-in for MPAndroidChart v3.0.3 (com.github.mikephil.charting.listener.BarLineChartTouchListener).
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

public class BarLineChartTouchListener extends ChartTouchListener<BarLineChartBase<?>> {

    private float mTouchStartX;
    private float mTouchStartY;
    private float mLastX;
    private float mSavedXDist = 1f;
    private final float mDragTriggerDist;
    private final float mMinScalePointerDistance;

    public BarLineChartTouchListener(BarLineChartBase<?> chart) {
        super(chart);
        mDragTriggerDist = Utils.convertDpToPixel(3f);
        mMinScalePointerDistance = Utils.convertDpToPixel(3.5f);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mTouchMode == NONE) {
            mGestureDetector.onTouchEvent(event);
        }
        if (!mChart.isDragEnabled() && !mChart.isScaleXEnabled() && !mChart.isScaleYEnabled()) {
            return true;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                startAction(event);
                mTouchStartX = event.getX();
                mTouchStartY = event.getY();
                mLastX = event.getX();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2) {
                    mChart.getParent().requestDisallowInterceptTouchEvent(true);
                    mSavedXDist = Math.abs(event.getX(0) - event.getX(1));
                    if (mSavedXDist > mMinScalePointerDistance && mChart.isScaleXEnabled()) {
                        // MPAndroidChart picks pinch, x-only or y-only zoom from how the two
                        // pointers are spread; this stub only ever enters X_ZOOM, and only when x
                        // scaling is enabled.
                        mTouchMode = X_ZOOM;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouchMode == DRAG) {
                    mChart.getParent().requestDisallowInterceptTouchEvent(true);
                    float dX = event.getX() - mLastX;
                    mLastX = event.getX();
                    // Panning moves only x here, while MPAndroidChart translates its touch matrix
                    // on both axes.
                    mChart.getViewPortHandler().translate(dX);
                    mChart.invalidate();
                    OnChartGestureListener l = mChart.getOnChartGestureListener();
                    if (l != null) {
                        l.onChartTranslate(event, dX, 0f);
                    }
                } else if (mTouchMode == X_ZOOM && event.getPointerCount() >= 2) {
                    float xDist = Math.abs(event.getX(0) - event.getX(1));
                    if (xDist > mMinScalePointerDistance) {
                        float scaleX = xDist / mSavedXDist;
                        mSavedXDist = xDist;
                        float midX = (event.getX(0) + event.getX(1)) / 2f;
                        mChart.getViewPortHandler().zoom(scaleX, midX);
                        mChart.invalidate();
                        OnChartGestureListener l = mChart.getOnChartGestureListener();
                        if (l != null) {
                            l.onChartScale(event, scaleX, 1f);
                        }
                    }
                } else if (mTouchMode == NONE && Math.abs(distance(event.getX(), mTouchStartX, event.getY(), mTouchStartY)) > mDragTriggerDist) {
                    if (mChart.isDragEnabled() && Math.abs(event.getX() - mTouchStartX) >= Math.abs(event.getY() - mTouchStartY)) {
                        mLastGesture = ChartGesture.DRAG;
                        mTouchMode = DRAG;
                        mLastX = event.getX();
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mTouchMode = POST_ZOOM;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // No fling deceleration starts on release here, unlike MPAndroidChart when drag
                // deceleration is enabled.
                mTouchMode = NONE;
                mChart.getParent().requestDisallowInterceptTouchEvent(false);
                endAction(event);
                break;
        }
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        mLastGesture = ChartGesture.SINGLE_TAP;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) {
            l.onChartSingleTapped(e);
        }
        if (!mChart.isHighlightPerTapEnabled()) {
            return false;
        }
        Highlight h = mChart.getHighlightByTouchPoint(e.getX(), e.getY());
        performHighlight(h, e);
        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        mLastGesture = ChartGesture.DOUBLE_TAP;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) {
            l.onChartDoubleTapped(e);
        }
        if (mChart.isDoubleTapToZoomEnabled() && mChart.getData() != null && mChart.getData().getEntryCount() > 0) {
            // The y factor is always 1 here; MPAndroidChart also zooms y by 1.4 when y scaling is
            // enabled.
            mChart.zoom(mChart.isScaleXEnabled() ? 1.4f : 1f, 1f, e.getX(), e.getY());
        }
        return super.onDoubleTap(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        mLastGesture = ChartGesture.LONG_PRESS;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) {
            l.onChartLongPressed(e);
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        mLastGesture = ChartGesture.FLING;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) {
            l.onChartFling(e1, e2, velocityX, velocityY);
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
