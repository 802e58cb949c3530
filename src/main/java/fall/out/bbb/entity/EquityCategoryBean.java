/*
 * A membership-benefit category whose four values are set once in the constructor. There are no
 * setters and the values are read only through getters, so a changed category needs a new
 * instance.
 */
package fall.out.bbb.entity;

/**
 * 会员权益分类
 */
public class EquityCategoryBean {
    private int index;
    private String category;
    private int icon;
    private int status;

    public EquityCategoryBean(int index, String category, int icon, int status) {
        this.index = index;
        this.category = category;
        this.icon = icon;
        this.status = status;
    }

    public int getIndex() {
        return index;
    }

    public String getCategory() {
        return category;
    }

    public int getIcon() {
        return icon;
    }

    public int getStatus() {
        return status;
    }
}
