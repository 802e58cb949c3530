// Stand-in for UltraViewPager 1.0.7.8 (com.tmall.ultraviewpager.UltraViewPager), on the androidx ViewPager.
package com.tmall.ultraviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class UltraViewPager extends RelativeLayout {

    public enum ScrollMode {
        HORIZONTAL(0), VERTICAL(1);
        int id;

        ScrollMode(int id) {
            this.id = id;
        }
    }

    public enum Orientation {
        HORIZONTAL, VERTICAL
    }

    private UltraViewPagerView viewPager;
    private UltraViewPagerIndicator pagerIndicator;
    private ScrollMode scrollMode = ScrollMode.HORIZONTAL;
    private float ratio = Float.NaN;
    private int maxHeight = -1;
    private int autoScrollInterval;
    private SparseIntArray intervalArray;
    private boolean autoScrollRunning;
    private final Handler timer = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            autoScrollRunning = false;
            scrollNextPage();
            startTimer();
        }
    };

    public UltraViewPager(Context context) {
        super(context);
        initView();
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UltraViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        viewPager = new UltraViewPagerView(getContext());
        viewPager.setId(viewPager.hashCode());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!Float.isNaN(ratio)) {
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (widthSize / ratio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (maxHeight >= 0 && getMeasuredHeight() > maxHeight) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoScrollInterval > 0) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                stopTimer();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                startTimer();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTimer();
        super.onDetachedFromWindow();
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.setOnPageChangeListener(listener);
    }

    public void setScrollMode(ScrollMode scrollMode) {
        // The mode is stored but never applied, so paging stays horizontal; the library switches
        // the pager to vertical scrolling for VERTICAL.
        this.scrollMode = scrollMode;
    }

    public void setMultiScreen(float ratio) {
        viewPager.setMultiScreen(ratio);
    }

    public void setItemRatio(double ratio) {
        viewPager.setItemRatio(ratio);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setMaxHeight(int height) {
        maxHeight = height;
    }

    public void setAutoMeasureHeight(boolean status) {
        viewPager.setAutoMeasureHeight(status);
    }

    public void setInfiniteLoop(boolean enableLoop) {
        viewPager.setInfiniteLoop(enableLoop);
    }

    public IUltraIndicatorBuilder initIndicator() {
        disableIndicator();
        pagerIndicator = new UltraViewPagerIndicator(getContext());
        pagerIndicator.setViewPager(viewPager);
        pagerIndicator.setIndicatorBuildListener(new UltraViewPagerIndicator.UltraViewPagerIndicatorListener() {
            @Override
            public void build() {
                removeView(pagerIndicator);
                addView(pagerIndicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });
        return pagerIndicator;
    }

    public IUltraIndicatorBuilder getIndicator() {
        return pagerIndicator;
    }

    private void disableIndicator() {
        if (pagerIndicator != null) {
            removeView(pagerIndicator);
            pagerIndicator = null;
        }
    }

    public void setAutoScroll(int intervalInMillis, SparseIntArray intervalArray) {
        if (0 == intervalInMillis) {
            return;
        }
        stopTimer();
        this.autoScrollInterval = intervalInMillis;
        this.intervalArray = intervalArray;
        startTimer();
    }

    public boolean scrollNextPage() {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null || adapter.getCount() <= 0) {
            return false;
        }
        int next = viewPager.getCurrentItem() + 1;
        if (next >= adapter.getCount()) {
            next = 0;
        }
        viewPager.setCurrentItem(next, true);
        return true;
    }

    public void refresh() {
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    private void startTimer() {
        if (autoScrollInterval <= 0 || autoScrollRunning) {
            return;
        }
        int interval = intervalArray == null ? autoScrollInterval
                : intervalArray.get(viewPager.getRealCurrentItem(), autoScrollInterval);
        autoScrollRunning = true;
        timer.postDelayed(tick, interval);
    }

    private void stopTimer() {
        timer.removeCallbacks(tick);
        autoScrollRunning = false;
    }
}
