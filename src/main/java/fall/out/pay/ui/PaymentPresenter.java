/*
 * Loads available payment methods and per-bank channel views through a PayChannelsViewBuilder it
 * creates itself, and reports every result to one of three listeners supplied by the caller.
 * loadPayDomains routes the fetched pay ways to PayActions. showQr builds one channel view for a
 * bank code and hands it to ViewListener. refresh republishes the builder's full view list to
 * ViewsListener. Results reach the listeners only through callbacks, so the listeners must stay
 * usable after each call returns.
 */
package fall.out.pay.ui;

import android.app.Activity;
import android.view.View;

import fall.out.bbb.task.BankCardTask;
import fall.out.bbb.task.FetchInfoAltTask;
import fall.out.pay.listener.PayActions;
import fall.out.pay.listener.ViewListener;
import fall.out.pay.listener.ViewsListener;
import fall.out.app.pay.model.AvailablePayWayDomain;
import fall.out.app.pay.model.PayChannelsDomain;
import fall.out.app.pay.model.PayChannelsViewBuilder;

import java.util.HashMap;

/**
 * 获取可用支付方式
 */
public class PaymentPresenter implements Refreshable {

	private ViewListener viewListener;
	private ViewsListener viewsListener;

	private final Activity activity;
	private final PayChannelsViewBuilder paymentSource;
	private PayActions qrController;
	private HashMap<String,PayChannelsDomain> payCache = new HashMap();
	
	public PaymentPresenter(Activity activity, PayActions payActions, ViewListener viewListener, ViewsListener viewsListener) {
		this.qrController = payActions;
		this.paymentSource = new PayChannelsViewBuilder();
		// Registers this presenter with the builder through setListener before any load method can
		// run.
		paymentSource.setListener(this);
		this.activity = activity;
		this.viewListener = viewListener;
		this.viewsListener=viewsListener;
	}

	@Override
	public void refresh() {
		viewsListener.onViewsReady(paymentSource.getChannelViews());
	}

	public void showQr(AvailablePayWayDomain.AvailablePayDomain domain, View shareView){
		// Fetches channels for the domain's bank code; each success builds one view with the
		// activity and sends it to viewListener.
		paymentSource.loadBanks(activity, domain.getBankCode(), new BankCardTask.BankCardCallback() {
			@Override
			public void onSuccess(PayChannelsDomain channel) {
				View childView = paymentSource.createView(activity, channel);
				viewListener.onViewReady(childView);
			}
		});
	}

	/**
	 * 重新载入支付渠道内容
	 */
	public void loadPayDomains() {
		paymentSource.loadChannels(activity, new FetchInfoAltTask.FetchInfoAltListener() {
			@Override
			public void onResult(AvailablePayWayDomain payWay) {
				// A null result, a null list or an empty list all count as empty; otherwise
				// loading is shown first and then the domains are passed on.
				if (payWay == null || payWay.getAvailablePayDomains() == null||payWay.getAvailablePayDomains().size()<=0) {
					qrController.showEmptyState();
				} else {
					qrController.showLoading();
					qrController.showPayDomains(payWay);
				}
			}
		});
	}
}
