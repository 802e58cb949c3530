/*
 * A ViewPager whose swipe paging can be switched off and whose one-argument setCurrentItem
 * animates only when allowed. Both flags are plain fields that are read on each touch event or
 * page change.
 */
package fall.out.bbb.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止左右滑动、可关闭切换动画的ViewPager
 */
public class CustomViewPager extends ViewPager {
    private boolean pagingEnabled = true;
    private boolean hasScrollAnim = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置是否支持左右滑动
     */
    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    /**
     * 设置切换页面时是否有滑动动画
     */
    public void setHasScrollAnim(boolean hasScrollAnim) {
        this.hasScrollAnim = hasScrollAnim;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When paging is off the pager neither intercepts nor handles touches, so swipes never
        // change the page but children still receive their own touches.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public void setCurrentItem(int item) {
        // Only this one-argument overload applies the flag; calls to setCurrentItem(item,
        // smoothScroll) go straight to ViewPager.
        super.setCurrentItem(item, hasScrollAnim);
    }
}
