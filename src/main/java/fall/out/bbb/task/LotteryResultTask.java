/*
 * Downloads lottery history for a lottery, issue and batch with an HTTP GET and hands the parsed
 * list to LotteryResultListener. A static loading flag is raised in onPreExecute and lowered in
 * onPostExecute, so other code can tell whether a fetch is in flight. checkResponse is not used; a
 * null list simply skips the callback.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ab.SingleLotteryResultDomain;
import fall.out.api.request.AllLotteryParser;
import fall.out.api.request.HistoryUrls;
import fall.out.api.request.HttpUtil;

import java.util.ArrayList;

public final class LotteryResultTask extends BaseLoadingTask<Void, Void, ArrayList<SingleLotteryResultDomain>>
{
  private LotteryResultListener listener;
  private String lotteryId;
  private String issueNo;
  private String batchNo;
  /**
   * Static, so overlapping tasks share it: the first to finish clears it while another may still
   * be running.
   */
  public static boolean loading;

  public LotteryResultTask(final Activity activity, String lotteryId, String issueNo, String batchNo, final LotteryResultListener listener)
  {
    super(activity, false, false, false, false);

    this.listener = listener;
    this.lotteryId = lotteryId;
    this.issueNo = issueNo;
    this.batchNo = batchNo;
  }

  protected void onPreExecute() {
    super.onPreExecute();
    loading = true;
  }

  protected ArrayList<SingleLotteryResultDomain> doInBackground(Void[] params)
  {
    String data = HttpUtil.get(HistoryUrls.historyListRequest(lotteryId, issueNo, batchNo));
    return AllLotteryParser.parseLotteryResults(data);
  }

  protected void onPostExecute(ArrayList<SingleLotteryResultDomain> result)
  {
    loading = false;
    // Dismisses the inherited loadingDialog itself rather than calling super.onPostExecute.
    if ((loadingDialog != null) && (loadingDialog.isShowing()))
      loadingDialog.dismiss();

    if (result != null)
      listener.onResultsLoaded(result);
  }

  public static abstract interface LotteryResultListener
  {
    public abstract void onResultsLoaded(ArrayList<SingleLotteryResultDomain> results);
  }
}
