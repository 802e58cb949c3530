package fall.out.bbb.callback;

/**
 * For void methods. Invoked no values.
 */
public interface SimpleCallback {
    /**
     * Signals completion only; success and failure are not told apart.
     */
    void onDone();
}
