/*
 * Asks the server whether the function identified by account is under maintenance, and reports a
 * flag, a title and a notice to an optional listener. On code "302005" the values come from
 * result.data.protect. On any other accepted code a toast appears and the listener gets fixed
 * fallback text with the flag false. A rejected response produces no toast and no callback.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.util.EmptyChecks;
import fall.out.bbb.entity.ab.ABActionProtect;

/**
 * 功能 ：获取维护状态信息
 */
public final class ProtectStatusTask extends BaseLoadingTask<String, Void, ABActionProtect> {

    public interface ProtectStatusListener {
        public void onProtectStatus(boolean isProtect, String title, String notice);
    }

    private String account;
    private ProtectStatusListener listener;

    public ProtectStatusTask(Activity activity, String account, ProtectStatusListener listener) {

        super(activity, false, true, false, false);

        this.account = account;
        this.listener = listener;
    }

    @Override
    protected ABActionProtect doInBackground(String... params) {
        // The request uses the account field stored by the constructor, not the varargs passed to
        // execute.
        return ResponseParser2.parseProtect(
                HttpUtil.post(ApiRequests.getProtect(account)));
    }

    @Override
    protected void onPostExecute(ABActionProtect result) {
        if (this.checkResponse(result)) {
            if ("302005".equals(result.ABcode)) {

                // The flag is true only when status is exactly "2"; "1", any other value or null
                // gives false. Calling equals on the literal avoids a null pointer error.
                boolean isProtect = "2".equals(result.data.protect.status);
                String title = result.data.protect.title;
                String notice = result.data.protect.notice;

                if (listener != null) {
                    listener.onProtectStatus(isProtect, title, notice);
                }

            } else {

                // Both branches differ only in the toast text: the server's message if present,
                // else a fixed one. The listener then receives the same false flag and fixed title
                // and notice in both.
                if (!EmptyChecks.isEmptyString(result.ABerrMsg)) {
                    NoticeHelper.showToast(activity, result.ABerrMsg);
                    if (listener != null) {
                        listener.onProtectStatus(false, "\u7ef4\u62a4\u63d0\u793a", "\u6b64\u529f\u80fd\u7ef4\u62a4\u4e2d...");
                    }
                } else {
                    NoticeHelper.showToast(activity, "\u83b7\u53d6\u7ef4\u62a4\u4fe1\u606f\u5931\u8d25.");
                    if (listener != null) {
                        listener.onProtectStatus(false, "\u7ef4\u62a4\u63d0\u793a", "\u6b64\u529f\u80fd\u7ef4\u62a4\u4e2d...");
                    }
                }

            }
        }
    }
}
