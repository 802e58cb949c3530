package fall.out.bbb.callback;

/**
 * percents is an int, so progress is reported in whole percent steps.
 */
public interface ProgressListener {
    /**
     * Invoked when progress begins.
     */
    void onBegin();
    /**
     * @param percents taskProgress percentage
     */
    void onProgress(int percents);
}
