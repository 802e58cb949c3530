/*
 * Loads payment channels for one bank code and passes them to a callback. doInBackground sends the
 * session's username and oid with the bank code, and parses the reply using that same code.
 * onPostExecute calls back only when checkResponse passes and the code is "10000"; any other code
 * shows the server's error message as a toast.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.pay.model.PayChannelsDomain;
import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;

public final class BankCardTask extends BaseLoadingTask<Void, Void, PayChannelsDomain> {


    public interface BankCardCallback {
        void onSuccess(PayChannelsDomain origin);
    }

    private BankCardCallback callback;
    private String bankCode;

    public BankCardTask(Activity activity, String bankCode, BankCardCallback callback) {
        super(activity, true, true, false, false);
        this.callback = callback;
        this.bankCode = bankCode;

    }

    @Override
    protected PayChannelsDomain doInBackground(Void... params) {
        String http = HttpUtil.post(ApiRequests.getPaymentChannels(userSession.getUsername(),
                userSession.getOid(), bankCode));
        return ResponseParser2.parsePayChannels(http, bankCode);
    }

    @Override
    protected void onPostExecute(PayChannelsDomain origin) {
        if (checkResponse(origin)) {
            if ("10000".equals(origin.ABcode)) {
                // Writes the bank code the task was built with onto the result before the
                // callback, so the receiver gets it alongside the channels.
                origin.setBankCode(bankCode);
                callback.onSuccess(origin);
            } else {
                NoticeHelper.showToast(activity, origin.ABerrMsg);
            }
        }
    }
}
