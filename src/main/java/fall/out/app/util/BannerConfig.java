/*
 * Builds image-loader options that cache banners in memory and on disk and decode them as RGB_565,
 * which uses half the memory of ARGB_8888 but has no transparency.
 */
package fall.out.app.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 轮播图、活动图的加载选项
 */
public final class BannerConfig {

    public static DisplayImageOptions getDisplayOptions() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }
}
