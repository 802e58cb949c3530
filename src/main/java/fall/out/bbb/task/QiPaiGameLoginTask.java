/*
 * Logs the session user into a game through the loginPtGame request with a username and password,
 * and passes the returned url to a StringListener. Only ABcode "10000" reaches the callback. Other
 * codes toast a non-null ABerrMsg, and failures never notify the caller.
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

public final class QiPaiGameLoginTask extends BaseLoadingTask<Void, Void, ABActionPTMGQiPaiAgGameLogin>
{
	/**
	 * Shadows the inherited activity field; this private copy is the toast context.
	 */
	private Activity activity;
	private String username;
	private String password;
	private StringListener loginCallback;
	
	public QiPaiGameLoginTask(final Activity activity, String username, String password, final StringListener callback)
	{
		super(activity, false, false, false, false);
		
		this.username = username;
		this.activity = activity;
		this.password = password;
		this.loginCallback = callback;
	}
	@Override
	protected ABActionPTMGQiPaiAgGameLogin doInBackground(Void... params)
	{
		final String data = HttpUtil.post(ApiRequests.loginPtGame(userSession.getUsername(), userSession.getOid(), username, password));
		// Parsed with parsePtmgLogin, the same parser QuickGameLoginTask uses.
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
