/*
 * Fetches detailed records for the session user between startDate and endDate. The four captured
 * strings are posted unchanged to getRecordDetailNew after username and oid. The parsed result
 * goes to the callback only when checkResponse accepts it and ABcode is "1000". Otherwise a toast
 * shows ABerrMsg, or a fixed failure text when that message is empty.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABRecordGetrecorddetail;
import fall.out.app.util.EmptyChecks;

/**
 * 详细记录
 */
public final class RecordDetailTask extends BaseLoadingTask<Void, Void, ABRecordGetrecorddetail> {

    public interface RecordDetailCallback {
        void onRecordDetailLoaded(ABRecordGetrecorddetail result);
    }

    private RecordDetailCallback callback;

    private String startDate;
    private String endDate;
    /**
     * pageNo and pageSize are kept as strings and forwarded with no parsing or range check, so any
     * numeric validation must happen before construction.
     */
    private String pageNo;
    private String pageSize;

    public RecordDetailTask(Activity activity, String startDate, String endDate, String pageNo, String pageSize, RecordDetailCallback callback) {
        super(activity, true, true, false, false);
        this.callback = callback;
        this.startDate = startDate;
        this.endDate = endDate;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    protected ABRecordGetrecorddetail doInBackground(Void... params) {
        String httpResult = HttpUtil.post(ApiRequests.getRecordDetailNew(
                userSession.getUsername(),
                userSession.getOid(),
                startDate,
                endDate,
                pageNo,
                pageSize
        ));
        return ResponseParser2.parseRecordDetail(httpResult);
    }

    @Override
    protected void onPostExecute(ABRecordGetrecorddetail result) {
        if (checkResponse(result)) {
            // Success is the four-digit "1000" here, unlike the "10000" checked by
            // RecordHistoryTask. The comparison is exact string equality, so "10000" would fall
            // into the error branch.
            if ("1000".equals(result.ABcode)) {
                callback.onRecordDetailLoaded(result);
            } else {
                String errMsg = result.ABerrMsg;
                if (!EmptyChecks.isEmptyString(errMsg)) {
                    NoticeHelper.showToast(activity, result.ABerrMsg);
                } else {
                    NoticeHelper.showToast(activity, "获取详细记录失败.");
                }
            }
        }
    }
}
