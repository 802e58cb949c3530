/*
 * Fetches the IP configuration from ApiConfig.defaultConfigUrl with a short-timeout request off
 * the UI thread, parses it into ConfigIPs and hands it to the callback if one was given.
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

public class ConfigIpsDefaultTask extends BaseLoadingTask<Void, Void, ConfigIPs> {

    private ResultCallback<ConfigIPs> listener;

    public ConfigIpsDefaultTask(Activity activity,
                                ResultCallback<ConfigIPs> listener) {
        super(activity, false, false, false, false);
        this.listener = listener;
    }

    @Override
    protected ConfigIPs doInBackground(Void... params) {
        // The default address is read from the static field when the background step runs, so a
        // change made before execute() is picked up.
        String response = HttpUtil.getShortTimeout(ApiRequests.getLineJsonUrl(ApiConfig.defaultConfigUrl));
        ConfigIPs result = ConfigParser.parseIpConfig(response);
        return result;
    }

    @Override
    protected void onPostExecute(ConfigIPs result) {
        // The parsed result is passed through unchecked, so the listener has to judge whether it
        // is usable.
        if (listener != null) {
            listener.onResult(result);
        }
    }
}
