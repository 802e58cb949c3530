package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.api.request.ResultData;
import fall.out.app.base.BaseLoadingTask;

/**
 * Sends the token with the session user's name and oid through saveUserModuleCollect and hands the
 * parsed reply back.
 */
public final class ActionResultTask
  extends BaseLoadingTask<Void, Void, ResultData>
{
  private ResultCallback callback;
  private String token;
  
  public ActionResultTask(Activity activity, String token, ResultCallback callback)
  {
    super(activity, false, true, true, false);
    this.callback = callback;
    this.token = token;
  }
  
  @Override
  protected ResultData doInBackground(Void... params)
  {
    return ResponseParser2.parseCollect(HttpUtil.post(ApiRequests.saveUserModuleCollect(token, userSession.getUsername(), userSession.getOid())));
  }
  
  @Override
  protected void onPostExecute(ResultData result)
  {
    // The callback gets the result whenever checkResponse accepts it; ABcode is not inspected
    // here.
    if (checkResponse(result)) {
      callback.onResult(result);
    }
  }
  
  public static abstract interface ResultCallback
  {
    public abstract void onResult(ResultData result);
  }
}
