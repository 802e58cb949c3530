/*
 * Queries the session user's recharge records for a date range, a record type and a keyword, and
 * always reports back to the listener once onPostExecute runs. onRecordReady receives the parsed
 * domain on code "10000". onRecordFailed covers both a non-success code and a response that
 * checkResponse rejects, so exactly one of the two methods fires per run.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ab.PayRecordDomain;

/**
 * 支付记录
 */
public final class PayRecordTask extends BaseLoadingTask<Void, Void, PayRecordDomain> {

    public interface PayRecordListener {
        public void onRecordReady(PayRecordDomain record);

        public void onRecordFailed();
    }

    private PayRecordListener listener;

    /**
     * The four filter strings are passed to the request builder unchanged, in the order beginDate,
     * endDate, recordType, keyword.
     */
    private String beginDate;
    private String endDate;
    private String recordType;
    private String keyword;

    public PayRecordTask(Activity activity, String beginDate, String endDate, String recordType, String keyword, PayRecordListener listener) {
        super(activity, true, true, false, false);
        this.listener = listener;
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.recordType = recordType;
        this.keyword = keyword;
    }

    @Override
    protected PayRecordDomain doInBackground(Void... params) {
        PayRecordDomain rs = ResponseParser2.parsePayRecord(
                HttpUtil.post(ApiRequests.getRechargeRecord(
                        userSession.getUsername(),
                        userSession.getOid(),
                        beginDate, endDate,
                        recordType, keyword)));
        return rs;
    }

    @Override
    protected void onPostExecute(PayRecordDomain result) {
        if (checkResponse(result)) {
            // Only "10000" is success; every other code falls through to onRecordFailed.
            if ("10000".equals(result.ABcode)) {
                listener.onRecordReady(result);
            } else {
                listener.onRecordFailed();
            }
        } else {
            // A rejected response also ends in onRecordFailed, so callers need only these two
            // outcomes.
            listener.onRecordFailed();
        }
    }
}
