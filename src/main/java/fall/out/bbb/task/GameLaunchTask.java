/*
 * Requests a game launch URL through loginCq9 and delivers it to a StringListener. doInBackground
 * sends the session's username and oid plus the game id, and parses the reply with parsePtmgLogin.
 * onPostExecute calls the listener with origin.url only for code "10000". Otherwise it shows the
 * server message when it is not null. All base flags are false.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.callback.StringListener;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABActionPTMGQiPaiAgGameLogin;
import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;

/**
 * 游戏开启任务
 */
public final class GameLaunchTask extends BaseLoadingTask<Void, Void, ABActionPTMGQiPaiAgGameLogin> {

    private String gameId;
    private StringListener urlHandler;
    private Activity hostActivity;

    /**
     * code is kept as gameId; the listener is called at most once per execution.
     */
    public GameLaunchTask(Activity activity, String code, StringListener urlHandler) {
        super(activity, false, false, false, false);
        this.gameId = code;
        this.hostActivity = activity;
        this.urlHandler = urlHandler;
    }

    @Override
    protected ABActionPTMGQiPaiAgGameLogin doInBackground(Void... params) {
        String http = HttpUtil.post(ApiRequests.loginCq9(userSession.getUsername(), userSession.getOid(), gameId));
        return ResponseParser2.parsePtmgLogin(http);
    }

    @Override
    protected void onPostExecute(ABActionPTMGQiPaiAgGameLogin origin) {
        if (checkResponse(origin)) {
            if ("10000".equals(origin.ABcode)) {
                urlHandler.onStringReceived(origin.url);
            } else {
                String msg = origin.ABerrMsg;
                // Without a message, a failed launch gives the user no visible feedback.
                if (msg != null) {
                    NoticeHelper.showToast(hostActivity, msg);
                }
            }
        }
    }
}
