/*
 * Downloads the IP configuration from one entry of ApiConfig.lineUrls, chosen by index, in the
 * background. It parses the reply into ConfigIPs and passes it to the callback on the UI thread.
 * When the URL list is null or too short for the index, no request is sent and the callback gets
 * null.
 */
package fall.out.bbb.config;

import android.app.Activity;

import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.callback.ResultCallback;
import fall.out.app.dialog.ApiConfig;
import fall.out.bbb.entity.configMessage.ConfigIPs;
import fall.out.api.request.ApiRequests;
import fall.out.api.request.ConfigParser;
import fall.out.api.request.HttpUtil;

public class ConfigIpsAtIndexTask extends BaseLoadingTask<Void, Void, ConfigIPs> {

    private ResultCallback<ConfigIPs> listener;
    private int index;


    /**
     * @param index    要请求的备用配置地址在列表中的下标
     */
    public ConfigIpsAtIndexTask(Activity activity,
                                ResultCallback<ConfigIPs> listener, int index) {
        super(activity, false, false, false, false);
        this.listener = listener;
        this.index = index;
    }

    @Override
    protected ConfigIPs doInBackground(Void... params) {
        String[] ips = ApiConfig.lineUrls;
        // With three URLs, indexes 0 to 2 pass this check, and index 3 falls through to the null
        // return.
        if (ips != null && ips.length > index) {
            String response = HttpUtil.getShortTimeout(ApiRequests.getLineJsonUrl(ips[index]));
            ConfigIPs result = ConfigParser.parseIpConfig(response);
            return result;
        }
        return null;
    }

    @Override
    protected void onPostExecute(ConfigIPs result) {
        // The listener may receive null, either from the guard above or from whatever the parser
        // returns.
        if (listener != null) {
            listener.onResult(result);
        }
    }

}
