/*
 * Fetches a wallet balance through getKyBalance and reports the money string to a callback. It
 * uses the same parser and result type as MgBalanceCallbackTask. onPostExecute passes
 * origin.data.money on code "10000" and null otherwise.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ab.ABBalanceMG;
import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.util.EmptyChecks;

public final class MgBalanceTask extends BaseLoadingTask<Void, Void, ABBalanceMG> {


    public interface MgBalanceCallback {
        void onResult(String balance);
    }

    private MgBalanceCallback callback;

    public MgBalanceTask(Activity activity, boolean showDialog, boolean cancelAbled,
                         MgBalanceCallback callback) {
        // showDialog and cancelAbled are chosen by the caller; the last two base flags are false.
        super(activity, showDialog, cancelAbled, false, false);
        this.callback = callback;


    }

    @Override
    protected ABBalanceMG doInBackground(Void... params) {
        String http = HttpUtil.post(ApiRequests.getKyBalance(userSession.getUsername(), userSession.getOid()));
        return ResponseParser2.parseMgWalletBalance(http);
    }

    @Override
    protected void onPostExecute(ABBalanceMG origin) {
        // Stays null unless checkResponse passes and the code is "10000", so the receiver must
        // handle null as failure.
        String result = null;
        if (checkResponse(origin)) {
            if ("10000".equals(origin.ABcode)) {
                result = origin.data.money;
            } else {
                String msg = origin.ABerrMsg;
                EmptyChecks.isEmptyString(msg);
            }
        }
        // A null callback is allowed and simply skips reporting.
        if (callback != null) {
            callback.onResult(result);
        }
    }

}
