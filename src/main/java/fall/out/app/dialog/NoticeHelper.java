package fall.out.app.dialog;

import android.content.Context;

import c.f.a.e_2;
import fall.out.app.util.ForegroundRefresher;

public final class NoticeHelper {
    public static boolean isBackground = false;

    public final static void showToast(final Context context, String message) {
        if (null != message) {
            e_2.f(message);
        }
    }

    public static void showNotice(final Context context, String message) {
        if (null != message) {
            e_2.f(message);
        }
    }

    public final static void refreshIfForeground(final Context context) {
        if (!isBackground) {
            ForegroundRefresher.refresh(context);
        }
    }
}
