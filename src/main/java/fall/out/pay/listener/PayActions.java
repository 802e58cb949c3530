/*
 * View callbacks PaymentPresenter drives for empty, loading and loaded payment-method states.
 */
package fall.out.pay.listener;

import fall.out.app.pay.model.AvailablePayWayDomain;

public interface PayActions {
	void showEmptyState();

	void showLoading();

	void showPayDomains(AvailablePayWayDomain payWay);
}
