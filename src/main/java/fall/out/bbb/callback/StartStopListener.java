/*
 * Two argument-free hooks, one for start and one for stop.
 */
package fall.out.bbb.callback;

public interface StartStopListener {
    void onStart();
    void onStop();
}
