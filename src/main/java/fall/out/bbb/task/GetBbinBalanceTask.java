package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ab.ABBalanceBBIN;

public final class GetBbinBalanceTask
  extends BaseLoadingTask<Void, Void, ABBalanceBBIN>
{
  private BbinBalanceCallback callback;
  
  /**
   * showLoading and cancelable become the first two base flags; the other two are always false.
   */
  public GetBbinBalanceTask(Activity activity, boolean showLoading, boolean cancelable, BbinBalanceCallback callback)
  {
    super(activity, showLoading, cancelable, false, false);
    this.callback = callback;
  }
  
  @Override
  protected ABBalanceBBIN doInBackground(Void... params)
  {
    return ResponseParser2.parseBalanceBbin(HttpUtil.post(ApiRequests.getBinBalance(userSession.getUsername(), userSession.getOid())));
  }
  
  @Override
  protected void onPostExecute(ABBalanceBBIN result)
  {
    // money stays null unless checkResponse passes and ABcode is "103122", so a null amount tells
    // the callback the fetch failed.
    String money = null;
    if ((checkResponse(result)) && 
      ("103122".equals(result.ABcode))) {
      money = result.data.money;
    }
    BbinBalanceCallback listener = callback;
    // A null callback is allowed, and the fetched amount is then dropped.
    if (listener != null) {
      listener.onBbinBalance(money);
    }
  }
  
  public static abstract interface BbinBalanceCallback
  {
    public abstract void onBbinBalance(String money);
  }
}
