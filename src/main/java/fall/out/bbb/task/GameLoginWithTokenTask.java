/*
 * Logs the session user into a game through loginMgGame, sending the token given to the
 * constructor, and passes the url from a 10000 response to the string listener. A result that
 * checkResponse rejects ends here with no output. Any other code shows ABerrMsg when it is not
 * null.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.callback.StringListener;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABActionPTMGQiPaiAgGameLogin;

public final class GameLoginWithTokenTask extends BaseLoadingTask<Void, Void, ABActionPTMGQiPaiAgGameLogin> {
	/**
	 * Passed unchanged as the third argument to the login request.
	 */
	private String token;
	private StringListener callback;
	private Activity hostActivity;

	public GameLoginWithTokenTask(final Activity activity, final String token, final StringListener callback) {
		super(activity, false, false, false, false);
		this.token = token;
		this.hostActivity = activity;
		this.callback = callback;
	}

	@Override
	protected ABActionPTMGQiPaiAgGameLogin doInBackground(final Void... params) {
		return ResponseParser2.parsePtmgLogin(HttpUtil.post(ApiRequests
				.loginMgGame(userSession.getUsername(), userSession.getOid(), this.token)));
	}

	@Override
	protected void onPostExecute(final ABActionPTMGQiPaiAgGameLogin result) {
		if (this.checkResponse(result)) {
			if ("10000".equals(result.ABcode)) {
				this.callback.onStringReceived(result.url);
			} else {
				if (result.ABerrMsg != null) {
					NoticeHelper.showToast(this.hostActivity, result.ABerrMsg);
				}
			}
		}
	}
}
