/*
 * Fetches prize data for a user id with the long-timeout POST and reports it through two listener
 * calls made in order: onTotalPrize, then onPrizeResult. Success is ABcode "103011", which copies
 * data.total; every other outcome leaves total null. Both callbacks fire on every run that has a
 * listener, even for rejected or null results.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABActionGetprize;
import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.util.EmptyChecks;

public final class PrizeTask extends BaseLoadingTask<Void, Void, ABActionGetprize>
{
	private PrizeListener listener;
	private String userId;
	
	/**
	 * showDlg and canExit go straight to the base constructor, so the caller chooses them.
	 */
	public PrizeTask(final Activity activity, String id, boolean showDlg, boolean canExit, final PrizeListener listener)
	{
		super(activity, showDlg, canExit, false, false);
		
		this.listener = listener;
		this.userId = id;
	}
	
	@Override
	protected ABActionGetprize doInBackground(Void... params)
	{
		final String data = HttpUtil.postLongTimeout(ApiRequests.getPrize(userSession.getUsername(), userSession.getOid(), userId));
		return ResponseParser2.parsePrize(data);
	}
	
	@Override
	protected void onPostExecute(ABActionGetprize result)
	{
		String total = null;
		
		if (checkResponse(result))
		{
			if ("103011".equals(result.ABcode))
			{
				total = result.data.total;
			}
			else
			{
				if (!EmptyChecks.isEmptyString(result.ABerrMsg))
				{
					NoticeHelper.showToast(activity, result.ABerrMsg);
				}
				else
				{
					NoticeHelper.showToast(activity, "获取奖金数据失败.");
				}
			}
		}
		
		// A null listener is allowed; the toasts above still appear.
		if (listener != null)
		{
			listener.onTotalPrize(total);
			listener.onPrizeResult(result);
		}
	}
	
	public static interface PrizeListener
	{
		/**
		 * 请求完成后收到此回调(成功/失败)
		 * @param total 奖金总数，失败时为 null
		 */
		public void onTotalPrize(String total);
		
		/**
		 * 请求完成后返回原始结果数据(成功/失败)
		 * @param result 结果数据，可能为 null
		 */
		public void onPrizeResult(ABActionGetprize result);
	}
}
