/*
 * Formats amounts as text with DecimalFormat. The #,##0 patterns group thousands, so 1234.5
 * becomes "1,234.50" with two decimals or "1,234" with none. The 0.00 patterns skip grouping, so
 * the same value becomes "1234.50".
 */
package fall.out.app.util;

import java.text.DecimalFormat;

/**
 * MoneyFormat
 */

public final class MoneyFormatUtils {

	/**
	 * 保留2位小数点
	 */
	public static final String formatMoney2(double money) {
		return new DecimalFormat("#,##0.00").format(money);
	}

	/**
	 * 保留0位小数点
	 */
	public static final String formatInteger(double money) {
		return new DecimalFormat("#,##0").format(money);
	}

	/**
	 * 保留2位小数点
	 */
	public static final String format2(double money) {
        return new DecimalFormat("0.00").format(money);
    }

	/**
	 * 保留2位小数点
	 */
	public static final String format2f(float money) {
		return new DecimalFormat("0.00").format(money);
	}
}
