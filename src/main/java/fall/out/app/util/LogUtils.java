/*
 * Appends log messages to hourly text files inside a per-type folder supplied by the application.
 * The current user's formatted phone is appended to each message.
 */
package fall.out.app.util;

import fall.out.bbb.app.FOBApplication;
import fall.out.app.dialog.UserSession;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogUtils {

    /**
     * The pattern yyyy-MM-dd_HH gives one log file per hour.
     */
    private static DateFormat logDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH");

    /**
     * 删除文件
     */
    public static void deleteFile(File file) {
        // Failures while checking or deleting are printed and otherwise ignored.
        try {
            if (file.exists()) {// 判断是否存在
                file.delete();// 删除文件
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void writeLog(String message, int sType) {
        try {
            String fileName = logDateFormat.format(new Date());
            String dir = FOBApplication.getInstance().getNetMessageDir(sType);

            File fileDir = new File(dir);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            // No line break is added, so each message must carry its own separator.
            String content = message + AppInfo.formatUser(UserSession.getInstance(FOBApplication.getInstance()).getPhone());
            // dir and the file name are joined directly, so dir must end with a path separator.
            // The true flag opens the file in append mode.
            FileOutputStream outputStream = new FileOutputStream(dir + fileName + "_log.txt", true);
            outputStream.write(content.getBytes());
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
