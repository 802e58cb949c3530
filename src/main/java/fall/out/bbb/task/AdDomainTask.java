/*
 * Fetches the advertising picture domain with a POST request in the background step and parses the
 * reply into an AdPicDomain. The result step passes it to the callback only when checkResponse
 * accepts it and its ABcode is "10000". Any other outcome ends with no toast and no callback. The
 * callback is called without a null check, so it must be non-null.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ab.AdPicDomain;

/**
 * 获取Ad Pic Domain
 */

public final class AdDomainTask extends BaseLoadingTask<java.lang.Void, java.lang.Void, AdPicDomain> {

    public interface AdDomainCallback {
        void onAdDomainLoaded(AdPicDomain adPicDomain);
    }

    private AdDomainCallback callback;

    public AdDomainTask(Activity activity,AdDomainCallback callback) {
        super(activity, false, false, false, false);
        this.callback = callback;
    }

    @Override
    protected AdPicDomain doInBackground(Void... params) {
        String httpResult = HttpUtil.post(ApiRequests.getAdvertisingPics());
        return ResponseParser2.parseAdPic(httpResult);
    }

    @Override
    protected void onPostExecute(AdPicDomain result) {
        if (checkResponse(result)) {
            if ("10000".equals(result.ABcode)) {
                callback.onAdDomainLoaded(result);
            }
        }
    }
}
