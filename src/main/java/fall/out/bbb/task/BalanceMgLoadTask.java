/*
 * Requests a money balance for the session user, parses it as ABBalanceMG and reports only the
 * money string to an optional listener.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ab.ABBalanceMG;

public final class BalanceMgLoadTask extends
		BaseLoadingTask<Void, Void, ABBalanceMG> {
	private OnMgMoneyListener listener;

	public BalanceMgLoadTask(Activity activity, boolean showLoading,
			boolean cancelable,
			OnMgMoneyListener listener) {
		// The caller's showLoading and cancelable values fill the second and third base-class
		// slots. The last two slots are fixed at false.
		super(activity, showLoading, cancelable, false, false);
		this.listener = listener;
	}

	@Override
	protected ABBalanceMG doInBackground(Void... params) {
		return ResponseParser2.parseBalanceMg(HttpUtil.post(ApiRequests
				.getCq9Balance(userSession.getUsername(), userSession.getOid())));
	}

	@Override
	protected void onPostExecute(ABBalanceMG response) {
		// amount stays null unless checkResponse passes and ABcode is exactly "10000", so the
		// listener is also told null on any failure.
		String amount = null;
		if (checkResponse(response))
			if ("10000".equals(response.ABcode))
				amount = response.data.money;
		if (listener != null)
			listener.onMgMoney(amount);
	}

	public interface OnMgMoneyListener {
		void onMgMoney(String money);
	}
}
