/*
 * Fetches the tenant's news picture tags and passes the parsed ABActionGetnewstag to
 * NewsTagListListener when ABcode is "10000". Other codes show a fixed toast, ignoring the
 * server's ABerrMsg. Responses rejected by checkResponse end silently, with no callback.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABActionGetnewstag;
import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;

public final class NewsTagListTask extends BaseLoadingTask<Void, Void, ABActionGetnewstag>
{
	private NewsTagListListener listener;
	
	public NewsTagListTask(final Activity activity, final NewsTagListListener listener)
	{
		super(activity, true, true, false, false);
		
		this.listener = listener;
	}

	@Override
	protected ABActionGetnewstag doInBackground(Void... params)
	{
		// No session fields or caller parameters are sent with this request.
		final String data = HttpUtil.post(ApiRequests.getTenantNewsPics());
		return ResponseParser2.parseNewsTags(data);
	}
	
	@Override
	protected void onPostExecute(ABActionGetnewstag result)
	{
		if (checkResponse(result))
		{
			if ("10000".equals(result.ABcode))
			{
				listener.onTagsLoaded(result);
			}
			else
			{
				NoticeHelper.showToast(activity, "获取关于列表失败.");
			}
		}
	}
	
	public static interface NewsTagListListener
	{
		public void onTagsLoaded(ABActionGetnewstag newsTags);
	}
}
