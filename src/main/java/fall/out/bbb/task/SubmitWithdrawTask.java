/*
 * Posts a bank order through saveBankOrder and parses the reply with ResponseParser.parseResult.
 * The request carries the session username, oid and ulevel, the six captured strings and the
 * current time from DateFormatter.getCurrentTime. In the result step, "103007" fires the callback,
 * and "113018" and "113056" each show their own fixed toast. Any other code shows ABerrMsg, or a
 * generic failure text when that message is empty.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser;
import fall.out.api.request.ResultData;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.DateFormatter;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.util.EmptyChecks;

/**
 * 提交取款
 */
public final class SubmitWithdrawTask extends BaseLoadingTask<Void, Void, ResultData> {

    public interface SubmitWithdrawCallback {
        void onSubmitWithdrawSuccess();

    }

    private SubmitWithdrawCallback callback;

    private String gameId;
    private String period;
    private String betContent;
    private String amount;
    private String multiplier;
    private String remark;

    /**
     * Values are stored as given. Amount sits between betContent and multiplier, matching the
     * position where saveBankOrder receives it.
     */
    public SubmitWithdrawTask(Activity activity,
                              String gameId,
                              String period,
                              String betContent,
                              String amount,
                              String multiplier,
                              String remark,
                              SubmitWithdrawCallback callback) {
        super(activity, true, false, false, false);
        this.callback = callback;
        this.gameId = gameId;
        this.period = period;
        this.betContent = betContent;
        this.amount = amount;
        this.multiplier = multiplier;
        this.remark = remark;
    }

    @Override
    protected ResultData doInBackground(Void... params) {
        // The timestamp is read when the background step runs, not when the task is built, so a
        // delayed execute sends the later time.
        String httpResult = HttpUtil.post(ApiRequests.saveBankOrder(
                userSession.getUsername(),
                userSession.getOid(),
                userSession.getUlevel(),
                gameId,
                period,
                betContent,
                amount,
                multiplier,
                remark,
                DateFormatter.getCurrentTime()
                ));
        return ResponseParser.parseResult(httpResult);
    }

    @Override
    protected void onPostExecute(ResultData result) {
        if (checkResponse(result)) {
            if ("103007".equals(result.ABcode)) {
                callback.onSubmitWithdrawSuccess();
            } else if("113018".equals(result.ABcode)) {
                NoticeHelper.showToast(activity, "频繁交订单，请稍后再试");
            } else if("113056".equals(result.ABcode)) {
                NoticeHelper.showToast(activity, " 您存/取款操作已被停用，请联系客服");
            } else {
                String errMsg = result.ABerrMsg;
                if (!EmptyChecks.isEmptyString(errMsg)) {
                    NoticeHelper.showToast(activity, errMsg);
                } else {
                    NoticeHelper.showToast(activity, "提交失败.");
                }
            }
        }
    }
}
