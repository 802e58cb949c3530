/*
 * Lists, off the main thread, the addresses of every interface that is up and not loopback, one
 * line of "name address" each. The text is passed to the callback on the main thread. An empty
 * list and any exception both give null.
 */
package fall.out.bbb.api.task;

import android.os.AsyncTask;

import fall.out.bbb.callback.ResultCallback;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 获取本机网络接口的IP信息，用于线路诊断日志
 */
public final class IpInfoTask extends AsyncTask<Void, Void, String> {

    private ResultCallback<String> callback;

    public IpInfoTask(ResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            StringBuilder sb = new StringBuilder();
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Down and loopback interfaces are skipped, so the output holds only addresses the
                // device is actively using.
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // An interface with several addresses, such as IPv4 and IPv6, adds one line
                    // per address.
                    sb.append(ni.getName()).append(" ").append(address.getHostAddress()).append("\n");
                }
            }
            return sb.length() == 0 ? null : sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the main thread and passes null on failure or when nothing was found, so the
        // callback must handle null.
        callback.onResult(result);
    }
}
