/*
 * Formats timestamps, durations and countdowns, and parses compact yyyyMMddHHmmss strings. The
 * device's default time zone is used except where GMT-04:00 is set explicitly.
 */
package fall.out.app.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * DateTimeUtils 日期时间工具类
 */

public class DateTimeUtils {
	/**
	 * Takes a millisecond timestamp and always shows it in the fixed GMT-04:00 zone, whatever the
	 * device zone is.
	 */
	public static String formatGmtMinus4(long timestamp) {
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		TimeZone gmtGmt4 = TimeZone.getTimeZone("GMT-04:00");
		dateFormat.setTimeZone(gmtGmt4);
		String dateString = dateFormat.format(new Date(timestamp));
		return dateString;
	}

	/**
	 * The input is in seconds, so it is multiplied by 1000 before formatting in the device zone.
	 */
	public static String formatSeconds(long timestamp) {
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dateString = dateFormat.format(new Date(timestamp * 1000));
		return dateString;
	}

	public static String formatDate(long timestamp) {
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String dateString = dateFormat.format(new Date(timestamp));
		return dateString;
	}

	public static String formatDateTime(Date date) {
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dateString = dateFormat.format(date);
		return dateString;
	}

	/**
	 * Counts whole days since a yyyyMMddHHmmss time, truncated, so a time 36 hours ago gives 1.
	 */
	public static int daysSince(String time1) {
		String now = formatTimeString(time1, 1);
		int days = (int)((System.currentTimeMillis() - NumberUtils.parseLongSafe(now)) / (24 * 3600 * 1000));
		return days;
	}

	/**
	 * 时间格式转换
	 *
	 * @param time yyyyMMddHHmmss 格式的时间
	 * @param type 1 时间戳 毫秒
	 * 			   2 时分秒
	 * 			   3 年月日
	 * 			   4 年月日时分秒
	 * 			   5 年月日时分
	 * 			   6 年月日时-分-秒
	 * 			   7 Unix时间戳
	 */
	public static String formatTimeString(String time, int type) {
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
			// The input is parsed in the device's default time zone, so the same string gives
			// different epoch values on devices set to different zones.
			long timeStart = formatter.parse(time).getTime();
			Date date1 = new Date(timeStart);
			// Types 1 and 7 return epoch milliseconds or seconds as text. Types 2 to 6 reformat
			// the date. Any other type leaves the formatter null, and the resulting exception is
			// caught, so "" is returned.
			if (type == 1) {
				return timeStart + "";
			} else if (type == 7) {
				return timeStart / 1000 + "";
			} else {
				SimpleDateFormat simpleDateFormat = null;
				if (type == 2) {
					simpleDateFormat = new SimpleDateFormat("HH-mm-ss", Locale.CHINA);
				} else if (type == 3) {
					simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
				} else if (type == 4) {
					simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
				} else if (type == 5) {
					simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
				} else if (type == 6) {
					simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss", Locale.CHINA);
				}
				String strDate = simpleDateFormat.format(date1);
				return strDate;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 格式化毫秒
	 */
	public static String formatDuration(String time) {
		String hstr, mstr, sstr;
		// The input is milliseconds as text, truncated to whole seconds. For example, "3725000" is
		// 3725 s, which is 1 h 2 m 5 s, giving "01:02:05". Hours of 100 or more print all their
		// digits.
		long second = NumberUtils.parseLongSafe(time);
		second = second / 1000;

		int h = (int) (second / 3600);
		int m = (int) ((second % 3600) / 60);
		int s = (int) (second % 60);
		if (h < 10) {
			hstr = "0" + h;
		} else {
			hstr = h + "";
		}
		if (m < 10) {
			mstr = "0" + m;
		} else {
			mstr = m + "";
		}
		if (s < 10) {
			sstr = "0" + s;
		} else {
			sstr = s + "";
		}
		return hstr + ":" + mstr + ":" + sstr;
	}

	/**
	 * 格式化时间
	 */
	public static String formatCountdown(long leftSeconds, boolean isMin) {
		String time = null;
		// For example, 45 gives "00:00:45", 3725 gives "01:02:05", and 90000 is 25 hours, giving
		// "1天01时". Zero or negative input gives "00:00:00" when isMin is true and "马上拆" otherwise.
		if (leftSeconds < (60) && leftSeconds > 0) {
			time = "" + "00:00:" + padTwoDigits(leftSeconds);
		} else if (leftSeconds > 0) {
			long leftMinutes = leftSeconds / 60;
			leftSeconds = leftSeconds % 60;
			if (leftMinutes < 60) {
				time = "" + "00:" + padTwoDigits(leftMinutes) + ":" + padTwoDigits(leftSeconds);
			} else {
				long leftHour = leftMinutes / 60;
				leftMinutes = leftMinutes % 60;
				if (leftHour < 24) {
					String hour = padTwoDigits(leftHour);
					time = "" + hour + ":" + padTwoDigits(leftMinutes) + ":" + padTwoDigits(leftSeconds);
				} else {
					long day = leftHour / 24;
					leftHour = leftHour % 24;
					String hour = padTwoDigits(leftHour);
					time = "" + day + "天" + hour + "时";
				}

			}
		} else {
			if (isMin) {
				time = "00:00:00";
			} else {
				time = "马上拆";
			}
		}
		return time;
	}

	/**
	 * 当前服务器年
	 */
	public static String currentYear() {
		// The year is taken in the fixed GMT-04:00 zone, so near midnight it can differ from the
		// device's local year.
		DateFormat dateFormat = new SimpleDateFormat("yyyy");
		TimeZone gmtGmt4 = TimeZone.getTimeZone("GMT-04:00");
		dateFormat.setTimeZone(gmtGmt4);
		String dateString = dateFormat.format(new Date(System.currentTimeMillis()));
		return dateString;
	}

	/**
	 * 补位
	 */
	public static String padTwoDigits(long d) {
		String s = "";
		// Only values from 0 to 9 get a leading zero. Negative values and values of 10 or more are
		// printed unchanged.
		if (d >= 0 && d < 10) {
			s = "0" + Long.toString(d);
		} else {
			s = d + "";
		}
		return s;
	}
}
