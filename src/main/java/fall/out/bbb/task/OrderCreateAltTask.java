/*
 * Creates an order through the wakeWechatPay request with the product id and amount as given, and
 * passes the parsed result to the listener on code 10000. Other codes show the server's error
 * text, or a fixed order failure message when that text is empty.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.WeiAndZhiDomain;
import fall.out.app.util.EmptyChecks;

public final class OrderCreateAltTask extends BaseLoadingTask<Void, Void, WeiAndZhiDomain> {
	public interface OrderCreateAltListener {
		void onResult(WeiAndZhiDomain result);
	}

	/**
	 * productId and amount are strings sent without parsing or range checks.
	 */
	private String productId;
	private String amount;
	private OrderCreateAltListener callback;

	public OrderCreateAltTask(final Activity activity, final String productId, final String amount,
			final OrderCreateAltListener callback) {
		super(activity, true, true, false, true);
		this.callback = callback;
		this.productId = productId;
		this.amount = amount;
	}

	@Override
	protected WeiAndZhiDomain doInBackground(final Void... params) {
		return ResponseParser2.parseWeiAndZhi(HttpUtil.post(ApiRequests.wakeWechatPay(userSession.getUsername(), userSession.getOid(),
				this.productId, this.amount)));
	}

	@Override
	protected void onPostExecute(final WeiAndZhiDomain result) {
		if (this.checkResponse(result)) {
			if ("10000".equals(result.ABcode)) {
				// Only this branch reaches the listener; failures end with the toast.
				this.callback.onResult(result);
			} else {
				if (!EmptyChecks.isEmptyString(result.ABerrMsg)) {
					NoticeHelper.showToast(this.activity, result.ABerrMsg);
				} else {
					NoticeHelper.showToast(this.activity, "订单生成失败，请联系在线客服或稍后重试.");
				}
			}
		}
	}

}
