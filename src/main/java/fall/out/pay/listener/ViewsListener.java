/*
 * Receives the whole list of channel views each time PaymentPresenter refreshes.
 */
package fall.out.pay.listener;

import android.view.View;

import java.util.ArrayList;

public interface ViewsListener {
	/**
	 * 支付渠道View列表的回调
	 */
	void onViewsReady(ArrayList<View> views);
}
