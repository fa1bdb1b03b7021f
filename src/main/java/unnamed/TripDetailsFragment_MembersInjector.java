/*
 * Fills eight dependency fields of a TripDetailsFragment. The constructor stores one provider per
 * field. Each injectMembers call then takes one object from every provider and assigns it through
 * a matching static setter, in a fixed order. Each setter writes exactly one field directly, so
 * these fields must be accessible from this class.
 */
package unnamed;

import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.ui.trips.tripsDetails.FragmentTripDetails.TripDetailsFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripDetailsFragment_MembersInjector implements MembersInjector<TripDetailsFragment> {
  private Provider<AnalyticsUtility> analyticsUtilityProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<MenuAccessRepository> menuAccessRepositoryProvider;

  private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

  private Provider<TripDetailsPresenterContract> mTripDetailsFragmentPresenterProvider;

  private Provider<PreferencesManager> mPreferencesManagerProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<TrackNextApplication> applicationProvider;

  /**
   * All eight provider types differ, so passing them in the wrong order fails to compile instead
   * of crossing fields.
   */
  public TripDetailsFragment_MembersInjector(Provider<AnalyticsUtility> analyticsUtilityProvider,
    Provider<LabelsRepository> labelsRepositoryProvider,
    Provider<MenuAccessRepository> menuAccessRepositoryProvider,
    Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
    Provider<TripDetailsPresenterContract> mTripDetailsFragmentPresenterProvider,
    Provider<PreferencesManager> mPreferencesManagerProvider,
    Provider<UserRepository> userRepositoryProvider,
    Provider<TrackNextApplication> applicationProvider) {
    this.analyticsUtilityProvider = analyticsUtilityProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
    this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
    this.mTripDetailsFragmentPresenterProvider = mTripDetailsFragmentPresenterProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call invokes get again on every provider. Whether the fragment receives fresh or shared
   * objects is up to the providers.
   */
  @Override
  public void injectMembers(TripDetailsFragment instance) {
    // The order follows the constructor parameters. No setter reads another field, so reordering
    // these calls does not change the result.
    injectAnalyticsUtility(instance, analyticsUtilityProvider.get());
    injectLabelsRepository(instance, labelsRepositoryProvider.get());
    injectMenuAccessRepository(instance, menuAccessRepositoryProvider.get());
    injectClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
    injectTripDetailsPresenter(instance, mTripDetailsFragmentPresenterProvider.get());
    injectPreferencesManager(instance, mPreferencesManagerProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * A direct assignment with no null check: a provider returning null leaves the field null.
   */
  public static void injectAnalyticsUtility(
      TripDetailsFragment instance, AnalyticsUtility analyticsUtility) {
    instance.analyticsUtility = analyticsUtility;
  }

  public static void injectLabelsRepository(
      TripDetailsFragment instance, LabelsRepository labelsRepository) {
    instance.labelsRepository = labelsRepository;
  }

  public static void injectMenuAccessRepository(
      TripDetailsFragment instance, MenuAccessRepository menuAccessRepository) {
    instance.menuAccessRepository = menuAccessRepository;
  }

  public static void injectClientPropertyRepository(
      TripDetailsFragment instance, ClientPropertyRepository clientPropertyRepository) {
    instance.clientPropertyRepository = clientPropertyRepository;
  }

  /**
   * The provider named for the fragment presenter supplies the mTripDetailsFragmentPresenter field.
   */
  public static void injectTripDetailsPresenter(
      TripDetailsFragment instance, TripDetailsPresenterContract tripDetailsPresenter) {
    // Overwrites any presenter already set, so a second injectMembers call replaces it.
    instance.mTripDetailsFragmentPresenter = tripDetailsPresenter;
  }

  public static void injectPreferencesManager(
      TripDetailsFragment instance, PreferencesManager preferencesManager) {
    // The fragment's field name carries the m prefix, while the setter's does not.
    instance.mPreferencesManager = preferencesManager;
  }

  public static void injectUserRepository(
      TripDetailsFragment instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectApplication(
      TripDetailsFragment instance, TrackNextApplication application) {
    // The last assignment in injectMembers, so the application field is set only after all other
    // fields.
    instance.application = application;
  }

}
