/*
 * AsyncTask base that can show a blocking HttpingDialog while the task runs and vets the server
 * result afterwards. The constructor shows the dialog and records it both with FOBApplication and,
 * for a BaseActivity host, as the title bar host. dismissDialog reverses both and drops the
 * reference. checkResponse always dismisses the dialog first, then returns false for a null result
 * or for the code "211014" while logged in, after clearing the user and starting autoLogin.
 */
package fall.out.app.base;

import android.app.Activity;
import android.content.DialogInterface;

import android.os.AsyncTask;
import fall.out.api.request.ResultData;
import fall.out.app.dialog.LogoutHelper;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.dialog.UserSession;
import fall.out.app.service.CustomerServiceHelper;
import fall.out.bbb.app.FOBApplication;
import fall.out.dialog.HttpingDialog;

public abstract class BaseLoadingTask<Params, Progress, Result>
        extends AsyncTask<Params, Progress, Result> {
    /**
     * 对话框
     */
    protected HttpingDialog loadingDialog;

    protected Activity activity;

    protected UserSession userSession;

    /**
     * isShow controls the dialog, the two isCancelOn flags go to HttpingDialog, and
     * needCancelListener makes a user cancel of the dialog cancel this task.
     */
    protected BaseLoadingTask(final Activity activity, boolean isShow,
                              boolean isCancelOnBackClick, boolean isCancelOnOutSideClick, boolean needCancelListener) {
        this.activity = activity;
        // The session is looked up before the null check, so it is requested even when activity is
        // null.
        this.userSession = UserSession.getInstance(activity);
        if (activity == null) {
            return;
        }
        // 进度框
        if (isShow && !activity.isFinishing()) {
            loadingDialog = new HttpingDialog(activity, isCancelOnBackClick, isCancelOnOutSideClick);
            loadingDialog.show();
            FOBApplication.getInstance().addDialog(loadingDialog);

            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).setTitleBarHost(loadingDialog);
            }

            if (needCancelListener) {
                // Inside the anonymous listener `this` is the listener, so the outer task is
                // captured here.
                final BaseLoadingTask pThis = this;
                loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // 取消
                        pThis.cancel(true);
                    }
                });
            }
        }
    }

    protected void dismissDialog() {
        if (loadingDialog != null && activity != null && !activity.isFinishing()) {
            if (loadingDialog.isShowing()) {
                try {
                    FOBApplication.getInstance().removeDialog(loadingDialog);
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).setTitleBarHost(null);
                    }
                    // Dialog.cancel also fires the OnCancelListener, so when needCancelListener
                    // was set this also calls cancel(true) on the task.
                    loadingDialog.cancel();
                } catch (Exception e) {

                } finally {
                    // Cleared even if removal or cancel threw, so a second dismissDialog call is a
                    // no-op.
                    loadingDialog = null;
                }
            }
        }
    }

    protected boolean checkResponse(ResultData data) {
        dismissDialog();

        // A null result counts as failure; callers should stop handling it.
        if (data == null) {
            NoticeHelper.refreshIfForeground(activity);
            return false;
        }

        // Acted on only while logged in; the user is cleared locally and autoLogin is started, and
        // false tells the caller to stop.
        if ("211014".equals(data.ABcode) && userSession.isLoggedIn()) {
            NoticeHelper.showToast(activity, "用户已经登出");
            LogoutHelper.clearUser(activity);
            CustomerServiceHelper.autoLogin();
            return false;
        }
        return true;
    }
}
