/*
 * Builds selectable line entries named "线路" plus a number in text, starting from 1.
 * getLineListFromConfig pairs each configured API address with the websocket at the same index,
 * while buildLineList uses a bare IP list.
 */
package fall.out.app.util;

import fall.out.app.dialog.ConfigManager;
import fall.out.bbb.entity.configMessage.ConfigIPs;
import fall.out.bbb.entity.configMessage.IpsMore;

import java.util.ArrayList;

public class LineListUtils {

    /**
     * 从配置获取线路列表
     *
     * @return 线路列表
     */
    public static ArrayList<IpsMore> getLineListFromConfig() {
        ArrayList<IpsMore> lineList = new ArrayList<>();
        ConfigIPs configIPs = ConfigManager.getInstance().getConfigIPs();
        // A missing config, or an empty API or websocket list, gives an empty list.
        if (configIPs == null) return lineList;

        if (EmptyChecks.isEmptyList(configIPs.getWebSocketsList()) || EmptyChecks.isEmptyList(configIPs.getBaseAPIsList())) return lineList;

        // Only as many lines as the shorter list are built, so 3 API addresses with 2 websockets
        // give 2 lines.
        for (int i = 0; i < Math.min(configIPs.getBaseAPIsList().size(), configIPs.getWebSocketsList().size()); i++) {
            if (!EmptyChecks.isEmptyList(configIPs.getWebSocketsList()) && !EmptyChecks.isEmptyList(configIPs.getBaseAPIsList())) {
                IpsMore moreAPIs = new IpsMore();
                moreAPIs.setLineName("线路" + NumberTextUtils.toText(i + 1));//线路名

                String ip = configIPs.getBaseAPIsList().get(i);//IP地址
                moreAPIs.setIpAddress(ip);

                String res = configIPs.getWebSocketsList().get(i);//websocket
                moreAPIs.setWebSocket(res);

                moreAPIs.setHasSelect(false);
                // The speed starts as the placeholder text "获取中...", and no entry starts selected.
                moreAPIs.setSpend("获取中...");

                lineList.add(moreAPIs);
            }
        }

        return lineList;
    }

    /**
     * 使用IP列表创建线路列表
     *
     * @param ips IP列表
     * @return 线路列表
     */
    public static ArrayList<IpsMore> buildLineList(ArrayList<String> ips) {
        ArrayList<IpsMore> lineList = new ArrayList<>();

        // Entries built here get only a name and an address. Their websocket and speed are left
        // unset.
        for (int i = 0; i < ips.size(); i++) {
            IpsMore moreAPIs = new IpsMore();

            int lineNo = i + 1;
            String lineName = "线路" + NumberTextUtils.toText(lineNo);
            moreAPIs.setLineName(lineName);

            String ip = ips.get(i);
            moreAPIs.setIpAddress(ip);

            moreAPIs.setHasSelect(false);

            lineList.add(moreAPIs);
        }

        return lineList;
    }
}
