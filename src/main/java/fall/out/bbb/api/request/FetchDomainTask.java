/*
 * Loads customer-service info for the session's username and level. callback.onStart runs before
 * the request, and the POST and parsing run off the main thread. callback.onResult gets only a
 * result that checkResponse accepts, so on a rejected result onStart is never followed by
 * onResult.
 */
package fall.out.bbb.api.request;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.callback.GenericCallback;
import fall.out.bbb.entity.kefu.KefuDomain;

/**
 * 获取客服信息
 */
public final class FetchDomainTask extends BaseLoadingTask<Void, Void, KefuDomain> {

    private GenericCallback<KefuDomain> callback;

    public FetchDomainTask(Activity activity, GenericCallback<KefuDomain> callback) {
        super(activity, false, false, false, false);
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        // Replaces the base onPreExecute without calling super, so only the callback's start hook
        // runs here.
        callback.onStart();
    }

    @Override
    protected KefuDomain doInBackground(Void... params) {
        return ResponseParser2.parseKefu(HttpUtil.post(ApiRequests.getCustomerService(userSession.getUsername(), userSession.getUlevel())));
    }

    @Override
    protected void onPostExecute(KefuDomain result) {
        if (checkResponse(result)) {
            callback.onResult(result);
        }
    }
}
