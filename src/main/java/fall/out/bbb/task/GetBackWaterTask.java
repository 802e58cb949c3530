/*
 * Fetches the member's back water totals for a date range and returns them through the listener.
 * Code 10000 goes straight to the listener. Any other code with a non-null ABerrMsg shows that
 * text and then still passes the result on, so the listener sees failed results too. A failure
 * with a null ABerrMsg, or a result checkResponse rejects, reaches no one.
 */
package fall.out.bbb.task;

import android.app.Activity;
import android.content.Context;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.BackWaterMudelOne;

public final class GetBackWaterTask extends BaseLoadingTask<Void, Void, BackWaterMudelOne> {
	public interface BackWaterListener {
		void onResult(BackWaterMudelOne result);
	}

	/**
	 * Kept apart from the base class's activity and used only as the toast context.
	 */
	private Context context;
	private BackWaterListener callback;
	private String startDate;
	private String endDate;

	public GetBackWaterTask(final Activity context, final String startDate, final String endDate,
			final BackWaterListener callback) {
		super(context, true, true, false, false);

		this.context = context;
		this.callback = callback;
		this.startDate = startDate;
		this.endDate = endDate;
	}

	@Override
	protected BackWaterMudelOne doInBackground(final Void... params) {
		return ResponseParser2.parseBackWaterOne(HttpUtil.post(ApiRequests
				.getMemberWaterTotal(userSession.getUsername(), userSession.getOid(), this.startDate, this.endDate)));
	}

	@Override
	protected void onPostExecute(final BackWaterMudelOne result) {
		if (this.checkResponse(result)) {
			if ("10000".equals(result.ABcode)) {
				this.callback.onResult(result);
			} else {
				if (result.ABerrMsg != null) {
					NoticeHelper.showToast(this.context, result.ABerrMsg);
					this.callback.onResult(result);
				}
			}
		}
	}

}
