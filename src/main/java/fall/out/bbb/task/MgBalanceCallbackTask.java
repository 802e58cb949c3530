/*
 * Fetches a wallet balance through getObliveBalance, parses it with parseMgWalletBalance, and
 * reports the money string, or null, to a callback. The caller sets the first two base flags.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ab.ABBalanceMG;
import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;

public final class MgBalanceCallbackTask extends BaseLoadingTask<Void, Void, ABBalanceMG> {


    public interface MgBalanceValueCallback {
        void onResult(String balance);
    }

    private MgBalanceValueCallback callback;

    public MgBalanceCallbackTask(Activity activity, boolean showDialog, boolean cancelAbled, MgBalanceValueCallback callback) {
        super(activity, showDialog, cancelAbled, false, false);
        this.callback = callback;


    }

    @Override
    protected ABBalanceMG doInBackground(Void... params) {
        String http = HttpUtil.post(ApiRequests.getObliveBalance(userSession.getUsername(), userSession.getOid()));
        return ResponseParser2.parseMgWalletBalance(http);
    }

    @Override
    protected void onPostExecute(ABBalanceMG origin) {
        // null stands for every failure: either checkResponse rejected the result or the code was
        // not "10000". No toast is shown in either case.
        String result = null;
        if (checkResponse(origin)) {
            if ("10000".equals(origin.ABcode)) {
                result = origin.data.money;
            }
        }
        // The callback is optional; passing null lets the task run without reporting.
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
