/*
 * Fills four fields of a DateTimeDialogFragment from their providers. injectMembers takes one
 * value from each provider and assigns it through the matching static helper, in this order:
 * labels repository, client property repository, preferences manager, analytics utility. Each
 * helper writes its field directly, so it can also set that single dependency on its own.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DateTimeDialogFragmentMembersInjector implements MembersInjector<DateTimeDialogFragment> {
    private Provider<AnalyticsUtility> analyticsUtilityProvider;
    private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;
    private Provider<LabelsRepository> labelsRepositoryProvider;
    private Provider<PreferencesManager> mPreferencesManagerProvider;

    public static void injectAnalyticsUtility(DateTimeDialogFragment instance, AnalyticsUtility analyticsUtility) {
        instance.analyticsUtility = analyticsUtility;
    }

    public static void injectClientPropertyRepository(DateTimeDialogFragment instance, ClientPropertyRepository clientPropertyRepository) {
        instance.clientPropertyRepository = clientPropertyRepository;
    }

    public static void injectLabelsRepository(DateTimeDialogFragment instance, LabelsRepository labelsRepository) {
        instance.labelsRepository = labelsRepository;
    }

    public static void injectPreferencesManager(DateTimeDialogFragment instance, PreferencesManager preferencesManager) {
        // Writes mPreferencesManager, the one field whose name differs from its helper's.
        instance.mPreferencesManager = preferencesManager;
    }

    @Override
    public void injectMembers(DateTimeDialogFragment instance) {
        // Each provider's get runs at injection time, so a fragment receives whatever its provider
        // returns at that moment.
        injectLabelsRepository(instance, this.labelsRepositoryProvider.get());
        injectClientPropertyRepository(instance, this.clientPropertyRepositoryProvider.get());
        injectPreferencesManager(instance, this.mPreferencesManagerProvider.get());
        injectAnalyticsUtility(instance, this.analyticsUtilityProvider.get());
    }
}
