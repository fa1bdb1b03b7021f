/*
 * Builds four lifecycle measurement flags once, from a single factory bound to the measurement
 * package, when the class loads. Only the backgrounded-tracking flag is read through the provider
 * interface, while all four stay public as static fields.
 */
package unnamed;

public final class FlagDefaults implements LifecycleFlagProvider {
    public static final Flag appBackgroundedTracking;
    public static final Flag appBackgroundedTrackingId;
    public static final Flag appInBackgroundId;
    public static final Flag appInBackgroundParameter;

    static {
        FlagFactory factory = new FlagFactory(FlagUris.forPackage("com.google.android.gms.measurement")).configured();
        appInBackgroundId = factory.createLong("measurement.id.lifecycle.app_in_background_parameter", 0L);
        appBackgroundedTracking = factory.createBoolean("measurement.lifecycle.app_backgrounded_tracking", true);
        appInBackgroundParameter = factory.createBoolean("measurement.lifecycle.app_in_background_parameter", false);
        appBackgroundedTrackingId = factory.createLong("measurement.id.lifecycle.app_backgrounded_tracking", 0L);
    }

    @Override
    public final boolean isAppBackgroundedTrackingEnabled() {
        // The flag was created with createBoolean, so the cast to Boolean matches its type, but a
        // null value would throw when it is unboxed.
        return (Boolean) appBackgroundedTracking.get();
    }
}
