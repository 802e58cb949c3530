/*
 * Converts between dp, px and sp with the scale factors in FOBApplication's display metrics.
 */
package fall.out.app.util;

import android.content.Context;

import fall.out.bbb.app.FOBApplication;

public class DensityUtil2 {
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = FOBApplication.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel, e.g. 10
        // dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int pxToDp(Context context, float pxValue) {
        final float scale = FOBApplication.getInstance().getResources().getDisplayMetrics().density;
        // Same rounding in reverse, e.g. 100 px at density 2.75 gives 36.36 + 0.5, truncated to
        // 36.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * px转sp
     *
     * @param pxValue 设配尺寸
     */
    public static int pxToSp(Context context, float pxValue) {
        // Uses scaledDensity, which includes the user's font scale, instead of density.
        final float scale = FOBApplication.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / scale + 0.5f);
    }
}
