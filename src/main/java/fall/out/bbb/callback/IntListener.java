package fall.out.bbb.callback;

/**
 * Single int notification; what num means depends on the caller.
 */
public interface IntListener {
    /**
     * @param num associated num
     */
    void onValueChanged(int num);
}
