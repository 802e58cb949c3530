/*
 * Fetches the news pictures for one column id and hands the parsed ABActionGetnews to the
 * listener. Unlike most tasks here, it needs no user session data.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABActionGetnews;

public final class GetNewsTask extends
		BaseLoadingTask<Void, Void, ABActionGetnews> {
	private OnNewsListener listener;
	private String columnId;

	public GetNewsTask(Activity activity, String columnId, OnNewsListener listener) {
		super(activity, true, true, false, false);
		this.listener = listener;
		this.columnId = columnId;
	}

	@Override
	protected ABActionGetnews doInBackground(Void... params) {
		return ResponseParser2.parseNews(HttpUtil
				.post(ApiRequests.getNewsPics(columnId)));
	}

	@Override
	protected void onPostExecute(ABActionGetnews response) {
		// Any code other than "10000" shows a fixed failure toast instead of the server's
		// ABerrMsg. A failed checkResponse shows nothing from this class.
		if (checkResponse(response))
			if ("10000".equals(response.ABcode))
				listener.onNews(response);
			else
				NoticeHelper.showToast(activity, "获取关于列表失败.");
	}

	public interface OnNewsListener {
		void onNews(ABActionGetnews action);
	}
}
