/*
 * Gets open/close countdowns for a game type and term count. The static isRequesting flag is set
 * while a request is in flight. onPostExecute clears the flag, then calls exactly one listener
 * method: onCountDownError when checkResponse rejects the result, onCountDownEmpty when the
 * open/close list is empty or missing, and onCountDown otherwise.
 */
package fall.out.bbb.api.ws;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.WsMessageParser;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.util.EmptyChecks;
import fall.out.bbb.entity.ws.CountDownDomain;

/**
 * 获取各游戏的开封盘倒计时
 */
public final class CountDownTask extends BaseLoadingTask<Void, Void, CountDownDomain> {

    /**
     * 是否有倒计时请求正在进行
     */
    public static boolean isRequesting = false;

    private String gameType;
    private String termCount;
    private CountDownListener listener;

    public CountDownTask(Activity activity, String gameType, String termCount, boolean isShow, CountDownListener listener) {
        super(activity, isShow, false, false, false);
        this.gameType = gameType;
        this.termCount = termCount;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        isRequesting = true;
    }

    @Override
    protected CountDownDomain doInBackground(Void... params) {
        return WsMessageParser.parseCountDownDomain(HttpUtil.post(ApiRequests.getOpenClose(gameType, termCount)));
    }

    @Override
    protected void onPostExecute(CountDownDomain result) {
        isRequesting = false;
        if (!checkResponse(result)) {
            listener.onCountDownError();
            return;
        }
        // An accepted response with no entries goes to its own callback, so the listener can tell
        // "nothing open" apart from a failure.
        if (EmptyChecks.isEmptyList(result.getOpenCloseLists())) {
            listener.onCountDownEmpty(result);
            return;
        }
        listener.onCountDown(result);
    }

    public interface CountDownListener {
        void onCountDown(CountDownDomain info);

        void onCountDownEmpty(CountDownDomain info);

        void onCountDownError();
    }
}
