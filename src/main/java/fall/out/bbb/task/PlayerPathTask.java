/*
 * Requests a login URL for the session user through loginLmg. On ABcode "10000" it passes the url
 * field to the StringListener. On any other code it toasts ABerrMsg when that message is not null.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABLMGPath;
import fall.out.bbb.callback.StringListener;

/**
 *  登入LMG
 */
public final class PlayerPathTask extends BaseLoadingTask<Void, Void, ABLMGPath> {
	
	/**
	 * Shadows the inherited activity field; this copy is the one used for the toast.
	 */
	private Activity activity;
	private StringListener playerCallback;
	
	public PlayerPathTask(Activity activity, StringListener listener) {
		super(activity, true, true, false, false);
		this.activity = activity;
		this.playerCallback = listener;
	}

	@Override
	protected ABLMGPath doInBackground(Void... params) {
		String httpResult = HttpUtil.post(ApiRequests.loginLmg(userSession.getUsername(),userSession.getOid()));
		return ResponseParser2.parseLmgPath(httpResult);
	}

	@Override
	protected void onPostExecute(ABLMGPath abAgPath) {
		if (checkResponse(abAgPath)) {
			if ("10000".equals(abAgPath.ABcode)) {
				playerCallback.onStringReceived(abAgPath.url);
			} else {
				String errMsg = abAgPath.ABerrMsg;
				// Only null is filtered here, not empty text, so an empty ABerrMsg is still passed
				// to showToast.
				if (errMsg != null) {
					NoticeHelper.showToast(activity, errMsg);
				}
			}
		}
	}
}
