/*
 * Shows toasts through ToastUtils, dropping null messages. refreshIfForeground runs
 * ForegroundRefresher only while isBackground is false.
 */
package fall.out.app.dialog;

import android.content.Context;

import com.hjq.toast.ToastUtils;
import fall.out.app.util.ForegroundRefresher;

public final class NoticeHelper {
    /**
     * Kept current by BaseActivity's foreground listener.
     */
    public static boolean isBackground = false;

    public final static void showToast(final Context context, String message) {
        if (null != message) {
            ToastUtils.show(message);
        }
    }

    public static void showNotice(final Context context, String message) {
        if (null != message) {
            ToastUtils.show(message);
        }
    }

    public final static void refreshIfForeground(final Context context) {
        if (!isBackground) {
            ForegroundRefresher.refresh(context);
        }
    }
}
