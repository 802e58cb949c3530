/*
 * Requests one page of the user's spread member list. It passes the parsed
 * ABActionGetspreadHuiYuanList to the listener on code "10000", or shows a fixed failure toast.
 */
package fall.out.bbb.task;

import android.app.Activity;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABActionGetspreadHuiYuanList;

public final class GetSpreadHuiYuanListTask extends
		BaseLoadingTask<Void, Void, ABActionGetspreadHuiYuanList> {
	private OnHuiYuanListListener listener;
	/**
	 * pageIndex and pageSize are kept as strings and forwarded to getSpreadUsernames unchanged, so
	 * no range or format check happens in this class.
	 */
	private String pageIndex;
	private String pageSize;

	public GetSpreadHuiYuanListTask(Activity activity, String pageIndex,
                                    String pageSize, OnHuiYuanListListener listener) {
		super(activity, true, true, false, false);
		this.listener = listener;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
	}

	@Override
	protected ABActionGetspreadHuiYuanList doInBackground(Void... params) {
		return ResponseParser2.parseSpreadHuiYuanList(HttpUtil
				.post(ApiRequests.getSpreadUsernames(userSession.getUsername(),
						userSession.getOid(), pageIndex, pageSize)));
	}

	@Override
	protected void onPostExecute(ABActionGetspreadHuiYuanList response) {
		// A failed checkResponse ends with no callback and no toast. On success the listener is
		// called without a null check.
		if (checkResponse(response))
			if ("10000".equals(response.ABcode))
				listener.onHuiYuanList(response);
			else
				NoticeHelper.showToast(activity, "获取推广会员列表失败.");
	}

	public interface OnHuiYuanListListener {
		void onHuiYuanList(ABActionGetspreadHuiYuanList list);
	}
}
