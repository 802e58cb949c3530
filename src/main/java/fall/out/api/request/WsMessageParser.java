/*
 * Turns raw websocket message strings into typed result objects, one static method per message
 * kind. Each method follows the same path: create an empty result, pass it with the string to
 * ResponseParser.parseObject, return null when that yields null, then copy fields from the
 * returned JSONObject. The opt getters give an empty string or 0 for missing keys instead of
 * throwing. The methods differ on failure: parseMsgChatConfig, parseMsgChatLimitWordResult,
 * parseMsgChatLoginResult, parseMsgChatOnline and parseMsgChatDelRecordResult return null when an
 * exception is thrown, while the rest catch it and return the partly filled object. No state is
 * kept between calls.
 */
package fall.out.api.request;

import fall.out.bbb.entity.ws.CountDownDomain;
import fall.out.bbb.entity.ws.WSBetResult;
import fall.out.bbb.entity.ws.WSGameOddsServer;
import fall.out.bbb.entity.ws.WSLogout;
import fall.out.bbb.entity.ws.WSLotteryNew;
import fall.out.bbb.entity.ws.WSMsgChatConfig;
import fall.out.bbb.entity.ws.WSMsgChatDelRecordResult;
import fall.out.bbb.entity.ws.WSMsgChatLimitWordResult;
import fall.out.bbb.entity.ws.WSMsgChatLoginResult;
import fall.out.bbb.entity.ws.WSMsgChatOnline;
import fall.out.bbb.entity.ws.WSMsgChatResult;
import fall.out.bbb.entity.ws.WSMsgNoticeResult;
import fall.out.bbb.entity.ws.WSMsgResult;
import fall.out.bbb.entity.ws.WSNumberOfOpeningPlans;
import fall.out.bbb.entity.ws.WSTableAndRoom;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * WS 解析返回消息
 */
public final class WsMessageParser {

    /**
     * 解析游戏下注结果
     */
    public static final WSBetResult parseBetResult(String result) {
        WSBetResult ws = new WSBetResult();
        try {
            // The empty result object is passed to ResponseParser.parseObject together with the
            // string; when that call yields null, this method returns null instead of the empty
            // object.
            JSONObject json = ResponseParser.parseObject(result, ws);
            if (null == json) return null;
            // 解析数据
            ws.term = json.optString("term");
            ws.username = json.optString("username");
            ws.showMessage = json.optString("showMessage");
            ws.nickName = json.optString("nickname");
            ws.avatar = json.optString("avatar");
            ws.time = json.optString("time");

            // The list is created before the loop, so a message whose content key is missing or
            // not an array still yields an empty list, not a null one.
            ws.content = new ArrayList<>();
            JSONArray content_array = json.optJSONArray("content");
            // The null check in the loop condition skips the loop for a missing array; if an
            // element is not an object, content_object is null, the next read throws, and ws is
            // returned holding only the items added before it.
            for (int i = 0; null != content_array && i < content_array.length(); i++) {
                JSONObject content_object = content_array.optJSONObject(i);
                // Content is an inner class, so each entry is created through the outer ws
                // instance.
                WSBetResult.Content content = ws.new Content();
                content.id = content_object.optString("id");                                      //序号
                content.afterBalance = content_object.optString("afterBalance");
                // The bet fields come from single-letter keys: for example
                // {"A":"x","B":"y","C":"10"} gives betType x, betNum y and betMoney 10.
                content.betMoney = content_object.optString("C");                                 //下注金额
                content.betMsg = content_object.optString("betMsg");
                content.betNum = content_object.optString("B");                                   //下注内容
                content.betOddsExpected = content_object.optString("D");                          //赔率
                content.betOdds1314 = content_object.optString("E");
                content.betType = content_object.optString("A");                                  //下注类型
                content.billNo = content_object.optString("billNo");                              //注單
                content.createTime = content_object.optString("createTime");                      //下注时间
                content.gameType = content_object.optString("gameType");                          //游戏类型
                content.originalUsername = content_object.optString("originalUsername");          //原帳號
                content.payOff = content_object.optString("payOff");
                content.siteId = content_object.optString("siteId");
                content.state = content_object.optString("state");                                //状態
                content.tableId = content_object.optString("tableId");                            //桌台id
                content.term = content_object.optString("term");
                content.updateTime = content_object.optString("updateTime");                      //更新时间
                content.username = content_object.optString("username");
                content.winMoneyExpected = content_object.optString("winMoneyExpected");          //预计中奖金额
                content.winMoneyValid = content_object.optString("winMoneyValid");                //有效金额
                content.winMoney1314 = content_object.optString("winMoney1314");
                ws.content.add(content);
            }

        } catch (Exception e) {
        }
        // Also reached after a caught exception, so callers can receive an object whose later
        // fields are still unset.
        return ws;
    }

