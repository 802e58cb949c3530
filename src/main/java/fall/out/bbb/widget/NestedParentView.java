/*
 * A vertical LinearLayout that coordinates nested scrolling between a top area, a sticky area and
 * a NestedScrollView, all found by id after inflation. onMeasure sizes the scroll view to this
 * view's height minus the sticky area and reports its own height as the sum of all three, so the
 * layout can scroll itself. During nested pre-scroll it scrolls itself between 0 and maxScrollY,
 * which is the sticky area's y offset as recomputed in onSizeChanged and onLayout. The top area
 * therefore scrolls away before the content does, and the sticky area stays pinned.
 */
package fall.out.bbb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.NestedScrollingParent;
import androidx.core.widget.NestedScrollView;

import com.qwer.asd.quanminle.R;

public class NestedParentView extends LinearLayout implements NestedScrollingParent {

    private View topRootView;

    private View stickyRootView;

    private NestedScrollView contentScrollView;

    /**
     * Zero until the first size or layout pass; upper bound for this view's own scrollY.
     */
    private int maxScrollY;


    public NestedParentView(Context context) {
        super(context);
    }

    public NestedParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedParentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        topRootView = findViewById(R.id.ll_mystery_top_root);
        stickyRootView = findViewById(R.id.fl_mystery_root);
        contentScrollView = findViewById(R.id.ns_mystery_root);
    }
    // 把 topBanner stickyBanner 的高度 综合到 ViewGroup 中
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first because the heights used below come from its pass; the first child is
        // then remeasured with no height limit, the scroll view gets own height minus sticky
        // height (1000 - 100 = 900), and the reported height is top + sticky + content, e.g. 300 +
        // 100 + 900 = 1300.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // measure the first child with an unspecified height
        getChildAt(0).measure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        // 限制 ScrollView 的高度 = 自身高度 - 吸顶区域高度
        contentScrollView.getLayoutParams().height= getMeasuredHeight() - stickyRootView.getMeasuredHeight();

        // 重新设置自己的高度
        setMeasuredDimension(getMeasuredWidth(), topRootView.getMeasuredHeight()
                + stickyRootView.getMeasuredHeight()
                + contentScrollView.getMeasuredHeight());
    }

    //==================================下面的接口和嵌套滚动有关====================================

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Accepts every nested scroll on any axis.
        return true;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
    }

    @Override
    public void onStopNestedScroll(View target) {

    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed) {
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // dy > 0 is a scroll toward the content, taken while this view is not yet scrolled to
        // maxScrollY.
        boolean requestScrollDown = dy > 0 && getScrollY() < maxScrollY;
        // Scrolling back toward the top is taken only once the target can no longer scroll up and
        // this view still has some offset.
        boolean requestScrollUpOutSelf = dy < 0 && getScrollY() > 0 && !ViewCompat.canScrollVertically(target, -1);
        // When either holds, this view moves by two thirds of dy and reports half of dy as
        // consumed using integer division, e.g. dy 31 reports 15.
        if (requestScrollDown || requestScrollUpOutSelf) {
            // The move is clamped at both ends: scrollY 280, max 300, dy 60 gives 280 + 40 > 300,
            // so it scrolls 20; scrollY 10 with dy -30 gives max(-20, -10) = -10, ending at 0.
            if (getScrollY() + (dy * 2 / 3) > maxScrollY) {
                // 最后一点上滑距离，全容纳给自己
                scrollBy(0, maxScrollY - getScrollY());
            } else {
                scrollBy(0, Math.max(dy * 2 / 3, -getScrollY()));
            }
            // 上报已消耗的滑动距离
            consumed[1] = dy / 2;
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // Pre-fling is never taken, so the target sees the velocity first.
        return false;
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // Reports every fling as consumed by this parent.
        return true;
    }

    //=============================================================================================

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // getY is relative to the sticky area's parent, so with the sticky area placed directly
        // under a 300 px top area the cap becomes 300.
        super.onSizeChanged(w, h, oldw, oldh);
        // 计算最大滑动值
        maxScrollY = (int) stickyRootView.getY();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // 子 View 布局完成后重新计算最大滑动值
        maxScrollY = (int) stickyRootView.getY();
    }

}
