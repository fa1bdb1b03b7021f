/*
 * Fills the dependency fields of a PunchedOrderFragment for Dagger members injection. The
 * constructor stores four providers. injectMembers asks each provider for an instance and hands it
 * to a static helper that writes one fragment field directly. The helpers are public and static,
 * so a single field can also be set without an injector instance.
 */
package unnamed;

import com.norvalia.tracknext.ui.punchedOrders.fragmentPunchedOrders.PunchedOrderFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PunchedOrderFragmentMembersInjector implements MembersInjector<PunchedOrderFragment> {
  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<PunchedOrderPresentation> mPunchedOrderDataPresenterProvider;

  private Provider<PreferencesManager> preferencesManagerProvider;

  private Provider<UserRepository> userRepositoryProvider;

  public PunchedOrderFragmentMembersInjector(Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<PunchedOrderPresentation> mPunchedOrderDataPresenterProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.mPunchedOrderDataPresenterProvider = mPunchedOrderDataPresenterProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public void injectMembers(PunchedOrderFragment instance) {
    // Each provider's get runs once per call, in this fixed order, and the fragment's fields are
    // overwritten every time injectMembers runs.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectLabelsRepository(instance, labelsRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectMPunchedOrderDataPresenter(instance, mPunchedOrderDataPresenterProvider.get());
  }

  /**
   * The fragment's field is reached from another package, so it has to be public, and the
   * assignment makes no null check.
   */
  public static void injectLabelsRepository(PunchedOrderFragment instance,
      LabelsRepository labelsRepository) {
    instance.labelsRepository = labelsRepository;
  }

  public static void injectMPunchedOrderDataPresenter(PunchedOrderFragment instance,
      PunchedOrderPresentation mPunchedOrderDataPresentation) {
    instance.mPunchedOrderDataPresenter = mPunchedOrderDataPresentation;
  }

  public static void injectPreferencesManager(PunchedOrderFragment instance,
      PreferencesManager preferencesManager) {
    instance.orderService = preferencesManager;
  }

  public static void injectUserRepository(PunchedOrderFragment instance,
      UserRepository userRepository) {
    instance.analyticsTracker = userRepository;
  }
}
