/*
 * Reports the bank code of the chosen pay channel once a payment flow has been started.
 */
package fall.out.app.pay.model;

public interface PayCallback {
    void onResult(String bankCode);
}
