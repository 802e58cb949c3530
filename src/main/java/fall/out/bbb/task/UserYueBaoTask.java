/*
 * Loads the session user's YueBao data and passes the parsed ABAactionUserYueBao to the listener.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ab.ABAactionUserYueBao;

public final class UserYueBaoTask extends
		BaseLoadingTask<Void, Void, ABAactionUserYueBao> {
	private OnYueBaoListener listener;

	public UserYueBaoTask(Activity activity,
			OnYueBaoListener listener) {
		super(activity, true, false, false, false);
		this.listener = listener;
	}

	@Override
	protected ABAactionUserYueBao doInBackground(Void... params) {
		return ResponseParser2.parseYueBaoUser(HttpUtil
				.post(ApiRequests.getUserYuebao(userSession.getUsername(),
						userSession.getOid())));
	}

	@Override
	protected void onPostExecute(ABAactionUserYueBao response) {
		// There is no ABcode check: every response that passes checkResponse reaches the listener,
		// which must be non-null. A failed check yields no callback.
		if (checkResponse(response))
			listener.onYueBao(response);
	}

	public interface OnYueBaoListener {
		void onYueBao(ABAactionUserYueBao action);
	}
}
