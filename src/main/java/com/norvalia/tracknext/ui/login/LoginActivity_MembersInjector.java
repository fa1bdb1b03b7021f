/*
 * Fills LoginActivity's three injected fields from providers. The constructor, or create(), stores
 * one Provider per field. injectMembers() calls get() on each provider and writes the result
 * through the matching static setter. Because the setters assign the field directly, a caller can
 * also set a single field without an injector instance. No value is checked for null here:
 * whatever a provider returns is stored as it is.
 */
package com.norvalia.tracknext.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.AnalyticsUtility;
import unnamed.LabelsRepository;
import unnamed.PreferencesManager;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
   /**
    * The providers are held for the injector's lifetime and are asked again on every injectMembers
    * call. Whether two activities share one instance therefore depends on the provider.
    */
   private Provider<AnalyticsUtility> analyticsUtilityProvider;
   private Provider<LabelsRepository> labelsRepositoryProvider;
   private Provider<PreferencesManager> preferencesManagerProvider;

   public LoginActivity_MembersInjector(
         Provider<AnalyticsUtility> analyticsUtilityProvider,
         Provider<LabelsRepository> labelsRepositoryProvider,
         Provider<PreferencesManager> preferencesManagerProvider) {
      this.analyticsUtilityProvider = analyticsUtilityProvider;
      this.labelsRepositoryProvider = labelsRepositoryProvider;
      this.preferencesManagerProvider = preferencesManagerProvider;
   }

   /**
    * Builds the same injector as the constructor, but returns it through the MembersInjector
    * interface.
    */
   public static MembersInjector<LoginActivity> create(
         Provider<AnalyticsUtility> analyticsUtilityProvider,
         Provider<LabelsRepository> labelsRepositoryProvider,
         Provider<PreferencesManager> preferencesManagerProvider) {
      return new LoginActivity_MembersInjector(
            analyticsUtilityProvider, labelsRepositoryProvider, preferencesManagerProvider);
   }

   /**
    * These static setters write the field directly, so they can be used without an injector
    * instance. The activity fields must be accessible from this package.
    */
   public static void injectAnalyticsUtility(LoginActivity activity, AnalyticsUtility analyticsUtility) {
      activity.analyticsUtility = analyticsUtility;
   }

   public static void injectLabelsRepository(LoginActivity activity, LabelsRepository labelsRepository) {
      activity.labelsRepository = labelsRepository;
   }

   public static void injectPreferencesManager(LoginActivity activity, PreferencesManager preferencesManager) {
      activity.preferencesManager = preferencesManager;
   }

   @Override
   public void injectMembers(LoginActivity activity) {
      // Fields are set in the order labels, analytics, preferences, with one provider get() per
      // injection.
      injectLabelsRepository(activity, this.labelsRepositoryProvider.get());
      injectAnalyticsUtility(activity, this.analyticsUtilityProvider.get());
      injectPreferencesManager(activity, this.preferencesManagerProvider.get());
   }
}
