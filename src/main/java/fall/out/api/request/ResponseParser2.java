/*
 * Turns JSON response text from server calls into the entity objects the rest of the app reads.
 * Most methods create an empty result object, pass it with the raw text to
 * ResponseParser.parseObject, and return null when that call gives no JSON object. Otherwise they
 * copy named keys into fields, creating inner-class parts through the outer instance (bean.new
 * Data()). A few map the text with Gson instead: parseDigital, parseWithdrawList,
 * parseTransferStatus, parseGetMoneyUserDetail, and the "data" part of parseYueBaoUser. What a
 * failure returns differs by method: many swallow the exception and return the partly filled
 * object, while others return null, so callers must expect null as well as empty or unset fields.
 */
package fall.out.api.request;

import fall.out.bbb.entity.ABAactionVipLevel;
import fall.out.bbb.entity.ABAactionYueBaoDetail;
import fall.out.bbb.entity.ABAactionYueBaoSchedule;
import fall.out.bbb.entity.DepositBean;
import fall.out.bbb.entity.User;
import fall.out.bbb.entity.ab.ABAactionBetAmount;
import fall.out.bbb.entity.ab.ABAactionBtNumber;
import fall.out.bbb.entity.ab.ABAactionChatCache;
import fall.out.bbb.entity.ab.ABAactionCollect;
import fall.out.bbb.entity.ab.ABAactionDigital;
import fall.out.bbb.entity.ab.ABAactionGetAGGameList;
import fall.out.bbb.entity.ab.ABAactionGetAgApp;
import fall.out.bbb.entity.ab.ABAactionGetbillno;
import fall.out.bbb.entity.ab.ABAactionTransferStatus;
import fall.out.bbb.entity.ab.ABAactionTransferStatusSet;
import fall.out.bbb.entity.ab.ABAactionUserYueBao;
import fall.out.bbb.entity.ab.ABAactionWithdrawList;
import fall.out.bbb.entity.ab.ABActionAgentregister;
import fall.out.bbb.entity.ab.ABActionBalanceConfig;
import fall.out.bbb.entity.ab.ABActionBbinLogin;
import fall.out.bbb.entity.ab.ABActionChecksign;
import fall.out.bbb.entity.ab.ABActionGetPicVip;
import fall.out.bbb.entity.ab.ABActionGetbanks;
import fall.out.bbb.entity.ab.ABActionGetgetmoneyuserdetail;
import fall.out.bbb.entity.ab.ABActionGetmessage;
import fall.out.bbb.entity.ab.ABActionGetnews;
import fall.out.bbb.entity.ab.ABActionGetnewstag;
import fall.out.bbb.entity.ab.ABActionGetnotice;
import fall.out.bbb.entity.ab.ABActionGetprize;
import fall.out.bbb.entity.ab.ABActionGetprizesout;
import fall.out.bbb.entity.ab.ABActionGetpromotion;
import fall.out.bbb.entity.ab.ABActionGetpromotionDetail;
import fall.out.bbb.entity.ab.ABActionGetrotate;
import fall.out.bbb.entity.ab.ABActionGetspreadHuiYuanList;
import fall.out.bbb.entity.ab.ABActionGetspreadpromos;
import fall.out.bbb.entity.ab.ABActionGetuserdetail;
import fall.out.bbb.entity.ab.ABActionLogin;
import fall.out.bbb.entity.ab.ABActionPGAgGameLogin;
import fall.out.bbb.entity.ab.ABActionPTMGQiPaiAgGameLogin;
import fall.out.bbb.entity.ab.ABActionProtect;
import fall.out.bbb.entity.ab.ABActionRegister;
import fall.out.bbb.entity.ab.ABActionTodayCombinBetRadio;
import fall.out.bbb.entity.ab.ABBalanceAG;
import fall.out.bbb.entity.ab.ABBalanceBBIN;
import fall.out.bbb.entity.ab.ABBalanceMG;
import fall.out.bbb.entity.ab.ABBalanceMain;
import fall.out.bbb.entity.ab.ABBalanceSys800;
import fall.out.bbb.entity.ab.ABLMGPath;
import fall.out.bbb.entity.ab.ABPointBalance;
import fall.out.bbb.entity.ab.ABPointSys800;
import fall.out.bbb.entity.ab.ABRecordGetgametype;
import fall.out.bbb.entity.ab.ABRecordGetmoneycheck;
import fall.out.bbb.entity.ab.ABRecordGetmoneytake;
import fall.out.bbb.entity.ab.ABRecordGetrecorddetail;
import fall.out.bbb.entity.ab.ABRecordGetrecordhistory;
import fall.out.bbb.entity.ab.ABRecordGetrecordtotal;
import fall.out.bbb.entity.ab.ABRegistConfig;
import fall.out.bbb.entity.ab.ABTrendBean;
import fall.out.bbb.entity.ab.ABTrendDomai;
import fall.out.bbb.entity.ab.AdPicDomain;
import fall.out.bbb.entity.ab.BackWaterMudelOne;
import fall.out.bbb.entity.ab.BackWaterMudelThree;
import fall.out.bbb.entity.ab.BackWaterMudelTwo;
import fall.out.bbb.entity.ab.CurDetailBet;
import fall.out.bbb.entity.ab.EmoAndWordClassification;
import fall.out.bbb.entity.ab.EmoAndWordClassificationBean;
import fall.out.bbb.entity.ab.PayRecordDomain;
import fall.out.bbb.entity.ab.RedBean;
import fall.out.bbb.entity.ab.RedPackBean;
import fall.out.bbb.entity.ab.WeiAndZhiDomain;
import fall.out.bbb.entity.kefu.KefuDomain;
import fall.out.bbb.entity.ws.WSLotteryNew;
import fall.out.bbb.entity.ws.WSMsgChatResult;
import fall.out.bbb.entity.ws.WSWordEmojiModel;
import fall.out.app.pay.model.AvailablePayWayDomain;
import fall.out.app.pay.model.PayChannelsDomain;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.NumberUtils;
import fall.out.app.util.DateTimeUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static parse methods and no fields, so it keeps no state between calls. Each method
 * takes the raw response text and returns a new result object, a partly filled one, or null. Read
 * a method's catch block before relying on which of these a failure produces.
 */
public final class ResponseParser2 {

    /**
     * Reads the top-level "img_host" string and the top-level "data" array; each array element
     * becomes one Data holding tag, confirmid and name. A missing "data" array leaves an empty
     * list. An element that is not an object makes item null, so the first read on it throws, and
     * the bean comes back with only the elements read before it.
     */
    public static final ABActionGetnewstag parseNewsTags(String responseString) {
        ABActionGetnewstag bean = new ABActionGetnewstag();
        try {
            // The bean is passed in with the text, and a null JSONObject result ends the method
            // with null; every later read uses the returned object.
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            bean.img_host = json.optString("img_host");
            bean.data = new ArrayList<ABActionGetnewstag.Data>();
            JSONArray array = json.optJSONArray("data");
            for (int i = 0; array!=null && i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                // Data is an inner class, so each element is created through the outer bean
                // instance rather than with a plain constructor.
                ABActionGetnewstag.Data data = bean.new Data();
                data.tag = item.optString("tag");
                data.confirmid = item.optString("confirmid");
                data.name = item.optString("name");
                bean.data.add(data);
            }
        } catch (Exception e) {
        }
        // Reached both after success and after a swallowed exception, so callers can get a bean
        // whose list stops at the first bad element.
        return bean;
    }


