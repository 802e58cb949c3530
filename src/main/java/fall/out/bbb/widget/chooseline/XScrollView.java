/*
 * ScrollView that rewraps its inflated child below a HeadLoadingView header that starts at zero
 * height. While the view is collapsed and scrolled to the top, a downward drag grows the header by
 * half the finger distance, up to expandedHeight. On release, the header either animates fully
 * open, which marks it expanded and calls startLoading, or springs back to zero. collapseHeader,
 * finishRefresh and resetHeader close it and call onCollapsed only if it was expanded. Each height
 * change goes through setHeaderHeight, and each new animation cancels the previous one.
 */
package fall.out.bbb.widget.chooseline;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import fall.out.app.util.DensityUtil2;

/**
 * 可下拉出线路选择头部（HeadLoadingView）的 ScrollView
 * 在顶部下拉超过一定距离松手即展开头部并开始获取线路
 */
public class XScrollView extends ScrollView {
    private static final int ANIM_DURATION = 250;

    /**
     * Typed as View, but the code casts it to HeadLoadingView, so it must stay that type.
     */
    public View headerView;
    private int expandedHeight;
    private int triggerHeight;
    /**
     * Set only when an expand animation finishes uncanceled; while it is true, touches skip the
     * pull logic.
     */
    private boolean expanded;
    /**
     * -1 means no position is recorded, so the first MOVE after UP or CANCEL re-seeds instead of
     * jumping.
     */
    private float lastY = -1;
    private boolean pulling;
    private ValueAnimator animator;

    public XScrollView(Context context) {
        this(context, null);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        headerView = new HeadLoadingView(context);
        // Fully open height, and the minimum pulled height that opens the header on release.
        expandedHeight = DensityUtil2.dpToPx(context, 300);
        triggerHeight = DensityUtil2.dpToPx(context, 80);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child is moved, since ScrollView holds one child and the new container
        // becomes that child.
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        container.addView(headerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        if (content != null) {
            ViewGroup.LayoutParams contentParams = content.getLayoutParams();
            // Detached before it is re-added, because a view can have only one parent.
            removeView(content);
            container.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    contentParams == null ? ViewGroup.LayoutParams.WRAP_CONTENT : contentParams.height));
        }
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 展开头部并开始获取线路
     */
    public void expandHeader() {
        // Scrolls back to the top so the opened header is in view.
        smoothScrollTo(0, 0);
        animateHeaderTo(expandedHeight, new Runnable() {
            @Override
            public void run() {
                // Runs only if the animation was not canceled, so an interrupted opening neither
                // marks expanded nor starts loading.
                expanded = true;
                ((HeadLoadingView) headerView).startLoading();
            }
        });
    }

    /**
     * 收起头部
     */
    public void collapseHeader() {
        animateHeaderTo(0, new Runnable() {
            @Override
            public void run() {
                // Ensures onCollapsed fires once per expansion, even when collapse is requested
                // repeatedly.
                if (expanded) {
                    expanded = false;
                    ((HeadLoadingView) headerView).onCollapsed();
                }
            }
        });
    }

    /**
     * 结束选择线路，收起头部
     */
    public void finishRefresh() {
        collapseHeader();
    }

    /**
     * 立即收起头部（无动画）
     */
    public void resetHeader() {
        // Cancelling first stops a running animation from overwriting the zero height on later
        // frames; the canceled one skips its end action.
        if (animator != null) {
            animator.cancel();
        }
        setHeaderHeight(0);
        if (expanded) {
            expanded = false;
            ((HeadLoadingView) headerView).onCollapsed();
        }
    }

    private int getHeaderHeight() {
        return headerView.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        // Clamped at zero. Example: at 10 px, a 40 px upward finger move adds -20, which gives -10
        // and is stored as 0.
        params.height = Math.max(0, height);
        headerView.setLayoutParams(params);
    }

    private void animateHeaderTo(int height, final Runnable endAction) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current height, so an interrupted pull or animation continues without a
        // jump.
        animator = ValueAnimator.ofInt(getHeaderHeight(), height);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Per-animation flag; cancel() also calls onAnimationEnd, and this flag keeps the end
            // action from running then.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                if (!canceled && endAction != null) {
                    endAction.run();
                }
            }
        });
        animator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The intercept path sees DOWN even when a child consumes the touch, so the pull start
        // point is always recorded.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
            pulling = false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Once expanded, or before the header has layout params, plain scrolling applies.
        if (headerView.getLayoutParams() == null || expanded) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY < 0) {
                    lastY = ev.getY();
                }
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                // Pulls only at the very top: either the finger moves down, or the header is
                // already partly open so an upward move shrinks it. Example: dy = 60 adds 30 px.
                if (getScrollY() == 0 && (dy > 0 || getHeaderHeight() > 0)) {
                    pulling = true;
                    setHeaderHeight(Math.min(expandedHeight, getHeaderHeight() + (int) (dy / 2)));
                    // Consuming the move keeps ScrollView from also scrolling the content.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (pulling) {
                    pulling = false;
                    // A release short of triggerHeight animates back to zero with no end action,
                    // so nothing loads.
                    if (getHeaderHeight() >= triggerHeight) {
                        expandHeader();
                    } else {
                        animateHeaderTo(0, null);
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
