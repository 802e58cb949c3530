/*
 * Holds one process-wide list of chosen collected games, reached through a lazily created
 * singleton.
 */
package fall.out.bbb.entity;

import java.util.ArrayList;

/**
 * 已选的收藏
 */
public class CollectConfigs {
    private static CollectConfigs instance;

    private ArrayList<Collect> collectList = new ArrayList<>();

    /**
     * Synchronized, so that concurrent first calls create only one instance.
     */
    public static synchronized CollectConfigs getInstatnce() {
        if (instance == null) {
            instance = new CollectConfigs();
        }
        return instance;
    }

    /**
     * Returns the live list, so any caller's changes are seen by every other holder.
     */
    public ArrayList<Collect> getCollectList() {
        return collectList;
    }

    public void setCollectList(ArrayList<Collect> collectList) {
        this.collectList = collectList;
    }
}
