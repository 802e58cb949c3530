/*
 * Collects static helpers that build, configure and show the app's dialogs. Helpers taking an
 * Activity return early on null, build one of the package's custom dialogs from the given texts
 * and StartStopListener, and show it only while the activity is not finishing. The
 * AlertDialog-based helpers use AlertDialog.Builder, and several of them widen the shown dialog
 * through applyDialogWidth. showProgress instead returns its dialog so the caller can drive the
 * bar and close it.
 */
package fall.out.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.qwer.asd.quanminle.R;

import fall.out.app.util.AppInfo;
import fall.out.bbb.callback.StartStopListener;
import fall.out.bbb.third.guide.ScreenUtils;

public final class DialogHelper {

    public static class PageSelectCallback{
        /**
         * Callers override this to receive the 1-based page chosen in showPagePicker.
         */
        public void onPageSelected(int p){
            throw null;
        }
    }

    private static void applyDialogWidth(Context context,final AlertDialog dialog){
        // Width changes only when AppInfo enables it and the device runs Android 9 (API 28) or
        // later; otherwise the theme's width stays. On a 1080-pixel-wide screen the dialog becomes
        // (int)972.0 = 972 pixels wide and is centred.
        if(AppInfo.shouldAdjustDialogWidth() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            Window w = dialog.getWindow();
            WindowManager.LayoutParams params = w.getAttributes();
            params.width = (int)(ScreenUtils.getScreenWidth(context)*0.9);
            params.gravity = Gravity.CENTER;
            w.setAttributes(params);
        }

    }

    public static void showCallbackDialog(Activity c, String title, String content, StartStopListener callback) {


        if(c == null) {
            return;
        }
        Dialog dialog;
        dialog = new RemindDialog(c, title, content, callback);


        // Showing a window for a finishing activity can fail with a bad-token error, so in that
        // case the dialog is built but never shown.
        if(!c.isFinishing()) {
            dialog.show();
        }
    }

    public static void showProtectDialog(Activity c, String title, String content) {

        if(c == null) {
            return;
        }
        Dialog dialog;
        dialog = new ProtectDialog(c, title, content);


        if(!c.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Returns the already-shown dialog with a 0 to 100 horizontal bar, so setProgress(45) fills 45
     * percent; back and outside taps cannot close it, so the caller must dismiss it.
     */
    public static final ProgressDialog showProgress(Context context) {
        ProgressDialog progress = new ProgressDialog(context);

        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setMessage("正在下载...");
        progress.show();

        progress.setCanceledOnTouchOutside(false);
        progress.setCancelable(false);
        progress.setMax(100);

        return progress;
    }


    @Deprecated
    public static final void showStayPrompt(Context context, final DialogInterface.OnClickListener listener){
        // The negative button has no listener and only closes the dialog; the positive one
        // forwards to the caller's listener.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage("不多玩一会儿吗？")
                .setNegativeButton("取消",null)
                .setPositiveButton("确定",listener)
                .show();
        applyDialogWidth(context,dialog);

    }


    public static final void showUpdateDialog(Context context, String message, final DialogInterface.OnClickListener listener){
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setPositiveButton("立即更新",listener)
                .setNeutralButton("浏览器下载更新",listener)
                .create();
        // Neither back nor outside taps close this dialog, so the user has to pick one of the two
        // update paths.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // getButton returns null until the dialog has been shown, so show must come before the
        // neutral button is rewired.
        dialog.show();
        // Replacing the neutral button's view click listener bypasses AlertDialog's own handler,
        // so pressing it calls the listener with BUTTON_NEUTRAL while the dialog stays open; the
        // positive button still closes it as usual.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(dialog,AlertDialog.BUTTON_NEUTRAL);
            }
        });
        applyDialogWidth(context,dialog);
    }


    public static final void showPagePicker(Context context, int totalPages, final PageSelectCallback callback) {
        // totalPages 3 gives the items "1/3", "2/3", "3/3"; with 0 the list is empty, and a
        // negative count makes the array allocation throw.
        String[] items = new String[totalPages];
        for(int i=1;i<=totalPages;i++)
            items[i-1] = i+"/"+totalPages;

        new AlertDialog.Builder(context)
                .setTitle("请选择页码")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The tapped position is zero-based, so tapping the second row reports
                        // page 2.
                        callback.onPageSelected(i+1);
                    }
                })
                .show();
    }

    public static void showConfirmDialog(Activity c, String title, String content, StartStopListener callback) {

        if(c == null) {
            return;
        }
        Dialog dialog;
        dialog = new PayDialog(c, title, content, callback);


        if(!c.isFinishing()) {
            dialog.show();
        }
    }

    public static void showOptionDialog(Activity c, String title, String content, StartStopListener callback) {

        if(c == null) {
            return;
        }
        Dialog dialog;
        dialog = new ConfirmDialog(c, title, content, callback);


        if(!c.isFinishing()) {
            dialog.show();
        }
    }

    public static void showChoiceDialog(Activity c, String title, String content, StartStopListener callback) {

        if(c == null) {
            return;
        }
        Dialog dialog;
        dialog = new ConfirmCancelDialog(c, title, content, callback);


        if(!c.isFinishing()) {
            dialog.show();
        }
    }

    public static void showSixFieldDialog(Activity c, String title, String orderId, String time, String num1, String num2, StartStopListener callback) {

        if(c == null) {
            return;
        }
        Dialog dialog;
        dialog = new UsdtTransferDialog(c, title, orderId, time, num1, num2, callback);


        if(!c.isFinishing()) {
            dialog.show();
        }
    }


    public static final void showUpdateOptionDialog(Context context, String message, final DialogInterface.OnClickListener listener){
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setNegativeButton("下次再说",listener)
                .setPositiveButton("立即更新",listener)
                .setNeutralButton("浏览器下载更新",listener)
                .show();
        // Outside taps cannot close this dialog, but back still can; the negative button is the
        // ordinary way to put off the update.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 关闭更新对话框窗口
                dialog.dismiss();
                // Because this listener replaces AlertDialog's own handler, the dismiss just above
                // is what closes the window before the caller learns which button was pressed.
                listener.onClick(dialog,AlertDialog.BUTTON_NEUTRAL);
            }
        });
        applyDialogWidth(context,dialog);
    }

    public static final void showLatestVersionDialog(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage("此版本已是最新版本")
                .setPositiveButton("好的", null)
                .show();
        applyDialogWidth(context,dialog);
    }

    public static final void showJumpWarning(Context context,
                                             DialogInterface.OnClickListener listener) {
        // Not cancelable, so back and outside taps do nothing; the negative button with a null
        // listener just closes it, and only the positive button runs the caller's listener.
        new AlertDialog.Builder(context).setTitle("提示")
                .setMessage("当DT-经典彩票、DT-官方彩票或第三方游戏出现跳转被劫持情况下开启此功能\n正常情况下请勿开启")
                .setNegativeButton("取消", null)
                .setPositiveButton("开启", listener)
                .setCancelable(false)
                .show();
    }

    /**
     * message dialog
     */
    @Deprecated
    public static final void showSimpleConfirm(Context context,String message,final  DialogInterface.OnClickListener listener){
        // Only a positive button and no title; back and outside taps keep their default cancel
        // behaviour and no width adjustment is applied.
        new AlertDialog
                .Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", listener)
                .show();

    }
}
