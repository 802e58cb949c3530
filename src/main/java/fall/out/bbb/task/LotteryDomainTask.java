/*
 * Loads the lottery hall listing with a GET request built by HistoryUrls.historyHallRequest and
 * parses it with AllLotteryParser. Any non-null result is passed to the callback. Unlike its
 * siblings, this task does not call checkResponse: it closes the inherited loadingDialog itself
 * and treats null as a failure that ends with no callback.
 */
package fall.out.bbb.task;

import android.app.Activity;
import android.app.Dialog;

import fall.out.api.request.AllLotteryParser;
import fall.out.api.request.HistoryUrls;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.RequestParams;
import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ab.AllLotterDomain;

public final class LotteryDomainTask extends BaseLoadingTask<Void, Void, AllLotterDomain> {

    public interface LotteryDomainCallback {
        void onLotteryDomainLoaded(AllLotterDomain allLotterDomain);
    }

    private LotteryDomainCallback callback;

    public LotteryDomainTask(Activity activity, LotteryDomainCallback callback) {
        super(activity, true, true, false, false);
        this.callback = callback;
    }

    @Override
    protected AllLotterDomain doInBackground(Void... params) {
        RequestParams url=HistoryUrls.historyHallRequest();
        String response = HttpUtil.get(url);
        return AllLotteryParser.parseAllLottery(response);
    }

    @Override
    protected void onPostExecute(AllLotterDomain allLotterDomain) {
        // Dismissal happens before the null check so the dialog also closes on failure; isShowing
        // avoids dismissing one that was never shown or is already closed.
        Dialog dialog = this.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            this.loadingDialog.dismiss();
        }

        if (allLotterDomain != null) {
            callback.onLotteryDomainLoaded(allLotterDomain);
        }
    }
}
