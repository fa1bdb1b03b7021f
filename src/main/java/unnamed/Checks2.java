/*
 * Turns a false condition into an IllegalStateException that carries the given message; check only
 * forwards to checkState, so the two behave the same.
 */
package unnamed;

/**
 * State checks of the injecting fragment bases.
 */
public final class Checks2 {
    private Checks2() {}

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static void check(boolean expression, String message) {
        checkState(expression, message);
    }
}
