package fall.out.bbb.global;

/**
 * 游戏入口的运行时数据
 */
public final class GameSession {
    // LMG视讯的游戏地址，由首页配置写入
    public static String lmgPlayerUrl;
}
