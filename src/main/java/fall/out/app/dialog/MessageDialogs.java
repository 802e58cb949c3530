/*
 * Shows a RateDialog or NoticeDialog with a title, content and callback, and does nothing when the
 * activity is null or finishing, so no dialog is attached to a closing window.
 */
package fall.out.app.dialog;

import android.app.Activity;

import fall.out.bbb.callback.SimpleCallback;
import fall.out.dialog.NoticeDialog;
import fall.out.dialog.RateDialog;

public final class MessageDialogs {

    public static void showCallbackDialog(Activity activity, String title, String content, SimpleCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        RateDialog dialog = new RateDialog(activity, title, content);
        dialog.setListener(callback);
        dialog.show();
    }

    /**
     * Returns the shown dialog so the caller can dismiss it later, or null when nothing was shown.
     */
    public static NoticeDialog showNotice(Activity activity, String title, String content, SimpleCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        NoticeDialog dialog = new NoticeDialog(activity, title, content);
        dialog.setListener(callback);
        dialog.show();
        return dialog;
    }
}
