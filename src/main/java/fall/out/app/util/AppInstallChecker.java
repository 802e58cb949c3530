/*
 * Launches other apps and links through Intents and shows a toast when nothing can handle them.
 * Alipay and WeChat are opened by package name after an installed check, while QQ, WhatsApp and
 * plain URLs go through view, which relies on ActivityNotFoundException.
 */
package fall.out.app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import fall.out.app.dialog.NoticeHelper;

import java.io.File;

/**
 * 打开外部应用与链接
 */
public final class AppInstallChecker {
    private static final String ALIPAY = "com.eg.android.AlipayGphone";
    private static final String WECHAT = "com.tencent.mm";

    /**
     * From Android 11, package visibility rules can make getPackageInfo throw for an installed
     * package the app isn't allowed to see, which reads as not installed here.
     */
    private static boolean isInstalled(Activity activity, String packageName) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 按包名启动应用，未安装时返回 false
     */
    public static boolean openApp(Activity activity, String packageName) {
        // Checks the name, then installation, then the launch intent, since an installed package
        // can have no launcher activity.
        if (EmptyChecks.isEmptyString(packageName) || !isInstalled(activity, packageName)) {
            return false;
        }
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }

    public static void openUrl(Activity activity, String url) {
        if (EmptyChecks.isEmptyString(url)) {
            return;
        }
        // Uri.parse doesn't validate, so a malformed URL fails only when no app accepts it.
        view(activity, Uri.parse(url), "无法打开链接");
    }

    public static void openAlipay(Activity activity) {
        if (!openApp(activity, ALIPAY)) {
            NoticeHelper.showToast(activity, "请先安装支付宝");
        }
    }

    public static void openWechat(Activity activity) {
        if (!openApp(activity, WECHAT)) {
            NoticeHelper.showToast(activity, "请先安装微信");
        }
    }

    public static void openQq(Activity activity, String number) {
        // Opens QQ's chat scheme for the given number; the toast shows when no app handles the
        // scheme.
        view(activity, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + number), "请先安装QQ");
    }

    public static void openWhatsapp(Activity activity, String number) {
        view(activity, Uri.parse("whatsapp://send?phone=" + number), "请先安装WhatsApp");
    }

    public static void shareLink(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        // The chooser lets the user pick the target app; the shared text is the bare URL.
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }

    /**
     * 将保存好的图片加入相册
     */
    public static void handleSavedImage(Activity activity, File file) {
        try {
            // Copies the file into the media store; a failure is only logged and the scan
            // broadcast is still sent.
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also asks the media scanner to index the file at its own path.
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /**
     * Catches only ActivityNotFoundException; any other failure from startActivity propagates.
     */
    private static void view(Activity activity, Uri uri, String failMessage) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            NoticeHelper.showToast(activity, failMessage);
        }
    }
}
