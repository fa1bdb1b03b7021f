/*
 * Reads feature toggles from a FlagsSource wrapped by ProviderUtil.ofInstance and then
 * ProviderUtil.memoize; the static helpers query one shared INSTANCE and each returns a single
 * flag.
 */
package unnamed;

public final class FeatureFlags implements Provider2 {

    private static final FeatureFlags INSTANCE = new FeatureFlags();
    private final Provider2 provider;

    public FeatureFlags() {
        Provider2 provider = ProviderUtil.ofInstance(new FlagsSource());
        this.provider = ProviderUtil.memoize(provider);
    }


    @Override
    public final FeatureToggles getFlags() {
        return (FeatureToggles) this.provider.getFlags();
    }

    /**
     * Reads isAutoCapture only so that getFlags runs, discards the value and always returns true.
     */
    public static boolean ensureInitialized() {
        INSTANCE.getFlags().isAutoCapture();
        return true;
    }

    public static boolean isTrackingEnabled() {
        return INSTANCE.getFlags().isBackgroundSync();
    }

    public static boolean isOfflineEnabled() {
        return INSTANCE.getFlags().isOfflineMode();
    }
}
