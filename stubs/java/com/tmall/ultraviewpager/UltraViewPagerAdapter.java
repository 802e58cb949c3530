// Stand-in for UltraViewPager 1.0.7.8 (com.tmall.ultraviewpager.UltraViewPagerAdapter): wraps the app's adapter for the infinite loop.
package com.tmall.ultraviewpager;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class UltraViewPagerAdapter extends PagerAdapter {

    private static final int INFINITE_RATIO = 400;

    private final PagerAdapter adapter;
    private boolean enableLoop;
    private float multiScrRatio = Float.NaN;

    public UltraViewPagerAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        this.adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getCount() {
        int realCount = getRealCount();
        if (enableLoop && realCount > 1) {
            return realCount * INFINITE_RATIO;
        }
        return realCount;
    }

    public int getRealCount() {
        return adapter.getCount();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int realPosition = getRealCount() == 0 ? position : position % getRealCount();
        return adapter.instantiateItem(container, realPosition);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        int realPosition = getRealCount() == 0 ? position : position % getRealCount();
        adapter.destroyItem(container, realPosition, object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return adapter.isViewFromObject(view, object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        adapter.startUpdate(container);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        adapter.finishUpdate(container);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public float getPageWidth(int position) {
        return Float.isNaN(multiScrRatio) ? adapter.getPageWidth(position) : multiScrRatio;
    }

    void setMultiScrRatio(float ratio) {
        multiScrRatio = ratio;
    }

    boolean isEnableLoop() {
        return enableLoop;
    }

    void setEnableLoop(boolean status) {
        this.enableLoop = status;
        notifyDataSetChanged();
    }
}
