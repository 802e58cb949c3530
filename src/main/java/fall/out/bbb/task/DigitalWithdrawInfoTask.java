/*
 * Fetches withdrawal information for a date range and passes it to a callback. doInBackground
 * sends the session's username, oid and level with the start and end dates, and parses the reply
 * with parseDigital. onPostExecute treats only code "90000" as success, unlike the "10000" most
 * sibling tasks check.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABAactionDigital;
import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;

public final class DigitalWithdrawInfoTask extends BaseLoadingTask<Void, Void, ABAactionDigital> {


    public interface DigitalWithdrawCallback {
        void onSuccess(ABAactionDigital origin);
    }

    private DigitalWithdrawCallback callback;
    private String startDate;
    private String endDate;

    /**
     * The two dates come before the activity in this constructor, unlike the other tasks here,
     * which take the activity first.
     */
    public DigitalWithdrawInfoTask(String startDate, String endDate, Activity activity,
                                   DigitalWithdrawCallback callback) {
        super(activity, true, true, true, false);
        this.callback = callback;
        this.startDate = startDate;
        this.endDate = endDate;


    }

    @Override
    protected ABAactionDigital doInBackground(Void... params) {
        String http = HttpUtil.post(ApiRequests.getOtherPayTake(userSession.getUsername(), userSession.getOid(),
                userSession.getUlevel(), this.startDate, this.endDate));
        return ResponseParser2.parseDigital(http);
    }

    @Override
    protected void onPostExecute(ABAactionDigital origin) {
        if (checkResponse(origin)) {
            if ("90000".equals(origin.ABcode)) {
                callback.onSuccess(origin);
            } else {

                // The server's message is not shown; every non-"90000" result that passed
                // checkResponse gets the same fixed text.
                NoticeHelper.showToast(activity, "获取出款信息失败.");
            }
        }
    }
}
