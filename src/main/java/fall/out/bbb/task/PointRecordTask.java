/*
 * Fetches one page of the session user's point records, filtered by order id and date range. It
 * sends the username, oid and user level along with the filters and paging values. On code "1000"
 * the parsed result goes to the listener; any other accepted code shows a fixed toast.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABPointSys800;

/**
 * 功能 ：获取积分记录
 */
public final class PointRecordTask extends BaseLoadingTask<Void, Void, ABPointSys800> {

    public interface PointRecordListener {
        public void onPointRecordReady(ABPointSys800 result);
    }

    private PointRecordListener listener;

    /**
     * The filter and paging values are kept as strings and passed unchanged to the request builder
     * in constructor order.
     */
    private String orderId;
    private String startDate;
    private String endDate;
    /**
     * pageNo and pageSize are strings, so the caller formats the numbers; nothing here checks that
     * they are numeric.
     */
    private String pageNo;
    private String pageSize;

    public PointRecordTask(Activity activity, String orderId, String startDate,
                           String endDate, String pageNo, String pageSize, PointRecordListener listener) {
        super(activity, true, true, false, false);
        this.listener = listener;
        this.orderId = orderId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    protected ABPointSys800 doInBackground(Void... params) {
        return ResponseParser2.parsePointSys800(
                HttpUtil.post(
                        ApiRequests.getPointSys800Records(userSession.getUsername(),
                                userSession.getOid(),
                                userSession.getUlevel(),
                                orderId,
                                startDate,
                                endDate,
                                pageNo,
                                pageSize)
                ));
    }

    @Override
    protected void onPostExecute(ABPointSys800 result) {
        if (this.checkResponse(result)) {
            // Success is "1000". Other codes show a toast without calling the listener, and a
            // rejected response produces neither.
            if ("1000".equals(result.ABcode)) {
                listener.onPointRecordReady(result);
            } else {
                NoticeHelper.showToast(activity, "\u83b7\u53d6\u79ef\u5206\u8bb0\u5f55\u5931\u8d25.");
            }
        }
    }

}
