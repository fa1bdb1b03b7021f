/*
 * A single check, isValid, that implementing types answer with true or false.
 */
package unnamed;

public interface Checkable {
    boolean isValid();
}
