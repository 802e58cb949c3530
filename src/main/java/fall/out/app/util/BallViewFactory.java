/*
 * Builds small views for numbers and result icons: round colored badges inflated from one text
 * layout, and 30 dp image views looked up by drawable name. A badge's color comes from a
 * threshold, a fixed red, or one of two tables, getColorForRank for a red, blue or green grouping
 * and getColorByRank for a ten-color palette. Each badge puts a 20 dp GradientDrawable with a 20
 * dp corner radius behind its text view and shows the number as text. getGameCode maps numeric
 * game ids to short code strings.
 */
package fall.out.app.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

public class BallViewFactory {

    public static View createThresholdBadge(String number, int outIndex, int indexInList, Context context) {
        int dp20 = DensityUtil2.dpToPx(context, 20);

        // 不大于40为蓝色，否则为红色
        GradientDrawable drawable = new GradientDrawable();
        if (NumberUtils.parseIntSafe(number) <= 40) {
            drawable.setColor(Color.parseColor("#2585fd"));
        } else {
            drawable.setColor(Color.parseColor("#fe2427"));
        }
        // A 20 dp radius on a 20 dp square is more than half its side, which GradientDrawable
        // caps, so the badge draws as a circle.
        drawable.setCornerRadius(DensityUtil2.dpToPx(context, 20));
        drawable.setSize(dp20, dp20);   // 设置显示宽高
        drawable.setShape(GradientDrawable.RECTANGLE);

        // Inflated with no parent, so the view comes back detached and the caller must add it to a
        // container; every badge uses this same layout and text view id.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.text_view_3, null, false);

        TextView tv_content_str = view.findViewById(R.id.tv_content_str_3);
        tv_content_str.setBackgroundDrawable(drawable);
        tv_content_str.setText(number);

        return view;
    }

    /**
     * Uses getColorByRank, which has colors only for 1 to 10, so this badge expects numbers in
     * that range.
     */
    public static View createColorCodeBadge(String number, Context context) {
        int dp20 = DensityUtil2.dpToPx(context, 20);

        GradientDrawable drawable = new GradientDrawable();
        String bgColor = getColorByRank(NumberUtils.parseIntSafe(number));
        drawable.setColor(Color.parseColor(bgColor));
        drawable.setCornerRadius(DensityUtil2.dpToPx(context, 20));
        drawable.setSize(dp20, dp20);   // 设置显示宽高
        drawable.setShape(GradientDrawable.RECTANGLE);

        View view = LayoutInflater.from(context)
                .inflate(R.layout.text_view_3, null, false);

        TextView tv_content_str = view.findViewById(R.id.tv_content_str_3);
        tv_content_str.setBackgroundDrawable(drawable);
        tv_content_str.setText(number);

        return view;
    }

    /**
     * Red fill whatever the number.
     */
    public static View createRedBadge(String number, Context context) {
        int dp20 = DensityUtil2.dpToPx(context, 20);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#fe2427"));
        drawable.setCornerRadius(DensityUtil2.dpToPx(context, 20));
        drawable.setSize(dp20, dp20);   // 设置显示宽高
        drawable.setShape(GradientDrawable.RECTANGLE);

        View view = LayoutInflater.from(context)
                .inflate(R.layout.text_view_3, null, false);

        TextView tv_content_str = view.findViewById(R.id.tv_content_str_3);
        tv_content_str.setBackgroundDrawable(drawable);
        tv_content_str.setText(number);

        return view;
    }



    public static View createNumberBadge(String number, Context context) {
        int dp20 = DensityUtil2.dpToPx(context, 20);

        //红蓝绿
        GradientDrawable drawable = new GradientDrawable();
        // Example: "25" gives blue and "5" gives green.
        String bgColor = getColorForRank(NumberUtils.parseIntSafe(number));
        drawable.setColor(Color.parseColor(bgColor));
        drawable.setCornerRadius(DensityUtil2.dpToPx(context, 20));
        drawable.setSize(dp20, dp20);   // 设置显示宽高
        drawable.setShape(GradientDrawable.RECTANGLE);

        View view = LayoutInflater.from(context)
                .inflate(R.layout.text_view_3, null, false);

        TextView tv_content_str = view.findViewById(R.id.tv_content_str_3);
        tv_content_str.setBackgroundDrawable(drawable);
        tv_content_str.setText(number);

        return view;
    }


