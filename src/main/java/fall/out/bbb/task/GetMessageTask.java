/*
 * Loads the session user's messages and passes them to the listener when the response code is
 * 302007, the only code accepted here. For any other code a fixed failure toast appears, but only
 * while the session reports a logged-in user. The server's ABerrMsg is not shown.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABActionGetmessage;

public final class GetMessageTask extends BaseLoadingTask<Void, Void, ABActionGetmessage> {
	public interface MessageListener {
		void onResult(ABActionGetmessage result);
	}

	private MessageListener callback;

	public GetMessageTask(final Activity activity, final MessageListener callback) {
		super(activity, true, true, false, false);
		this.callback = callback;
	}

	@Override
	protected ABActionGetmessage doInBackground(final Void... params) {
		return ResponseParser2.parseMessages(HttpUtil.post(ApiRequests
				.getMessages(userSession.getUsername(), userSession.getOid())));
	}

	@Override
	protected void onPostExecute(final ABActionGetmessage result) {
		if (this.checkResponse(result)) {
			if ("302007".equals(result.ABcode)) {
				this.callback.onResult(result);
			} else {
				// The listener is not called on failure in either case.
				if (userSession.isLoggedIn()) {
					NoticeHelper.showToast(this.activity, "获取消息失败.");
				}
			}
		}
	}

}
