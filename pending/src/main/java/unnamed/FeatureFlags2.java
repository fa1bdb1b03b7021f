/*
 * Exposes a FeatureConfig from a ProviderUtil.memoize wrapper around a ConfigSupplierFactory, plus
 * a static enabled check.
 */
package unnamed;

public final class FeatureFlags2 implements Provider2 {
   private static final FeatureFlags2 INSTANCE = new FeatureFlags2();
   private final Provider2 supplier;

   public FeatureFlags2() {
      Provider2 instanceSupplier = ProviderUtil.ofInstance(new ConfigSupplierFactory());
      this.supplier = ProviderUtil.memoize(instanceSupplier);
   }

   public static boolean isFeatureEnabled() {
      // Each call goes through INSTANCE, so all static checks share one supplier.
      return INSTANCE.get().isEnabled();
   }

   @Override
   public final FeatureConfig get() {
      return (FeatureConfig)this.supplier.get();
   }
}
