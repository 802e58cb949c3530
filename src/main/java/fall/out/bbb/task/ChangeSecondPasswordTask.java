package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser;
import fall.out.api.request.ResultData;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.util.EmptyChecks;

/**
 * Same flow as ChangePasswordTask, but posts through getChangePassword instead of
 * getChangeGetPassword.
 */
public final class ChangeSecondPasswordTask
  extends BaseLoadingTask<Void, Void, ResultData>
{
  private SecondPasswordCallback callback;
  private String newPassword;
  private String oldPassword;
  
  public ChangeSecondPasswordTask(Activity activity, String oldPassword, String newPassword, SecondPasswordCallback callback)
  {
    super(activity, true, false, false, false);
    this.callback = callback;
    this.oldPassword = oldPassword;
    this.newPassword = newPassword;
  }
  
  @Override
  protected ResultData doInBackground(Void... params)
  {
    return ResponseParser.parseResult(HttpUtil.post(ApiRequests.getChangePassword(userSession.getUsername(), userSession.getOid(), userSession.getUserType(), oldPassword, newPassword)));
  }
  
  @Override
  protected void onPostExecute(ResultData result)
  {
    if (checkResponse(result)) {
      // Only "201015" reaches onSecondPasswordChanged; "211017" shows a fixed wrong-old-password
      // text, and any other code shows ABerrMsg or a fallback.
      if ("201015".equals(result.ABcode))
      {
        callback.onSecondPasswordChanged();
      }
      else if ("211017".equals(result.ABcode))
      {
        NoticeHelper.showToast(activity, "修改密码失败，原密码错误");
      }
      else if (!EmptyChecks.isEmptyString(result.ABerrMsg))
      {
        NoticeHelper.showToast(activity, result.ABerrMsg);
      }
      else
      {
        NoticeHelper.showToast(activity, "修改密码失败，请联系客服");
      }
    }
  }
  
  public static abstract interface SecondPasswordCallback
  {
    public abstract void onSecondPasswordChanged();
  }
}
