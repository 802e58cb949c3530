package fall.out.bbb.callback;

/**
 * Single-method generic callback; unlike GenericCallback it has no onStart.
 */
public interface ResultCallback<T> {
    /**
     * Invoke with result
     * @param result the result
     */
    void onResult(T result);
}
