/*
 * Updates the session user's profile and reports success through
 * UserProfileListener.onProfileUpdated. The two constructors fill different fields: one sets
 * avatar, gender, birthday and signature, the other only nickname. doInBackground always sends all
 * five, so fields the chosen constructor skipped go out as null. Success is ABcode "201033". Other
 * codes toast ABerrMsg or a fixed fallback, and the listener hears only success.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser;
import fall.out.api.request.ResultData;
import fall.out.app.util.EmptyChecks;

public final class UserProfileTask extends BaseLoadingTask<Void, Void, ResultData>
{
	private UserProfileListener listener;
	private String avatar;
	private String gender;
	private String birthday;
	private String signature;
	private String nickname;
	
	public UserProfileTask(final Activity activity, String avatar, String gender, String birth, String sign, final UserProfileListener listener)
	{
		super(activity, true, false, false, false);
		
		this.listener = listener;
		this.avatar = avatar;
		this.gender = gender;
		this.birthday = birth;
		this.signature = sign;
	}
	
	/**
	 * Leaves avatar, gender, birthday and signature null, so only the nickname is sent with a
	 * value.
	 */
	public UserProfileTask(final Activity activity, String nick, final UserProfileListener listener)
	{
		super(activity, true, false, false, false);
		
		this.listener = listener;
		this.nickname = nick;
	}
	
	@Override
	protected ResultData doInBackground(Void... params)
	{
		// Each of the five profile fields is passed whether or not the constructor set it.
		final String data = HttpUtil.post(ApiRequests.updateUserDetail(userSession.getUsername(), userSession.getOid(), avatar, gender, birthday, signature, nickname));
		return ResponseParser.parseResult(data);
	}
	
	@Override
	protected void onPostExecute(ResultData result)
	{
		if (checkResponse(result))
		{
			if ("201033".equals(result.ABcode))
			{
				listener.onProfileUpdated();
			}
			else
			{
				if (!EmptyChecks.isEmptyString(result.ABerrMsg))
				{
					NoticeHelper.showToast(activity, result.ABerrMsg);
				}
				else
				{
					NoticeHelper.showToast(activity, "修改用户资料失败.");
				}
			}
		}
	}
	
	public static interface UserProfileListener
	{
		public void onProfileUpdated();
	}
}
