/*
 * Loads lottery history for one lottery id and hands it to a callback. doInBackground posts
 * getLotteryHistory with that id alone, using no session values, and parses it with
 * parseLotteryNew. onPostExecute calls back only for code "10000"; otherwise it toasts a non-null
 * server message. All base flags are false.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ws.WSLotteryNew;
import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;

/**
 * 彩票任务
 */
public final class LotteryTask extends BaseLoadingTask<Void, Void, WSLotteryNew> {


    public interface LotteryCallback {
        void onSuccess(WSLotteryNew origin);
    }

    private LotteryCallback callback;
    /**
     * hostActivity holds the same Activity given to super; it is used only for the failure toast.
     */
    private Activity hostActivity;
    private String lotteryId;

    public LotteryTask(Activity activity, String lotteryId, LotteryCallback callback) {
        super(activity, false, false, false, false);
        this.hostActivity = activity;
        this.lotteryId = lotteryId;
        this.callback = callback;


    }

    @Override
    protected WSLotteryNew doInBackground(Void... params) {
        String http = HttpUtil.post(ApiRequests.getLotteryHistory(lotteryId));
        return ResponseParser2.parseLotteryNew(http);
    }

    @Override
    protected void onPostExecute(WSLotteryNew origin) {
        if (checkResponse(origin)) {
            if ("10000".equals(origin.ABcode)) {
                callback.onSuccess(origin);
            } else {
                String msg = origin.ABerrMsg;
                // A null message means the failure produces no feedback at all.
                if (msg != null) {
                    NoticeHelper.showToast(hostActivity, msg);
                }
            }
        }
    }
}
