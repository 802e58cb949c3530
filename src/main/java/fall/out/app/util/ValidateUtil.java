/*
 * Checks profile fields against whole-string regular expressions, and null always fails.
 */
package fall.out.app.util;

/**
 * 资料格式校验
 */
public final class ValidateUtil {

    // 昵称为2-5个中英文或数字
    public static boolean isNickname(String value) {
        return value != null && value.matches("[\\u4e00-\\u9fa5a-zA-Z0-9]{2,5}");
    }

    public static boolean isQq(String value) {
        // QQ numbers are 5 to 12 digits with no leading zero.
        return value != null && value.matches("[1-9][0-9]{4,11}");
    }

    public static boolean isWechat(String value) {
        // WeChat ids are 6 to 20 characters, starting with a letter.
        return value != null && value.matches("[a-zA-Z][-_a-zA-Z0-9]{5,19}");
    }

    public static boolean isEmail(String value) {
        return value != null && value.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }
}
