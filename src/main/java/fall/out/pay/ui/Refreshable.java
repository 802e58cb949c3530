/*
 * Single refresh hook; PaymentPresenter implements it to republish its channel views.
 */
package fall.out.pay.ui;

public interface Refreshable {
	void refresh();
}