    /**
     * 解析登出消息
     *
     * @param result ws返回主干
     */
    public static final WSLogout parseLogout(String result) {
        WSLogout ws = new WSLogout();
        try {
            JSONObject json = ResponseParser.parseObject(result, ws);
            if (null == json)
                return null;

            // 解析数据
            ws.reason = json.optString("reason");
            ws.from_client_id = json.optString("from_client_id");
            ws.client_name = json.optString("client_name");
            ws.time = json.optString("time");
        } catch (Exception e) {
        }
        // Unlike the chat parsers below, an exception here still returns the partly filled ws.
        return ws;
    }

    /* ======**** 解析发言聊聊 START ****=======*/
    public static final WSMsgChatConfig parseMsgChatConfig(String result) {
        WSMsgChatConfig ws = new WSMsgChatConfig();
        try {
            JSONObject json = ResponseParser.parseObject(result, ws);
            if (null == json)
                return null;

            // 解析数据
            ws.type = json.optString("type");
            ws.site_id = json.optString("site_id");
            ws.show_date_start = json.optString("show_date_start");
            ws.show_date_end = json.optString("show_date_end");
            ws.statue = json.optString("statue");
            // get_condition is optional; when absent, betCount, money, grade, grade_name,
            // date_money and level keep the values a new WSMsgChatConfig holds. If the key exists
            // but is not an object, temp is null, the next line throws, and the whole method
            // returns null.
            if (json.has("get_condition")) {
                JSONObject temp = json.optJSONObject("get_condition");
                ws.betCount = temp.optString("betCount");
                ws.money = temp.optString("money");
                ws.grade = temp.optString("grade");
                ws.grade_name = temp.optString("grade_name");
                ws.date_money = temp.optString("date_money");
                // level is assigned only when the key exists; a value that is not an array, or an
                // empty array, gives an empty list, and optString turns a numeric element such as
                // 3 into "3".
                if (temp.has("level")) {
                    List<String> levels = new ArrayList<String>();
                    JSONArray level = temp.optJSONArray("level");
                    if (null != level && level.length() > 0) {
                        for (int i = 0; i < level.length(); i++) {
                            levels.add(level.optString(i));
                        }
                    }
                    ws.level = levels;
                }
            }
            ws.statue = json.optString("statue");
        } catch (Exception e) {
            // Any exception discards the partly filled object, so callers see the same null as for
            // a message that ResponseParser.parseObject rejects.
            return null;
        }
        return ws;
    }

    /**
     * Reads four flat fields; missing keys become empty strings and any exception makes the method
     * return null.
     */
    public static final WSMsgChatLimitWordResult parseMsgChatLimitWordResult(String result) {
        WSMsgChatLimitWordResult ws = new WSMsgChatLimitWordResult();
        try {
            JSONObject json = ResponseParser.parseObject(result, ws);
            if (null == json)
                return null;

            // 解析数据
            ws.type = json.optString("type");
            ws.site_id = json.optString("site_id");
            ws.username = json.optString("username");
            ws.time = json.optString("time");
        } catch (Exception e) {
            return null;
        }
        return ws;
    }

    /**
     * Uses the same get_condition and level handling as parseMsgChatConfig, including returning
     * null when get_condition is not an object.
     */
    public static final WSMsgChatLoginResult parseMsgChatLoginResult(String result) {
        WSMsgChatLoginResult ws = new WSMsgChatLoginResult();
        try {
            JSONObject json = ResponseParser.parseObject(result, ws);
            if (null == json)
                return null;

            // 解析数据
            ws.type = json.optString("type");
            ws.status = json.optString("status");
            ws.showMessage = json.optString("showMessage");
            ws.time = json.optString("time");
            ws.show_lottery = json.optString("show_lottery");
            ws.username = json.optString("username");
            ws.onlineCount = json.optString("onlineCount");
            if (json.has("get_condition")) {
                JSONObject temp = json.optJSONObject("get_condition");
                ws.betCount = temp.optString("betCount");
                ws.money = temp.optString("money");
                ws.grade = temp.optString("grade");
                ws.grade_name = temp.optString("grade_name");
                ws.date_money = temp.optString("date_money");
                if (temp.has("level")) {
                    List<String> levels = new ArrayList<String>();
                    JSONArray level = temp.optJSONArray("level");
                    if (null != level && level.length() > 0) {
                        for (int i = 0; i < level.length(); i++) {
                            levels.add(level.optString(i));
                        }
                    }
                    ws.level = levels;
                }
            }
        } catch (Exception e) {
            return null;
        }
        return ws;
    }

