/*
 * Logs the session user into a game through the loginKyGame request, sending a username but no
 * password, and passes the returned url to a StringListener. Reply handling matches
 * QiPaiGameLoginTask: the callback fires only on "10000", a non-null ABerrMsg is toasted
 * otherwise, and nothing happens on a checkResponse rejection. The base constructor gets true for
 * its first two flags.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.callback.StringListener;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABActionPTMGQiPaiAgGameLogin;
import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;

public final class QuickGameLoginTask extends BaseLoadingTask<Void, Void, ABActionPTMGQiPaiAgGameLogin>
{
	/**
	 * Shadows the inherited activity field; used as the toast context.
	 */
	private Activity activity;
	private String username;
	private StringListener loginCallback;
	
	public QuickGameLoginTask(Activity activity,String username,  StringListener loginCallback)
	{
		super(activity, true, true, false, false);
		
		this.activity = activity;
		this.username = username;
		this.loginCallback = loginCallback;
	}
	
	@Override
	protected ABActionPTMGQiPaiAgGameLogin doInBackground(Void... params)
	{
		final String data = HttpUtil.post(ApiRequests.loginKyGame(userSession.getUsername(), userSession.getOid(), username));
		return ResponseParser2.parsePtmgLogin(data);
	}
	
	@Override
	protected void onPostExecute(ABActionPTMGQiPaiAgGameLogin result)
	{
		if (checkResponse(result))
		{
			if ("10000".equals(result.ABcode))
			{
				loginCallback.onStringReceived(result.url);
			}
			else
			{
				if (result.ABerrMsg != null)
				{
					NoticeHelper.showToast(activity, result.ABerrMsg);
				}
			}
		}
	}
}
