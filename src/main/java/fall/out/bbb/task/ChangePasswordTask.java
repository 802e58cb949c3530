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
 * Same flow as ChangeSecondPasswordTask, but posts through getChangeGetPassword instead of
 * getChangePassword.
 */
public final class ChangePasswordTask
  extends BaseLoadingTask<Void, Void, ResultData>
{
  private PasswordCallback callback;
  private String newPassword;
  private String oldPassword;
  
  public ChangePasswordTask(Activity activity, String oldPassword, String newPassword, PasswordCallback callback)
  {
    super(activity, true, false, false, false);
    this.callback = callback;
    this.oldPassword = oldPassword;
    this.newPassword = newPassword;
  }
  
  @Override
  protected ResultData doInBackground(Void... params)
  {
    return ResponseParser.parseResult(HttpUtil.post(ApiRequests.getChangeGetPassword(userSession.getUsername(), userSession.getOid(), userSession.getUserType(), oldPassword, newPassword)));
  }
  
  @Override
  protected void onPostExecute(ResultData result)
  {
    if (checkResponse(result)) {
      // Only "201015" reaches the callback; "211017" shows a fixed wrong-old-password text
      // whatever ABerrMsg holds, and other codes show ABerrMsg or a fallback.
      if ("201015".equals(result.ABcode))
      {
        callback.onPasswordChanged();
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
  
  public static abstract interface PasswordCallback
  {
    public abstract void onPasswordChanged();
  }
}
