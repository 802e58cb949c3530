package fall.out.bbb.callback;

/**
 * Single string notification; what value means depends on the caller.
 */
public interface StringListener {
    /**
     * Callback method to be invoked.
     * @param value associated string value
     */
    void onStringReceived(String value);
}
