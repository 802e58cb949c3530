/*
 * Loads emoticon and word classifications with a request that carries no user data. Each run of
 * onPostExecute makes exactly one listener call: onClassification with the bean on code "10000",
 * onFailure otherwise.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ab.EmoAndWordClassificationBean;

public final class EmoAndWordClassificationTask extends BaseLoadingTask<Void, Void, EmoAndWordClassificationBean> {
	private OnClassificationListener listener;
	private Activity hostActivity;

	public EmoAndWordClassificationTask(Activity hostActivity,
			boolean showLoading,
			boolean cancelable,
			OnClassificationListener listener) {
		super(hostActivity, showLoading, cancelable, false,
				false);
		this.listener = listener;
		this.hostActivity = hostActivity;
	}

	@Override
	protected EmoAndWordClassificationBean doInBackground(Void... params) {
		return ResponseParser2
				.parseEmoClassifications(HttpUtil.post(ApiRequests.getCopyEmoticons()));
	}

	@Override
	protected void onPostExecute(
			EmoAndWordClassificationBean response) {
		// A failed checkResponse and an unexpected code both go to onFailure, so the listener
		// cannot tell the two failure kinds apart. The listener must be non-null on every path.
		if (checkResponse(response))
			if ("10000".equals(response.ABcode))
				listener.onClassification(response);
			else
				listener.onFailure();
		else
			listener.onFailure();
	}

	public interface OnClassificationListener {
		void onClassification(EmoAndWordClassificationBean bean);

		void onFailure();
	}
}
