/*
 * Chooses one preset of channel settings from the channel string that AppInfo.getChannel()
 * returns, and stores it in mutable public static fields. The field initializers run first and
 * supply the values that remain when the channel string matches no case. The static block then
 * overwrites ChannelConfig's channel fields and, in every matched case, also writes baseUrl,
 * socketUrl and lineUrls on ApiConfig. Those ApiConfig writes happen only while ChannelConfig is
 * being initialized. Code that reads ApiConfig before ChannelConfig has been touched therefore
 * sees ApiConfig's own values, not the channel's.
 */
package fall.out.app.dialog;

import fall.out.app.util.AppInfo;

/**
 * 渠道配置：根据渠道名设置渠道号、版本号、版本检查文件及服务器地址
 */

public final class ChannelConfig {

    /**
     * Channel id. The static block never reassigns it, so it stays "1" for every channel string,
     * whether matched or not.
     */
    public static String channelId = "1";
    /**
     * Display name of the channel. "test" survives only when the channel string matches no case.
     * Every case assigns it, usually equal to the case label, but the sx28 case stores
     * "shouxin28".
     */
    public static String channelName = "test";

    /**
     * Sub-channel number held as a string. "88888" is kept only for unmatched channel strings.
     * Values need not be unique across cases: ytest and mnshow both set "6000".
     */
    public static String subChannel = "88888";
    /**
     * Version number held as a digit string. Every case overrides "143", and several presets share
     * "248", so any numeric comparison elsewhere has to parse it first.
     */
    public static String channelVersion = "143";

    /**
     * typeStandard is 1 and typeAlternate is 2. channelType starts at typeAlternate, so unmatched
     * channels, and the neiwang case, which never assigns it, end with 2. The cases assign the
     * literals 1 and 2 rather than these fields. None of the three is final, so changing
     * typeStandard or typeAlternate here would not change what the cases store.
     */
    public static int typeStandard = 1, typeAlternate = 2, channelType = typeAlternate;//channelType 取 typeStandard 或 typeAlternate
    /**
     * The static block never writes this field, so it stays 1 for every channel.
     */
    public static int unitValue = 1;
    /**
     * Two fallback host names shared by every channel. The static block leaves this array
     * untouched, unlike ApiConfig.lineUrls, which each case replaces with its own array.
     */
    public static String[] fallbackHosts = {"h1.fallback.example", "h2.fallback.example"};
    /**
     * Key that the cases use to build versionCheckFile. It stays empty for unmatched channel
     * strings and for neiwang, which never sets it. It can differ from channelName, as in the
     * databox case.
     */
    public static String channelKey = "";

    /**
     * Empty by default. Only the pcyule and ywyl cases assign it, each to its own label, so every
     * other channel keeps the empty string.
     */
    public static String defaultFlag = "";

    /**
     * Image file names for the payment and share QR codes. No case touches these two fields, so
     * they are the same for all channels.
     */
    public static String payQrImage = "FOB_SMZF_QR.jpg";
    public static String shareQrImage = "FOB_Share_QR.jpg";

    /**
     * Fixed key string that nothing in this class ever reassigns.
     */
    public static String fromKey = "FROM";

    /**
     * False by default. The ytest, caipiao and neiwang cases set it true, and every other case
     * sets it false explicitly, so the default matters only for unmatched channels.
     */
    public static boolean isTestMode = false;

    /**
     * Version check file used only by unmatched channels. It has no directory part, whereas the
     * ytest case builds "check_version/check_ytest.json", so the two paths differ.
     */
    public static String versionCheckFile = "check_ytest.json";

