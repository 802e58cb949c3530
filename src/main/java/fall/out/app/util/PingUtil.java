/*
 * Turns ping result strings into display values: a text color, a round drawable, a row background,
 * a percentage and a quality label, plus a digit-to-Chinese-numeral lookup. Each ping method
 * strips units and loading texts, parses what remains with NumberUtils.parseIntSafe, handles
 * timeout and empty cases first, then compares the milliseconds with fixed cut-offs of 400 and
 * 1200 or 1300. Colors and drawables come from the application's resources through FOBApplication.
 */
package fall.out.app.util;

import android.graphics.drawable.Drawable;

import com.hyphenate.helpdesk.R;

import fall.out.bbb.app.FOBApplication;
import fall.out.bbb.config.PingTask;

public class PingUtil {

    /**
     * Only 1 to 9 get a numeral; 0, 10 and negatives all return "其他".
     */
    public static String numberToChinese(int number) {
        String result = "";
        switch ("" + number) {
            case "1":
                result = "一";
                break;
            case "2":
                result = "二";
                break;
            case "3":
                result = "三";
                break;
            case "4":
                result = "四";
                break;
            case "5":
                result = "五";
                break;
            case "6":
                result = "六";
                break;
            case "7":
                result = "七";
                break;
            case "8":
                result = "八";
                break;
            case "9":
                result = "九";
                break;
            default:
                result = "其他";
                break;
        }
        return result;
    }

    public static int getPingColor(String pingTime) {
        // Removing unit and loading texts first turns "350ms" into "350" and a bare loading text
        // into an empty string.
        pingTime = pingTime.replace("ms", "").replace("获取中...", "").replace("正在获取...", "").replace("--", "").replace("测速中...", "");
        int time = 0;
        if (EmptyChecks.isEmptyString(pingTime)) {
            time = 0;
        } else {
            time = NumberUtils.parseIntSafe(pingTime);
        }
        // The timeout text is compared after stripping, so it matches only when it contains none
        // of the removed substrings.
        if (pingTime.equals(PingTask.TIMEOUT_TEXT)) {
            return FOBApplication.getInstance().getResources().getColor(R.color.gray_normal);
        }

        if (time == 0) {
            return FOBApplication.getInstance().getResources().getColor(R.color.gray_normal);
        }

        // Example: 350 gives C4ca953, and 1200 still gives Cfb9035 because only values above 1200
        // reach Ce6250a.
        if (time < 400) {
            return FOBApplication.getInstance().getResources().getColor(com.qwer.asd.quanminle.R.color.C4ca953);
        } else if (1200 < time) {
            return FOBApplication.getInstance().getResources().getColor(com.qwer.asd.quanminle.R.color.Ce6250a);
        } else {
            return FOBApplication.getInstance().getResources().getColor(com.qwer.asd.quanminle.R.color.Cfb9035);
        }
    }

    public static Drawable getPingDrawable(String pingTime) {

        // "正在获取中..." is removed before "获取中...", otherwise the shorter replacement would leave
        // "正在" behind and the string would not end up empty.
        pingTime = pingTime.trim().replace("ms", "").replace("--", "").replace("正在获取中...", "").replace("获取中...", "").replace("正在获取...", "");
        int time = -1;
        if (EmptyChecks.isEmptyString(pingTime) || "".equals(pingTime)) {
            time = -1;
        } else {
            time = NumberUtils.parseIntSafe(pingTime);
        }
        // "XX" is tested before any numeric band and maps to the red shape; a time of -1 maps to
        // gray.
        if (pingTime.equals("XX")) {
            return FOBApplication.getInstance().getResources().getDrawable(com.qwer.asd.quanminle.R.drawable.shape_round_red);
        }

        if (pingTime.equals(PingTask.TIMEOUT_TEXT)) {
            return FOBApplication.getInstance().getResources().getDrawable(com.qwer.asd.quanminle.R.drawable.shape_round_gray);
        }

        if (time == -1) {
            return FOBApplication.getInstance().getResources().getDrawable(com.qwer.asd.quanminle.R.drawable.shape_round_gray);
        }

        // Cut-offs here are 400 and 1300, so 1300 is orange and 1301 red.
        if (time < 400) {
            return FOBApplication.getInstance().getResources().getDrawable(com.qwer.asd.quanminle.R.drawable.shape_round_green);
        } else if (1300 < time) {
            return FOBApplication.getInstance().getResources().getDrawable(com.qwer.asd.quanminle.R.drawable.shape_round_red);
        } else {
            return FOBApplication.getInstance().getResources().getDrawable(com.qwer.asd.quanminle.R.drawable.shape_round_orange);
        }
    }

