/*
 * Loads lottery chart data through getLotteryChartsV3 for one lottery id and reports through
 * either onTrendLoaded or onTrendFailed, exactly one per finished run. A "10000" code loads. Any
 * other code first toasts ABerrMsg if TextUtils.isEmpty finds it non-empty, then fails. A
 * checkResponse rejection fails without a toast.
 */
package fall.out.bbb.task;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABTrendBean;
import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;

public final class TrendBeanTask extends BaseLoadingTask<Void, Void, ABTrendBean>
{
  private Context context;
  private TrendBeanListener listener;
  /**
   * Holds the constructor's lotteryId and is sent as the only request parameter, with no session
   * data.
   */
  private String trendId;

  public TrendBeanTask(Activity activity, String lotteryId, TrendBeanListener listener)
  {
    super(activity, true, true, false, false);

    this.context = activity;
    this.listener = listener;
    this.trendId = lotteryId;
  }

  protected ABTrendBean doInBackground(Void[] params)
  {
    String data = HttpUtil.post(ApiRequests.getLotteryChartsV3(trendId));
    return ResponseParser2.parseTrendList(data);
  }

  protected void onPostExecute(ABTrendBean result)
  {
    if (checkResponse(result)) {
      if ("10000".equals(result.ABcode)) {
        listener.onTrendLoaded(result);
      } else {
        if (!TextUtils.isEmpty(result.ABerrMsg)) {
          NoticeHelper.showToast(context, result.ABerrMsg);
        }
        listener.onTrendFailed();
      }
    } else {
      listener.onTrendFailed();
    }
  }

  public static abstract interface TrendBeanListener
  {
    public abstract void onTrendLoaded(ABTrendBean trend);

    public abstract void onTrendFailed();
  }
}
