/*
 * Loads bet history for the session user, posting startDate, pageNo and pageSize unchanged through
 * getRecordNew after username and oid. The parsed result goes to the callback when checkResponse
 * accepts it and ABcode is "10000". Any other code gets a fixed failure toast, and the server's
 * ABerrMsg is never shown.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABRecordGetrecordhistory;

/**
 * 历史记录
 */
public final class RecordHistoryTask extends BaseLoadingTask<Void, Void, ABRecordGetrecordhistory> {

    public interface RecordHistoryCallback {
        void onRecordHistoryLoaded(ABRecordGetrecordhistory result);
    }

    private RecordHistoryCallback callback;

    /**
     * Unlike RecordDetailTask, this task has no end date; only the start date and paging values
     * are sent.
     */
    private String startDate;
    private String pageNo;
    private String pageSize;

    public RecordHistoryTask(Activity activity,
                             String startDate,
                             String pageNo,
                             String pageSize,
                             RecordHistoryCallback callback) {
        super(activity, true, true, false, false);
        // The callback must be non-null because the success path calls it without a check.
        this.callback = callback;
        this.startDate = startDate;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    protected ABRecordGetrecordhistory doInBackground(Void... params) {
        String httpResult = HttpUtil.post(ApiRequests.getRecordNew(
                userSession.getUsername(),
                userSession.getOid(),
                startDate,
                pageNo,
                pageSize
        ));
        return ResponseParser2.parseRecordHistory(httpResult);
    }

    @Override
    protected void onPostExecute(ABRecordGetrecordhistory result) {
        if (checkResponse(result)) {
            if ("10000".equals(result.ABcode)) {
                callback.onRecordHistoryLoaded(result);
            } else {
                NoticeHelper.showToast(activity, "获取历史投注记录失败.");
            }
        }
    }
}