    public static Drawable getChooseLineDrawable(String pingTime) {

        pingTime = pingTime.trim().replace("ms", "").replace("--", "").replace("正在获取中...", "").replace("获取中...", "").replace("正在获取...", "");
        int time = -1;
        if (EmptyChecks.isEmptyString(pingTime)) {
            time = -1;
        } else {
            time = NumberUtils.parseIntSafe(pingTime);
        }
        if (pingTime.equals("XX")) {
            return FOBApplication.getInstance().getResources().getDrawable(com.qwer.asd.quanminle.R.drawable.chooseline_shape_item_bg_red);
        }

        // Timeout is recognised by the literal "超时..." here; otherwise the checks and bands match
        // getPingDrawable, using the chooseline row backgrounds.
        if (pingTime.equals("超时...")) {
            return FOBApplication.getInstance().getResources().getDrawable(com.qwer.asd.quanminle.R.drawable.chooseline_shape_item_bg_gray);
        }

        if (time == -1) {
            return FOBApplication.getInstance().getResources().getDrawable(com.qwer.asd.quanminle.R.drawable.chooseline_shape_item_bg_gray);
        }

        if (time < 400) {
            return FOBApplication.getInstance().getResources().getDrawable(com.qwer.asd.quanminle.R.drawable.chooseline_shape_item_bg_green);
        } else if (1300 < time) {
            return FOBApplication.getInstance().getResources().getDrawable(com.qwer.asd.quanminle.R.drawable.chooseline_shape_item_bg_red);
        } else {
            return FOBApplication.getInstance().getResources().getDrawable(com.qwer.asd.quanminle.R.drawable.chooseline_shape_item_bg_orange);
        }
    }

    public static int getPingPercent(String pingTime) {

        pingTime = pingTime.replace("ms", "").replace("获取中...", "").replace("正在获取...", "").replace("--", "").replace("测速中...", "");
        int time = 0;
        if (EmptyChecks.isEmptyString(pingTime)) {
            time = 0;
        } else {
            time = NumberUtils.parseIntSafe(pingTime);
        }

        if (pingTime.equals(PingTask.TIMEOUT_TEXT)) {
            return 0;
        }

        if (time == 0) {
            return 0;
        }

        // Scales against 1200 ms with integer division: 600 gives 50, 1199 gives 99, and longer
        // times pass 100, e.g. 1800 gives 150.
        return time * 100 / 1200;
    }


    public static String getPingLevelText(String pingTime) {

        pingTime = pingTime.replace("ms", "").replace("获取中...", "").replace("正在获取...", "").replace("--", "").replace("测速中...", "");
        int time = 0;
        if (EmptyChecks.isEmptyString(pingTime)) {
            time = 0;
        } else {
            time = NumberUtils.parseIntSafe(pingTime);
        }

        // Only the timeout text yields "较差"; with no zero check, a time of 0 falls in the
        // under-400 band and reads "优秀".
        if (pingTime.equals(PingTask.TIMEOUT_TEXT)) {
            return "较差";
        }

        // Bands match getPingColor: under 400 "优秀", 400 to 1200 "良好", above 1200 "一般".
        if (time < 400) {
            return "优秀";
        } else if (1200 < time) {
            return "一般";
        } else {
            return "良好";
        }
    }
}
