/*
 * Single-method test of whether an int value matches.
 */
package unnamed;

public interface IntFilter {
    boolean matches(int value);
}
