/*
 * get() returns the volatile current Component, which starts as one DefaultComponent built with
 * null.
 */
package unnamed;

public final class DefaultHolder {
    private static final Component defaultValue = new DefaultComponent(null);
    private static volatile Component current = defaultValue;

    public static Component get() {
        return current;
    }
}
