/*
 * Builds request descriptors for the draw history endpoints. Each method first overwrites the
 * static ApiConfig.jdcUrl with the configured jdcIp when one is set, so the new host stays in
 * place for later callers. It then appends a millisecond timestamp "v" parameter, so repeated
 * requests get differing URLs.
 */
package fall.out.api.request;

import fall.out.app.dialog.ApiConfig;
import fall.out.app.dialog.ConfigManager;
import fall.out.app.util.EmptyChecks;
import fall.out.bbb.entity.configMessage.ConfigIPs;

public final class HistoryUrls {

	public static final RequestParams historyHallRequest() {
		
		ConfigIPs ip=ConfigManager.getInstance().getConfigIPs();
		if(ip!=null&&!EmptyChecks.isEmptyString(ip.getJdcIp()))
		{
			ApiConfig.jdcUrl=ip.getJdcIp();
		}
		return new RequestParams(ApiConfig.jdcUrl + "/Infos/HistoryHall","v="
				+ System.currentTimeMillis());
	}

	public static final RequestParams historyListRequest(String lid,
			String pageIndex, String pageSize) {

		ConfigIPs ip=ConfigManager.getInstance().getConfigIPs();
		if(ip!=null&&!EmptyChecks.isEmptyString(ip.getJdcIp()))
		{
			ApiConfig.jdcUrl=ip.getJdcIp();
		}
		return new RequestParams(ApiConfig.jdcUrl + "/Infos/HistoryList", "lid="
				+ lid + "&pageIndex=" + pageIndex + "&pageSize=" + pageSize
				+ "&v=" + System.currentTimeMillis());

	}
}
