/*
 * Submits a payment order via saveCgPayOrder. It sends the session username and oid, then orderNo,
 * amount, accountId, remark, channel and bankCode, with the session ulevel last. The reply is
 * parsed by ResponseParser.parseResult. ABcode "103007" fires the callback; any other code toasts
 * ABerrMsg, or a fixed contact-support text when that message is empty.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser;
import fall.out.api.request.ResultData;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.util.EmptyChecks;

/**
 * 提交订单
 */
public final class SubmitOrderTask extends BaseLoadingTask<Void, Void, ResultData> {

    public interface SubmitOrderCallback {
        void onSubmitOrderSuccess();
    }

    private SubmitOrderCallback callback;

    private String orderNo;
    private String amount;
    private String accountId;
    private String remark;
    private String channel;
    private String bankCode;

    /**
     * Fields are assigned in a different order from the parameters, but each goes to its own
     * field, so the assignment order has no effect.
     */
    public SubmitOrderTask(Activity activity, String orderNo, String amount, String accountId, String remark, String channel, String bankCode, SubmitOrderCallback callback) {
        super(activity, true, false, false, false);
        this.callback = callback;
        this.amount = amount;
        this.channel = channel;
        this.orderNo = orderNo;
        this.accountId = accountId;
        this.remark = remark;
        this.bankCode = bankCode;
    }

    @Override
    protected ResultData doInBackground(Void... params) {
        // Here ulevel is the final argument, whereas SubmitBetTask and SubmitWithdrawTask pass it
        // third. Edits must follow saveCgPayOrder's own parameter order, because all values are
        // Strings and a misplaced one still compiles.
        String httpResult = HttpUtil.post(ApiRequests.saveCgPayOrder(
                userSession.getUsername(),
                userSession.getOid(),
                orderNo,
                amount,
                accountId,
                remark,
                channel,
                bankCode,
                userSession.getUlevel()));
        return ResponseParser.parseResult(httpResult);
    }

    @Override
    protected void onPostExecute(ResultData result) {
        if (checkResponse(result)) {
            if ("103007".equals(result.ABcode)) {
                callback.onSubmitOrderSuccess();
            } else {
                String errMsg = result.ABerrMsg;
                if (!EmptyChecks.isEmptyString(errMsg)) {
                    NoticeHelper.showToast(activity, errMsg);
                } else {
                    NoticeHelper.showToast(activity, "提交失败，请联系客服");
                }
            }
        }
    }
}
