/*
 * Loads initial shake data for the session user and passes the parsed AMInitdata to
 * InitDataListener when ABcode is "10000". super.onPostExecute runs first, before any callback or
 * toast. Other codes toast ABerrMsg directly, with no empty check, and a response rejected by
 * checkResponse ends silently.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.am.AMInitdata;
import fall.out.api.request.ApiRequests;
import fall.out.api.request.DrawResultParser;
import fall.out.api.request.HttpUtil;

public final class InitDataTask extends BaseLoadingTask<Void, Void, AMInitdata>
{
	private InitDataListener listener;
	
	public InitDataTask(final Activity activity, final InitDataListener listener)
	{
		super(activity, true, true, false, false);
		
		this.listener = listener;
	}
	
	@Override
	protected AMInitdata doInBackground(Void... params)
	{
		final String data = HttpUtil.post(ApiRequests.initShake(userSession.getUsername(), userSession.getOid()));
		return DrawResultParser.parseInitData(data);
	}
	
	@Override
	protected void onPostExecute(AMInitdata result)
	{
		super.onPostExecute(result);
		
		if (checkResponse(result))
		{
			if ("10000".equals(result.ABcode))
			{
				// Failure paths never call the listener, so a screen waiting on it is not
				// notified.
				listener.onInitDataLoaded(result);
			}
			else
			{
				NoticeHelper.showToast(activity, result.ABerrMsg);
			}
		}
	}
	
	public interface InitDataListener
	{
		public void onInitDataLoaded(AMInitdata initData);
	}
}
