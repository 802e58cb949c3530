/*
 * Fetches the session user's money-check record by sending the username, oid and user level. It is
 * the only task here that uses HttpUtil.postLongTimeout. On code "103041" the parsed record goes
 * to the listener; any other accepted code shows a fixed toast instead.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABRecordGetmoneycheck;

/**
 * 功能：获取稽核信息
 */
public final class MoneyCheckTask extends BaseLoadingTask<Void, Void, ABRecordGetmoneycheck> {

    public interface MoneyCheckListener {
        public void onMoneyCheckReady(ABRecordGetmoneycheck moneyCheck);
    }

    private MoneyCheckListener listener;

    public MoneyCheckTask(Activity activity, MoneyCheckListener listener) {
        super(activity, true, true, false, false);
        this.listener = listener;

    }

    @Override
    protected ABRecordGetmoneycheck doInBackground(Void... params) {
        // postLongTimeout is used in place of the plain post that the other tasks use.
        return ResponseParser2.parseMoneyCheck(HttpUtil.postLongTimeout(
                ApiRequests.getMoneyCheck(userSession.getUsername(), userSession.getOid(), userSession.getUlevel())));
    }

    @Override
    protected void onPostExecute(ABRecordGetmoneycheck result) {
        if (this.checkResponse(result)) {
            // Success is code "103041". Other codes show a fixed message and skip the listener, so
            // a caller waiting on it gets no callback; a rejected response does nothing at all.
            if ("103041".equals(result.ABcode)) {
                listener.onMoneyCheckReady(result);
            } else {
                NoticeHelper.showToast(activity, "\u83b7\u53d6\u7a3d\u6838\u4fe1\u606f\u5931\u8d25\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d");
            }
        }
    }
}
