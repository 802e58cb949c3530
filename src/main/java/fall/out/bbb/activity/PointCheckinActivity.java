/*
 * Daily check-in screen that shows the current month in a read-only calendar with checked days
 * selected, plus a summary of this month's check-in count and remaining points. On creation it
 * draws today's month empty, then a silent task loads the server's timestamp, summary and day log
 * and redraws. A click starts the check-in task; on success the button is disabled, the info is
 * reloaded and a dialog shows the reward figures. The button is also disabled when the loaded log
 * already contains today.
 */
package fall.out.bbb.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import fall.out.app.base.BaseActivity;
import fall.out.dialog.CheckinSuccessDialog;
import fall.out.bbb.entity.ab.ABActionChecksign;
import fall.out.app.dialog.DateFormatter;
import fall.out.bbb.task.CheckSignSilentTask;
import fall.out.bbb.task.CheckSignTask;
import fall.out.bbb.third.timessquare.CalendarPickerView;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.NumberUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * 免费积分
 *
 */
public class PointCheckinActivity extends BaseActivity {

    /**
     * Shows the date, first from the device clock and then from the server timestamp.
     */
    private TextView dateText;
    private TextView summaryText;
    private CalendarPickerView calendarView;
    private Button checkInButton;

    @Override
    protected void onCreate(Bundle arg0) {
        setContentView(R.layout.activity_point_checkin);
        super.onCreate(arg0);

        this.showTitle(getResources().getString(R.string.check_in_gift));

        dateText = (TextView) findViewById(R.id.textView1);
        summaryText = (TextView) findViewById(R.id.textView2);
        checkInButton = (Button) findViewById(R.id.btn_commit);
        calendarView = (CalendarPickerView) findViewById(R.id.calendar_view);

        // Draws the current month with nothing selected, so the calendar is not blank while the
        // server info loads.
        highlightCheckedDays(System.currentTimeMillis(), null);

        dateText.setText(DateFormatter.formatDate(System.currentTimeMillis()));

        loadCheckinInfo();
    }

    /**
     * Runs the visible check-in task; its listener disables the button, refreshes summary and
     * calendar, and opens the success dialog with the returned counts and points.
     */
    private void performCheckIn() {
        new CheckSignTask(this, new CheckSignTask.OnCheckSignListener() {
            @Override
            public void onCheckSign(final ABActionChecksign signChecked) {

                markCheckedIn();

                loadCheckinInfo();

                new CheckinSuccessDialog(getSelf(), signChecked.data.num,
                        signChecked.data.points, signChecked.data.s_points, signChecked.data.n_num, signChecked.data.n_s_points).show();
            }

        }).execute(new Void[0]);
    }

    /**
     * Spans are placed by character offsets into the built text, so the Chinese literals and the
     * offsets must change together.
     */
    private void loadCheckinInfo() { // 加载签到日期跟签到信息
        new CheckSignSilentTask(this, new CheckSignSilentTask.OnCheckSignSilentListener() {
            @Override
            public void onCheckSign(ABActionChecksign result) {

                // The summary is only rewritten when both the check-in count and the remaining
                // points are non-empty; otherwise the previous text stays.
                if (!EmptyChecks.isEmptyString(result.data.num) && !EmptyChecks.isEmptyString(result.data.u_points)) {
                    String oldText = "本月已签到" + result.data.num + "次，剩余积分" + result.data.u_points;
                    SpannableString colorString = new SpannableString(oldText);

                    int start, end;
                    // 5 is the length of "本月已签到"; for num "3" and u_points "120" the count span
                    // covers 5 to 6, and the points span starts at 6 + 6 = 12 and ends at 15.
                    start = 5;
                    end = result.data.num.length() + start;
                    colorString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff795f")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    colorString.setSpan(new RelativeSizeSpan(1.3f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    start = end + "次，剩余积分".length();
                    end = start + result.data.u_points.length();
                    colorString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff795f")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    colorString.setSpan(new RelativeSizeSpan(1.3f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    summaryText.setText(colorString);

                }
                // The server timestamp is in seconds and is multiplied by 1000 into milliseconds
                // for the formatter and the calendar.
                dateText.setText(DateFormatter.formatDate(NumberUtils.parseLongSafe(result.data.timestamp) * 1000));
                // The calendar is only redrawn when the log has entries, so an empty log keeps the
                // empty month drawn in onCreate.
                if (!EmptyChecks.isEmptyList(result.data.log)) {

                    highlightCheckedDays(NumberUtils.parseLongSafe(result.data.timestamp) * 1000, result.data.log);
                    String dateNow = " " + result.data.timestamp;
                }
            }
        }).execute(new Void[0]);
    }

    private void markCheckedIn() {
        checkInButton.setEnabled(false);
        checkInButton.setText("已签到");
    }

    /**
     * Each log entry is parsed as a day of the month of currentTime and turned into a Date to
     * select; a null list draws the month with no selection.
     */
    private void highlightCheckedDays(long currentTime, ArrayList<String> datelogs) {

        ArrayList<Date> dateList = new ArrayList<>();
        if (datelogs != null) {

            int todayDay = DateFormatter.getDayOfMonth(currentTime);

            for (String day : datelogs) {

                int log = NumberUtils.parseIntSafe(day);
                Date date = DateFormatter.getDateOfDay(currentTime, log);
                dateList.add(date);

                // A logged day equal to today's day of month means the user already checked in, so
                // the button is disabled without a server call.
                if (log == todayDay) {
                    markCheckedIn();
                }
            }
        }

        try {

            // The calendar shows only currentTime's month, allows several selected dates and
            // ignores taps; weekday names follow the DateFormatSymbols short-weekday layout, index
            // 0 empty and Sunday at 1.
            calendarView.init(currentTime, DateFormatter.getYear(currentTime), DateFormatter.getMonth(currentTime))
                    .inMode(CalendarPickerView.SelectionMode.MULTIPLE).displayOnly().setShortWeekdays(new String[]{"", "日", "一", "二", "三", "四", "五", "六"}).withSelectedDates(dateList);
        } catch (Exception e) {
        }

    }

    /**
     * Every click delivered to this handler starts a check-in, whatever view sent it.
     */
    @Override
    public void onClick(View v) {
        performCheckIn();
    }

}
