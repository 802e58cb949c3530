/*
 * Fetches the session user's withdrawal details, sending the agent along, and turns the response
 * into four values for the listener. These are whether withdrawal is allowed, a message saying why
 * not, whether any bank account is on file, and the raw result. Codes 201025 and 211026 allow
 * withdrawal; every other code forbids it, with a message taken from the code or the server. When
 * checkResponse rejects the result the listener still runs, with false, a null message, false and
 * a null result.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ab.ABActionGetgetmoneyuserdetail;
import fall.out.app.util.EmptyChecks;

public final class WithdrawDetailTask extends BaseLoadingTask<Void, Void, ABActionGetgetmoneyuserdetail> {
	public interface WithdrawDetailListener {
		void onResult(boolean canWithdraw, String errMsgIfAny, boolean hasBank, ABActionGetgetmoneyuserdetail data);
	}

	private WithdrawDetailListener callback;
	private Activity hostActivity;

	public WithdrawDetailTask(final Activity activity, final WithdrawDetailListener callback) {
		super(activity, true, false, false, false);
		this.callback = callback;
		this.hostActivity = activity;
	}

	@Override
	protected ABActionGetgetmoneyuserdetail doInBackground(final Void... params) {
		return ResponseParser2.parseGetMoneyUserDetail(HttpUtil.post(ApiRequests
				.getGetmoneyUserDetail(userSession.getUsername(), userSession.getOid(), userSession.getAgent())));
	}

	@Override
	protected void onPostExecute(final ABActionGetgetmoneyuserdetail result) {
		final boolean isOkay = this.checkResponse(result);
		if (isOkay) {
			// Starts permissive. Each branch below that refuses withdrawal sets it to false and
			// fills the message, so an allowed result leaves errMsgIfAny as an empty string.
			boolean canWithdraw = true;
			String errMsgIfAny = "";
			if ("201025".equals(result.ABcode)) {
				// withdrawal allowed
			} else if ("211026".equals(result.ABcode)) {
				// withdrawal allowed
			} else if ("113056".equals(result.ABcode)) {
				canWithdraw = false;
				errMsgIfAny = "您的存提款操作已被停用，请联系客服";
			} else if ("113020".equals(result.ABcode)) {
				canWithdraw = false;
				// For 113020 the server text is used as is, even if null or empty, while the last
				// branch falls back to a fixed message.
				errMsgIfAny = result.ABerrMsg;
			} else {
				canWithdraw = false;
				if (!EmptyChecks.isEmptyString(result.ABerrMsg)) {
					errMsgIfAny = result.ABerrMsg;
				} else {
					errMsgIfAny = "您暂无存提款权限，请联系客服";
				}
			}
			// Computed for every accepted result, including ones that refuse withdrawal.
			final boolean hasBank = this.hasBankAccount(result);
			this.callback.onResult(canWithdraw, errMsgIfAny, hasBank, result);
		} else {
			// isOkay is false here, so canWithdraw is reported as false.
			this.callback.onResult(isOkay, null, false, null);
		}
	}

	/**
	 * Returns true as soon as one bank entry has a non-empty account. Missing data, a missing bank
	 * list or an empty list all give false.
	 */
	private boolean hasBankAccount(final ABActionGetgetmoneyuserdetail result) {
		if (result.getData() != null && result.getData().getBanks() != null) {
			for (final ABActionGetgetmoneyuserdetail.Data.BanksBean each : result.getData().getBanks()) {
				if (!EmptyChecks.isEmptyString(each.getBank_account())) {
					return true;
				}
			}
		}
		return false;
	}
}
