/*
 * Fetches notices of a given type and delivers the parsed ABActionGetnotice to NoticeListener.
 * Unlike most sibling tasks, the accepted code is "302001", not "10000". Any other code shows a
 * fixed toast and skips the callback. A checkResponse rejection produces neither a toast nor a
 * callback.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABActionGetnotice;
import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;

public final class NoticeTask extends BaseLoadingTask<Void, Void, ABActionGetnotice>
{
	private String noticeType;
	private NoticeListener listener;
	
	public NoticeTask(final Activity activity, String type, final NoticeListener listener)
	{
		super(activity, false, true, false, false);
		
		this.noticeType = type;
		this.listener = listener;
	}

	@Override
	protected ABActionGetnotice doInBackground(Void... params)
	{
		// Only the notice type is sent, with no session username or oid, so the request does not
		// identify the user.
		final String data = HttpUtil.post(ApiRequests.getNotice(noticeType));
		return ResponseParser2.parseNotice(data);
	}
	
	@Override
	protected void onPostExecute(ABActionGetnotice result)
	{
		if (checkResponse(result))
		{
			if ("302001".equals(result.ABcode))
			{
				listener.onNoticeLoaded(result);
			}
			else
			{
				NoticeHelper.showToast(activity, "获取公告失败.");
			}
		}
	}
	public static interface NoticeListener
	{
		public void onNoticeLoaded(ABActionGetnotice notice);
	}
}
