/*
 * Logs the session user into the game named by gameCode and hands the returned url to a
 * StringListener. On other codes it toasts the server error when one is given.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.callback.StringListener;
import fall.out.bbb.entity.ab.ABActionPTMGQiPaiAgGameLogin;

public final class PtmgQiPaiGameLoginTask extends
		BaseLoadingTask<Void, Void, ABActionPTMGQiPaiAgGameLogin> {
	private String gameCode;
	private Activity hostActivity;
	private StringListener listener;

	public PtmgQiPaiGameLoginTask(Activity hostActivity, String gameCode,
			StringListener listener) {
		super(hostActivity, true, true, false, false);
		this.gameCode = gameCode;
		this.hostActivity = hostActivity;
		this.listener = listener;
	}

	@Override
	protected ABActionPTMGQiPaiAgGameLogin doInBackground(Void... params) {
		// Uses loginThGame and parsePtmgLogin. The result exposes url rather than the data field
		// read by the other login tasks.
		return ResponseParser2.parsePtmgLogin(HttpUtil
				.post(ApiRequests.loginThGame(userSession.getUsername(), userSession.getOid(), gameCode)));
	}

	@Override
	protected void onPostExecute(ABActionPTMGQiPaiAgGameLogin response) {
		// On "10000" the listener is called without a null check.
		if (checkResponse(response))
			if ("10000".equals(response.ABcode))
				listener.onStringReceived(response.url);
			else if (response.ABerrMsg != null)
				NoticeHelper.showToast(hostActivity, response.ABerrMsg);
	}
}
