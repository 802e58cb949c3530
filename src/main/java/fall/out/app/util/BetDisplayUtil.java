/*
 * Turns bet selection codes and drawn numbers into display labels, colors and drawable resource
 * ids for a betting screen. getBetName maps exact selection codes such as "big_odd" or "first_cao"
 * to Chinese labels and passes any other non-null code to getFirstBallName, which builds a label
 * from substrings. splitDigits breaks a three-digit result into digits plus their sum, and that
 * sum (0 to 27) is the kind of number the color and background tables and buildNumberLabel take.
 * The spannable builders color text at fixed character offsets, so their text layout and span
 * indices must change together. buildNumberLabel reads colors through the application singleton,
 * so that instance must exist before it runs.
 */
package fall.out.app.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.app.FOBApplication;

public final class BetDisplayUtil {
    /**
     * Ball colors handed out by getBallColor, parsed once when the class loads.
     */
    public static final int colorRed = Color.parseColor("#e6250a");
    public static final int colorBlue = Color.parseColor("#2585fd");
    public static final int colorGreen = Color.parseColor("#4ca953");

    /**
     * 获取特殊投注的符号标记
     *
     * @param carNo 车号
     * @return 特殊标记字符串
     */
    public static String getSpecialSymbol(String carNo) {
        // Checks run in order and the first match wins, so "big_odd" gives only "大"; a code with
        // none of the four words gives an empty string, and a null code throws on contains.
        String specialName = "";
        if (carNo.contains("big")) {
            specialName += "大";
        } else if (carNo.contains("small")) {
            specialName += "小";
        } else if (carNo.contains("odd")) {
            specialName += "单";
        } else if (carNo.contains("even")) {
            specialName += "双";
        }
        return specialName;
    }


    /**
     * 判断是不是简单特殊投注
     */
    public static final boolean isSimpleBet(String selection) {
        // Exact matches only: the four single-attribute codes plus "big_even" and "small_odd"
        // return true; any other value, null included, returns false.
        return ("big".equals(selection) || "small".equals(selection)
                || "odd".equals(selection) || "even".equals(selection)
                || "big_even".equals(selection) || "small_odd".equals(selection));
    }

    /**
     * 和投注2次拼接显示
     */
    public static String joinSelections(String selection1, String selection2) {
        // Shows one value when the second is null, empty or equal to the first, else both joined
        // by a slash: ("big", "small") gives "big/small", ("big", "big") gives "big"; selection1
        // must be non-null whenever selection2 has text.
        return (selection2 == null || TextUtils.isEmpty(selection2) || selection1.equals(selection2)) ? selection1 : selection1 + "/" + selection2;
    }


    /**
     * 获取投注选项名称
     */
    public static final String getBetName(String selection, String carNum) {
        // Exact code matches are tried first; the "cao" variants append carNum as formatted by
        // NumberUtils.padSingleDigit, so carNum only matters for those four codes.
        if ("big".equals(selection)) {
            return "特码-大";
        } else if ("small".equals(selection)) {
            return "特码-小";
        } else if ("odd".equals(selection)) {
            return "特码-单";
        } else if ("even".equals(selection)) {
            return "特码-双";
        } else if ("big_odd".equals(selection)) {
            return "大单";
        } else if ("small_odd".equals(selection)) {
            return "小单";
        } else if ("big_even".equals(selection)) {
            return "大双";
        } else if ("small_even".equals(selection)) {
            return "小双";
        } else if ("max".equals(selection)) {
            return "极大";
        } else if ("min".equals(selection)) {
            return "极小";
        } else if ("red".equals(selection)) {
            return "红波";
        } else if ("blue".equals(selection)) {
            return "蓝波";
        } else if ("green".equals(selection)) {
            return "绿波";
        } else if ("pair".equals(selection)) {
            return "对子";
        } else if ("straight".equals(selection)) {
            return "顺子";
        } else if ("leopard".equals(selection)) {
            return "豹子";
        } else if ("cao".equals(selection)) {
            return "特码-" + NumberUtils.padSingleDigit(carNum);
        } else if ("first_cao".equals(selection)) {
            return "第一球-" + NumberUtils.padSingleDigit(carNum);
        } else if ("second_cao".equals(selection)) {
            return "第二球-" + NumberUtils.padSingleDigit(carNum);
        } else if ("third_cao".equals(selection)) {
            return "第三球-" + NumberUtils.padSingleDigit(carNum);
        } else if ("equal".equals(selection)) {
            return "和";
        } else if ("dragon".equals(selection)) {
            return "龙";
        } else if ("tiger".equals(selection)) {
            return "虎";
        } else if (selection != null) {
            return getFirstBallName(selection);
        } else {
            return "未知";
        }
    }