    /**
     * 解析ws在线人数
     *
     * @param result 服务器返回的数据
     * @return 解析完成的数据结构体
     */
    public static final WSMsgChatOnline parseMsgChatOnline(String result) {
        // count is kept as raw text, so a numeric 25 in the message becomes "25" and a missing key
        // becomes an empty string.
        WSMsgChatOnline ws = new WSMsgChatOnline();
        try {
            JSONObject json = ResponseParser.parseObject(result, ws);
            if (null == json)
                return null;

            // 解析数据
            ws.type = json.optString("type");
            ws.site_id = json.optString("site_id");
            ws.count = json.optString("count");
        } catch (Exception e) {
            return null;
        }
        return ws;
    }

    /**
     * Exceptions are caught without a null return, so ws comes back with whatever was set before
     * the failure.
     */
    public static final WSMsgChatResult parseMsgChatResult(String result) {
        WSMsgChatResult ws = new WSMsgChatResult();
        try {
            JSONObject json = ResponseParser.parseObject(result, ws);
            if (null == json)
                return null;

            // 解析数据
            ws.msg = json.optString("msg");
            ws.status = json.optString("status");
            ws.nickname = json.optString("nickname");
            ws.avatar = json.optString("avatar");
            ws.unique_id = json.optString("unique_id");
            ws.username = json.optString("username");
            ws.grade = json.optString("grade");
            ws.time = json.optString("time");
            ws.gradename = json.optString("gradename");
            ws.showMessage = json.optString("showMessage");
            ws.message_type = json.optString("message_type");
            ws.bonus_money = json.optString("bonus_money");
            if (json.has("red_pack_info")) {
                // getJSONObject throws when red_pack_info is not an object; the catch absorbs it,
                // leaving red_id and title unset while the fields above keep their values.
                JSONObject bonus = json.getJSONObject("red_pack_info");
                if (bonus != null) {
                    ws.red_id = bonus.optString("red_id");
                    ws.title = bonus.optString("title");
                }
            }
        } catch (Exception e) {
        }
        return ws;
    }

    /**
     * Returns null on any exception, unlike parseMsgChatResult, which keeps the partial object.
     */
    public static final WSMsgChatDelRecordResult parseMsgChatDelRecordResult(String result) {
        WSMsgChatDelRecordResult ws = new WSMsgChatDelRecordResult();
        try {
            JSONObject json = ResponseParser.parseObject(result, ws);
            if (null == json)
                return null;

            // 解析数据
            ws.type = json.optString("type");
            ws.status = json.optString("status");
            ws.username = json.optString("username");
            ws.unique_id = json.optString("unique_id");
            ws.nickname = json.optString("nickname");
        } catch (Exception e) {
            return null;
        }
        return ws;
    }

    /* ======**** 聊天室公告 START ****=======*/
    public static final WSMsgNoticeResult parseMsgNoticeResult(String result) {
        WSMsgNoticeResult ws = new WSMsgNoticeResult();
        try {
            JSONObject json = ResponseParser.parseObject(result, ws);
            if (null == json)
                return null;

            // 解析数据
            ws.setTheme(json.optString("theme"));
            ws.setShowMessage(json.optString("showMessage"));
            ws.setMsg(json.optString("msg"));
            ws.setType(json.optString("type"));
        } catch (Exception e) {
        }
        return ws;
    }

