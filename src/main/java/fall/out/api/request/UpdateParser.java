/*
 * Parses an update-check response: the envelope fields come via ResponseParser.parseObject, then
 * version, must, minVersion, note and url come from the "Android" object. Null means empty or
 * non-JSON input. A missing "Android" object throws inside and returns the update with those
 * fields unset.
 */
package fall.out.api.request;

import fall.out.bbb.entity.af.AFCheckUpdate;

import org.json.JSONObject;

public final class UpdateParser {

	public static final AFCheckUpdate parseUpdate(String result) {
		AFCheckUpdate update = new AFCheckUpdate();
		try {
			
			JSONObject obj = ResponseParser.parseObject(result, update);
			
			if (obj == null) {
				return null;
			}
			update.android=update.new Android();
			JSONObject objA=obj.optJSONObject("Android");
			update.android.version=objA.optString("version");
			update.android.must=objA.optString("must");
			update.android.minVersion=objA.optString("minVersion");
			update.android.note=objA.optString("note");
			update.android.url=objA.optString("url");
		} catch (Exception e) {
			return update;
		}
		return update;
	}
}
