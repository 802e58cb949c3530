/*
 * Lays out one content view with an optional header above it and footer below it, and turns
 * vertical drags at the content's edges into pull-to-refresh and push-to-load gestures. Everything
 * hangs on one signed offset, which onLayout uses to shift the header, the footer and, if enabled,
 * the content. onInterceptTouchEvent decides when a drag belongs to this layout, and onTouchEvent
 * changes offset with the finger. On release, setRefreshing or setLoadMore settles it at the
 * header or footer height through animateOffsetTo. Callers must then call setRefreshing(false) or
 * setLoadMore(false), since touches are ignored while either flag is set.
 */
package fall.out.bbb.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 下拉刷新、上拉加载更多的布局：顶部放 headerView，底部放 footerView，中间是唯一的内容 View
 * 拉动距离超过头/尾的高度时松手触发刷新或加载
 */
public class SuperSwipeRefreshLayout extends ViewGroup {
    /**
     * The offset moves half as far as the finger: a 40 px drag changes it by 20 px.
     */
    private static final float DRAG_RATE = 0.5f;
    private static final int ANIM_DURATION = 200;

    private View target;
    private View headerView;
    private View footerView;
    private boolean targetScrollWithLayout = true;
    private OnPullRefreshListener onPullRefreshListener;
    private OnPushLoadMoreListener onPushLoadMoreListener;

