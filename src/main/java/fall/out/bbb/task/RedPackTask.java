/*
 * Tries to grab a red packet for the session user. The background step posts lastId, type and the
 * next time read from the RedChats singleton. The result step passes the parsed RedBean to the
 * callback when ABcode is one of five accepted codes, and otherwise toasts ABerrMsg if present.
 * Because several codes other than "10000" reach the callback, the callback must branch on ABcode
 * itself.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.RedChats;
import fall.out.bbb.entity.ab.RedBean;

/**
 * 抢红包任务
 */
public final class RedPackTask extends BaseLoadingTask<Void, Void, RedBean> {

    public interface RedPackCallback {
        void onRedPackFetched(RedBean bean);
    }

    private RedPackCallback callback;
    private String lastId;
    private String type;
    /**
     * A separate Activity reference, used only for the error toast.
     */
    private Activity activity21;


    public RedPackTask(Activity activity, String lastId , String type , RedPackCallback callback) {
        super(activity, true, true, true, true);
        this.activity21 = activity;
        this.callback = callback;
        this.type = type;
        this.lastId = lastId;
    }

    @Override
    protected RedBean doInBackground(Void... params) {
        // RedChats.getInstatnce().redPackBean must be set before the task runs, because
        // getNextTime() is read in the background step and turned into text by appending "".
        String httpResult = HttpUtil.post(ApiRequests.getRedPacket(userSession.getUsername(),userSession.getOid(),lastId,type,
                RedChats.getInstatnce().redPackBean.getNextTime()+""));
        return ResponseParser2.parseRedPackDetail(httpResult);
    }

    @Override
    protected void onPostExecute(RedBean bean) {
        if (checkResponse(bean)) {
            if("10000".equals(bean.ABcode) || bean.ABcode.equals("10004") || bean.ABcode.equals("310001") || bean.ABcode.equals("10005") || bean.ABcode.equals("310003")){
                callback.onRedPackFetched(bean);
            }else{
                    String errMsg = bean.ABerrMsg;
                    if (errMsg != null) {
                        NoticeHelper.showToast(activity21, errMsg);
                    }
            }
        }
    }
}
