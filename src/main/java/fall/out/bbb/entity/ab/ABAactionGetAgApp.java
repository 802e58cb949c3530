/*
 * A response whose info string holds the AG game app download address.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

/**
 * ag游戏下载地址
 */
public class ABAactionGetAgApp extends ResultData {

    public String info;
}
