/*
 * Holds one int per balance source, fifteen in all, together with the constant NOT_ACTIVE. Each
 * field has a plain getter and setter, and toString joins the values into one line for logging.
 * Nothing here checks a value, so a field that was never set reads as the int default 0 rather
 * than as NOT_ACTIVE.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

public class ABActionBalanceConfig extends ResultData {

    /**
     * Compare fields against this name rather than the literal 2. Because unset int fields hold 0,
     * a missing value never equals NOT_ACTIVE.
     */
    public static final int NOT_ACTIVE = 2;

    /**
     * These fields are primitives, so they can never be null, and an absent value looks the same
     * as an explicit 0.
     */
    private int vg;
    private int th;
    private int bbin;
    private int mg;
    private int lmg;
    private int cq9;
    private int ag;
    private int pg;
    private int ky;
    private int saba;
    private int h8;
    private int wm;
    private int pt;
    private int obsport;
    private int oblive;

    public int getVg() {
        return vg;
    }

    public int getTh() {
        return th;
    }

    public int getBbin() {
        return bbin;
    }

    public int getMg() {
        return mg;
    }

    public int getLmg() {
        return lmg;
    }

    public int getCq9() {
        return cq9;
    }

    public int getAg() {
        return ag;
    }

    public int getPg() {
        return pg;
    }

    public int getKy() {
        return ky;
    }

    public int getSaba() {
        return saba;
    }

    public int getH8() {
        return h8;
    }

    public int getWm() {
        return wm;
    }

    public int getPt() {
        return pt;
    }

    public int getObsport() {
        return obsport;
    }

    public int getOblive() {
        return oblive;
    }

    public void setVg(int vg) {
        this.vg = vg;
    }

    public void setTh(int th) {
        this.th = th;
    }

    public void setBbin(int bbin) {
        this.bbin = bbin;
    }

    public void setMg(int mg) {
        this.mg = mg;
    }

    public void setLmg(int lmg) {
        this.lmg = lmg;
    }

    public void setCq9(int cq9) {
        this.cq9 = cq9;
    }

    public void setAg(int ag) {
        this.ag = ag;
    }

    public void setPg(int pg) {
        this.pg = pg;
    }

    public void setKy(int ky) {
        this.ky = ky;
    }

    public void setSaba(int saba) {
        this.saba = saba;
    }

    public void setH8(int h8) {
        this.h8 = h8;
    }

    public void setWm(int wm) {
        this.wm = wm;
    }

    public void setPt(int pt) {
        this.pt = pt;
    }

    public void setObsport(int obsport) {
        this.obsport = obsport;
    }

    public void setOblive(int oblive) {
        this.oblive = oblive;
    }

    @Override
    public String toString() {
        // Prints the values in an order different from their declarations, starting with ky. A
        // field added to the class appears in this output only if it is also added here.
        return "ABActionBalanceConfig{" +
                "ky=" + ky +
                ", vg=" + vg +
                ", th=" + th +
                ", cq9=" + cq9 +
                ", h8=" + h8 +
                ", pt=" + pt +
                ", wm=" + wm +
                ", mg=" + mg +
                ", saba=" + saba +
                ", lmg=" + lmg +
                ", ag=" + ag +
                ", bbin=" + bbin +
                ", pg=" + pg +
                '}';
    }
}
