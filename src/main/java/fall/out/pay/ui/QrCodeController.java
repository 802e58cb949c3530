/*
 * Starts three kinds of payment through a PayHelper it owns (app, web and QR), each for a given
 * channel and title, using the stored activity. Results come back through PayCallback, and any
 * text meant for the user goes to the MessageListener.
 */
package fall.out.pay.ui;

import android.app.Activity;

import fall.out.pay.listener.MessageListener;
import fall.out.pay.listener.PaymentSource;
import fall.out.app.pay.model.PayCallback;
import fall.out.app.pay.model.PayChannelsDomain;
import fall.out.app.pay.model.PayHelper;

/**
 * 二维码生成控制器
 */
public class QrCodeController {
	Activity activity;
	PaymentSource paymentSource;
	private final PayHelper qrGenerator;
	MessageListener messageListener;

	public QrCodeController(Activity activity, PaymentSource paymentSource, MessageListener messageListener) {
		this.activity = activity;
		this.paymentSource = paymentSource;
		this.qrGenerator = new PayHelper();
		this.messageListener=messageListener;
	}


	public void lookupBankCode(final PayChannelsDomain.PayChannelDomain channel, String title) {
		qrGenerator.payByApp(activity, channel, title, new PayCallback() {
			@Override
			public void onResult(String path) {
				// The returned path is ignored; the message shown is the channel's bank code.
				messageListener.showMessage(channel.getBankCode());
			}
		});
	}

	public void saveQrImage(final PayChannelsDomain.PayChannelDomain channel, String title) {
		qrGenerator.payByWeb(activity, channel, title, new PayCallback() {
			// The path from payByWeb is dropped, and nothing is reported to the listener.
			@Override
			public void onResult(String path) {
			}
		});
	}

	public void generateQrImage(final PayChannelsDomain.PayChannelDomain channel, String title) {
		qrGenerator.payByQr(activity, channel, title, new PayCallback() {
			@Override
			public void onResult(String path) {
				// Reports a fixed completion message whatever path is received.
				messageListener.showMessage("已生成完成\n并自动保存二维码至相册");
			}
		});
	}
}
