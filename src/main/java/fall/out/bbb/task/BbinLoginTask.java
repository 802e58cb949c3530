package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.callback.StringListener;
import fall.out.bbb.entity.ab.ABActionBbinLogin;
import fall.out.app.dialog.NoticeHelper;

/**
 * Requests a login for the session user through loginBbSport and passes result.data on to the
 * listener.
 */
public final class BbinLoginTask
  extends BaseLoadingTask<Void, Void, ABActionBbinLogin>
{
  private Activity hostActivity;
  private StringListener listener;
  
  public BbinLoginTask(Activity activity, StringListener listener)
  {
    super(activity, false, false, false, false);
    hostActivity = activity;
    this.listener = listener;
  }
  
  @Override
  protected ABActionBbinLogin doInBackground(Void... params)
  {
    return ResponseParser2.parseBbinLogin(HttpUtil.post(ApiRequests.loginBbSport(userSession.getUsername(), userSession.getOid())));
  }
  
  @Override
  protected void onPostExecute(ABActionBbinLogin result)
  {
    if (checkResponse(result)) {
      // Only ABcode "10000" reaches the listener; any other code toasts ABerrMsg when it is not
      // null, else shows nothing.
      if ("10000".equals(result.ABcode)) {
        listener.onStringReceived(result.data);
      } else {
        String message = result.ABerrMsg;
        if (message != null) {
          NoticeHelper.showToast(hostActivity, message);
        }
      }
    }
  }
}
