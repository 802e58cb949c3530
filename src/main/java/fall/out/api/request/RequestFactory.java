/*
 * Builds the RequestParams for the version-check file, based on the configured download address.
 */
package fall.out.api.request;

import fall.out.app.dialog.ConfigManager;
import fall.out.app.dialog.ChannelConfig;
import fall.out.app.util.EmptyChecks;

public final class RequestFactory {

	public static final RequestParams create() {
		final String url;
		// With no config or an empty download address the base is "", leaving only
		// ChannelConfig.versionCheckFile.
		if (ConfigManager.getInstance().getConfigIPs() != null
				&& !EmptyChecks.isEmptyString(ConfigManager.getInstance().getConfigIPs().getDownload())) {
			url = ConfigManager.getInstance().getConfigIPs().getDownload();
		} else {
			url = "";
		}
		// Using the current time in milliseconds as v gives each request a distinct query string.
		return new RequestParams(url + ChannelConfig.versionCheckFile, "v=" + System.currentTimeMillis());
	}

}
