/*
 * Shows a toast after a failed request, choosing the message by whether any network is connected.
 * getNetworkType classifies the active connection as 0 to 4 from the system's active network info.
 */
package fall.out.app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import fall.out.app.dialog.NoticeHelper;

/**
 * 请求失败时（应用在前台）提示网络状况
 */
public final class ForegroundRefresher {

    public static void refresh(Context context) {
        // Only type 0 counts as offline; every connected type, WIFI included, gets the retry
        // message.
        if (getNetworkType(context) == 0) {
            NoticeHelper.showToast(context, "网络连接失败，请检查网络设置");
        } else {
            NoticeHelper.showToast(context, "网络请求失败，请稍后重试");
        }
    }

    /**
     * @return 0 无网络，1 WIFI，2 2G，3 3G，4 4G
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both lead to 0.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        // Mobile subtypes: the five listed technologies map to 2, LTE maps to 4, and every other
        // subtype, including unknown ones, falls to 3.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 2;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 4;
            default:
                return 3;
        }
    }
}
