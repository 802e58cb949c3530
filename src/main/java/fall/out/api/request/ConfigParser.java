/*
 * Parses two server configuration payloads. parseWordConfig builds room prompt messages by probing
 * the "content" object for three keys per code in TabBarActivity.lotteryCodes, then collects the
 * phrase list and the recharge hint strings. It always returns a ConfigWord and reports failure
 * through setSuccess. parseIpConfig fills a ConfigIPs with single URLs and the lists for ips, dns,
 * baseAPIs, webSockets and gfcips, and returns null on empty input or any parse error.
 */
package fall.out.api.request;

import android.text.TextUtils;
import android.util.Log;

import fall.out.bbb.activity.TabBarActivity;
import fall.out.bbb.entity.configMessage.ConfigIPs;
import fall.out.bbb.entity.configMessage.ConfigWord;
import fall.out.bbb.entity.configMessage.ConfigWord.RoomMessage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigParser {

	public static ConfigWord parseWordConfig(String json) {

		ConfigWord config = new ConfigWord();
		ArrayList<RoomMessage> messages = null;

		// Three room keys per lottery code, laid out in order: codes {"a","b"} give a_1, a_2, a_3,
		// b_1, b_2, b_3 at indices 0 to 5.
		String[] prefixs = new String[TabBarActivity.lotteryCodes.length * 3];
		for (int i = 0; i < TabBarActivity.lotteryCodes.length; i++) {
			prefixs[i * 3 + 0] = TabBarActivity.lotteryCodes[i]
					+ "_1_room_message";
			prefixs[i * 3 + 1] = TabBarActivity.lotteryCodes[i]
					+ "_2_room_message";
			prefixs[i * 3 + 2] = TabBarActivity.lotteryCodes[i]
					+ "_3_room_message";
		}

		try {

			JSONObject re = (new JSONObject(json)).optJSONObject("content");
			// messages is the config's own list, so each add goes straight into the returned
			// object.
			messages = config.getRoomMessages();

			// A missing "content" is turned into an exception so that the catch marks the result
			// unsuccessful.
			if (re == null) {
				throw new Exception();
			}

			for (int i = 0; i < prefixs.length; i++) {
				RoomMessage message = parseRoomMessage(re, config, prefixs[i]);

				// Keys absent from content are skipped, so the list holds only the rooms the
				// server configured.
				if (message != null)
					messages.add(message);
			}


			JSONArray replays = re.optJSONArray("room_phrase");


			for (int i = 0; replays != null && i < replays.length(); i++) {

				String replay = replays.optString(i);
				config.getReplayMessage().add(replay);
			}
			
			JSONObject balance=re.optJSONObject("recharge_hints");
			// Recharge hints are optional; when they are absent these setters are skipped and
			// success is still set.
			if(balance!=null){
				
				config.setWeChatCode(balance.optString("WeChatCode"));
				config.setZhiFuCode(balance.optString("ZhiFuCode"));
				config.setQQCode(balance.optString("QQCode"));
				config.setWeChatAPP(balance.optString("WeChatAPP"));
				config.setOnlineBank(balance.optString("OnlineBank"));
				config.setWeChatTransfer(balance.optString("WeChatTransfer"));
				config.setZhiFuTransfer(balance.optString("ZhiFuTransfer"));
				config.setBankTransfer(balance.optString("BankTransfer"));
			}

			// Reached only if every step above finished without throwing.
			config.setSuccess(true);

		} catch (Exception e) {

			config.setSuccess(false);
			e.printStackTrace();
		}

		return config;
	}

	public static ConfigIPs parseIpConfig(String json) {

		ConfigIPs configIPs;
		// Null or empty input is rejected before parsing and returns null, the same as a parse
		// failure.
		if(TextUtils.isEmpty(json)){
			Log.d("getMoreIPs: ", "获取线路错误" + json);
			return null;
		}
		try {
			configIPs = new ConfigIPs();
			JSONObject re = new JSONObject(json);

			configIPs.setJdcStitching(re.optString("stitching"));
			configIPs.setJdcIp(re.optString("jdcIp"));
			configIPs.setDownload(re.optString("download"));
			JSONArray configs = re.optJSONArray("ips");
			if (configs != null) {
				for (int i = 0; i < configs.length(); i++) {

					// Any exception in these loops discards the whole result, including lists
					// already filled, and returns null.
					String ip = configs.getString(i);
					configIPs.getJdcUrlList().add(ip);
				}
			}
			configs = re.optJSONArray("dns");
			if(configs != null){
				for (int i = 0; i < configs.length(); i++) {
					String ip = configs.getString(i);
					configIPs.getDnsList().add(ip);
				}
			}

			// Same list handling as above, with the null check folded into the loop condition.
			configs = re.optJSONArray("baseAPIs");
			for (int i = 0; configs!=null&&i < configs.length(); i++) {
				
				String ip = configs.getString(i);
				configIPs.getBaseAPIsList().add(ip);
			}
			configs = re.optJSONArray("webSockets");
			if(configs != null){
				for (int i = 0; i < configs.length(); i++) {
					String ip = configs.getString(i);
					configIPs.getWebSocketsList().add(ip);
				}
			}
			configs =re.optJSONArray("gfcips");
			if(configs!=null){
				for(int i=0;i<configs.length();i++){
					String ip=configs.getString(i);
					configIPs.getGfcUrlList().add(ip);
				}
			}
			

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}




		return configIPs;

	}

	// 房间提示语配置对象解析
	private static RoomMessage parseRoomMessage(JSONObject re,
			ConfigWord config, String prefix) {

		// RoomMessage is an inner class, so it is created through the ConfigWord instance.
		RoomMessage msg = config.new RoomMessage();

		JSONObject obj = re.optJSONObject(prefix);

		if (obj == null) {
			return null;
		}

		msg.setInertRoom(obj.optString("InertRoom"));
		msg.setCountDown60(obj.optString("CountDown60"));
		msg.setCountDown30(obj.optString("CountDown30"));
		msg.setCountDown10(obj.optString("CountDown10"));
		msg.setOpenPlate(obj.optString("OpenPlate"));
		msg.setClosePlate(obj.optString("ClosePlate"));
		msg.setBeginBet(obj.optString("BeginBet"));
		msg.setLotteryResults(obj.optString("LotteryResults"));
		// The room key is kept as the tag, so callers can tell which code and room number a
		// message belongs to.
		msg.setRoomTag(prefix);
		return msg;
	}

}
