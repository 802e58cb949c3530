/*
 * Queries the bet details for one order id within a time range and reports them through a
 * callback. The constructor keeps the order id and the two times. doInBackground posts them with
 * the session's username and parses the reply. onPostExecute calls back only for code "10000"
 * after checkResponse passes. Otherwise it shows the server's message, or a fixed failure text
 * when that message is empty.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.CurDetailBet;
import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.util.EmptyChecks;

/**
 * 查询注单详情任务
 */
public class BetDetailTask extends BaseLoadingTask<Void, Void, CurDetailBet> {


    public interface BetDetailCallback {
        void onSuccess(CurDetailBet origin);
    }

    private BetDetailCallback callback;
    private String beginTime;
    private String endTime;
    private String orderId;

    /**
     * @param orderId   订单号
     * @param beginTime 开始时间
     * @param endTime   结束时间
     */
    public BetDetailTask(Activity activity, String orderId, String beginTime, String endTime,
                         BetDetailCallback callback) {
        super(activity, true, true, false, false);
        this.callback = callback;
        this.orderId = orderId;
        this.beginTime = beginTime;
        this.endTime = endTime;

    }

    @Override
    protected CurDetailBet doInBackground(Void... params) {
        // getCurrentBets receives orderId, then endTime, then beginTime, in that order; keep this
        // matching that method's parameter list when editing either side.
        String http = HttpUtil.post(ApiRequests.getCurrentBets(userSession.getUsername(), orderId, endTime, beginTime));
        return ResponseParser2.parseCurDetailBet(http);
    }

    @Override
    protected void onPostExecute(CurDetailBet origin) {
        if (checkResponse(origin)) {
            if ("10000".equals(origin.ABcode)) {
                callback.onSuccess(origin);
            } else {
                String msg = origin.ABerrMsg;
                // A message that EmptyChecks.isEmptyString rejects falls back to the fixed text.
                // Either way, every non-"10000" result that passed checkResponse produces a toast.
                if (!EmptyChecks.isEmptyString(msg)) {
                    NoticeHelper.showToast(activity, origin.ABerrMsg);
                } else {
                    NoticeHelper.showToast(activity, "查询失败，请联系在线客服或稍后重试.");
                }
            }
        }
    }
}
