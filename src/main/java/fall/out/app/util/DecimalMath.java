/*
 * Decimal arithmetic on strings through BigDecimal, for amounts that may arrive null, empty, as
 * the text "null", or with spaces, commas or newlines. Each method turns empty input into "0" via
 * EmptyChecks, strips separators, and then computes. The methods differ in whether they validate
 * input, catch parse errors, and fix the scale of the result.
 */
package fall.out.app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class DecimalMath {

    /**
     * This is the only method here that validates with StringNumberUtils.isDecimal; it returns "0"
     * if either operand fails, e.g. "1,000.5" plus " 2" becomes "1000.5" + "2" = "1002.5".
     */
    public static final String addOrZero(String a, String b) {
        String input1 = EmptyChecks.isEmptyString(a) ? "0" : a;
        String input2 = EmptyChecks.isEmptyString(b) ? "0" : b;

        // Commas are treated as thousands separators and removed, so "1,234" parses as 1234.
        String str = input1.replace(" ", "").replace("\n", "").replace(",", "");
        String str2 = input2.replace(" ", "").replace("\n", "").replace(",", "");

        if (!StringNumberUtils.isDecimal(str) || !StringNumberUtils.isDecimal(str2)) {
            return "0";
        }

        BigDecimal nStr = new BigDecimal(str);
        BigDecimal nStr2 = new BigDecimal(str2);

        return nStr.add(nStr2).toPlainString();
    }

    /**
     * Works like addOrZero without the validation, so a non-numeric operand makes the BigDecimal
     * constructor throw NumberFormatException.
     */
    public static final String add2(String orig1, String orig2) {
        String input1 = EmptyChecks.isEmptyString(orig1) ? "0" : orig1;
        String input2 = EmptyChecks.isEmptyString(orig2) ? "0" : orig2;

        String str = input1.replace(" ", "").replace("\n", "").replace(",", "");
        String str2 = input2.replace(" ", "").replace("\n", "").replace(",", "");
        BigDecimal nStr = new BigDecimal(str);
        BigDecimal nStr2 = new BigDecimal(str2);
        return nStr.add(nStr2).toPlainString();
    }

    /**
     * Only spaces and commas are stripped here, and any other non-numeric text throws. The sum is
     * rounded half-up to two places, e.g. "1.005" + "0" gives "1.01".
     */
    public static final String addMoney(String orig1, String orig2) {
        String input1 = EmptyChecks.isEmptyString(orig1) ? "0" : orig1;
        String input2 = EmptyChecks.isEmptyString(orig2) ? "0" : orig2;
        String str = input1.replace(" ", "").replace(",", "");
        String str2 = input2.replace(" ", "").replace(",", "");
        BigDecimal nStr = new BigDecimal(str);
        BigDecimal nStr2 = new BigDecimal(str2);
        BigDecimal total = nStr.add(nStr2);
        return total.setScale(2, RoundingMode.HALF_UP)
                .toPlainString();
    }

    /**
     * The product keeps the combined scale of both operands, e.g. "1.5" times "2.25" gives
     * "3.375"; non-numeric input throws.
     */
    public static final String multiply2(String a, String b) {
        String input1 = EmptyChecks.isEmptyString(a) ? "0" : a;
        String input2 = EmptyChecks.isEmptyString(b) ? "0" : b;

        String str = input1.replace(" ", "").replace("\n", "").replace(",", "");
        String str2 = input2.replace(" ", "").replace("\n", "").replace(",", "");

        BigDecimal nStr = new BigDecimal(str);
        BigDecimal nStr2 = new BigDecimal(str2);
        return nStr.multiply(nStr2).toPlainString();
    }

    public static final String subtractSafe(String a, String b) {
        String input1 = EmptyChecks.isEmptyString(a) ? "0" : a;
        String input2 = EmptyChecks.isEmptyString(b) ? "0" : b;

        String str = input1.replace(" ", "").replace("\n", "").replace(",", "");
        String str2 = input2.replace(" ", "").replace("\n", "").replace(",", "");

        try {
            BigDecimal nStr = new BigDecimal(str);
            BigDecimal nStr2 = new BigDecimal(str2);
            return nStr.subtract(nStr2).toPlainString();
        } catch (Exception e) {
            // A parse failure returns "0.00", whereas the other methods here return "0" or throw.
            return "0.00";
        }
    }

    /**
     * The divisor is first parsed as a double, so "0", "0.00", empty or unparseable divisors
     * return "0" instead of reaching BigDecimal. The quotient is truncated toward zero at two
     * places, e.g. "10" / "3" gives "3.33" and "-10" / "3" gives "-3.33".
     */
    public static final String divideMoney(String s, String d) {
        String input1 = EmptyChecks.isEmptyString(s) ? "0" : s;
        String input2 = EmptyChecks.isEmptyString(d) ? "0" : d;

        String c = input2.replace(" ", "").replace(",", "");
        double b = NumberUtils.parseDoubleSafe(c);
        if (b == 0)
            return "0";

        String a = input1.replace(" ", "").replace(",", "");

        BigDecimal nStr = new BigDecimal(a);
        return nStr.divide(new BigDecimal(c),
                2,
                BigDecimal.ROUND_DOWN)
                .toPlainString();
    }

    /**
     * Uses the same zero-divisor guard as divideMoney but keeps 18 truncated places, e.g. "1" /
     * "3" gives "0.333333333333333333".
     */
    public static final String divideHighPrecision(String s, String d) {
        String input1 = EmptyChecks.isEmptyString(s) ? "0" : s;
        String input2 = EmptyChecks.isEmptyString(d) ? "0" : d;

        String c = input2.replace(" ", "").replace(",", "");
        double b = NumberUtils.parseDoubleSafe(c);
        if (b == 0)
            return "0";

        String a = input1.replace(" ", "").replace(",", "");

        BigDecimal nStr = new BigDecimal(a);
        return nStr.divide(new BigDecimal(c), 18, BigDecimal.ROUND_DOWN).toPlainString();
    }
}
