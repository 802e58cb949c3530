/*
 * Fetches the session user's transfer status and answers the listener once per result. It calls
 * onTransferStatus with the parsed result on "10000", and onFailure on a bad code or a failed
 * checkResponse.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ab.ABAactionTransferStatus;

public final class TransferStatusTask2 extends
		BaseLoadingTask<Void, Void, ABAactionTransferStatus> {
	private OnTransferStatusListener listener;

	public TransferStatusTask2(Activity activity,
                               OnTransferStatusListener listener) {
		// The second and third flags are true and the first is false, so the flags match
		// MainInfoTask except in the first slot. The listener must be non-null on both paths.
		super(activity, false, true, true, false);
		this.listener = listener;
	}

	@Override
	protected ABAactionTransferStatus doInBackground(Void... params) {
		return ResponseParser2.parseTransferStatus(HttpUtil.post(ApiRequests
				.getTransferStatus(userSession.getUsername(), userSession.getOid())));
	}

	@Override
	protected void onPostExecute(ABAactionTransferStatus response) {
		if (checkResponse(response))
			if ("10000".equals(response.ABcode))
				listener.onTransferStatus(response);
			else
				listener.onFailure();
		else
			listener.onFailure();
	}

	public interface OnTransferStatusListener {
		void onFailure();

		void onTransferStatus(ABAactionTransferStatus status);
	}
}
