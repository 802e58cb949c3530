/*
 * Configures a VPN interface with one address and DNS servers but no routes, taking the servers
 * from the shared config and falling back to a public resolver. The tunnel descriptor lives in a
 * static field. A broadcast receiver, registered once the tunnel is established, closes that
 * descriptor and stops the service when the matching action arrives. onDestroy unregisters it.
 */
package fall.out.bbb.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.qwer.asd.quanminle.R;

import fall.out.app.dialog.ConfigManager;
import fall.out.app.util.EmptyChecks;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 程序说明: 这个主要是开启VPN服务的
 */
public class DNSVpnService extends VpnService {

    /**
     * 广播过滤器
     */
    private IntentFilter intentFilter;
    /**
     * 广播接收者
     */
    private StopBroadCastReceiver stopReceiver;
    private String primaryDns = "";
    private String secondaryDns = "";
    /**
     * Static so the receiver can close the tunnel opened by onStartCommand; it is shared by every
     * instance of the service.
     */
    private static ParcelFileDescriptor tunnelDescriptor;

    private void registerStopReceiver() {
        intentFilter = new IntentFilter();
        intentFilter.addAction("fall.out.boy.servince.DNSVpnService");
        stopReceiver = new StopBroadCastReceiver();
        registerReceiver(stopReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (stopReceiver != null) {
            unregisterReceiver(stopReceiver);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //这里注意，这里是VpnService的Builder
        Builder builder = new Builder();
        builder.setSession(getString(R.string.app_name));
        // A /32 prefix gives the interface the single address 10.0.0.0.
        builder.addAddress("10.0.0.0", 32);
        if (ConfigManager.getInstance().getConfigIPs() != null && !EmptyChecks.isEmptyList(ConfigManager.getInstance().getConfigIPs().getDnsList())) {
            ArrayList<String> dnsList = ConfigManager.getInstance().getConfigIPs().getDnsList();
            primaryDns = dnsList.get(0);
            if (dnsList.size() > 1) {
                secondaryDns = dnsList.get(1);
            }
        }
        if (!TextUtils.isEmpty(primaryDns)) {
            builder.addDnsServer(primaryDns);
        }
        if (!TextUtils.isEmpty(secondaryDns)) {
            builder.addDnsServer(secondaryDns);
        } else {
            // The fallback depends only on secondaryDns, so a one-entry list yields that server
            // plus 8.8.8.8.
            builder.addDnsServer("8.8.8.8");
        }
        try {
            tunnelDescriptor = builder.establish();
            // Registered only after establish returns, so a failed start leaves stopReceiver null
            // and onDestroy skips unregistering.
            registerStopReceiver();
        } catch (Exception e) {
            String errorLog = "------" + e.toString();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public class StopBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (tunnelDescriptor != null) {
                try {
                    tunnelDescriptor.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            stopSelf();
        }
    }
}
