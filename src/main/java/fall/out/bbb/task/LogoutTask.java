/*
 * Logs the current user out: it posts a logout with the session's username and oid. Then
 * onPostExecute clears the local login state whatever the reply was, shows a toast, and tries to
 * sign the customer-service helper in again.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.bbb.app.FOBApplication;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.LogoutHelper;
import fall.out.app.dialog.NoticeHelper;
import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser;
import fall.out.api.request.ResultData;
import fall.out.app.service.CustomerServiceHelper;

/**
 * 注销登录任务
 */
public final class LogoutTask extends BaseLoadingTask<Void, Void, ResultData> {

    public LogoutTask(Activity activity) {
        super(activity, true, false, false, false);
    }

    @Override
    protected ResultData doInBackground(Void... params) {
        String http = HttpUtil.post(ApiRequests.logout(userSession.getUsername(), userSession.getOid()));
        return ResponseParser.parseResult(http);
    }

    @Override
    protected void onPostExecute(ResultData origin) {
        // The result is never inspected, so the local logout runs even if the server call failed
        // or returned null.
        dismissDialog();
        LogoutHelper.logout(activity);
        NoticeHelper.showToast(activity, "已退出");
        // Exceptions from autoLogin are caught and shown as a toast through the application
        // instance, so the logout itself still completes.
        try {
            CustomerServiceHelper.autoLogin();
        } catch (Exception e) {
            e.printStackTrace();
            NoticeHelper.showToast(FOBApplication.getInstance(), "客服系统账号登录失败");
        }


    }
}
