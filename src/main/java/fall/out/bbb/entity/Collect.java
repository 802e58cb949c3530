/*
 * A selectable collected-game row for a multi-type list: getItemType tells the adapter whether the
 * row is a heading (1) or a content row (2), and checked tracks whether the row is selected.
 */
package fall.out.bbb.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 收藏的游戏
 */
public class Collect implements MultiItemEntity {
    private String name;
    private String gameType;
    private int itemType;//1:标题 2:内容
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Returns the itemType field as is, and no method in this class assigns it.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
