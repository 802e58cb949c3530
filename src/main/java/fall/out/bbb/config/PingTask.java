/*
 * Checks how fast a server address answers. It resolves the URL's host to an IP, builds a client
 * string from that IP and port, and posts a check request with it. It then writes the elapsed time
 * or a timeout text into the shared IpsMore object and reports OK_KEY or TIMEOUT_KEY to the
 * listener.
 */
package fall.out.bbb.config;

import android.app.Activity;

import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.callback.StringListener;
import fall.out.bbb.entity.configMessage.IpsMore;
import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.app.util.ClientInfo;
import fall.out.app.util.EmptyChecks;

import java.net.InetAddress;
import java.net.URL;

public class PingTask extends BaseLoadingTask<Void, Void, String> {


    public static String TIMEOUT_TEXT = "超时...";
    public static String TIMEOUT_KEY = "timeOut";
    public static String OK_KEY = "ok";

    private StringListener callback;
    private String host;
    private IpsMore ipsMore;
    private long startTime;
    private boolean isDone = false;
    private int pingCount = 0;

    public PingTask(Activity activity, String host, IpsMore ipsMore, StringListener callback, int pingCount) {
        super(activity, false, false, false, false);
        this.host = host;
        this.ipsMore = ipsMore;
        // Timing starts here at construction, not at execute(), so any wait before the background
        // step runs counts toward the spend shown.
        this.startTime = System.currentTimeMillis();
        this.callback = callback;
        this.pingCount = pingCount;
    }

    @Override
    protected String doInBackground(Void... params) {
        String userAgent = "";
        try {
            URL url = new URL(host);
            String ip = InetAddress.getByName(url.getHost()).getHostAddress();
            // URL.getPort returns -1 when the address has no explicit port, and that value goes
            // into the client string unchanged.
            int port = url.getPort();
            userAgent = ClientInfo.buildClientStr(ip, port);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String logs = "=====  check  ==== " + userAgent;
        String str = HttpUtil.postWithClient(ApiRequests.getCheckUrl(host, pingCount), userAgent);
        return str;
    }

    @Override
    protected void onPostExecute(String s) {

        // Any non-empty reply counts as a success. For example, a reply arriving 230 ms after
        // construction sets the spend to two spaces plus "230ms".
        if (!EmptyChecks.isEmptyString(s)) {
            long spend = System.currentTimeMillis() - startTime;
            ipsMore.setSpend("  " + spend + "ms");
            if (callback != null) {
                callback.onStringReceived(OK_KEY);
            }
        } else {
            ipsMore.setSpend(TIMEOUT_TEXT);
            if (callback != null) {
                callback.onStringReceived(TIMEOUT_KEY);
            }
        }
    }
}
