/*
 * Fills a ChartFragment's analytics, labels and preferences fields from three providers kept at
 * construction. injectMembers pulls a value from each provider and hands it to a static injector,
 * and those injectors can also be called alone to set one field.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChartFragmentMembersInjector implements MembersInjector<ChartFragment> {
    private Provider<AnalyticsUtility> analyticsUtilityProvider;
    private Provider<LabelsRepository> labelsRepositoryProvider;
    private Provider<PreferencesManager> mPreferencesManagerProvider;

    public ChartFragmentMembersInjector(Provider<AnalyticsUtility> analyticsUtilityProvider,
        Provider<LabelsRepository> labelsRepositoryProvider,
        Provider<PreferencesManager> mPreferencesManagerProvider) {
        this.analyticsUtilityProvider = analyticsUtilityProvider;
        this.labelsRepositoryProvider = labelsRepositoryProvider;
        this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    }

    @Override
    public void injectMembers(ChartFragment instance) {
        // Providers are asked on every injectMembers call, so whether fragments share an instance
        // depends on what each provider's get() returns.
        injectLabelsRepository(instance, labelsRepositoryProvider.get());
        injectAnalyticsUtility(instance, analyticsUtilityProvider.get());
        injectPreferencesManager(instance, mPreferencesManagerProvider.get());
    }

    public static void injectAnalyticsUtility(ChartFragment instance,
                                              AnalyticsUtility analyticsUtility) {
        // Assigns the field directly with no null check, so the field must be visible from this
        // package.
        instance.analyticsUtility = analyticsUtility;
    }

    public static void injectLabelsRepository(ChartFragment instance,
                                              LabelsRepository labelsRepository) {
        instance.labelsRepository = labelsRepository;
    }

    public static void injectPreferencesManager(ChartFragment instance,
                                                PreferencesManager preferencesManager) {
        instance.preferencesManager = preferencesManager;
    }
}
