/*
 * Gets the room and table list off the main thread. It passes the list to the listener on the main
 * thread only when checkResponse accepts it; otherwise the listener is not called.
 */
package fall.out.bbb.api.ws;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.WsMessageParser;
import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ws.WSTableAndRoom;

/**
 * 获取房间和桌子列表
 */
public final class RoomListTask extends BaseLoadingTask<Void, Void, WSTableAndRoom> {

    private RoomListListener listener;

    public RoomListTask(Activity activity, RoomListListener listener) {
        super(activity, false, false, false, false);
        this.listener = listener;
    }

    @Override
    protected WSTableAndRoom doInBackground(Void... params) {
        return WsMessageParser.parseTableAndRoom(HttpUtil.post(ApiRequests.getRoomsTables()));
    }

    @Override
    protected void onPostExecute(WSTableAndRoom result) {
        if (checkResponse(result)) {
            listener.onRoomList(result);
        }
    }

    /**
     * Called at most once per run, and only with an accepted result.
     */
    public interface RoomListListener {
        void onRoomList(WSTableAndRoom data);
    }
}
