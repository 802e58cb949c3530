/*
 * Requests the pay list for the logged-in user and hands the parsed bean to the listener when the
 * code is 10000. Otherwise it shows the server's error text or, when that is empty, a fixed
 * message, and the listener is skipped. A result that checkResponse rejects produces neither a
 * toast here nor a callback.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABAactionSettingPayBean;
import fall.out.app.util.EmptyChecks;

public final class BindPayInfoTask extends BaseLoadingTask<Void, Void, ABAactionSettingPayBean> {
	public interface BindPayListener {
		void onResult(ABAactionSettingPayBean result);
	}

	private BindPayListener callback;

	public BindPayInfoTask(final Activity activity, final BindPayListener callback) {
		super(activity, true, false, false, false);
		this.callback = callback;
	}

	@Override
	protected ABAactionSettingPayBean doInBackground(final Void... params) {
		return ResponseParser.parseBean(HttpUtil.post(ApiRequests
				.getPayList(userSession.getUsername(), userSession.getOid())));
	}

	@Override
	protected void onPostExecute(final ABAactionSettingPayBean result) {
		if (this.checkResponse(result)) {
			if ("10000".equals(result.ABcode)) {
				this.callback.onResult(result);
			} else {
				if (!EmptyChecks.isEmptyString(result.ABerrMsg)) {
					NoticeHelper.showToast(this.activity, result.ABerrMsg);
				} else {
					NoticeHelper.showToast(this.activity, "绑定失败，请联系客服");
				}
			}
		}
	}

}
