/*
 * Requests a member water list for an order, product, amount, remark and extra value and delivers
 * the parsed BackWaterMudelTwo to a BackWaterTwoListener. The callback runs only when
 * checkResponse accepts the result and ABcode is "10000". Other codes toast a non-null ABerrMsg. A
 * rejected response ends with neither toast nor callback.
 */
package fall.out.bbb.task;

import android.app.Activity;
import android.content.Context;

import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.BackWaterMudelTwo;
import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;

public final class BackWaterTwoTask extends BaseLoadingTask<Void, Void, BackWaterMudelTwo>
{
	/**
	 * Holds the constructor's activity and is used only as the toast context.
	 */
	private Context context;
	private BackWaterTwoListener listener;
	private String orderId;
	private String productName;
	private String amount;
	private String remark;
	private String extra;
	
	public BackWaterTwoTask(final Activity activity, String orderId, String productName, String amount, String remark, String extra, final BackWaterTwoListener listener)
	{
		super(activity, true, true, false, false);
		
		this.context = activity;
		this.listener = listener;
		this.orderId = orderId;
		this.productName = productName;
		this.amount = amount;
		this.remark = remark;
		this.extra = extra;
	}
	
	@Override
	protected  BackWaterMudelTwo doInBackground(Void... params)
	{
		// All five caller values follow the session username and oid in the same order the
		// constructor received them.
		final String data = HttpUtil.post(ApiRequests.getMemberWaterList(userSession.getUsername(), userSession.getOid(), orderId, productName, amount, remark, extra));
		return ResponseParser2.parseBackWaterTwo(data);
	}
	
	@Override
	protected void onPostExecute(BackWaterMudelTwo result)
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
	
	public interface BackWaterTwoListener
	{
		public void onBackWaterLoaded(BackWaterMudelTwo back);
	}
}
