/*
 * Lenient number parsing and display formatting for strings. The parse methods strip spaces and
 * return 0, or a given default, instead of throwing. The format methods pad digits, group them
 * with spaces, or fix the number of decimal places. isInteger builds on toIntegerString, which
 * drops the fractional part.
 */
package fall.out.app.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

public final class NumberUtils {

	/**
	 * 补零处理。
	 */
	public static String padSingleDigit(String data) {
		// Only a one-character string is padded, e.g. "7" becomes "07"; empty and longer strings
		// pass through unchanged.
		if (data.length() == 1) {
			return "0" + data;
		}

		return data;
	}

	/**
	 * 四个数字加一个空格
	 */
	public static String addSpacesEvery4(String str) {
		StringBuffer s = new StringBuffer(str);
		try {
			if (str.equals("") || "null".equals(str) || str.length() < 5) {
				return str;
			} else if (str.length() >= 5) {
				// Adds one space per full group of four, with each insert shifted by five to allow
				// for earlier spaces. "123456789" (two groups) gets spaces at 4 and 9, giving
				// "1234 5678 9". When the length is divisible by four the last space lands at the
				// end and trim removes it.
				for (int i = 1; i <= str.length() / 4; i++) {
					s = s.insert(i * 5 - 1, " ");
				}
			}
		} catch (Exception exception) {
			s = new StringBuffer();
		}
		return s.toString().trim();
	}

	/**
	 * 金额小数不满×位自动补齐
	 */
	@SuppressLint("NewApi")
	public static String formatDecimal(String str, int decimal) {
		String numberStr = "0.00";
		try {
			// Empty, "null" and "0" return "0.00" directly; unparseable text reaches the catch
			// block and also yields "0.00".
			if (str.equals("") || "null".equals(str) || str.length() < 1 || str.equals("0")) {
				return numberStr;
			}
			DecimalFormat df;
			String s;
			double number = Double.parseDouble(str);

			// With zero decimals the default half-even rounding applies and ".00" is appended
			// below, e.g. 1234.75 gives "1,235" and then "1,235.00".
			if (decimal == 0) {
				df = new DecimalFormat("###,###");
			} else {
				StringBuffer sb = new StringBuffer();
				// The pattern has one required integer digit and `decimal` optional fraction
				// digits. With decimal 2, 1234.5 gives "1,234.5", which the padding below turns
				// into "1,234.50".
				sb.append("###,##0.");
				for (int i = 0; i < decimal; i++) {
					sb.append("#");
				}
				df = new DecimalFormat(sb.toString());
				// Extra fraction digits are truncated toward zero, not rounded, e.g. 2.75 with
				// decimal 1 gives "2.7" and then "2.70".
				df.setRoundingMode(RoundingMode.DOWN);
			}
			s = df.format(number);
			if (!TextUtils.isEmpty(s) && !s.contains(".")) {
				s = s + "." + "00";
			}
			if (!TextUtils.isEmpty(s) && s.contains(".")) {
				// Counts the digits after the point; only a single digit is padded, so three or
				// more digits are left as they are.
				int digit = s.length() - 1 - s.indexOf(".");
				if (digit == 1) {
					s = s + "0";
				}
			}
			numberStr = s;
		} catch (Exception exception) {
			numberStr = "0.00";
		}
		return numberStr;
	}

	/**
	 * 按 3-4-4 分组插入空格
	 */
	public static String formatCardDigits(String str) {
		StringBuffer s = new StringBuffer(str);
		try {
			if (str.equals("") || "null".equals(str) || str.length() < 4) {
				return str;
			} else if (str.length() >= 4) {
				for (int i = 0; i < str.length(); i++) {
					// Spaces go in before index 3 and index 8 of the growing buffer, giving a
					// 3-4-4 split, e.g. "12345678901" becomes "123 4567 8901". The loop stops at
					// the original length, so strings of 4 to 8 characters get only the first
					// space.
					if (i == 3 || i == 8) {
						s = s.insert(i, " ");
					}
				}
			}
		} catch (Exception e) {
			s = new StringBuffer();
		}
		return s.toString().trim();
	}

	/**
	 * 判断是否是整数。
	 */
	public static boolean isInteger(String data) {
		String regex = "^[-\\+]?[\\d]*$";
		Pattern pattern = Pattern.compile(regex);

		// Only the integer part is checked, because toIntegerString drops everything after the
		// first dot, so "12.5" counts as an integer. Text that toIntegerString cannot parse is
		// matched as returned, and an empty string matches because the digits are optional.
		return pattern.matcher(toIntegerString(data)).matches();
	}

	/**
	 * Spaces are removed, and null, empty or non-numeric input returns 0.0.
	 */
	public static final double parseDoubleSafe(String data) {
		try {
			if (data.contains(" ")) {
				data = data.replace(" ", "");
			}

			return Double.parseDouble(data);
		} catch (Exception e) {
			return 0.0;
		}
	}

	public static final float parseFloatSafe(String data) {
		try {
			if (data.contains(" ")) {
				data = data.replace(" ", "");
			}

			// An empty string after space removal returns 0 without going through the exception.
			if (TextUtils.isEmpty(data)) {
				return 0;
			}

			return Float.parseFloat(data);
		} catch (Exception e) {
			return 0.0f;
		}
	}

	public static final int parseIntSafe(String data) {
		return parseIntOrDefault(data, 0);
	}

	public static final int parseIntOrDefault(String data, int defaultValue) {
		try {
			if (data.contains(" ")) {
				data = data.replace(" ", "");
			}

			// Empty text or "null" returns 0, not defaultValue; only null or a parse failure
			// returns defaultValue, e.g. ("abc", -1) gives -1 but ("", -1) gives 0.
			if (EmptyChecks.isEmptyString(data)) {
				return 0;
			}

			return Integer.parseInt(data);
		} catch (Exception e) {
			return defaultValue;
		}
	}

	public static final int parseIntTruncated(String data) {
		try {
			if (data.contains(" ")) {
				data = data.replace(" ", "");
			}

			// Text with a dot goes through double and is cast to int, which truncates toward zero
			// ("-3.9" gives -3) and clamps values outside the int range to Integer.MAX_VALUE or
			// MIN_VALUE.
			if (data.contains(".")) {
				double number = Double.parseDouble(data);
				return (int) (number);
			}

			return Integer.parseInt(data);
		} catch (Exception e) {
			return 0;
		}
	}

	public static final long parseLongSafe(String data) {
		try {
			if (data.contains(" ")) {
				data = data.replace(" ", "");
			}

			// Null, non-numeric, decimal ("1.5") or out-of-range input returns 0.
			return Long.parseLong(data);
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * 去除数字的小数点部分。
	 */
	public static String toIntegerString(String data) {
		try {
			if (data.contains(" ")) {
				data = data.replace(" ", "");
			}

			// Keeps the text before the first dot and normalises it through parseInt, e.g. "
			// 0012.7 " gives "12". If parsing fails (empty, too large, non-digit), the
			// space-stripped integer part is returned as it stands.
			String[] value = data.split("\\.");
			data = value[0];

			int value2 = Integer.parseInt(data);
			return value2 + "";
		} catch (Exception e) {
			return data;
		}
	}
}
