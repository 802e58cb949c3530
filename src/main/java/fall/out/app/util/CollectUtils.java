/*
 * Reads saved favourites from preferences and filters them by game type. It also looks up a
 * table's display name in the room list held statically on TabBarActivity.
 */
package fall.out.app.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import fall.out.bbb.activity.TabBarActivity;
import fall.out.bbb.entity.Collect;
import fall.out.bbb.entity.ws.WSTableAndRoom;

import java.util.ArrayList;

/**
 * Collect 相关工具类
 */

public class CollectUtils {
    /**
     * 根据游戏类型获取收藏
     *
     * @param gameType 游戏类型
     * @param mContext 上下文
     * @return 收藏列表
     */
    public static ArrayList<Collect> getCollectsByGameType(String gameType, Context mContext) {
        // An empty or null game type, or a null context, gives an empty list without touching
        // preferences.
        if (TextUtils.isEmpty(gameType)) {
            return new ArrayList<>();
        }
        if (mContext == null) {
            return new ArrayList<>();
        }

        PreferenceUtils preferenceUtils = new PreferenceUtils();
        Gson jsonMapper = new Gson();
        // The JSON stored under the key "collect_style" is parsed by Gson into a list of Collect,
        // using a TypeToken to keep the generic element type.
        ArrayList<Collect> collects = jsonMapper.fromJson(preferenceUtils.getString(mContext, "collect_style"), new TypeToken<ArrayList<Collect>>() {
        }.getType());

        ArrayList<Collect> filterCollects = new ArrayList<>();
        // A collect matches when its own game type is a substring of gameType, so gameType "ab,cd"
        // keeps a collect of type "cd". Entries whose item type is 1 are dropped even when they
        // match.
        for (Collect collect : collects) {
            // 过滤掉 itemType 为 1 的收藏
            if (gameType.contains(collect.getGameType()) && collect.getItemType() != 1) {
                filterCollects.add(collect);
            }
        }

        return filterCollects;
    }

    /**
     * Walks every table of every room and returns the name of the first table whose id equals
     * tableId. It returns "" when the room list is null or empty or when no table matches.
     */
    public static String getTableName(String tableId) {
        if (TabBarActivity.wsTableRoom != null && !EmptyChecks.isEmptyList(TabBarActivity.wsTableRoom.rooms)) {
            for (WSTableAndRoom.Rooms rooms : TabBarActivity.wsTableRoom.rooms) {
                for (WSTableAndRoom.Tables tables : rooms.tables) {
                    if (tableId.equals(tables.id)) {
                        return tables.name;
                    }
                }
            }
        }
        return "";
    }
}
