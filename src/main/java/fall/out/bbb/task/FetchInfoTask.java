/*
 * Fetches the full payment list for the logged-in user and hands the parsed result to the listener
 * in every case. A toast with the server's error text appears only when checkResponse accepts the
 * result and the code differs from 10000.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.pay.model.AvailablePayWayDomain;

public final class FetchInfoTask extends BaseLoadingTask<Void, Void, AvailablePayWayDomain> {
	public interface FetchInfoListener {
		void onResult(AvailablePayWayDomain result);
	}

	private FetchInfoListener callback;

	public FetchInfoTask(final Activity activity, final FetchInfoListener callback) {
		super(activity, true, true, false, false);
		this.callback = callback;
	}

	@Override
	protected AvailablePayWayDomain doInBackground(final Void... params) {
		return ResponseParser2.parseAvailablePayWay(HttpUtil.post(ApiRequests.getPaymentAll(userSession.getUsername(), userSession.getOid())));
	}

	@Override
	protected void onPostExecute(final AvailablePayWayDomain result) {
		if (this.checkResponse(result) && !"10000".equals(result.ABcode)) {
			NoticeHelper.showToast(this.activity, result.ABerrMsg);
		}
		// Runs even when checkResponse rejected the result, so the listener must handle that case.
		this.callback.onResult(result);
	}

}
