package fall.out.bbb.callback;

/**
 * Callback invoked with a selected index.
 */
public interface IndexListener {
    /**
     * Call back method when some index is selected.
     * @param index integer value
     */
    void onIndexSelected(int index);
}
