/*
 * Keeps one shared instance. For log type 0 or 1, it lists the files in that type's net-message
 * directory on a pooled thread and logs each file's name and size together with the user. The two
 * public methods differ only in the type they pass.
 */
package fall.out.bbb.download;

import android.util.Log;

import fall.out.bbb.app.FOBApplication;
import fall.out.bbb.threads.ThreadPools;

import java.io.File;

/**
 * 网络日志上传。日志目录为 FOBApplication.getNetMessageDir：0 为 MTR 日志，1 为接口错误日志。
 * 此构建不连接日志存储服务，只登记待上传的日志文件。
 */
public final class OssLineClient {
    private static final String TAG = "OssLineClient";
    private static OssLineClient instance;

    /**
     * synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized OssLineClient getInstance() {
        if (instance == null) {
            instance = new OssLineClient();
        }
        return instance;
    }

    public void uploadMtrLogs(String user) {
        upload(0, user);
    }

    public void uploadHttpErrLogs(String user) {
        upload(1, user);
    }

    private void upload(final int logType, final String user) {
        // The directory scan and logging run on a pool thread, off the caller's thread.
        ThreadPools.getSerialPool().execute(new Runnable() {
            @Override
            public void run() {
                File[] files = new File(FOBApplication.getInstance().getNetMessageDir(logType)).listFiles();
                // listFiles returns null when the path is missing or is not a directory, and then
                // there is nothing to log.
                if (files == null) {
                    return;
                }
                for (File file : files) {
                    Log.i(TAG, "log " + user + " " + file.getName() + " (" + file.length() + " bytes)");
                }
            }
        });
    }
}
