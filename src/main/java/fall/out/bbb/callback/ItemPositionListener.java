/*
 * Reports an item of any type together with its position.
 */
package fall.out.bbb.callback;

public interface ItemPositionListener<T> {
    void onItemAt(T item, int pos);
}
