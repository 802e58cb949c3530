/*
 * Submits an agent registration. The constructor captures the form values, and the background step
 * posts them through ApiRequests.registerAgent in the same order, then parses the reply. The
 * result step reports success only for ABcode "201022". Any other code shows the server's
 * ABerrMsg, or a fixed failure text when that message is empty. When checkResponse rejects the
 * result, nothing further happens here.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABActionAgentregister;
import fall.out.app.util.EmptyChecks;

/**
 * 代理注册
 */
public final class AgentRegisterTask extends BaseLoadingTask<Void, Void, ABActionAgentregister> {

    public interface AgentRegisterCallback {
        void onRegisterSuccess();
    }

    /**
     * Called without a null check on the success path, so callers must supply a callback.
     */
    private AgentRegisterCallback callback;
    private String realName;
    private String mobile;
    private String password;
    private String inviteCode;
    private String bankAccount;
    private String bankName;
    private String idCard;
    private String province;
    private String city;
    private String branch;

    /**
     * Each form value is stored exactly as given, with no trimming or validation, so empty or null
     * strings reach the request unchanged.
     */
    public AgentRegisterTask(Activity activity,
                             String realName,
                             String mobile,
                             String password,
                             String inviteCode,
                             String bankAccount,
                             String bankName,
                             String idCard,
                             String province,
                             String city,
                             String branch,
                             AgentRegisterCallback callback) {
        super(activity, true, false, false, false);
        this.realName = realName;
        this.mobile = mobile;
        this.password = password;
        this.inviteCode = inviteCode;
        this.bankAccount = bankAccount;
        this.bankName = bankName;
        this.idCard = idCard;
        this.province = province;
        this.city = city;
        this.branch = branch;
        this.callback = callback;
    }

    @Override
    protected ABActionAgentregister doInBackground(Void... params) {
        // All arguments are Strings, so the order here must match registerAgent's parameter list;
        // swapping two would still compile but send values in the wrong fields.
        String httpResult = HttpUtil.post(ApiRequests.registerAgent(
                realName,
                mobile,
                password,
                inviteCode,
                bankAccount,
                bankName,
                idCard,
                province,
                city,
                branch
        ));
        return ResponseParser2.parseAgentRegister(httpResult);
    }

    @Override
    protected void onPostExecute(ABActionAgentregister result) {
        if (checkResponse(result)) {
            if ("201022".equals(result.ABcode)) {
                callback.onRegisterSuccess();
            } else {
                String errMsg = result.ABerrMsg;
                // EmptyChecks.isEmptyString chooses between showing the server's own message and
                // the fixed fallback text, so the user always sees some toast on a failed code.
                if (!EmptyChecks.isEmptyString(errMsg)) {
                    NoticeHelper.showToast(activity, errMsg);
                } else {
                    NoticeHelper.showToast(activity, "代理注册失败.");
                }
            }
        }
    }
}
