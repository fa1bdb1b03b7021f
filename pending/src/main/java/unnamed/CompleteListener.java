/*
 * Single-method callback: onComplete, with no arguments and no result.
 */
package unnamed;

public interface CompleteListener {
    void onComplete();
}
