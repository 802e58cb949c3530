package fall.out.bbb.app;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Environment;

import c.i.a.a.a.c.c_2;
import c.i.a.b.d_2;
import c.i.a.b.e_2;
import c.i.a.b.j.g_2;
import c.k.a.b_2;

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

    private static FOBApplication instance;
    public static String hostIp;
    public static int httpPort;
    public static String wsHostIp;
    public static int wsPort;
    private static ArrayList<Dialog> dialogs = new ArrayList<>();

    private ConfigWord configWord;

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
        a.g.a_2.k(this);
    }

    public void addDialog(Dialog dialog) {
        dialogs.add(dialog);
    }

    public String getCrashDir() {
        String path;
        if ("mounted".equals(Environment.getExternalStorageState())) {
            path = Environment.getExternalStorageDirectory().getPath();
            return path + "/forCrash/";
        }
        return this.getCacheDir().getAbsolutePath() + "/forCrash/";
    }

    public String getNetMessageDir(int logType) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            String path = Environment.getExternalStorageDirectory().getPath();
            String result = path + "/" + ChannelConfig.channelName + "/net_message/" + (logType == 0 ? "mtr/" : "httpErr/");
            return result;
        }
        return this.getCacheDir().getAbsolutePath() + "/net_message/";
    }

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

    public void resolveHttpHost(final String host) {
        ThreadPools.getInstance().execute(new Runnable() {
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
        ThreadPools.getInstance().execute(new Runnable() {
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
        IpsMore ipsMore = ConfigManager.getInstance().getIpsMore();
        ApiConfig.baseUrl = (ipsMore == null || EmptyChecks.isEmptyString(ipsMore.getIpAddress()) ? ApiConfig.baseUrl : ipsMore.getIpAddress()) + "m/php/";
        ApiConfig.webSocketUrl =  (ipsMore == null || EmptyChecks.isEmptyString(ipsMore.getWebSocket()) ? ApiConfig.webSocketUrl : ipsMore.getWebSocket());

        try {
            URL httpHost = new URL(ApiConfig.baseUrl);
            httpPort = httpHost.getPort();
            this.resolveHttpHost(httpHost.getHost());

            // URL cannot parse ws schemes, so map them to http to read host and port
            String newWsUrl = ApiConfig.webSocketUrl;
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
        e_2.b_2 config = new e_2.b_2(getApplicationContext());
        config.z(3);
        config.u();
        config.v(new c_2());
        config.w(50 * 1024 * 1024);
        config.y(g_2.LIFO);
        d_2.h().i(config.t());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initImageLoader();
        b_2.f(this, b_2.a_2.E_UM_NORMAL);
        JPushInterface.init(this);
        JPushInterface.setDebugMode(false);
        instance = this;
        if (ChannelConfig.isTestMode) {
            CrashHandler.getInstance().init(this);
            deleteOldCrashFiles();
        }
        initPlaceholder();
        AppInfo.init(this);
        c.f.a.e_2.d(this);
        com.blankj.utilcode.util.o.b(this);
    }

    public void setConfigWord(ConfigWord configWord) {
        this.configWord = configWord;
    }
}
