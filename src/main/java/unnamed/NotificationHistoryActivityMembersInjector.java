/*
 * Dagger members injector that fills a NotificationHistoryActivity from twenty-one providers.
 * injectMembers first sets the base activity's fields through BaseActivity_MembersInjector, then
 * this activity's own fields through the static setters below. Several types have two providers.
 * The first of each pair feeds a base setter and the second feeds this class's setter, so the two
 * fields can receive different instances depending on how each provider is scoped.
 */
package unnamed;

import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector;
import com.norvalia.tracknext.ui.notificationHistory.NotificationHistoryActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationHistoryActivityMembersInjector
    implements MembersInjector<NotificationHistoryActivity> {
  /**
   * Feeds the base activity's analyticsUtility; analyticsUtilityProvider2 feeds this class's
   * injectAnalyticsUtility.
   */
  private Provider<AnalyticsUtility> analyticsUtilityProvider;

  private Provider<AnalyticsUtility> analyticsUtilityProvider2;

  /**
   * applicationProvider and trackNextApplicationProvider both supply TrackNextApplication, for the
   * base setters injectApplication and injectTrackNextApplication respectively.
   */
  private Provider<TrackNextApplication> applicationProvider;

  private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

  private Provider<FirebaseUtility> firebaseUtilityProvider;

  private Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider2;

  private Provider<LocationTrackingRepository> locationTrackingRepositoryProvider;

  /**
   * Only source for the presenter; no base setter receives it.
   */
  private Provider<ActivityPresenter> mPresenterProvider;

  private Provider<MenuAccessRepository> menuAccessRepositoryProvider;

  private Provider<MenuAccessRepository> menuAccessRepositoryProvider2;

  private Provider<OdometerRepository> odometerRepositoryProvider;

  private Provider<OfflineRepository> offlineRepositoryProvider;

  private Provider<PreferencesManager> preferencesManagerProvider;

  private Provider<PreferencesManager> preferencesManagerProvider2;

  private Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider;

  private Provider<ShipmentLocationRepository> shipmentLocationRepositoryProvider;

  private Provider<TrackNextApplication> trackNextApplicationProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider2;

  /**
   * Only stores each provider; get is called on them only in injectMembers, so nothing is obtained
   * when the injector is built.
   */
  public NotificationHistoryActivityMembersInjector(Provider<AnalyticsUtility> analyticsUtilityProvider,
      Provider<AnalyticsUtility> analyticsUtilityProvider2,
      Provider<TrackNextApplication> applicationProvider,
      Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
      Provider<FirebaseUtility> firebaseUtilityProvider,
      Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider,
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<LabelsRepository> labelsRepositoryProvider2,
      Provider<LocationTrackingRepository> locationTrackingRepositoryProvider,
      Provider<ActivityPresenter> mPresenterProvider,
      Provider<MenuAccessRepository> menuAccessRepositoryProvider,
      Provider<MenuAccessRepository> menuAccessRepositoryProvider2,
      Provider<OdometerRepository> odometerRepositoryProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider2,
      Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider,
      Provider<ShipmentLocationRepository> shipmentLocationRepositoryProvider,
      Provider<TrackNextApplication> trackNextApplicationProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider2) {
    this.analyticsUtilityProvider = analyticsUtilityProvider;
    this.analyticsUtilityProvider2 = analyticsUtilityProvider2;
    this.applicationProvider = applicationProvider;
    this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
    this.firebaseUtilityProvider = firebaseUtilityProvider;
    this.formBuilderImageRepositoryProvider = formBuilderImageRepositoryProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.labelsRepositoryProvider2 = labelsRepositoryProvider2;
    this.locationTrackingRepositoryProvider = locationTrackingRepositoryProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
    this.menuAccessRepositoryProvider2 = menuAccessRepositoryProvider2;
    this.odometerRepositoryProvider = odometerRepositoryProvider;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.preferencesManagerProvider2 = preferencesManagerProvider2;
    this.shipmentImageMapRepositoryProvider = shipmentImageMapRepositoryProvider;
    this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
    this.trackNextApplicationProvider = trackNextApplicationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userRepositoryProvider2 = userRepositoryProvider2;
  }

  /**
   * Calls get on each of the twenty-one providers once per call; whether repeated calls return the
   * same object depends on how each provider is scoped. Base-class fields are written first, in
   * the order below.
   */
  @Override
  public void injectMembers(NotificationHistoryActivity instance) {
    // Thirteen base setters run here, from injectAnalyticsUtility through injectFirebaseUtility,
    // each with the first provider of its type.
    BaseActivity_MembersInjector.injectAnalyticsUtility(instance, analyticsUtilityProvider.get());
    BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    BaseActivity_MembersInjector.injectLabelsRepository(instance, labelsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectOfflineRepository(instance, offlineRepositoryProvider.get());
    BaseActivity_MembersInjector.injectFormBuilderImageRepository(
        instance, formBuilderImageRepositoryProvider.get());
    BaseActivity_MembersInjector.injectLocationTrackingRepository(
        instance, locationTrackingRepositoryProvider.get());
    BaseActivity_MembersInjector.injectOdometerRepository(instance, odometerRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMenuAccessRepository(
        instance, menuAccessRepositoryProvider.get());
    BaseActivity_MembersInjector.injectShipmentImageMapRepository(
        instance, shipmentImageMapRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTrackNextApplication(
        instance, trackNextApplicationProvider.get());
    BaseActivity_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseActivity_MembersInjector.injectFirebaseUtility(instance, firebaseUtilityProvider.get());
    // The eight setters from here on belong to this class. They take the second provider of each
    // duplicated type, plus the client property, presenter and shipment location providers.
    injectPreferencesManager(instance, preferencesManagerProvider2.get());
    injectLabelsRepository(instance, labelsRepositoryProvider2.get());
    injectClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider2.get());
    injectPresenter(instance, mPresenterProvider.get());
    injectMenuAccessRepository(instance, menuAccessRepositoryProvider2.get());
    injectShipmentLocationRepository(instance, shipmentLocationRepositoryProvider.get());
    injectAnalyticsUtility(instance, analyticsUtilityProvider2.get());
  }

  /**
   * Static so a single field can be set without building the injector; each setter below is one
   * plain field assignment with no null check.
   */
  public static void injectAnalyticsUtility(
      NotificationHistoryActivity instance, AnalyticsUtility analyticsUtility) {
    instance.analyticsUtility = analyticsUtility;
  }

  /**
   * Only destination of clientPropertyRepositoryProvider; no base setter receives this type.
   */
  public static void injectClientPropertyRepository(
      NotificationHistoryActivity instance,
      ClientPropertyRepository clientPropertyRepository) {
    instance.clientPropertyRepository = clientPropertyRepository;
  }

  /**
   * Receives labelsRepositoryProvider2, while labelsRepositoryProvider goes to the base class.
   */
  public static void injectLabelsRepository(
      NotificationHistoryActivity instance, LabelsRepository labelsRepository) {
    instance.labelsRepository = labelsRepository;
  }

  /**
   * Writes the field mPresenter, which injectMembers takes from mPresenterProvider.
   */
  public static void injectPresenter(
      NotificationHistoryActivity instance, ActivityPresenter presenter) {
    instance.mPresenter = presenter;
  }

  /**
   * Receives menuAccessRepositoryProvider2; the first menu access provider goes to the base class.
   */
  public static void injectMenuAccessRepository(
      NotificationHistoryActivity instance,
      MenuAccessRepository menuAccessRepository) {
    instance.menuAccessRepository = menuAccessRepository;
  }

  /**
   * Receives preferencesManagerProvider2 and is the first of this class's setters that
   * injectMembers calls.
   */
  public static void injectPreferencesManager(
      NotificationHistoryActivity instance, PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  /**
   * Only consumer of shipmentLocationRepositoryProvider, separate from the image map provider sent
   * to the base class.
   */
  public static void injectShipmentLocationRepository(
      NotificationHistoryActivity instance,
      ShipmentLocationRepository shipmentLocationRepository) {
    instance.shipmentLocationRepository = shipmentLocationRepository;
  }

  /**
   * Receives userRepositoryProvider2; userRepositoryProvider goes to BaseActivity_MembersInjector.
   */
  public static void injectUserRepository(
      NotificationHistoryActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
