/*
 * Loads the rotating pictures with no user parameters. It reports either onRotate with the parsed
 * ABActionGetrotate or onFailure.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ab.ABActionGetrotate;

public final class GetRotateTask extends
		BaseLoadingTask<Void, Void, ABActionGetrotate> {
	private OnRotateListener listener;

	public GetRotateTask(Activity activity, OnRotateListener listener) {
		super(activity, false, true, false, false);
		this.listener = listener;
	}

	@Override
	protected ABActionGetrotate doInBackground(Void... params) {
		return ResponseParser2.parseRotate(HttpUtil
				.post(ApiRequests.getRotatePics()));
	}

	@Override
	protected void onPostExecute(ABActionGetrotate response) {
		// onFailure fires only for a checked response whose code is not "10000". If checkResponse
		// fails, neither callback runs, and the listener must be non-null otherwise.
		if (checkResponse(response))
			if ("10000".equals(response.ABcode))
				listener.onRotate(response);
			else
				listener.onFailure();
	}

	public interface OnRotateListener {
		void onRotate(ABActionGetrotate action);

		void onFailure();

	}
}
