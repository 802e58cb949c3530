/*
 * Fetches a game list for one user in the background and hands it to a caller-supplied callback.
 * The constructor stores the user id and callback. doInBackground posts the request built from
 * that id plus the session's username and oid, then parses the reply with parseAgGameList.
 * onPostExecute forwards the parsed object only when checkResponse accepts it.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ab.ABAactionGetAGGameList;
import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;

/**
 * 获取AG游戏列表任务
 */
public final class AgGameListTask extends BaseLoadingTask<Void, Void, ABAactionGetAGGameList> {


    public interface AgGameListCallback {
        void onSuccess(ABAactionGetAGGameList origin);
    }

    private AgGameListCallback callback;
    private String userId;

    public AgGameListTask(Activity activity, String userId, AgGameListCallback callback) {
        super(activity, true, false, false, false);
        this.callback = callback;
        this.userId = userId;

    }

    @Override
    protected ABAactionGetAGGameList doInBackground(Void... params) {
        String http = HttpUtil.post(ApiRequests.cancelGameCollection(userId, userSession.getUsername(), userSession.getOid()));
        return ResponseParser2.parseAgGameList(http);
    }

    @Override
    protected void onPostExecute(ABAactionGetAGGameList origin) {
        // No response code is compared here, so checkResponse alone decides; when it rejects the
        // result, the callback is never called.
        if (checkResponse(origin)) {
            callback.onSuccess(origin);
        }
    }
}