    private boolean refreshing;
    private boolean loadMore;
    /** 正数为下拉露出头部，负数为上拉露出尾部 */
    private int offset;
    private float initialY;
    private float lastY;
    private boolean dragging;
    private boolean lastEnable;
    /**
     * The distance the finger must travel before a move counts as a drag.
     */
    private final int touchSlop;
    private ValueAnimator animator;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(View view) {
        if (headerView != null) {
            // Removing the old view first keeps a single header child.
            removeView(headerView);
        }
        headerView = view;
        if (view != null) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setFooterView(View view) {
        if (footerView != null) {
            removeView(footerView);
        }
        footerView = view;
        if (view != null) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 内容是否跟随头/尾一起移动
     */
    public void setTargetScrollWithLayout(boolean targetScrollWithLayout) {
        this.targetScrollWithLayout = targetScrollWithLayout;
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        this.onPullRefreshListener = listener;
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        this.onPushLoadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        if (refreshing) {
            // Setting true from code also calls onRefresh, just as a release past the threshold
            // does.
            animateOffsetTo(headerHeight());
            if (onPullRefreshListener != null) {
                onPullRefreshListener.onRefresh();
            }
        } else {
            animateOffsetTo(0);
        }
    }

    /**
     * 开始/结束加载更多
     */
    public void setLoadMore(boolean loadMore) {
        if (this.loadMore == loadMore) {
            return;
        }
        this.loadMore = loadMore;
        if (loadMore) {
            animateOffsetTo(-footerHeight());
            if (onPushLoadMoreListener != null) {
                onPushLoadMoreListener.onLoadMore();
            }
        } else {
            animateOffsetTo(0);
        }
    }

    private View getTarget() {
        // Caches the first child that is neither header nor footer.
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerView && child != footerView) {
                    target = child;
                    break;
                }
            }
        }
        return target;
    }

    private int headerHeight() {
        // Uses the measured height, so it reads 0 until the header has been measured.
        return headerView == null ? 0 : headerView.getMeasuredHeight();
    }

    private int footerHeight() {
        return footerView == null ? 0 : footerView.getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        View content = getTarget();
        if (content != null) {
            // Content fills the inner area exactly; the offset moves it rather than resizing it.
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (headerView != null) {
            // Header and footer get the full width but an unspecified height, so their natural
            // height becomes the trigger distance.
            headerView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), unspecified);
        }
        if (footerView != null) {
            footerView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), unspecified);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int width = r - l;
        int height = b - t;
        View content = getTarget();
        if (content != null) {
            int contentTop = top + (targetScrollWithLayout ? offset : 0);
            content.layout(left, contentTop, left + content.getMeasuredWidth(), contentTop + content.getMeasuredHeight());
        }
        if (headerView != null) {
            // At offset 0 the header sits just above the top padding, out of view; a positive
            // offset slides its bottom edge down into view.
            int headerBottom = top + Math.max(0, offset);
            headerView.layout(left, headerBottom - headerView.getMeasuredHeight(), width - getPaddingRight(), headerBottom);
        }
        if (footerView != null) {
            // The footer likewise rests just below the bottom padding and rises by the size of a
            // negative offset.
            int footerTop = height - getPaddingBottom() + Math.min(0, offset);
            footerView.layout(left, footerTop, width - getPaddingRight(), footerTop + footerView.getMeasuredHeight());
        }
    }

    private boolean canChildScrollUp() {
        View content = getTarget();
        return content != null && content.canScrollVertically(-1);
    }

    private boolean canChildScrollDown() {
        View content = getTarget();
        return content != null && content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || loadMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - initialY;
                if (Math.abs(dy) > touchSlop) {
                    // A downward drag is claimed only if a header exists and the content is
                    // already at its top; the upward case mirrors this with the footer.
                    if (dy > 0 && headerView != null && !canChildScrollUp()) {
                        dragging = true;
                    } else if (dy < 0 && footerView != null && !canChildScrollDown()) {
                        dragging = true;
                    }
                    // Resetting lastY here makes onTouchEvent measure movement from where the drag
                    // was claimed, so the slop distance does not make the layout jump.
                    lastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || loadMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = lastY = ev.getY();
                // Returning true on DOWN keeps the rest of the gesture coming here when no child
                // took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = (ev.getY() - lastY) * DRAG_RATE;
                lastY = ev.getY();
                int newOffset = (int) (offset + dy);
                // Example: offset 10 and a move giving dy -15 yield newOffset -5. Neither branch
                // accepts a sign change, so offset is set to 0, and the other direction starts
                // from the next move.
                if (offset >= 0 && headerView != null && newOffset >= 0) {
                    setOffset(newOffset);
                    boolean enable = offset >= headerHeight();
                    if (onPullRefreshListener != null) {
                        onPullRefreshListener.onPullDistance(offset);
                        // onPullEnable fires only when the threshold state flips, not on every
                        // move.
                        if (enable != lastEnable) {
                            onPullRefreshListener.onPullEnable(enable);
                        }
                    }
                    // lastEnable is shared by both directions and cleared on release.
                    lastEnable = enable;
                } else if (offset <= 0 && footerView != null && newOffset <= 0) {
                    setOffset(newOffset);
                    boolean enable = -offset >= footerHeight();
                    if (onPushLoadMoreListener != null) {
                        onPushLoadMoreListener.onPushDistance(-offset);
                        if (enable != lastEnable) {
                            onPushLoadMoreListener.onPushEnable(enable);
                        }
                    }
                    lastEnable = enable;
                } else {
                    setOffset(0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                lastEnable = false;
                // Example: with a 120 px header, a release at 150 calls setRefreshing(true), which
                // animates back to 120 and calls onRefresh; a release at 80 animates to 0.
                if (offset > 0 && offset >= headerHeight() && headerView != null) {
                    setRefreshing(true);
                } else if (offset < 0 && -offset >= footerHeight() && footerView != null) {
                    setLoadMore(true);
                } else {
                    animateOffsetTo(0);
                }
                return true;
        }
        return false;
    }

    private void setOffset(int offset) {
        this.offset = offset;
        // Every offset change lays out the children again rather than translating them.
        requestLayout();
    }

    private void animateOffsetTo(int to) {
        if (animator != null) {
            // Cancelling the running animation keeps two animators from writing offset at once.
            animator.cancel();
        }
        // Starts from the current offset, so a release partway through a drag continues smoothly.
        animator = ValueAnimator.ofInt(offset, to);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }

    public interface OnPushLoadMoreListener {
        void onLoadMore();

        void onPushDistance(int distance);

        void onPushEnable(boolean enable);
    }
}
