/*
 * Supplies a Dispatcher through getValue.
 */
package unnamed;

public interface ValueHolder {

    Dispatcher getValue();
}
