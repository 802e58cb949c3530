/*
 * A RecyclerView LayoutManager that wraps items onto new lines like text and scrolls vertically.
 * onLayoutChildren scraps everything and then places every item, visible or not, using the same
 * wrap rule, shifted up by verticalOffset. It stores the content height in totalHeight, and
 * scrollVerticallyBy clamps scrolling against it. The two fields carry the scroll position across
 * layout passes.
 */
package fall.out.bbb.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动换行的 LayoutManager：一行放不下时换到下一行，可上下滚动
 */
public class AutoNextLineLayoutManger extends RecyclerView.LayoutManager {
    /**
     * Distance scrolled down from the top, kept between 0 and totalHeight minus the view height.
     */
    private int verticalOffset;
    /**
     * Height of all lines plus top and bottom padding, computed on the last layout pass.
     */
    private int totalHeight;

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every pass rebuilds all items from the scrap, so the cost grows with the item count
        // rather than with the visible area.
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            verticalOffset = 0;
            totalHeight = 0;
            return;
        }
        int maxRight = getWidth() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // An item that would cross the right padding moves to a new line unless it is the
            // first on its line, so an over-wide item still gets its own line.
            if (x > getPaddingLeft() && x + width > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // Subtracting verticalOffset keeps the current scroll position when layout runs again,
            // for example after a data change.
            layoutDecorated(child, x + lp.leftMargin, y + lp.topMargin - verticalOffset,
                    x + lp.leftMargin + getDecoratedMeasuredWidth(child),
                    y + lp.topMargin + getDecoratedMeasuredHeight(child) - verticalOffset);
            x += width;
            lineHeight = Math.max(lineHeight, height);
        }
        totalHeight = y + lineHeight + getPaddingBottom();
        // If content shrank below the old scroll position, the children are moved down and the
        // offset clamped. Example: offset 300 with a new maximum of 200 moves the children 100
        // down and sets the offset to 200.
        int maxOffset = Math.max(0, totalHeight - getHeight());
        if (verticalOffset > maxOffset) {
            offsetChildrenVertical(verticalOffset - maxOffset);
            verticalOffset = maxOffset;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Clamps dy so the offset stays in [0, maxOffset]; returning the clamped amount tells
        // RecyclerView how much was consumed, which lets it show edge effects at the ends.
        int maxOffset = Math.max(0, totalHeight - getHeight());
        int scroll = dy;
        if (verticalOffset + scroll < 0) {
            scroll = -verticalOffset;
        } else if (verticalOffset + scroll > maxOffset) {
            scroll = maxOffset - verticalOffset;
        }
        verticalOffset += scroll;
        // Content moves opposite to the scroll direction: a positive dy shifts children up.
        offsetChildrenVertical(-scroll);
        return scroll;
    }
}
