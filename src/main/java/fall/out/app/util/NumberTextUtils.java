/*
 * Spells 0 to 99 in Chinese numerals; 100 and above come back as plain digits.
 */
package fall.out.app.util;

/**
 * 数字转中文：1 -> 一，12 -> 十二，25 -> 二十五
 */
public final class NumberTextUtils {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    public static String toText(int number) {
        if (number < 10) {
            return DIGITS[number];
        }
        if (number < 100) {
            int tens = number / 10;
            int ones = number % 10;
            // E.g. 25 gives tens 2, ones 5, so 二十五; 10 drops the leading one and the zero, giving
            // 十.
            return (tens == 1 ? "" : DIGITS[tens]) + "十" + (ones == 0 ? "" : DIGITS[ones]);
        }
        return String.valueOf(number);
    }
}
