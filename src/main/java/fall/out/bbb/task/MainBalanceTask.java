package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.AccountManager;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.util.EmptyChecks;
import fall.out.bbb.entity.ab.ABBalanceMain;

public final class MainBalanceTask extends
		BaseLoadingTask<Void, Void, ABBalanceMain> {
	private OnMainBalanceListener listener;

	public MainBalanceTask(Activity activity,
			OnMainBalanceListener listener) {
		super(activity, false, false, false, false);
		this.listener = listener;
	}

	@Override
	protected ABBalanceMain doRequest(Void... params) {
		return ResponseParser2.parseMainBalance(HttpUtil
				.request(ApiRequests.mainBalance(AppConfig.getUserId(), AppConfig.getToken())));
	}

	public void refreshMainBalance() {
		if (!AppConfig.isLoggedIn())
			listener.onMainBalance(null);
		else {
			if (AccountManager.getInstance(activity).getLoginState() == 0)
				listener.onMainBalance(null);
			else
				startTask();
		}
	}

	@Override
	protected void onResponse(ABBalanceMain response) {
		String amount = null;
		if (checkResponse(response))
			if ("103001".equals(response.ABcode)) {
				amount = response.data.money;
			} else if ("113124".equals(response.ABcode))
				NoticeHelper.show(activity, "获取主账户失败");
			else if (!EmptyChecks.isEmpty(response.ABerrMsg))
				NoticeHelper.show(activity, response.ABerrMsg);
			else
				NoticeHelper.show(activity, "获取余额失败");
		if (listener != null)
			listener.onMainBalance(amount);
	}

	public interface OnMainBalanceListener {
		void onMainBalance(String money);
	}
}
