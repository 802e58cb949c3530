package fall.out.bbb.callback;

/**
 * start and end are plain longs; onReset carries no range at all.
 */
public interface TimeRangeListener {
    /**
     * Invoke when date is selected.
     * @param start start of the range
     * @param end end of the range
     */
    void onTimeRange(long start, long end);

    /**
     * Invoke when date is reset
     */
    void onReset();
}
