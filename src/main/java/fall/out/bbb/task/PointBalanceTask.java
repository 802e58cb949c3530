/*
 * Fetches the session user's point balance and reports it as a string to an optional listener.
 * Every run that reaches onPostExecute calls the listener, with null for a rejected response or a
 * non-success code.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ab.ABPointBalance;

/**
 * 功能 ：获取积分余额
 */
public final class PointBalanceTask extends BaseLoadingTask<Void, Void, ABPointBalance> {

    public interface PointBalanceListener {
        public void onPointBalanceReady(String balance);
    }

    private PointBalanceListener listener;

    public PointBalanceTask(Activity activity, boolean autoDismiss, boolean showLoading, PointBalanceListener listener) {

        super(activity, autoDismiss, showLoading, false, false);

        this.listener = listener;
    }

    @Override
    protected ABPointBalance doInBackground(Void... params) {
        return ResponseParser2.parsePointBalance(
                HttpUtil.post(
                        ApiRequests.getPointBalance(
                                userSession.getUsername(),
                                userSession.getOid()))
        );
    }

    @Override
    protected void onPostExecute(ABPointBalance result) {
        String point = null;
        if (this.checkResponse(result)) {
            // Success here is the four-digit "1000", not the "10000" used by the money balance
            // tasks. Any other code leaves point null.
            if ("1000".equals(result.ABcode)) {
                point = result.data.point;
            }
        }
        // A null listener is allowed and simply drops the result.
        if (listener != null) {
            listener.onPointBalanceReady(point);
        }
    }
}
