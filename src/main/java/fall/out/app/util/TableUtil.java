/*
 * Finds a table's name by scanning every room's tables in the shared room list held on
 * TabBarActivity.
 */
package fall.out.app.util;

import fall.out.bbb.activity.TabBarActivity;
import fall.out.bbb.entity.ws.WSTableAndRoom;

public final class TableUtil {

    /**
     * 按房间列表查桌名
     */
    public static String getTableName(String tableId) {
        // Returns an empty string when that list is null, the id is null, or no table matches; the
        // first match wins.
        if (TabBarActivity.wsTableRoom != null && tableId != null) {
            for (WSTableAndRoom.Rooms room : TabBarActivity.wsTableRoom.rooms) {
                for (WSTableAndRoom.Tables table : room.tables) {
                    if (tableId.equals(table.id)) {
                        return table.name;
                    }
                }
            }
        }
        return "";
    }
}
