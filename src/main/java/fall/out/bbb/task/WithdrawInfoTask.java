/*
 * Fetches digital-currency withdrawal details for the session user by sending the username, oid,
 * user level and the given token. On code "90000" the parsed result goes to the listener; any
 * other accepted code shows a fixed toast. A rejected response does nothing.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABAactionDigital;

/**
 * 功能：获取出款信息
 */
public final class WithdrawInfoTask extends BaseLoadingTask<Void, Void, ABAactionDigital> {

    public interface WithdrawInfoListener {
        public void onDigitalReady(ABAactionDigital digital);
    }

    private WithdrawInfoListener listener;

    private String token;

    /**
     * Unlike the other tasks, the token comes before the activity in this constructor's parameter
     * list.
     */
    public WithdrawInfoTask(String token, Activity activity, WithdrawInfoListener listener) {

        super(activity, true, true, true, false);

        this.listener = listener;
        this.token = token;
    }

    @Override
    protected ABAactionDigital doInBackground(Void... params) {
        return ResponseParser2.parseDigital(
                HttpUtil.post(ApiRequests.getDigitalCurrencyTake(
                        userSession.getUsername(),
                        userSession.getOid(),
                        userSession.getUlevel(),
                        token)));
    }

    @Override
    protected void onPostExecute(ABAactionDigital result) {
        if (this.checkResponse(result)) {
            // Success is "90000", a code used only here; other codes skip the listener entirely.
            if ("90000".equals(result.ABcode)) {
                listener.onDigitalReady(result);
            }else{
                NoticeHelper.showToast(activity, "\u83b7\u53d6\u51fa\u6b3e\u4fe1\u606f\u5931\u8d25.");
            }
        }
    }

}