    static {
        // The whole preset choice rests on this string. A String switch compares with equals, so
        // matching is exact and case-sensitive: "YTEST", or "ytest" with a trailing space, falls
        // to default. If getChannel returned null, the switch would throw NullPointerException.
        // That exception would escape the static block as ExceptionInInitializerError and leave
        // ChannelConfig unusable for the rest of the process.
        String key = AppInfo.getChannel();
        // The switch runs once, when the JVM initializes this class. Each case writes much the
        // same group of fields and ends in break, so exactly one preset is applied.
        switch (key) {
            case "ytest": {
                channelName = "ytest";
                channelKey = "ytest";
                subChannel = "6000";
                // The literal 2 equals typeAlternate.
                channelType = 2;
                channelVersion = "142";
                // channelKey must already hold "ytest" when this line runs, because the
                // concatenation reads its current value. The result is
                // "check_version/check_ytest.json".
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = true;

                // Assigning a static field of ApiConfig first triggers ApiConfig's own
                // initialization. These values therefore replace whatever ApiConfig's initializers
                // set, rather than being overwritten by them afterwards.
                ApiConfig.baseUrl = "http://c6000a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6000a.ws-a.example:80/";
                // A new array replaces lineUrls. Any reference to the previous array held
                // elsewhere still sees the old entries.
                ApiConfig.lineUrls = new String[]{
                        "http://c6001b.line-a.example:80/",
                        "http://c6001b.line-b.example:80/",
                        "https://c6001b.line-c.example:443/"
                };

            }
            // Without this break, control would fall into the wangzhe case and overwrite every
            // field with that channel's values. Every later case relies on its own break in the
            // same way.
            break;

            case "wangzhe": {
                channelName = "wangzhe";
                channelKey = "wangzhe";
                subChannel = "6055";
                // 1 equals typeStandard.
                channelType = 1;
                channelVersion = "202";
                // With channelKey "wangzhe" this evaluates to "check_version/check_wangzhe.json".
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6055a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6055a.ws-a.example:80/";
                // Three line URLs: two plain HTTP on port 80, then one HTTPS on 443. Many presets
                // below repeat this layout.
                ApiConfig.lineUrls = new String[]{
                        "http://c6055b.line-a.example:80/",
                        "http://c6055b.line-b.example:80/",
                        "https://c6055b.line-c.example:443/"
                };

            }
            break;

            case "bofa": {
                channelName = "bofa";
                channelKey = "bofa";
                subChannel = "6002";
                // 1 equals typeStandard.
                channelType = 1;
                channelVersion = "144";
                // Evaluates to "check_version/check_bofa.json".
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6002a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6002a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6002b.line-a.example:80/",
                        "http://c6002b.line-b.example:80/",
                        "https://c6002b.line-c.example:443/"
                };

            }

            break;

            case "dilemen": {
                channelName = "dilemen";
                channelKey = "dilemen";
                subChannel = "6032";
                channelType = 1;
                channelVersion = "178";
                // With channelKey "dilemen" this gives "check_version/check_dilemen.json".
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6032a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6032a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6032b.line-a.example:80/",
                        "http://c6032b.line-b.example:80/",
                        "https://c6032b.line-c.example:443/"
                };

            }

            break;

