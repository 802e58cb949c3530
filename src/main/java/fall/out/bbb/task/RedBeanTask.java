/*
 * Opens a red pack for a user id and passes the parsed RedBean to RedBeanListener. Five codes
 * reach the listener: "10000", "10004", "310001", "10005" and "310003", so the listener must tell
 * them apart by reading ABcode. Any other code toasts a non-null ABerrMsg, and a checkResponse
 * rejection does nothing. It is the only task here passing true for all four base flags.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.RedBean;
import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;

public final class RedBeanTask extends BaseLoadingTask<Void, Void, RedBean>
{
	private Activity activity;
	private RedBeanListener listener;
	private String userId;
	
	public RedBeanTask(Activity activity,String id,RedBeanListener listener)
	{
		super(activity, true, true, true,true);
		
		this.activity = activity;
		this.listener = listener;
		this.userId = id;
	}
	
	@Override
	protected RedBean doInBackground(Void... params)
	{
		final String data = HttpUtil.post(ApiRequests.openRedPack(userSession.getUsername(), userSession.getOid(), userId));
		return ResponseParser2.parseRedBonus(data);
	}
	
	@Override
	protected void onPostExecute(RedBean result)
	{
		if (checkResponse(result))
		{
			if ("10000".equals(result.ABcode) || result.ABcode.equals("10004")||result.ABcode.equals("310001") || result.ABcode.equals("10005") ||result.ABcode.equals("310003"))
			{
				listener.onRedBeanLoaded(result);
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
	
	public static interface RedBeanListener
	{
		public void onRedBeanLoaded(RedBean redBean);
	}
}
