package fall.out.bbb.callback;

/**
 * Generic click action.
 */
public interface ClickListener {
    /**
     * Takes no arguments, so implementers cannot tell which view fired it.
     */
    void onClick2();
}
