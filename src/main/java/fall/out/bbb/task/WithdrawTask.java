/*
 * Submits a withdrawal and reports success through a no-argument callback. Two constructors record
 * a withdrawType tag: "bank" or "digitalCurrency". doInBackground uses that tag to pick which
 * ApiRequests submit call to post, combining the task's fields with session values, and parses a
 * generic ResultData. onPostExecute uses the same code mapping as CgPayWithdrawTask. "103047"
 * means success, two codes get fixed toasts, and anything else shows the server message or a
 * fallback.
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
 * 提款任务
 */
public final class WithdrawTask extends BaseLoadingTask<Void, Void, ResultData> {

    public interface WithdrawCallback {
        void onSuccess();
    }

    private String amount;
    private String password;
    private String orderNo;
    private String bankCardNo;
    private String memo;
    private String withdrawType;
    private WithdrawCallback callback;
    private String bankName;

    /**
     * Bank constructor: takes amount, password and orderNo only, so bankCardNo, memo and bankName
     * stay null. submitTake does not use those fields.
     */
    public WithdrawTask(Activity activity, String amount, String password, String orderNo, WithdrawCallback callback) {
        super(activity, true, false, false, false);
        this.callback = callback;
        this.amount = amount;
        this.password = password;
        this.callback = callback;
        this.orderNo = orderNo;
        this.withdrawType = "bank";
    }

    /**
     * Digital-currency constructor. Its order is amount, bankCardNo, orderNo, password, memo,
     * which differs from the bank constructor and from CgPayWithdrawTask. Swapping string
     * arguments still compiles.
     */
    public WithdrawTask(Activity activity, String amount, String bankCardNo, String orderNo, String password, String memo, WithdrawCallback callback) {
        super(activity, true, false, false, false);
        this.callback = callback;
        this.amount = amount;
        this.password = password;
        this.orderNo = orderNo;
        this.bankCardNo = bankCardNo;
        this.memo = memo;
        this.callback = callback;

        // This tag alone decides which submit request doInBackground sends.
        this.withdrawType = "digitalCurrency";
    }

    @Override
    protected ResultData doInBackground(Void... params) {
        // The tag is compared by string equality and is assigned only in the constructors. A task
        // therefore always posts the same kind of request for its whole life.
        if ("bank".equals(this.withdrawType)) {
            String http = HttpUtil.post(ApiRequests.submitTake(userSession.getUsername(), userSession.getOid(), this.amount,
                    this.password, this.orderNo));
            return ResponseParser.parseResult(http);

        } else if ("cgpay".equals(this.withdrawType)) {

            String http = HttpUtil.post(ApiRequests.submitCgPayTake(userSession.getUsername(), this.orderNo, this.bankName,
                    userSession.getOid(), this.amount, this.bankCardNo, userSession.getAgent(),
                    userSession.getUlevel(), this.password, this.memo));
            return ResponseParser.parseResult(http);

        } else if ("digitalCurrency".equals(this.withdrawType)) {
            String http = HttpUtil.post(ApiRequests.submitDigitalCurrencyTake(userSession.getUsername(), this.orderNo,
                    userSession.getOid(), this.amount, this.bankCardNo, userSession.getAgent(), userSession.getUlevel(), this.password, this.memo));
            return ResponseParser.parseResult(http);

        } else if ("gopay".equals(this.withdrawType)) {
            String http = HttpUtil.post(ApiRequests.submitGoPayTake(userSession.getUsername(), this.orderNo, userSession.getOid(),
                    this.amount, this.bankCardNo, userSession.getAgent(), userSession.getUlevel(), this.password, this.memo));
            return ResponseParser.parseResult(http);

        }
        // Reached only when withdrawType matches none of the compared tags. The null result then
        // goes to onPostExecute.
        return null;
    }

    @Override
    protected void onPostExecute(ResultData origin) {
        if (checkResponse(origin)) {
            // Success carries no payload; only code "103047" calls onSuccess.
            if ("103047".equals(origin.ABcode)) {
                callback.onSuccess();
            } else if ("113051".equals(origin.ABcode)) {
                NoticeHelper.showToast(activity, "出款密码错误");
            } else if ("113056".equals(origin.ABcode)) {
                NoticeHelper.showToast(activity, "您存/取款操作已被停用，请联系客服");
            } else {
                String msg = origin.ABerrMsg;
                // An empty server message falls back to the fixed order-failure text, so each
                // unmatched code still shows a toast.
                if (!EmptyChecks.isEmptyString(msg)) {
                    NoticeHelper.showToast(activity, origin.ABerrMsg);
                } else {
                    NoticeHelper.showToast(activity, "添加出款订单失败.");
                }
            }
        }
    }

}
