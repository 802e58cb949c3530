/*
 * Loads chat cache data and hands the parsed result to a callback. doInBackground posts the
 * parameterless request from getChatRoomTwoHundred and parses it with parseChatCache.
 * onPostExecute calls back only for code "10000". Otherwise it toasts the server message if one is
 * present. All four base flags are false.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABAactionChatCache;
import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;

public final class ChatCacheTask extends BaseLoadingTask<Void, Void, ABAactionChatCache> {


    public interface ChatCacheCallback {
        void onSuccess(ABAactionChatCache origin);
    }

    private ChatCacheCallback callback;
    /**
     * Holds the same Activity given to super; the failure toast is shown on it.
     */
    private Activity hostActivity;

    public ChatCacheTask(Activity activity, ChatCacheCallback callback) {
        super(activity, false, false, false, false);
        this.hostActivity = activity;
        this.callback = callback;


    }

    @Override
    protected ABAactionChatCache doInBackground(Void... params) {
        String http = HttpUtil.post(ApiRequests.getChatRoomTwoHundred());
        return ResponseParser2.parseChatCache(http);
    }

    @Override
    protected void onPostExecute(ABAactionChatCache origin) {
        if (checkResponse(origin)) {
            if ("10000".equals(origin.ABcode)) {
                callback.onSuccess(origin);
            } else {
                String msg = origin.ABerrMsg;
                // Only a null message is skipped, so a failure without a message ends with no
                // feedback to the user.
                if (msg != null) {
                    NoticeHelper.showToast(hostActivity, msg);
                }
            }
        }
    }
}
