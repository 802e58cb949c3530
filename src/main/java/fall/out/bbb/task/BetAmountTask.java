/*
 * Loads a bet amount record for the session user. When the server answers with code "10000", it
 * passes the whole parsed ABAactionBetAmount to the listener.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABAactionBetAmount;

public final class BetAmountTask extends
		BaseLoadingTask<Void, Void, ABAactionBetAmount> {
	private Activity hostActivity;
	/**
	 * Called without a null check on success, so it must be set.
	 */
	private OnBetAmountListener listener;

	public BetAmountTask(Activity hostActivity,
			OnBetAmountListener listener) {
		super(hostActivity, false, false, false, false);
		this.hostActivity = hostActivity;
		this.listener = listener;
	}

	@Override
	protected ABAactionBetAmount doInBackground(Void... params) {
		return ResponseParser2.parseBetAmount(HttpUtil
				.post(ApiRequests.getBetAmount(userSession.getUsername(),
						userSession.getOid())));
	}

	@Override
	protected void onPostExecute(ABAactionBetAmount response) {
		// Other codes toast ABerrMsg only if it is non-null. The toast uses hostActivity rather
		// than the inherited activity field.
		if (checkResponse(response))
			if ("10000".equals(response.ABcode))
				listener.onBetAmount(response);
			else if (response.ABerrMsg != null)
				NoticeHelper.showToast(hostActivity, response.ABerrMsg);
	}

	public interface OnBetAmountListener {
		void onBetAmount(ABAactionBetAmount action);
	}
}
