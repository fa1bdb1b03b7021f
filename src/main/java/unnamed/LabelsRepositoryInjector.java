/*
 * Dagger members injector for OdometerFragment: injectMembers fetches a LabelsRepository from the
 * provider on each call and assigns it to the fragment's labelsRepository field.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LabelsRepositoryInjector implements MembersInjector<OdometerFragment> {
    private Provider<LabelsRepository> labelsRepositoryProvider;

    public LabelsRepositoryInjector(Provider<LabelsRepository> labelsRepositoryProvider) {
        this.labelsRepositoryProvider = labelsRepositoryProvider;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(OdometerFragment instance) {
        injectLabelsRepository(instance, this.labelsRepositoryProvider.get());
    }

    /**
     * Direct assignment; calling it again replaces the previous repository, and a null value is
     * stored as is.
     */
    public static void injectLabelsRepository(OdometerFragment instance, LabelsRepository labelsRepository) {
        instance.labelsRepository = labelsRepository;
    }
}
