/*
 * Fetches a number source for one game, keyed by gameCode plus the session user. On code "10000"
 * it passes the parsed ABAactionBtNumber to the listener.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABAactionBtNumber;

public final class BtNumberTask extends
		BaseLoadingTask<Void, Void, ABAactionBtNumber> {
	private Activity hostActivity;
	private OnBtNumberListener listener;
	private String gameCode;

	/**
	 * The argument order differs from BbinLoginTask2: here the listener comes before gameCode, so
	 * callers must not swap them.
	 */
	public BtNumberTask(Activity hostActivity,
			OnBtNumberListener listener, String gameCode) {
		super(hostActivity, false, false, false, false);
		this.hostActivity = hostActivity;
		this.listener = listener;
		this.gameCode = gameCode;
	}

	@Override
	protected ABAactionBtNumber doInBackground(Void... params) {
		return ResponseParser2.parseBtNumbers(HttpUtil
				.post(ApiRequests.getBtcSource(userSession.getUsername(),
						userSession.getOid(), gameCode)));
	}

	@Override
	protected void onPostExecute(ABAactionBtNumber response) {
		// Any other code toasts ABerrMsg when present. A failed checkResponse produces neither a
		// toast nor a callback, and the success path needs a non-null listener.
		if (checkResponse(response))
			if ("10000".equals(response.ABcode))
				listener.onBtNumber(response);
			else if (response.ABerrMsg != null)
				NoticeHelper.showToast(hostActivity, response.ABerrMsg);
	}

	public interface OnBtNumberListener {
		void onBtNumber(ABAactionBtNumber action);
	}
}
