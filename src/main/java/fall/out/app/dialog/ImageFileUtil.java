/*
 * Builds File locations for photos, icons and the downloaded APK in the app's own storage; the
 * methods create the directories but never the files themselves.
 */
package fall.out.app.dialog;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 图片、安装包等本地文件的位置
 */
public final class ImageFileUtil {

    private static File getDir(Context context, String type) {
        // getExternalFilesDir returns null when external storage isn't available, so internal
        // storage is used instead.
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File createImageFile(Context context) {
        // Names come from the millisecond clock, so two files created in the same millisecond get
        // the same name.
        return createImageFile(context, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    public static File createImageFile(Context context, String fileName) {
        return new File(getDir(context, Environment.DIRECTORY_PICTURES), fileName);
    }

    public static File createTempImageFile(Context context) {
        return new File(context.getCacheDir(), "temp_" + System.currentTimeMillis() + ".jpg");
    }

    public static File createDownloadFile(Context context) {
        // Deletes any earlier APK so a new download starts from an empty file.
        File file = getAppPackageFile(context);
        if (file.exists()) {
            file.delete();
        }
        return file;
    }

    public static File getAppPackageFile(Context context) {
        // Named after ChannelConfig.channelName, so every download for a channel uses the same
        // path.
        return new File(getDir(context, Environment.DIRECTORY_DOWNLOADS), ChannelConfig.channelName + ".apk");
    }

    public static File getIconPath(Context context) {
        return new File(getDir(context, Environment.DIRECTORY_PICTURES), "icon.jpg");
    }

    public static File getUserIconFile(Context context) {
        return new File(getDir(context, Environment.DIRECTORY_PICTURES), "user_icon.jpg");
    }
}
