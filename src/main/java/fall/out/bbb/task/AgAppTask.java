/*
 * Requests an app login for one game code and platform on behalf of the session user, then either
 * hands the parsed response to the listener or shows the server's error text. doInBackground
 * builds the request from the session username and oid, the fixed client label "app", gameCode and
 * platform, posts it and parses it. onPostExecute then receives that parsed value and decides
 * which of the two outcomes applies.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABAactionGetAgApp;

/**
 * 功能 ：AG 登录
 */
public final class AgAppTask extends BaseLoadingTask<Void, Void, ABAactionGetAgApp> {

    public interface AgAppListener {
        public void onAgAppReady(ABAactionGetAgApp app);
    }

    /**
     * Called without a null check in onPostExecute, so the caller must supply a non-null listener.
     */
    private AgAppListener listener;

    private String gameCode;
    private String platform;

    public AgAppTask(Activity activity, String gameCode, String platform, AgAppListener listener) {

        super(activity, true, false, false, false);

        this.listener = listener;
        this.gameCode = gameCode;
        this.platform = platform;

    }

    @Override
    protected ABAactionGetAgApp doInBackground(Void... params) {
        return ResponseParser2.parseAgApp(
                HttpUtil.post(
                        ApiRequests.loginAg(
                                userSession.getUsername(),
                                userSession.getOid(),
                                "app",
                                gameCode,
                                platform
                        )));
    }

    @Override
    protected void onPostExecute(ABAactionGetAgApp result) {
        if (this.checkResponse(result)) {
            // Only code "10000" counts as success; any other code that passed checkResponse shows
            // result.ABerrMsg as a toast and the listener is never called.
            if ("10000".equals(result.ABcode)) {
                listener.onAgAppReady(result);
            } else {
                NoticeHelper.showToast(activity, result.ABerrMsg);
            }
        }
    }
}
