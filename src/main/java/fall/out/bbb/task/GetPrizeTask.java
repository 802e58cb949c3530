/*
 * Fetches the session user's total prize in the background. On the UI thread it reports both the
 * extracted total and the whole parsed response to an optional listener. The caller chooses
 * whether a loading dialog is shown and whether it can be cancelled, and both flags are forwarded
 * to BaseLoadingTask.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ab.ABActionGetprize;
import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.util.EmptyChecks;

public final class GetPrizeTask extends
		BaseLoadingTask<Void, Void, ABActionGetprize> {

	private PrizeListener listener;

	/**
	 * Constructor.
	 * 
	 * @param activity
	 *            any activity context.
	 */
	public GetPrizeTask(Activity activity, final boolean showLoadingDialog,
			final boolean canCancelDialog, PrizeListener listener) {
		super(activity, showLoadingDialog, canCancelDialog, false, false);
		this.listener = listener;
	}

	@Override
	protected ABActionGetprize doInBackground(Void... params) {
		String str = HttpUtil.post(ApiRequests.getTotalPrize(userSession.getUsername(), userSession.getOid()));
		return ResponseParser2.parsePrize(str);
	}

	@Override
	protected void onPostExecute(ABActionGetprize prize) {
		// total stays null unless checkResponse passes and ABcode is "10000", in which case it
		// becomes prize.data.total.
		String total = null;
		if (checkResponse(prize)) {
			if ("10000".equals(prize.ABcode)) {
				total = prize.data.total;
			} else {
				if (!EmptyChecks.isEmptyString(prize.ABerrMsg)) {
					total = null;
				}
			}
		}
		// Both callbacks fire on every outcome, onTotal first, so onPrize can receive a response
		// that failed the checks above.
		if (listener != null) {
			listener.onTotal(total);
			listener.onPrize(prize);
		}

	}

	public interface PrizeListener {
		public void onTotal(String total);

		public void onPrize(ABActionGetprize prize);
	}

}
