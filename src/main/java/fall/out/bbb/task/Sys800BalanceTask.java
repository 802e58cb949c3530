/*
 * Loads one page of balance records and passes it to a callback. The page is chosen by a time
 * range, page number, page size and record type, all given as strings. doInBackground adds the
 * session's username, oid and level, and parses the reply with parseBalanceSys800. onPostExecute
 * treats only code "103045" as success. Otherwise it toasts the server message, or a fixed text
 * when that is empty.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABBalanceSys800;
import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.util.EmptyChecks;

public final class Sys800BalanceTask extends BaseLoadingTask<Void, Void, ABBalanceSys800> {


    public interface Sys800Callback {
        void onSuccess(ABBalanceSys800 origin);
    }

    private Sys800Callback callback;
    private String beginTime;
    private String endTime;
    private String pageNo;
    private String pageSize;
    private String recordType;

    /**
     * The arguments after the activity must follow this order: beginTime, endTime, pageNo,
     * pageSize, recordType. They are strings, so a caller passes numbers already formatted, for
     * example "1" and "20".
     */
    public Sys800BalanceTask(Activity activity, String beginTime, String endTime, String pageNo, String pageSize, String recordType, Sys800Callback callback) {
        super(activity, true, true, false, false);
        this.callback = callback;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.recordType = recordType;

    }

    @Override
    protected ABBalanceSys800 doInBackground(Void... params) {
        // Values are forwarded unchanged, so paging and date formats are whatever the caller
        // supplied.
        String http = HttpUtil.post(ApiRequests.getSys800BalanceRecords(userSession.getUsername(), userSession.getOid(),
                userSession.getUlevel(), beginTime, endTime, pageNo, pageSize, recordType));
        return ResponseParser2.parseBalanceSys800(http);
    }

    @Override
    protected void onPostExecute(ABBalanceSys800 origin) {
        if (checkResponse(origin)) {
            if ("103045".equals(origin.ABcode)) {
                callback.onSuccess(origin);
            } else {
                String msg = origin.ABerrMsg;
                // An empty message falls back to the fixed record-failure text, so every
                // non-"103045" result that passed checkResponse shows a toast.
                if (!EmptyChecks.isEmptyString(msg)) {
                    NoticeHelper.showToast(activity, origin.ABerrMsg);
                } else {
                    NoticeHelper.showToast(activity, "获取记录失败.");
                }
            }
        }
    }
}
