/*
 * Follows the same login flow as BbinLoginTask2 but without a game code. The request carries only
 * the user name and oid, and the returned data string goes to the StringListener.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.callback.StringListener;
import fall.out.bbb.entity.ab.ABActionBbinLogin;

public final class BbinQuickLoginTask extends
		BaseLoadingTask<Void, Void, ABActionBbinLogin> {
	private Activity hostActivity;
	private StringListener listener;

	public BbinQuickLoginTask(Activity hostActivity,
			StringListener listener) {
		super(hostActivity, false, false, false, false);
		this.hostActivity = hostActivity;
		this.listener = listener;
	}

	@Override
	protected ABActionBbinLogin doInBackground(Void... params) {
		return ResponseParser2.parseBbinLogin(HttpUtil
				.post(ApiRequests.loginBb(userSession.getUsername(), userSession.getOid())));
	}

	@Override
	protected void onPostExecute(ABActionBbinLogin response) {
		// A failed checkResponse, or a non-"10000" code with a null ABerrMsg, ends the task with
		// no callback and no toast, so callers get no failure signal.
		if (checkResponse(response))
			if ("10000".equals(response.ABcode))
				listener.onStringReceived(response.data);
			else if (response.ABerrMsg != null)
				NoticeHelper.showToast(hostActivity, response.ABerrMsg);
	}
}
