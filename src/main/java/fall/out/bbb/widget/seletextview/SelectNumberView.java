/*
 * ViewGroup that lays amount strings out as a four-column grid of equal-width buttons. setItems
 * rebuilds the buttons from the trimmed, non-blank strings. A tap selects every button whose
 * amount equals the tapped text and passes that text to OnNumberClickListener. setCheckNumber can
 * also be called directly; it compares numerically, so "100" and "100.00" match. The selected
 * state drives both the text color and the background through state lists.
 */
package fall.out.bbb.widget.seletextview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fall.out.app.util.DensityUtil2;

import java.math.BigDecimal;

/**
 * 充值金额快捷选择：金额按钮排成网格，点中的高亮
 */
public class SelectNumberView extends ViewGroup implements View.OnClickListener {
    /**
     * Shared by onMeasure and onLayout, which must use the same value.
     */
    private static final int COLUMNS = 4;

    private int itemHeight;
    private int spacing;
    private OnNumberClickListener onNumberClickListener;

    public SelectNumberView(Context context) {
        this(context, null);
    }

    public SelectNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemHeight = DensityUtil2.dpToPx(context, 40);
        spacing = DensityUtil2.dpToPx(context, 8);
    }

    /**
     * 设置可选金额
     */
    public void setItems(String[] items) {
        // Old buttons are always removed first, so null input leaves the grid empty.
        removeAllViews();
        if (items == null) {
            return;
        }
        for (String item : items) {
            // Null or blank entries are skipped, so the grid can hold fewer buttons than the array
            // has entries.
            if (item == null || item.trim().length() == 0) {
                continue;
            }
            TextView itemView = new TextView(getContext());
            itemView.setText(item.trim());
            itemView.setGravity(Gravity.CENTER);
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // The selected spec comes first because the first matching spec wins and the empty
            // spec matches every state.
            itemView.setTextColor(new ColorStateList(
                    new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                    new int[]{Color.WHITE, Color.parseColor("#333333")}));
            // Each button gets its own drawable instance, since a drawable keeps a single state.
            itemView.setBackground(createItemBackground());
            itemView.setOnClickListener(this);
            addView(itemView);
        }
    }

    /**
     * 高亮与金额相同的按钮
     */
    public void setCheckNumber(String number) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView itemView = (TextView) getChildAt(i);
            // Casts each child to TextView, so children must only come from setItems.
            itemView.setSelected(sameAmount(itemView.getText().toString(), number));
        }
    }

    public void setOnClickNumber(OnNumberClickListener listener) {
        this.onNumberClickListener = listener;
    }

    private static boolean sameAmount(String a, String b) {
        // A null or empty target deselects every button.
        if (a == null || b == null || b.length() == 0) {
            return false;
        }
        try {
            // compareTo ignores scale, so "100" and "100.00" compare equal, which
            // BigDecimal.equals would not do.
            return new BigDecimal(a).compareTo(new BigDecimal(b)) == 0;
        } catch (NumberFormatException e) {
            // Non-numeric text falls back to an exact string comparison.
            return a.equals(b);
        }
    }

    private StateListDrawable createItemBackground() {
        int stroke = DensityUtil2.dpToPx(getContext(), 1);
        int corner = DensityUtil2.dpToPx(getContext(), 4);
        GradientDrawable selected = new GradientDrawable();
        selected.setColor(Color.parseColor("#4393ff"));
        selected.setCornerRadius(corner);
        GradientDrawable normal = new GradientDrawable();
        normal.setColor(Color.WHITE);
        normal.setStroke(stroke, Color.parseColor("#dddddd"));
        normal.setCornerRadius(corner);
        StateListDrawable drawable = new StateListDrawable();
        // Listed before the empty wildcard; otherwise the normal background would always match
        // first.
        drawable.addState(new int[]{android.R.attr.state_selected}, selected);
        drawable.addState(new int[]{}, normal);
        return drawable;
    }

    @Override
    public void onClick(View v) {
        String number = ((TextView) v).getText().toString();
        // Selecting by value can highlight several buttons if the list repeats an amount.
        setCheckNumber(number);
        if (onNumberClickListener != null) {
            onNumberClickListener.onNumberClick(number);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 1000, no padding and spacing 24 give (1000 - 72) / 4 = 232 per button.
        int itemWidth = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - spacing * (COLUMNS - 1)) / COLUMNS);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
        }
        // Rounds up: 5 items give 2 rows, and 0 items give height 0 plus padding.
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int height = rows == 0 ? 0 : rows * itemHeight + (rows - 1) * spacing;
        // Width always takes the full size given; the height is limited by resolveSize to the
        // parent's AT_MOST or EXACTLY bound.
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Recomputed from the final bounds with the same formula as onMeasure, not read from the
        // children's measured sizes.
        int itemWidth = (r - l - getPaddingLeft() - getPaddingRight() - spacing * (COLUMNS - 1)) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            // Row-major order: index 5 goes to row 1, column 1.
            int row = i / COLUMNS;
            int column = i % COLUMNS;
            int left = getPaddingLeft() + column * (itemWidth + spacing);
            int top = getPaddingTop() + row * (itemHeight + spacing);
            getChildAt(i).layout(left, top, left + itemWidth, top + itemHeight);
        }
    }

    public interface OnNumberClickListener {
        void onNumberClick(String number);
    }
}
