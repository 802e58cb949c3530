// Stand-in for MPAndroidChart v3.0.3 (com.github.mikephil.charting.utils.ViewPortHandler).
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    protected RectF mContentRect = new RectF();
    protected float mChartWidth = 0f;
    protected float mChartHeight = 0f;
    private float mScaleX = 1f;
    private float mTransX = 0f;
    private float mMinScaleX = 1f;
    private float mMaxScaleX = Float.MAX_VALUE;

    public void setChartDimens(float width, float height) {
        float offsetLeft = this.offsetLeft();
        float offsetTop = this.offsetTop();
        float offsetRight = this.offsetRight();
        float offsetBottom = this.offsetBottom();
        mChartHeight = height;
        mChartWidth = width;
        restrainViewPort(offsetLeft, offsetTop, offsetRight, offsetBottom);
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, mChartWidth - offsetRight, mChartHeight - offsetBottom);
        limitTransAndScale();
    }

    public float offsetLeft() {
        return mContentRect.left;
    }

    public float offsetRight() {
        return mChartWidth - mContentRect.right;
    }

    public float offsetTop() {
        return mContentRect.top;
    }

    public float offsetBottom() {
        return mChartHeight - mContentRect.bottom;
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentRight() {
        return mContentRect.right;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    public float contentHeight() {
        return mContentRect.height();
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public float getChartWidth() {
        return mChartWidth;
    }

    public float getChartHeight() {
        return mChartHeight;
    }

    public float getScaleX() {
        return mScaleX;
    }

    public float getTransX() {
        return mTransX;
    }

    public boolean isInBounds(float x, float y) {
        return x >= mContentRect.left && x <= mContentRect.right && y >= mContentRect.top && y <= mContentRect.bottom;
    }

    /** Zooms horizontally by the factor scaleX, keeping the pixel x in place. */
    public void zoom(float scaleX, float x) {
        // Only x is zoomed, and state changes in place; MPAndroidChart's zoom takes both axes and
        // returns a Matrix for the chart to apply.
        float newScale = Math.max(mMinScaleX, Math.min(mMaxScaleX, mScaleX * scaleX));
        float contentX = (x - mContentRect.left - mTransX) / mScaleX;
        mTransX = x - mContentRect.left - contentX * newScale;
        mScaleX = newScale;
        limitTransAndScale();
    }

    public void translate(float dX) {
        mTransX += dX;
        limitTransAndScale();
    }

    /**
     * Clamps only the x translation, to between -(width × (scale - 1)) and 0; MPAndroidChart's
     * version also bounds the y translation and both scale factors.
     */
    private void limitTransAndScale() {
        float maxTrans = mContentRect.width() * (mScaleX - 1f);
        mTransX = Math.min(0f, Math.max(-maxTrans, mTransX));
    }
}
