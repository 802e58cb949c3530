package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.dialog.DialogHelper;
import fall.out.bbb.entity.ab.ABActionGetprizesout;
import fall.out.app.dialog.NoticeHelper;

public final class GetPrizesTask
  extends BaseLoadingTask<Void, Void, ABActionGetprizesout>
{
  private PrizeCallback callback;
  private String token;
  
  public GetPrizesTask(Activity activity, String token, PrizeCallback callback)
  {
    super(activity, true, false, false, false);
    this.callback = callback;
    this.token = token;
  }
  
  @Override
  protected ABActionGetprizesout doInBackground(Void... params)
  {
    return ResponseParser2.parsePrizesOut(HttpUtil.post(ApiRequests.getPrizesOut(userSession.getUsername(), userSession.getOid(), token)));
  }
  
  @Override
  protected void onPostExecute(ABActionGetprizesout result)
  {
    if (checkResponse(result)) {
      // Only "103039" calls onPrizeResult; every other code just informs the user and the callback
      // is not called.
      if ("103039".equals(result.ABcode))
      {
        callback.onPrizeResult();
      }
      else
      {
        // Code "5" shows a confirm dialog with the total and usable code counts instead of a
        // toast, then returns so no toast follows.
        if ("5".equals(result.ABcode))
        {
          String message = "提取奖金失败：打码量不足，总打码量：" + result.sum_codes + "; 有效打码量：" + result.can_use_codes;
          DialogHelper.showSimpleConfirm(activity, message, null);
          return;
        }
        // For "113040" the toast appends result.data; any other code gets a fixed message.
        if ("113040".equals(result.ABcode)) {
          NoticeHelper.showToast(activity, "提取奖金失败：" + result.data);
        } else {
          NoticeHelper.showToast(activity, "提取奖金失败.");
        }
      }
    }
  }
  
  public static abstract interface PrizeCallback
  {
    public abstract void onPrizeResult();
  }
}
