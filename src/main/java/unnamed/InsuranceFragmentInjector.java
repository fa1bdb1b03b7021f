/*
 * Dagger members injector for InsuranceFragment. injectMembers takes one object from each of its
 * four providers and assigns it to the matching fragment field, in the order application,
 * preferences manager, client property repository, labels repository. The static inject methods
 * each set one field and can be called on their own. All four provider fields must be non-null
 * before injectMembers runs, since each is dereferenced without a check.
 */
package unnamed;

import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.ui.dashboard.fragmentInsurance.InsuranceFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InsuranceFragmentInjector implements MembersInjector<InsuranceFragment> {
    private Provider<TrackNextApplication> applicationProvider;

    private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

    private Provider<LabelsRepository> labelsRepositoryProvider;

    private Provider<PreferencesManager> preferencesManagerProvider;

    @Override
    public void injectMembers(final InsuranceFragment instance) {
        // get() is called on each provider once per injection, so the provider's scope decides
        // whether fragments share an instance.
        injectApplication(instance, applicationProvider.get());
        injectPreferencesManager(instance, preferencesManagerProvider.get());
        injectClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
        injectLabelsRepository(instance, labelsRepositoryProvider.get());
    }

    /**
     * Writes the field directly, so the field must be visible from this package.
     */
    public static void injectApplication(final InsuranceFragment instance,
            final TrackNextApplication application) {
        instance.application = application;
    }

    public static void injectPreferencesManager(final InsuranceFragment instance,
            final PreferencesManager preferencesManager) {
        instance.preferencesManager = preferencesManager;
    }

    public static void injectClientPropertyRepository(final InsuranceFragment instance,
            final ClientPropertyRepository clientPropertyRepository) {
        instance.clientPropertyRepository = clientPropertyRepository;
    }

    public static void injectLabelsRepository(final InsuranceFragment instance,
            final LabelsRepository labelsRepository) {
        instance.labelsRepository = labelsRepository;
    }
}