    /**
     * 大厅公告解析
     */
    public static final WSMsgResult parseMsgResult(String result) {
        WSMsgResult ws = new WSMsgResult();
        try {
            JSONObject json = ResponseParser.parseObject(result, ws);
            if (null == json) return null;
            // 解析数据
            ws.term = json.optString("term");
            ws.username = json.optString("username");
            ws.showMessage = json.optString("showMessage");
            ws.nickName = json.optString("nickname");
            ws.avatar = json.optString("avatar");
            ws.time = json.optString("time");

            // msg is read here as an array of strings, not as text; a message whose msg is a plain
            // string yields an empty contentList, and optString turns non-string elements into
            // text.
            JSONArray content_array = json.optJSONArray("msg");
            ArrayList<String> contentList = new ArrayList<>();
            for (int i = 0; null != content_array && i < content_array.length(); i++) {
                contentList.add(content_array.optString(i));
            }
            ws.contentList = contentList;

        } catch (Exception e) {
        }
        return ws;
    }
    /* ======**** 聊天室公告 END ****=======*/
    /* ======**** 倒计时 START ****=======*/
    public static CountDownDomain parseCountDownDomain(String result) {
        CountDownDomain ws = new CountDownDomain();
        try {
            JSONObject json = ResponseParser.parseObject(result, ws);
            if (null == json) return null;
            // 解析数据
            JSONObject messageJson = json.getJSONObject("message");
            ws.setTimestamp(messageJson.optLong("timestamp"));
            ws.setRefreshTime(messageJson.optLong("refreshTime"));
            JSONObject allJson = messageJson.getJSONObject("all");
            Iterator<String> gameType = allJson.keys();
            while (gameType.hasNext()) {
                String keyName = gameType.next();
                // Each value under all must itself be an object, otherwise getJSONObject throws
                // and the remaining keys are not visited.
                JSONObject keyJson = allJson.getJSONObject(keyName);
                // A game-type entry without data is recorded as not open, with its msg as the
                // error text. For all =
                // {"k1":{"msg":"m"},"k2":{"data":[{"term":"t","openTime":100,"closeTime":200}]}}
                // the list gets k1 with isOPen false and ABerrMsg m, then k2 with one term opening
                // at 100 and closing at 200.
                if (!keyJson.has("data")) {
                    WSNumberOfOpeningPlans wsNumberOfOpeningPlans = new WSNumberOfOpeningPlans();
                    wsNumberOfOpeningPlans.isOPen = false;
                    wsNumberOfOpeningPlans.gameType = keyName;
                    wsNumberOfOpeningPlans.ABerrMsg = keyJson.optString("msg");
                    ws.getOpenCloseLists().add(wsNumberOfOpeningPlans);
                    continue;
                }
                WSNumberOfOpeningPlans wsNumberOfOpeningPlans = new WSNumberOfOpeningPlans();
                wsNumberOfOpeningPlans.gameType = keyName;
                JSONArray content_array = keyJson.optJSONArray("data");
                for (int i = 0; null != content_array && i < content_array.length(); i++) {
                    JSONObject content_object = content_array.optJSONObject(i);
                    WSNumberOfOpeningPlans.Term gameTypes = wsNumberOfOpeningPlans.new Term();
                    gameTypes.term = content_object.optString("term");
                    // openTime and closeTime are read with optLong, so missing or non-numeric
                    // values become 0.
                    gameTypes.openTime = content_object.optLong("openTime");
                    gameTypes.closeTime = content_object.optLong("closeTime");
                    wsNumberOfOpeningPlans.terms.add(gameTypes);
                }
                ws.getOpenCloseLists().add(wsNumberOfOpeningPlans);
            }

        } catch (Exception e) {
        }
        return ws;
    }
    /* ======**** 倒计时 END ****=======*/

