/*
 * Loads phrase classifications from getCopyPhrases and reports the outcome through a two-method
 * callback. The caller chooses the first two base flags. onPostExecute calls onSuccess for code
 * "10000" and onFailure in every other case, including a result that checkResponse rejects.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ab.EmoAndWordClassificationBean;
import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;

public final class EmoticonClassTask extends BaseLoadingTask<Void, Void, EmoAndWordClassificationBean> {


    public interface EmoticonClassCallback {
        void onSuccess(EmoAndWordClassificationBean origin);
        void onFailure();
    }

    private EmoticonClassCallback callback;
    private Activity hostActivity;

    public EmoticonClassTask(Activity activity, boolean showDialog, boolean cancelAbled,
                             EmoticonClassCallback callback) {
        // showDialog and cancelAbled are forwarded unchanged; the last two flags are fixed at
        // false.
        super(activity, showDialog, cancelAbled, false, false);
        this.callback = callback;
        this.hostActivity = activity;

    }

    @Override
    protected EmoAndWordClassificationBean doInBackground(Void... params) {
        String http = HttpUtil.post(ApiRequests.getCopyPhrases());
        return ResponseParser2.parseWordClassifications(http);
    }

    @Override
    protected void onPostExecute(EmoAndWordClassificationBean origin) {
        if (checkResponse(origin)) {
            if ("10000".equals(origin.ABcode)) {
                callback.onSuccess(origin);
            } else {
                callback.onFailure();
            }
        } else {
            // Because this branch also reports failure, each execution ends in exactly one
            // callback call, so a caller can rely on hearing back.
            callback.onFailure();
        }
    }
}
