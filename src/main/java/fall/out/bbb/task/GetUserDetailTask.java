/*
 * Loads the session user's profile details and passes the parsed ABActionGetuserdetail to the
 * listener, or shows a fixed failure toast.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABActionGetuserdetail;

public final class GetUserDetailTask extends BaseLoadingTask<Void, Void, ABActionGetuserdetail> {
	private OnUserDetailListener listener;

	public GetUserDetailTask(Activity activity, OnUserDetailListener listener) {
		super(activity, true, false, false, false);
		this.listener = listener;
	}

	@Override
	protected ABActionGetuserdetail doInBackground(Void... params) {
		return ResponseParser2
				.parseUserDetail(HttpUtil.post(ApiRequests.getUserDetail(userSession
						.getUsername(), userSession.getOid())));
	}

	@Override
	protected void onPostExecute(ABActionGetuserdetail response) {
		// Success here is code "201031", not the "10000" used by most tasks in this package. For
		// example, a response with ABcode "10000" would take the toast branch.
		if (checkResponse(response))
			if ("201031".equals(response.ABcode))
				listener.onUserDetail(response);
			else
				NoticeHelper.showToast(activity, "获取用户资料失败.");
	}

	public interface OnUserDetailListener {
		void onUserDetail(ABActionGetuserdetail detail);

	}
}
