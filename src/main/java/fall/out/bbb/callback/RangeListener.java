package fall.out.bbb.callback;

/**
 * Reports the chosen min and max together with the bounds they sit within.
 */
public interface RangeListener {
    /**
     * @param min current min value
     * @param max current max value
     * @param lowest possible min value
     * @param highest possible max value
     */
    void onRangeChanged(int min, int max, int lowest, int highest);
}
