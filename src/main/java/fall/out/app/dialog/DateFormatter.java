/*
 * Formats and parses dates for display and for query ranges, using the device's default time zone
 * and Locale.CHINA. toDate turns a string into a Date by accepting a numeric timestamp or one of
 * three patterns. The String overloads return unparseable input unchanged so the caller shows the
 * raw text. Range helpers build yyyy-MM-dd strings by shifting today's Calendar, and many public
 * methods are pairs of names for the same computation.
 */
package fall.out.app.dialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间格式化
 */
public class DateFormatter {
    private static final String DAY = "yyyy-MM-dd";
    private static final String MINUTE = "yyyy-MM-dd HH:mm";
    private static final String SECOND = "yyyy-MM-dd HH:mm:ss";
    private static final String CLOCK = "HH:mm:ss";

    public DateFormatter() {
    }

    private static String format(Date date, String pattern) {
        // A new SimpleDateFormat is built per call because that class keeps mutable parse state
        // and isn't thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 解析时间：数字按时间戳（10位为秒，13位为毫秒），否则按 yyyy-MM-dd [HH:mm:ss]
     */
    private static Date toDate(String time) {
        if (time == null) {
            return null;
        }
        String value = time.trim();
        // Digits only: up to 10 digits is read as seconds and multiplied by 1000, more digits as
        // milliseconds used as is. Long.parseLong throws NumberFormatException for a value too
        // long for a long.
        if (value.matches("\\d+")) {
            long stamp = Long.parseLong(value);
            return new Date(value.length() <= 10 ? stamp * 1000L : stamp);
        }
        // Longest pattern first, because SimpleDateFormat.parse ignores trailing text: a full
        // value would also match DAY and lose its time, while a value with only hours and minutes
        // fails SECOND and matches MINUTE.
        String[] patterns = {SECOND, MINUTE, DAY};
        for (String pattern : patterns) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(value);
            } catch (ParseException e) {
            }
        }
        return null;
    }

    private static String format(String time, String pattern) {
        Date date = toDate(time);
        // Unparseable input is returned unchanged and null becomes "", so the result is never
        // null.
        return date == null ? (time == null ? "" : time) : format(date, pattern);
    }

    /**
     * Positive days move forward and negative ones back; Calendar carries over into months and
     * years.
     */
    private static String daysFromToday(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(calendar.getTime(), DAY);
    }

    // --- 时间显示 ---

    public static String format(long millis) {
        // Time of day only, the same output as formatTime(long).
        return format(new Date(millis), CLOCK);
    }

    public static String format(String time) {
        return format(time, SECOND);
    }

    public static String formatTime(long millis) {
        return format(new Date(millis), CLOCK);
    }

    public static String formatTime(String time) {
        return format(time, MINUTE);
    }

    public static String formatDate(long millis) {
        return format(new Date(millis), DAY);
    }

    public static String formatDate(String time) {
        return format(time, DAY);
    }

    public static String formatCreateTime(String time) {
        return format(time, SECOND);
    }

    public static String formatRecordTime(String time) {
        return format(time, DAY);
    }

    public static String formatTimeText(String time) {
        return format(time, SECOND);
    }

    public static String formatTimestamp(String time) {
        return format(time, SECOND);
    }

    public static String formatTimeString(String time) {
        return format(time, SECOND);
    }

    public static String getCurrentTime() {
        return format(new Date(), SECOND);
    }

    // --- 查询日期 yyyy-MM-dd ---

    public static String today() {
        return daysFromToday(0);
    }

    public static String getToday() {
        return daysFromToday(0);
    }

    public static String yesterday() {
        return daysFromToday(-1);
    }

    public static String getYesterday() {
        return daysFromToday(-1);
    }

    public static String startOfWeek() {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // Sets the day of week to Monday within the current week, with weeks counted from Monday.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return format(calendar.getTime(), DAY);
    }

    public static String getWeekStart() {
        return startOfWeek();
    }

    public static String getLastWeek() {
        // Exactly seven days back, unlike the -6 offset used for the seven-day range below.
        return daysFromToday(-7);
    }

    public static String startOfRecentDays() {
        // -6 so that today plus six earlier days make seven days in all; -14 and -29 give fifteen
        // and thirty days the same way.
        return daysFromToday(-6);
    }

    public static String lastSevenDays() {
        return daysFromToday(-6);
    }

    public static String startOfFifteenDays() {
        return daysFromToday(-14);
    }

    public static String getFifteenDaysAgo() {
        return daysFromToday(-14);
    }

    public static String startOfThirtyDays() {
        return daysFromToday(-29);
    }

    public static String getThirtyDaysAgo() {
        return daysFromToday(-29);
    }

    public static String lastMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar clamps the day of month when the previous month is shorter, e.g. from the 31st
        // into a 30-day month it lands on the 30th.
        calendar.add(Calendar.MONTH, -1);
        return format(calendar.getTime(), DAY);
    }

    /**
     * 余额宝默认转出日期：次日
     */
    public static String getDefaultTransferOutDate() {
        // Offset +1 gives tomorrow's date.
        return daysFromToday(1);
    }

    // --- 解析 ---

    public static long toMillis(String time) {
        Date date = toDate(time);
        // 0 when the string can't be parsed, which callers can't tell apart from the epoch itself.
        return date == null ? 0 : date.getTime();
    }

    public static long parseMillis(String time) {
        return toMillis(time);
    }

    public static String toTimestamp(String date) throws ParseException {
        // Unlike toMillis, accepts only yyyy-MM-dd and throws ParseException instead of returning
        // 0; the result is local midnight in milliseconds, as a string.
        return String.valueOf(new SimpleDateFormat(DAY, Locale.CHINA).parse(date).getTime());
    }

    // --- 日历 ---

    public static int getYear(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.YEAR);
    }

    public static int getMonth(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // Zero-based: January is 0.
        return calendar.get(Calendar.MONTH);
    }

    public static int getDayOfMonth(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static Date getDateOfDay(long millis, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // Leniently rolls over for out-of-range days, e.g. day 0 gives the last day of the
        // previous month.
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar.getTime();
    }
}
