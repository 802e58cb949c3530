/*
 * Builds a vertical, clickable ball: a circular number label with a stroked oval background on top
 * and a smaller odds label below. setLabel fills both texts. setChecked and toggle recolor the
 * fill and stroke of the one shared background drawable, then refresh drawable state so that
 * onCreateDrawableState adds state_checked for any selectors on this view.
 */
package fall.out.bbb.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import fall.out.app.util.DensityUtil2;

/**
 * 特码号码球：上面号码，下面赔率，可选中
 */
public class TeMaBallView extends LinearLayout implements Checkable {
    /**
     * Merged into the view's drawable state only while checked.
     */
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private TextView numberText;
    private TextView oddsText;
    private boolean checked;
    /**
     * Set as numberText's background; setChecked edits this instance in place instead of creating
     * a new drawable.
     */
    private GradientDrawable ballBackground;

    public TeMaBallView(Context context) {
        this(context, null);
    }

    public TeMaBallView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeMaBallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);

        numberText = new TextView(context);
        numberText.setGravity(Gravity.CENTER);
        numberText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        numberText.setTextColor(Color.parseColor("#333333"));
        // The width and height are equal, so the OVAL background renders as a circle.
        int size = DensityUtil2.dpToPx(context, 32);
        ballBackground = new GradientDrawable();
        ballBackground.setShape(GradientDrawable.OVAL);
        ballBackground.setStroke(DensityUtil2.dpToPx(context, 1), Color.parseColor("#dddddd"));
        ballBackground.setColor(Color.WHITE);
        numberText.setBackground(ballBackground);
        addView(numberText, new LayoutParams(size, size));

        oddsText = new TextView(context);
        oddsText.setGravity(Gravity.CENTER);
        oddsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        oddsText.setTextColor(Color.parseColor("#ea6a64"));
        addView(oddsText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 设置号码和赔率
     */
    public void setLabel(CharSequence number, String odds) {
        numberText.setText(number);
        oddsText.setText(odds);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // An unchanged value returns early, so repeated calls don't reset the stroke or refresh
        // drawable state.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        ballBackground.setColor(checked ? Color.parseColor("#ffe3e1") : Color.WHITE);
        ballBackground.setStroke(DensityUtil2.dpToPx(getContext(), 1),
                checked ? Color.parseColor("#ea6a64") : Color.parseColor("#dddddd"));
        // Makes the view query onCreateDrawableState again, which adds or drops state_checked.
        refreshDrawableState();
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so mergeDrawableStates has room to append state_checked.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE_SET);
        }
        return state;
    }
}
