/*
 * Loads lottery chart data via getLotteryChartsV2 for one lottery id and parses it into
 * ABTrendDomai. Each finished run calls exactly one listener method: onTrendLoaded on "10000", or
 * onTrendFailed otherwise, after toasting a non-empty ABerrMsg where one came back. The two
 * constructors differ only in the first base flag, either a fixed true or the caller's showDialog.
 */
package fall.out.bbb.task;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABTrendDomai;
import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;

public final class TrendTask extends BaseLoadingTask<Void, Void, ABTrendDomai>
{
  private Context context;
  private TrendListener listener;
  /**
   * Sent as the request's only parameter; no session username or oid is included.
   */
  private String trendId;

  public TrendTask(Activity activity, String lotteryId, TrendListener listener)
  {
    super(activity, true, true, false, false);

    this.context = activity;
    this.listener = listener;
    this.trendId = lotteryId;
  }

  protected ABTrendDomai doInBackground(Void[] params)
  {
    String data = HttpUtil.post(ApiRequests.getLotteryChartsV2(trendId));
    return ResponseParser2.parseTrend(data);
  }

  protected void onPostExecute(ABTrendDomai result)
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

  /**
   * Same as the three-argument constructor, except showDialog replaces its fixed true.
   */
  public TrendTask(Activity activity, String lotteryId, boolean showDialog, TrendListener listener)
  {
    super(activity, showDialog, true, false, false);

    this.context = activity;
    this.listener = listener;
    this.trendId = lotteryId;
  }

  public static abstract interface TrendListener
  {
    public abstract void onTrendLoaded(ABTrendDomai trend);

    public abstract void onTrendFailed();
  }
}
