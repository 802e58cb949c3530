/*
 * Uses a regular expression to check whether a whole string consists only of digits, or only of
 * digits and dots.
 */
package fall.out.app.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringNumberUtils {

    public static boolean isDigits(String number) {
        boolean isValid = false;
        // The * quantifier lets an empty string match, so "" is accepted as valid.
        String expression = "^[0-9]*$";
        CharSequence inputStr = number;
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.find()) {
            isValid = true;
        }
        return isValid;
    }

    public static boolean isDecimal(String number) {
        boolean isValid = false;
        // The number of dots is not limited, so "1.2.3" and "." both pass.
        String expression = "^[0-9.]*$";
        CharSequence inputStr = number;
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.find()) {
            isValid = true;
        }
        return isValid;
    }
}
