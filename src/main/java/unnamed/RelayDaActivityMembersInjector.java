/*
 * Dagger members injector for RelayDaActivity. It holds eighteen providers; injectMembers first
 * fills thirteen base-activity fields through BaseActivity_MembersInjector, then the activity's
 * own five fields through the static helpers here. AnalyticsUtility, UserRepository,
 * LabelsRepository and PreferencesManager each appear twice because base fields and subclass
 * fields draw from separate providers, and whether both get the same object depends on how those
 * providers are scoped.
 */
package unnamed;

import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector;
import com.norvalia.tracknext.ui.relay.activityRelayDAList.RelayDaActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RelayDaActivityMembersInjector implements MembersInjector<RelayDaActivity> {
  /**
   * The first thirteen providers feed base-activity fields, in the same order injectMembers uses
   * them.
   */
  private Provider<AnalyticsUtility> analyticsUtilityProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<OfflineRepository> offlineRepositoryProvider;

  private Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider;

  private Provider<LocationTrackingRepository> locationTrackingRepositoryProvider;

  private Provider<OdometerRepository> odometerRepositoryProvider;

  private Provider<MenuAccessRepository> menuAccessRepositoryProvider;

  private Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider;

  private Provider<TrackNextApplication> trackNextApplicationProvider;

  private Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * This and trackNextApplicationProvider supply the same application type but feed different base
   * fields, through injectApplication and injectTrackNextApplication.
   */
  private Provider<TrackNextApplication> applicationProvider;

  private Provider<FirebaseUtility> firebaseUtilityProvider;

  /**
   * From here on, providers feed fields declared on RelayDaActivity itself.
   */
  private Provider<AnalyticsUtility> analyticsUtilityProvider2;

  private Provider<ShipmentTransferPresenter> mOrderTransferPresenterProvider;

  private Provider<PreferencesManager> preferencesManagerProvider2;

  private Provider<LabelsRepository> labelsRepositoryProvider2;

  private Provider<UserRepository> userRepositoryProvider2;

  /**
   * Only stores the providers; no get() is called here, so each dependency is obtained at
   * injection time, not when the injector is built.
   */
  public RelayDaActivityMembersInjector(Provider<AnalyticsUtility> analyticsUtilityProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider,
      Provider<LocationTrackingRepository> locationTrackingRepositoryProvider,
      Provider<OdometerRepository> odometerRepositoryProvider,
      Provider<MenuAccessRepository> menuAccessRepositoryProvider,
      Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider,
      Provider<TrackNextApplication> trackNextApplicationProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<TrackNextApplication> applicationProvider,
      Provider<FirebaseUtility> firebaseUtilityProvider,
      Provider<AnalyticsUtility> analyticsUtilityProvider2,
      Provider<ShipmentTransferPresenter> mOrderTransferPresenterProvider,
      Provider<PreferencesManager> preferencesManagerProvider2,
      Provider<LabelsRepository> labelsRepositoryProvider2,
      Provider<UserRepository> userRepositoryProvider2) {
    this.analyticsUtilityProvider = analyticsUtilityProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    this.formBuilderImageRepositoryProvider = formBuilderImageRepositoryProvider;
    this.locationTrackingRepositoryProvider = locationTrackingRepositoryProvider;
    this.odometerRepositoryProvider = odometerRepositoryProvider;
    this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
    this.shipmentImageMapRepositoryProvider = shipmentImageMapRepositoryProvider;
    this.trackNextApplicationProvider = trackNextApplicationProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.applicationProvider = applicationProvider;
    this.firebaseUtilityProvider = firebaseUtilityProvider;
    this.analyticsUtilityProvider2 = analyticsUtilityProvider2;
    this.mOrderTransferPresenterProvider = mOrderTransferPresenterProvider;
    this.preferencesManagerProvider2 = preferencesManagerProvider2;
    this.labelsRepositoryProvider2 = labelsRepositoryProvider2;
    this.userRepositoryProvider2 = userRepositoryProvider2;
  }

  /**
   * Calls get() once on each provider per injection, base fields first, so by the time the
   * activity's own fields are set all base fields are already in place.
   */
  @Override
  public void injectMembers(RelayDaActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsUtility(instance, analyticsUtilityProvider.get());
    BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    // LabelsRepository is fetched here for the base field and again at the subclass step below,
    // from a separate provider.
    BaseActivity_MembersInjector.injectLabelsRepository(instance, labelsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectOfflineRepository(instance, offlineRepositoryProvider.get());
    BaseActivity_MembersInjector.injectFormBuilderImageRepository(instance, formBuilderImageRepositoryProvider.get());
    BaseActivity_MembersInjector.injectLocationTrackingRepository(instance, locationTrackingRepositoryProvider.get());
    BaseActivity_MembersInjector.injectOdometerRepository(instance, odometerRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMenuAccessRepository(instance, menuAccessRepositoryProvider.get());
    BaseActivity_MembersInjector.injectShipmentImageMapRepository(instance, shipmentImageMapRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTrackNextApplication(instance, trackNextApplicationProvider.get());
    BaseActivity_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseActivity_MembersInjector.injectFirebaseUtility(instance, firebaseUtilityProvider.get());
    // These five assignments go straight to RelayDaActivity fields through the static helpers
    // below.
    injectAnalyticsUtility(instance, analyticsUtilityProvider2.get());
    injectMOrderTransferPresenter(instance, mOrderTransferPresenterProvider.get());
    // preferencesManagerProvider2, not the base provider, supplies this value.
    injectPreferencesManager(instance, preferencesManagerProvider2.get());
    injectLabelsRepository(instance, labelsRepositoryProvider2.get());
    injectUserRepository(instance, userRepositoryProvider2.get());
  }

  /**
   * Writes the activity's eventTracker field, not a field named after the parameter.
   */
  public static void injectAnalyticsUtility(RelayDaActivity instance,
      AnalyticsUtility analyticsUtility) {
    instance.eventTracker = analyticsUtility;
  }

  /**
   * Each static helper is a single field assignment and can be called on its own to set one
   * dependency without the providers.
   */
  public static void injectLabelsRepository(RelayDaActivity instance,
      LabelsRepository labelsRepository) {
    instance.labelsRepository = labelsRepository;
  }

  public static void injectMOrderTransferPresenter(RelayDaActivity instance,
      ShipmentTransferPresenter mOrderTransferPresenter) {
    instance.mOrderTransferPresenter = mOrderTransferPresenter;
  }

  public static void injectPreferencesManager(RelayDaActivity instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectUserRepository(RelayDaActivity instance,
      UserRepository userRepository) {
    // Sets the activity's userRepository field; injectMembers feeds it from
    // userRepositoryProvider2.
    instance.userRepository = userRepository;
  }
}
