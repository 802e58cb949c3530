package fall.out.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import fall.out.app.dialog.ImageFileUtil;
import fall.out.server.FakeServer;

/** The home tab checks the server's version file and offers, forces or skips the update. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    private FakeServer server;

    @Before
    public void startServer() {
        server = AppHost.startServer();
        server.site().versionNote = "1.修复已知问题\n2.新增提现记录";
    }

    @After
    public void stopServer() {
        server.close();
    }

    private static AlertDialog updateDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void tap(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        AppHost.run(2000);
    }

    /** Lets the app run until the condition holds, 10 s at most. */
    private static void until(BooleanSupplier done) {
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) {
            AppHost.run(500);
        }
    }

    private static String latestMessage() {
        CharSequence message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
        return message == null ? "" : message.toString();
    }

    /** The screens the activity started, first to last, with this action. */
    private static Intent started(Activity activity, String action) {
        Intent found = null;
        for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity()) {
            if (action.equals(i.getAction())) {
                found = i;
            }
        }
        return found;
    }

    @Test
    public void aNewVersionIsDownloadedAndHandedToTheInstaller() throws IOException {
        server.site().latestVersion = "2";
        server.site().latestApk = new byte[50000];
        server.site().latestApk[123] = 7;
        Activity home = AppHost.fromLauncher();
        shadowOf(home.getPackageManager()).setCanRequestPackageInstalls(true);
        AlertDialog dialog = updateDialog();
        assertEquals(server.site().versionNote, shadowOf(dialog).getMessage().toString());
        tap(dialog, AlertDialog.BUTTON_POSITIVE);
        until(() -> "正在安装程序".equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(server.site().latestApk, Files.readAllBytes(ImageFileUtil.getAppPackageFile(home).toPath()));
        Intent install = started(home, Intent.ACTION_VIEW);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("正在安装程序", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOptionalUpdateCanBePutOff() {
        server.site().latestVersion = "2";
        Activity home = AppHost.fromLauncher();
        AlertDialog dialog = updateDialog();
        assertEquals("下次再说", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        tap(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertNull(started(home, Intent.ACTION_VIEW));
        assertFalse(ImageFileUtil.getAppPackageFile(home).exists());
    }

    @Test
    public void aVersionMarkedMustCannotBePutOff() {
        server.site().latestVersion = "2";
        server.site().versionMust = "true";
        AppHost.fromLauncher();
        AlertDialog dialog = updateDialog();
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void anAppAtOrBelowTheMinimumVersionMustUpdateThoughTheVersionIsNotMarkedMust() {
        server.site().latestVersion = "3";
        server.site().minVersion = "1";
        AppHost.fromLauncher();
        AlertDialog dialog = updateDialog();
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void anUpToDateAppAsksNothing() {
        server.site().latestVersion = "1";
        AppHost.fromLauncher();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void theBrowserButtonOpensTheServersDownloadLink() {
        server.site().latestVersion = "2";
        Activity home = AppHost.fromLauncher();
        tap(updateDialog(), AlertDialog.BUTTON_NEUTRAL);
        assertEquals(server.downloadUrl() + "app.apk", started(home, Intent.ACTION_VIEW).getDataString());
    }

    @Test
    public void aDownloadThatFailsIsReported() {
        server.site().latestVersion = "2";
        Activity home = AppHost.fromLauncher();
        tap(updateDialog(), AlertDialog.BUTTON_POSITIVE);
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("下载失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertNull(started(home, Intent.ACTION_VIEW));
    }

    @Test
    public void withoutTheRightToInstallTheAppAsksForIt() {
        server.site().latestVersion = "2";
        server.site().latestApk = new byte[1000];
        Activity home = AppHost.fromLauncher();
        shadowOf(home.getPackageManager()).setCanRequestPackageInstalls(false);
        tap(updateDialog(), AlertDialog.BUTTON_POSITIVE);
        until(() -> !"正在下载...".equals(latestMessage()));
        assertEquals("必须授权才能安装APK，请设置允许安装", latestMessage());
        assertNull(started(home, Intent.ACTION_VIEW));
    }
}
