/*
 * Does money arithmetic through BigDecimal with half-up rounding, turning doubles into BigDecimal
 * via Double.toString so a value like 0.1 keeps its short decimal form rather than its binary
 * expansion.
 */
package fall.out.app.util;

import java.math.BigDecimal;

/**
 * 金额计算，按指定小数位四舍五入
 */
public final class AmountMath {

    public static double multiply(double a, double b, int scale) {
        // e.g. 1.005 × 1 at scale 2 becomes 1.01, where rounding the double directly can give 1.0.
        return new BigDecimal(Double.toString(a)).multiply(new BigDecimal(Double.toString(b)))
                .setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String multiply(String a, String b, int scale) {
        // new BigDecimal throws NumberFormatException when a or b isn't a decimal number;
        // toPlainString avoids exponent notation.
        return new BigDecimal(a).multiply(new BigDecimal(b))
                .setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static double divide(double a, double b, int scale) {
        // Division by zero returns 0 instead of throwing ArithmeticException.
        if (b == 0) {
            return 0;
        }
        return new BigDecimal(Double.toString(a)).divide(new BigDecimal(Double.toString(b)), scale,
                BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double roundTo(double value, int scale) {
        return new BigDecimal(Double.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 转入后的余额宝金额
     */
    public static double computeAdjusted(double amount, double balance) {
        // No rounding here; the exact sum is converted back to double.
        return new BigDecimal(Double.toString(amount)).add(new BigDecimal(Double.toString(balance))).doubleValue();
    }
}
