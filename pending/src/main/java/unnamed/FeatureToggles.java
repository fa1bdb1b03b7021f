/*
 * Three boolean toggles, returned by FeatureFlags.getFlags and read by its static helpers.
 */
package unnamed;

public interface FeatureToggles {

    boolean isAutoCapture();

    boolean isBackgroundSync();

    boolean isOfflineMode();
}
