/*
 * Queries the VIP level using only the session username, without oid. The parsed result goes to
 * the callback whenever checkResponse accepts it. ABcode is not checked, so the callback also
 * receives error replies and must examine the code itself.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ABAactionVipLevel;

/**
 * 查询vip等级
 */
public final class VipLevelTask extends BaseLoadingTask<Void, Void, ABAactionVipLevel> {

    public interface VipLevelCallback {
        void onVipLevelLoaded(ABAactionVipLevel result);
    }

    private VipLevelCallback callback;

    public VipLevelTask(Activity activity, VipLevelCallback callback) {
        super(activity, true, true, true, false);
        this.callback = callback;
    }

    @Override
    protected ABAactionVipLevel doInBackground(Void... params) {
        String httpResult = HttpUtil.post(ApiRequests.getVipLevel(userSession.getUsername()));
        return ResponseParser2.parseVipLevel(httpResult);
    }

    @Override
    protected void onPostExecute(ABAactionVipLevel result) {
        if (checkResponse(result)) {
            callback.onVipLevelLoaded(result);
        }
    }
}