    /**
     * Notices sit one level down, under "data"."notice". bean.data and its empty list are set up
     * before the nested lookups. If "data" itself is absent, the read on the null data object
     * throws and the bean comes back with an empty, non-null notice list.
     */
    public static final ABActionGetnotice parseNotice(String responseString) {
        ABActionGetnotice bean = new ABActionGetnotice();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;

            JSONObject data = json.optJSONObject("data");
            bean.data = bean.new Data();
            bean.data.notice = new ArrayList<ABActionGetnotice.Notice>();
            JSONArray array = data.optJSONArray("notice");
            for (int i = 0; array!=null && i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                ABActionGetnotice.Notice notice = bean.new Notice();
                notice.add_time = item.optString("add_time");
                notice.note_content = item.optString("note_content");
                notice.note_title = item.optString("note_title");
                notice.note_type = item.optString("note_type");
                bean.data.notice.add(notice);
            }
        } catch (Exception e) {
        }
        return bean;
    }

    /**
     * Reads "data"."total" and the "data"."prizes" array. Each prize copies eight string fields,
     * and optString yields an empty string for any absent key, so a prize holding only an id is
     * still added with the other seven fields empty.
     */
    public static final ABActionGetprize parsePrize(String responseString) {
        final ABActionGetprize bean = new ABActionGetprize();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            // Created before "data" is read, so a missing "data" object still leaves a non-null
            // bean.data. The read on the null object then throws and is swallowed, leaving total
            // and prizes unset.
            bean.data = bean.new Data();
            JSONObject data = json.optJSONObject("data");
            bean.data.total = data.optString("total"); //红利总额度
            bean.data.prizes = new ArrayList<ABActionGetprize.Prizes>();
            JSONArray array = data.optJSONArray("prizes");
            for (int i = 0; array!=null && i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                ABActionGetprize.Prizes prize = bean.new Prizes();
                prize.id = item.optString("id");
                prize.username = item.optString("username");
                prize.bonus_money = item.optString("bonus_money"); //红利金额
                prize.bonus_money_code = item.optString("bonus_money_code");//红利额度
                prize.status = item.optString("status"); //提取状态
                prize.add_time = item.optString("add_time");
                prize.end_time = item.optString("end_time");
                prize.marks = item.optString("marks"); //备注
                bean.data.prizes.add(prize);
            }
        } catch (Exception e) {
        }

        String logMessage = "提取奖金 ---- " + bean.toString();
        return bean;
    }

    /**
     * Copies three top-level strings, "data", "sum_codes" and "can_use_codes", with no nested
     * objects; an absent key becomes an empty string.
     */
    public static final ABActionGetprizesout parsePrizesOut(String responseString) {
        final ABActionGetprizesout bean = new ABActionGetprizesout();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            bean.data = json.optString("data");
            bean.sum_codes = json.optString("sum_codes");
            bean.can_use_codes = json.optString("can_use_codes");
        } catch (Exception e) {
        }

        return bean;
    }

    /**
     * Promotions come from "data"."other", not from "data" directly. bean.data is set to an empty
     * list before the lookup, so a missing "data" object still leaves a non-null empty list once
     * the exception is swallowed.
     */
    public static final ABActionGetpromotion parsePromotion(String responseString) {
        ABActionGetpromotion bean = new ABActionGetpromotion();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            bean.img_host = json.optString("img_host");
            bean.data = new ArrayList<ABActionGetpromotion.Data>();
            JSONObject data = json.optJSONObject("data");
            JSONArray array = data.optJSONArray("other");
            for (int i = 0; array!=null && i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                ABActionGetpromotion.Data dataItem = bean.new Data();
                dataItem.id = item.optString("id");
                dataItem.title = item.optString("title");
                dataItem.title_sec = item.optString("title_sec");
                dataItem.picurl = item.optString("picurl");
                dataItem.type = item.optString("type");
                dataItem.sortby = item.optString("sortby");
                // optLong with default 0 means an absent or non-numeric start or end time reads as
                // 0.
                dataItem.start_time = item.optLong("start_time",0);
                dataItem.end_time = item.optLong("end_time",0);
                // Each item keeps its own copy of the top-level host string, so the item carries
                // it even when used apart from the parent bean.
                dataItem.img_host = bean.img_host;
                bean.data.add(dataItem);
            }
        } catch (Exception e) {
        }
        return bean;
    }

    /**
     * Reads the top-level "img_host" plus six fields from the "data" object. start_time and
     * end_time use optLong without an explicit default, which in org.json yields 0 for missing or
     * unparsable values. img_host is read first, so it survives a missing "data".
     */
    public static final ABActionGetpromotionDetail parsePromotionDetail(String responseString) {
        ABActionGetpromotionDetail bean = new ABActionGetpromotionDetail();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            bean.img_host = json.optString("img_host");
            JSONObject data = json.optJSONObject("data");
            bean.content = data.optString("content");
            bean.title = data.optString("title");
            bean.title_sec = data.optString("title_sec");
            bean.start_time = data.optLong("start_time");
            bean.end_time = data.optLong("end_time");
            bean.picurl = data.optString("picurl");
        } catch (Exception e) {
        }
        String logMessage = "解析优惠详情内容 ------- " + bean.toString();
        return bean;
    }

    /**
     * Banner entries come straight from the top-level "data" array, each copying six strings and
     * turning "link_type" into a boolean.
     */
    public static final ABActionGetrotate parseRotate(String responseString) {
        ABActionGetrotate bean = new ABActionGetrotate();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            bean.img_host = json.optString("img_host");
            bean.data = new ArrayList<ABActionGetrotate.Data>();
            JSONArray array = json.optJSONArray("data");
            for (int i = 0; array!=null && i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                ABActionGetrotate.Data data = bean.new Data();
                data.picurl = item.optString("picurl");
                data.sortby = item.optString("sortby");
                data.status = item.optString("status");
                data.title = item.optString("title");
                data.link = item.optString("link");
                data.link_out = item.optString("link_out");
                //是否是内链 true 内链
                if ("internal".equals(item.optString("link_type")))
                    data.link_type = true;
                else
                    data.link_type = false;
                // Only the exact lowercase text "internal" makes link_type true; "Internal",
                // "external" or an absent key all give false.
                bean.data.add(data);
            }
        } catch (Exception e) {
        }
        return bean;
    }

    /**
     * Reads the paging strings and a "data"."list" of plain strings rather than objects. If "list"
     * is missing, array is null and the length call throws, so bean.data.list stays unset while
     * page and allpage are already filled.
     */
    public static final ABActionGetspreadHuiYuanList parseSpreadHuiYuanList(String responseString) {
        ABActionGetspreadHuiYuanList bean = new ABActionGetspreadHuiYuanList();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            bean.data = bean.new Data();

            JSONObject data = json.optJSONObject("data");
            bean.data.page = data.optString("page");
            bean.data.allpage = data.optString("allpage");
            JSONArray array = data.optJSONArray("list");
            ArrayList<String> strs = new ArrayList<String>();
            for (int index = 0; index < array.length(); index++) {
                // The cast requires each element to be a JSON string. A number or object throws
                // ClassCastException, which is swallowed, and because strs is attached only after
                // the loop, the whole list is dropped.
                String item = (String) array.get(index);
                strs.add(item);
            }
            bean.data.list = strs;
        } catch (Exception e) {
        }
        return bean;
    }

    /**
     * Reads the top-level "appurl" and a paged "data" object whose "list" entries hold seven
     * strings each. bean.data.list is created empty before the array lookup, so a missing "list"
     * gives an empty list rather than null.
     */
    public static final ABActionGetspreadpromos parseSpreadPromos(String responseString) {
        ABActionGetspreadpromos bean = new ABActionGetspreadpromos();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            bean.appurl = json.optString("appurl");
            bean.data = bean.new Data();
            JSONObject result = json.optJSONObject("data");
            bean.data.page = result.optString("page");
            bean.data.allpage = result.optString("allpage");
            bean.data.list = new ArrayList<ABActionGetspreadpromos.List>();
            JSONArray array = result.optJSONArray("list");
            for (int i = 0; array!=null && i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                ABActionGetspreadpromos.List list = bean.new List();
                list.id = item.optString("id");
                list.site_id = item.optString("site_id");
                list.add_time = item.optString("add_time");
                list.username = item.optString("username");
                list.save_money = item.optString("save_money");
                list.spread_promos = item.optString("spread_promos");
                list.top_username = item.optString("top_username");
                bean.data.list.add(list);
            }
        } catch (Exception e) {
        }
        return bean;
    }

    /**
     * Copies fifteen profile strings from "data" into a fresh Data. Absent keys become empty
     * strings. A missing "data" object throws on the first read and leaves bean.data with every
     * field unset.
     */
    public static final ABActionGetuserdetail parseUserDetail(String responseString) {
        ABActionGetuserdetail bean = new ABActionGetuserdetail();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            bean.data = bean.new Data();
            JSONObject data = json.optJSONObject("data");
            bean.data.bank_account = data.optString("bank_account");
            bean.data.date_of_birth = data.optString("date_of_birth");
            bean.data.email = data.optString("email");
            bean.data.mobile = data.optString("mobile");
            bean.data.nickname = data.optString("nickname");
            bean.data.qq = data.optString("qq");
            bean.data.realname = data.optString("realname");
            bean.data.register_address = data.optString("register_address");
            // The JSON key "super" goes into superAB, since super is a reserved word in Java and
            // cannot name a field.
            bean.data.superAB = data.optString("super");
            bean.data.u_points = data.optString("u_points");
            bean.data.username = data.optString("username");
            bean.data.zip_code = data.optString("zip_code");
            bean.data.avatar = data.optString("avatar");
            bean.data.wechat = data.optString("wechat");
            bean.data.nickname_edit = data.optString("nickname_edit");// 是否已修改昵称
        } catch (Exception e) {
        }
        return bean;
    }

    /**
     * 客服信息
     */
    public static final KefuDomain parseKefu(String responseString){
        // Reads a top-level "data" array of service channels. Each channel has name, type, status,
        // image, an optional "config" object and a nested "list" of contacts. A channel is added
        // only after its contacts are read, so an exception inside one contact drops that channel
        // and every later one.
        KefuDomain bean = new KefuDomain();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            JSONArray data = json.optJSONArray("data");
            bean.mKeFuLists = new ArrayList<KefuDomain.KeFuList>();
            for (int i = 0; data!=null && i < data.length(); i++) {
                KefuDomain.KeFuList mKeFu=bean.new KeFuList();
                // getJSONObject throws when element i is not an object. The swallowed exception
                // ends parsing with only the channels read so far.
                JSONObject object=data.getJSONObject(i);
                mKeFu.type=object.optString("type");
                mKeFu.name=object.optString("name");
                mKeFu.status=object.optString("status");
                mKeFu.image=object.optString("image");
                JSONObject config = object.optJSONObject("config");
                // Config values are copied only when "config" is an object that has an "APPKey"
                // key; otherwise webUrl, appKey, toChatUserName and tenantID keep whatever a new
                // KeFuList starts with.
                if(config!=null&&config.has("APPKey")){
                    // The config object is looked up again by key for each value and is the same
                    // object held in config.
                    mKeFu.webUrl = object.optJSONObject("config").optString("WEB");
                    mKeFu.appKey =  object.optJSONObject("config").optString("APPKey");
                    mKeFu.toChatUserName =  object.optJSONObject("config").optString("toChatUsername");
                    mKeFu.tenantID =  object.optJSONObject("config").optString("tenantID");
                }
                mKeFu.kefuItemList = new ArrayList<>();
                JSONArray list = object.optJSONArray("list");
                for (int j = 0; list != null && j < list.length(); j++) {
                    // KefuListItem is an inner class of KeFuList, so each contact is created
                    // through the channel instance mKeFu.
                    KefuDomain.KeFuList.KefuListItem item = mKeFu.new KefuListItem();
                    // If contact j is not an object, optJSONObject returns null and this read
                    // throws, ending the whole parse.
                    item.image = list.optJSONObject(j).optString("image");
                    item.name = list.optJSONObject(j).optString("name");
                    item.status = list.optJSONObject(j).optString("status");
                    item.is_default = list.optJSONObject(j).optString("is_default");
                    // Contacts carry no type of their own in this mapping; each one takes the
                    // parent channel's type.
                    item.type = mKeFu.type;
                    // email, number and url are set only when the key exists, so a contact without
                    // them keeps the field's initial value rather than an empty string. For
                    // example, {"name":"a"} sets name to "a" and leaves email untouched.
                    if (list.optJSONObject(j) != null && list.optJSONObject(j).has("email")) {
                        item.email = list.optJSONObject(j).optString("email");
                    }
                    if (list.optJSONObject(j) != null && list.optJSONObject(j).has("number")) {
                        item.number = list.optJSONObject(j).getString("number");
                    }
                    if (list.optJSONObject(j) != null && list.optJSONObject(j).has("url")){
                        item.url = list.optJSONObject(j).optString("url");
                    }
                    mKeFu.kefuItemList.add(item);
                }
                bean.mKeFuLists.add(mKeFu);
            }
        } catch (Exception e) {
        }
        return bean;
    }


    /**
     * 获取LMG地址
     */
    public static final ABLMGPath parseLmgPath(String responseString){
        // The address is the top-level "data" value read as a string; optString yields an empty
        // string when it is absent.
        ABLMGPath bean = new ABLMGPath();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            bean.url = json.optString("data");
        } catch (Exception e) {
        }
        return bean;
    }

    /**
     * 用户登录
     */
    public static final ABActionLogin parseLogin(String responseString) {
        // Copies 24 login fields from "data" into a new User. If "data" is missing, the first read
        // throws, the exception is swallowed, and the caller gets bean.user with every field unset
        // rather than null.
        ABActionLogin bean = new ABActionLogin();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            bean.user = new User();
            JSONObject data = json.optJSONObject("data");
            bean.user.username = data.optString("username");
            bean.user.id = data.optString("id");
            bean.user.loginip = data.optString("loginip");
            bean.user.oid = data.optString("oid");
            bean.user.agent = data.optString("agent");
            bean.user.top_username = data.optString("top_username");
            bean.user.realname = data.optString("realname");
            bean.user.mobile = data.optString("mobile");
            bean.user.deposit = data.optString("deposit");
            bean.user.money_status = data.optString("money_status");
            bean.user.world = data.optString("world");
            bean.user.corprator = data.optString("corprator");
            bean.user.ulevel = data.optString("ulevel");
            bean.user.expireat = data.optString("expireat");
            bean.user.logintime = data.optString("logintime");
            bean.user.u_points = data.optString("u_points");
            bean.user.user_type = data.optString("user_type");
            bean.user.uvip = data.optString("uvip");
            bean.user.nickname = data.optString("nickname");
            bean.user.last_login_time = data.optString("last_login_time");
            bean.user.supers = data.optString("supers");
            bean.user.uvipname = data.optString("uvipname");
            bean.user.uviplevel = data.optString("uviplevel");
            bean.user.avatar = data.optString("avatar");
        } catch (Exception e) {
        }
        return bean;
    }

    /**
     * Reads "data".allregister and "data".vcode, then the nested "data"."protect" object into a
     * Protect. A missing "protect" throws after the first two fields are set, so allregister and
     * vcode can be filled while the Protect fields stay unset.
     */
    public static final ABActionProtect parseProtect(String responseString) {
        ABActionProtect bean = new ABActionProtect();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            bean.data = bean.new Data();
            JSONObject data = json.optJSONObject("data");
            bean.data.allregister = data.optString("allregister");
            bean.data.vcode = data.optString("vcode");
            bean.data.protect = bean.new Protect();
            JSONObject protect = data.optJSONObject("protect");
            bean.data.protect.tags = protect.optString("tags");
            bean.data.protect.title = protect.optString("title");
            bean.data.protect.status = protect.optString("status");
            bean.data.protect.notice = protect.optString("notice");
        } catch (Exception e) {
        }
        return bean;
    }

    /**
     * Builds a User from "data" with the same keys as parseLogin, except uviplevel and avatar,
     * which are not read here and keep their initial values.
     */
    public static final ABActionRegister parseRegister(String responseString) {
        ABActionRegister bean = new ABActionRegister();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            // "tip" is read before "data", so it survives even when "data" is missing and the User
            // reads throw.
            bean.tip = json.optString("tip");
            bean.user = new User();
            JSONObject data = json.optJSONObject("data");
            bean.user.username = data.optString("username");
            bean.user.id = data.optString("id");
            bean.user.loginip = data.optString("loginip");
            bean.user.oid = data.optString("oid");
            bean.user.agent = data.optString("agent");
            bean.user.top_username = data.optString("top_username");
            bean.user.realname = data.optString("realname");
            bean.user.mobile = data.optString("mobile");
            bean.user.deposit = data.optString("deposit");
            bean.user.money_status = data.optString("money_status");
            bean.user.world = data.optString("world");
            bean.user.corprator = data.optString("corprator");
            bean.user.ulevel = data.optString("ulevel");
            bean.user.expireat = data.optString("expireat");
            bean.user.logintime = data.optString("logintime");
            bean.user.u_points = data.optString("u_points");
            bean.user.user_type = data.optString("user_type");
            bean.user.uvip = data.optString("uvip");
            bean.user.nickname = data.optString("nickname");
            bean.user.last_login_time = data.optString("last_login_time");
            bean.user.supers = data.optString("supers");
            bean.user.uvipname = data.optString("uvipname");
        } catch (Exception e) {
        }
        return bean;
    }


    /**
     * 今日打码量
     */
    public static final ABActionTodayCombinBetRadio parseTodayCombinBetRatio(String responseString) {
        // Copies seventeen string fields of the betting-volume record from "data". Numeric values
        // stay as text and absent keys become empty strings. A missing "data" leaves bean.data
        // created with nothing set.
        ABActionTodayCombinBetRadio bean = new ABActionTodayCombinBetRadio();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;

            bean.data = bean.new Data();
            JSONObject data = json.optJSONObject("data");
            bean.data.createTime = data.optString("createTime");
            bean.data.lossMoney = data.optString("lossMoney");
            bean.data.lossMoneyBonus = data.optString("lossMoneyBonus");
            bean.data.operator = data.optString("operator");
            bean.data.originalUsername = data.optString("originalUsername");
            bean.data.siteId = data.optString("siteId");
            bean.data.updateTime = data.optString("updateTime");
            bean.data.username = data.optString("username");
            bean.data.betMoney = data.optString("betMoney");//总有效打码
            bean.data.combinBetMoney = data.optString("combinBetMoney");//合并计算的金额
            bean.data.combinBetRatio = data.optString("combinBetRatio");//合并计算倍率
            bean.data.basicBetMoney = data.optString("basicBetMoney");//普通投注金额
            bean.data.basicBetRatio = data.optString("basicBetRatio");//普通投注倍率
            bean.data.tableId = data.optString("tableId");//桌台ID
            bean.data.activityMode= data.optString("activityMode"); //是否参加活动
            bean.data.betTermCount= data.optString("betTermCount"); //连续投注期数
            bean.data.name = data.optString("name");//桌台名称
        } catch (Exception e) {
        }
        return bean;
    }

    /**
     * 充值记录
     */
    public static final PayRecordDomain parsePayRecord(String responseString) {
        // Records come from the top-level "content" array rather than "data". Each element is
        // copied through setters into an ItemPayRecodDomain and collected in a local list.
        PayRecordDomain bean = new PayRecordDomain();

        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            JSONArray content = json.optJSONArray("content");
            ArrayList<PayRecordDomain.ItemPayRecodDomain> domains = new ArrayList<PayRecordDomain.ItemPayRecodDomain>();
            for (int i = 0; content != null && i < content.length(); i++) {
                // getJSONObject throws when an element is not an object. Because the local list is
                // attached only after the loop, one bad element leaves the bean with no records at
                // all.
                JSONObject item = content.getJSONObject(i);
                PayRecordDomain.ItemPayRecodDomain domain = bean.new ItemPayRecodDomain();
                domain.setBank_code(item.optString("bank_code"));
                domain.setMoney(item.optString("money"));
                domain.setTime(item.optString("time"));
                domain.setStatus(item.optString("status"));
                domains.add(domain);
            }
            bean.setItemPayRecodDomains(domains);
        } catch (Exception e) {
        }
        String logMessage = "--- 解析充值记录 ----" + bean.toString();
        return bean;
    }



    /**
     * 验证可用支付方式
     */
    public static final AvailablePayWayDomain parseAvailablePayWay(String responseString) {
        // Reads "data"."banks" and appends one AvailablePayDomain per element to the list returned
        // by bean.getAvailablePayDomains().
        AvailablePayWayDomain bean = new AvailablePayWayDomain();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            JSONObject data = json.optJSONObject("data");
            JSONArray banks = data.optJSONArray("banks");
            for (int i = 0; banks != null && i < banks.length(); i++) {
                JSONObject item = banks.getJSONObject(i);
                AvailablePayWayDomain.AvailablePayDomain domain = bean.new AvailablePayDomain();
                domain.setId(item.optString("id"));
                domain.setBankCode(item.optString("bank_code"));
                // Every bank present in the array is marked available; no field of the element
                // decides this flag.
                domain.setAvailable(true);

                domain.setBankName(item.optString("bank_name"));
                domain.setDocumentation(item.optString("documentation"));
                // The six numbered documentation fields map to the keys "documentation_1" to
                // "documentation_6", read alongside the plain "documentation".
                domain.setDocumentation1(item.optString("documentation_1"));
                domain.setDocumentation2(item.optString("documentation_2"));
                domain.setDocumentation3(item.optString("documentation_3"));
                domain.setDocumentation4(item.optString("documentation_4"));
                domain.setDocumentation5(item.optString("documentation_5"));
                domain.setDocumentation6(item.optString("documentation_6"));

                // Elements are appended one at a time, so after a swallowed exception the list
                // keeps the banks read before the failing one.
                bean.getAvailablePayDomains().add(domain);

            }
        } catch (Exception e) {
        }
        return bean;
    }

    /**
     * 获取AG钱包余额
     */
    public static final ABBalanceAG parseBalanceAg(String responseString) {
        // Reads a single "data"."money" string into a fresh Data. A missing "data" throws after
        // bean.data is created, so the caller sees bean.data with money unset.
        ABBalanceAG bean = new ABBalanceAG();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            bean.data = bean.new Data();
            JSONObject data = json.optJSONObject("data");
            bean.data.money = data.optString("money");
        } catch (Exception e) {
        }
        return bean;
    }

    /**
     * 获取BBIN钱包余额
     */
    public static final ABBalanceBBIN parseBalanceBbin(String responseString) {
        // Same shape as parseBalanceAg: only "data"."money" is read, and a missing "data" object
        // leaves bean.data created with money unset.
        ABBalanceBBIN bean = new ABBalanceBBIN();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            bean.data = bean.new Data();
            JSONObject data = json.optJSONObject("data");
            bean.data.money = data.optString("money");
        } catch (Exception e) {
        }
        return bean;
    }

    //获取钱包余额配置
    public static ABActionBalanceConfig parseBalanceConfig(String responseString) {
        // Reads fourteen integers from "data", one setter per key. optInt gives 0 for an absent or
        // non-numeric key, so {"ag":1} sets ag to 1 and the other thirteen to 0. Unlike most
        // methods here, any exception, including a missing "data" object, returns null instead of
        // a partial bean.
        ABActionBalanceConfig bean = new ABActionBalanceConfig();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            JSONObject data = json.optJSONObject("data");
            bean.setAg(data.optInt("ag"));
            bean.setBbin(data.optInt("bbin"));
            bean.setLmg(data.optInt("lmg"));
            bean.setSaba(data.optInt("saba"));
            bean.setMg(data.optInt("mg"));
            bean.setWm(data.optInt("wm"));
            bean.setPt(data.optInt("pt"));
            bean.setH8(data.optInt("h8"));
            bean.setCq9(data.optInt("cq9"));
            bean.setTh(data.optInt("th"));
            bean.setVg(data.optInt("vg"));
            bean.setKy(data.optInt("ky"));
            bean.setOblive(data.optInt("oblive"));
            bean.setObsport(data.optInt("obsport"));
        } catch (Exception e) {
            return null;
        }
        String logMessage = " ------------  " + bean.toString();
        return bean;
    }

    /**
     * 获取MG钱包余额
     */
    public static final ABBalanceMG parseBalanceMg(String responseString) {
        // Reads only "data"."money"; parseMgWalletBalance builds the same ABBalanceMG from the
        // same key.
        ABBalanceMG bean = new ABBalanceMG();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            bean.data = bean.new Data();
            JSONObject data = json.optJSONObject("data");
            bean.data.money = data.optString("money");
        } catch (Exception e) {
        }
        return bean;
    }

    /**
     * 获取主钱包余额
     */
    public static final ABBalanceMain parseBalanceMain(String responseString) {
        // Same single-field read of "data"."money" as the other balance parsers, filled into
        // ABBalanceMain.
        ABBalanceMain bean = new ABBalanceMain();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            bean.data = bean.new Data();
            JSONObject data = json.optJSONObject("data");
            bean.data.money = data.optString("money");
        } catch (Exception e) {
        }
        return bean;
    }

    /**
     * 获取MG钱包余额
     */
    public static final ABBalanceMG parseMgWalletBalance(String responseString) {
        // Same effect as parseBalanceMg: a new ABBalanceMG whose data.money comes from
        // "data"."money".
        ABBalanceMG bean = new ABBalanceMG();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            bean.data = bean.new Data();
            JSONObject data = json.optJSONObject("data");
            bean.data.money = data.optString("money");
        } catch (Exception e) {
        }
        return bean;
    }


    /**
     * 彩金记录
     */
    public static final ABBalanceSys800 parseBalanceSys800(String responseString) {
        // Reads paging from the top-level "pagation" object and records from the top-level "data"
        // array. Paging numbers use optInt, so absent ones read as 0. A missing "pagation" object
        // throws before bean.data is created, leaving bean.pagation present with unset fields and
        // bean.data unset.
        ABBalanceSys800 bean = new ABBalanceSys800();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;

            bean.pagation = bean.new Pagation();
            JSONObject pagation = json.optJSONObject("pagation");
            bean.pagation.page = pagation.optInt("page");
            bean.pagation.pageSize = pagation.optInt("pageSize");
            bean.pagation.totalNumber = pagation.optInt("totalNumber");
            bean.pagation.allPage = pagation.optInt("allPage");

            // Created only after paging has been read, so a failure in paging leaves the list
            // unset rather than empty.
            bean.data = new ArrayList<ABBalanceSys800.Data>();

            JSONArray array = json.optJSONArray("data");
            for (int i = 0; array!=null && i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                // Each record copies six strings; absent keys become empty strings, and a
                // non-object element makes item null and ends the parse with the records read so
                // far.
                ABBalanceSys800.Data data = bean.new Data();
                //红利发送时间
                data.mtime = item.optString("mtime");
                //类型
                data.mtype = item.optString("mtype");
                //可用总金额
                data.mnowmoney = item.optString("mnowmoney");
                //红利
                data.mgold = item.optString("mgold");
                //备注
                data.mnote = item.optString("mnote");
                //彩金账单号
                data.billno = item.optString("billno");

                bean.data.add(data);
            }
        } catch (Exception e) {
        }
        return bean;
    }

    /**
     * 获取充值支付方式
     */
    public static final PayChannelsDomain parsePayChannels(String responseString, String bankCode){
        // Fills five groups from "data": "QrPay", "AppPay" and "JumpPay" as PayChannelDomain
        // lists, "BankSet" as Bankset entries, and "VirtualSet" as PayChannelDomain entries in a
        // separate list. The groups are read in that order inside one try, so a failure in an
        // earlier group leaves all later groups empty. The bankCode argument is copied onto each
        // QrPay, AppPay, JumpPay and BankSet entry, but not onto VirtualSet entries.
        PayChannelsDomain bean = new PayChannelsDomain();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            JSONObject data = json.optJSONObject("data");
            JSONArray QrPay = data.optJSONArray("QrPay");
            for (int i = 0; QrPay!=null && i < QrPay.length(); i++) {
                PayChannelsDomain.PayChannelDomain domain = bean.new PayChannelDomain();
                JSONObject item = QrPay.getJSONObject(i);
                domain.setId( item.optString("id"));
                domain.setOnline_name(   item.optString("online_name"));
                domain.setSet_bank_codes(item.optString("set_bank_codes"));
                domain.setRate(   item.optString("rate"));
                domain.setMin_money( item.optString("min_money"));
                domain.setMax_money (item.optString("max_money"));
                domain.setBankCode( bankCode);
                // payType holds the name of the JSON array the entry came from: "QrPay" here, and
                // "AppPay" and "JumpPay" in the next two loops.
                domain.setPayType(  "QrPay");//二维码支付
                domain.setPay_marks(   item.optString("pay_marks"));
                domain.setMarks_color(item.optString("marks_color"));
                domain.setFast_values(item.optString("fast_values"));
                bean.getPayChannelQr().add(domain);
            }
            //app转账
            JSONArray AppPay = data.optJSONArray("AppPay");
            // Same field mapping as the QrPay loop; only the source key, the target list and the
            // payType differ.
            for (int i = 0; AppPay!=null && i < AppPay.length(); i++) {
                PayChannelsDomain.PayChannelDomain domain = bean.new PayChannelDomain();
                JSONObject item = AppPay.getJSONObject(i);
                domain.setId(  item.optString("id"));
                domain.setOnline_name(     item.optString("online_name"));
                domain.setSet_bank_codes(  item.optString("set_bank_codes"));
                domain.setRate(  item.optString("rate"));
                domain.setMin_money( item.optString("min_money"));
                domain.setMax_money(  item.optString("max_money"));
                domain.setBankCode( bankCode);
                domain.setPayType(  "AppPay");//app
                domain.setPay_marks( item.optString("pay_marks"));
                domain.setMarks_color( item.optString("marks_color"));
                domain.setFast_values( item.optString("fast_values"));
                bean.getPayChannelAppPay().add(domain);
            }
            // Same mapping again for "JumpPay". The key is read in mixed case and JSON lookups are
            // case-sensitive, so the response must use exactly "JumpPay".
            JSONArray JUMPPAY = data.optJSONArray("JumpPay");
            for (int i = 0; JUMPPAY!=null && i < JUMPPAY.length(); i++) {
                PayChannelsDomain.PayChannelDomain domain = bean.new PayChannelDomain();
                JSONObject item = JUMPPAY.getJSONObject(i);
                domain.setId( item.optString("id"));
                domain.setOnline_name(  item.optString("online_name"));
                domain.setSet_bank_codes( item.optString("set_bank_codes"));
                domain.setRate( item.optString("rate"));
                domain.setMin_money(  item.optString("min_money"));
                domain.setMax_money( item.optString("max_money"));
                domain.setBankCode( bankCode);
                domain.setPayType( "JumpPay");//跳转
                domain.setPay_marks(    item.optString("pay_marks"));
                domain.setMarks_color(    item.optString("marks_color"));
                domain.setFast_values(    item.optString("fast_values"));
                bean.getPayChannelJumpPay().add(domain);
            }
            // Bank transfer accounts use a separate Bankset type, filled through public fields
            // rather than setters, with card, bank and pay-limit data plus the caller's bankCode.
            JSONArray BankSet = data.optJSONArray("BankSet");
            for (int i = 0; BankSet!=null && i < BankSet.length(); i++) {
                JSONObject bankSet = BankSet.optJSONObject(i);
                PayChannelsDomain.Bankset bankset = bean.new Bankset();
                bankset.id = bankSet.optString("id");
                bankset.bank_id = bankSet.optString("bank_id");
                bankset.card_number = bankSet.optString("card_number");
                bankset.card_username = bankSet.optString("card_username");
                bankset.control_card_name = bankSet.optString("control_card_name");
                bankset.view_card_name = bankSet.optString("view_card_name");
                bankset.bank_branch = bankSet.optString("bank_branch");
                bankset.add_time = bankSet.optString("add_time");
                bankset.bank_name = bankSet.optString("bank_name");
                bankset.bank_code = bankSet.optString("bank_code");
                bankset.bank_url = bankSet.optString("bank_url");
                // The field bank_bg is filled from the key "banks_bg", with an extra s, so
                // renaming either side breaks this mapping.
                bankset.bank_bg = bankSet.optString("banks_bg");

                bankset.qrcode_logo = bankSet.optString("qrcode_logo");
                bankset.pay_tip = bankSet.optString("pay_tip");
                bankset.pay_url = bankSet.optString("pay_url");
                bankset.rate = bankSet.optString("rate");
                bankset.min_money = bankSet.optString("min_money");
                bankset.max_money = bankSet.optString("max_money");
                bankset.marks_color = bankSet.optString("marks_color");
                bankset.pay_marks = bankSet.optString("pay_marks");
                bankset.bankCode = bankCode;
                bean.getABActionGetbanksets().add(bankset);

            }
            // Virtual wallet entries reuse PayChannelDomain but set only id, address, name, rate,
            // pay_tip and qrcode_logo; neither bankCode nor payType is set for them.
            JSONArray VirtualSet = data.optJSONArray("VirtualSet");
            for (int i = 0; VirtualSet!=null && i < VirtualSet.length(); i++) {
                JSONObject item = VirtualSet.optJSONObject(i);
                PayChannelsDomain.PayChannelDomain domain = bean.new PayChannelDomain();
                domain.setId(     item.optString("id"));
                domain.setAddress( item.optString("address"));
                domain.setName( item.optString("name"));
                domain.setRate( item.optString("rate"));
                domain.setPay_tip( item.optString("pay_tip"));
                domain.setQrcode_logo(item.optString("qrcode_logo"));
                bean.getmPayVirtualWallet().add(domain);
            }
        } catch (Exception e) {
        }
        return bean;
    }

    /**
     * 获取收藏状态
     */
    public static final ABAactionCollect parseCollect(String responseString){
        // Runs only ResponseParser.parseObject and ignores the JSON it returns. The bean therefore
        // comes back even when parseObject gives null; only a thrown exception gives null.
        ABAactionCollect bean = new ABAactionCollect();
        try {
            ResponseParser.parseObject(responseString, bean);
            return bean;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 积分额度
     */
    public static final ABPointBalance parsePointBalance(String responseString) {
        // Reads "data"."point" as a string; a missing "data" leaves bean.data created with point
        // unset.
        ABPointBalance bean = new ABPointBalance();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            bean.data = bean.new Data();
            JSONObject data = json.optJSONObject("data");
            bean.data.point = data.optString("point");
        } catch (Exception e) {
        }
        return bean;
    }

    /**
     * Stores the top-level "data" value itself as a string in bean.data; optString gives an empty
     * string when it is absent.
     */
    public static final ABActionBbinLogin parseBbinLogin(String responseString) {
        ABActionBbinLogin bean = new ABActionBbinLogin();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            bean.data = json.optString("data");
        } catch (Exception e) {
        }
        return bean;
    }

    /**
     * 积分明细
     */
    public static final ABPointSys800 parsePointSys800(String responseString) {
        // Same paging-plus-records layout as parseBalanceSys800, filled into ABPointSys800: the
        // "pagation" integers first, then the top-level "data" array of six-string records.
        ABPointSys800 bean = new ABPointSys800();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;

            bean.pagation = bean.new Pagation();
            JSONObject pagation = json.optJSONObject("pagation");
            bean.pagation.page = pagation.optInt("page");
            bean.pagation.pageSize = pagation.optInt("pageSize");
            bean.pagation.totalNumber = pagation.optInt("totalNumber");
            bean.pagation.allPage = pagation.optInt("allPage");

            bean.data = new ArrayList<ABPointSys800.Data>();

            JSONArray array = json.optJSONArray("data");
            for (int i = 0; array!=null && i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                ABPointSys800.Data data = bean.new Data();
                //红利发送时间
                data.mtime = item.optString("mtime");
                //类型
                data.mtype = item.optString("mtype");
                //可用总金额
                data.mnowmoney = item.optString("mnowmoney");
                //红利
                data.mgold = item.optString("mgold");
                //备注
                data.mnote = item.optString("mnote");
                //彩金账单号
                data.billno = item.optString("billno");

                bean.data.add(data);
            }
        } catch (Exception e) {
        }
        return bean;
    }

    /**
     * Maps the whole response with Gson onto ABAactionDigital, then copies getCode() into ABcode.
     * Any Gson error returns null, and so does a null Gson result, because the getCode call then
     * throws inside the try.
     */
    public static final ABAactionDigital parseDigital(String responseString){
        ABAactionDigital bean = null;
        try {

            bean = new Gson().fromJson(responseString,ABAactionDigital.class);
            bean.ABcode = bean.getCode();
        } catch (Exception e) {
            return null;
        }
        return bean;
    }

    /**
     * 游戏类型
     */
    public static final ABRecordGetgametype parseGameTypes(String responseString) {
        // Reads "data"."gametype" into Gametype entries with six string fields each. A missing
        // "gametype" array leaves an empty list. A missing "data" object leaves bean.data created
        // with gametype unset.
        final ABRecordGetgametype bean = new ABRecordGetgametype();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            bean.data = bean.new Data();

            JSONObject data = json.optJSONObject("data");
            bean.data.gametype = new ArrayList<ABRecordGetgametype.Gametype>();
            JSONArray array = data.optJSONArray("gametype");
            for (int i = 0; array!=null && i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                ABRecordGetgametype.Gametype gametype = bean.new Gametype();
                gametype.id = item.optString("id");
                gametype.game_name = item.optString("game_name");
                gametype.out_game_code = item.optString("out_game_code");
                gametype.parent_id = item.optString("parent_id");
                gametype.fk_live_id = item.optString("fk_live_id");
                gametype.orderby = item.optString("orderby");
                bean.data.gametype.add(gametype);
            }
        } catch (Exception e) {
        }
        return bean;
    }

    /**
     * Reads "data"."collect" into the bean's collect field. Any failure, including a missing
     * "data" object, returns null, so a non-null result means "data" was an object.
     */
    public static final ABAactionCollect parseCollectStatus(String responseString){
        ABAactionCollect bean = new ABAactionCollect();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            JSONObject data = json.optJSONObject("data");
            bean.setCollect(data.optString("collect"));
            return bean;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 查看格式验证所需条件
     */
    public static final ABRecordGetmoneycheck parseMoneyCheck(String responseString) {
        // Copies seventeen withdrawal check values from "data" as strings, with no conversion or
        // range check here. A missing "data" leaves bean.data created with every field unset.
        final ABRecordGetmoneycheck bean = new ABRecordGetmoneycheck();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            bean.data = bean.new Data();

            JSONObject data = json.optJSONObject("data");
            bean.data.allfree = data.optString("allfree"); //总包含费用
            bean.data.alldeleteporoms = data.optString("alldeleteporoms"); //剔除费用
            bean.data.allmoney = data.optString("allmoney"); //最大额度
            bean.data.replyhours = data.optString("replyhours"); //返水时间
            bean.data.replytime = data.optString("replytime"); //流水时间
            bean.data.take_money_max = data.optString("take_money_max");
            bean.data.take_money_min = data.optString("take_money_min");
            bean.data.replyfree = data.optString("replyfree"); //是否收取返水手续费
            bean.data.all_free_proms_reply = data.optString("all_free_proms_reply"); //已领优惠
            bean.data.check_time = data.optString("check_time");
            bean.data.reply_fee_hours = data.optString("reply_fee_hours");
            bean.data.reply_fee_percent = data.optString("reply_fee_percent");
            bean.data.reply_fee_num = data.optString("reply_fee_num");
            bean.data.reply_fee_status = data.optString("reply_fee_status");//是否收取返利手续费
            bean.data.fee_option = data.optString("fee_option");
            bean.data.reply_fee_bl = data.optString("reply_fee_bl");//返利手续费比例
            bean.data.fee_option_type = data.optString("fee_option_type");//手续费收取条件

        } catch (Exception e) {
        }
        return bean;
    }
    /**
     * ag游戏下载地址
     */
    public static final ABAactionGetAgApp parseAgApp(String responseString){
        // Reads "data"."info" into bean.info; a missing "data" object throws and bean.info stays
        // unset.
        ABAactionGetAgApp bean = new ABAactionGetAgApp();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            JSONObject data = json.optJSONObject("data");
            bean.info=data.optString("info");
        } catch (Exception e) {
        }
        return bean;
    }
    /**
     * 查看格式验证所需条件
     */
    public static final ABRecordGetmoneytake parseMoneyTake(String responseString) {
        // Copies seven withdrawal limit and fee strings from "data" into a new Data; absent keys
        // become empty strings.
        final ABRecordGetmoneytake bean = new ABRecordGetmoneytake();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            bean.data = bean.new Data();
            JSONObject data = json.optJSONObject("data");
            bean.data.address = data.optString("address"); //收件人地址
            bean.data.money_max = data.optString("money_max"); //最大取款额度
            bean.data.money_min = data.optString("money_min"); //最小取款额
            bean.data.need_free = data.optString("need_free"); //是否开启全局手续费
            bean.data.normal_free = data.optString("normal_free"); //取款手续费
            bean.data.poroms_free = data.optString("poroms_free"); // 优惠手续费
            bean.data.reply_free = data.optString("reply_free"); // 反水手续费

        } catch (Exception e) {
        }
        return bean;
    }

    /**
     * ag游戏列表
     */
    public static final ABAactionGetAGGameList parseAgGameList(String responseString) {
        // Reads three top-level strings, then a top-level "data" array of game groups, each with a
        // nested "list" of games. A missing "data" array makes the length call throw, so only the
        // three totals are set. A missing "list" in a group throws the same way, and that group
        // and every later one are dropped.
        ABAactionGetAGGameList bean = new ABAactionGetAGGameList();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            bean.setTotalNumber(json.optString("totalNumber"));
            bean.setTotal(json.optString("total"));
            // Read before the games, so each game picture below can be prefixed with this value
            // through bean.getImgurl().
            bean.setImgurl(json.optString("imgurl"));

            JSONArray data = json.optJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                ABAactionGetAGGameList.AGGameTypes types = bean.new AGGameTypes();
                JSONObject item = data.getJSONObject(i);
                types.setGametype(item.optString("gametype"));
                JSONArray list = item.optJSONArray("list");
                for (int j = 0; j < list.length(); j++) {
                    ABAactionGetAGGameList.AGGameTypes.AgGameModel model = types.new AgGameModel();
                    JSONObject listItem = list.getJSONObject(j);
                    model.setId(listItem.optString("id"));
                    model.setGametype(listItem.optString("gametype"));
                    model.setPlatform(listItem.optString("platform"));
                    model.setGamename(listItem.optString("gamename"));
                    // The picture address joins the top-level "imgurl" and the game's "gamepic"
                    // with no separator added. For example, "h/" and "a.png" give "h/a.png", and
                    // an absent gamepic gives the bare imgurl.
                    model.setGamepic(bean.getImgurl() + listItem.optString("gamepic"));// 游戏图标地址
                    model.setGameidstr(listItem.optString("gameidstr")); // 游戏接入id
                    model.setGamestatus(listItem.optString("gamestatus"));// 游戏维护状态
                    model.setOrderby(listItem.optString("orderby")); // 排序
                    model.setCollection(listItem.optString("collection"));// 收藏状态
                    types.getAgGameModels().add(model);
                }

                // Added only after its whole game list is read, so a group never appears half
                // filled.
                bean.getAGGameTypes().add(types);
            }

        } catch (Exception e) {
        }
        return bean;
    }

    /**
     * 投注记录
     */
    public static final ABRecordGetrecorddetail parseRecordDetail(String responseString) {
        // Reads returnCode and returnMsg, the "total" summary object and the "dataList" array of
        // bet records. A missing "total" throws before dataList is created, so dataList stays
        // unset while returnCode and returnMsg are filled.
        final ABRecordGetrecorddetail bean = new ABRecordGetrecorddetail();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            bean.returnCode = json.optString("returnCode");
            bean.returnMsg = json.optString("returnMsg");
            bean.total = bean.new Total();
            JSONObject total = json.optJSONObject("total");
            bean.total.betCount = total.optString("betCount");//投注注数
            bean.total.betamount = total.optString("betamount");//总投注金额
            bean.total.validamount = total.optString("validamount");//有效投注金额汇总
            bean.total.winlose = total.optString("winlose");//输赢结果
            bean.dataList = new ArrayList<ABRecordGetrecorddetail.DataList>();
            JSONArray dataList = json.optJSONArray("dataList");
            for (int i = 0; dataList!=null && i < dataList.length(); i++) {
                JSONObject item = dataList.optJSONObject(i);
                // Each record copies its fields as strings. playInfo falls back to play followed
                // by item when playInfo is empty: play "A" with item "B" gives "AB", and a present
                // playInfo is kept as is.
                ABRecordGetrecorddetail.DataList data = bean.new DataList();
                //财务开奖时间
                data.betTime = item.optString("betTime");
                //投注金额
                data.betamount = item.optString("betamount");
                //注单编号
                data.billNo = item.optString("billNo");
                //游戏名称
                data.gameName = item.optString("gameName");
                data.gameType = item.optString("gameType");
                //赔率
                data.odds = item.optString("odds");
                //倍率
                data.odds2 = item.optString("odds2");
                //玩法信息，为空时由 play 与 item 拼接
                data.playInfo = EmptyChecks.isEmptyString(item.optString("playInfo"))?
                        item.optString("play")+item.optString("item"):item.optString("playInfo");
                //彩种期数
                data.qishu = item.optString("qishu");
                //站长id
                data.siteId = item.optString("siteId");
                //用户名
                data.username = item.optString("username");
                //有效金额
                data.validamount = item.optString("validamount");
                //中奖金额
                data.winlose = item.optString("winlose");
                data.winloseType = item.optString("winloseType");

                data.tableId = item.optString("tableId");//桌台ID
                data.txt1= item.optString("txt1");
                data.txt2= item.optString("txt2");
                data.txt3= item.optString("txt3");

                // Records are appended as they are read, so after a swallowed exception the list
                // holds the records before the failing one.
                bean.dataList.add(data);
            }

        } catch (Exception e) {
        }
        return bean;
    }

    /**
     * Reads draw records from the top-level "data" array only when that key exists; otherwise the
     * bean keeps the empty list set just before. Each record fills nine fields through setters.
     */
    public static final ABAactionBtNumber parseBtNumbers(String responseString){
        final ABAactionBtNumber bean = new ABAactionBtNumber();
        try {
            JSONObject json = ResponseParser.parseObject(responseString, bean);
            if (json == null)
                return null;
            bean.setDataBeans(new ArrayList<>());
            JSONArray array;
            if (json.has("data")){
                array = json.optJSONArray("data");
                for (int index=0;array != null && index < array.length();index ++){
                    // DataBean is created with a plain qualified constructor, so it is a static
                    // nested class and needs no outer instance, unlike the inner classes used
                    // elsewhere in this class.
                    ABAactionBtNumber.DataBean item = new ABAactionBtNumber.DataBean();
                    // A non-object element makes dataItem null and the first setter call throws,
                    // ending the parse with the records read so far.
                    JSONObject dataItem = array.optJSONObject(index);
                    item.setOriginalNum(dataItem.optString("originalNum"));
                    item.setBtcHash(dataItem.optString("btcHash"));
                    item.setBillCount(dataItem.optString("billCount"));
                    item.setCloseTime(dataItem.optString("closeTime"));
                    item.setTerm(dataItem.optString("term"));
                    item.setState(dataItem.optString("state"));
                    item.setOpenTime(dataItem.optString("openTime"));
                    item.setLuckyNum(dataItem.optString("luckyNum"));
                    item.setRealOpenTime(dataItem.optString("realOpenTime"));
                    bean.getDataBeans().add(item);
                }
            }
        }catch (Exception e){

        }
        return bean;
    }
    /**
     * 报表
     */
    public static final ABRecordGetrecordhistory parseRecordHistory(String responseString) {
        // Reads returnCode, returnMsg and the "dataList" array of per-game summaries with seven
        // string fields each; a missing array leaves an empty list.
        final ABRecordGetrecordhistory bean = new ABRecordGetrecordhistory();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            bean.returnCode = json.optString("returnCode");
            bean.returnMsg = json.optString("returnMsg");
            bean.dataList = new ArrayList<ABRecordGetrecordhistory.DataList>();
            JSONArray dataList = json.optJSONArray("dataList");
            for (int i = 0; dataList!=null && i < dataList.length(); i++) {
                JSONObject item =  dataList.optJSONObject(i);
                ABRecordGetrecordhistory.DataList data = bean.new DataList();
                data.betCount = item.optString("betCount");
                data.betamount = item.optString("betamount");
                data.winlose = item.optString("winlose");
                data.validamount =  item.optString("validamount");
                data.betTime =  item.optString("betTime");
                data.gameType =  item.optString("gameType");
                data.gameName =  item.optString("gameName");
                bean.dataList.add(data);
            }
        } catch (Exception e) {
        }
        return bean;
    }


    /**
     * 获取表情分类 包含文字
     */
    public static final EmoAndWordClassificationBean parseEmoClassifications(String responseString) {
        // Builds categories from "content"."gif" as type 2 and from "content"."other" as type 1,
        // all in one list, gif categories first. Any exception, including a missing "content"
        // object, returns null rather than a partial bean.
        try {
            final EmoAndWordClassificationBean bean = new EmoAndWordClassificationBean();
            ArrayList<EmoAndWordClassification> emoAndWordClassifications = new ArrayList<EmoAndWordClassification>();
            // The list is attached before parsing, so ResponseParser.parseObject already receives
            // a bean holding it, and entries added later appear in the bean without another set
            // call.
            bean.setEmoAndWordClassifications(emoAndWordClassifications);
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            JSONObject content = json.optJSONObject("content");
            JSONArray emojis = content.optJSONArray("gif");
            for (int i = 0; emojis != null && i < emojis.length(); i++) {
                EmoAndWordClassification classification = new EmoAndWordClassification();
                JSONObject emojiItem = emojis.optJSONObject(i);
                final String typeName  =  emojiItem.optString("typeName");
                final String typeImgUrl = emojiItem.optString("typeImgUrl");
                classification.setName(typeName);
                classification.setImgUrl(typeImgUrl);
                classification.setType(2);
                JSONArray typeEmoji = emojiItem.optJSONArray("type");
                if (typeEmoji != null) {
                    // The array is sized from the JSON array and attached to the classification
                    // before it is filled, so the classification and the loop share the same
                    // array.
                    WSWordEmojiModel[] array = new WSWordEmojiModel[typeEmoji.length()];
                    classification.setWSWordEmojiModels(array);
                    for (int j = 0;j < typeEmoji.length();j ++){
                        WSWordEmojiModel model = new WSWordEmojiModel();
                        model.setType(2);
                        // A tag is the category name, an underscore and the position: category
                        // "smile" gives "smile_0", "smile_1" and so on. Tags are unique within a
                        // category, and across categories only when names differ.
                        model.setTag(typeName + "_" + j);
                        // Each entry of "type" is read as a string; a non-string value becomes its
                        // string form.
                        model.setContent(typeEmoji.optString(j));
                        array[j] = model;
                    }
                }
                emoAndWordClassifications.add(classification);
            }
            // Same per-category build as the gif loop, but with type 1 for both the classification
            // and its entries.
            JSONArray otherEmojis = content.optJSONArray("other");
            for (int i = 0; otherEmojis != null && i < otherEmojis.length(); i++) {
                EmoAndWordClassification classification = new EmoAndWordClassification();
                JSONObject emojiItem = otherEmojis.optJSONObject(i);
                final String typeName  =  emojiItem.optString("typeName");
                final String typeImgUrl = emojiItem.optString("typeImgUrl");
                classification.setImgUrl(typeImgUrl);
                classification.setName(typeName);
                classification.setType(1);
                JSONArray typeWord = emojiItem.optJSONArray("type");
                if (typeWord != null){
                    WSWordEmojiModel [] models = new WSWordEmojiModel[typeWord.length()];
                    classification.setWSWordEmojiModels(models);
                    for(int k = 0;k<typeWord.length();k ++){
                        WSWordEmojiModel model = new WSWordEmojiModel();
                        model.setType(1);
                        model.setTag(typeName + "_" + k);
                        model.setContent(typeWord.optString(k));
                        models[k] = model;
                    }
                }
                emoAndWordClassifications.add(classification);
            }
            return bean;
        }catch (Exception e){
            return null;
        }
    }

    /**
     * 会员记录
     */
    public static final ABRecordGetrecordtotal parseRecordTotal(String responseString) {
        // Reads the top-level "list" object, ignoring its keys and taking each value as a summary
        // with six strings. Entries are added in the order of the key iterator. A missing "list"
        // object throws and leaves an empty list.
        final ABRecordGetrecordtotal bean = new ABRecordGetrecordtotal();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            bean.list = new ArrayList<ABRecordGetrecordtotal.yyyyMMdd>();
            JSONObject list = json.optJSONObject("list");
            Iterator<String> keys = list.keys();
            if (keys != null)
                while (keys.hasNext()) {
                    // Only the value is used; if it is not an object, item is null and the next
                    // read throws, keeping the entries read so far.
                    JSONObject item = list.optJSONObject(keys.next());
                    ABRecordGetrecordtotal.yyyyMMdd yyyyMMdd = bean.new yyyyMMdd();
                    yyyyMMdd.betCount = item.optString("betCount");
                    yyyyMMdd.betamount = item.optString("betamount");
                    yyyyMMdd.winlose = item.optString("winlose");
                    yyyyMMdd.validamount = item.optString("validamount");
                    yyyyMMdd.betTime = item.optString("betTime");
                    yyyyMMdd.water = item.optString("water");
                    bean.list.add(yyyyMMdd);
                }
        } catch (Exception e) {
        }
        return bean;
    }

    /**
     * Builds type 0 categories from the top-level "content" array, tagging each entry with the
     * category name and its position, as parseEmoClassifications does. Any exception returns null.
     */
    public static final EmoAndWordClassificationBean parseWordClassifications(String responseString){
        try {
            final EmoAndWordClassificationBean bean = new EmoAndWordClassificationBean();
            ArrayList<EmoAndWordClassification> emoAndWordClassifications = new ArrayList<EmoAndWordClassification>();
            bean.setEmoAndWordClassifications(emoAndWordClassifications);
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            final JSONArray content = json.optJSONArray("content");
            for (int i = 0; content != null && i < content.length(); i++) {
                EmoAndWordClassification model = new EmoAndWordClassification();
                JSONObject item = content.optJSONObject(i);
                final String typeName = item.optString("typeName");
                model.setName(typeName);
                model.setType(0);
                JSONArray typeArrays = item.optJSONArray("type");
                if (typeArrays != null)
                {
                    WSWordEmojiModel[] array = new WSWordEmojiModel[typeArrays.length()];
                    model.setWSWordEmojiModels(array);
                    for (int j = 0;j<typeArrays.length();j++){
                        WSWordEmojiModel ws = new WSWordEmojiModel();
                        ws.setType(0);
                        ws.setTag(typeName + "_" + j);
                        ws.setContent(typeArrays.optString(j));
                        array[j] = ws;
                    }
                }
                emoAndWordClassifications.add(model);
            }
            return bean;
        }catch (Exception e){
            return null;
        }
    }

    /**
     * configMessage总配置
     */
    public static final ABRegistConfig parseRegistConfig(String responseString) {
        // Copies six configuration strings from "data"; absent keys give empty strings, and a
        // missing "data" leaves bean.data created with none set.
        ABRegistConfig bean = new ABRegistConfig();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            bean.data = bean.new Data();
            JSONObject data = json.optJSONObject("data");
            bean.data.phone = data.optString("phone");
            bean.data.qq = data.optString("qq");
            bean.data.wechat = data.optString("wechat");
            bean.data.sp_show = data.optString("sp_show");
            bean.data.login_code = data.optString("login_code");
            bean.data.register_code = data.optString("register_code");
        } catch (Exception e) {
        }
        return bean;
    }

    /**
     * Performs only the common parse into a ResultData: null when ResponseParser.parseObject
     * returns null, otherwise the bean as parseObject left it.
     */
    public static final ResultData parseOkStatus(String responseString) {
        final ResultData bean = new ResultData();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
        } catch (Exception e) {
        }
        return bean;
    }

    /**
     * 人气锦囊
     */
    public static final ABTrendDomai parseTrend(String responseString) {
        // Reads seven arrays from the "data" object with getJSONArray: "longTop", "luckyNumCount",
        // "oneNumCount", "twoNumCount", "threeNumCount", "count" and "list". getJSONArray throws
        // when a key is missing or not an array, and any exception returns null, so all seven must
        // be present for a result.
        ABTrendDomai abTrendDomai = new ABTrendDomai();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,abTrendDomai);
            if (json == null)
                return null;

            JSONObject data = json.optJSONObject("data");

            JSONArray longTop = data.getJSONArray("longTop");

            for (int i = 0; longTop != null && i < longTop.length(); i++) {
                String optString = longTop.optString(i);
                ABTrendDomai.LongDragon longDragon = abTrendDomai.new LongDragon();
                // Each "longTop" string is split on "|". The part after it becomes the team, and
                // the part before it is split on commas, with the first two pieces joined by "-".
                // For example, "a,b|c" gives team "c" and type "a-b", while "a" alone sets
                // neither.
                String[] split = optString.split("\\|");
                if (split.length > 1) {
                    longDragon.setGameTeam(split[1]);
                }
                String[] split1 = split[0].split(",");
                if (split1.length > 1) {
                    longDragon.setGameType(split1[0] + "-" + split1[1]);
                }
                abTrendDomai.getLongDragons().add(longDragon);
            }

            JSONArray luckyNumCounts = data.getJSONArray("luckyNumCount");
            for (int i = 0; luckyNumCounts != null && i < luckyNumCounts.length(); i++) {
                // getJSONArray throws when an element is not an array, so one malformed row makes
                // the whole method return null.
                JSONArray jsonArray = luckyNumCounts.getJSONArray(i);
                ABTrendDomai.LuckyNumCount luckyNumCount = abTrendDomai.new LuckyNumCount();
                for (int j = 0; jsonArray != null && j < jsonArray.length(); j++) {
                    // Only rows with at least three entries set values, taken from positions 0, 1
                    // and 2; shorter rows still add a LuckyNumCount with nothing set.
                    if (jsonArray.length() > 2) {
                        luckyNumCount.setGameNum(jsonArray.optString(0));
                        luckyNumCount.setNextTeam(jsonArray.optString(1));
                        luckyNumCount.setTodayTeam(jsonArray.optString(2));
                    }
                }
                abTrendDomai.getLuckyNumCounts().add(luckyNumCount);
            }

            //第一球
            JSONArray oneNumCount = data.getJSONArray("oneNumCount");
            // Same row rule as the luckyNumCount loop, filling the list returned by
            // getOneNumCounts().
            for (int i = 0; oneNumCount != null && i < oneNumCount.length(); i++) {
                JSONArray jsonArray = oneNumCount.getJSONArray(i);
                ABTrendDomai.LuckyNumCount luckyNumCount = abTrendDomai.new LuckyNumCount();
                for (int j = 0; jsonArray != null && j < jsonArray.length(); j++) {
                    if (jsonArray.length() > 2) {
                        luckyNumCount.setGameNum(jsonArray.optString(0));
                        luckyNumCount.setNextTeam(jsonArray.optString(1));
                        luckyNumCount.setTodayTeam(jsonArray.optString(2));
                    }
                }
                abTrendDomai.getOneNumCounts().add(luckyNumCount);
            }
            //第二球
            JSONArray twoNumCount = data.getJSONArray("twoNumCount");
            // Same row rule again, filling the list returned by getTwoNumCounts().
            for (int i = 0; twoNumCount != null && i < twoNumCount.length(); i++) {
                JSONArray jsonArray = twoNumCount.getJSONArray(i);
                ABTrendDomai.LuckyNumCount luckyNumCount = abTrendDomai.new LuckyNumCount();
                for (int j = 0; jsonArray != null && j < jsonArray.length(); j++) {
                    if (jsonArray.length() > 2) {
                        luckyNumCount.setGameNum(jsonArray.optString(0));
                        luckyNumCount.setNextTeam(jsonArray.optString(1));
                        luckyNumCount.setTodayTeam(jsonArray.optString(2));
                    }
                }
                abTrendDomai.getTwoNumCounts().add(luckyNumCount);
            }
            //第三球
            JSONArray threeNumCount = data.getJSONArray("threeNumCount");
            // Same row rule again, filling the list returned by getThreeNumCounts().
            for (int i = 0; threeNumCount != null && i < threeNumCount.length(); i++) {
                JSONArray jsonArray = threeNumCount.getJSONArray(i);
                ABTrendDomai.LuckyNumCount luckyNumCount = abTrendDomai.new LuckyNumCount();
                for (int j = 0; jsonArray != null && j < jsonArray.length(); j++) {
                    if (jsonArray.length() > 2) {
                        luckyNumCount.setGameNum(jsonArray.optString(0));
                        luckyNumCount.setNextTeam(jsonArray.optString(1));
                        luckyNumCount.setTodayTeam(jsonArray.optString(2));
                    }
                }
                abTrendDomai.getThreeNumCounts().add(luckyNumCount);
            }
            //大小单双
            JSONArray count = data.getJSONArray("count");
            // All four summaries are created before the count check, so they are non-null even
            // when "count" has fewer than four rows.
            abTrendDomai.setOneBall(abTrendDomai.new GameTypeSum());
            abTrendDomai.setTwoBall(abTrendDomai.new GameTypeSum());
            abTrendDomai.setThreeBall(abTrendDomai.new GameTypeSum());
            abTrendDomai.setTypeBall(abTrendDomai.new GameTypeSum());

            // Needs at least four rows, read in order into the first, second, third and type
            // summaries, each taking big, small, single and double from positions 0 to 3. A row
            // that is not an array makes these reads throw, and the method returns null.
            if (count != null && count.length() > 3) {
                JSONArray countOne = count.optJSONArray(0);
                abTrendDomai.getOneBall().setGameBig(countOne.optString(0));
                abTrendDomai.getOneBall().setGameSmall(countOne.optString(1));
                abTrendDomai.getOneBall().setGameSingle(countOne.optString(2));
                abTrendDomai.getOneBall().setGameDouble(countOne.optString(3));


                JSONArray countTwo = count.optJSONArray(1);
                abTrendDomai.getTwoBall().setGameBig(countTwo.optString(0));
                abTrendDomai.getTwoBall().setGameSmall(countTwo.optString(1));
                abTrendDomai.getTwoBall().setGameSingle(countTwo.optString(2));
                abTrendDomai.getTwoBall().setGameDouble(countTwo.optString(3));

                JSONArray countThree = count.optJSONArray(2);
                abTrendDomai.getThreeBall().setGameBig(countThree.optString(0));
                abTrendDomai.getThreeBall().setGameSmall(countThree.optString(1));
                abTrendDomai.getThreeBall().setGameSingle(countThree.optString(2));
                abTrendDomai.getThreeBall().setGameDouble(countThree.optString(3));

                JSONArray countTypeBall = count.optJSONArray(3);
                abTrendDomai.getTypeBall().setGameBig(countTypeBall.optString(0));
                abTrendDomai.getTypeBall().setGameSmall(countTypeBall.optString(1));
                abTrendDomai.getTypeBall().setGameSingle(countTypeBall.optString(2));
                abTrendDomai.getTypeBall().setGameDouble(countTypeBall.optString(3));
            }
            JSONArray array = data.getJSONArray("list");
            for (int i = 0; array != null && i < array.length(); i++) {

                // Four messages are created per row, one for each of the four lists, so all four
                // lists grow together with one entry per row of "list".
                ABTrendDomai.GameTeamMessage gameTeamOneMessage = abTrendDomai.new GameTeamMessage();
                ABTrendDomai.GameTeamMessage gameTeamTwoMessage = abTrendDomai.new GameTeamMessage();
                ABTrendDomai.GameTeamMessage gameTeamThreeMessage = abTrendDomai.new GameTeamMessage();
                ABTrendDomai.GameTeamMessage gameTeamTypeMessage = abTrendDomai.new GameTeamMessage();

                JSONArray jsonArray = array.optJSONArray(i);
                // Rows that are not arrays or have fewer than three entries still add four
                // messages with nothing set.
                if (jsonArray != null && jsonArray.length() > 2) {

                    gameTeamOneMessage.setTeam_team(jsonArray.optString(0));
                    gameTeamTwoMessage.setTeam_team(jsonArray.optString(0));
                    gameTeamThreeMessage.setTeam_team(jsonArray.optString(0));
                    gameTeamTypeMessage.setTeam_team(jsonArray.optString(0));

                    // The third entry must hold at least four comma-separated parts. For example,
                    // "1,2,3,4" gives numbers 1, 2, 3 and 4 to the four messages, while "1,2,3"
                    // throws ArrayIndexOutOfBoundsException and the whole method returns null.
                    gameTeamOneMessage.setTeamNumber(jsonArray.optString(2).split(",")[0]);
                    gameTeamTwoMessage.setTeamNumber(jsonArray.optString(2).split(",")[1]);
                    gameTeamThreeMessage.setTeamNumber(jsonArray.optString(2).split(",")[2]);
                    gameTeamTypeMessage.setTeamNumber(jsonArray.optString(2).split(",")[3]);

                }

                abTrendDomai.getGameTeamOneMessages().add(gameTeamOneMessage);
                abTrendDomai.getGameTeamTwoMessages().add(gameTeamTwoMessage);
                abTrendDomai.getGameTeamThreeMessages().add(gameTeamThreeMessage);
                abTrendDomai.getGameTeamTypeMessages().add(gameTeamTypeMessage);

            }

            return abTrendDomai;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 投注时获取账单号
     */
    public static final ABAactionGetbillno parseBillNo(String responseString){
        // Reads "data"."billno" into a fresh Data; a missing "data" object leaves bean.data with
        // billno unset.
        ABAactionGetbillno bean = new ABAactionGetbillno();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            bean.data = bean.new Data();
            JSONObject data = json.optJSONObject("data");
            bean.data.billno = data.optString("billno");
        } catch (Exception e) {
        }
        return bean;
    }


    /**
     * 获取 走势
     */
    public static final ABTrendBean parseTrendList(String responseString) {
        // Reads "data"."list", an array of rows, turning each row into a TrendItem whose teamNum
        // is the first entry and whose luckList is the third entry split on commas. Any failure,
        // including a missing "list" or a row that is not an array, returns null.
        ABTrendBean abTrendBean = new ABTrendBean();
        try {
            JSONObject json = ResponseParser.parseObject(responseString, abTrendBean);
            if (json == null)
                return null;
            JSONObject data = json.optJSONObject("data");

            JSONArray list = data.getJSONArray("list");

            List<ABTrendBean.TrendItem> itemList = new ArrayList<>();

            for (int i = 0; list != null && i < list.length(); i++) {
                // trendItem is reassigned on each row, so after the loop it holds the last row
                // while trendItemList holds all of them.
                abTrendBean.trendItem = abTrendBean.new TrendItem();

                JSONArray jsonArray = list.optJSONArray(i);

                abTrendBean.trendItem.teamNum = jsonArray.optString(0);

                // Arrays.asList gives a fixed-size list, so adding to or removing from luckList
                // throws. For example, "3,7,9" gives ["3","7","9"], and an absent entry gives
                // [""].
                abTrendBean.trendItem.luckList = Arrays.asList(jsonArray.optString(2).split(","));

                itemList.add(abTrendBean.trendItem);
            }
            abTrendBean.trendItemList = itemList;
            return abTrendBean;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Stores the top-level "data" value as a string in gameUrl; an absent value gives an empty
     * string.
     */
    public static final ABActionPGAgGameLogin parsePgGameLogin(String responseString){
        ABActionPGAgGameLogin bean = new ABActionPGAgGameLogin();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            bean.gameUrl = json.optString("data");
        } catch (Exception e) {
        }
        return bean;
    }

    /**
     * Reads three top-level values and, only when "data" is an object, a DataDTO with name and
     * content; otherwise bean.data keeps its initial value. site_type uses optInt, so an absent
     * value reads as 0.
     */
    public static final ABActionGetPicVip parseVipPic(String responseString){
        ABActionGetPicVip bean = new ABActionGetPicVip();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            bean.setImg_host(json.optString("img_host"));
            bean.setSite_type(json.optInt("site_type"));
            bean.setWeb_cdn_url(json.optString("web_cdn_url"));
            JSONObject data = json.optJSONObject("data");
            if (data!=null){
                ABActionGetPicVip.DataDTO dataDTO = new ABActionGetPicVip.DataDTO();
                dataDTO.setName(data.optString("name"));
                dataDTO.setContent(data.optString("content"));
                bean.setData(dataDTO);
            }
        } catch (Exception e) {
        }
        return bean;
    }

    /**
     * 余额宝记录
     */
    public static final ABAactionUserYueBao parseYueBaoUser(String responseString){
        // Runs the common parse with ResponseParser, then maps only the "data" object with Gson
        // onto DataBean by matching field names. A missing "data" leaves the bean's data unset.
        ABAactionUserYueBao bean = new ABAactionUserYueBao();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            Gson mapper = new Gson();
            JSONObject data = json.optJSONObject("data");
            if (data!=null){
                bean.setData(mapper.fromJson(data.toString(),ABAactionUserYueBao.DataBean.class));
            }
        }catch (Exception e){

        }
        return bean;
    }


    /**
     * 负盈利
     */
    public static final BackWaterMudelOne parseBackWaterOne(String responseString){
        // Copies "code" into ABcode, then reads two sub-objects of "data": "negativeProfit" into
        // the pc_ fields and "otherGame" into the other_ fields. A missing "otherGame" throws
        // after all pc_ fields are set, so the pc_ values can be filled while the other_ values
        // stay unset.
        BackWaterMudelOne bean = new BackWaterMudelOne();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            bean.ABcode = json.optString("code");
            JSONObject data = json.optJSONObject("data");
            JSONObject neg = data.optJSONObject("negativeProfit");
            bean.setPc_type(neg.optString("type"));
            //有效金额
            bean.setPc_validBetMoney(neg.optString("validBetMoney"));
            //亏损额
            bean.setPc_lossMoney(neg.optString("lossMoney"));
            //亏损分红
            bean.setPc_lossMoneyBonus(neg.optString("lossMoneyBonus"));

            bean.setPc_gameName(neg.optString("gameName"));

            JSONObject other = data.optJSONObject("otherGame");

            bean.setOther_type(other.optString("type"));
            //有效金额
            bean.setOther_validBetMoney(other.optString("validBetMoney"));
            //亏损分红
            bean.setOther_lossMoneyBonus(other.optString("lossMoneyBonus"));

            bean.setOther_gameName(other.optString("gameName"));



        }catch (Exception e){

        }
        return bean;
    }

    /**
     * Vip等级信息
     */
    public static final ABAactionVipLevel parseVipLevel(String responseString){
        // bean.data is created before "data" is checked, so it is non-null even when "data" is
        // missing. Within "data", "exper" is optional, and both bonus lists are set empty before
        // their arrays are read, so a missing array gives an empty list. Integers use optInt and
        // default to 0.
        ABAactionVipLevel bean = new ABAactionVipLevel();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            bean.data = new ABAactionVipLevel.Data();
            JSONObject data = json.optJSONObject("data");
            if (data!=null){
                bean.data.setVipLevel(data.optInt("vipLevel"));
                JSONObject expers = data.optJSONObject("exper");
                if (expers!=null){
                    bean.data.setExper(new ABAactionVipLevel.Data.ExperDTO());
                    bean.data.getExper().setVgod(expers.optInt("vgod"));
                    bean.data.getExper().setTotalVgod(expers.optInt("totalVgod"));
                    bean.data.getExper().setDeposit(expers.optInt("deposit"));
                    bean.data.getExper().setTotalDeposit(expers.optInt("totalDeposit"));
                }

                //等级奖金
                JSONArray topBouns = data.optJSONArray("topBouns");
                bean.data.setTopBouns(new ArrayList<>());
                for (int i=0;topBouns!=null && i< topBouns.length() ;i++ ){
                    ABAactionVipLevel.Data.TopBounsDTO dto = new ABAactionVipLevel.Data.TopBounsDTO();
                    JSONObject item = topBouns.optJSONObject(i);
                    // If an element is not an object, item is null and this read throws. Failing
                    // here keeps the topBouns entries read so far and skips flBouns entirely,
                    // since its list has not been set yet.
                    dto.setBounsId(item.optInt("bounsId"));
                    //等级
                    dto.setLevel(item.optInt("level"));
                    dto.setBounsStatus(item.optInt("bounsStatus"));
                    bean.data.getTopBouns().add(dto);
                }

                //直属好友奖励
                JSONArray flBous = data.optJSONArray("flBouns");
                bean.data.setFlBouns(new ArrayList<>());
                for (int i=0; flBous!=null && i < flBous.length();i++){
                    ABAactionVipLevel.Data.FlBounsDTO flb = new ABAactionVipLevel.Data.FlBounsDTO();
                    JSONObject item = flBous.optJSONObject(i);
                    //id
                    flb.setBounsId(item.optInt("bounsId"));
                    flb.setBounsType(item.optInt("bounsType"));
                    //是否已领
                    flb.setBounsStatus(item.optInt("bounsStatus"));
                    bean.data.getFlBouns().add(flb);
                }
            }


        }catch (Exception e){

        }
        return bean;
    }

    /**
     * 负盈利
     */
    public static final BackWaterMudelThree parseBackWaterThree(String responseString){
        // Reads the top-level "data" array; each element becomes an ItemThreeBackWater with four
        // strings, appended to bean.getItemThreeBackWaters(). A missing array makes the length
        // call throw, leaving that list as the bean created it.
        BackWaterMudelThree bean = new BackWaterMudelThree();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
                JSONArray jsonArray = json.optJSONArray("data");

            for (int i=0;i<jsonArray.length();i++){
                BackWaterMudelThree.ItemThreeBackWater itemThreeBackWater = bean.new ItemThreeBackWater();

                JSONObject data = jsonArray.getJSONObject(i);
                itemThreeBackWater.setGameType(data.optString("gameType"));

                itemThreeBackWater.setValidBetMoney(data.optString("validBetMoney"));

                itemThreeBackWater.setLossMoney(data.optString("lossMoney"));

                itemThreeBackWater.setLossMoneyBonus(data.optString("lossMoneyBonus"));

                bean.getItemThreeBackWaters().add(itemThreeBackWater);
            }
        }catch (Exception e){

        }
        return bean;
    }


    /**
     * Stores the top-level "data" string in url; an absent value gives an empty string.
     */
    public static final ABActionPTMGQiPaiAgGameLogin parsePtmgLogin(String responseString){
        ABActionPTMGQiPaiAgGameLogin bean = new ABActionPTMGQiPaiAgGameLogin();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            bean.url = json.optString("data");
        } catch (Exception e) {
        }
        return bean;
    }


    /**
     * 负盈利
     */
    public static final BackWaterMudelTwo parseBackWaterTwo(String responseString){
        // Copies "code", reads paging from the top-level "pagation", then records from
        // "data"."content" and the summary ratio from "data"."totalMap". These steps run in that
        // order in one try, so a missing "pagation" leaves everything after it unset, and a
        // failure in content leaves combinBetRatio unset.
        BackWaterMudelTwo bean = new BackWaterMudelTwo();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            bean.ABcode = json.optString("code");
            JSONObject data = json.optJSONObject("data");
            //分页信息
            JSONObject pagation = json.optJSONObject("pagation");
            bean.setAllPage(pagation.optInt("allPage"));
            bean.setPage(pagation.optInt("page"));
            bean.setPageSize(pagation.optInt("pageSize"));
            bean.setTotalNumber(pagation.optInt("totalNumber"));

            JSONArray jsonArray = data.optJSONArray("content");
            for (int i = 0; i<jsonArray.length();i++) {
                BackWaterMudelTwo.ItemTwoBackWater mudel = bean.new ItemTwoBackWater();
                // getJSONObject throws on a non-object element. The record's createTime is filled
                // from the "betTime" key, not from a "createTime" key.
                JSONObject item = jsonArray.getJSONObject(i);
                //创建时间
                mudel.setCreateTime(item.optString("betTime"));
                mudel.setValidBetMoney(item.optString("validBetMoney"));
                mudel.setLossMoneyBonus(item.optString("lossMoneyBonus"));
                mudel.setState(item.optString("state"));
                mudel.setId(item.optString("id"));
                mudel.setLossMoney(item.optString("lossMoney"));
                mudel.setCombinBetRatio(item.optString("combinBetRatio"));
                bean.getItemTwoBackWaters().add(mudel);
            }
            JSONObject total = data.optJSONObject("totalMap");
            bean.setCombinBetRatio(total.optString("combinBetRatio"));
        }catch (Exception e){

        }
        return bean;
    }

    /**
     * 解析提现列表
     */
    public static final ABAactionWithdrawList parseWithdrawList(String responseString) {
        // Maps the whole response with Gson and copies getCode() and getErrMsg() into ABcode and
        // ABerrMsg. Any failure, including a null Gson result that makes getCode throw, returns
        // null.
        ABAactionWithdrawList bean = null;
        try {

            bean = new Gson().fromJson(responseString,ABAactionWithdrawList.class);
            bean.ABcode = bean.getCode();
            bean.ABerrMsg = bean.getErrMsg();
        } catch (Exception e) {
            return null;
        }
        return bean;
    }


    /**
     * Fills six setters from "data" only when the key exists; otherwise the bean is returned with
     * none of them set. The level is taken from the "ulevel" key.
     */
    public static final ABAactionBetAmount parseBetAmount(String responseString){
        ABAactionBetAmount bean = new ABAactionBetAmount();
        try {
            JSONObject json = ResponseParser.parseObject(responseString, bean);
            if (json == null)
                return null;
            if (json.has("data")) {
                JSONObject data = json.optJSONObject("data");
                bean.setBet_amount(data.optString("bet_amount")); //打码量
                bean.setStartTime(data.optString("startTime"));//开始时间
                bean.setEndTime(data.optString("endTime"));//结束时间
                bean.setUsername(data.optString("username"));
                bean.setDate_money(data.optString("date_money"));
                bean.setLevel(data.optString("ulevel"));
            }
        } catch (Exception e) {
        }
        String logMessage = "------- 解析打码量  " + bean.toString();
        return bean;

    }

    /**
     * 定期宝结息时间
     */
    public static final DepositBean parseDeposit(String responseString){
        // Reads three time strings from "data" only when it is an object; a missing "data" returns
        // the bean with them unset.
        final DepositBean bean = new DepositBean();
        try {
            JSONObject json = ResponseParser.parseObject(responseString, bean);
            if (json == null)
                return null;
            JSONObject data = json.optJSONObject("data");
            if (data!=null){
                bean.nowTime = data.optString("nowTime");
                bean.startInterestTime = data.optString("startInterestTime");
                bean.interestCreditTime = data.optString("interestCreditTime");
            }
        } catch (Exception e) {
        }
        return bean;
    }


    /**
     * 好友跟踪、游戏跟投 缓存消息
     */
    public static final ABAactionChatCache parseChatCache(String responseString){
        // The result of ResponseParser.parseObject is used directly, so a null result throws, is
        // swallowed, and yields a bean with no list rather than null. Each element of "data" is
        // turned back into JSON text and passed to WsMessageParser.parseMsgChatResult, and each
        // list entry is that parser's result for the item. The list is attached only when "data"
        // has at least one element.
        ABAactionChatCache bean = new ABAactionChatCache();
        try {
            JSONArray data = ResponseParser.parseObject(responseString,bean).optJSONArray("data");
            if (data!= null && data.length() > 0) {
                List<WSMsgChatResult> mResultList = new ArrayList<>();
                for (int i = 0; i < data.length();i++){
                    // A non-object element makes item null and toString throws. Because the list
                    // is attached after the loop, no messages are kept in that case.
                    JSONObject item = data.optJSONObject(i);
                    mResultList.add(WsMessageParser.
                            parseMsgChatResult(item.toString()));
                }
                bean.setWsMsgChatResultList(mResultList);
            }
        }catch (Exception e){

        }

        return bean;
    }


    /**
     * 游戏资金流水
     */
    public static final ABAactionYueBaoDetail parseYueBaoDetail(String responseString) {
        // Same paging-plus-records layout as parseBalanceSys800: the "pagation" integers first,
        // then the top-level "data" array, with eight strings per record.
        ABAactionYueBaoDetail bean = new ABAactionYueBaoDetail();
        try {
            JSONObject json = ResponseParser.parseObject(responseString, bean);
            if (json == null)
                return null;

            bean.pagation = bean.new Pagation();
            JSONObject pagation = json.optJSONObject("pagation");
            bean.pagation.page = pagation.optInt("page");
            bean.pagation.pageSize = pagation.optInt("pageSize");
            bean.pagation.totalNumber = pagation.optInt("totalNumber");
            bean.pagation.allPage = pagation.optInt("allPage");

            bean.data = new ArrayList<ABAactionYueBaoDetail.Data>();

            JSONArray array = json.optJSONArray("data");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                ABAactionYueBaoDetail.Data data = bean.new Data();
                //变更金额
                data.changeAmount = item.optString("changeAmount");
                //时间
                data.createTime =  item.optString("createTime");
                data.id = item.optString("id");
                data.inOutType = item.optString("inOutType");
                data.rate = item.optString("rate");
                data.transferNo = item.optString("transferNo");
                data.transferType = item.optString("transferType");
                data.afterYue = item.optString("afterYue");
                bean.data.add(data);
            }
        } catch (Exception e) {
        }
        return bean;
    }
    /**
     * The ResponseParser.parseObject result is used without a null test. Any exception, such as a
     * null result or a missing "content" array, is printed with printStackTrace, and the bean is
     * still returned with totalPages and the list filled up to that point.
     */
    public static final CurDetailBet parseCurDetailBet(String responseString){
        CurDetailBet bet = new CurDetailBet();
        try {
            JSONObject json = ResponseParser.parseObject(responseString, bet);
            JSONObject data = json.optJSONObject("data");
            bet.setTotalPages(data.optString("totalPages"));
            bet.setList(new ArrayList<>());
            JSONArray content = data.optJSONArray("content");
            for (int i = 0;i < content.length();i ++){
                CurDetailBet.DetailBet item = bet.new DetailBet();
                JSONObject object = content.getJSONObject(i);
                item.setBillNo(object.optString("billNo"));
                // Setter names and keys differ here: gameTrem is filled from "term", and the next
                // line fills gameName from "gameType".
                item.setGameTrem(object.optString("term"));
                item.setGameName(object.optString("gameType"));

                item.setBetType(object.optString("betType"));
                item.setBetNum(object.optString("betNum"));
                // The two odds and two win amounts come from keys ending in "Expected" and "1314".
                // betOddsExpected and winMoneyExpected go to odds and maxWinMoney; betOdds1314 and
                // winMoney1314 go to odds1314 and minWinMoney.
                item.setOdds(object.optString("betOddsExpected"));
                item.setOdds1314(object.optString("betOdds1314"));
                // createTime is read as text, turned into a long by NumberUtils.parseLongSafe and
                // formatted by DateTimeUtils.formatGmtMinus4 before being stored, so betTime holds
                // formatted text rather than the raw number.
                item.setBetTime(DateTimeUtils.formatGmtMinus4(NumberUtils.parseLongSafe(object.optString("createTime"))));
                item.setBetMoney(object.optString("betMoney"));
                item.setMaxWinMoney(object.optString("winMoneyExpected"));
                item.setMinWinMoney(object.optString("winMoney1314"));
                item.setTableId(object.optString("tableId"));
                bet.getList().add(item);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return bet;
    }




    /**
     * 余额宝结算时间
     */
    public static final ABAactionYueBaoSchedule parseYueBaoSchedule(String responseString){
        // bean.data is created before "data" is looked up and filled only when "data" is an
        // object. When "data" is missing, bean.data is non-null but its three time strings stay
        // unset.
        final ABAactionYueBaoSchedule bean = new ABAactionYueBaoSchedule();
        try {
            JSONObject json = ResponseParser.parseObject(responseString, bean);
            if (json == null)
                return null;
            bean.data = bean.new Data();
            JSONObject data = json.optJSONObject("data");
            if (data!=null){
                bean.data.nowTime=data.optString("nowTime");
                bean.data.startInterestTime=data.optString("startInterestTime");
                bean.data.interestCreditTime=data.optString("interestCreditTime");
            }
        } catch (Exception e) {
        }
        return bean;
    }

    /**
     * 自动红包
     */
    public static final RedPackBean parseRedPack(String responseString){
        // Returns the bean with nothing set when "data" is absent or not an object. Times use
        // optLong with default 0, so a missing time reads as 0. "get_condition" and "table_id" are
        // optional and set only when present with the right type.
        RedPackBean bean = new RedPackBean();
        try {
            JSONObject json = ResponseParser.parseObject(responseString, bean);
            if (json == null) return null;
            if (!json.has("data")) return bean;
            JSONObject data = json.optJSONObject("data");
            if (data == null) return bean;
            bean.setActive_time_end(data.optLong("active_time_end",0));//自动红包活动结束时间
            bean.setActive_time_start(data.optLong("active_time_start",0));//自动红包活动开始时间
            bean.setLimit_time(data.optLong("limit_time",0));
            bean.setNextTime(data.optLong("nextTime",0));//下次红包可领取的时间
            bean.setRed_id(data.optString("red_id"));//红包id
            bean.setShow_time_end(data.optLong("show_time_end",0));
            bean.setShow_time_start(data.optLong("show_time_start",0));
            bean.setTime(data.optLong("time",0));//当前时间
            bean.setTitle(data.optString("title"));//自动红包活动名称
            JSONObject get_condition = data.optJSONObject("get_condition");//领取条件
            if (get_condition != null){
                RedPackBean.GetConditionBean condition = new RedPackBean.GetConditionBean();
                condition.setBetCount(get_condition.optString("betCount"));//投注量
                condition.setGrade(get_condition.optString("grade"));//用户等级
                condition.setMoney(get_condition.optString("money"));//余额
                condition.setGrade_name(get_condition.optString("grade_name"));//会员等级
                condition.setLevel(get_condition.optString("level"));
                condition.setDate_money(get_condition.optString("date_money"));
                bean.setGet_condition(condition);
            }

            JSONArray jsonArray = data.optJSONArray("table_id");
            if (jsonArray!=null){
                List<String> tableNames = new ArrayList<>();
                // The table list is attached after the loop, so a failing element leaves table_id
                // unset while every field above is already filled.
                for (int i = 0; jsonArray.length() > 0 && i< jsonArray.length() ; i++) {
                    tableNames.add(jsonArray.getString(i));
                }
                bean.setTable_id(tableNames);
            }

        }catch (Exception e){

        }
        return bean;
    }

    /**
     * 代理注册
     */
    public static final ABActionAgentregister parseAgentRegister(String responseString){
        // Copies only the top-level "tips" string; an absent key gives an empty string.
        final ABActionAgentregister bean = new ABActionAgentregister();
        try {
            JSONObject json = ResponseParser.parseObject(responseString, bean);
            if (json == null)
                return null;
            bean.tips = json.optString("tips");
        } catch (Exception e) {
        }
        return bean;
    }

    /**
     * 解析 获取免转状态
     */
    public static final ABAactionTransferStatus parseTransferStatus(String responseString){
        // Replaces the freshly created bean with Gson's mapping of the whole response and copies
        // getCode() into ABcode. Any failure, including a null Gson result, returns null.
        ABAactionTransferStatus bean = new ABAactionTransferStatus();
        try {
            bean = new Gson().fromJson(responseString, ABAactionTransferStatus.class);
            bean.ABcode = bean.getCode();
        } catch (Exception e) {
            return null;
        }
        String logMessage = "--------- 解析 获取免转状态 " + bean.toString();
        return bean;
    }


    /**
     * 签到
     */
    public static final ABActionChecksign parseChecksign(String responseString){
        // Reads seven point and count strings from "data", and its "log" array as a list of
        // strings; a missing "log" gives an empty list. A missing "data" leaves bean.data created
        // with nothing set.
        final ABActionChecksign bean = new ABActionChecksign();
        try {
            final JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            bean.data = bean.new Data();
            JSONObject data = json.optJSONObject("data");
            bean.data.num = data.optString("num");
            bean.data.timestamp = data.optString("timestamp");
            bean.data.points  = data.optString("points");
            bean.data.s_points = data.optString("s_points");
            bean.data.n_num = data.optString("n_num");
            bean.data.n_s_points = data.optString("n_s_points");
            bean.data.num = data.optString("num");
            bean.data.u_points = data.optString("u_points");
            bean.data.log = new ArrayList<String>();
            JSONArray log = data.optJSONArray("log");
            for (int i = 0; log!=null && i < log.length(); i++) {
                bean.data.log.add(log.optString(i));
            }
        } catch (Exception e) {
        }
        String logMessage = "----- 签到记录 " + bean.toString();
        return bean;
    }

    /**
     * Adds one Lottery per element of the top-level "data" array to bean.lotterys, with term,
     * originalNum and luckyNum as strings. A non-object element ends the loop with the draws read
     * so far.
     */
    public static final WSLotteryNew parseLotteryNew(String responseString){
        final WSLotteryNew bean = new WSLotteryNew();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            JSONArray data = json.optJSONArray("data");

            for (int i = 0; data!=null && i < data.length(); i++) {
                WSLotteryNew.Lottery lottery = bean.new Lottery();
                JSONObject item = data.optJSONObject(i);
                lottery.term = item.optString("term");
                lottery.originalNum = item.optString("originalNum");
                lottery.luckyNum = item.optString("luckyNum");
                bean.lotterys.add(lottery);
            }
        } catch (Exception e) {
        }
        String logMessage = " ------------  " + bean.toString();
        return bean;
    }
    /**
     * 获取广告图
     */
    public static final AdPicDomain parseAdPic(String responseString){
        // Takes only the first element of "data" and stores its "pic_url". An empty or missing
        // array, or a first element that is not an object, leaves url unset. img_host is read
        // first, so it is set even then.
        AdPicDomain bean = new AdPicDomain();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            bean.img_host = json.optString("img_host");
            JSONArray data = json.optJSONArray("data");
            if (data!=null && data.optJSONObject(0)!=null)
            bean.url = data.optJSONObject(0).optString("pic_url");
        } catch (Exception e) {
        }
        return bean;
    }


    /**
     * getJSONObject throws when "data" is missing or not an object; the exception is swallowed and
     * urlQ and appurl stay unset. The "url" key is stored in urlQ.
     */
    public static final WeiAndZhiDomain parseWeiAndZhi(String responseString){
        WeiAndZhiDomain bean = new WeiAndZhiDomain();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            JSONObject data = json.getJSONObject("data");
            bean.urlQ = data.optString("url");
            bean.appurl = data.optString("appurl");
        } catch (Exception e) {
        }
        String logMessage = "--------- 解析 支付对象 " + bean.toString();
        return bean;
    }

    /**
     * 微支付 银行
     */
    public static final ABActionGetbanks parseBankList(String responseString){
        // Reads "data"."banks" into Banks entries with six strings each. The list is created
        // before the lookup, so a missing "banks" array gives an empty list.
        final ABActionGetbanks bean = new ABActionGetbanks();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            bean.data = bean.new Data();
            JSONObject data = json.optJSONObject("data");
            bean.data.banks = new ArrayList<ABActionGetbanks.Banks>();
            JSONArray banks = data.optJSONArray("banks");

            for (int i = 0; banks!=null && i < banks.length(); i++) {
                JSONObject item = banks.optJSONObject(i);
                ABActionGetbanks.Banks bank = bean.new Banks();
                bank.id = item.optString("id");
                bank.bank_name = item.optString("bank_name");
                bank.bank_code = item.optString("bank_code");
                bank.bank_url = item.optString("bank_url");
                bank.status = item.optString("status");
                bank.orderid = item.optString("orderid");
                bean.data.banks.add(bank);
            }
        } catch (Exception e) {
        }
        return bean;
    }

    /**
     * Reads red_id and bonus_money from "data" only when the key exists and its value is an
     * object; otherwise the bean is returned without them.
     */
    public static final RedBean parseRedBonus(String responseString){
        RedBean bean = new RedBean();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            if (json.has("data"))
            {
                JSONObject data = json.optJSONObject("data");
                if (data == null)
                    return bean;
                bean.setRed_id(data.optString("red_id"));
                bean.setBonus_money(data.optString("bonus_money"));
            }
        }catch (Exception e){

        }
        return bean;
    }



    /**
     * 充值用户信息
     */
    public static final ABActionGetgetmoneyuserdetail parseGetMoneyUserDetail(String responseString) {
        // Replaces the bean with Gson's mapping of the whole response and copies getCode() into
        // ABcode. On an exception the method returns bean as it stands: the fresh empty instance
        // if Gson threw, or null if Gson returned null and getCode threw.
        ABActionGetgetmoneyuserdetail bean = new ABActionGetgetmoneyuserdetail();
        try {
            bean = new Gson().fromJson(responseString, ABActionGetgetmoneyuserdetail.class);
            bean.ABcode = bean.getCode();
        } catch (Exception e) {
            return bean;
        }
        return bean;
    }

    //红包详情
    public static final RedBean parseRedPackDetail(String responseString){
        // Reads four fields from "data" when the key exists. A "data" value that is not an object
        // makes data null, so the next read throws and is swallowed, leaving all four unset.
        // surplus_number defaults to 0 when absent.
        RedBean bean = new RedBean();
        try{
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            if (json.has("data")){
                JSONObject data = json.optJSONObject("data");
                bean.setRed_id(data.optString("red_id"));
                bean.setBonus_money(data.optString("bonus_money"));
                bean.setSurplus_money(data.optString("surplus_money"));
                //剩余红包数量
                bean.setSurplus_number(data.optInt("surplus_number",0));
            }
        }catch (Exception e){

        }
        return bean;
    }

    /**
     * 消息中心
     */
    public static final ABActionGetmessage parseMessages(String responseString) {
        // Reads "data"."message" into Message entries with five strings each. A missing array
        // leaves an empty list; a missing "data" leaves bean.data with message unset.
        ABActionGetmessage bean = new ABActionGetmessage();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            bean.data = bean.new Data();
            JSONObject data = json.optJSONObject("data");
            bean.data.message = new ArrayList<ABActionGetmessage.Message>();
            JSONArray message = data.optJSONArray("message");
            for (int i = 0; message!=null && i < message.length(); i++) {
                JSONObject item = message.optJSONObject(i);
                ABActionGetmessage.Message msg = bean.new Message();
                msg.id = item.optString("id");
                msg.username = item.optString("username");
                msg.message_cn = item.optString("message_cn");
                msg.add_time= item.optString("add_time");
                msg.mstatus = item.optString("mstatus");
                bean.data.message.add(msg);
            }
        } catch (Exception e) {
        }
        return bean;
    }


    /**
     * 解析 设置免转结果
     */
    public static final ABAactionTransferStatusSet parseTransferSetResult(String responseString){
        // Runs only the common parse into ABAactionTransferStatusSet, returning null when
        // ResponseParser.parseObject returns null.
        ABAactionTransferStatusSet bean = new ABAactionTransferStatusSet();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
        } catch (Exception e) {
        }
        String logMessage = "--------- 解析 设置免转状态 " + bean.toString();
        return bean;
    }


    /**
     * Reads the top-level "img_host", then "data".content and "data".name into a new Data;
     * img_host is kept even when "data" is missing.
     */
    public static final ABActionGetnews parseNews(String responseString){
        final ABActionGetnews bean = new ABActionGetnews();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
            bean.img_host = json.optString("img_host");
            bean.data = bean.new Data();
            JSONObject data = json.optJSONObject("data");
            bean.data.content = data.optString("content");
            bean.data.name = data.optString("name");
        }catch (Exception e){

        }
        return bean;
    }

    /**
     * Same as parseOkStatus: the common parse into a new ResultData, and null when it yields no
     * object.
     */
    public static final ResultData parseTransferSetStatus(String responseString){
        final ResultData bean = new ResultData();
        try {
            JSONObject json = ResponseParser.parseObject(responseString,bean);
            if (json == null)
                return null;
        } catch (Exception e) {
        }
        String logMessage = "--------- 解析 设置免转状态 " + bean.toString();
        return bean;
    }
}
