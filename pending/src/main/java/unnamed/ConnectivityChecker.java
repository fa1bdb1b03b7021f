/*
 * Reports two connection facts as booleans: metered and online.
 */
package unnamed;

public interface ConnectivityChecker {
    boolean isMetered();

    boolean isOnline();
}
