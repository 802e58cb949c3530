package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ab.ABBalanceAG;

public final class GetAgBalanceTask
  extends BaseLoadingTask<Void, Void, ABBalanceAG>
{
  private BalanceCallback callback;
  
  /**
   * showLoading and cancelable become the first two base flags; the other two are always false.
   */
  public GetAgBalanceTask(Activity activity, boolean showLoading, boolean cancelable, BalanceCallback callback)
  {
    super(activity, showLoading, cancelable, false, false);
    this.callback = callback;
  }
  
  @Override
  protected ABBalanceAG doInBackground(Void... params)
  {
    return ResponseParser2.parseBalanceAg(HttpUtil.post(ApiRequests.getAgBalance(userSession.getUsername(), userSession.getOid())));
  }
  
  @Override
  protected void onPostExecute(ABBalanceAG result)
  {
    // money stays null unless checkResponse passes and ABcode is "103121", so a null amount tells
    // the callback the fetch failed.
    String money = null;
    if ((checkResponse(result)) && 
      ("103121".equals(result.ABcode))) {
      money = result.data.money;
    }
    BalanceCallback listener = callback;
    // A null callback is allowed, and the fetched amount is then dropped.
    if (listener != null) {
      listener.onBalance(money);
    }
  }
  
  public static abstract interface BalanceCallback
  {
    public abstract void onBalance(String money);
  }
}
