/*
 * Runs one-time process setup in onCreate, covering the image loader, analytics, push, utility
 * libraries and, in test mode, the crash handler. It then exposes itself through a static
 * getInstance. Server address state lives in static fields. refreshServerAddresses normalises
 * ApiConfig.baseUrl and socketUrl, stores their ports, and resolves their hostnames on a
 * background pool, so hostIp and wsHostIp can still hold earlier values or null for a while. The
 * class also keeps a process-wide dialog list and builds the crash and network-log directories.
 */
package fall.out.bbb.app;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDex;
import com.hjq.toast.ToastUtils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.umeng.analytics.MobclickAgent;

import cn.jpush.android.api.JPushInterface;

import fall.out.app.dialog.ApiConfig;
import fall.out.app.dialog.ChannelConfig;
import fall.out.app.dialog.ConfigManager;
import fall.out.bbb.entity.configMessage.ConfigWord;
import fall.out.bbb.entity.configMessage.IpsMore;
import fall.out.bbb.threads.ThreadPools;
import fall.out.app.util.AppInfo;
import fall.out.app.util.CrashHandler;
import fall.out.app.util.DateTimeUtils;
import fall.out.app.util.EmptyChecks;

import java.io.File;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FOBApplication extends Application {

    /**
     * Assigned in onCreate, so getInstance returns null before that point.
     */
    private static FOBApplication instance;
    public static String hostIp;
    public static int httpPort;
    public static String wsHostIp;
    public static int wsPort;
    /**
     * Static, so added dialogs stay referenced for the life of the process until removeDialog is
     * called.
     */
    private static ArrayList<Dialog> dialogs = new ArrayList<>();

    private ConfigWord configWord;

    /**
     * Joins every digit run in each file name and asks DateTimeUtils.daysSince about the result.
     * For example, "a12b3" yields matches "", "12", "", "3", "" and the joined string "123". The
     * file is deleted when daysSince returns more than 5.
     */
    private void deleteOldCrashFiles() {
        File file = new File(getCrashDir());
        if (!file.exists()) {
            return;
        }
        File[] childFiles = file.listFiles();
        for (File childFile : childFiles) {
            // Collect all digits of the file name
            Matcher compile = Pattern.compile("\\d*").matcher(childFile.getName());
            String trim = "";
            while (compile.find()) {
                if (!"".equals(compile.group())) {
                    trim += compile.group();
                }
            }
            if (DateTimeUtils.daysSince(trim) > 5) {
                childFile.delete();
            }
        }
    }

    public static FOBApplication getInstance() {
        return instance;
    }

    /**
     * Blocking DNS lookup that returns the text form of the first address. It throws
     * UnknownHostException when the name cannot be resolved, so callers run it off the main
     * thread.
     */
    public static String resolveHost(String host) throws UnknownHostException {
        InetAddress[] addresses = InetAddress.getAllByName(host);
        if (addresses != null && addresses.length >= 0) {
            return addresses[0].getHostAddress();
        }
        return null;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // be loaded by everything that runs later.
        MultiDex.install(this);
    }

    public void addDialog(Dialog dialog) {
        dialogs.add(dialog);
    }

    /**
     * "mounted" is the value of Environment.MEDIA_MOUNTED. The path always ends in "/forCrash/",
     * under external storage when mounted and under the app cache otherwise.
     */
    public String getCrashDir() {
        String path;
        if ("mounted".equals(Environment.getExternalStorageState())) {
            path = Environment.getExternalStorageDirectory().getPath();
            return path + "/forCrash/";
        }
        return this.getCacheDir().getAbsolutePath() + "/forCrash/";
    }

    /**
     * logType 0 selects "mtr/" and any other value selects "httpErr/". The cache-dir fallback
     * ignores both logType and the channel, so both log types share one folder there.
     */
    public String getNetMessageDir(int logType) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            String path = Environment.getExternalStorageDirectory().getPath();
            String result = path + "/" + ChannelConfig.channelName + "/net_message/" + (logType == 0 ? "mtr/" : "httpErr/");
            return result;
        }
        return this.getCacheDir().getAbsolutePath() + "/net_message/";
    }

    /**
     * Lazily creates an empty ConfigWord so this getter never returns null. After
     * setConfigWord(null) it creates a fresh one on the next call.
     */
    public ConfigWord getConfigWord() {
        if (configWord == null) {
            configWord = new ConfigWord();
        }
        return configWord;
    }

    public String getHostIp() {
        return hostIp;
    }

    public int getHttpPort() {
        return httpPort;
    }

    /**
     * Returns at once. hostIp keeps its previous value until the lookup finishes, and keeps it if
     * the lookup throws.
     */
    public void resolveHttpHost(final String host) {
        ThreadPools.getLargePool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    hostIp = resolveHost(host);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void resolveWsHost(final String host) {
        ThreadPools.getLargePool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    wsHostIp = resolveHost(host);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void removeDialog(Dialog dialog) {
        dialogs.remove(dialog);
    }

    public void refreshServerAddresses() {
        IpsMore ipsMore = ConfigManager.getInstance().getSelectedIp();
        String host = (ipsMore == null || EmptyChecks.isEmptyString(ipsMore.getIpAddress()) ? ApiConfig.baseUrl : ipsMore.getIpAddress());
        ApiConfig.baseUrl = host.endsWith("m/php/") ? host : host + "m/php/";
        ApiConfig.socketUrl =  (ipsMore == null || EmptyChecks.isEmptyString(ipsMore.getWebSocket()) ? ApiConfig.socketUrl : ipsMore.getWebSocket());

        try {
            URL httpHost = new URL(ApiConfig.baseUrl);
            httpPort = httpHost.getPort();
            this.resolveHttpHost(httpHost.getHost());

            // URL cannot parse ws schemes, so map them to http to read host and port
            String newWsUrl = ApiConfig.socketUrl;
            if (newWsUrl.contains("wss://")) {
                newWsUrl = newWsUrl.replace("wss://", "http://");
            }
            if (newWsUrl.contains("ws://")) {
                newWsUrl = newWsUrl.replace("ws://", "http://");
            }

            URL wsHost = new URL(newWsUrl);

            wsPort = wsHost.getPort();
            this.resolveWsHost(wsHost.getHost());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    private void initPlaceholder() {
    }

    private void initImageLoader() {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(getApplicationContext());
        // Priority 3 is below Thread.NORM_PRIORITY. Each image keeps one size in memory, and the
        // disk cache is capped at 50 MB with MD5 file names. LIFO serves the most recent requests
        // first.
        config.threadPriority(3);
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        config.diskCacheSize(50 * 1024 * 1024);
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        ImageLoader.getInstance().init(config.build());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initImageLoader();
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        JPushInterface.init(this);
        JPushInterface.setDebugMode(false);
        // Set only after the image loader and push setup, so code reached from those calls sees
        // getInstance return null.
        instance = this;
        if (ChannelConfig.isTestMode) {
            CrashHandler.getInstance().init(this);
            deleteOldCrashFiles();
        }
        initPlaceholder();
        AppInfo.init(this);
        ToastUtils.init(this);
        com.blankj.utilcode.util.Utils.init(this);
    }

    public void setConfigWord(ConfigWord configWord) {
        this.configWord = configWord;
    }
}
