/*
 * Fetches the red pack list with no user parameters and passes the parsed RedPackBean to
 * RedPackListener only when checkResponse accepts it and ABcode is "10000". Every other outcome is
 * silent, with no toast and no callback, so callers get no failure signal.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ab.RedPackBean;
import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;

public final class RedPackTask2 extends BaseLoadingTask<Void, Void, RedPackBean>
{
	private Activity activity;
	private RedPackListener listener;
	
	public RedPackTask2(Activity activity,RedPackListener listener)
	{
		super(activity, false, false, false,false);
		
		this.activity = activity;
		this.listener = listener;
	}
	
	@Override
	protected RedPackBean doInBackground(Void... params)
	{
		final String data = HttpUtil.post(ApiRequests.getRedPackList());
		return ResponseParser2.parseRedPack(data);
	}
	
	@Override
	protected void onPostExecute(RedPackBean result)
	{
		if (checkResponse(result))
		{
			if ("10000".equals(result.ABcode))
			{
				listener.onRedPackLoaded(result);
			}
		}
	}
	
	public static interface RedPackListener
	{
		public void onRedPackLoaded(RedPackBean redPackBean);
	}
}
