package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ab.ABActionGetpromotionDetail;
import fall.out.app.dialog.NoticeHelper;

public final class GetPromotionDetailTask
  extends BaseLoadingTask<Void, Void, ABActionGetpromotionDetail>
{
  private PromotionDetailCallback callback;
  private String token;
  
  public GetPromotionDetailTask(Activity activity, String token, PromotionDetailCallback callback)
  {
    super(activity, true, true, false, false);
    this.callback = callback;
    this.token = token;
  }
  
  @Override
  protected ABActionGetpromotionDetail doInBackground(Void... params)
  {
    return ResponseParser2.parsePromotionDetail(HttpUtil.post(ApiRequests.getPromotionDetailPics(token)));
  }
  
  @Override
  protected void onPostExecute(ABActionGetpromotionDetail result)
  {
    // Exactly one callback fires: onDetail for "10000", and onFailure after a rejected response or
    // after the toast for any other code.
    if (checkResponse(result))
    {
      if ("10000".equals(result.ABcode))
      {
        callback.onDetail(result);
        // This return keeps onFailure from also running after a success.
        return;
      }
      NoticeHelper.showToast(activity, "获取优惠内容失败.");
    }
    callback.onFailure();
  }
  
  public static abstract interface PromotionDetailCallback
  {
    public abstract void onDetail(ABActionGetpromotionDetail detail);
    
    public abstract void onFailure();
  }
}