    public static View createHighlightBadge(String number, int outIndex, int indexInList, Context context) {
        int dp20 = DensityUtil2.dpToPx(context, 20);

        //红蓝绿
        GradientDrawable drawable = new GradientDrawable();
        String bgColor = getColorForRank(NumberUtils.parseIntSafe(number));
        drawable.setColor(Color.parseColor(bgColor));
        drawable.setCornerRadius(DensityUtil2.dpToPx(context, 20));
        drawable.setSize(dp20, dp20);   // 设置显示宽高
        drawable.setShape(GradientDrawable.RECTANGLE);

        View view = LayoutInflater.from(context)
                .inflate(R.layout.text_view_3, null, false);

        TextView tv_content_str = view.findViewById(R.id.tv_content_str_3);

        // Keeps the rank color only when indexInList is exactly outIndex + 1, e.g. outIndex 2 with
        // indexInList 3; every other position is repainted red.
        if (outIndex + 1 == indexInList) {
            tv_content_str.setBackgroundDrawable(drawable);
        } else {
            drawable.setColor(Color.parseColor("#fe2427"));
            tv_content_str.setBackgroundDrawable(drawable);
        }

        // "-1" is shown as a question mark; getColorForRank already gives -1 red.
        tv_content_str.setText("-1".equals(number) ? "?" : number);

        return view;
    }

    /**
     * Looks up a drawable named "fruit_" plus NumberUtils.padSingleDigit of outIndex; an id of 0
     * means nothing matched and null is returned, so callers must check before adding it.
     */
    public static ImageView createFruitImageView(String outIndex, Context context) {
        int width = DensityUtil2.dpToPx(context, 30);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
        params.gravity = Gravity.CENTER;
        params.leftMargin = DensityUtil2.pxToDp(context, 8 );

        ImageView view = new ImageView(context);
        int drawableId = DrawableHelper.getDrawableId(context, "fruit_" + NumberUtils.padSingleDigit(outIndex));
        if (drawableId == 0) {
            return null;
        }
        view.setImageResource(drawableId);
        view.setLayoutParams(params);
        return view;
    }

    /**
     * 根据游戏id获取游戏code
     */
    public static String getGameCode(int gameId) {
        // Ids without a case keep this empty string as the result.
        String gameCode = "";
        switch (gameId) {
            case 34:
                gameCode = "elg28";
                break;
            case 32:
                gameCode = "jndx28";
                break;
            case 33:
                gameCode = "slfk28";
                break;
            case 31:
                gameCode = "tw28";
                break;
            case 10:
                gameCode = "keno28";
                break;
            case 11:
                gameCode = "xy28";
                break;
            default:
                break;
        }
        return gameCode;
    }

    /**
     * Like createFruitImageView but the name is "dice_" plus outIndex unchanged; null again means
     * no matching drawable.
     */
    public static ImageView createDiceImageView(String outIndex, Context context) {
        int width = DensityUtil2.dpToPx(context, 30);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
        params.gravity = Gravity.CENTER;
        params.setMargins(DensityUtil2.pxToDp(context, 8), 0, 0, 0);

        ImageView view = new ImageView(context);
        int drawableId = DrawableHelper.getDrawableId(context, "dice_" + outIndex);
        if (drawableId == 0) {
            return null;
        }
        view.setImageResource(drawableId);
        view.setLayoutParams(params);
        return view;
    }

    /**
     * 按号码返回红、蓝或绿色
     */
    public static final String getColorForRank(int rank) {
        // The first group and -1 give red, the second blue, and every other value, including 0 and
        // unlisted ones such as 5 or 11, falls to green.
        switch (rank) {
            case 1:
            case 2:
            case 7:
            case 8:
            case 12:
            case 13:
            case 18:
            case 19:
            case 23:
            case 24:
            case 29:
            case 30:
            case 34:
            case 35:
            case 40:
            case 45:
            case 46:
            case -1:
                return "#fe2427";
            case 3:
            case 4:
            case 9:
            case 10:
            case 14:
            case 15:
            case 20:
            case 31:
            case 36:
            case 41:
            case 25:
            case 26:
            case 37:
            case 42:
            case 47:
            case 48:
                return "#2585fd";
            default:
                return "#00ac47";
        }
    }

    /**
     * One of ten fixed colors for ranks 1 to 10 and an empty string for any other rank, including
     * 0.
     */
    public static String getColorByRank(int rank) {
        String str = "";
        switch (rank) {
            case 1:
                str = "#e4e100";
                break;
            case 2:
                str = "#4393ff";
                break;
            case 3:
                str = "#505050";
                break;
            case 4:
                str = "#f17a36";
                break;
            case 5:
                str = "#56c7cb";
                break;
            case 6:
                str = "#4a26ec";
                break;
            case 7:
                str = "#b5b5b5";
                break;
            case 8:
                str = "#ff0000";
                break;
            case 9:
                str = "#6c1600";
                break;
            case 10:
                str = "#00ac47";
                break;
        }
        return str;
    }
}
