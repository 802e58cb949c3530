package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

/**
 * 设置免转的结果
 */
public class ABAactionTransferStatusSet extends ResultData {
}
