package fall.out.bbb.third.timessquare;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import fall.out.app.util.DensityUtil2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * 月历（times-square 的 CalendarPickerView）：显示一个月，可标出多个选中的日期
 * 用法：init(今天, 年, 月).inMode(...).displayOnly().setShortWeekdays(...).withSelectedDates(...)
 */
public class CalendarPickerView extends LinearLayout {
    private static final int DAYS_PER_WEEK = 7;
    private static final int MAX_WEEKS = 6;

    private final TextView titleText;
    private final TextView[] weekdayTexts = new TextView[DAYS_PER_WEEK];
    private final TextView[] dayCells = new TextView[DAYS_PER_WEEK * MAX_WEEKS];
    private final LinearLayout[] weekRows = new LinearLayout[MAX_WEEKS];

    private final Calendar today = Calendar.getInstance();
    private final Calendar month = Calendar.getInstance();
    private final List<Calendar> selectedCals = new ArrayList<>();
    private SelectionMode selectionMode = SelectionMode.SINGLE;
    private boolean displayOnly;
    private int selectedColor = Color.parseColor("#ea6a64");
    private int todayColor = Color.parseColor("#4393ff");

    public CalendarPickerView(Context context) {
        this(context, null);
    }

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int cellHeight = DensityUtil2.dpToPx(context, 40);

        titleText = new TextView(context);
        titleText.setGravity(Gravity.CENTER);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleText.setTextColor(Color.parseColor("#333333"));
        addView(titleText, new LayoutParams(LayoutParams.MATCH_PARENT, cellHeight));

        LinearLayout weekdayRow = new LinearLayout(context);
        String[] defaultWeekdays = {"日", "一", "二", "三", "四", "五", "六"};
        for (int i = 0; i < DAYS_PER_WEEK; i++) {
            weekdayTexts[i] = newCell(context);
            weekdayTexts[i].setText(defaultWeekdays[i]);
            weekdayTexts[i].setTextColor(Color.parseColor("#999999"));
            weekdayRow.addView(weekdayTexts[i], new LayoutParams(0, cellHeight, 1));
        }
        addView(weekdayRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        for (int week = 0; week < MAX_WEEKS; week++) {
            weekRows[week] = new LinearLayout(context);
            for (int day = 0; day < DAYS_PER_WEEK; day++) {
                final TextView cell = newCell(context);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayClicked(cell);
                    }
                });
                dayCells[week * DAYS_PER_WEEK + day] = cell;
                weekRows[week].addView(cell, new LayoutParams(0, cellHeight, 1));
            }
            addView(weekRows[week], new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private static TextView newCell(Context context) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return cell;
    }

    /**
     * 显示某年某月（month 从 0 开始），today 为当前时间
     */
    public FluentInitializer init(long today, int year, int month) {
        this.today.setTimeInMillis(today);
        this.month.clear();
        this.month.set(year, month, 1);
        selectedCals.clear();
        selectionMode = SelectionMode.SINGLE;
        displayOnly = false;
        refresh();
        return new FluentInitializer();
    }

    private void onDayClicked(TextView cell) {
        Object tag = cell.getTag();
        if (displayOnly || !(tag instanceof Integer)) {
            return;
        }
        int day = (Integer) tag;
        Calendar clicked = (Calendar) month.clone();
        clicked.set(Calendar.DAY_OF_MONTH, day);
        Calendar existing = findSelected(clicked);
        if (selectionMode == SelectionMode.MULTIPLE) {
            if (existing != null) {
                selectedCals.remove(existing);
            } else {
                selectedCals.add(clicked);
            }
        } else {
            selectedCals.clear();
            selectedCals.add(clicked);
        }
        refresh();
    }

    private Calendar findSelected(Calendar cal) {
        for (Calendar selected : selectedCals) {
            if (sameDay(selected, cal)) {
                return selected;
            }
        }
        return null;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    private void refresh() {
        titleText.setText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
        int firstWeekday = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int daysInMonth = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int radius = DensityUtil2.dpToPx(getContext(), 16);
        Calendar cal = (Calendar) month.clone();
        for (int i = 0; i < dayCells.length; i++) {
            TextView cell = dayCells[i];
            int day = i - firstWeekday + 1;
            if (day < 1 || day > daysInMonth) {
                cell.setText("");
                cell.setTag(null);
                cell.setBackground(null);
                continue;
            }
            cal.set(Calendar.DAY_OF_MONTH, day);
            cell.setText(String.valueOf(day));
            cell.setTag(day);
            boolean selected = findSelected(cal) != null;
            if (selected) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(selectedColor);
                circle.setSize(radius * 2, radius * 2);
                cell.setBackground(circle);
                cell.setTextColor(Color.WHITE);
            } else {
                cell.setBackground(null);
                cell.setTextColor(sameDay(cal, today) ? todayColor : Color.parseColor("#333333"));
            }
            cell.setSelected(selected);
        }
        int weeks = (firstWeekday + daysInMonth + DAYS_PER_WEEK - 1) / DAYS_PER_WEEK;
        for (int week = 0; week < MAX_WEEKS; week++) {
            weekRows[week].setVisibility(week < weeks ? VISIBLE : GONE);
        }
    }

    public enum SelectionMode {
        SINGLE, MULTIPLE
    }

    public class FluentInitializer {

        public FluentInitializer inMode(SelectionMode mode) {
            selectionMode = mode;
            return this;
        }

        /**
         * 只显示，不可点选
         */
        public FluentInitializer displayOnly() {
            displayOnly = true;
            return this;
        }

        /**
         * 星期标题，下标 1-7 对应周日到周六（同 DateFormatSymbols.getShortWeekdays）
         */
        public FluentInitializer setShortWeekdays(String[] shortWeekdays) {
            for (int i = 0; i < DAYS_PER_WEEK && i + 1 < shortWeekdays.length; i++) {
                weekdayTexts[i].setText(shortWeekdays[i + 1]);
            }
            return this;
        }

        public FluentInitializer withSelectedDates(Collection<Date> selectedDates) {
            selectedCals.clear();
            if (selectedDates != null) {
                for (Date date : selectedDates) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    if (selectionMode == SelectionMode.SINGLE) {
                        selectedCals.clear();
                    }
                    selectedCals.add(cal);
                }
            }
            refresh();
            return this;
        }
    }
}
