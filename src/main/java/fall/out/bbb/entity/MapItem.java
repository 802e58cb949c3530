/*
 * One trend-chart cell holding a number, a team number and a gap flag, with no logic.
 */
package fall.out.bbb.entity;

/**
 * 走势图的格子
 */
public class MapItem {
    public String num;
    public String teamNum;
    public boolean gap;
}
