/*
 * Dagger members injector that sets analyticsUtility on a CustomCrateItemDialog. injectMembers
 * asks the provider for a value on every call, while the static method assigns a value the caller
 * already has.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnalyticsUtilityInjector implements MembersInjector<CustomCrateItemDialog> {
  private Provider<AnalyticsUtility> analyticsUtilityProvider;

  public AnalyticsUtilityInjector(Provider<AnalyticsUtility> analyticsUtilityProvider) {
    this.analyticsUtilityProvider = analyticsUtilityProvider;
  }

  @Override
  public void injectMembers(CustomCrateItemDialog instance) {
    injectAnalyticsUtility(instance, analyticsUtilityProvider.get());
  }

  public static void injectAnalyticsUtility(CustomCrateItemDialog instance,
      AnalyticsUtility analyticsUtility) {
    instance.analyticsUtility = analyticsUtility;
  }
}
