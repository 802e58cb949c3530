/*
 * Installs itself as the process-wide uncaught exception handler, writes each crash's stack trace
 * to a timestamped text file in the application's crash directory, then passes the exception on to
 * whichever handler was installed before. Crashes are captured only after init has run on the
 * singleton returned by getInstance, which keeps the previous handler.
 */
package fall.out.app.util;

import android.app.Application;

import fall.out.bbb.app.FOBApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 崩溃日志：写入 FOBApplication.getCrashDir()，文件名带 yyyyMMddHHmmss 时间
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance;
    /**
     * Handler captured in init; it stays null if init never ran or no default handler existed.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void init(Application application) {
        // Saving the old handler before replacing it lets uncaughtException chain to it, so the
        // system's normal crash handling still follows.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            File dir = new File(FOBApplication.getInstance().getCrashDir());
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The name has one-second resolution, so two crashes in the same second write to the
            // same file name.
            String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
            StringWriter writer = new StringWriter();
            throwable.printStackTrace(new PrintWriter(writer));
            FileOutputStream out = new FileOutputStream(new File(dir, "crash_" + time + ".txt"));
            out.write(writer.toString().getBytes());
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when writing the file failed, so the crash is always handed on.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
