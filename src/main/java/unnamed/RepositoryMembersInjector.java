/*
 * Sets three dependency fields on an existing DateTimePopup. injectMembers takes one value from
 * each held provider and assigns it through the static helpers, which write the popup's fields
 * directly. Each helper can also be called alone to set a single field.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepositoryMembersInjector implements MembersInjector<DateTimePopup> {
  private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<PreferencesManager> mPreferencesManagerProvider;

  public RepositoryMembersInjector(Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider) {
    this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
  }

  @Override
  public void injectMembers(DateTimePopup instance) {
    // Each provider is queried once per injectMembers call.
    injectLabelsRepository(instance, labelsRepositoryProvider.get());
    injectClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
    injectPreferencesManager(instance, mPreferencesManagerProvider.get());

  }

  public static void injectClientPropertyRepository(DateTimePopup instance,
      ClientPropertyRepository clientPropertyRepository) {
    // A direct field write, so this field cannot be private in DateTimePopup; the same holds for
    // the other two helpers.
    instance.clientPropertyRepository = clientPropertyRepository;
  }

  public static void injectLabelsRepository(DateTimePopup instance, LabelsRepository labelsRepository) {
    instance.labelsRepository = labelsRepository;
  }

  public static void injectPreferencesManager(DateTimePopup instance,
      PreferencesManager preferencesManager) {
    instance.mPreferencesManager = preferencesManager;
  }
}
