/*
 * Loads today's combination bet ratios for the session user with getTodayPortfolio. The parsed
 * object goes to the callback only when checkResponse accepts it, ABcode is "10000" and a callback
 * exists. On failure there is no toast and no callback, so a caller waiting on the callback hears
 * nothing back.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ab.ABActionTodayCombinBetRadio;

/**
 * 获取今日投注赔率
 */
public final class BetRadioTask extends BaseLoadingTask<Void, Void, ABActionTodayCombinBetRadio> {

    public interface BetRadioCallback {
        void onBetRadioLoaded(ABActionTodayCombinBetRadio result);
    }

    private BetRadioCallback callback;

    public BetRadioTask(Activity activity, BetRadioCallback callback) {
        super(activity, true, false, false, false);
        this.callback = callback;
    }

    @Override
    protected ABActionTodayCombinBetRadio doInBackground(Void... params) {
        String httpResult = HttpUtil.post(ApiRequests.getTodayPortfolio(userSession.getUsername(),userSession.getOid()));
        return ResponseParser2.parseTodayCombinBetRatio(httpResult);
    }

    @Override
    protected void onPostExecute(ABActionTodayCombinBetRadio result) {
        if (checkResponse(result)) {
            // The whole parsed object is handed over, not a single field, so the callback reads
            // whatever parts it needs.
            if ("10000".equals(result.ABcode)) {
                if (callback != null) {
                    callback.onBetRadioLoaded(result);
                }
            }
        }
    }
}
