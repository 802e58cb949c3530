/*
 * Fetches the progress of one yuebao item, identified by yueBaoCode, for the session user with the
 * given user token, and parses it into ABAactionYueBaoSchedule. The listener receives the result
 * only when checkResponse accepts it. No result code is checked here, so the listener must decide
 * whether the data means success.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ABAactionYueBaoSchedule;

/**
 * 功能 ：获取余额宝进度
 */
public final class YueBaoScheduleTask extends BaseLoadingTask<Void, Void, ABAactionYueBaoSchedule> {

    public interface YueBaoScheduleListener {
        public void onScheduleReady(ABAactionYueBaoSchedule schedule);
    }

    private YueBaoScheduleListener listener;

    private String yueBaoCode;
    private String userToken;

    public YueBaoScheduleTask(Activity activity, String yueBaoCode, String userToken, YueBaoScheduleListener listener) {

        super(activity, true, true, true, false);

        this.listener = listener;
        this.yueBaoCode = yueBaoCode;
        this.userToken = userToken;
    }

    @Override
    protected ABAactionYueBaoSchedule doInBackground(Void... params) {
        // Argument order is username, oid, yueBaoCode, userToken, which differs from the detail
        // request where the code comes first.
        return ResponseParser2.parseYueBaoSchedule(
                HttpUtil.post(
                        ApiRequests.getYuebaoSchedule(
                                userSession.getUsername(),
                                userSession.getOid(),
                                yueBaoCode,
                                userToken)
                ));
    }

    @Override
    protected void onPostExecute(ABAactionYueBaoSchedule result) {
        if (this.checkResponse(result)) {
            // Called without a null check; if checkResponse rejects the response the listener
            // hears nothing.
            listener.onScheduleReady(result);
        }
    }
}