    /**
     * -1 marks an unknown number and gets a "(? ?)" placeholder with no color; splitDigits returns
     * -1 as its sum for bad input.
     */
    public static final SpannableStringBuilder buildNumberLabel(int number) {
        SpannableStringBuilder builder;
        if (number == -1) {
            builder = new SpannableStringBuilder("(? ?)");
        } else {
            // 0 to 13 count as small and 14 and up as big; e.g. 15 gives "(大 单)" with both marks
            // red, 8 gives "(小 双)" with both in number_blue.
            String sizeStr = number < 14 ? "小" : "大";
            String oddStr = number % 2 == 0 ? "双" : "单";
            builder = new SpannableStringBuilder("(" + sizeStr + " " + oddStr + ")");
            // Span 1 to 2 covers the size character and span 3 to 4 the parity character, which
            // holds because the text is always "(", one character, a space, one character, ")".
            builder.setSpan(new ForegroundColorSpan(number < 14 ? FOBApplication.getInstance().getResources().getColor(R.color.number_blue) : Color.RED),
                    1, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(number % 2 == 0 ? FOBApplication.getInstance().getResources().getColor(R.color.number_blue) : Color.RED),
                    3, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return builder;
    }

    /**
     * 获取号码颜色
     */
    public static final int getBallColor(int number) {
        // Each number from 0 to 27 appears in exactly one of the three groups; any other value,
        // negatives included, takes the green default.
        switch (number) {
            case 5:
            case 11:
            case 16:
            case 21:
            case 27:
            case 6:
            case 17:
            case 22:
            case 0: {   //绿色
                return colorGreen;
            }
            case 1:
            case 7:
            case 12:
            case 24:
            case 18:
            case 23:
            case 8:
            case 13:
            case 19:
            case 2: {   //红色
                return colorRed;
            }
            case 3:
            case 9:
            case 14:
            case 25:
            case 20:
            case 15:
            case 4:
            case 26:
            case 10: {
                return colorBlue;
            }
            default:
                return colorGreen;
        }
    }


    /**
     * 拼接期数字符串
     */
    public static final SpannableStringBuilder formatIssue(String issue) {
        //截取期数后8位
        issue = StringUtil.lastChars(issue, 8);
        // The span runs from index 1 to length minus 1, coloring only the issue text and leaving
        // "第" and "期" uncolored; e.g. "123456789" is cut to "23456789" and shown as "第23456789期"
        // with indices 1 to 9 colored.
        SpannableStringBuilder issueString = new SpannableStringBuilder("第" + issue + "期");
        issueString.setSpan(new ForegroundColorSpan(Color.parseColor("#fe2427")), 1, issueString.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return issueString;
    }

    /**
     * Position prefix and attribute suffix are chosen independently, each by first match:
     * "first_big_odd" gives "第一球-大", "third" alone gives "第三球-", and a code with neither part
     * gives "未知".
     */
    private static String getFirstBallName(String carNo) {
        String betPlatform = "";
        if (carNo.contains("first")) {
            betPlatform += "第一球-";
        } else if (carNo.contains("second")) {
            betPlatform += "第二球-";
        } else if (carNo.contains("third")) {
            betPlatform += "第三球-";
        }

        if (carNo.contains("big")) {
            betPlatform += "大";
        } else if (carNo.contains("small")) {
            betPlatform += "小";
        } else if (carNo.contains("odd")) {
            betPlatform += "单";
        } else if (carNo.contains("even")) {
            betPlatform += "双";
        }

        if (EmptyChecks.isEmptyString(betPlatform)) {
            betPlatform = "未知";
        }
        return betPlatform;
    }


    /**
     * 获取投注号码
     */
    public static final int[] splitDigits(String selection) {
        // Slots 0 to 2 hold the three digits and slot 3 their sum, e.g. "378" gives [3, 7, 8, 18];
        // any input not exactly three characters long gives -1 in all four slots.
        int[] result = new int[4];
        if (EmptyChecks.isEmptyString(selection) || selection.length() != 3) {
            result[0] = -1;
            result[1] = -1;
            result[2] = -1;
            result[3] = -1;
        } else {
            Character digit1 = selection.charAt(0);
            Character digit2 = selection.charAt(1);
            Character digit3 = selection.charAt(2);
            // A non-digit character becomes -1 through the fallback passed here, and that -1 is
            // then added into the sum.
            result[0] = NumberUtils.parseIntOrDefault(digit1.toString(), -1);
            result[1] = NumberUtils.parseIntOrDefault(digit2.toString(), -1);
            result[2] = NumberUtils.parseIntOrDefault(digit3.toString(), -1);
            result[3] = result[0] + result[1] + result[2];
        }
        return result;
    }

    public static final int getBallBackground(int number) {
        // For 0 to 27 the color grouping matches getBallColor; the table extends to 48, and any
        // value not listed, including negatives and numbers above 48, gets the green drawable.
        switch (number) {
            case 5:
            case 11:
            case 16:
            case 17:
            case 21:
            case 27:
            case 6:
            case 22:
            case 28:
            case 39:
            case 33:
            case 0: {   //绿色
                return R.drawable.bg_ball_green;
            }
            case 1:
            case 12:
            case 29:
            case 24:
            case 40:
            case 35:
            case 45:
            case 7:
            case 2:
            case 18:
            case 34:
            case 46:
            case 30:
            case 13:
            case 23:
            case 19:
            case 8: {   //红色
                return R.drawable.bg_ball_red;
            }
            case 3:
            case 14:
            case 31:
            case 26:
            case 42:
            case 37:
            case 47:
            case 9:
            case 4:
            case 20:
            case 36:
            case 48:
            case 15:
            case 25:
            case 10:
            case 41: {
                return R.drawable.bg_ball_blue;
            }
            default:
                return R.drawable.bg_ball_green;
        }
    }

    public static final int getCriBackground(int number) {
        // Uses the same number-to-color grouping as getBallBackground, returning the circle shape
        // drawables instead.
        switch (number) {
            case 5:
            case 11:
            case 16:
            case 17:
            case 21:
            case 27:
            case 6:
            case 22:
            case 28:
            case 39:
            case 33:
            case 0: {   //绿色
                return R.drawable.shape_bg_green_cri_new;
            }
            case 1:
            case 7:
            case 2:
            case 18:
            case 29:
            case 24:
            case 13:
            case 40:
            case 35:
            case 23:
            case 8:
            case 45:
            case 30:
            case 12:
            case 46:
            case 34:
            case 19: {   //红色
                return R.drawable.shape_bg_red_cri_new;
            }
            case 3:
            case 9:
            case 4:
            case 20:
            case 31:
            case 15:
            case 47:
            case 42:
            case 37:
            case 25:
            case 10:
            case 48:
            case 26:
            case 14:
            case 41:
            case 36:
                return R.drawable.shape_bg_blue_cri_new;
            default:
                return R.drawable.shape_bg_green_cri_new;
        }
    }

    public static final int getSmallCriBackground(int number) {
        // Same grouping as getCriBackground, returning the small circle variants.
        switch (number) {
            case 5:
            case 11:
            case 16:
            case 17:
            case 21:
            case 27:
            case 6:
            case 22:
            case 28:
            case 39:
            case 33:
            case 0: {   //绿色
                return R.drawable.shape_bg_green_cri_new_small;
            }
            case 1:
            case 7:
            case 2:
            case 18:
            case 29:
            case 24:
            case 13:
            case 40:
            case 35:
            case 23:
            case 8:
            case 45:
            case 30:
            case 12:
            case 46:
            case 34:
            case 19: {   //红色
                return R.drawable.shape_bg_red_cri_new_small;
            }
            case 3:
            case 9:
            case 4:
            case 20:
            case 31:
            case 15:
            case 47:
            case 42:
            case 37:
            case 25:
            case 10:
            case 48:
            case 26:
            case 14:
            case 41:
            case 36:
                return R.drawable.shape_bg_blue_cri_new_small;
            default:
                return R.drawable.shape_bg_green_cri_new_small;
        }
    }

    /**
     * 获取号码方块背景
     */
    public static final int getMysteryBackground(int number) {
        // Same grouping as getBallColor for 0 to 27; any other value returns 0, the no-resource
        // value, so callers must not pass it straight to a view as a drawable.
        switch (number) {
            case 5:
            case 11:
            case 16:
            case 21:
            case 27:
            case 6:
            case 17:
            case 22:
            case 0: {   //绿色
                return R.drawable.shape_my_stery_view_green;
            }
            case 3:
            case 9:
            case 14:
            case 25:
            case 20:
            case 15:
            case 4:
            case 26:
            case 10:
                return R.drawable.shape_my_stery_view_blue;
            case 1:
            case 7:
            case 12:
            case 24:
            case 18:
            case 23:
            case 8:
            case 13:
            case 19:
            case 2: {   //红色
                return R.drawable.shape_my_stery_view_red;
            }
            default:
                return 0;
        }
    }

}
