/*
 * Requests news pictures for a query string and passes the parsed ABActionGetnews to
 * NewsListListener when ABcode is "10000". Other codes show a fixed toast and ignore any server
 * ABerrMsg. Responses rejected by checkResponse produce neither toast nor callback.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABActionGetnews;
import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;

public final class NewsListTask extends BaseLoadingTask<Void, Void, ABActionGetnews>
{
	private NewsListListener listener;
	private String query;
	
	public NewsListTask(final Activity activity, String query, final NewsListListener listener)
	{
		super(activity, true, true, false, false);
		
		this.listener = listener;
		this.query = query;
	}

	@Override
	protected ABActionGetnews doInBackground(Void... params)
	{
		// The request carries only the query, with no session username or oid.
		final String data = HttpUtil.post(ApiRequests.getNewsPics(query));
		return ResponseParser2.parseNews(data);
	}
	
	@Override
	protected void onPostExecute(ABActionGetnews result)
	{
		if (checkResponse(result))
		{
			if ("10000".equals(result.ABcode))
			{
				listener.onNewsLoaded(result);
			}
			else
			{
				NoticeHelper.showToast(activity, "获取关于列表失败.");
			}
		}
	}
	
	public static interface NewsListListener
	{
		public void onNewsLoaded(ABActionGetnews newsInfo);
	}
}
