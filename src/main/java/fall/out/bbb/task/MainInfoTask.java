/*
 * Posts the logCustomerService request for the given code. When the server returns "10000", it
 * passes the parsed ResultData to a ResultCallback.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.api.request.ResultData;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.callback.ResultCallback;

public final class MainInfoTask extends
		BaseLoadingTask<Void, Void, ResultData> {
	private final ResultCallback<ResultData> listener;
	private final String code;

	public MainInfoTask(Activity activity, String code,
                        ResultCallback<ResultData> listener) {
		// This is one of only two tasks in the package, with TransferStatusTask2, whose fourth
		// constructor argument is true.
		super(activity, true, true, true, false);
		this.listener = listener;
		this.code = code;
	}

	@Override
	protected ResultData doInBackground(Void... params) {
		return ResponseParser2
				.parseOkStatus(HttpUtil.post(ApiRequests.logCustomerService(code)));
	}

	@Override
	protected void onPostExecute(ResultData response) {
		// Other codes toast ABerrMsg without a null check. A failed checkResponse ends silently.
		if (checkResponse(response))
			if ("10000".equals(response.ABcode))
				listener.onResult(response);
			else
				NoticeHelper.showToast(activity, response.ABerrMsg);
	}
}
