/*
 * Submits a withdrawal order and reports success through a callback that takes no arguments. The
 * order carries an amount, card number, order number, bank name, password and memo. doInBackground
 * combines these with the session's username, oid, agent and level into one post through
 * submitOtherPayTake, and parses a generic ResultData. onPostExecute maps the result code:
 * "103047" calls onSuccess, "113051" and "113056" show fixed toasts, and any other code shows the
 * server message or a fixed fallback.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser;
import fall.out.api.request.ResultData;
import fall.out.app.util.EmptyChecks;

/**
 * 出款 任务
 */
public final class CgPayWithdrawTask extends BaseLoadingTask<Void, Void, ResultData> {

    public interface CgPayWithdrawCallback {
        void onSuccess();
    }

    private String amount;
    private String password;
    private String orderNo;
    private String bankCardNo;
    private String bankName;
    private String memo;
    private String withdrawType;
    private CgPayWithdrawCallback callback;

    /**
     * Arguments come in the order amount, bankCardNo, orderNo, bankName, password, memo. All are
     * plain strings, so swapping two of them still compiles and sends wrong fields.
     */
    public CgPayWithdrawTask(Activity activity, String amount, String bankCardNo, String orderNo, String bankName, String password, String memo, CgPayWithdrawCallback callback) {
        super(activity, true, false, false, false);
        this.callback = callback;
        this.amount = amount;
        this.password = password;
        this.callback = callback;
        this.orderNo = orderNo;
        this.bankName = bankName;
        this.bankCardNo = bankCardNo;
        this.memo = memo;
        this.withdrawType = "cgpay";
    }

    @Override
    protected ResultData doInBackground(Void... params) {

        // Session values are read when doInBackground runs, not when the task is built.
        String http = HttpUtil.post(ApiRequests.submitOtherPayTake(userSession.getUsername(), this.orderNo,
                userSession.getOid(), this.amount, this.bankCardNo, userSession.getAgent(),
                userSession.getUlevel(), this.password, this.bankName, this.memo));
        return ResponseParser.parseResult(http);

    }

    @Override
    protected void onPostExecute(ResultData origin) {
        if (checkResponse(origin)) {
            if ("103047".equals(origin.ABcode)) {
                // The callback receives no payload; code "103047" is the only success signal.
                callback.onSuccess();
            } else if ("113051".equals(origin.ABcode)) {
                NoticeHelper.showToast(activity, "出款密码错误");
            } else if ("113056".equals(origin.ABcode)) {
                NoticeHelper.showToast(activity, "您存/取款操作已被停用，请联系客服");
            } else {
                // An empty server message falls back to the fixed order-failure text, so every
                // unmatched code still shows a toast.
                String msg = origin.ABerrMsg;
                if (!EmptyChecks.isEmptyString(msg)) {
                    NoticeHelper.showToast(activity, origin.ABerrMsg);
                } else {
                    NoticeHelper.showToast(activity, "添加出款订单失败.");
                }
            }
        }
    }


}
