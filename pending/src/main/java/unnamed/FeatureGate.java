/*
 * Exposes one shared FeatureFlags object, made by FeatureFlagsFactory through a memoized provider,
 * plus a static check of its enabled state.
 */
package unnamed;

/**
 * Singleton holder for a memoized FeatureFlags provider.
 */
public final class FeatureGate implements Provider2 {
  private static final FeatureGate INSTANCE = new FeatureGate();

  private final Provider2 provider;

  public FeatureGate() {
    Provider2 memo = ProviderUtils.create(new FeatureFlagsFactory());
    provider = ProviderUtils.memoize(memo);
  }

  public static boolean isEnabled() {
    // Reads through the static INSTANCE, so every caller uses the same provider.
    return INSTANCE.get().isEnabled();
  }


  @Override public FeatureFlags get() { return (FeatureFlags) provider.get(); }

}
