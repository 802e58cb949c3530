/*
 * Runs the splash screen. It fetches a list of server lines through a chain of fallback sources,
 * pings every line at once, saves the first line that answers and then opens the guide or tab bar
 * screen. The sources are tried in this order: LineFetchHub, ConfigIpsDefaultTask, ConfigIpsTask,
 * then ConfigIpsAtIndexTask over each ApiConfig.lineUrls entry. Each success stores its result in
 * ConfigManager and rebuilds ipsList from it. One handler and timeoutRunnable guarantee progress:
 * onCreate posts a 10-second fallback, which is replaced by a shorter delay once the path ends.
 * Alongside this, a protect check can divert to ProtectAllActivity, and an ad image is loaded as
 * the background.
 */
package fall.out.bbb.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.qwer.asd.quanminle.R;

import fall.out.bbb.task.AdDomainTask;
import fall.out.bbb.task.ProtectStatusTask;
import fall.out.bbb.config.ConfigIpsDefaultTask;
import fall.out.bbb.config.ConfigIpsTask;
import fall.out.bbb.config.ConfigIpsAtIndexTask;
import fall.out.bbb.config.ConfigWordTask;
import fall.out.bbb.config.PingTask;
import fall.out.bbb.app.FOBApplication;
import fall.out.app.dialog.ApiConfig;
import fall.out.app.dialog.ConfigManager;
import fall.out.app.base.BaseActivity;
import fall.out.bbb.entity.ab.AdPicDomain;
import fall.out.bbb.entity.configMessage.ConfigIPs;
import fall.out.bbb.entity.configMessage.IpsMore;
import fall.out.bbb.callback.StringListener;
import fall.out.bbb.callback.ResultCallback;
import fall.out.bbb.download.LineFetchHub;
import fall.out.bbb.third.guide.ScreenUtils;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.LineListUtils;
import fall.out.app.util.DateTimeUtils;
import fall.out.app.util.StatusBarUtil;
import fall.out.app.util.CacheUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class InitActivity extends BaseActivity {

    TextView remindText;
    private LinearLayout tipNestLayout;
    private ImageView bgImage;
    private ArrayList<IpsMore> ipsList;
    LinearLayout bottomLayout;
    /**
     * Several paths post or remove this runnable. Whichever posting fires runs enterMainScreen,
     * and that method's own guard turns late or repeated runs into no-ops.
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            enterMainScreen();
        }
    };
    /**
     * Created with the no-argument constructor during activity construction, so it posts to the
     * main thread's looper and the callbacks can touch views directly.
     */
    private Handler handler = new Handler();
    
    /**
     * Third source in the chain, reached from fetchBackupIps. A null result or an empty line list
     * hands over to tryIpsFromHost starting at index 0; otherwise the lines are pinged.
     */
    private void loadConfigIps() {
        new ConfigIpsTask(this,
                new ResultCallback<ConfigIPs>() {
                    @Override
                    public void onResult(ConfigIPs result) {
                    if (result != null) {
                        ConfigManager.getInstance().setConfigIps(result);
                        ipsList = LineListUtils.getLineListFromConfig();
                        if (ipsList != null && ipsList.size() > 0) {
                            speedTestIps();
                        } else {
                            tryIpsFromHost(0);
                        }
                    } else {
                        tryIpsFromHost(0);
                    }
                }
            }).execute();
    }
    
    /**
     * Runs ConfigWordTask without a callback, so its result has no effect on navigation from this
     * screen.
     */
    private void runStartupTask() {
        new ConfigWordTask(this).execute();
    }
    
    /**
     * Seconds since the epoch, set in smartSelectIps. Later steps compare against it to enforce a
     * 4-second minimum on screen. For example, with a start at 100 and a ping answer at 101,
     * spendTime is 1 and entry is posted after (4 - 1) * 1000 = 3000 ms.
     */
    long startTime = 0;
    int testCount = 0;
    
    /**
     * Starts one PingTask per line concurrently, passing the line's address and the IpsMore
     * itself. The first callback reporting PingTask.OK_KEY wins. Non-OK results and later
     * successes are ignored. If no line answers, nothing here schedules entry and the 10-second
     * fallback from onCreate moves on.
     */
    private void speedTestIps() {
        if (ipsList != null && ipsList.size() > 0) {
            remindText.setText("测速中...");
            testCount = 0;
            for (final IpsMore ips : ipsList) {
                ips.setSpend("测速中...");
                new PingTask(this, ips.getIpAddress(), ips, new StringListener() {
                    @Override
                    public void onStringReceived(String result) {
                        long endTime = System.currentTimeMillis() / 1000;
                        long spendTime = endTime - startTime;
                        // The pingSucceeded guard stops a second OK answer from overwriting the
                        // saved line or posting entry again.
                        if (!pingSucceeded && !TextUtils.isEmpty(result) && result.equals(PingTask.OK_KEY)) {
                            // Cancels the pending fallback before choosing a new delay, so only
                            // one timed entry stays queued.
                            handler.removeCallbacks(timeoutRunnable);
                            pingSucceeded = true;
                            ConfigManager.getInstance().saveSelectedIp(ips);
                            IpsMore selectedIps = ConfigManager.getInstance().getSelectedIp();
                            if (selectedIps != null && !EmptyChecks.isEmptyString(selectedIps.getLineName())) {
                                remindText.setText("正在进入" + selectedIps.getLineName());
                            } else {
                                remindText.setText("正在进入线路一");
                            }
                            // Both values are whole seconds, so the remaining wait is rounded to
                            // whole seconds as well.
                            if (spendTime >= 4) {
                                enterMainScreen();
                            } else {
                                handler.postDelayed(timeoutRunnable, (4 - spendTime) * 1000L);
                            }
                        }
                    }
                }, 0).execute();
            }
        }
    }
    
    /**
     * First source in the chain and the only place startTime is set. A null result or an empty
     * line list moves on to fetchBackupIps.
     */
    private void smartSelectIps() {
        remindText.setText("智能选择中...");
        startTime = System.currentTimeMillis() / 1000;
        LineFetchHub.loadFirst(new ResultCallback<ConfigIPs>() {
            @Override
            public void onResult(ConfigIPs result) {
                if (result != null) {
                    ConfigManager.getInstance().setConfigIps(result);
                    ipsList = LineListUtils.getLineListFromConfig();
                    if (ipsList != null && ipsList.size() > 0) {
                        speedTestIps();
                    } else {
                        fetchBackupIps();
                    }
                } else {
                    fetchBackupIps();
                }
            }
        });
    }
    
    /**
     * Reads the system property qemu.hw.mainkeys by reflection on the hidden SystemProperties.get,
     * and only on API 19 or higher. Below that, or if any step throws, it returns null.
     */
    private static String readEmulatorKeyProp() {
        String qemuProp = null;
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                Method getMethod = Class.forName("android.os.SystemProperties")
                        .getDeclaredMethod("get", String.class);
                getMethod.setAccessible(true);
                qemuProp = (String) getMethod.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable ignored) {
            }
        }
        return qemuProp;
    }
    
    /**
     * Second source in the chain. A null result or an empty line list moves on to loadConfigIps.
     */
    private void fetchBackupIps() {
        new ConfigIpsDefaultTask(this, new ResultCallback<ConfigIPs>() {
            @Override
            public void onResult(ConfigIPs result) {
                if (result != null) {
                    ConfigManager.getInstance().setConfigIps(result);
                    ipsList = LineListUtils.getLineListFromConfig();
                    if (ipsList != null && ipsList.size() > 0) {
                        speedTestIps();
                    } else {
                        loadConfigIps();
                    }
                } else {
                    loadConfigIps();
                }
            }
        }).execute();
    }
    
    /**
     * Set by the first successful ping and never reset in this class, so the selection can happen
     * at most once per activity instance.
     */
    boolean pingSucceeded = false;
    
    /**
     * Asks ProtectStatusTask about "m_all". On a match, protectOpened is set before the timer is
     * removed and the protect page opens, so any enterMainScreen call still in flight returns
     * early.
     */
    private void checkProtectAll() {
        new ProtectStatusTask(this, "m_all", new ProtectStatusTask.ProtectStatusListener() {
            @Override
            public void onProtectStatus(boolean match, String type, String content) {
                if (match) {
                    protectOpened = true;
                    handler.removeCallbacks(timeoutRunnable);
                    openProtectPage(content);
                }
            }
        }).execute();
    }
    
    private boolean protectOpened = false;
    
    /**
     * Reached from the timer, a ping success, a tap on the tip layout or the fallback branches of
     * tryIpsFromHost. Both branches call finish(), so the isFinishing check turns every call after
     * the first into a no-op. With no selected line, or one with an empty name, the message uses
     * the default line text.
     */
    private void enterMainScreen() {
        if (protectOpened || isFinishing()) {
            return;
        }
        IpsMore selectedIps = ConfigManager.getInstance().getSelectedIp();
        FOBApplication.getInstance().refreshServerAddresses();
        if (selectedIps != null && !EmptyChecks.isEmptyString(selectedIps.getLineName())) {
            remindText.setText("正在进入" + selectedIps.getLineName());
        } else {
            remindText.setText("正在进入线路一");
        }
        // The first launch shows GuideActivity and every other launch shows TabBarActivity.
        // Finishing here keeps the back key from returning to the splash.
        if (ConfigManager.getInstance().isFirstLaunch()) {
            Intent startGuideIntent = new Intent(InitActivity.this, GuideActivity.class);
            startActivity(startGuideIntent);
            finish();
        } else {
            Intent startTabBarIntent = new Intent(InitActivity.this, TabBarActivity.class);
            startActivity(startTabBarIntent);
            finish();
        }
    }
    
    /**
     * Passes the content string from the protect check under the "content" extra.
     */
    private void openProtectPage(String content) {
        Intent protectIntent = new Intent(InitActivity.this, ProtectAllActivity.class);
        protectIntent.putExtra("content", content);
        startActivity(protectIntent);
        finish();
    }
    
    /**
     * Uses the framework bool config_showNavigationBar when the resource exists, and lets
     * qemu.hw.mainkeys override it: "1" gives false, "0" gives true, and anything else, including
     * null, keeps the resource value. For example, a resource value of true with the property "1"
     * returns false. When the resource id is 0, it reports a bar whenever no permanent menu key
     * exists.
     */
    public static boolean hasNavigationBar(Activity activity) { //有没有导航键
        Resources res = activity.getResources();
        //获取 config_showNavigationBar 的值
        int showNVId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNv = false;
        if (showNVId != 0) {
            boolean haveNav = res.getBoolean(showNVId);
            //获取系统属性值
            String isEmulatorNavigation = readEmulatorKeyProp();
            if ("1".equals(isEmulatorNavigation)) {
                hasNv = false;
            } else if ("0".equals(isEmulatorNavigation)) {
                hasNv = true;
            } else {
                hasNv = haveNav;
            }
        } else {
            boolean hasMenuKey = ViewConfiguration.get(activity).hasPermanentMenuKey();
            hasNv = !hasMenuKey;
        }
        return hasNv;
    }
    
    
    /**
     * Consumes the back key so the splash cannot be left with it. Every other key returns false,
     * and the superclass never sees it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
    
    /**
     * Last source in the chain. It walks ApiConfig.lineUrls from the given index, one
     * ConfigIpsAtIndexTask at a time, and a null result recurses to the next index. At the last
     * index, or when a result yields no lines, it clears CacheUtils and rebuilds the list once
     * more. If that is still empty, entry is scheduled with no line selected. For example, with
     * three URLs that all return null, it tries indexes 0, 1 and 2, then takes the cache-clearing
     * retry.
     */
    private void tryIpsFromHost(final int index) {
        if (ApiConfig.lineUrls.length > index) {
            new ConfigIpsAtIndexTask(this, new ResultCallback<ConfigIPs>() {
                @Override
                public void onResult(ConfigIPs result) {
                    if (result != null) {
                        ConfigManager.getInstance().setConfigIps(result);
                        ipsList = LineListUtils.getLineListFromConfig();
                        if (ipsList != null && ipsList.size() > 0) {
                            speedTestIps();
                        } else {
                            // Clears the cache and reads the line list again before giving up on
                            // this result.
                            CacheUtils.clearCache();
                            ipsList = LineListUtils.getLineListFromConfig();
                            if (ipsList != null && ipsList.size() > 0) {
                                speedTestIps();
                            } else {
                                // Nothing can be pinged here, so the 4-second minimum is applied
                                // directly, replacing the 10-second fallback.
                                long endTime = System.currentTimeMillis() / 1000;
                                long spendTime = endTime - startTime;
                                handler.removeCallbacks(timeoutRunnable);
                                if (spendTime >= 4) {
                                    enterMainScreen();
                                } else {
                                    handler.postDelayed(timeoutRunnable, (4 - spendTime) * 1000L);
                                }
                            }
                        }
                    } else {
                        // Advances while another URL remains. At the final index it falls through
                        // to the same cache-clearing retry.
                        if (result == null && ApiConfig.lineUrls.length > index + 1) {
                            tryIpsFromHost(index + 1);
                        } else {
                            CacheUtils.clearCache();
                            ipsList = LineListUtils.getLineListFromConfig();
                            if (ipsList != null && ipsList.size() > 0) {
                                speedTestIps();
                            } else {
                                long endTime = System.currentTimeMillis() / 1000;
                                long spendTime = endTime - startTime;
                                handler.removeCallbacks(timeoutRunnable);
                                if (spendTime >= 4) {
                                    enterMainScreen();
                                } else {
                                    handler.postDelayed(timeoutRunnable, (4 - spendTime) * 1000L);
                                }
                            }
                        }
                    }
                }
            }, index).execute();
        } else {
            // Reached when the index is past the end of lineUrls, including when the array is
            // empty.
            long endTime = System.currentTimeMillis() / 1000;
            long spendTime = endTime - startTime;
            handler.removeCallbacks(timeoutRunnable);
            if (spendTime >= 4) {
                enterMainScreen();
            } else {
                handler.postDelayed(timeoutRunnable, (4 - spendTime) * 1000L);
            }
        }
    }
    
    private void initViews() {
        remindText = (TextView) findViewById(R.id.tv_remind_msg);
        tipNestLayout = (LinearLayout) findViewById(R.id.tip_nest_ll);
        bgImage = (ImageView) findViewById(R.id.iv_bg);
        bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom_view);
        TextView copyRightTxt = (TextView) findViewById(R.id.tv_copyright);
        copyRightTxt.setText("CopyRight©2015-" + DateTimeUtils.currentYear() + " " + getString(R.string.app_name));
        tipNestLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handler.removeCallbacks(timeoutRunnable);
                enterMainScreen();
            }
        });
        FOBApplication.getInstance().refreshServerAddresses();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launcher starts this activity into a task that already holds other activities,
        // it finishes at once so the existing stack is shown instead of a second splash.
        if (!isTaskRoot()
            && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
            && getIntent().getAction() != null
            && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_init);
        StatusBarUtil.setTransparent(this);
        // Posted before any source starts, so navigation still happens if every callback in the
        // chain stalls.
        handler.postDelayed(timeoutRunnable, 10000);
        if (hasNavigationBar(InitActivity.this)) {
            setFullScreenFlags();
        }
        // Views must be bound first, because smartSelectIps writes to remindText and
        // loadBackgroundAd uses bgImage and bottomLayout.
        initViews();
        smartSelectIps();
        initExtra();
        runStartupTask();
        checkProtectAll();
        loadBackgroundAd();
    }
    
    /**
     * On API 12 to 18 it passes View.GONE as the decor view's UI visibility. On API 19 and higher
     * it hides the navigation bar in immersive mode, lays content out behind it and makes it
     * translucent. API 11 and lower are left unchanged.
     */
    protected void setFullScreenFlags() {
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION //隐藏底部导航
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN //全屏
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE;
            decorView.setSystemUiVisibility(uiOptions);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }
    
    private void initExtra() {}
    
    /**
     * Shows bg_init first. If ConfigManager holds an ad URL from an earlier run, it loads that
     * image at once. AdDomainTask then fetches the current URL, stores it for later launches and
     * loads it again. Each successful load sizes bgImage to the screen width with the image's
     * aspect ratio and reveals the bottom layout.
     */
    public void loadBackgroundAd() {
        bgImage.setBackgroundResource(R.drawable.bg_init);
        if (!EmptyChecks.isEmptyString(ConfigManager.getInstance().getAdImageUrl())) {
            if (!isFinishing()) {
                Glide.with(this).load(ConfigManager.getInstance().getAdImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        if (isFinishing()) {
                            return;
                        }
                        if (resource != null) {
                            if (bgImage == null) {
                                return;
                            }
                            ViewGroup.LayoutParams layoutParams = bgImage.getLayoutParams();
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            // Multiplies before dividing to keep integer precision. For example, a
                            // 720x1280 image on a 1080-pixel-wide screen gives 1280 * 1080 / 720 =
                            // 1920.
                            layoutParams.height = resource.getIntrinsicHeight() * ScreenUtils.getScreenWidth(InitActivity.this) / resource.getIntrinsicWidth();
                            bgImage.setLayoutParams(layoutParams);
                            bgImage.setBackground(resource);
                            bottomLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }
        new AdDomainTask(InitActivity.this, new AdDomainTask.AdDomainCallback() {
            @Override
            public void onAdDomainLoaded(AdPicDomain adPicDomain) {
                // The full image URL is img_host followed by url. It is stored before loading, so
                // the next launch can show it from the first branch above.
                ConfigManager.getInstance().setAdImageUrl(adPicDomain.img_host + adPicDomain.url);
                try {
                    if (!isFinishing()) {
                        // The listener only restores bg_init when the load fails. Returning false
                        // in both callbacks leaves Glide's normal handling in place.
                        Glide.with(InitActivity.this).load(adPicDomain.img_host + adPicDomain.url).listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                if (isFinishing()) {
                                    return false;
                                }
                                if (bgImage != null) {
                                    bgImage.setBackgroundResource(R.drawable.bg_init);
                                }
                                return false;
                            }
                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                return false;
                            }
                        }).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.bg_init).into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                if (isFinishing()) {
                                    return;
                                }
                                if (resource != null) {
                                    if (bgImage == null) {
                                        return;
                                    }
                                    ViewGroup.LayoutParams layoutParams = bgImage.getLayoutParams();
                                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                    layoutParams.height = resource.getIntrinsicHeight() * ScreenUtils.getScreenWidth(InitActivity.this) / resource.getIntrinsicWidth();
                                    bgImage.setLayoutParams(layoutParams);
                                    bgImage.setBackground(resource);
                                    bottomLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute();
    }
}
