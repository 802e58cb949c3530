package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser;
import fall.out.api.request.ResultData;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.util.EmptyChecks;

public final class BindAccountTask
  extends BaseLoadingTask<Void, Void, ResultData>
{
  private BindCallback callback;
  private String name;
  private String value;
  
  /**
   * value comes before name here, and savePayAddress receives them in that order after username
   * and oid.
   */
  public BindAccountTask(Activity activity, String value, String name, BindCallback callback)
  {
    super(activity, true, false, false, false);
    this.callback = callback;
    this.name = name;
    this.value = value;
  }
  
  @Override
  protected ResultData doInBackground(Void... params)
  {
    return ResponseParser.parseResult(HttpUtil.post(ApiRequests.savePayAddress(userSession.getUsername(), userSession.getOid(), value, name)));
  }
  
  @Override
  protected void onPostExecute(ResultData result)
  {
    if (checkResponse(result)) {
      // "10000" calls onBound; otherwise the server message is shown, with a fixed text when that
      // message is empty.
      if ("10000".equals(result.ABcode)) {
        callback.onBound();
      } else if (!EmptyChecks.isEmptyString(result.ABerrMsg)) {
        NoticeHelper.showToast(activity, result.ABerrMsg);
      } else {
        NoticeHelper.showToast(activity, "绑定失败，请联系客服");
      }
    }
  }
  
  public static abstract interface BindCallback
  {
    public abstract void onBound();
  }
}
