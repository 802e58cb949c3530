/*
 * Posts the request built by ApiRequests.withdrawYuebao from the given user token and the session
 * username and oid, parses it with parseDeposit and passes the ResultData to the listener. The
 * listener is called only when checkResponse accepts the result. No result code is checked here,
 * so the listener must inspect the code itself.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.api.request.ResultData;
import fall.out.app.base.BaseLoadingTask;

public final class DepositFetchTask extends BaseLoadingTask<Void, Void, ResultData> {

    public interface DepositFetchListener {
        public void onDepositFetched(ResultData result);
    }

    private DepositFetchListener listener;

    private String userToken;

    public DepositFetchTask(Activity activity, String userToken, DepositFetchListener listener) {

        super(activity, true, true, true, false);

        this.listener = listener;
        // userToken is sent as the first request argument, ahead of the session username and oid.
        this.userToken = userToken;
    }

    @Override
    protected ResultData doInBackground(Void... params) {
        return ResponseParser2.parseDeposit(
                HttpUtil.post(
                        ApiRequests.withdrawYuebao(
                                userToken, userSession.getUsername(), userSession.getOid())
                ));
    }

    @Override
    protected void onPostExecute(ResultData result) {

        if (this.checkResponse(result)) {
            // The listener is called without a null check, and a rejected response produces no
            // callback.
            listener.onDepositFetched(result);
        }

    }

}
