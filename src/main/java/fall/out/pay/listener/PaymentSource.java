/*
 * Marker interface with no methods; QrCodeController only stores an instance of it.
 */
package fall.out.pay.listener;

public interface PaymentSource {
}
