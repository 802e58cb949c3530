/*
 * Sends the user's payout bank details to the server in one request and tells the listener when
 * the server answers with code 10000. The constructor only stores the values; nothing is validated
 * before they are posted. Other codes show the server's error text, or a fixed failure message
 * when that text is empty, and the listener is not called.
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

public final class BindBankTask extends BaseLoadingTask<Void, Void, ResultData> {
	public interface BindSuccessListener {
		void onSuccess();
	}

	private String bankName;
	private String accountNo;
	private String realName;
	private String phone;
	private String idCard;
	private String branch;
	/**
	 * Sent as the last request argument; this class does not interpret it.
	 */
	private int payType;
	private BindSuccessListener callback;

	public BindBankTask(final Activity activity, final String bankName, final String accountNo,
									  final String realName, final String phone, final String idCard, final String branch,
									  final int payType,
									  final BindSuccessListener callback) {
		super(activity, true, false, false, false);
		this.callback = callback;
		this.bankName = bankName;
		this.accountNo = accountNo;
		this.realName = realName;
		this.phone = phone;
		this.idCard = idCard;
		this.branch = branch;
		this.payType = payType;
	}

	@Override
	protected ResultData doInBackground(final Void... params) {
		// Username and oid are read from the session when the background work runs, not when the
		// task is built.
		return ResponseParser.parseResult(HttpUtil.post(ApiRequests
				.saveNewUserDetail(userSession.getUsername(), userSession.getOid(),
						this.bankName,
						this.accountNo,
						this.realName,
						this.phone,
						this.idCard,
						this.branch, this.payType)));
	}

	@Override
	protected void onPostExecute(final ResultData result) {
		if (this.checkResponse(result)) {
			if ("10000".equals(result.ABcode)) {
				this.callback.onSuccess();
			} else {
				if (!EmptyChecks.isEmptyString(result.ABerrMsg)) {
					NoticeHelper.showToast(this.activity, result.ABerrMsg);
				} else {
					NoticeHelper.showToast(this.activity, "绑定出款银行信息失败.");
				}
			}
		}
	}

}
