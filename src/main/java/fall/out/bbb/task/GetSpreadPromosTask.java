/*
 * Fetches one page of spread promotion records for the session user, selected by the string
 * pageIndex and pageSize. It passes the parsed result to the listener.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ab.ABActionGetspreadpromos;

public final class GetSpreadPromosTask extends
		BaseLoadingTask<Void, Void, ABActionGetspreadpromos> {
	private OnSpreadPromosListener listener;
	private String pageIndex;
	private String pageSize;

	public GetSpreadPromosTask(Activity activity,
			String pageIndex, String pageSize,
			OnSpreadPromosListener listener) {
		super(activity, true, true, false, false);
		this.listener = listener;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
	}

	@Override
	protected ABActionGetspreadpromos doInBackground(Void... params) {
		return ResponseParser2.parseSpreadPromos(HttpUtil
				.post(ApiRequests.getSpreadPromos(userSession.getUsername(),
						userSession.getOid(), pageIndex,
						pageSize)));
	}

	@Override
	protected void onPostExecute(ABActionGetspreadpromos response) {
		// ABcode is not checked here: every response that passes checkResponse goes to the
		// listener, which is called without a null check.
		if (checkResponse(response))
			listener.onSpreadPromos(response);
	}

	public interface OnSpreadPromosListener {
		void onSpreadPromos(ABActionGetspreadpromos action);

	}
}
