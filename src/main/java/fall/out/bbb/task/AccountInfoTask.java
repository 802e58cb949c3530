/*
 * Posts a shake-result submission built from the session username and oid plus the caller's token,
 * parses the reply into an AMGetResult, and hands it to an AccountInfoListener. The listener is
 * called exactly once per completed run. It gets the result when ABcode is "10000". Otherwise it
 * gets null, after a toast of ABerrMsg when the response passed checkResponse. super.onPostExecute
 * runs before any of this.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.am.AMGetResult;
import fall.out.api.request.ApiRequests;
import fall.out.api.request.DrawResultParser;
import fall.out.api.request.HttpUtil;

public final class AccountInfoTask extends BaseLoadingTask<Void, Void, AMGetResult>
{
	private AccountInfoListener listener;
	/**
	 * Sent along with the session username and oid, and not checked here.
	 */
	private String userToken;
	
	public AccountInfoTask(Activity activity, String userToken, AccountInfoListener listener)
	{
		super(activity, false, false, false, false);
		
		this.listener = listener;
		this.userToken = userToken;
	}
	
	@Override
	protected AMGetResult doInBackground(Void... params)
	{
		final String data = HttpUtil.post(ApiRequests.submitShakeResult(userSession.getUsername(),userSession.getOid(),userToken));		
		return DrawResultParser.parseDrawResult(data);
	}
	
	@Override
	protected void onPostExecute(AMGetResult result)
	{
		super.onPostExecute(result);
		
		if (checkResponse(result))
		{
			if ("10000".equals(result.ABcode))
			{
				listener.onInfoLoaded(result);
			}
			else
			{
				NoticeHelper.showToast(activity, result.ABerrMsg);
				listener.onInfoLoaded(null);
			}
		}
		else
		{
			listener.onInfoLoaded(null);
		}
	}
	
	public static interface AccountInfoListener
	{
		public void onInfoLoaded(AMGetResult info);
	}
}
