/*
 * Fetches a wallet balance for the session user through getThBalance. It parses the reply with the
 * same parseMgWalletBalance used by BalanceQueryTask. The callback is always called, when present,
 * with the money string or null. A failed code shows no toast; the callback is skipped only when
 * none was supplied.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ab.ABBalanceMG;
import fall.out.app.util.EmptyChecks;

/**
 * 获取薪资钱包余额
 */
public final class BalanceTask extends BaseLoadingTask<Void, Void, ABBalanceMG> {

    public interface BalanceCallback {
        void onBalanceLoaded(String balance);
    }

    private BalanceCallback callback;

    public BalanceTask(Activity activity, boolean showProgress, boolean cancellable, BalanceCallback callback) {
        super(activity, showProgress, cancellable, false, false);
        this.callback = callback;
    }

    @Override
    protected ABBalanceMG doInBackground(Void... params) {
        String httpResult = HttpUtil.post(ApiRequests.getThBalance(
                userSession.getUsername(),
                userSession.getOid()
        ));
        return ResponseParser2.parseMgWalletBalance(httpResult);
    }

    @Override
    protected void onPostExecute(ABBalanceMG result) {
        // Stays null when checkResponse fails or ABcode differs from "10000", so the callback
        // receives null in both cases.
        String balance = null;
        if (checkResponse(result)) {
            if ("10000".equals(result.ABcode)) {
                balance = result.data.money;
            } else {
                String errMsg = result.ABerrMsg;
                EmptyChecks.isEmptyString(errMsg);
            }
        }
        if (callback != null) {
            callback.onBalanceLoaded(balance);
        }
    }
}
