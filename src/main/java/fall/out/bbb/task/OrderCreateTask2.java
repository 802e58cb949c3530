/*
 * Creates an order for a product and amount via the getWeixinJump request and passes the parsed
 * WeiAndZhiDomain to OrderCreateListener on ABcode "10000". Other codes toast ABerrMsg, or a fixed
 * fallback when EmptyChecks finds it empty. The listener only hears about success. Unlike its
 * siblings except RedBeanTask, the base constructor gets true as its last flag.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.WeiAndZhiDomain;
import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.util.EmptyChecks;

public final class OrderCreateTask2 extends BaseLoadingTask<Void, Void, WeiAndZhiDomain>
{
	private OrderCreateListener listener;
	private String productId;
	/**
	 * Kept as a String and sent unparsed, so no numeric validation happens in this class.
	 */
	private String amount;
	
	public OrderCreateTask2(final Activity activity, String productId, String amount, final OrderCreateListener listener)
	{
		super(activity, true, true, false, true);
		
		this.listener = listener;
		this.productId = productId;
		this.amount = amount;
	}
	
	@Override
	protected WeiAndZhiDomain doInBackground(Void... params)
	{
		final String data = HttpUtil.post(ApiRequests.getWeixinJump(userSession.getUsername(), userSession.getOid(), productId, amount));
		return ResponseParser2.parseWeiAndZhi(data);
	}
	
	@Override
	protected void onPostExecute(WeiAndZhiDomain result)
	{
		if (checkResponse(result))
		{
			if ("10000".equals(result.ABcode))
			{
				listener.onOrderCreated(result);
			}
			else
			{
				if (!EmptyChecks.isEmptyString(result.ABerrMsg))
				{
					NoticeHelper.showToast(activity, result.ABerrMsg);
				}
				else
				{
					NoticeHelper.showToast(activity, "订单生成失败，请联系在线客服或稍后重试.");
				}
			}
		}
	}
	
	public static interface OrderCreateListener
	{
		public void onOrderCreated(WeiAndZhiDomain weiandzhi);
	}
}