            case "chuanchengcai": {
                channelName = "chuanchengcai";
                channelKey = "chuanchengcai";
                subChannel = "6026";
                channelType = 1;
                channelVersion = "172";
                // Evaluates to "check_version/check_chuanchengcai.json".
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6026a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6026a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6026b.line-a.example:80/",
                        "http://c6026b.line-b.example:80/",
                        "https://c6026b.line-c.example:443/"
                };

            }

            break;

            case "niun28":{
                // String.valueOf on a String returns that object's toString(), which is the string
                // itself, so channelName is simply "niun28". The same form appears in the hcai,
                // ywyl, cai28 and xbgj cases.
                channelName = String.valueOf("niun28");
                channelKey = String.valueOf("niun28") ;
                subChannel = "6101"; //子渠道号
                channelType = 1;
                channelVersion = "248";
                // With channelKey "niun28" this produces "check_version/check_niun28.json".
                versionCheckFile = "check_version/check_"+ channelKey + ".json";
                isTestMode = false;

                // The base URL has no explicit port, so an HTTP client falls back to the scheme
                // default of 80, while the socket URL states :80 outright.
                ApiConfig.baseUrl = "http://c6101a.web-c.example/" ;
                ApiConfig.socketUrl = "ws://c6101a.web-c.example:80/" ;
                ApiConfig.lineUrls = new String[]{
                        "http://c6101b.mirror-a.example/",
                        "http://c6101c.mirror-b.example/",
                        "http://c6101d.mirror-c.example/"
                };

            }
            break;

            case "baoli": {
                channelName = "baoli";
                channelKey = "baoli";
                subChannel = "6004";
                // baoli uses 2, the value of typeAlternate.
                channelType = 2;
                channelVersion = "147";
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6004a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6004a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6004b.line-a.example:80/",
                        "http://c6004b.line-b.example:80/",
                        "https://c6004b.line-c.example:443/"
                };

            }

            break;

            case "hcai": {
                channelName = String.valueOf("hcai");
                channelKey = String.valueOf("hcai") ;
                subChannel = "6044"; //子渠道号
                channelType = 1;
                channelVersion = "189";
                // Evaluates to "check_version/check_hcai.json".
                versionCheckFile = "check_version/check_"+ channelKey + ".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6044a.api-a.example:80/" ;
                ApiConfig.socketUrl = "ws://c6044a.ws-a.example:80/" ;
                ApiConfig.lineUrls = new String[]{
                        "http://c6044b.line-a.example:80/",
                        "http://c6044b.line-b.example:80/",
                        "https://c6044b.line-c.example:443/"
                };

            }
            break;

            case "xinhaocheng": {
                channelName = "xinhaocheng";
                channelKey = "xinhaocheng";
                subChannel = "6072";
                // 2 equals typeAlternate.
                channelType = 2;
                channelVersion = "219";
                // Produces "check_version/check_xinhaocheng.json".
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6072a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6072a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6072b.line-a.example:80/",
                        "http://c6072b.line-b.example:80/",
                        "https://c6072b.line-c.example:443/"
                };

            }

            break;

            case "pcyule": {
                channelName = "pcyule";
                channelKey = "pcyule";
                subChannel = "6027";
                channelType = 1;
                channelVersion = "173";
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6027a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6027a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6027b.line-a.example:80/",
                        "http://c6027b.line-b.example:80/",
                        "https://c6027b.line-c.example:443/"
                };
                // pcyule is one of only two cases that set defaultFlag. Its position after the
                // ApiConfig writes has no effect, because nothing in this case reads defaultFlag.
                defaultFlag = "pcyule";

            }

            break;

            case "guofa": {
                channelName = "guofa";
                channelKey = "guofa";
                subChannel = "6009";
                channelType = 1;
                channelVersion = "151";
                // Evaluates to "check_version/check_guofa.json".
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6009a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6009a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6009b.line-a.example:80/",
                        "http://c6009b.line-b.example:80/",
                        "https://c6009b.line-c.example:443/"
                };

            }

            break;

            case "caipiao": {
                channelName = "caipiao";
                channelKey = "caipiao";
                subChannel = "6003";
                channelType = 1;
                channelVersion = "145";
                versionCheckFile = "check_version/check_"+channelKey+".json";
                // Besides ytest and neiwang, caipiao is the only preset that sets isTestMode to
                // true.
                isTestMode = true;

                ApiConfig.baseUrl = "http://c6003a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6003a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6003b.line-a.example:80/",
                        "http://c6003b.line-b.example:80/",
                        "https://c6003b.line-c.example:443/"
                };

            }

            break;

            case "ywyl":{
                channelName = String.valueOf("ywyl");
                channelKey = String.valueOf("ywyl") ;
                subChannel = "6109"; //子渠道号
                channelType = 1;
                channelVersion = "248";
                versionCheckFile = "check_version/check_"+ channelKey + ".json";
                isTestMode = false;

                // ywyl points at a bare IP address, with port 6688 for HTTP and 6677 for the
                // WebSocket. The sx28 and aomen28 cases use these same two URLs.
                ApiConfig.baseUrl = "http://203.0.113.1:6688/" ;
                ApiConfig.socketUrl = "ws://203.0.113.1:6677/" ;
                // Five line URLs alternate between IP-based HTTP entries and HTTPS host names. The
                // first entry equals baseUrl.
                ApiConfig.lineUrls = new String[]{
                        "http://203.0.113.1:6688/",
                        "https://c6109a.web-a.example/",
                        "http://203.0.113.2:6688/",
                        "https://c6109b.web-b.example/",
                        "http://203.0.113.3:6688/"
                };
                // Sets defaultFlag to "ywyl"; pcyule is the only other case that assigns it.
                defaultFlag = "ywyl";


            }
            break;

            case "cai28":{
                channelName = String.valueOf("cai28");
                channelKey = String.valueOf("cai28") ;
                subChannel = "6104"; //子渠道号
                channelType = 1;
                channelVersion = "248";
                versionCheckFile = "check_version/check_"+ channelKey + ".json";
                isTestMode = false;


                // cai28 uses port 9876 for both HTTP and the WebSocket. The xinyh case assigns the
                // same base and socket URLs.
                ApiConfig.baseUrl = "http://203.0.113.4:9876/" ;
                ApiConfig.socketUrl = "ws://203.0.113.4:9876/" ;
                ApiConfig.lineUrls = new String[]{
                        "http://203.0.113.4:9876/",
                        "https://c6104a.web-a.example/",
                        "http://203.0.113.5:9876/",
                        "https://c6104b.web-b.example/",
                        "http://203.0.113.6:9876/"
                };


            }
            break;

            case "yinghuangerba": {
                channelName = "yinghuangerba";
                channelKey = "yinghuangerba";
                subChannel = "6094";
                channelType = 1;
                channelVersion = "243";
                // Evaluates to "check_version/check_yinghuangerba.json".
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6094a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6094a.ws-a.example:80/";
                // In this preset all three line URLs are plain HTTP on port 80, with no HTTPS
                // entry.
                ApiConfig.lineUrls = new String[]{
                        "http://c6094b.line-a.example:80/",
                        "http://c6094b.line-b.example:80/",
                        "http://c6094b.line-c.example:80/"
                };

            }

            break;

            case "zhanlang": {
                channelName = "zhanlang";
                channelKey = "zhanlang";
                subChannel = "6097";
                // zhanlang uses 2, matching typeAlternate.
                channelType = 2;
                channelVersion = "246";
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6097a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6097a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6097b.line-a.example:80/",
                        "http://c6097b.line-b.example:80/",
                        "http://c6097b.line-c.example:80/"
                };

            }

            break;

            case "boerba": {
                channelName = "boerba";
                channelKey = "boerba";
                subChannel = "6093";
                // 2 equals typeAlternate.
                channelType = 2;
                channelVersion = "242";
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6093a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6093a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6093b.line-a.example:80/",
                        "http://c6093b.line-b.example:80/",
                        "http://c6093b.line-c.example:80/"
                };

            }

            break;

            case "lebo": {
                channelName = "lebo";
                channelKey = "lebo";
                subChannel = "6073";
                channelType = 1;
                channelVersion = "220";
                // Evaluates to "check_version/check_lebo.json".
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6073a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6073a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6073b.line-a.example:80/",
                        "http://c6073b.line-b.example:80/",
                        "https://c6073b.line-c.example:443/"
                };

            }

            break;

            case "baodao": {
                channelName = "baodao";
                channelKey = "baodao";
                subChannel = "6062";
                channelType = 1;
                channelVersion = "209";
                // Produces "check_version/check_baodao.json".
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6062a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6062a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6062b.line-a.example:80/",
                        "http://c6062b.line-b.example:80/",
                        "https://c6062b.line-c.example:443/"
                };

            }

            break;

            case "lanbo": {
                channelName = "lanbo";
                channelKey = "lanbo";
                subChannel = "6001";
                channelType = 1;
                channelVersion = "143";
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                // lanbo assigns the same base, socket and line URLs as the ytest case. It differs
                // from ytest in subChannel "6001", version "143" and isTestMode false.
                ApiConfig.baseUrl = "http://c6000a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6000a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6001b.line-a.example:80/",
                        "http://c6001b.line-b.example:80/",
                        "https://c6001b.line-c.example:443/"
                };

            }

            break;

            case "baliren": {
                channelName = "baliren";
                channelKey = "baliren";
                subChannel = "6031";
                channelType = 1;
                channelVersion = "177";
                // Evaluates to "check_version/check_baliren.json".
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6031a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6031a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6031b.line-a.example:80/",
                        "http://c6031b.line-b.example:80/",
                        "https://c6031b.line-c.example:443/"
                };

            }

            break;

            case "bitcasino": {
                channelName = "bitcasino";
                channelKey = "bitcasino";
                subChannel = "6096";
                channelType = 1;
                channelVersion = "245";
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                // This preset uses the web-c and ws-c host families with explicit port 80, and
                // mirror hosts for its line URLs.
                ApiConfig.baseUrl = "http://c6096a.web-c.example:80/";
                ApiConfig.socketUrl = "ws://c6096a.ws-c.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6096b.mirror-a.example:80/",
                        "http://c6096b.mirror-b.example:80/",
                        "http://c6096b.mirror-c.example:80/"
                };

            }

            break;

            case "chengxineb": {
                channelName = "chengxineb";
                channelKey = "chengxineb";
                subChannel = "6089";
                channelType = 1;
                channelVersion = "238";
                // Produces "check_version/check_chengxineb.json".
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;


                ApiConfig.baseUrl = "http://c6089a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6089a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6089a.line-a.example:80/",
                        "http://c6089a.line-b.example:80/",
                        "http://c6089a.line-c.example:80/"
                };

            }

            break;

            case "fugui": {
                channelName = "fugui";
                channelKey = "fugui";
                subChannel = "6083";
                channelType = 1;
                channelVersion = "232";
                // Evaluates to "check_version/check_fugui.json".
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;


                ApiConfig.baseUrl = "http://c6083a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6083a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6083a.line-a.example:80/",
                        "http://c6083a.line-b.example:80/",
                        "http://c6083a.line-c.example:80/"
                };

            }

            break;

            case "mnshow": {
                channelName = "mnshow";
                channelKey = "mnshow";
                // mnshow shares subChannel "6000" with ytest, so code that keys on subChannel
                // alone cannot tell these two channels apart.
                subChannel = "6000";
                channelType = 2;
                channelVersion = "218";
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;


                ApiConfig.baseUrl = "http://c6000a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6000a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6000b.line-a.example:80/",
                        "http://c6000b.line-b.example:80/",
                        "https://c6000b.line-c.example:443/"
                };

            }

            break;

            case "xbgj":{
                channelName = String.valueOf("xbgj");
                channelKey = String.valueOf("xbgj") ;
                subChannel = "6099"; //子渠道号
                channelType = 1;
                channelVersion = "248";
                versionCheckFile = "check_version/check_"+ channelKey + ".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6099a.web-a.example/" ;
                ApiConfig.socketUrl = "ws://c6099a.ws-b.example:80/" ;
                // A trailing comma after the last element is legal in a Java array initializer and
                // adds no element, so this array has three entries.
                ApiConfig.lineUrls = new String[]{
                        "http://c6099b.mirror-a.example:80/",
                        "http://c6099b.mirror-b.example:80/",
                        "http://c6099b.mirror-c.example:80/",
                };

            }
            break;

            case "zhongfa": {
                channelName = "zhongfa";
                channelKey = "zhongfa";
                subChannel = "6043";
                // 2 equals typeAlternate.
                channelType = 2;
                channelVersion = "192";
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6043a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6043a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6043b.line-a.example:80/",
                        "http://c6043b.line-b.example:80/",
                        "https://c6043b.line-c.example:443/"
                };

            }

            break;

            case "vbacai": {
                channelName = "vbacai";
                channelKey = "vbacai";
                subChannel = "6024";
                channelType = 1;
                channelVersion = "170";
                // Evaluates to "check_version/check_vbacai.json".
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6024a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6024a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6024b.line-a.example:80/",
                        "http://c6024b.line-b.example:80/",
                        "https://c6024b.line-c.example:443/"
                };

            }

            break;
            case "xinshidai": {
                channelName = "xinshidai";
                channelKey = "xinshidai";
                subChannel = "6075";
                channelType = 2;
                channelVersion = "224";
                // Produces "check_version/check_xinshidai.json".
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6075a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6075a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6075b.line-a.example:80/",
                        "http://c6075b.line-b.example:80/",
                        "https://c6075b.line-c.example:443/"
                };

            }

            break;

            case "zhanshen": {
                channelName = "zhanshen";
                channelKey = "zhanshen";
                subChannel = "6016";
                channelType = 1;
                channelVersion = "162";
                // Evaluates to "check_version/check_zhanshen.json".
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6016a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6016a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6016b.line-a.example:80/",
                        "http://c6016b.line-b.example:80/",
                        "https://c6016b.line-c.example:443/"
                };

            }

            break;

            case "jinsha": {
                channelName = "jinsha";
                channelKey = "jinsha";
                subChannel = "6008";
                // 2 equals typeAlternate.
                channelType = 2;
                channelVersion = "150";
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6008a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6008a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6008b.line-a.example:80/",
                        "http://c6008b.line-b.example:80/",
                        "https://c6008b.line-c.example:443/"
                };

            }

            break;

            case "ddpc": {
                channelName = "ddpc";
                channelKey = "ddpc";
                subChannel = "6017";
                channelType = 1;
                channelVersion = "163";
                // Produces "check_version/check_ddpc.json".
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6017a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6017a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6017b.line-a.example:80/",
                        "http://c6017b.line-b.example:80/",
                        "https://c6017b.line-c.example:443/"
                };

            }

            break;

            case "boda": {
                channelName = "boda";
                channelKey = "boda";
                subChannel = "6048";
                // boda uses typeAlternate's value, 2.
                channelType = 2;
                channelVersion = "196";
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6048a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6048a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6048b.line-a.example:80/",
                        "http://c6048b.line-b.example:80/",
                        "https://c6048b.line-c.example:443/"
                };

            }

            break;

            case "aicai": {
                channelName = "aicai";
                channelKey = "aicai";
                subChannel = "6039";
                channelType = 1;
                channelVersion = "186";
                // Evaluates to "check_version/check_aicai.json".
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6039a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6039a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6039b.line-a.example:80/",
                        "http://c6039b.line-b.example:80/",
                        "https://c6039b.line-c.example:443/"
                };

            }

            break;

            case "huangmayl": {
                channelName = "huangmayl";
                channelKey = "huangmayl";
                subChannel = "6028";
                channelType = 1;
                channelVersion = "174";
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                // The base URL is HTTPS with no port, which defaults to 443, and the socket uses
                // wss on 443. The line URLs still follow the mixed HTTP/HTTPS layout.
                ApiConfig.baseUrl = "https://c6028a.web-a.example/";
                ApiConfig.socketUrl = "wss://c6028a.ws-b.example:443/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6028b.line-a.example:80/",
                        "http://c6028b.line-b.example:80/",
                        "https://c6028b.line-c.example:443/"
                };

            }

            break;


            case "usdz": {
                channelName = "usdz";
                channelKey = "usdz";
                subChannel = "6100";
                channelType = 2;
                channelVersion = "248";
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                // Like niun28, usdz omits the port on baseUrl but states :80 on socketUrl.
                ApiConfig.baseUrl = "http://c6100a.web-c.example/";
                ApiConfig.socketUrl = "ws://c6100a.web-c.example:80/";
                // Because of the trailing comma after the third entry, the array still holds three
                // elements.
                ApiConfig.lineUrls = new String[]{
                        "http://c6100b.mirror-a.example/",
                        "http://c6100b.mirror-b.example/",
                        "http://c100b.mirror-c.example/",
                };
            }

            break;


            case "shengshi": {
                channelName = "shengshi";
                channelKey = "shengshi";
                subChannel = "6020";
                channelType = 2;
                channelVersion = "166";
                // Evaluates to "check_version/check_shengshi.json".
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6020a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6020a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6020b.line-a.example:80/",
                        "http://c6020b.line-b.example:80/",
                        "https://c6020b.line-c.example:443/"
                };

            }

            break;

            case "xinyh": {
                channelName = "xinyh";
                channelKey = "xinyh";
                subChannel = "6105";
                channelType = 2;
                channelVersion = "248";
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                // xinyh assigns the same base and socket URLs, on port 9876, as cai28, but its own
                // subChannel "6105" and type 2.
                ApiConfig.baseUrl = "http://203.0.113.4:9876/";
                ApiConfig.socketUrl = "ws://203.0.113.4:9876/";
                ApiConfig.lineUrls = new String[]{
                        "http://203.0.113.4:9876/",
                        "https://c6105a.web-a.example/",
                        "http://203.0.113.5:9876/",
                        "https://c6105b.web-b.example/",
                        "http://203.0.113.6:9876/"
                };

            }

            break;

            case "sx28": {
                // The case label is "sx28", but channelName and channelKey are both "shouxin28".
                // versionCheckFile therefore becomes "check_version/check_shouxin28.json", not a
                // name built from the label.
                channelName = "shouxin28";
                channelKey = "shouxin28";
                subChannel = "6108";
                channelType = 1;
                channelVersion = "248";
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://203.0.113.1:6688/";
                ApiConfig.socketUrl = "ws://203.0.113.1:6677/";
                ApiConfig.lineUrls = new String[]{
                        "http://203.0.113.1:6688/",
                        "https://c6108a.web-a.example/",
                        "http://203.0.113.2:6688/",
                        "https://c6108b.web-b.example/",
                        "http://203.0.113.3:6688/"
                };

            }

            break;

            case "yingsheng": {
                channelName = "yingsheng";
                channelKey = "yingsheng";
                subChannel = "6106";
                channelType = 1;
                channelVersion = "248";
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://203.0.113.4:9876/";
                // yingsheng's socket URL uses port 9875, while its base URL uses 9876. The baofu28
                // case repeats this pair.
                ApiConfig.socketUrl = "ws://203.0.113.4:9875/";
                ApiConfig.lineUrls = new String[]{
                        "http://203.0.113.4:9876/",
                        "https://c6106a.web-a.example/",
                        "http://203.0.113.5:9876/",
                        "https://c6106b.web-b.example/",
                        "http://203.0.113.6:9876/"
                };

            }

            break;

            case "leboeb": {
                channelName = "leboeb";
                channelKey = "leboeb";
                subChannel = "6090";
                channelType = 2;
                channelVersion = "239";
                // Produces "check_version/check_leboeb.json".
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6090a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6090a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6090a.line-a.example:80/",
                        "http://c6090a.line-b.example:80/",
                        "http://c6090a.line-c.example:80/"
                };

            }

            break;

            case "kxmen": {
                channelName = "kxmen";
                channelKey = "kxmen";
                subChannel = "6012";
                // 1 equals typeStandard.
                channelType = 1;
                channelVersion = "156";
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6012a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6012a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6012b.line-a.example:80/",
                        "http://c6012b.line-b.example:80/",
                        "https://c6012b.line-c.example:443/"
                };

            }

            break;

            case "shenzhoucai": {
                channelName = "shenzhoucai";
                channelKey = "shenzhoucai";
                subChannel = "6007";
                // shenzhoucai uses 2, the value of typeAlternate.
                channelType = 2;
                channelVersion = "149";
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6007a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6007a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6007b.line-a.example:80/",
                        "http://c6007b.line-b.example:80/",
                        "https://c6007b.line-c.example:443/"
                };

            }

            break;

            case "bojue": {
                channelName = "bojue";
                channelKey = "bojue";
                subChannel = "6005";
                channelType = 1;
                channelVersion = "146";
                // Evaluates to "check_version/check_bojue.json".
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6005a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6005a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6005b.line-a.example:80/",
                        "http://c6005b.line-b.example:80/",
                        "https://c6005b.line-c.example:443/"
                };

            }

            break;

            case "fenghuang": {
                channelName = "fenghuang";
                channelKey = "fenghuang";
                subChannel = "6018";
                channelType = 1;
                channelVersion = "164";
                // Produces "check_version/check_fenghuang.json".
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6018a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6018a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6018b.line-a.example:80/",
                        "http://c6018b.line-b.example:80/",
                        "https://c6018b.line-c.example:443/"
                };

            }

            break;

            case "fucaiwang": {
                channelName = "fucaiwang";
                channelKey = "fucaiwang";
                subChannel = "6064";
                channelType = 1;
                channelVersion = "211";
                // Evaluates to "check_version/check_fucaiwang.json".
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6064a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6064a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6064b.line-a.example:80/",
                        "http://c6064b.line-b.example:80/",
                        "https://c6064b.line-c.example:443/"
                };

            }

            break;

            case "baofu28": {
                channelName = "baofu28";
                channelKey = "baofu28";
                subChannel = "6103";
                channelType = 1;
                channelVersion = "248";
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                // Same base URL and 9875 socket port as yingsheng, with subChannel "6103".
                ApiConfig.baseUrl = "http://203.0.113.4:9876/";
                ApiConfig.socketUrl = "ws://203.0.113.4:9875/";
                // This list holds four entries, alternating HTTPS host names with IP-based HTTP
                // addresses.
                ApiConfig.lineUrls = new String[]{
                        "https://c6103a.web-a.example/",
                        "http://203.0.113.5:9876/",
                        "https://c6103b.web-b.example/",
                        "http://203.0.113.6:9876/"
                };

            }

            break;

            case "baoma28": {
                channelName = "baoma28";
                channelKey = "baoma28";
                subChannel = "6102";
                channelType = 2;
                channelVersion = "248";
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                // HTTPS base URL plus a wss socket on 443. The line list mixes two HTTPS hosts
                // with one IP-based HTTP entry, and the trailing comma adds no fourth element.
                ApiConfig.baseUrl = "https://c6102a.web-a.example/";
                ApiConfig.socketUrl = "wss://c6102w.ws-b.example:443/";
                ApiConfig.lineUrls = new String[]{
                        "https://c6102a.web-a.example/",
                        "https://c6102b.web-b.example/",
                        "http://203.0.113.4:9876/",
                };

            }

            break;

            case "aomen28": {
                channelName = "aomen28";
                channelKey = "aomen28";
                subChannel = "6107";
                channelType = 1;
                channelVersion = "248";
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                // aomen28 uses the same IP-based base and socket URLs as ywyl and sx28, with its
                // own subChannel "6107".
                ApiConfig.baseUrl = "http://203.0.113.1:6688/";
                ApiConfig.socketUrl = "ws://203.0.113.1:6677/";
                ApiConfig.lineUrls = new String[]{
                        "http://203.0.113.1:6688/",
                        "https://c6107a.web-a.example/",
                        "http://203.0.113.2:6688/",
                        "https://c6107b.web-b.example/",
                        "http://203.0.113.3:6688/"
                };

            }

            break;

            case "leba": {
                channelName = "leba";
                channelKey = "leba";
                subChannel = "6013";
                channelType = 1;
                channelVersion = "158";
                // Evaluates to "check_version/check_leba.json".
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6013a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6013a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6013b.line-a.example:80/",
                        "http://c6013b.line-b.example:80/",
                        "https://c6013b.line-c.example:443/"
                };

            }

            break;

            case "yinheeb": {
                channelName = "yinheeb";
                channelKey = "yinheeb";
                subChannel = "6091";
                channelType = 1;
                channelVersion = "240";
                // Produces "check_version/check_yinheeb.json".
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6091a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6091a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6091b.line-a.example:80/",
                        "http://c6091b.line-b.example:80/",
                        "http://c6091b.line-c.example:80/"
                };

            }

            break;

            case "taojin": {
                channelName = "taojin";
                channelKey = "taojin";
                subChannel = "6025";
                channelType = 1;
                channelVersion = "171";
                // Evaluates to "check_version/check_taojin.json".
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6025a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6025a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6025b.line-a.example:80/",
                        "http://c6025b.line-b.example:80/",
                        "https://c6025b.line-c.example:443/"
                };

            }

            break;

            case "yunding": {
                channelName = "yunding";
                channelKey = "yunding";
                subChannel = "6023";
                channelType = 1;
                channelVersion = "169";
                // Produces "check_version/check_yunding.json".
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6023a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6023a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6023b.line-a.example:80/",
                        "http://c6023b.line-b.example:80/",
                        "https://c6023b.line-c.example:443/"
                };

            }

            break;

            case "pcerba": {
                channelName = "pcerba";
                channelKey = "pcerba";
                subChannel = "6082";
                channelType = 1;
                channelVersion = "231";
                // Evaluates to "check_version/check_pcerba.json".
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6082a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6082a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6082a.line-a.example:80/",
                        "http://c6082a.line-b.example:80/",
                        "https://c6082a.line-c.example:443/"
                };

            }

            break;

            case "yongli": {
                channelName = "yongli";
                channelKey = "yongli";
                subChannel = "6011";
                // yongli uses 2, the value of typeAlternate.
                channelType = 2;
                channelVersion = "153";
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6011a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6011a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6011b.line-a.example:80/",
                        "http://c6011b.line-b.example:80/",
                        "https://c6011b.line-c.example:443/"
                };

            }

            break;

            case "zhouji": {
                channelName = "zhouji";
                channelKey = "zhouji";
                subChannel = "6081";
                // 2 equals typeAlternate.
                channelType = 2;
                channelVersion = "230";
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6081a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6081a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6081b.line-a.example:80/",
                        "http://c6081b.line-a.example:80/",
                        "https://c6081b.line-c.example:443/"
                };

            }

            break;

            case "quanminle": {
                channelName = "quanminle";
                channelKey = "quanminle";
                subChannel = "6019";
                channelType = 1;
                channelVersion = "165";
                // Produces "check_version/check_quanminle.json".
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6019a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6019a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6019b.line-a.example:80/",
                        "http://c6019b.line-b.example:80/",
                        "https://c6019b.line-c.example:443/"
                };

            }

            break;

            case "kfacai": {
                channelName = "kfacai";
                channelKey = "kfacai";
                subChannel = "6040";
                channelType = 1;
                channelVersion = "187";
                // Evaluates to "check_version/check_kfacai.json".
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6040a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6040a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6040b.line-a.example:80/",
                        "http://c6040b.line-b.example:80/",
                        "https://c6040b.line-c.example:443/"
                };

            }

            break;

            case "tongfa": {
                channelName = "tongfa";
                channelKey = "tongfa";
                subChannel = "6078";
                // tongfa uses typeAlternate's value, 2.
                channelType = 2;
                channelVersion = "227";
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6078a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6078a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6078b.line-a.example:80/",
                        "http://c6078b.line-b.example:80/",
                        "https://c6078b.line-c.example:443/"
                };

            }

            break;

            case "yanyu": {
                channelName = "yanyu";
                channelKey = "yanyu";
                subChannel = "6079";
                channelType = 1;
                channelVersion = "228";
                // Produces "check_version/check_yanyu.json".
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6079a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6079a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6079b.line-a.example:80/",
                        "http://c6079b.line-b.example:80/",
                        "https://c6079b.line-c.example:443/"
                };

            }

            break;

            case "lexinerba": {
                channelName = "lexinerba";
                channelKey = "lexinerba";
                subChannel = "6095";
                // 2 equals typeAlternate.
                channelType = 2;
                channelVersion = "244";
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6095a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6095a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6095b.line-a.example:80/",
                        "http://c6095b.line-b.example:80/",
                        "http://c6095b.line-c.example:80/"
                };

            }

            break;

            case "databox": {
                channelName = "databox";
                // channelKey here is "baolih" while channelName is "databox". The version check
                // file therefore resolves to "check_version/check_baolih.json", and code reading
                // channelName sees a different string from code reading channelKey.
                channelKey = "baolih";
                subChannel = "6086";
                channelType = 2;
                channelVersion = "235";
                versionCheckFile = "check_version/check_"+channelKey+".json";
                isTestMode = false;

                ApiConfig.baseUrl = "http://c6086a.api-a.example:80/";
                ApiConfig.socketUrl = "ws://c6086a.ws-a.example:80/";
                ApiConfig.lineUrls = new String[]{
                        "http://c6086a.line-a.example:80/",
                        "http://c6086a.line-b.example:80/",
                        "http://c6086a.line-c.example:80/"
                };

            }

            break;

            // neiwang sets neither channelKey nor channelType, so they keep "" and 2 from the
            // field initializers.
            case "neiwang": {
                channelName = "neiwang";
                subChannel = "3000";
                channelVersion = "142";
                // Unlike the other cases, this path is assigned directly rather than built from
                // channelKey, and it has no check_version/ prefix.
                versionCheckFile = "check_neiwang.json";
                isTestMode = true;

                //内网测试线路
                ApiConfig.baseUrl = "http://m.intranet-a.example/";
                ApiConfig.socketUrl = "ws://api.intranet-b.example:7272/";
                // One-element array; the trailing comma does not add a second entry.
                ApiConfig.lineUrls = new String[]{
                        "http://10.10.243.248/", //内网测试地址
                };

            }

            break;

            // An unmatched channel string changes nothing. ChannelConfig keeps every initializer
            // value, including versionCheckFile "check_ytest.json", isTestMode false and
            // channelType 2. ApiConfig keeps whatever its own initialization set, because no
            // ApiConfig assignment runs on this path.
            default:
                break;
        }
    }


}
