/*
 * Requests a new bill number for the session user. On ABcode "103024" it passes result.data.billno
 * to the callback. Any other code shows a fixed failure toast instead, provided checkResponse
 * accepts the result.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABAactionGetbillno;

/**
 * 获取订单号
 */
public final class BillNoTask extends BaseLoadingTask<Void, Void, ABAactionGetbillno> {

    public interface BillNoCallback {
        void onBillNoLoaded(String billNo);
    }

    private BillNoCallback callback;

    public BillNoTask(Activity activity, BillNoCallback callback) {
        super(activity, true, false, false, false);
        this.callback = callback;
    }

    @Override
    protected ABAactionGetbillno doInBackground(Void... params) {
        String httpResult = HttpUtil.post(ApiRequests.getBillNo(userSession.getUsername(),userSession.getOid()));
        return ResponseParser2.parseBillNo(httpResult);
    }

    @Override
    protected void onPostExecute(ABAactionGetbillno result) {
        if (checkResponse(result)) {
            // Success here is "103024" rather than the "10000" that several sibling tasks check,
            // so the expected code follows this endpoint's replies.
            if ("103024".equals(result.ABcode)) {
                callback.onBillNoLoaded(result.data.billno);
            } else {
                NoticeHelper.showToast(activity, "生成订单号失败.");
            }
        }
    }
}
