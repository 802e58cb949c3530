/*
 * Pairs a name with a selected flag in plain fields, each with a getter and setter; the flag
 * starts false and toString prints both.
 */
package fall.out.bbb.entity.ab;

public class AvaterDomain {
    String name;
    boolean isSelecte;

    public String getName() {
        return name;
    }

    public boolean isSelecte() {
        return isSelecte;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelecte(boolean selecte) {
        isSelecte = selecte;
    }

    @Override
    public String toString() {
        return "AvaterDomain{" +
                "name='" + name + '\'' +
                ", isSelecte=" + isSelecte +
                '}';
    }
}
