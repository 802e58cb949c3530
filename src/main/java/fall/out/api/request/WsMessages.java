/*
 * Builds WebSocket messages by concatenating JSON text by hand for bet, login, gif, picture,
 * chat-room login, chat message and pong. Most values are inserted between quotes exactly as
 * given; only bet item msg and chat msg pass through jsonText for escaping. clientName, oid and
 * odds_1314 become an empty string when null. In gifMessage and picMessage, msg is inserted
 * without quotes, so the caller must pass a complete JSON value.
 */
package fall.out.api.request;

import fall.out.bbb.entity.ws.WSBet_Content;

import java.util.ArrayList;

import org.json.JSONObject;

public final class WsMessages {

	/**
	 * Produces {"type":"bet",...,"content":[...]} with one object per bet item, and every item
	 * value is written as a quoted string.
	 */
	public static final String betMessage(String siteId, String clientName,
			String oid, String gameType, String roomId, String tableId,
			String nowTerm, ArrayList<WSBet_Content> content) {

		StringBuilder builder = new StringBuilder();
		builder.append("{\"type\":\"bet\",\"site_id\":\"").append(siteId)
				.append("\",\"client_name\":\"")
				.append(clientName == null ? "" : clientName)
				.append("\",\"oid\":\"").append(oid == null ? "" : oid)
				.append("\",\"game_type\":\"").append(gameType)
				.append("\",\"room_id\":\"").append(roomId)
				.append("\",\"table_id\":\"").append(tableId)
				.append("\",\"now_term\":\"").append(nowTerm)
				.append("\",\"content\":[");

		if (content != null) {
			// Each item is followed by a comma, which is trimmed after the loop.
			for (WSBet_Content c : content) {
				builder.append("{\"type\":\"").append(c.type)
						.append("\",\"money\":\"").append(c.money)
						.append("\",\"num\":\"").append(c.num)
						.append("\",\"odds\":\"").append(c.odds)
						.append("\",\"odds_1314\":\"")
						.append(c.odds_1314 == null ? "" : c.odds_1314)
						.append("\",\"msg\":\"").append(jsonText(c.msg)).append("\"},");
			}

			// Removes the trailing comma after the last item, so two items leave "{...},{...}"
			// inside the brackets. With an empty list nothing was appended, and the guard keeps
			// the '[' from being deleted.
			if (content.size() > 0) {

				builder.deleteCharAt(builder.length() - 1);
			}

		}

		// A null content list still yields "content":[] as an empty array.
		builder.append("]}");

		return builder.toString();
	}

	public static final String loginMessage(String siteId, String clientName,
			String oid, String gameType, String roomId, String tableId) {

		StringBuilder builder = new StringBuilder();
		builder.append("{\"type\":\"login\",\"site_id\":\"").append(siteId)
				.append("\",\"client_name\":\"")
				.append(clientName == null ? "" : clientName)
				.append("\",\"oid\":\"").append(oid == null ? "" : oid)
				.append("\",\"game_type\":\"").append(gameType)
				.append("\",\"room_id\":\"").append(roomId)
				.append("\",\"table_id\":\"").append(tableId).append("\"}");

		return builder.toString();
	}

	public static final String gifMessage(String siteId, String clientName,
			String oid, String gameType, String roomId, String tableId,
			String nowTerm, String msg) {

		StringBuilder builder = new StringBuilder();
		// msg is appended without quotes, so it must already be a JSON value such as an object or
		// a quoted string.
		builder.append("{\"type\":\"msg_send_gif\",\"site_id\":\"")
				.append(siteId).append("\",\"client_name\":\"")
				.append(clientName == null ? "" : clientName)
				.append("\",\"oid\":\"").append(oid == null ? "" : oid)
				.append("\",\"game_type\":\"").append(gameType)
				.append("\",\"room_id\":\"").append(roomId)
				.append("\",\"table_id\":\"").append(tableId)
				.append("\",\"now_term\":\"").append(nowTerm)
				.append("\",\"msg\":").append(msg).append("}");

		return builder.toString();
	}

	public static final String picMessage(String siteId, String clientName,
			String oid, String gameType, String roomId, String tableId,
			String nowTerm, String msg) {

		StringBuilder builder = new StringBuilder();
		// Same layout as gifMessage apart from the type value.
		builder.append("{\"type\":\"msg_send_pic\",\"site_id\":\"")
				.append(siteId).append("\",\"client_name\":\"")
				.append(clientName == null ? "" : clientName)
				.append("\",\"oid\":\"").append(oid == null ? "" : oid)
				.append("\",\"game_type\":\"").append(gameType)
				.append("\",\"room_id\":\"").append(roomId)
				.append("\",\"table_id\":\"").append(tableId)
				.append("\",\"now_term\":\"").append(nowTerm)
				.append("\",\"msg\":").append(msg).append("}");

		return builder.toString();
	}

	public static final String chatRoomLoginMessage(String siteId,
			String clientName, String oid) {
		StringBuilder builder = new StringBuilder();

		builder.append("{\"type\":\"chat_room_login\",\"site_id\":\"")
				.append(siteId).append("\",\"client_name\":\"")
				.append(clientName == null ? "" : clientName)
				.append("\",\"oid\":\"").append(oid == null ? "" : oid)
				.append("\"").append("}");

		return builder.toString();

	}

	public static final String chatRoomMsgMessage(String siteId,
			String clientName, String oid, String msg, String messageType) {
		StringBuilder builder = new StringBuilder();

		// msg is escaped through jsonText, while messageType is inserted as given.
		builder.append("{\"type\":\"chat_room_msg_send\",\"site_id\":\"")
				.append(siteId).append("\",\"client_name\":\"")
				.append(clientName == null ? "" : clientName)
				.append("\",\"oid\":\"").append(oid == null ? "" : oid)
				.append("\",\"msg\":\"").append(jsonText(msg))
				.append("\",\"message_type\":\"").append(messageType)
				.append("\"").append("}");

		return builder.toString();

	}

	/**
	 * Returns the body of a JSON string literal: JSONObject.quote adds quotes and escapes, and the
	 * substring strips the outer quotes, so a"b becomes a\"b. Null becomes the text null, which
	 * lands between quotes as the string "null".
	 */
	private static String jsonText(String s) {
		if (s == null) {
			return "null";
		}
		String quoted = JSONObject.quote(s);
		return quoted.substring(1, quoted.length() - 1);
	}

	/**
	 * Fixed reply with no fields besides its type.
	 */
	public static final String pongMessage() {
		StringBuilder builder = new StringBuilder();

		builder.append("{\"type\":\"pong\"}");

		return builder.toString();

	}

}
