/*
 * Asks the server to send a message to the given phone number for the session user, and notifies
 * the listener only on code 312016. Code 113057 gets its own fixed toast. Every other code shows
 * ABerrMsg or a fixed fallback.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser;
import fall.out.api.request.ResultData;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.util.EmptyChecks;

public final class VerifyCodeTask extends BaseLoadingTask<Void, Void, ResultData> {
	public interface VerifyCodeListener {
		void onSuccess();
	}

	/**
	 * Sent unchanged; no format check is made before posting.
	 */
	private String phone;
	private VerifyCodeListener callback;

	public VerifyCodeTask(final Activity activity, final String phone, final VerifyCodeListener callback) {
		super(activity, true, false, false, false);
		this.phone = phone;
		this.callback = callback;
	}

	@Override
	protected ResultData doInBackground(final Void... params) {
		return ResponseParser.parseResult(HttpUtil.post(ApiRequests
				.setMessage(userSession.getUsername(), userSession.getOid(), this.phone)));
	}

	@Override
	protected void onPostExecute(final ResultData result) {
		if (this.checkResponse(result)) {
			// This task treats 312016 as success, not the 10000 that many other tasks in this
			// package check for.
			if ("312016".equals(result.ABcode)) {
				this.callback.onSuccess();
			} else if ("113057".equals(result.ABcode)) {
				NoticeHelper.showToast(this.activity, "参数异常");
			} else {
				if (!EmptyChecks.isEmptyString(result.ABerrMsg)) {
					NoticeHelper.showToast(this.activity, result.ABerrMsg);
				} else {
					NoticeHelper.showToast(this.activity, "获取消息失败.");
				}
			}
		}
	}

}
