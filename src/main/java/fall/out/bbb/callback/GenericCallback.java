/*
 * Declares a start hook and a hook carrying a typed result.
 */
package fall.out.bbb.callback;

public interface GenericCallback <T> {
    void onStart();
    void onResult(T t);
}
