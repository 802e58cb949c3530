/*
 * String helpers for JSON array output, truncation, keeping a string's tail, and regex checks on
 * user input. Each validator compiles its pattern on every call and uses matches(), so the whole
 * string must fit the pattern, and a null value throws.
 */
package fall.out.app.util;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONArray;

public class StringUtil {

    public static String toJsonArray(ArrayList<String> strings) {
        if (strings == null) {
            // A null list gives "" rather than "[]"; otherwise elements keep their list order.
            return "";
        } else {
            JSONArray stringArray = new JSONArray();

            for (int i = 0; i < strings.size(); i++) {
                stringArray.put(strings.get(i));
            }
            return stringArray.toString();
        }
    }

    /**
     * 截短过长的字符串，如果不需要截短则直接返回原串
     */
    public static String truncate(String str, int maxLength) {
        if (EmptyChecks.isEmptyString(str)) {
            return "";
        }
        // The ellipsis is added after the cut, so the result can be maxLength + 3 characters long,
        // e.g. ("abcdef", 4) gives "abcd...".
        return (str.length() > maxLength) ? str.substring(0, maxLength) + "..." : str;
    }

    /**
     * 检验字符串值为纯数字
     */
    public static boolean isDigitsOnly(String value) {
        // The * quantifier lets the empty string pass as well.
        return Pattern.compile("^[0-9]*$").matcher(value).matches();
    }

    public static boolean isEmail(String value) {
        String pattern = "([a-z0-9A-Z]([-\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z_]{2,})";
        return Pattern.compile(pattern).matcher(value).matches();
    }

    /**
     * 检验中文名字，2-5位
     */
    public static boolean isChineseName(String value) {
        // ASCII letters and digits pass alongside the CJK range, so "ab12" is accepted.
        String pattern = "^[0-9A-Za-z\\u4e00-\\u9fa5]{2,5}$";
        return Pattern.compile(pattern).matcher(value).matches();
    }

    /**
     * 检验英文数字组合，8到12位
     */
    public static boolean isAlphanumeric8To12(String value) {
        String pattern = "^([a-zA-Z0-9]{8,12})$";
        return Pattern.compile(pattern).matcher(value).matches();
    }

    /**
     * 检验QQ号
     */
    public static boolean isQqNumber(String value) {
        // 5 to 12 digits with no leading zero.
        String pattern = "^[1-9][0-9]{4,11}$";
        return Pattern.compile(pattern).matcher(value).matches();
    }


    /**
     * 带·、∙、•、・、●等特殊点符号的中文字
     */
    public static boolean isChineseNameWithDots(String value) {
        // The 2 to 16 length counts the dot characters too, and dots may sit anywhere in the
        // string.
        String pattern = "^[\\x{4e00}-\\x{9fa5}\u2219\u00B7\u2022\u30FB\u25CF]{2,16}$";
        return Pattern.compile(pattern).matcher(value).matches();
    }

    public static boolean isSpNumber(String value) {
        // Any number of "sp" or two-digit groups followed by at least one digit, so "sp12" and any
        // non-empty all-digit string pass while "sp" alone fails.
        String pattern = "^(sp|[0-9]{2})*\\d+$";
        return Pattern.compile(pattern).matcher(value).matches();
    }

    /**
     * 英文数字组合，4-11位
     */
    public static boolean isAlphanumeric4To11(String value) {
        String pattern = "^([a-zA-Z0-9]{4,11})$";
        return Pattern.compile(pattern).matcher(value).matches();
    }

    public static boolean isValidPassword(String value) {
        // Letters, digits, underscore and hyphen, 6 to 20 characters.
        String pattern = "^[a-zA-Z0-9_\\-]{6,20}+$";
        return Pattern.compile(pattern).matcher(value).matches();
    }

    public static boolean isAlphanumeric3To11(String value) {
        String pattern = "^([a-zA-Z0-9]{3,11})$";
        return Pattern.compile(pattern).matcher(value).matches();
    }

    public static String lastChars(String value, int charsNum) {
        // Null or short values come back unchanged; e.g. ("123456789", 8) gives "23456789".
        return (value != null && value.length() > charsNum) ? value.substring(value.length() - charsNum, value.length()) : value;
    }

}
