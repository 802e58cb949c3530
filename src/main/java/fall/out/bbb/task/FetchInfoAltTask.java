/*
 * Fetches the payment ways available to the logged-in user and always passes the result to the
 * listener. When checkResponse accepts the result but the code is not 10000, the server's error
 * text is shown first. The listener then still receives that failed result, or one checkResponse
 * rejected, so it must check the result itself.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.pay.model.AvailablePayWayDomain;

public final class FetchInfoAltTask extends BaseLoadingTask<Void, Void, AvailablePayWayDomain> {
	public interface FetchInfoAltListener {
		void onResult(AvailablePayWayDomain result);
	}

	private FetchInfoAltListener callback;

	public FetchInfoAltTask(final Activity activity, final FetchInfoAltListener callback) {
		super(activity, true, true, false, false);
		this.callback = callback;
	}

	@Override
	protected AvailablePayWayDomain doInBackground(final Void... params) {
		return ResponseParser2.parseAvailablePayWay(HttpUtil.post(ApiRequests.getAvailablePayments(userSession.getUsername(), userSession.getOid())));
	}

	@Override
	protected void onPostExecute(final AvailablePayWayDomain result) {
		if (this.checkResponse(result) && !"10000".equals(result.ABcode)) {
			NoticeHelper.showToast(this.activity, result.ABerrMsg);
		}
		this.callback.onResult(result);
	}

}
