/*
 * Builds the betting options for one ball from odds data. setData keeps the entries whose type
 * starts with the prefix read from the ballPrefix attribute: the entry typed prefix + "_cao"
 * becomes ten number balls, 0 to 9, and every other matching entry becomes a styled CheckBox. All
 * options are collected in views in display order, balls first, with their bet details stored as
 * view tags. Every click goes to onClick, which toggles number balls itself and then notifies the
 * ClickCallback.
 */
package fall.out.bbb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.qwer.asd.quanminle.R;

import fall.out.app.util.BetDisplayUtil;
import fall.out.app.util.DensityUtil2;
import fall.out.bbb.entity.ws.WSGameOddsServer;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位球投注面板：某一球（第一/二/三球）的 0-9 号码球和大小单双
 * 由 ballPrefix 属性（first / second / third）决定是哪一球
 */
public class DingWeiBallView extends LinearLayout implements View.OnClickListener {
    /**
     * Ten number balls at five per row give exactly two rows.
     */
    private static final int BALLS_PER_ROW = 5;
    /**
     * Other options fill rows of four; each has weight 1, so a last row of two gives each half the
     * width.
     */
    private static final int CHECKS_PER_ROW = 4;

    private String prefix;
    private final List<View> views = new ArrayList<>();
    private ClickCallback clickCallback;

    public DingWeiBallView(Context context) {
        this(context, null);
    }

    public DingWeiBallView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DingWeiBallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DingWeiBallView);
        // Without the attribute, or when constructed in code, the panel falls back to the "first"
        // prefix.
        prefix = typedArray.getString(R.styleable.DingWeiBallView_ballPrefix);
        typedArray.recycle();
        if (prefix == null) {
            prefix = "first";
        }
    }

    public void setOnclickImp(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    /**
     * 所有可投注的选项（号码球和大小单双）
     */
    public List<View> getViews() {
        return views;
    }

    /**
     * 用赔率数据生成本球的投注选项
     */
    public void setData(ArrayList<WSGameOddsServer.Content> contents) {
        // Clears old rows and the option list first, so a null list leaves the panel empty rather
        // than stale.
        removeAllViews();
        views.clear();
        if (contents == null) {
            return;
        }
        String numberType = prefix + "_cao";
        ArrayList<WSGameOddsServer.Content> others = new ArrayList<>();
        WSGameOddsServer.Content numberContent = null;
        for (WSGameOddsServer.Content content : contents) {
            if (content.type == null) {
                continue;
            }
            // The exact number type is checked first, because it also starts with prefix + "_" and
            // would otherwise land in others. If several entries share that type, the last one
            // wins.
            if (numberType.equals(content.type)) {
                numberContent = content;
            } else if (content.type.startsWith(prefix + "_")) {
                others.add(content);
            }
        }

        int margin = DensityUtil2.dpToPx(getContext(), 4);
        if (numberContent != null) {
            LinearLayout row = null;
            for (int number = 0; number < 10; number++) {
                // Starts a new row at 0 and 5; row is never null when a ball is added, because
                // number 0 always creates one.
                if (number % BALLS_PER_ROW == 0) {
                    row = newRow();
                }
                TeMaBallView ball = new TeMaBallView(getContext());
                String numberText = String.valueOf(number);
                SpannableStringBuilder label = new SpannableStringBuilder(numberText);
                // Each number is coloured by BetDisplayUtil.getBallColor, while all ten balls
                // share the single play value of the number entry.
                label.setSpan(new ForegroundColorSpan(BetDisplayUtil.getBallColor(number)), 0, label.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                ball.setLabel(label, numberContent.play);
                // The tag ids act as keys. Type, name and play are stored on both balls and
                // checkboxes, but the number text under cb_cao_04 only on balls.
                ball.setTag(R.id.cb_cao_02, numberContent.type);
                ball.setTag(R.id.cb_cao_03, numberContent.name);
                ball.setTag(R.id.cb_cao_04, numberText);
                ball.setTag(R.id.cb_cao_05, numberContent.play);
                ball.setOnClickListener(this);
                // Zero width with weight 1 splits each row evenly among its children.
                LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
                params.setMargins(margin, margin, margin, margin);
                row.addView(ball, params);
                views.add(ball);
            }
        }

        LinearLayout row = null;
        for (int i = 0; i < others.size(); i++) {
            WSGameOddsServer.Content content = others.get(i);
            if (i % CHECKS_PER_ROW == 0) {
                row = newRow();
            }
            CheckBox checkBox = newCheckBox(content);
            // Checkboxes get a fixed 48 dp height so two-line labels line up across a row.
            LayoutParams params = new LayoutParams(0, DensityUtil2.dpToPx(getContext(), 48), 1);
            params.setMargins(margin, margin, margin, margin);
            row.addView(checkBox, params);
            views.add(checkBox);
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private CheckBox newCheckBox(WSGameOddsServer.Content content) {
        CheckBox checkBox = new CheckBox(getContext());
        // Removing the button drawable leaves the state background as the only sign of selection.
        checkBox.setButtonDrawable(null);
        checkBox.setGravity(Gravity.CENTER);
        checkBox.setBackground(newCheckBackground());
        checkBox.setTag(R.id.cb_cao_02, content.type);
        checkBox.setTag(R.id.cb_cao_03, content.name);
        checkBox.setTag(R.id.cb_cao_05, content.play);
        // Null name or play becomes an empty string, so the span offsets below stay in range.
        String name = content.name == null ? "" : content.name;
        String play = content.play == null ? "" : content.play;
        SpannableStringBuilder builder = new SpannableStringBuilder(name + "\n" + play);
        // The bold span covers the name and the newline. Example: name of length 1 and play "1.98"
        // make the text name + "\n1.98", bold over 0 to 2, with play styled over 2 to 6.
        int start = name.length() + 1;
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, start, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ea6a64")), start, builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new RelativeSizeSpan(0.8f), start, builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        checkBox.setText(builder);
        checkBox.setOnClickListener(this);
        return checkBox;
    }

    private StateListDrawable newCheckBackground() {
        int stroke = DensityUtil2.dpToPx(getContext(), 1);
        int corner = DensityUtil2.dpToPx(getContext(), 4);
        GradientDrawable checked = new GradientDrawable();
        checked.setColor(Color.parseColor("#ffe3e1"));
        checked.setStroke(stroke, Color.parseColor("#ea6a64"));
        checked.setCornerRadius(corner);
        GradientDrawable normal = new GradientDrawable();
        normal.setColor(Color.WHITE);
        normal.setStroke(stroke, Color.parseColor("#dddddd"));
        normal.setCornerRadius(corner);
        StateListDrawable drawable = new StateListDrawable();
        // The checked state must be added before the empty state set, because an empty set matches
        // every state and the first match wins.
        drawable.addState(new int[]{android.R.attr.state_checked}, checked);
        drawable.addState(new int[]{}, normal);
        return drawable;
    }

    @Override
    public void onClick(View v) {
        // A CheckBox toggles itself when clicked, but balls are toggled here, so both types have
        // their new state before the callback runs.
        if (v instanceof TeMaBallView) {
            ((TeMaBallView) v).toggle();
        }
        // The callback gets no arguments; listeners read the selection through getViews.
        if (clickCallback != null) {
            clickCallback.call();
        }
    }

    public interface ClickCallback {
        void call();
    }
}
