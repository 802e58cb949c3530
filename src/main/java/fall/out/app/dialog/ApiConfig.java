package fall.out.app.dialog;

/**
 * 服务器地址配置，由 ChannelConfig 按渠道填写，选中线路后由 FOBApplication 更新
 */
public final class ApiConfig {

    // 接口地址
    public static String baseUrl = "";

    // WebSocket 地址
    public static String socketUrl = "";

    // 线路配置文件所在地址（line_渠道号.json），依次尝试
    public static String[] lineUrls = new String[]{};

    // 线路配置文件的默认地址与备用地址
    public static String defaultConfigUrl = "";
    public static String configUrl = "";

    // 开奖历史地址，线路配置中的 jdcIp 优先
    public static String jdcUrl = "";
}
