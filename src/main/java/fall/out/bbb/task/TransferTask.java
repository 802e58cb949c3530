/*
 * Moves an amount between two named accounts for the session user and calls onTransferred when the
 * server returns "103019". It parses the reply with ResponseParser.parseResult rather than
 * ResponseParser2.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.util.EmptyChecks;
import fall.out.api.request.ResultData;

public final class TransferTask extends BaseLoadingTask<Void, Void, ResultData> {
	private OnTransferListener listener;
	/**
	 * transferFrom, transferTo and amount are forwarded to changeMoney as unchanged strings, with
	 * no format or range check in this class.
	 */
	private String transferFrom;
	private String transferTo;
	private String amount;

	public TransferTask(Activity activity, String transferFrom,
			String transferTo, String amount,
			OnTransferListener listener) {
		super(activity, true, true, false, false);
		this.listener = listener;
		this.transferFrom = transferFrom;
		this.transferTo = transferTo;
		this.amount = amount;
	}

	@Override
	protected ResultData doInBackground(Void... params) {
		return ResponseParser.parseResult(HttpUtil.post(ApiRequests.changeMoney(userSession
				.getUsername(), userSession.getOid(), transferFrom, transferTo, amount)));
	}

	@Override
	protected void onPostExecute(ResultData response) {
		// On other codes the toast shows ABerrMsg when EmptyChecks finds it non-empty, else a
		// fixed failure text. The listener gets no failure callback.
		if (checkResponse(response))
			if ("103019".equals(response.ABcode))
				listener.onTransferred();
			else if (!EmptyChecks.isEmptyString(response.ABerrMsg))
				NoticeHelper.showToast(activity, response.ABerrMsg);
			else
				NoticeHelper.showToast(activity, "转账失败.");
	}

	public interface OnTransferListener {
		void onTransferred();

	}

}
