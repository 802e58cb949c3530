// Stand-in for UltraViewPager 1.0.7.8 (com.tmall.ultraviewpager.UltraViewPagerIndicator): draws one icon per page, the current one focused.
package com.tmall.ultraviewpager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class UltraViewPagerIndicator extends View implements IUltraIndicatorBuilder, ViewPager.OnPageChangeListener {

    interface UltraViewPagerIndicatorListener {
        void build();
    }

    private UltraViewPagerView viewPager;
    private UltraViewPagerIndicatorListener indicatorBuildListener;
    private Bitmap focusBitmap;
    private Bitmap normalBitmap;
    private UltraViewPager.Orientation orientation = UltraViewPager.Orientation.HORIZONTAL;
    private int gravity;
    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;
    /**
     * Never set in this stub, so icons sit edge to edge; the library's builder exposes
     * setIndicatorPadding.
     */
    private int indicatorPadding;
    private final Paint paint;

    public UltraViewPagerIndicator(Context context) {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    void setViewPager(UltraViewPagerView viewPager) {
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(this);
    }

    void setIndicatorBuildListener(UltraViewPagerIndicatorListener listener) {
        this.indicatorBuildListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn unless both icons are set; the library can instead draw coloured
        // circles, which this builder offers no way to configure.
        if (viewPager == null || viewPager.getAdapter() == null || focusBitmap == null || normalBitmap == null) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter instanceof UltraViewPagerAdapter ? ((UltraViewPagerAdapter) adapter).getRealCount() : adapter.getCount();
        if (count == 0) {
            return;
        }
        boolean horizontal = orientation == UltraViewPager.Orientation.HORIZONTAL;
        int itemWidth = Math.max(focusBitmap.getWidth(), normalBitmap.getWidth());
        int itemHeight = Math.max(focusBitmap.getHeight(), normalBitmap.getHeight());
        int step = (horizontal ? itemWidth : itemHeight) + indicatorPadding;
        int totalWidth = horizontal ? step * count - indicatorPadding : itemWidth;
        int totalHeight = horizontal ? itemHeight : step * count - indicatorPadding;

        int availableWidth = getWidth() - marginLeft - marginRight;
        int availableHeight = getHeight() - marginTop - marginBottom;
        float x = marginLeft;
        float y = marginTop;
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                x += (availableWidth - totalWidth) / 2f;
                break;
            case Gravity.RIGHT:
                x += availableWidth - totalWidth;
                break;
        }
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.CENTER_VERTICAL:
                y += (availableHeight - totalHeight) / 2f;
                break;
            case Gravity.BOTTOM:
                y += availableHeight - totalHeight;
                break;
        }
        int current = viewPager.getCurrentItem() % count;
        for (int i = 0; i < count; i++) {
            Bitmap bitmap = i == current ? focusBitmap : normalBitmap;
            float left = horizontal ? x + i * step : x;
            float top = horizontal ? y : y + i * step;
            canvas.drawBitmap(bitmap, left, top, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public IUltraIndicatorBuilder setFocusIcon(Bitmap bitmap) {
        focusBitmap = bitmap;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setNormalIcon(Bitmap bitmap) {
        normalBitmap = bitmap;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setOrientation(UltraViewPager.Orientation orientation) {
        this.orientation = orientation;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setMargin(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
        return this;
    }

    @Override
    public void build() {
        if (indicatorBuildListener != null) {
            indicatorBuildListener.build();
        }
    }
}
