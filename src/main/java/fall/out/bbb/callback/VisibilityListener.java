/*
 * Two argument-free hooks, one for showing and one for hiding.
 */
package fall.out.bbb.callback;

public interface VisibilityListener {
    void onShow();
    void onHide();
}
