/*
 * Clears the image loader's disk cache and deletes three app files whose locations come from
 * ImageFileUtil, reporting whether all of this finished without an exception.
 */
package fall.out.app.util;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import fall.out.app.dialog.ImageFileUtil;

import java.io.File;

public final class CacheCleaner {

    /**
     * Returns false only when something throws, and the steps after the throw are skipped; null
     * paths are skipped, and a delete that returns false (file missing or not deletable) still
     * yields true.
     */
    public static final boolean clearCachedFiles(Context context) {
        try {
            ImageLoader.getInstance().clearDiskCache();

            File iconPath = ImageFileUtil.getIconPath(context);
            if (iconPath != null) {
                iconPath.delete();
            }
            File userIcon = ImageFileUtil.getUserIconFile(context);
            if (userIcon != null) {
                userIcon.delete();
            }
            File appPackge = ImageFileUtil.getAppPackageFile(context);
            if (appPackge != null) {
                appPackge.delete();
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }
}
