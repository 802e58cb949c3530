/*
 * Posts a request for VIP pictures in the background and parses the reply with ResponseParser2.
 * The result goes to the listener only when checkResponse accepts it and ABcode is "10000"; any
 * other outcome ends without notifying the listener.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.ab.ABActionGetPicVip;
import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;

public final class GetPicVipTask extends BaseLoadingTask<Void, Void, ABActionGetPicVip>{

	private VipListener listener;
	
	/**
	 * Constructor.
	 * @param activity any activity context.
	 */
	public GetPicVipTask(Activity activity,  VipListener listener) {
		super(activity, false, false, false, false);
		this.listener = listener;
	}

	@Override
	protected ABActionGetPicVip doInBackground(Void... params) {
		String str = HttpUtil.post(ApiRequests.getNewsVipPics());
		return ResponseParser2.parseVipPic(str);
	}
	
	@Override
	protected void onPostExecute(ABActionGetPicVip vips) {
		if (checkResponse(vips)) {
			if ("10000".equals(vips.ABcode)) {
				listener.onVip(vips);
			}
		}
	}
	
	/**
	 * Receives the parsed VIP picture response, called on the UI thread from onPostExecute.
	 */
	public interface VipListener {
		public void onVip(final ABActionGetPicVip vips);
	}

}
