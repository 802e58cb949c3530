/*
 * Fetches the session user's balance from the request built by ApiRequests.getObsportBalance,
 * parses it with the wallet-balance parser and reports the money string to an optional listener.
 * Every run that reaches onPostExecute calls the listener, with null for any failure.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ab.ABBalanceMG;

public final class BalanceMoneyTask extends BaseLoadingTask<Void, Void, ABBalanceMG> {

    public interface BalanceMoneyListener {
        public void onBalanceReady(String money);
    }

    private BalanceMoneyListener listener;

    public BalanceMoneyTask(Activity activity, boolean autoDismiss, boolean showLoading, BalanceMoneyListener listener) {

        super(activity, autoDismiss, showLoading, false, false);

        this.listener = listener;

    }

    @Override
    protected ABBalanceMG doInBackground(Void... params) {
        return ResponseParser2.parseMgWalletBalance(
                HttpUtil.post(
                        ApiRequests.getObsportBalance(
                                userSession.getUsername(),
                                userSession.getOid())));
    }

    @Override
    protected void onPostExecute(ABBalanceMG result) {
        String money = null;
        if (this.checkResponse(result)) {
            // Only code "10000" fills money; for a rejected response or any other code the
            // listener receives null and must handle it.
            if ("10000".equals(result.ABcode)) {
                money = result.data.money;
            }
        }
        if (listener != null)
            listener.onBalanceReady(money);
    }
}
