/*
 * Mutable holder of one public boolean, false until a caller sets it.
 */
package unnamed;

public final class EnabledFlag {

    public boolean enabled;
}
