package fall.out.bbb.widget.chooseline;

import fall.out.bbb.entity.configMessage.IpsMore;

/**
 * 下拉选择线路的回调
 */
public interface LineChooseListener {
    /**
     * 线路头部展开，开始获取线路
     */
    void onRefreshLines(HeadLoadingView headView);

    /**
     * 线路头部要求收起
     */
    void onFinishRefresh();

    /**
     * 线路头部已收起
     */
    void onCollapse();

    /**
     * 选中了一条线路
     */
    void onLineSelected(IpsMore ips);

    /**
     * 点击了加速（VPN）开关
     */
    void onVpnSwitch();
}
