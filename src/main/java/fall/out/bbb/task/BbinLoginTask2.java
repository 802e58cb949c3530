/*
 * Asks the server to log the session user into the game named by gameCode. It hands the returned
 * data string to a StringListener, or shows the server's error message as a toast.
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

public final class BbinLoginTask2 extends
		BaseLoadingTask<Void, Void, ABActionBbinLogin> {
	private Activity hostActivity;
	private StringListener listener;
	private String gameCode;

	public BbinLoginTask2(Activity hostActivity, String gameCode,
			StringListener listener) {
		super(hostActivity, false, false, false, false);
		this.hostActivity = hostActivity;
		this.listener = listener;
		this.gameCode = gameCode;
	}

	@Override
	protected ABActionBbinLogin doInBackground(Void... params) {
		return ResponseParser2.parseBbinLogin(HttpUtil
				.post(ApiRequests.loginBbGame(userSession.getUsername(), userSession.getOid(), gameCode)));
	}

	@Override
	protected void onPostExecute(ABActionBbinLogin response) {
		// Only ABcode "10000" reaches the listener, which is called without a null check. Other
		// codes toast ABerrMsg when it is present and otherwise do nothing.
		if (checkResponse(response))
			if ("10000".equals(response.ABcode))
				listener.onStringReceived(response.data);
			else if (response.ABerrMsg != null)
				NoticeHelper.showToast(hostActivity, response.ABerrMsg);
	}
}
