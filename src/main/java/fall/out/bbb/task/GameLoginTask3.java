/*
 * Logs the session user into a game with the given username and password and passes the returned
 * gameUrl to a StringListener. Only a "10000" code reaches the callback. Otherwise a non-null
 * ABerrMsg is toasted and the caller hears nothing, as also happens when checkResponse rejects the
 * result.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.callback.StringListener;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABActionPGAgGameLogin;
import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;

public final class GameLoginTask3 extends BaseLoadingTask<Void, Void, ABActionPGAgGameLogin>
{
	/**
	 * Shadows the inherited activity field; this private copy is what the toast uses.
	 */
	private Activity activity;
	private String username;
	private String password;
	private StringListener loginCallback;
	
	public GameLoginTask3(final Activity activity, String username, String password, final StringListener callback)
	{
		super(activity, false, false, false, false);
		
		this.username = username;
		this.activity = activity;
		this.password = password;
		this.loginCallback = callback;
	}
	@Override
	protected ABActionPGAgGameLogin doInBackground(Void... params)
	{
		final String data = HttpUtil.post(ApiRequests.loginPgGame(userSession.getUsername(), userSession.getOid(), username, password));
		return ResponseParser2.parsePgGameLogin(data);
	}
	
	@Override
	protected void onPostExecute(ABActionPGAgGameLogin result)
	{
		if (checkResponse(result))
		{
			if ("10000".equals(result.ABcode))
			{
				// The URL is passed unchanged, so any null handling is up to the callback.
				loginCallback.onStringReceived(result.gameUrl);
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
