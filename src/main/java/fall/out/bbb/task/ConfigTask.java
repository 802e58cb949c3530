/*
 * Posts a captcha verification request built from userId, sessionKey and token, and parses the
 * reply into a ResultData with parseTransferSetStatus. The result goes to the callback whenever
 * checkResponse accepts it, without any ABcode check. The callback therefore receives both success
 * and error replies and must inspect the code itself.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.api.request.ResultData;
import fall.out.app.base.BaseLoadingTask;

/**
 * 获取配置
 */

public final class ConfigTask extends BaseLoadingTask<java.lang.Void, java.lang.Void, ResultData> {

    public interface ConfigCallback {
        void onConfigLoaded(ResultData resultData);
    }

    private ConfigCallback callback;
    /**
     * These three strings are sent in this order and are not checked for null or empty before the
     * request.
     */
    private String userId;
    private String sessionKey;
    private String token;

    public ConfigTask(Activity activity,String userId,String sessionKey,String token, ConfigCallback callback) {
        super(activity, true, true, true, false);
        this.callback = callback;
        this.userId = userId;
        this.sessionKey = sessionKey;
        this.token = token;
    }

    @Override
    protected ResultData doInBackground(java.lang.Void... params) {
        String httpResult = HttpUtil.post(ApiRequests.verifyTencentCaptcha(userId,sessionKey,token));
        return ResponseParser2.parseTransferSetStatus(httpResult);
    }

    @Override
    protected void onPostExecute(ResultData resultData) {
        if (checkResponse(resultData)) {
            callback.onConfigLoaded(resultData);
        }
    }
}
