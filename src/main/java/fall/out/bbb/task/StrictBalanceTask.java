/*
 * Fetches the session user's balance from the request built by ApiRequests.getSabaBalance, parses
 * it with the wallet-balance parser and reports the money string to an optional listener. Every
 * run that reaches onPostExecute calls the listener, with null standing for any failure.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.util.EmptyChecks;
import fall.out.bbb.entity.ab.ABBalanceMG;

public final class StrictBalanceTask extends BaseLoadingTask<Void, Void, ABBalanceMG> {

    public interface StrictBalanceListener {
        public void onStrictBalanceReady(String money);
    }

    private StrictBalanceListener listener;

    public StrictBalanceTask(Activity activity, boolean autoDismiss, boolean showLoading, StrictBalanceListener listener) {

        super(activity, autoDismiss, showLoading, false, false);

        this.listener = listener;

    }

    @Override
    protected ABBalanceMG doInBackground(Void... params) {
        return ResponseParser2.parseMgWalletBalance(
                HttpUtil.post(
                        ApiRequests.getSabaBalance(
                                userSession.getUsername(),
                                userSession.getOid())));
    }

    @Override
    protected void onPostExecute(ABBalanceMG result) {
        String money = null;
        if (this.checkResponse(result)) {
            // Only code "10000" fills money; a rejected response or any other code leaves it null
            // for the listener.
            if ("10000".equals(result.ABcode)) {
                money = result.data.money;
            } else {
                EmptyChecks.isEmptyString(result.ABerrMsg);
            }
        }

        // A null listener is allowed; the value is then dropped.
        if (listener != null)
            listener.onStrictBalanceReady(money);

    }

}
