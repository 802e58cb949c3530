/*
 * Loads registration configuration with a request that carries no user data. It calls
 * onRegistConfigReady with the parsed config on code "10000" and onRegistConfigFailed when
 * checkResponse rejects the response.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ab.ABRegistConfig;

public final class RegistConfigTask extends BaseLoadingTask<Void, Void, ABRegistConfig> {

    public interface RegistConfigListener {
        public void onRegistConfigReady(ABRegistConfig record);

        public void onRegistConfigFailed();
    }

    private RegistConfigListener listener;

    public RegistConfigTask(Activity activity, RegistConfigListener listener) {
        super(activity, true, false, false, false);
        this.listener = listener;
    }

    @Override
    protected ABRegistConfig doInBackground(Void... params) {
        ABRegistConfig rs = ResponseParser2.parseRegistConfig(HttpUtil.post(ApiRequests.getRegisterConfig()));
        return rs;
    }

    @Override
    protected void onPostExecute(ABRegistConfig result) {
        if (checkResponse(result)) {
            // An accepted response with any code other than "10000" calls neither listener method.
            if ("10000".equals(result.ABcode)) {
                listener.onRegistConfigReady(result);
            }
        } else {
            // Only the checkResponse rejection path reaches onRegistConfigFailed.
            listener.onRegistConfigFailed();
        }
    }
}
