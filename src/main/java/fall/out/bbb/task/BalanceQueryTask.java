/*
 * Queries a wallet balance for the session user, sending username and oid through getVgBalance.
 * The task always reports back through the callback if one exists, passing either the money string
 * or null. A null value means checkResponse rejected the result or ABcode was not "10000". No
 * toast is shown in either case. The progress and cancel flags are passed in by the caller.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ab.ABBalanceMG;

/**
 * 获取xinyong钱包余额
 */
public final class BalanceQueryTask extends BaseLoadingTask<Void, Void, ABBalanceMG> {

    public interface BalanceQueryCallback {
        void onBalanceQueried(String result);
    }

    private BalanceQueryCallback callback;

    public BalanceQueryTask(Activity activity,
                            boolean showProgress,
                            boolean cancellable,
                            BalanceQueryCallback callback) {
        super(activity, showProgress, cancellable, false, false);
        this.callback = callback;
    }

    @Override
    protected ABBalanceMG doInBackground(Void... params) {
        String httpResult = HttpUtil.post(ApiRequests.getVgBalance(
                userSession.getUsername(),
                userSession.getOid()
        ));
        return ResponseParser2.parseMgWalletBalance(httpResult);
    }

    @Override
    protected void onPostExecute(ABBalanceMG result) {
        // Starts as null so that every failure path still reaches the callback, with null as the
        // failure signal.
        String money = null;
        if (checkResponse(result)) {
            if ("10000".equals(result.ABcode)) {
                money = result.data.money;
            }
        }
        if (callback != null) {
            callback.onBalanceQueried(money);
        }
    }
}
