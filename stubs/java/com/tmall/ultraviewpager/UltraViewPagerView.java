// Stand-in for UltraViewPager 1.0.7.8 (com.tmall.ultraviewpager.UltraViewPagerView): the ViewPager inside UltraViewPager.
package com.tmall.ultraviewpager;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class UltraViewPagerView extends ViewPager {

    private UltraViewPagerAdapter pagerAdapter;
    private float multiScrRatio = Float.NaN;
    private boolean autoMeasureHeight;
    private double itemRatio = Double.NaN;

    public UltraViewPagerView(Context context) {
        super(context);
        setClipChildren(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!autoMeasureHeight || getChildCount() == 0) {
            return;
        }
        int pageWidth = (int) (getMeasuredWidth() * (Float.isNaN(multiScrRatio) ? 1f : multiScrRatio));
        int pageHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!Double.isNaN(itemRatio) && itemRatio > 0) {
                pageHeight = Math.max(pageHeight, (int) (pageWidth / itemRatio));
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(pageWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                pageHeight = Math.max(pageHeight, child.getMeasuredHeight());
            }
        }
        if (pageHeight > 0 && pageHeight != getMeasuredHeight()) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(pageHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        if (adapter == null) {
            pagerAdapter = null;
            super.setAdapter(null);
            return;
        }
        if (pagerAdapter == null || pagerAdapter.getAdapter() != adapter) {
            pagerAdapter = new UltraViewPagerAdapter(adapter);
            pagerAdapter.setMultiScrRatio(multiScrRatio);
            super.setAdapter(pagerAdapter);
        }
    }

    UltraViewPagerAdapter getUltraViewPagerAdapter() {
        return pagerAdapter;
    }

    void setMultiScreen(float ratio) {
        multiScrRatio = ratio;
        if (pagerAdapter != null) {
            pagerAdapter.setMultiScrRatio(ratio);
            pagerAdapter.notifyDataSetChanged();
        }
    }

    void setAutoMeasureHeight(boolean status) {
        autoMeasureHeight = status;
    }

    void setItemRatio(double itemRatio) {
        this.itemRatio = itemRatio;
    }

    void setInfiniteLoop(boolean enableLoop) {
        if (pagerAdapter == null || pagerAdapter.isEnableLoop() == enableLoop) {
            return;
        }
        int realCount = pagerAdapter.getRealCount();
        int realPosition = realCount == 0 ? 0 : getCurrentItem() % realCount;
        pagerAdapter.setEnableLoop(enableLoop);
        if (enableLoop && realCount > 1) {
            setCurrentItem(pagerAdapter.getCount() / 2 / realCount * realCount + realPosition, false);
        } else {
            setCurrentItem(realPosition, false);
        }
    }

    int getRealCurrentItem() {
        if (pagerAdapter == null || pagerAdapter.getRealCount() == 0) {
            return getCurrentItem();
        }
        return getCurrentItem() % pagerAdapter.getRealCount();
    }
}
