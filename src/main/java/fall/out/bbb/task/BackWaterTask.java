/*
 * Fetches a member water detail for one order on a background thread and delivers the parsed
 * BackWaterMudelThree to a BackWaterListener. The listener fires only when checkResponse accepts
 * the result and ABcode is "10000". Any other code shows ABerrMsg as a toast if it is non-null. A
 * rejected response produces no callback at all, so callers must not wait on one.
 */
package fall.out.bbb.task;

import android.app.Activity;
import android.content.Context;

import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.BackWaterMudelThree;
import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;

public final class BackWaterTask extends BaseLoadingTask<Void, Void, BackWaterMudelThree>
{
	/**
	 * Holds the constructor's activity and is used only as the toast context.
	 */
	private Context context;
	private BackWaterListener listener;
	private String orderId;
	private String productName;
	private String remark;
	
	public BackWaterTask(final Activity activity, String orderId, String productName, String remark, final BackWaterListener listener)
	{
		super(activity, true, true, false, false);
		
		this.context = activity;
		this.listener = listener;
		this.orderId = orderId;
		this.productName = productName;
		this.remark = remark;
	}
	
	@Override
	protected  BackWaterMudelThree doInBackground(Void... params)
	{
		// Argument order differs from the constructor: remark is passed before productName.
		final String data = HttpUtil.post(ApiRequests.getMemberWaterDetail(userSession.getUsername(), userSession.getOid(), orderId, remark, productName));
		return ResponseParser2.parseBackWaterThree(data);
	}
	
	@Override
	protected void onPostExecute(BackWaterMudelThree result)
	{
		if (checkResponse(result))
		{
			if ("10000".equals(result.ABcode))
			{
				listener.onBackWaterLoaded(result);
			}
			else
			{
				if (result.ABerrMsg != null)
				{
					NoticeHelper.showToast(context, result.ABerrMsg);
				}
			}
		}
	}
	
	public interface BackWaterListener
	{
		public void onBackWaterLoaded(BackWaterMudelThree back);
	}
}
