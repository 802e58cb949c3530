/*
 * Saves a virtual wallet binding (account, password, phone) for the session user and reports
 * success through BindListener.onBound, which carries no data. On a code other than "10000", the
 * server's ABerrMsg is toasted, or a fixed fallback message when EmptyChecks finds it empty. The
 * listener is never told about failures, including responses rejected by checkResponse.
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

public final class BindTask extends BaseLoadingTask<Void, Void, ResultData>
{
	private BindListener listener;
	private String account;
	/**
	 * Kept in memory for the life of the task and sent as-is in the request.
	 */
	private String password;
	private String phone;
	
	public BindTask(final Activity activity, String account, String password, String phone, final BindListener listener)
	{
		super(activity, true, false, false, false);
		
		this.listener = listener;
		this.account = account;
		this.password = password;
		this.phone = phone;
	}
	
	@Override
	protected ResultData doInBackground(Void... params)
	{
		final String data = HttpUtil.post(ApiRequests.saveVirtualWallet(userSession.getUsername(), userSession.getOid(), account, password, phone));
		return ResponseParser.parseResult(data);
	}
	
	@Override
	protected void onPostExecute(ResultData result)
	{
		if (checkResponse(result))
		{
			if ("10000".equals(result.ABcode))
			{
				listener.onBound();
			}
			else
			{
				if (!EmptyChecks.isEmptyString(result.ABerrMsg))
				{
					NoticeHelper.showToast(activity, result.ABerrMsg);
				}
				else
				{
					NoticeHelper.showToast(activity, "绑定失败，请联系客服");
				}
			}
		}
	}
	
	public static interface BindListener
	{
		public void onBound();
	}
}
