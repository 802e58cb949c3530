/*
 * Gets the odds for one table. doInBackground posts the request built for tableId and parses the
 * reply, and onPostExecute passes it to the listener on the main thread. The listener is called
 * only when checkResponse accepts the result, so a rejected reply never reaches it.
 */
package fall.out.bbb.api.game;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.WsMessageParser;
import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ws.WSGameOddsServer;

/**
 * 获取桌子的赔率
 */
public final class GameOddsTask extends BaseLoadingTask<Void, Void, WSGameOddsServer> {

    private String tableId;
    private OnOddsListener listener;

    public GameOddsTask(Activity activity, String tableId, OnOddsListener listener) {
        super(activity, false, false, false, false);
        this.tableId = tableId;
        this.listener = listener;
    }

    @Override
    protected WSGameOddsServer doInBackground(Void... params) {
        return WsMessageParser.parseGameOddsServer(HttpUtil.post(ApiRequests.getGameOdds(tableId)));
    }

    @Override
    protected void onPostExecute(WSGameOddsServer result) {
        if (checkResponse(result)) {
            listener.onOdds(result);
        }
    }

    /**
     * Implemented by the caller. It is called at most once per run, and only with a result that
     * passed checkResponse.
     */
    public interface OnOddsListener {
        void onOdds(WSGameOddsServer gameOddsServer);
    }
}
