/*
 * Fills a given View from one available pay-domain entry.
 */
package fall.out.bbb.callback;

import android.view.View;

import fall.out.app.pay.model.AvailablePayWayDomain;

public interface ViewBinder {
    void bindView(AvailablePayWayDomain.AvailablePayDomain payDomain, View v);
}
