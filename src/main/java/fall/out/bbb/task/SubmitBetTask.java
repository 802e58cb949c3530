/*
 * Submits a bet order. The background step posts the session's username, oid and ulevel followed
 * by the captured game, period, bet content, multiplier, account and remark through
 * saveVirtualOrder. It parses the reply with ResponseParser.parseResult. On ABcode "10000" the
 * callback fires. Otherwise a toast shows ABerrMsg, or a fixed text asking the user to contact
 * support when that message is empty.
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
 * 提交投注
 */
public final class SubmitBetTask extends BaseLoadingTask<Void, Void, ResultData> {

    public interface SubmitBetCallback {
        void onSubmitBetSuccess();
    }

    private SubmitBetCallback callback;
    private String remark;
    private String gameId;
    private String period;
    private String betContent;
    private String multiplier;
    private String accountId;

    /**
     * Parameter names differ from the fields they fill: number becomes betContent, multipe becomes
     * multiplier and balance becomes accountId. The values reach saveVirtualOrder under these
     * field names.
     */
    public SubmitBetTask(Activity activity, String remark, String gameId, String period, String number, String multipe, String balance, SubmitBetCallback callback) {
        super(activity, true, false, false, false);
        this.callback = callback;
        this.gameId = gameId;
        this.period = period;
        this.betContent = number;
        this.multiplier = multipe;
        this.accountId = balance;
        this.remark = remark;
    }

    @Override
    protected ResultData doInBackground(Void... params) {
        // Session values come first and ulevel is third; since every argument is a String, the
        // order must follow saveVirtualOrder's parameters exactly.
        String httpResult = HttpUtil.post(ApiRequests.saveVirtualOrder(
                userSession.getUsername(),
                userSession.getOid(),
                userSession.getUlevel(),
                gameId,
                period,
                betContent,
                multiplier,
                accountId,
                remark
        ));
        return ResponseParser.parseResult(httpResult);
    }

    @Override
    protected void onPostExecute(ResultData result) {
        if (checkResponse(result)) {
            if ("10000".equals(result.ABcode)) {
                callback.onSubmitBetSuccess();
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
