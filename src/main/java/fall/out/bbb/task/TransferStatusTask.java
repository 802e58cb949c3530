package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ab.ABAactionTransferStatusSet;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.util.EmptyChecks;

/**
 * Sends the token with the session user's name and oid through changeNoTransferStatus.
 */
public final class TransferStatusTask
  extends BaseLoadingTask<Void, Void, ABAactionTransferStatusSet>
{
  private Activity hostActivity;
  private TransferCallback callback;
  private String token;
  
  public TransferStatusTask(Activity activity, String token, TransferCallback callback)
  {
    super(activity, true, true, true, false);
    this.callback = callback;
    this.token = token;
    hostActivity = activity;
  }
  
  @Override
  protected ABAactionTransferStatusSet doInBackground(Void... params)
  {
    return ResponseParser2.parseTransferSetResult(HttpUtil.post(ApiRequests.changeNoTransferStatus(userSession.getUsername(), userSession.getOid(), token)));
  }
  
  @Override
  protected void onPostExecute(ABAactionTransferStatusSet result)
  {
    // Exactly one callback per run: call() for "10000", else onError(), after ABerrMsg is toasted
    // if it is not empty.
    if (checkResponse(result)) {
      if ("10000".equals(result.ABcode)) {
        callback.call();
      } else {
        if (!EmptyChecks.isEmptyString(result.ABerrMsg)) {
          NoticeHelper.showToast(hostActivity, result.ABerrMsg);
        }
        callback.onError();
      }
    } else {
      callback.onError();
    }
  }
  
  public static abstract interface TransferCallback
  {
    public abstract void onError();
    
    public abstract void call();
  }
}
