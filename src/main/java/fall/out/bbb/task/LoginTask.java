/*
 * Logs in with a caller-built parameter map and reports the result through a two-method callback.
 * doInBackground sends the map unchanged via ApiRequests.login and parses the reply with
 * parseLogin. It does not read the session. onPostExecute treats code "201001" as success. Five
 * known failure codes each show a fixed toast and call onFailure. Any other code calls onFailure
 * and shows the server message.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABActionLogin;
import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;

import java.util.HashMap;

/**
 * 登录任务
 */
public final class LoginTask extends BaseLoadingTask<Void, Void, ABActionLogin> {

    public interface LoginCallback {
        void onSuccess(ABActionLogin origin);
        void onFailure();
    }

    private LoginCallback callback;

    private HashMap<String, String> params;

    public LoginTask(Activity activity, HashMap<String, String> params, LoginCallback callback) {
        // No other task here passes true in the last position of the base constructor.
        super(activity, true, true, false, true);
        this.callback = callback;
        this.params = params;
    }

    @Override
    protected ABActionLogin doInBackground(Void... params) {
        // doInBackground's varargs parameter is also named params, so this. is needed to reach the
        // stored map rather than the empty Void array.
        String http = HttpUtil.post(ApiRequests.login(this.params));
        return ResponseParser2.parseLogin(http);
    }

    @Override
    protected void onPostExecute(ABActionLogin origin) {
        if (checkResponse(origin)) {
            if ("201001".equals(origin.ABcode)) {
                callback.onSuccess(origin);
            } else {
                // Each recognised code shows its own text, calls onFailure, then returns. "211003"
                // and "211039" show the same text.
                if ("211002".equals(origin.ABcode)) {
                    NoticeHelper.showToast(activity, "登录失败，请稍后再试");
                    callback.onFailure();
                    return;
                } else if ("211030".equals(origin.ABcode)) {
                    NoticeHelper.showToast(activity, "验证码错误");
                    callback.onFailure();
                    return;
                } else if ("211003".equals(origin.ABcode)) {
                    NoticeHelper.showToast(activity, "用户名或密码错误");
                    callback.onFailure();
                    return;
                } else if ("211029".equals(origin.ABcode)) {
                    NoticeHelper.showToast(activity, "该用户已被停用");
                    callback.onFailure();
                    return;
                } else if ("211039".equals(origin.ABcode)) {
                    NoticeHelper.showToast(activity, "用户名或密码错误");
                    callback.onFailure();
                    return;
                } else {
                    // onFailure runs before the toast here, the reverse of the branches above. A
                    // null message becomes the fixed default, but an empty string is shown as is.
                    // A result rejected by checkResponse calls neither callback method.
                    callback.onFailure();
                    String msg = origin.ABerrMsg;
                    msg = msg == null ? "登录失败" : msg;
                    NoticeHelper.showToast(activity, msg);
                }
            }
        }
    }
}
