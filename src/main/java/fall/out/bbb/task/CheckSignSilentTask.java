/*
 * Reads the user's calendar record through getCalendarRecord and hands the parsed
 * ABActionChecksign to the listener. For any code other than "10000" it shows the server's error
 * message.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABActionChecksign;

public final class CheckSignSilentTask extends
		BaseLoadingTask<Void, Void, ABActionChecksign> {
	private OnCheckSignSilentListener listener;

	public CheckSignSilentTask(Activity activity,
			OnCheckSignSilentListener listener) {
		// The flags differ from CheckSignTask only in the third slot, which is false here.
		super(activity, true, false, false, false);
		this.listener = listener;
	}

	@Override
	protected ABActionChecksign doInBackground(Void... params) {
		return ResponseParser2
				.parseChecksign(HttpUtil.post(ApiRequests.getCalendarRecord(userSession.getUsername(), userSession.getOid())));
	}

	@Override
	protected void onPostExecute(ABActionChecksign response) {
		// On a non-"10000" code, ABerrMsg is passed to the toast without a null check, unlike the
		// login tasks.
		if (checkResponse(response))
			if ("10000".equals(response.ABcode))
				listener.onCheckSign(response);
			else
				NoticeHelper.showToast(activity, response.ABerrMsg);
		
	}

	public interface OnCheckSignSilentListener {
		void onCheckSign(ABActionChecksign action);

	}
}
