/*
 * Receives text that QrCodeController wants shown to the user.
 */
package fall.out.pay.listener;

public interface MessageListener {
	void showMessage(String msg);
}
