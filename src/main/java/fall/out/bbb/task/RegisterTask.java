/*
 * Submits a registration built from the caller's form map and routes the server's code to the
 * listener and toasts. Code 201018 passes the record to onRegisterReady, and 201019 calls
 * onRegisterReady with null. Codes 211035 and 211036 show fixed messages before onRegisterFailed;
 * any other code shows the server's message or a fallback, then fails. A response rejected by
 * checkResponse gets no callback.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.util.EmptyChecks;
import fall.out.bbb.entity.ab.ABActionRegister;

import java.util.HashMap;

public final class RegisterTask extends BaseLoadingTask<Void, Void, ABActionRegister> {

    public interface RegisterListener {
        public void onRegisterReady(ABActionRegister record);

        public void onRegisterFailed();
    }

    private RegisterListener listener;
    /**
     * This field has the same name as doInBackground's varargs parameter, so that method must use
     * this.params to reach the form map.
     */
    private HashMap<String, String> params;


    public RegisterTask(Activity activity, HashMap<String, String> params, RegisterListener listener) {
        super(activity, true, false, false, false);
        this.listener = listener;
        this.params = params;
    }

    @Override
    protected ABActionRegister doInBackground(Void... params) {
        // Here this.params is the caller's map; plain params would be the empty Void varargs.
        ABActionRegister rs = ResponseParser2.parseRegister(HttpUtil.post(ApiRequests.register(this.params)));
        return rs;
    }

    @Override
    protected void onPostExecute(ABActionRegister result) {
        if (checkResponse(result)) {
            if ("201018".equals(result.ABcode)) {
                listener.onRegisterReady(result);
            } else if ("201019".equals(result.ABcode)) {
                // Code 201019 is also reported as ready, but with a null record, so
                // onRegisterReady must handle null.
                listener.onRegisterReady(null);
            } else if ("211035".equals(result.ABcode)) {
                NoticeHelper.showToast(activity, "\u6ce8\u518c\u5931\u8d25\uff0c\u540c\u4e00IP\u6ce8\u518c\u8d26\u53f7\u8fc7\u591a\uff01");
                listener.onRegisterFailed();
            } else if ("211036".equals(result.ABcode)) {
                NoticeHelper.showToast(activity, "\u6ce8\u518c\u529f\u80fd\u5df2\u5173\u95ed");
                listener.onRegisterFailed();
            } else {
                // For unlisted codes the server's ABerrMsg is shown when non-empty; otherwise a
                // fixed fallback message is shown.
                if (!EmptyChecks.isEmptyString(result.ABerrMsg)) {
                    NoticeHelper.showToast(activity, result.ABerrMsg);
                }else {
                    NoticeHelper.showToast(activity, "\u6ce8\u518c\u5931\u8d25.");
                }
                listener.onRegisterFailed();
            }
        }

    }
}
