/*
 * A ViewPager whose swiping is off by default. While it is off, both the intercept and touch
 * handlers return false without reaching the pager's own handling, so pages change only from code.
 * The one-argument setCurrentItem always jumps with no smooth scroll.
 */
package fall.out.bbb.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NonSwipeViewPager extends ViewPager {
    /**
     * Starts false, so a new pager ignores swipes until setSwipeAble(true).
     */
    private boolean swipeEnabled = false;
    public NonSwipeViewPager(Context context) {
        super(context);
    }

    public NonSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置是否支持左右滑动
     */
    public void setSwipeAble(boolean param){
        swipeEnabled = param;
    }
    /**
     * 不可滑动时不拦截触摸事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        // Short-circuits: when disabled, super is never called and touches go on to the children.
        return swipeEnabled && super.onInterceptTouchEvent(arg0);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent arg0) {
        return swipeEnabled && super.onTouchEvent(arg0);

    }

    @Override
    public void setCurrentItem(int item) {
        // A call such as setCurrentItem(3) from page 0 jumps straight there; the two-argument
        // overload still lets callers choose a smooth scroll.
        super.setCurrentItem(item, false);
    }
}
