/*
 * Fetches the session user's main account balance and reports the money string, or null, to the
 * listener. refreshMainBalance is the entry point that skips the request when no user is logged
 * in.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.AccountManager;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.util.EmptyChecks;
import fall.out.bbb.entity.ab.ABBalanceMain;

public final class MainBalanceTask extends
		BaseLoadingTask<Void, Void, ABBalanceMain> {
	private OnMainBalanceListener listener;

	public MainBalanceTask(Activity activity,
			OnMainBalanceListener listener) {
		super(activity, false, false, false, false);
		this.listener = listener;
	}

	@Override
	protected ABBalanceMain doInBackground(Void... params) {
		return ResponseParser2.parseBalanceMain(HttpUtil
				.post(ApiRequests.getMainBalance(userSession.getUsername(), userSession.getOid())));
	}

	/**
	 * Reports a null balance at once when the session is not logged in or AccountManager reports
	 * login state 0, and calls execute only otherwise. The listener must be non-null here even
	 * though onPostExecute checks it.
	 */
	public void refreshMainBalance() {
		if (!userSession.isLoggedIn())
			listener.onMainBalance(null);
		else {
			if (AccountManager.getInstance(activity).getLoginState() == 0)
				listener.onMainBalance(null);
			else
				execute();
		}
	}

	@Override
	protected void onPostExecute(ABBalanceMain response) {
		// The success code is "103001". For example, "113124" toasts a fixed message, and other
		// codes toast ABerrMsg or a generic text. Every non-success path still reports null to the
		// listener.
		String amount = null;
		if (checkResponse(response))
			if ("103001".equals(response.ABcode)) {
				amount = response.data.money;
			} else if ("113124".equals(response.ABcode))
				NoticeHelper.showToast(activity, "获取主账户失败");
			else if (!EmptyChecks.isEmptyString(response.ABerrMsg))
				NoticeHelper.showToast(activity, response.ABerrMsg);
			else
				NoticeHelper.showToast(activity, "获取余额失败");
		if (listener != null)
			listener.onMainBalance(amount);
	}

	public interface OnMainBalanceListener {
		void onMainBalance(String money);
	}
}
