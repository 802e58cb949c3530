/*
 * Fetches the user's withdrawal list with the session's username and oid. It parses the reply with
 * parseWithdrawList and hands it to a callback. The third base flag is true here, as in
 * DigitalWithdrawInfoTask.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ab.ABAactionWithdrawList;
import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;

/**
 * 提款取款任务
 */
public final class WithdrawListTask extends BaseLoadingTask<Void, Void, ABAactionWithdrawList> {


    public interface WithdrawListCallback {
        void onSuccess(ABAactionWithdrawList origin);
    }

    private WithdrawListCallback callback;

    public WithdrawListTask(Activity activity, WithdrawListCallback callback) {
        super(activity, true, true, true, false);
        this.callback = callback;


    }

    @Override
    protected ABAactionWithdrawList doInBackground(Void... params) {
        String http = HttpUtil.post(ApiRequests.getDrawList(userSession.getUsername(), userSession.getOid()));
        return ResponseParser2.parseWithdrawList(http);
    }

    @Override
    protected void onPostExecute(ABAactionWithdrawList origin) {
        // No response code is compared, so any result that checkResponse accepts reaches the
        // callback.
        if (checkResponse(origin)) {
            callback.onSuccess(origin);
        }
    }
}
