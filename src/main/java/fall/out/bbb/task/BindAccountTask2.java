/*
 * Binds a code to the logged-in account. In the background it posts the session's username and oid
 * together with the bind code, and parses the reply into ResultData. On the UI thread it then
 * calls the listener on success, or shows a toast with the server's error text or a fallback
 * message.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser;
import fall.out.api.request.ResultData;
import fall.out.app.util.EmptyChecks;

public final class BindAccountTask2 extends BaseLoadingTask<Void, Void, ResultData> {

	private BindListener listener;
	private String bindCode;

	public BindAccountTask2(Activity activity, String bindCode, BindListener listener) {
		super(activity, true, false, false, false);
		this.listener = listener;
		this.bindCode = bindCode;
	}

	@Override
	protected ResultData doInBackground(Void... params) {
		String response = HttpUtil.post(ApiRequests.saveCgPayWallet(userSession.getUsername(), userSession.getOid(), bindCode));
		return ResponseParser.parseResult(response);
	}

	@Override
	protected void onPostExecute(ResultData result) {
		if (checkResponse(result)) {
			// Only ABcode "10000" reaches onBound. Any other code that passes checkResponse ends
			// in a toast.
			if ("10000".equals(result.ABcode)) {
				listener.onBound();
			} else {
				// A non-empty server message is preferred; otherwise a fixed message asking the
				// user to contact support is shown.
				if (!EmptyChecks.isEmptyString(result.ABerrMsg)) {
					NoticeHelper.showToast(activity, result.ABerrMsg);
				} else {
					NoticeHelper.showToast(activity, "绑定失败，请联系客服");
				}
			}
		}
	}

	public interface BindListener {
		public void onBound();
	}

}
