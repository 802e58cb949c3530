/*
 * Loads collection data for the session user by posting a request built from the username and oid
 * and parsing it into ABAactionCollect. The listener receives the parsed object only when
 * checkResponse accepts it. No result code is compared here, so judging success is left to the
 * listener.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ab.ABAactionCollect;

/**
 * 功能 ：获取收款数据
 */
public final class CollectTask extends BaseLoadingTask<Void, Void, ABAactionCollect> {

    public interface CollectListener {
        public void onCollectReady(ABAactionCollect collect);
    }

    private CollectListener listener;

    private String token;

    public CollectTask(Activity activity, CollectListener listener) {

        super(activity, false, true, true, false);
        this.listener = listener;
        this.token = token;
    }

    @Override
    protected ABAactionCollect doInBackground(Void... params) {
        return ResponseParser2.parseCollectStatus(
                HttpUtil.post(ApiRequests.getUserModuleCollect(
                        userSession.getUsername(),
                        userSession.getOid())));
    }

    @Override
    protected void onPostExecute(ABAactionCollect result) {
        if (this.checkResponse(result)) {
            // The listener is called without a null check, and it hears nothing when checkResponse
            // rejects the response.
            listener.onCollectReady(result);
        }
    }
}