    public static WSGameOddsServer parseGameOddsServer(String result) {
        WSGameOddsServer ws = new WSGameOddsServer();
        try {
            JSONObject json = ResponseParser.parseObject(result, ws);
            if (null == json) return null;
            ArrayList<WSGameOddsServer.Content> contents = new ArrayList<>();
            // The list is attached to ws before parsing, so a failure partway through still
            // returns ws with the contents added so far.
            ws.content = contents;
            // If message is missing or not an object, jsonObject is null, keys() throws, and ws is
            // returned with an empty content list.
            JSONObject jsonObject = json.optJSONObject("message");
            Iterator<String> iterator = jsonObject.keys();
            if (iterator != null) {
                while (iterator.hasNext()) {
                    String keys = iterator.next();
                    JSONObject data = jsonObject.optJSONObject(keys);
                    Iterator<String> dataIterator = data.keys();
                    if (dataIterator != null) {
                        while (dataIterator.hasNext()) {
                            // message is a two-level map: outer keys are walked but not stored,
                            // and every inner entry becomes one Content keeping its inner key in
                            // jsonKey. For {"g1":{"k1":{},"k2":{}},"g2":{"k3":{}}} the result
                            // holds three Content objects, k1, k2 and k3, and g1 and g2 are
                            // dropped.
                            WSGameOddsServer.Content content = ws.new Content();
                            String key = dataIterator.next();
                            content.jsonKey = key;
                            // A non-object inner value makes jsonData null, the next read throws,
                            // and parsing stops at that entry.
                            JSONObject jsonData = data.optJSONObject(key);
                            content.id = jsonData.optString("id");
                            content.parentId = jsonData.optString("parentId");
                            content.enabled = jsonData.optString("enabled");
                            content.createTime = jsonData.optString("createTime");
                            content.tableId = jsonData.optString("tableId");
                            content.updateTime = jsonData.optString("updateTime");
                            content.name = jsonData.optString("name");
                            content.play = jsonData.optString("play");
                            content.type = jsonData.optString("type");
                            contents.add(content);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return ws;
    }

    /**
     * 解析ws开奖结果
     */
    public static final WSLotteryNew parseLotteryNew(String result) {
        WSLotteryNew wsln = new WSLotteryNew();
        try {
            JSONObject json = ResponseParser.parseObject(result, wsln);
            if (null == json) return null;
            // 解析数据
            JSONArray jsonArray = json.optJSONArray("data");
            // Each element of data becomes one Lottery, appended to wsln.lotterys in array order.
            for (int i = 0; null != jsonArray && i < jsonArray.length(); i++) {
                WSLotteryNew.Lottery lottery = wsln.new Lottery();
                JSONObject data = jsonArray.optJSONObject(i);
                lottery.term = data.optString("term");
                lottery.originalNum = data.optString("originalNum");
                lottery.luckyNum = data.optString("luckyNum");
                lottery.gameType = data.optString("gameType");
                // time is read from the outer message, not from the element, so every lottery
                // parsed from one message shares the same time.
                lottery.time = json.optString("time");
                wsln.lotterys.add(lottery);
            }
        } catch (Exception e) {
        }
        return wsln;
    }

    /* ======**** 解析桌子结果 START ****=======*/

    /**
     * 解析桌子
     */
    public static WSTableAndRoom parseTableAndRoom(String result) {
        WSTableAndRoom ws = new WSTableAndRoom();
        try {
            JSONObject json = ResponseParser.parseObject(result, ws);
            if (null == json) return null;
            // 解析数据
            JSONObject message = json.optJSONObject("message");
            ws.siteId = message.optString("siteId");
            JSONArray rooms_array = message.optJSONArray("rooms");
            for (int i = 0; null != rooms_array && i < rooms_array.length(); i++) {
                JSONObject room_object = rooms_array.optJSONObject(i);
                WSTableAndRoom.Rooms rooms = ws.new Rooms();
                rooms.gameType = room_object.optString("gameType");
                // id is read as an int and turned into text: 12 gives "12", while a missing or
                // non-numeric id gives "0" rather than an empty string.
                rooms.id = room_object.optInt("id") + "";
                rooms.memo = room_object.optString("memo");
                rooms.memo2 = room_object.optString("memo2");
                // The state key is stored in the status field.
                rooms.status = room_object.optString("state");
                rooms.stateMsg = room_object.optString("stateMsg");
                // Tables are nested per room, so each Rooms object carries only the tables listed
                // inside its own room object.
                JSONArray tables_array = room_object.optJSONArray("tables");
                for (int j = 0; null != tables_array && j < tables_array.length(); j++) {
                    JSONObject tables_object = tables_array.optJSONObject(j);
                    WSTableAndRoom.Tables tables = ws.new Tables();
                    tables.id = tables_object.optInt("id") + "";
                    tables.name = tables_object.optString("name");
                    tables.memo1 = tables_object.optString("memo1");
                    tables.memo2 = tables_object.optString("memo2");
                    tables.level = tables_object .optString("level");
                    rooms.tables.add(tables);
                }
                ws.rooms.add(rooms);
            }

            // redChats is read from the same message object as rooms and is reached only if the
            // rooms loop finished without an exception.
            JSONArray chat_array = message.optJSONArray("redChats");
            for (int i = 0; null != chat_array && i < chat_array.length(); i++) {
                JSONObject chat_object = chat_array.optJSONObject(i);
                WSTableAndRoom.Chat chat = ws.new Chat();
                chat.id = chat_object.optString("id");
                chat.memo = chat_object.optString("memo");
                chat.type = chat_object.optString("type");
                chat.chatEntrance = chat_object.optString("chatEntrance");
                ws.redChats.add(chat);
            }
        } catch (Exception e) {
            // Unlike the other lenient parsers, the failure is printed, but ws is still returned
            // with whatever was added before it.
            e.printStackTrace();
        }
        String logMessage = "解析获取桌子数据 ： " + ws.toString();
        return ws;
    }
}
