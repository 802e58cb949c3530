/*
 * Empties the application's cache directory by walking it depth-first, deleting every file and
 * subdirectory inside it while keeping the cache directory itself.
 */
package fall.out.app.util;

import fall.out.bbb.app.FOBApplication;

import java.io.File;

/**
 * 清除应用缓存目录
 */
public final class CacheUtils {

    public static void clearCache() {
        delete(FOBApplication.getInstance().getCacheDir(), false);
    }

    /**
     * self is false only for the root call, so the top directory survives while each descendant is
     * removed after its own children.
     */
    private static void delete(File file, boolean self) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        if (self) {
            file.delete();
        }
    }
}
