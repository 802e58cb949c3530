/*
 * Fetches a balance configuration for the session user in the background and passes the parsed
 * ABActionBalanceConfig to an optional listener once checkResponse has looked at it.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ab.ABActionBalanceConfig;

public final class BalanceConfigTask extends
		BaseLoadingTask<Void, Void, ABActionBalanceConfig> {
	private OnBalanceConfigListener listener;

	public BalanceConfigTask(Activity activity, OnBalanceConfigListener listener) {
		super(activity, false, false, false, false);
		this.listener = listener;
	}

	@Override
	protected ABActionBalanceConfig doInBackground(Void... params) {
		return ResponseParser2.parseBalanceConfig(
				HttpUtil.post(ApiRequests.getPlatformPermit(
						userSession
								.getUsername(), userSession.getOid())));
	}

	@Override
	protected void onPostExecute(ABActionBalanceConfig response) {
		// The boolean from checkResponse is not used here, so the listener gets the response
		// whatever that check decides. A null listener just skips delivery.
		checkResponse(response);
		if (listener != null)
			listener.onBalanceConfig(response);
	}

	public interface OnBalanceConfigListener {
		void onBalanceConfig(ABActionBalanceConfig action);
	}
}
