// Stand-in for the Easemob/Hyphenate customer-service SDK (com.hyphenate.util.DensityUtil).
package com.hyphenate.util;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
