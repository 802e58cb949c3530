/*
 * Fetches bet record totals for the logged-in user between startDate and endDate and passes the
 * parsed result to the listener on success. Only code 10000 counts as success. Any other code
 * shows the server's error text, or a fixed message when that text is empty, and the listener is
 * not called.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABRecordGetrecordtotal;
import fall.out.app.util.EmptyChecks;

public final class BetRecordTask extends BaseLoadingTask<Void, Void, ABRecordGetrecordtotal> {
	public interface BetRecordListener {
		void onResult(ABRecordGetrecordtotal result);
	}

	private String startDate;
	private String endDate;
	private BetRecordListener callback;

	public BetRecordTask(final Activity activity, final String startDate, final String endDate,
			final BetRecordListener callback) {
		super(activity, true, true, false, false);
		this.callback = callback;
		this.startDate = startDate;
		this.endDate = endDate;
	}

	@Override
	protected ABRecordGetrecordtotal doInBackground(final Void... params) {
		// The dates are passed through unchanged, alongside the session's username and oid.
		return ResponseParser2.parseRecordTotal(HttpUtil.post(ApiRequests
				.getRecordTotalNew(userSession.getUsername(), userSession.getOid(), this.startDate, this.endDate)));
	}

	@Override
	protected void onPostExecute(final ABRecordGetrecordtotal result) {
		if (this.checkResponse(result)) {
			if ("10000".equals(result.ABcode)) {
				this.callback.onResult(result);
			} else {
				// Falls back to the fixed message when ABerrMsg is null or empty, as EmptyChecks
				// judges it.
				if (!EmptyChecks.isEmptyString(result.ABerrMsg)) {
					NoticeHelper.showToast(this.activity, result.ABerrMsg);
				} else {
					NoticeHelper.showToast(this.activity, "获取投注记录失败.");
				}
			}
		}
	}

}
