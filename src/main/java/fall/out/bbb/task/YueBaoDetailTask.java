/*
 * Fetches the details of one yuebao item, identified by yueBaoCode, for the session user with the
 * given user token, and parses them into ABAactionYueBaoDetail. The listener gets the result only
 * when checkResponse accepts it. No result code is compared, so the listener judges success.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ABAactionYueBaoDetail;

public final class YueBaoDetailTask extends BaseLoadingTask<Void, Void, ABAactionYueBaoDetail> {

    public interface YueBaoDetailListener {
        public void onYueBaoDetailReady(ABAactionYueBaoDetail detail);
    }

    private YueBaoDetailListener listener;

    private String yueBaoCode;
    private String userToken;

    public YueBaoDetailTask(Activity activity, String yueBaoCode, String userToken, YueBaoDetailListener listener) {

        super(activity, true, true, true, false);

        this.listener = listener;
        this.userToken = userToken;
        this.yueBaoCode = yueBaoCode;
    }

    @Override
    protected ABAactionYueBaoDetail doInBackground(Void... params) {

        // Argument order is code, username, oid, token, which differs from the schedule request
        // where the username and oid come first.
        return ResponseParser2.parseYueBaoDetail(
                HttpUtil.post(
                        ApiRequests.getYuebaoDetail(
                                yueBaoCode, userSession.getUsername(), userSession.getOid(), userToken)
                )
        );
    }

    @Override
    protected void onPostExecute(ABAactionYueBaoDetail result) {

        if (this.checkResponse(result)) {
            // Called without a null check; a rejected response leaves the listener uncalled.
            listener.onYueBaoDetailReady(result);
        }

    }
}
