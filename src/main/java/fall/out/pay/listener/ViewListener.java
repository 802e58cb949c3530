/*
 * Receives one built channel view, which PaymentPresenter.showQr delivers after loading banks.
 */
package fall.out.pay.listener;

import android.view.View;

public interface ViewListener {
	/**
	 * 单个支付渠道View加载完成后的回调
	 */
	void onViewReady(View view);
}
