package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ab.ABAactionGetAGGameList;

/**
 * Sends the token through addGameCollection and parses the reply as a game list.
 */
public final class GetAgGameListTask
  extends BaseLoadingTask<Void, Void, ABAactionGetAGGameList>
{
  private GameListCallback callback;
  private String token;
  
  public GetAgGameListTask(Activity activity, String token, GameListCallback callback)
  {
    super(activity, true, true, true, false);
    this.callback = callback;
    this.token = token;
  }
  
  @Override
  protected ABAactionGetAGGameList doInBackground(Void... params)
  {
    return ResponseParser2.parseAgGameList(HttpUtil.post(ApiRequests.addGameCollection(token, userSession.getUsername(), userSession.getOid())));
  }
  
  @Override
  protected void onPostExecute(ABAactionGetAGGameList result)
  {
    // The whole result goes to the callback whenever checkResponse accepts it, whatever ABcode
    // holds.
    if (checkResponse(result)) {
      callback.onGameList(result);
    }
  }
  
  public static abstract interface GameListCallback
  {
    public abstract void onGameList(ABAactionGetAGGameList gameList);
  }
}
