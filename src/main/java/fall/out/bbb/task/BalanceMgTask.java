/*
 * Follows the same balance flow as BalanceMgLoadTask but sends the getMgBalance request. It
 * reports the money string to the listener only when checkResponse passes.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ab.ABBalanceMG;

public final class BalanceMgTask extends BaseLoadingTask<Void, Void, ABBalanceMG> {
	private OnBalanceMoneyListener listener;

	public BalanceMgTask(Activity activity, boolean showLoading, boolean cancelable, OnBalanceMoneyListener listener) {
		super(activity, showLoading, cancelable, false, false);
		this.listener = listener;
	}

	@Override
	protected ABBalanceMG doInBackground(Void... params) {
		return ResponseParser2.parseBalanceMg(HttpUtil.post(ApiRequests
				.getMgBalance(userSession.getUsername(), userSession.getOid())));
	}

	@Override
	protected void onPostExecute(ABBalanceMG response) {
		// Unlike BalanceMgLoadTask, a failed checkResponse leaves the listener uncalled. A passed
		// check with a code other than "10000" still delivers null.
		if (checkResponse(response)) {
			String amount = null;
			if ("10000".equals(response.ABcode))
				amount = response.data.money;
			if (listener != null)
				listener.onBalanceMoney(amount);
		}
	}

	public interface OnBalanceMoneyListener {
		void onBalanceMoney(String money);
	}
}
