package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.callback.StringListener;
import fall.out.bbb.entity.ab.ABActionPTMGQiPaiAgGameLogin;
import fall.out.app.dialog.NoticeHelper;

/**
 * Same flow as PtmgGameLoginTask, but logs in through loginSaba; result.url goes to the listener.
 */
public final class PtmgGameLoginAltTask
  extends BaseLoadingTask<Void, Void, ABActionPTMGQiPaiAgGameLogin>
{
  private Activity hostActivity;
  private StringListener listener;
  
  public PtmgGameLoginAltTask(Activity activity, StringListener listener)
  {
    super(activity, false, false, false, false);
    hostActivity = activity;
    this.listener = listener;
  }
  
  @Override
  protected ABActionPTMGQiPaiAgGameLogin doInBackground(Void... params)
  {
    return ResponseParser2.parsePtmgLogin(HttpUtil.post(ApiRequests.loginSaba(userSession.getUsername(), userSession.getOid())));
  }
  
  @Override
  protected void onPostExecute(ABActionPTMGQiPaiAgGameLogin result)
  {
    if (checkResponse(result)) {
      // Only "10000" reaches the listener; any other code toasts ABerrMsg when it is not null,
      // else shows nothing.
      if ("10000".equals(result.ABcode)) {
        listener.onStringReceived(result.url);
      } else {
        String message = result.ABerrMsg;
        if (message != null) {
          NoticeHelper.showToast(hostActivity, message);
        }
      }
    }
  }
}
