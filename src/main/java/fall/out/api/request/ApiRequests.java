/*
 * Builds the request for each server call as a RequestParams pair: an endpoint URL and a query
 * string. Most methods start from buildCommonParams, which holds the "pcmn" entry made from
 * ChannelConfig fields. Each then adds its own keys, picks the endpoint and action with
 * buildActionUrl, and hands the map to QueryBuilder.buildQuery. A few methods return a finished
 * URL string built by direct concatenation instead, and getLineJsonUrl and getCheckUrl send a null
 * query. No state carries over between calls: ApiConfig.baseUrl and the ChannelConfig fields are
 * read at the moment each builder runs, so they should hold their final values before any request
 * is built.
 */
package fall.out.api.request;

import fall.out.bbb.activity.GameAGListActivity;
import fall.out.app.dialog.ApiConfig;
import fall.out.app.dialog.ChannelConfig;
import fall.out.app.dialog.ConfigManager;
import fall.out.app.util.EmptyChecks;

import java.util.HashMap;

/**
 * Only static builders live here, and each one makes its own parameter map, so one call's keys
 * never end up in another call's request.
 */
public final class ApiRequests {
    public static String emptyText = "";

    /**
     * Joins ApiConfig.baseUrl, the endpoint name and ".php", then "?action=" and the action when
     * one is given. For ("balance", "main") the result is baseUrl followed by
     * "balance.php?action=main". For ("vcodeTencent", null) it is baseUrl followed by
     * "vcodeTencent.php" with no query part. Nothing is inserted between baseUrl and the endpoint
     * name, so any slash between them has to come from baseUrl itself.
     */
    private static final String buildActionUrl(String actionKey, String actionValue) {
        // In this class only verifyTencentCaptcha passes a null action; every other caller names
        // one.
        if (actionValue != null) {
            return ApiConfig.baseUrl + actionKey + ".php?action=" + actionValue;
        } else {
            return ApiConfig.baseUrl + actionKey + ".php";
        }
    }

    /**
     * Returns a new HashMap on every call, so callers can add keys freely. register and login copy
     * it into the caller's own map instead of filling it directly.
     */
    private static HashMap<String, String> buildCommonParams() {
        HashMap<String, String> paramMaps = new HashMap<>();
        // The three ChannelConfig fields are joined with hyphens. For example, channelId "7",
        // channelVersion "3.1" and defaultFlag "0" give "7-3.1-0". Fields are concatenated as they
        // are, so a null field shows up as the text "null".
        paramMaps.put("pcmn", ChannelConfig.channelId + "-" + ChannelConfig.channelVersion + "-" + ChannelConfig.defaultFlag);
        return paramMaps;
    }

    /**
     * Carries the same "pcmn" entry as buildCommonParams plus username and ulevel, and no oid.
     * getCustomerService is its only caller here.
     */
    private static HashMap<String, String> buildUserParams(String username, String ulevel) {
        HashMap<String, String> paramMaps = new HashMap<>();
        paramMaps.put("pcmn", ChannelConfig.channelId + "-" + ChannelConfig.channelVersion + "-" + ChannelConfig.defaultFlag);
        paramMaps.put("username", username);
        paramMaps.put("ulevel", ulevel);
        return paramMaps;
    }

