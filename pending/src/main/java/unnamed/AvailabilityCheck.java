/*
 * Contract for anything that reports whether it is currently available.
 */
package unnamed;

public interface AvailabilityCheck {
    boolean isAvailable();
}
