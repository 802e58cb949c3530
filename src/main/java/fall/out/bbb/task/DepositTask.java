/*
 * Posts the request built by ApiRequests.depositYuebao for the given account plus the session
 * username and oid, and parses the reply into a DepositBean. The bean goes to the listener only
 * when checkResponse accepts it. No result code is compared here, so the listener decides whether
 * the bean means success.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.DepositBean;

public final class DepositTask extends BaseLoadingTask<Void, Void, DepositBean> {

    public interface DepositListener {
        public void onDepositReady(DepositBean bean);
    }

    private DepositListener listener;

    private String account;

    public DepositTask(Activity activity, String account, DepositListener listener) {

        super(activity, true, true, true, false);

        this.listener = listener;
        // account is passed as the first request argument, before the session username and oid.
        this.account = account;
    }

    @Override
    protected DepositBean doInBackground(Void... params) {
        return ResponseParser2.parseDeposit(
                HttpUtil.post(
                        ApiRequests.depositYuebao(
                                account,userSession.getUsername(),userSession.getOid()
                        )));
    }

    @Override
    protected void onPostExecute(DepositBean result) {
        if (this.checkResponse(result)) {
            // The listener is called without a null check; a rejected response leaves it uncalled.
            listener.onDepositReady(result);
        }
    }
}