    /**
     * 获取主账户余额
     */
    public static final RequestParams getMainBalance(String username, String oid) {
        // The balance endpoint takes the wallet name as its action. This method and each
        // get...Balance method below differ only in that action value, and all of them send
        // username and oid on top of pcmn.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        // Resolves to the balance endpoint with action=main; the other wallets reuse the same
        // endpoint name.
        String url = buildActionUrl("balance", "main");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取ag游戏余额
     */
    public static final RequestParams getAgBalance(String username, String oid) {
        // Same shape as getMainBalance; only the action "ag" differs. A new wallet is added by
        // copying this shape with a new action string.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        String url = buildActionUrl("balance", "ag");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取mg余额
     */
    public static final RequestParams getMgBalance(String username, String oid) {
        // Same keys as getMainBalance, sent to the balance endpoint with action "mg".
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        String url = buildActionUrl("balance", "mg");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取pt余额
     */
    public static final RequestParams getPtBalance(String username, String oid) {
        // Same keys as getMainBalance, with action "pt".
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        String url = buildActionUrl("balance", "pt");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取沙巴余额
     */
    public static final RequestParams getSabaBalance(String username, String oid) {
        // Same keys as getMainBalance, with action "saba".
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        String url = buildActionUrl("balance", "saba");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取vg游戏余额
     */
    public static final RequestParams getVgBalance(String username, String oid) {
        // Same keys as getMainBalance, with action "vg".
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        String url = buildActionUrl("balance", "vg");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取pg游戏余额
     */
    public static final RequestParams getPgBalance(String username, String oid) {
        // Same keys as getMainBalance, with action "pg".
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        String url = buildActionUrl("balance", "pg");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取bin游戏余额
     */
    public static final RequestParams getBinBalance(String username, String oid) {
        // Same keys as getMainBalance, with action "bin".
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        String url = buildActionUrl("balance", "bin");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取oblive真人余额
     */
    public static final RequestParams getObliveBalance(String username, String oid) {
        // Same keys as getMainBalance, with action "oblive".
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        String url = buildActionUrl("balance", "oblive");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取obsport体育余额
     */
    public static final RequestParams getObsportBalance(String username, String oid) {
        // Same keys as getMainBalance, with action "obsport".
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        String url = buildActionUrl("balance", "obsport");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取cq9游戏余额
     */
    public static final RequestParams getCq9Balance(String username, String oid) {
        // Same keys as getMainBalance, with action "cq9".
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        String url = buildActionUrl("balance", "cq9");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取ky游戏余额
     */
    public static final RequestParams getKyBalance(String username, String oid) {
        // Same keys as getMainBalance, with action "ky".
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        String url = buildActionUrl("balance", "ky");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取th余额
     */
    public static final RequestParams getThBalance(String username, String oid) {
        // Same keys as getMainBalance, with action "th".
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        String url = buildActionUrl("balance", "th");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 转点(额度转换)
     */
    public static final RequestParams changeMoney(String username, String oid, String money, String cout, String cin) {
        // cout and cin go into the map unchecked, so a null for either is stored as a null value,
        // since HashMap accepts null values.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        paramMaps.put("cout", cout);
        paramMaps.put("cin", cin);
        // A null money leaves the key out entirely, so the request has no money entry at all
        // rather than a null one.
        if (money != null) {
            paramMaps.put("money", money);
        }
        String url = buildActionUrl("balance", "changemoney");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 保存银行卡支付订单(网银支付)
     */
    public static final RequestParams saveBankOrder(String username, String oid, String ulevel, String outBankId, String inBankSetId,
                                                    String billno, String user, String type, String money, String useraddtime) {
        // Maps each of the ten arguments to a snake_case key, for example outBankId to
        // "out_bank_id" and inBankSetId to "in_bank_set_id". No argument is checked for null, so
        // every key is always in the map.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        paramMaps.put("ulevel", ulevel);
        paramMaps.put("out_bank_id", outBankId);
        paramMaps.put("in_bank_set_id", inBankSetId);
        paramMaps.put("billno", billno);
        paramMaps.put("user", user);
        paramMaps.put("type", type);
        paramMaps.put("money", money);
        paramMaps.put("useraddtime", useraddtime);
        // HashMap keeps no insertion order, so the order of the put calls above does not decide
        // the order of the query; that comes from whatever QueryBuilder.buildQuery does with the
        // map.
        String url = buildActionUrl("action", "savebankorder");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 保存用户的cgPay钱包
     */
    public static final RequestParams saveCgPayWallet(String username, String oid, String cgpay) {
        // Sends the cgpay argument under the key "cgpay" alongside username and oid, to the
        // savecgpaywallet action.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        paramMaps.put("cgpay", cgpay);
        String url = buildActionUrl("action", "savecgpaywallet");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取订单号
     */
    public static final RequestParams getBillNo(String username, String oid) {
        // Needs only the session pair username and oid; the bill number comes back from the server
        // rather than being sent.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        String url = buildActionUrl("action", "getbillno");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 保存cgPay支付订单
     */
    public static final RequestParams saveCgPayOrder(String username, String oid, String cgpay_address, String in_bank_set_id,
                                                     String money, String out_bank_id, String billno, String useraddtime, String ulevel) {
        // The signature order (cgpay_address, in_bank_set_id, money, out_bank_id, billno, ...)
        // differs from the key order and from saveBankOrder's order. Positional callers must
        // follow this signature exactly, or values land under the wrong keys.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        paramMaps.put("cgpay_address", cgpay_address);
        paramMaps.put("out_bank_id", out_bank_id);
        paramMaps.put("in_bank_set_id", in_bank_set_id);
        paramMaps.put("billno", billno);
        paramMaps.put("money", money);
        paramMaps.put("useraddtime", useraddtime);
        paramMaps.put("ulevel", ulevel);
        String url = buildActionUrl("action", "savecgpayorder");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 保存数字货币充值订单
     */
    public static final RequestParams saveVirtualOrder(String username, String oid, String ulevel, String in_bank_set_id,
                                                       String money_rmb, String money_usdt, String billno, String useraddtime, String userwallet) {
        // Both money_rmb and money_usdt are sent exactly as given. No conversion or check between
        // the two amounts happens here.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        paramMaps.put("ulevel", ulevel);
        paramMaps.put("in_bank_set_id", in_bank_set_id);
        paramMaps.put("money_rmb", money_rmb);
        paramMaps.put("money_usdt", money_usdt);
        paramMaps.put("billno", billno);
        paramMaps.put("useraddtime", useraddtime);
        paramMaps.put("userwallet", userwallet);
        String url = buildActionUrl("action", "savevirtualorder");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 保存用户的数字货币钱包地址
     */
    public static final RequestParams saveVirtualWallet(String username, String oid, String trc20, String erc20, String omini) {
        // The three wallet strings are sent under "trc20", "erc20" and "omini" as given; a null
        // one is stored as a null value.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        paramMaps.put("trc20", trc20);
        paramMaps.put("erc20", erc20);
        paramMaps.put("omini", omini);
        String url = buildActionUrl("action", "savevirtualwallet");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 充值记录接口
     */
    public static final RequestParams getRechargeRecord(String username, String oid, String starttime, String endtime, String status, String bank_code) {
        // starttime and endtime are passed through unchanged, so their format is whatever the
        // caller supplies. status and bank_code likewise go out without checks.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        paramMaps.put("starttime", starttime);
        paramMaps.put("endtime", endtime);
        paramMaps.put("status", status);
        paramMaps.put("bank_code", bank_code);
        String url = buildActionUrl("action", "rechargerecord");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 验证腾讯滑块验证token
     */
    public static final RequestParams verifyTencentCaptcha(String ticket, String randstr, String type) {
        // The keys "Ticket" and "Randstr" start with capitals. HashMap keys are case-sensitive, so
        // lower-casing them would send different keys. This request carries no username or oid.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("Ticket", ticket);
        paramMaps.put("Randstr", randstr);
        paramMaps.put("type", type);
        // The null action gives the bare vcodeTencent.php endpoint with no action query.
        String url = buildActionUrl("vcodeTencent", null);
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取支付渠道列表
     */
    public static final RequestParams getPaymentChannels(String username, String oid, String bank_code) {
        // Adds bank_code to the session pair and targets the getpaymentchannels action.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        paramMaps.put("bank_code", bank_code);
        String url = buildActionUrl("action", "getpaymentchannels");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取银行列表
     */
    public static final RequestParams getBanks() {
        // Sends only the pcmn entry; no user session is needed for the bank list.
        HashMap<String, String> paramMaps = buildCommonParams();
        String url = buildActionUrl("action", "getbanks");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 用户完善资料填写后提交接口
     */
    public static final RequestParams saveNewUserDetail(String username, String oid, String bank_id, String bank_address, String bank_account, String bank_password, String realname, String mobile, int index) {
        // The three bank fields get the index as a suffix, while bank_password, realname and
        // mobile keep plain keys. For example, index 2 gives "bank_id_2", "bank_address_2" and
        // "bank_account_2".
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        // The int is turned into text by concatenation, so any value works: index 0 gives
        // "bank_id_0" and -1 gives "bank_id_-1".
        paramMaps.put("bank_id_" + index, bank_id);
        paramMaps.put("bank_address_" + index, bank_address);
        paramMaps.put("bank_account_" + index, bank_account);
        paramMaps.put("bank_password", bank_password);
        paramMaps.put("realname", realname);
        paramMaps.put("mobile", mobile);
        String url = buildActionUrl("action", "newsaveuserdetial");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取平台允许游戏结果接口
     */
    public static RequestParams getPlatformPermit(String username, String oid) {
        // Sent to the balance endpoint rather than the action endpoint, with only the session
        // pair.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        String url = buildActionUrl("balance", "platformpermit");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * Picks a JSON file name from the channel settings and appends it straight to url. For
     * example, url "U/" with subChannel "s2" gives "U/line_s2.json". No separator is added, so url
     * must already end with one.
     */
    public static RequestParams getLineJsonUrl(String url) {
        String lineUrl;
        // A non-empty subChannel takes priority; channelKey is used only when EmptyChecks reports
        // subChannel as empty.
        if (!EmptyChecks.isEmptyString(ChannelConfig.subChannel)) {
            lineUrl = url + "line_" + ChannelConfig.subChannel + ".json";
        } else {
            lineUrl = url + "line_" + ChannelConfig.channelKey + ".json";
        }
        // The query is null because only the file URL is fetched; no pcmn or session keys are
        // sent.
        return new RequestParams(lineUrl, null);
    }

    /**
     * 保存用户选择的三方支付
     */
    public static final RequestParams savePayAddress(String username, String oid, String payname, String payaddress) {
        // Sends payname and payaddress with the session pair to the savepayaddress action.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        paramMaps.put("payname", payname);
        paramMaps.put("payaddress", payaddress);
        String url = buildActionUrl("action", "savepayaddress");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取线路检测地址
     *
     * @param lineDetectMode 检测模式，0、1、2 各对应一种检测地址，其他值返回 null
     */
    public static RequestParams getCheckUrl(String url, int lineDetectMode) {
        // Each mode appends a different path to url. Mode 0 adds "m/php/check.php" with no leading
        // slash, while modes 1 and 2 start their paths with "/". The same base url therefore has
        // to suit the mode used.
        switch (lineDetectMode) {
            case 0:
                return new RequestParams(url + "m/php/check.php", null);
            case 1:
                return new RequestParams(url + "/check.ashx", null);
            case 2:
                return new RequestParams(url + "/index/index/check", null);
            // Any mode other than 0, 1 or 2 returns null instead of a RequestParams, so callers
            // must check for null before using the result.
            default:
                return null;
        }
    }

    /**
     * 获取开关状态
     */
    public static RequestParams getOpenClose(String gameType, String termConuut) {
        // The termConuut argument is sent under the key "termCount", and version is fixed to "500"
        // for this action.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("gameType", gameType);
        paramMaps.put("termCount", termConuut);
        paramMaps.put("version", "500");
        String url = buildActionUrl("action", "getopenclose");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * money is always put, but pay_id is added only when EmptyChecks.isEmptyString reports it
     * non-empty, so the server sees no pay_id at all for an empty id.
     */
    public static final RequestParams getWeixinJump(String username, String oid, String money, String pay_id) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        paramMaps.put("money", money);
        // Skipping an empty pay_id keeps the key out of the map instead of sending a blank value.
        if (!EmptyChecks.isEmptyString(pay_id)) {
            paramMaps.put("pay_id", pay_id);
        }
        String url = buildActionUrl("action", "weixin_jump");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * Same keys and pay_id rule as getWeixinJump; only the action "wechat_wakeup" differs.
     */
    public static final RequestParams wakeWechatPay(String username, String oid, String money, String pay_id) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        paramMaps.put("money", money);
        if (!EmptyChecks.isEmptyString(pay_id)) {
            paramMaps.put("pay_id", pay_id);
        }
        String url = buildActionUrl("action", "wechat_wakeup");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * Targets the record endpoint, sending the session pair, ulevel, wallet and payname.
     */
    public static final RequestParams getOtherPayTake(String username, String oid, String ulevel, String wallet, String payname) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        paramMaps.put("ulevel", ulevel);
        paramMaps.put("wallet", wallet);
        paramMaps.put("payname", payname);
        String url = buildActionUrl("record", "getotherpaytake");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * Same as getOtherPayTake without payname, sent to the digitalcurrencytake action.
     */
    public static final RequestParams getDigitalCurrencyTake(String username, String oid, String ulevel, String wallet) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        paramMaps.put("ulevel", ulevel);
        paramMaps.put("wallet", wallet);
        String url = buildActionUrl("record", "digitalcurrencytake");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * In this signature oid comes third, after account, unlike most methods where it is second, so
     * positional callers must keep that order. money and gold travel as separate keys, and
     * get_password is sent as given.
     */
    public static final RequestParams submitOtherPayTake(String username, String account, String oid, String money, String gold, String agent, String ulevel, String get_password, String wallet, String wallet_code) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        paramMaps.put("money", money);
        paramMaps.put("gold", gold);
        paramMaps.put("ulevel", ulevel);
        paramMaps.put("agent", agent);
        paramMaps.put("account", account);
        paramMaps.put("get_password", get_password);
        paramMaps.put("wallet", wallet);
        paramMaps.put("wallet_code", wallet_code);
        String url = buildActionUrl("record", "otherpaytakesubmit");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * Uses the same keys as submitOtherPayTake except wallet, which is not sent here.
     */
    public static final RequestParams submitDigitalCurrencyTake(String username, String account, String oid, String money, String gold, String agent, String ulevel, String get_password, String wallet_code) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        paramMaps.put("money", money);
        paramMaps.put("gold", gold);
        paramMaps.put("ulevel", ulevel);
        paramMaps.put("agent", agent);
        paramMaps.put("account", account);
        paramMaps.put("get_password", get_password);
        paramMaps.put("wallet_code", wallet_code);
        String url = buildActionUrl("record", "digitalcurrencytakesubmit");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * Sends the same key set as submitDigitalCurrencyTake; only the action "gopaytakesubmit"
     * differs.
     */
    public static final RequestParams submitGoPayTake(String username, String account, String oid, String money, String gold, String agent, String ulevel, String get_password, String wallet_code) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        paramMaps.put("money", money);
        paramMaps.put("gold", gold);
        paramMaps.put("ulevel", ulevel);
        paramMaps.put("agent", agent);
        paramMaps.put("account", account);
        paramMaps.put("get_password", get_password);
        paramMaps.put("wallet_code", wallet_code);
        String url = buildActionUrl("record", "gopaytakesubmit");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取游戏列表，收藏类型时返回收藏列表
     */
    public static final RequestParams getDsGame(String gt, String pt, String username, String oid) {
        // pt must not be null, because equals is called on it directly and a null pt would throw a
        // NullPointerException.
        HashMap<String, String> paramMaps = buildCommonParams();
        // Concatenating with "" turns TYPE_COLLECTION into text, whatever its type, so the match
        // is an exact string comparison against pt.
        if (pt.equals("" + GameAGListActivity.TYPE_COLLECTION)) {
            // The collection branch returns early with only the session pair; gt and pt are not
            // sent to GamesCollectionList.
            paramMaps.put("username", username);
            paramMaps.put("oid", oid);
            String url = buildActionUrl("action", "GamesCollectionList");
            return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
        }
        // For any other pt, both gt and pt go to the dsgame action along with the session pair.
        paramMaps.put("gt", gt);
        paramMaps.put("pt", pt);
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        String url = buildActionUrl("action", "dsgame");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * Sends gameid with the session pair; cancelGameCollection below sends the same keys to the
     * opposite action.
     */
    public static final RequestParams addGameCollection(String gameid, String username, String oid) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("gameid", gameid);
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        String url = buildActionUrl("action", "addGamesCollection");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * Mirrors addGameCollection key for key; only the action "cancelGamesCollection" differs.
     */
    public static final RequestParams cancelGameCollection(String gameid, String username, String oid) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("gameid", gameid);
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        String url = buildActionUrl("action", "cancelGamesCollection");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取当前期数赔率以及历史记录的接口
     */
    public static final RequestParams getGameOdds(String gametype) {
        // The gametype argument is sent under the key "tableId", not "game_type" as in
        // getLotteryHistory.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("tableId", gametype);
        String url = buildActionUrl("action", "getgameodds");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取各个游戏历史信息
     */
    public static final RequestParams getLotteryHistory(String gametype) {
        // Uses the "web" endpoint, unlike most builders, and sends gametype as "game_type" with no
        // session pair.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("game_type", gametype);
        String url = buildActionUrl("web", "getlotteryhistory");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取各个游戏图表信息(version 200)
     */
    public static final RequestParams getLotteryChartsV2(final String gametype) {
        // count_term is fixed at "50". This method and getLotteryChartsV3 differ only in the
        // version value, "200" here.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("game_type", gametype);
        paramMaps.put("count_term", "50");
        paramMaps.put("version", "200");
        String url = buildActionUrl("action", "lotterycharts");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取各个游戏图表信息(version 300)
     */
    public static final RequestParams getLotteryChartsV3(final String gametype) {
        // Identical to getLotteryChartsV2 except that version is "300", which selects a different
        // response from the same action.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("game_type", gametype);
        paramMaps.put("count_term", "50");
        paramMaps.put("version", "300");
        String url = buildActionUrl("action", "lotterycharts");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取取款账号详情
     */
    public static final RequestParams getUserDetail(String username, String oid) {
        // Sends only the session pair to the getuserdetail action.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        String url = buildActionUrl("action", "getuserdetail");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 公告获取
     */
    public static final RequestParams getNotice(String type) {
        // A null type leaves note_type out entirely. An empty string is not null, so it is still
        // sent as an empty note_type.
        HashMap<String, String> paramMaps = buildCommonParams();
        if (type != null) {
            paramMaps.put("note_type", type);
        }

        String url = buildActionUrl("action", "getnotice");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取游戏类型列表
     */
    public static final RequestParams getGameTypes() {
        // Uses the record endpoint with only the pcmn entry.
        HashMap<String, String> paramMaps = buildCommonParams();
        String url = buildActionUrl("record", "getgametype");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 系统信息获取
     */
    public static final RequestParams getMessages(String username, String oid) {
        // username is always present: a null one becomes "". oid, by contrast, is left out when
        // null, so an anonymous call sends pcmn, an empty username and no oid.
        HashMap<String, String> paramMaps = buildCommonParams();
        if (username == null) {
            paramMaps.put("username", "");
        } else {
            paramMaps.put("username", username);
        }
        if (oid != null) {
            paramMaps.put("oid", oid);
        }
        String url = buildActionUrl("action", "getmessage");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 取款
     */
    public static final RequestParams submitTake(String username, String netpass, String amount, String pwd, String To) {
        // The netpass argument is sent as "oid", amount as "money", pwd as "get_password" and To
        // as "account". version is fixed to "400" for this action.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", netpass);
        paramMaps.put("money", amount);
        paramMaps.put("get_password", pwd);
        paramMaps.put("version", "400");
        paramMaps.put("account", To);
        String url = buildActionUrl("record", "takesubmit");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取取款信息
     */
    public static final RequestParams getMoneyTake(String username, String netpass, String ulevel) {
        // netpass is sent as "oid", and version is fixed to "400", the same as submitTake.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", netpass);
        paramMaps.put("ulevel", ulevel);
        paramMaps.put("version", "400");
        String url = buildActionUrl("record", "getmoneytake");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 取款检查
     */
    public static final RequestParams getMoneyCheck(String username, String oid, String ulevel) {
        // Same keys as getMoneyTake but without a version entry, sent to getmoneycheck.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        paramMaps.put("ulevel", ulevel);
        String url = buildActionUrl("record", "getmoneycheck");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取取款用户详情
     */
    public static final RequestParams getGetmoneyUserDetail(String username, String oid, String agent) {
        // flag is fixed to "2"; agent is sent as given with the session pair.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        paramMaps.put("agent", agent);
        paramMaps.put("flag", "2");
        String url = buildActionUrl("action", "getgetmoneyuserdetail");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 设置消息已读
     */
    public static final RequestParams setMessage(String username, String netpass, String messageId) {
        // netpass goes out as "oid" and messageId as "id".
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", netpass);
        paramMaps.put("id", messageId);
        String url = buildActionUrl("action", "setmessage");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取中奖信息
     */
    public static final RequestParams getPrize(String username, String netpass, String index) {
        // The index argument is sent under the key "type".
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", netpass);
        paramMaps.put("type", index);
        String url = buildActionUrl("action", "getprize");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * getpic30 serves several picture lists in this class; they differ only in classify and,
     * sometimes, tag. Here classify is "newstag" and no tag is sent.
     */
    public static final RequestParams getTenantNewsPics() {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("classify", "newstag");
        String url = buildActionUrl("action", "getpic30");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * classify "news" with a caller-chosen tag. Calling it with "vip" builds the same map as
     * getNewsVipPics.
     */
    public static final RequestParams getNewsPics(String tag) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("tag", tag);
        paramMaps.put("classify", "news");
        String url = buildActionUrl("action", "getpic30");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 修改密码
     */
    public static final RequestParams getChangePassword(String username, String netpass, String userType, String password, String new_password) {
        // The old password goes under "ypassword" and the new one under "password"; userType is
        // sent as "user_type".
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", netpass);
        paramMaps.put("user_type", userType);
        paramMaps.put("ypassword", password);
        paramMaps.put("password", new_password);
        String url = buildActionUrl("action", "changepassword");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 修改取款密码
     */
    public static final RequestParams getChangeGetPassword(String username, String netpass, String userType, String password, String newPassword) {
        // Uses the same keys as getChangePassword, with the action "changegetpassword" for the
        // withdrawal password.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", netpass);
        paramMaps.put("user_type", userType);
        paramMaps.put("ypassword", password);
        paramMaps.put("password", newPassword);
        String url = buildActionUrl("action", "changegetpassword");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获得转移金额的平台状态
     */
    public static final RequestParams getTransferStatus(String username, String netpass) {
        // netpass is sent as "oid" with username to the gettransferstatus action.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", netpass);
        String url = buildActionUrl("action", "gettransferstatus");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 聊天室红包
     */
    public static RequestParams openRedPack(String username, String oid, String redIndex) {
        // redIndex is sent under "red_id" to the chatRoomRedPack action.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        paramMaps.put("red_id", redIndex);
        String url = buildActionUrl("action", "chatRoomRedPack");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 领取红包
     */
    public static RequestParams getRedPacket(String username, String oid, String type, String id, String gametype) {
        // The argument names do not match the keys: type goes to "table_id", id to "red_id" and
        // gametype to "nextTime". Callers should go by the key each position fills.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        paramMaps.put("table_id", type);
        paramMaps.put("red_id", id);
        paramMaps.put("nextTime", gametype);
        String url = buildActionUrl("action", "getRed");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取全部支付方式
     */
    public static final RequestParams getPaymentAll(String username, String netpass) {
        // netpass is sent as "oid" to getpaymentall, with no version entry.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", netpass);
        String url = buildActionUrl("action", "getpaymentall");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取可选支付信息列表
     */
    public static final RequestParams getAvailablePayments(String username, String netpass) {
        // Same session pair as getPaymentAll, plus version fixed to "300".
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", netpass);
        paramMaps.put("version", "300");
        String url = buildActionUrl("action", "getavailablepayment");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 支付信息列表
     */
    public static final RequestParams getPayList(String username, String netpass) {
        // netpass is sent as "oid" to getpaylist, with no extra keys.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", netpass);
        String url = buildActionUrl("action", "getpaylist");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取转移列表
     */
    public static final RequestParams getDrawList(String username, String netpass) {
        // Uses the record endpoint with version fixed to "500".
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", netpass);
        paramMaps.put("version", "500");
        String url = buildActionUrl("record", "getdrawlist");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 微信充值
     */
    public static final RequestParams getWechatQr(String username, String netpass, String money, String payId) {
        // Same keys and pay_id rule as getWeixinJump; only the action "wechat_QR" differs.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", netpass);
        paramMaps.put("money", money);
        if (!EmptyChecks.isEmptyString(payId)) {
            paramMaps.put("pay_id", payId);
        }
        String url = buildActionUrl("action", "wechat_QR");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 用户发送即时通信 日志
     */
    public static final RequestParams logCustomerService(String content) {
        // Sends only the content and pcmn, with no username or oid.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("content", content);
        String url = buildActionUrl("action", "customerservicelog");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取客服信息
     */
    public static final RequestParams getCustomerService(String username, String ulevel) {
        // Built from buildUserParams, so it carries username and ulevel but no oid.
        HashMap<String, String> paramMaps = buildUserParams(username, ulevel);
        String url = buildActionUrl("action", "getcustomerservice");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取品牌介绍等文章
     */
    public static final RequestParams getCopywriting(String type) {
        // type picks which article set customer-facing text comes from; it is sent as given.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("type", type);
        String url = buildActionUrl("action", "getcopywriting");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * Sends only pcmn to the getcopybiaoqing action, spelled exactly as the server expects.
     */
    public static final RequestParams getCopyEmoticons() {
        HashMap<String, String> paramMaps = buildCommonParams();
        String url = buildActionUrl("action", "getcopybiaoqing");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * Sends only pcmn to the getcopyduanyu action.
     */
    public static final RequestParams getCopyPhrases() {
        HashMap<String, String> paramMaps = buildCommonParams();
        String url = buildActionUrl("action", "getcopyduanyu");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取protect信息
     */
    public static final RequestParams getProtect(String tag) {
        // tag is the only key beyond pcmn.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("tag", tag);
        String url = buildActionUrl("action", "protect");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取活动详情大图
     */
    public static final RequestParams getPromotionDetailPics(String fileName) {
        // The fileName argument is sent as "tag" under classify "promotiondetail".
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("classify", "promotiondetail");
        paramMaps.put("tag", fileName);
        String url = buildActionUrl("action", "getpic30");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取优惠活动列表
     */
    public static final RequestParams getPromotionTypes() {
        // Unlike the picture builders, this uses the "get30" action, not "getpic30", with classify
        // "promotiontype".
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("classify", "promotiontype");
        String url = buildActionUrl("action", "get30");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取VIP活动列表
     */
    public static final RequestParams getNewsVipPics() {
        // Both classify and tag are fixed, so this always builds the same map as
        // getNewsPics("vip").
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("classify", "news");
        paramMaps.put("tag", "vip");
        String url = buildActionUrl("action", "getpic30");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取玩法规则活动列表
     */
    public static final RequestParams getGameRulesPics(String tag) {
        // classify "gameRules" with a caller-chosen tag, sent to getpic30.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("tag", tag);
        paramMaps.put("classify", "gameRules");
        String url = buildActionUrl("action", "getpic30");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取需要滚动的广告图片列表
     */
    public static final RequestParams getAdvertisingPics() {
        // classify "advertising_pic" with no tag.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("classify", "advertising_pic");
        String url = buildActionUrl("action", "getpic30");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取首页轮播广告图片列表
     */
    public static final RequestParams getRotatePics() {
        // classify "rotate" with no tag.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("classify", "rotate");
        String url = buildActionUrl("action", "getpic30");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取注册信息
     */
    public static final RequestParams getRegisterConfig() {
        // Sends only pcmn; the action string "regsisterconfig" must match the server as written.
        HashMap<String, String> paramMaps = buildCommonParams();
        String url = buildActionUrl("action", "regsisterconfig");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    public static final RequestParams changeNoTransferStatus(String username, String oid, String status) {
        // status is sent as given with the session pair to changeNoTransferStatus.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        paramMaps.put("status", status);
        String url = buildActionUrl("action", "changeNoTransferStatus");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 注册用户接口
     */
    public static final RequestParams register(HashMap<String, String> pargrs) {
        // Writes into the caller's map and leaves it changed after returning. putAll also
        // overwrites any "pcmn" the caller had set, so the channel tag always wins.
        pargrs.putAll(buildCommonParams());
        String url = buildActionUrl("action", "register");
        return new RequestParams(url, QueryBuilder.buildQuery(pargrs));
    }

    /**
     * 登录接口
     */
    public static final RequestParams login(HashMap<String, String> pargrs) {
        // Same pattern as register: the caller's map gains, or has replaced, its "pcmn" entry and
        // stays modified after the call.
        pargrs.putAll(buildCommonParams());
        String url = buildActionUrl("action", "login");
        return new RequestParams(url, QueryBuilder.buildQuery(pargrs));
    }

    public static final RequestParams registerAgent(String account, String password, String phone, String name, String mobile, String email, String qq,
                                                    String bankName, String bankAccount, String bankAddress) {
        // The account argument is sent as "username"; realname and mobile are not null-checked.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", account);
        paramMaps.put("password", password);
        // The same password value is sent under both "password" and "passwd".
        paramMaps.put("passwd", password);
        paramMaps.put("realname", name);
        paramMaps.put("mobile", mobile);
        // Each optional field turns null into "", so email, qq, bankname, bankaccount and
        // bankaddress are always present in the map.
        if (email == null) {
            paramMaps.put("email", "");
        } else {
            paramMaps.put("email", email);
        }
        if (qq == null) {
            paramMaps.put("qq", "");
        } else {
            paramMaps.put("qq", qq);
        }
        if (bankName == null) {
            paramMaps.put("bankname", "");
        } else {
            paramMaps.put("bankname", bankName);
        }
        if (bankAccount == null) {
            paramMaps.put("bankaccount", "");
        } else {
            paramMaps.put("bankaccount", bankAccount);
        }
        if (bankAddress == null) {
            paramMaps.put("bankaddress", "");
        } else {
            paramMaps.put("bankaddress", bankAddress);
        }
        // agree is fixed to "1"; the caller cannot send any other value.
        paramMaps.put("agree", "1");
        String url = buildActionUrl("action", "agentregister");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 账号更改接口，可以更改昵称，email 等
     */
    public static final RequestParams updateUserDetail(String username, String netpass, String nikename, String wechat, String email, String qq, String avatar) {
        // Only non-null fields are sent, so null means "leave unchanged". For example, a call with
        // only email set builds pcmn, username, oid and email.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", netpass);
        // The nikename argument is sent under the key "nickname".
        if (nikename != null) {
            paramMaps.put("nickname", nikename);
        }
        if (wechat != null) {
            paramMaps.put("wechat", wechat);
        }
        if (email != null) {
            paramMaps.put("email", email);
        }
        if (avatar != null) {
            paramMaps.put("avatar", avatar);
        }
        if (qq != null) {
            paramMaps.put("qq", qq);
        }
        String url = buildActionUrl("action", "updateuserdetail");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * CG支付提交订单
     */
    public static final RequestParams submitCgPayTake(String username, String account, String wallet, String oid, String money, String gold, String agent, String ulevel, String get_password, String wallet_code) {
        // The signature order is username, account, wallet, oid, and so on, which differs from the
        // other take submitters; positional callers must match it.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        paramMaps.put("wallet", wallet);
        paramMaps.put("ulevel", ulevel);
        paramMaps.put("agent", agent);
        paramMaps.put("money", money);
        paramMaps.put("gold", gold);
        paramMaps.put("account", account);
        paramMaps.put("get_password", get_password);
        paramMaps.put("wallet_code", wallet_code);
        String url = buildActionUrl("record", "cgpaytakesubmit");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * Sends only the session pair to the record endpoint's getBetAmount action.
     */
    public static final RequestParams getBetAmount(String username, String oid) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        String url = buildActionUrl("record", "getBetAmount");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * key_type is sent as "fromKeyType", start as "beginTime" and end as "endTime".
     * getPointSys800Records sends the same key_type under "type" instead.
     */
    public static final RequestParams getSys800BalanceRecords(String username, String oid, String ulevel, String key_type, String start, String end, String page,
                                                              String pageSize) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        paramMaps.put("ulevel", ulevel);
        paramMaps.put("fromKeyType", key_type);
        paramMaps.put("beginTime", start);
        paramMaps.put("endTime", end);
        paramMaps.put("page", page);
        paramMaps.put("pageSize", pageSize);
        String url = buildActionUrl("balance", "sys800");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * Here the endpoint is "point" and the action is "balance", the reverse of the balance
     * endpoint used by the wallet queries.
     */
    public static final RequestParams getPointBalance(String username, String oid) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        String url = buildActionUrl("point", "balance");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * Same as getSys800BalanceRecords except that key_type goes under "type" and the endpoint is
     * "point".
     */
    public static final RequestParams getPointSys800Records(String username, String oid, String ulevel, String key_type, String start, String end, String page,
                                                            String pageSize) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        paramMaps.put("ulevel", ulevel);
        paramMaps.put("type", key_type);
        paramMaps.put("beginTime", start);
        paramMaps.put("endTime", end);
        paramMaps.put("page", page);
        paramMaps.put("pageSize", pageSize);
        String url = buildActionUrl("point", "sys800");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 用户登录Ag游戏，loginAssignType 固定传 app
     */
    public static final RequestParams loginAg(String userId, String token, String loginAssignType, String isMobile, String game_type) {
        // userId is sent as "username", token as "oid" and isMobile as "plat".
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", userId);
        paramMaps.put("oid", token);
        paramMaps.put("loginAssignType", "app");
        paramMaps.put("plat", isMobile);
        paramMaps.put("game_type", game_type);
        String url = buildActionUrl("login", "ag");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    public static final String buildAgLoginUrl(String userId, String token, String loginAssignType, String isMobile, String game_type) {
        // Returns a ready URL string instead of RequestParams, built by concatenation, so the keys
        // appear exactly in the written order and every value goes in as given. For example,
        // userId "u1" and token "t" give "login.php?action=ag&username=u1&oid=t&pcmn=..." after
        // baseUrl.
        String url = ApiConfig.baseUrl + "login.php" + "?action=ag&username=" + userId + "&oid=" + token +
                "&pcmn=" + (ChannelConfig.channelId + "-" + ChannelConfig.channelVersion + "-" + ChannelConfig.defaultFlag) + "&loginAssignType=" + loginAssignType + "&plat=" + isMobile +
                "&game_type=" + game_type;
        return url;
    }

    /**
     * userId is sent as "username" and token as "oid", with no game id.
     */
    public static RequestParams loginSaba(String userId, String token) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", userId);
        paramMaps.put("oid", token);
        String url = buildActionUrl("login", "saba");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * Same keys as loginSaba, sent with action "agsport".
     */
    public static RequestParams loginAgSport(String userId, String token) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", userId);
        paramMaps.put("oid", token);
        String url = buildActionUrl("login", "agsport");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * version "400" and type "MP" are fixed. loginBbSport and loginBbGame send the same pair.
     */
    public static RequestParams loginBb(String userId, String token) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", userId);
        paramMaps.put("oid", token);
        paramMaps.put("version", "400");
        paramMaps.put("type", "MP");
        String url = buildActionUrl("login", "bb");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * Same keys as loginBb; only the action "bbsport" differs.
     */
    public static RequestParams loginBbSport(String userId, String token) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", userId);
        paramMaps.put("oid", token);
        paramMaps.put("version", "400");
        paramMaps.put("type", "MP");
        String url = buildActionUrl("login", "bbsport");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * Same as loginBb plus loginId sent as "id".
     */
    public static RequestParams loginBbGame(String userId, String token, String loginId) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", userId);
        paramMaps.put("oid", token);
        paramMaps.put("id", loginId);
        paramMaps.put("version", "400");
        paramMaps.put("type", "MP");
        String url = buildActionUrl("login", "bbgame");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * Only the session pair, sent with action "h8".
     */
    public static RequestParams loginH8(String userId, String token) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", userId);
        paramMaps.put("oid", token);
        String url = buildActionUrl("login", "h8");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * loginId is sent under the capitalised key "KindID", which must keep its exact case.
     */
    public static RequestParams loginVg(String userId, String token, String loginId) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", userId);
        paramMaps.put("oid", token);
        paramMaps.put("KindID", loginId);
        String url = buildActionUrl("login", "vggame");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * loginId is sent as "id" with action "thgame".
     */
    public static RequestParams loginThGame(String userId, String token, String loginId) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", userId);
        paramMaps.put("oid", token);
        paramMaps.put("id", loginId);
        String url = buildActionUrl("login", "thgame");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * loginId is sent as "id" with action "mggame".
     */
    public static RequestParams loginMgGame(String userId, String token, String loginId) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", userId);
        paramMaps.put("oid", token);
        paramMaps.put("id", loginId);
        String url = buildActionUrl("login", "mggame");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * loginId is sent as "gameCode", not "id".
     */
    public static RequestParams loginKyGame(String userId, String token, String loginId) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", userId);
        paramMaps.put("oid", token);
        paramMaps.put("gameCode", loginId);
        String url = buildActionUrl("login", "kygame");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * loginId is sent as "ptgame", and formurl is passed through as given.
     */
    public static RequestParams loginPtGame(String userId, String token, String loginId, String formurl) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", userId);
        paramMaps.put("oid", token);
        paramMaps.put("ptgame", loginId);
        paramMaps.put("formurl", formurl);
        String url = buildActionUrl("login", "ptgame");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * loginId is sent as "id", together with formurl.
     */
    public static RequestParams loginPgGame(String userId, String token, String loginId, String formurl) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", userId);
        paramMaps.put("oid", token);
        paramMaps.put("id", loginId);
        paramMaps.put("formurl", formurl);
        String url = buildActionUrl("login", "pggame");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * loginID is sent as "id" with action "cq9".
     */
    public static RequestParams loginCq9(String userId, String token, String loginID) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", userId);
        paramMaps.put("oid", token);
        paramMaps.put("id", loginID);
        String url = buildActionUrl("login", "cq9");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * Only the session pair, sent with action "obsport".
     */
    public static RequestParams loginObsport(String userId, String token) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", userId);
        paramMaps.put("oid", token);
        String url = buildActionUrl("login", "obsport");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * Only the session pair, sent with action "oblive".
     */
    public static RequestParams loginOblive(String userId, String token) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", userId);
        paramMaps.put("oid", token);
        String url = buildActionUrl("login", "oblive");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * loginID is sent as "id" with action "wmgame".
     */
    public static RequestParams loginWm(String userId, String token, String loginID) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", userId);
        paramMaps.put("oid", token);
        paramMaps.put("id", loginID);
        String url = buildActionUrl("login", "wmgame");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * Only the session pair, sent with action "lmg".
     */
    public static RequestParams loginLmg(String userId, String token) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", userId);
        paramMaps.put("oid", token);
        String url = buildActionUrl("login", "lmg");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    public static final String buildFenfenLoginUrl(String username, String oid, String formUrl, int gameId) {
        // String concatenation would turn a null formUrl into the text "null"; replacing it with
        // "" gives "&formurl=&lid=7" for gameId 7.
        if (formUrl == null) {
            formUrl = "";
        }
        // Built by concatenation like buildAgLoginUrl, with gameId appended as a decimal int under
        // "lid".
        String url = ApiConfig.baseUrl + "/login.php" + "?action=fenfen&username=" + username + "&oid=" + oid +
                "&pcmn=" + (ChannelConfig.channelId + "-" + ChannelConfig.channelVersion + "-" + ChannelConfig.defaultFlag) + "&formurl=" + formUrl +
                "&lid=" + gameId;
        return url;
    }

    public static final String buildLottoLoginUrl(String username, String token, String formUrl, int gameId) {
        // Same null-to-empty rule for formUrl as in buildFenfenLoginUrl.
        if (formUrl == null) {
            formUrl = "";
        }

        String js = "";
        // getConfigIPs is checked for null first; if it or its getJdcStitching value is null, js
        // stays "" and nothing extra is added.
        String jdcStitching = ConfigManager.getInstance().getConfigIPs() == null ? null : ConfigManager.getInstance().getConfigIPs().getJdcStitching();
        if (jdcStitching != null) {
            js = jdcStitching;
        }
        // js goes right after the formurl value with no separator added, so it must carry its own
        // "&key=value" form. For example, formUrl "F", js "&x=1" and gameId 3 give
        // "...&formurl=F&x=1&lid=3".
        String url = ApiConfig.baseUrl + "/login.php" + "?action=lotto&username=" + username + "&oid=" + token +
                "&pcmn=" + (ChannelConfig.channelId + "-" + ChannelConfig.channelVersion + "-" + ChannelConfig.defaultFlag) + "&formurl=" + formUrl + js +
                "&lid=" + gameId;
        return url;
    }

    /**
     * Sends only the session pair to the balance endpoint's todayPortfolio action.
     */
    public static final RequestParams getTodayPortfolio(String username, String oid) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        String url = buildActionUrl("balance", "todayPortfolio");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * id and creatTime are sent as given; the key "creatTime" is spelled as the server expects.
     */
    public static final RequestParams getYuebaoSchedule(String username, String oid, String id, String creatTime) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        paramMaps.put("id", id);
        paramMaps.put("creatTime", creatTime);
        String url = buildActionUrl("balance", "getYuebaoSchedule");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * transType comes first in the signature. pageNumber is sent as "pageNum", and pageSize is
     * fixed to "15", so every page holds up to that many rows unless the server decides otherwise.
     */
    public static final RequestParams getYuebaoDetail(String transType, String username, String oid, String pageNumber) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        paramMaps.put("pageNum", pageNumber);
        paramMaps.put("pageSize", "15");
        paramMaps.put("transType", transType);
        String url = buildActionUrl("balance", "getYuebaoDetail");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * Only the session pair, sent to getUserYuebao.
     */
    public static final RequestParams getUserYuebao(String username, String oid) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        String url = buildActionUrl("balance", "getUserYuebao");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * money comes first in the signature, before username and oid.
     */
    public static final RequestParams depositYuebao(String money, String username, String oid) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("money", money);
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        String url = buildActionUrl("balance", "yuebaoDeposit");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * Same keys and argument order as depositYuebao; only the action "yuebaoWithdraw" differs.
     */
    public static final RequestParams withdrawYuebao(String money, String username, String oid) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("money", money);
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        String url = buildActionUrl("balance", "yuebaoWithdraw");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * Sends only pcmn to the getChatRoomTwoHundred action.
     */
    public static final RequestParams getChatRoomTwoHundred() {
        HashMap<String, String> paramMaps = buildCommonParams();
        String url = buildActionUrl("action", "getChatRoomTwoHundred");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * Sends only pcmn, with version fixed to "500".
     */
    public static final RequestParams getRoomsTables() {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("version", "500");
        String url = buildActionUrl("action", "getroomstables");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * Sends only pcmn to getRedPackList.
     */
    public static RequestParams getRedPackList() {
        HashMap<String, String> paramMaps = buildCommonParams();
        String url = buildActionUrl("action", "getRedPackList");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * startDate and endDate are sent as "starttime" and "endtime".
     */
    public static final RequestParams getRecordTotalNew(String username, String oid, String startDate, String endDate) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        paramMaps.put("starttime", startDate);
        paramMaps.put("endtime", endDate);
        String url = buildActionUrl("record", "getrecordtotalnew");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * clas, gn_clas, page and page_limit are passed through under the same names.
     */
    public static final RequestParams getRecordDetailNew(String username, String oid, String clas, String gn_clas, String page, String page_limit) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        paramMaps.put("clas", clas);
        paramMaps.put("gn_clas", gn_clas);
        paramMaps.put("page", page);
        paramMaps.put("page_limit", page_limit);
        String url = buildActionUrl("record", "getrecorddetailnew");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * clas and the time range are passed through as given.
     */
    public static final RequestParams getRecordNew(String username, String oid, String clas, String starttime, String endtime) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        paramMaps.put("clas", clas);
        paramMaps.put("starttime", starttime);
        paramMaps.put("endtime", endtime);
        String url = buildActionUrl("record", "getrecordnew");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * The catagory_type argument is sent under the key "id".
     */
    public static final RequestParams getPrizesOut(String username, String oid, String catagory_type) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        paramMaps.put("id", catagory_type);
        String url = buildActionUrl("action", "getprizesout");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * Only the session pair, sent to gettotalprize.
     */
    public static final RequestParams getTotalPrize(String username, String oid) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        String url = buildActionUrl("action", "gettotalprize");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * page and count are sent as given; getSpreadPromos uses the same keys for a different action.
     */
    public static final RequestParams getSpreadUsernames(String username, String oid, String page, String count) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        paramMaps.put("page", page);
        paramMaps.put("count", count);
        String url = buildActionUrl("action", "getspreadusername");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * Same keys as getSpreadUsernames, sent with action "getspreadpromos".
     */
    public static final RequestParams getSpreadPromos(String username, String oid, String page, String count) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        paramMaps.put("page", page);
        paramMaps.put("count", count);
        String url = buildActionUrl("action", "getspreadpromos");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * collect is sent as a single string value; any joining of several modules has to happen
     * before this call.
     */
    public static final RequestParams saveUserModuleCollect(String collect, String username, String oid) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("collect", collect);
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        String url = buildActionUrl("action", "userModuleCollect");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * Only the session pair, sent to getUserModuleCollect.
     */
    public static final RequestParams getUserModuleCollect(String username, String oid) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        String url = buildActionUrl("action", "getUserModuleCollect");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * Only the session pair, sent with action "logout".
     */
    public static final RequestParams logout(String username, String oid) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        String url = buildActionUrl("action", "logout");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    public static final RequestParams getVipLevel(String username) {

        // Carries username and pcmn but no oid.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("pcmn", ChannelConfig.channelId + "-" + ChannelConfig.channelVersion + "-" + ChannelConfig.defaultFlag);
        String url = buildActionUrl("action", "getVipLevel");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    public static RequestParams getCurrentBets(String username, String index, String size, String game) {
        // No oid is sent. index goes to "pageNumber", size to "pageSize" and game to "gameType".
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("pageNumber", index);
        paramMaps.put("pageSize", size);
        paramMaps.put("gameType", game);
        String url = buildActionUrl("action", "get_game_current_bet");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    public static RequestParams getMemberWaterTotal(String username, String oid, String startDate, String endDate) {
        // startDate and endDate keep their own names as keys, unlike getRecordTotalNew, which
        // renames them.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        paramMaps.put("startDate", startDate);
        paramMaps.put("endDate", endDate);
        String url = buildActionUrl("balance", "memberWaterTotal");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    public static RequestParams getMemberWaterList(String username, String oid, String fromDate, String toDate, String type, String pageNumber, String pageSize) {
        // fromDate and toDate keep their names as keys, alongside type and the paging pair.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        paramMaps.put("fromDate", fromDate);
        paramMaps.put("toDate", toDate);
        paramMaps.put("type", type);
        paramMaps.put("pageNumber", pageNumber);
        paramMaps.put("pageSize", pageSize);
        String url = buildActionUrl("balance", "memberWaterList");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    public static RequestParams getMemberWaterDetail(String username, String oid, String bdate, String id, String type) {
        // The bdate argument is sent as "typeDate", and id as "id".
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        paramMaps.put("typeDate", bdate);
        paramMaps.put("type", type);
        paramMaps.put("id", id);
        paramMaps.put("type", type);
        String url = buildActionUrl("balance", "memberWaterDetail");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 摇一摇相关
     */
    public static final RequestParams initShake(String username, String oid) {
        // Only the session pair, sent with action "shakeInit".
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        String url = buildActionUrl("action", "shakeInit");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * The result argument is sent under the key "times".
     */
    public static final RequestParams submitShakeResult(String username, String oid, String result) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        paramMaps.put("times", result);
        String url = buildActionUrl("action", "shakeResult");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 签到日历
     */
    public static final RequestParams checkInCalendar(String username, String oid) {
        // Only the session pair, sent to calendarCheckin.
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        String url = buildActionUrl("action", "calendarCheckin");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * Only the session pair, sent to calendarGetRecord.
     */
    public static final RequestParams getCalendarRecord(String username, String oid) {
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        String url = buildActionUrl("action", "calendarGetRecord");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }

    /**
     * 获取btc数据源
     */
    public static final RequestParams getBtcSource(String username, String oid, String id) {
        // Uses the "web" endpoint, sending the id argument under "game_type".
        HashMap<String, String> paramMaps = buildCommonParams();
        paramMaps.put("username", username);
        paramMaps.put("oid", oid);
        paramMaps.put("game_type", id);
        String url = buildActionUrl("web", "getbtcsource");
        return new RequestParams(url, QueryBuilder.buildQuery(paramMaps));
    }
}
