/*
 * A ViewGroup that places children left to right and wraps to a new line when the next child would
 * pass the usable width. The same wrapping rule is used in onMeasure and onLayout. Content views
 * added through addContentView are also tracked in contentViews, which isFull counts and
 * onViewRemoved keeps in step with the real children. collapse limits the measured height to the
 * first line until the next addContentView. setBotLine registers a divider whose visibility
 * onLayout sets from the line count found by the last measure.
 */
package fall.out.bbb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 自动换行布局：子View一行放不下时换到下一行
 * 也用作聊天输入框，记录输入的文字/表情（内容View）
 */
public class AutoNewLineLayout extends ViewGroup {
    /** 一次最多输入的语句条数 */
    private static final int MAX_TEXT_COUNT = 3;
    /** 收起时最多显示的行数 */
    private static final int COLLAPSED_LINES = 1;

    /**
     * Holds only views added through addContentView; views from appendView are laid out but never
     * counted here.
     */
    private final ArrayList<View> contentViews = new ArrayList<>();
    private View botLine;
    /**
     * Set by collapse and cleared by addContentView, so adding input always expands the box again.
     */
    private boolean collapsed;
    /**
     * Written in onMeasure and read in onLayout; the framework measures before it lays out, so the
     * divider sees the current count.
     */
    private int lineCount;

    public AutoNewLineLayout(Context context) {
        this(context, null);
    }

    public AutoNewLineLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoNewLineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 添加一个输入内容（文字或表情）
     */
    public void addContentView(View view) {
        contentViews.add(view);
        collapsed = false;
        addView(view);
    }

    public void appendView(View view) {
        addView(view);
    }

    public ArrayList<View> getContentViews() {
        return contentViews;
    }

    /**
     * 输入的语句是否已达上限
     */
    public boolean isFull() {
        int textCount = 0;
        for (View view : contentViews) {
            if (view instanceof TextView) {
                textCount++;
            }
        }
        // Only TextView entries count toward the limit of 3, so other content views, such as emoji
        // that are not TextViews, never make the box full.
        return textCount >= MAX_TEXT_COUNT;
    }

    /**
     * 删除最后一个子View
     */
    public void removeLast() {
        // Works on the children, not on contentViews; if the last child is a tracked content view,
        // onViewRemoved drops it from the list as well.
        int count = getChildCount();
        if (count > 0) {
            removeViewAt(count - 1);
        }
    }

    /**
     * 收起为一行
     */
    public void collapse() {
        collapsed = true;
        requestLayout();
    }

    public void refreshLayout() {
        requestLayout();
        invalidate();
    }

    /**
     * 输入框下方的分割线，多行时显示
     */
    public void setBotLine(View botLine) {
        this.botLine = botLine;
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Keeps contentViews in step for every removal path, including removeLast and
        // removeAllViews; remove is a no-op for untracked views.
        contentViews.remove(child);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width the line is unbounded, so every child stays on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        int lines = 0;
        int shownHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Passing 0 as widthUsed measures each child against the full parent spec; the cast
            // below relies on checkLayoutParams accepting only MarginLayoutParams.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test keeps a child wider than the line on its own line instead of
            // leaving an empty line before it. Example: widths 100, 120, 90 and heights 40, 50, 40
            // with a 250 limit: 100+120 fits, but 220+90 = 310 wraps, closing a 50-high first
            // line.
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight;
                lines++;
                // Records the height up to the end of the first line at the moment it closes; in
                // the example above shownHeight becomes 50.
                if (lines == COLLAPSED_LINES) {
                    shownHeight = totalHeight;
                }
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // Closes the last open line; in the example totalHeight becomes 90 and lines becomes 2.
        if (lineWidth > 0) {
            usedWidth = Math.max(usedWidth, lineWidth);
            totalHeight += lineHeight;
            lines++;
        }
        lineCount = lines;
        // The first-line height is used only when collapsed and there really is more than one
        // line, so the example reports 50 collapsed and 90 expanded.
        if (!collapsed || lines <= COLLAPSED_LINES) {
            shownHeight = totalHeight;
        }

        // EXACTLY keeps the given width; otherwise the widest line plus padding is used, capped by
        // the limit under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        int height = resolveSize(shownHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, Math.max(height, getSuggestedMinimumHeight()));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Repeats the wrap rule of onMeasure against the laid-out width, so lines break at the
            // same children. When collapsed, later lines are still positioned, just below the
            // measured height.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        if (botLine != null) {
            // The divider shows only with two or more lines and the box expanded.
            botLine.setVisibility(lineCount > 1 && !collapsed ? VISIBLE : GONE);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Rejecting other params makes the framework convert them through generateLayoutParams, so
        // the MarginLayoutParams casts in onMeasure and onLayout hold.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }
}
