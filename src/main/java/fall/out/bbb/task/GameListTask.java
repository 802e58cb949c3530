/*
 * Fetches a game list for one game code and platform by posting the request built by getDsGame,
 * and parses the reply into ABAactionGetAGGameList. Unlike most tasks here, the listener is always
 * called once onPostExecute runs. It receives the parsed result when checkResponse accepts it and
 * null otherwise; no result code is compared.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ab.ABAactionGetAGGameList;

/**
 * 功能 ：获取游戏列表
 */
public final class GameListTask extends BaseLoadingTask<Void, Void, ABAactionGetAGGameList> {

    public interface GameListListener {
        public void onGameListReady(ABAactionGetAGGameList list);
    }

    private GameListListener listener;

    private String gameCode;
    private String platform;

    public GameListTask(Activity activity, String gameCode, String platform, GameListListener listener) {

        super(activity, true, false, false, false);
        this.listener = listener;
        this.gameCode = gameCode;
        this.platform = platform;
    }

    @Override
    protected ABAactionGetAGGameList doInBackground(Void... params) {
        // Argument order here is gameCode and platform first, then the session username and oid.
        return ResponseParser2.parseAgGameList(
                HttpUtil.post(
                        ApiRequests.getDsGame(
                                gameCode,
                                platform,
                                userSession.getUsername(),
                                userSession.getOid())
                )
        );
    }

    @Override
    protected void onPostExecute(ABAactionGetAGGameList result) {
        if (this.checkResponse(result)) {
            listener.onGameListReady(result);
        } else {
            // The listener must accept null, which stands for any response that checkResponse
            // rejects.
            listener.onGameListReady(null);
        }
    }
}
