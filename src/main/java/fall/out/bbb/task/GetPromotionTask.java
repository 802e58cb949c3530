package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ab.ABActionGetpromotion;
import fall.out.app.dialog.NoticeHelper;

public final class GetPromotionTask
  extends BaseLoadingTask<Void, Void, ABActionGetpromotion>
{
  private PromotionCallback callback;
  
  public GetPromotionTask(Activity activity, PromotionCallback callback)
  {
    super(activity, true, true, false, false);
    this.callback = callback;
  }
  
  @Override
  protected ABActionGetpromotion doInBackground(Void... params)
  {
    return ResponseParser2.parsePromotion(HttpUtil.post(ApiRequests.getPromotionTypes()));
  }
  
  @Override
  protected void onPostExecute(ABActionGetpromotion result)
  {
    // Exactly one callback fires: onPromotion for "10000", and onFailure after a rejected response
    // or after the toast for any other code.
    if (checkResponse(result))
    {
      if ("10000".equals(result.ABcode))
      {
        callback.onPromotion(result);
        // This return keeps onFailure from also running after a success.
        return;
      }
      NoticeHelper.showToast(activity, "获取优惠信息失败.");
    }
    callback.onFailure();
  }
  
  public static abstract interface PromotionCallback
  {
    public abstract void onFailure();
    
    public abstract void onPromotion(ABActionGetpromotion promotion);
  }
}
