/*
 * Loads withdrawal information for the session user, sending username, oid and ulevel through
 * getMoneyTake. The parsed result goes to the callback when checkResponse accepts it and ABcode is
 * "90000". Other codes show a fixed failure toast, and the server's ABerrMsg is not used.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABRecordGetmoneytake;

/**
 * 取款信息
 */
public final class WithdrawInfoTask2 extends BaseLoadingTask<Void, Void, ABRecordGetmoneytake> {

    public interface WithdrawInfoCallback {
        void onWithdrawInfoLoaded(ABRecordGetmoneytake result);
    }

    private WithdrawInfoCallback callback;

    public WithdrawInfoTask2(Activity activity, WithdrawInfoCallback callback) {
        super(activity, true, false, false, false);
        this.callback = callback;
    }

    @Override
    protected ABRecordGetmoneytake doInBackground(Void... params) {
        String httpResult = HttpUtil.post(ApiRequests.getMoneyTake(
                userSession.getUsername(),
                userSession.getOid(),
                userSession.getUlevel()
        ));
        return ResponseParser2.parseMoneyTake(httpResult);
    }

    @Override
    protected void onPostExecute(ABRecordGetmoneytake result) {
        if (checkResponse(result)) {
            // No other task in this package checks for "90000", so this value follows this
            // endpoint's replies alone.
            if ("90000".equals(result.ABcode)) {
                callback.onWithdrawInfoLoaded(result);
            } else {
                NoticeHelper.showToast(activity, "获取出款信息失败.");
            }
        }
    }
}
