/*
 * Looks up a bitmap already held in the image loader's memory cache for a URL, without starting a
 * load.
 */
package fall.out.app.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.util.List;

/**
 * 从图片内存缓存中取已加载的图片
 */
public final class ImageCacheUtil {

    public static Bitmap get(String url) {
        // A null URL or an uninitialised loader returns null before the cache is touched.
        if (url == null || !ImageLoader.getInstance().isInited()) {
            return null;
        }
        List<Bitmap> bitmaps = MemoryCacheUtils.findCachedBitmapsForImageUri(url, ImageLoader.getInstance().getMemoryCache());
        // Several sizes of one image can be cached under the same URI; the first match is
        // returned.
        return bitmaps.isEmpty() ? null : bitmaps.get(0);
    }
}
