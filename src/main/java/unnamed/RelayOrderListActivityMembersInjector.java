/*
 * Dagger members injector that fills the injected fields of a RelayOrderListActivity from
 * twenty-one providers. injectMembers first takes one instance from each of thirteen providers and
 * passes it to the matching BaseActivity_MembersInjector setter. It then takes instances from the
 * other eight and assigns the activity's own fields through the static setters below. Five types
 * have two providers: the first feeds the base-class field and the second, suffixed 2, feeds the
 * subclass field. Each call invokes get on every provider exactly once, so whether the paired
 * fields share an instance depends on how each binding is scoped.
 */
package unnamed;

import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector;
import com.norvalia.tracknext.ui.relay.activityRelayOrderList.RelayOrderListActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RelayOrderListActivityMembersInjector implements
    MembersInjector<RelayOrderListActivity> {

  /**
   * Providers are kept rather than instances, so each injectMembers call obtains its values from
   * the bindings at injection time.
   */
  private Provider<AnalyticsUtility> analyticsUtilityProvider;

  private Provider<AnalyticsUtility> analyticsUtilityProvider2;

  private Provider<TrackNextApplication> applicationProvider;

  private Provider<FirebaseUtility> firebaseUtilityProvider;

  private Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider2;

  private Provider<LocationTrackingRepository> locationTrackingRepositoryProvider;

  private Provider<MenuAccessRepository> menuAccessRepositoryProvider;

  private Provider<MenuAccessRepository> menuAccessRepositoryProvider2;

  private Provider<OdometerRepository> odometerRepositoryProvider;

  private Provider<OfflineRepository> offlineRepositoryProvider;

  private Provider<PreferencesManager> preferencesManagerProvider;

  private Provider<PreferencesManager> preferencesManagerProvider2;

  private Provider<RelayOrderPresenter> relayOrderPresenterProvider;

  private Provider<ScannedOrderRepository> scannedOrderRepositoryProvider;

  private Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider;

  private Provider<ShipmentLocationRepository> shipmentLocationRepositoryProvider;

  private Provider<TrackNextApplication> trackNextApplicationProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider2;

  /**
   * The parameters follow the field order. Because each pair of parameters has the same type,
   * swapping a pair such as analyticsUtilityProvider and analyticsUtilityProvider2 would still
   * compile, but it would route each instance to the other class level.
   */
  public RelayOrderListActivityMembersInjector(Provider<AnalyticsUtility> analyticsUtilityProvider,
      Provider<AnalyticsUtility> analyticsUtilityProvider2,
      Provider<TrackNextApplication> applicationProvider,
      Provider<FirebaseUtility> firebaseUtilityProvider,
      Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider,
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<LabelsRepository> labelsRepositoryProvider2,
      Provider<LocationTrackingRepository> locationTrackingRepositoryProvider,
      Provider<MenuAccessRepository> menuAccessRepositoryProvider,
      Provider<MenuAccessRepository> menuAccessRepositoryProvider2,
      Provider<OdometerRepository> odometerRepositoryProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider2,
      Provider<RelayOrderPresenter> relayOrderPresenterProvider,
      Provider<ScannedOrderRepository> scannedOrderRepositoryProvider,
      Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider,
      Provider<ShipmentLocationRepository> shipmentLocationRepositoryProvider,
      Provider<TrackNextApplication> trackNextApplicationProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider2) {
    // Providers are stored without null checks; a null provider fails only later, when
    // injectMembers calls get on it.
    this.analyticsUtilityProvider = analyticsUtilityProvider;
    this.analyticsUtilityProvider2 = analyticsUtilityProvider2;
    this.applicationProvider = applicationProvider;
    this.firebaseUtilityProvider = firebaseUtilityProvider;
    this.formBuilderImageRepositoryProvider = formBuilderImageRepositoryProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.labelsRepositoryProvider2 = labelsRepositoryProvider2;
    this.locationTrackingRepositoryProvider = locationTrackingRepositoryProvider;
    this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
    this.menuAccessRepositoryProvider2 = menuAccessRepositoryProvider2;
    this.odometerRepositoryProvider = odometerRepositoryProvider;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.preferencesManagerProvider2 = preferencesManagerProvider2;
    this.relayOrderPresenterProvider = relayOrderPresenterProvider;
    this.scannedOrderRepositoryProvider = scannedOrderRepositoryProvider;
    this.shipmentImageMapRepositoryProvider = shipmentImageMapRepositoryProvider;
    this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
    this.trackNextApplicationProvider = trackNextApplicationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userRepositoryProvider2 = userRepositoryProvider2;
  }

  /**
   * Base-class fields are all set before any subclass field. Any exception thrown by a provider's
   * get stops injection partway and leaves the later fields unset.
   */
  @Override
  public void injectMembers(RelayOrderListActivity instance) {
    // Base-class portion: each of these thirteen providers is used once, and each value goes to
    // its own BaseActivity_MembersInjector setter.
    BaseActivity_MembersInjector.injectAnalyticsUtility(instance, analyticsUtilityProvider.get());
    BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    BaseActivity_MembersInjector.injectLabelsRepository(instance, labelsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectOfflineRepository(instance,
        offlineRepositoryProvider.get());
    BaseActivity_MembersInjector.injectFormBuilderImageRepository(instance,
        formBuilderImageRepositoryProvider.get());
    BaseActivity_MembersInjector.injectLocationTrackingRepository(instance,
        locationTrackingRepositoryProvider.get());
    BaseActivity_MembersInjector.injectOdometerRepository(instance,
        odometerRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMenuAccessRepository(instance,
        menuAccessRepositoryProvider.get());
    BaseActivity_MembersInjector.injectShipmentImageMapRepository(instance,
        shipmentImageMapRepositoryProvider.get());
    // Both application-typed providers are used in the base-class portion, each through a
    // different setter.
    BaseActivity_MembersInjector.injectTrackNextApplication(instance,
        trackNextApplicationProvider.get());
    BaseActivity_MembersInjector.injectPreferencesManager(instance,
        preferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectApplication(instance,
        applicationProvider.get());
    BaseActivity_MembersInjector.injectFirebaseUtility(instance,
        firebaseUtilityProvider.get());
    // Subclass portion: these eight fields belong to RelayOrderListActivity itself. Five of them
    // repeat a type already injected above and take their value from the second provider of that
    // type.
    injectAnalyticsUtility(instance, analyticsUtilityProvider2.get());
    injectPreferencesManager(instance, preferencesManagerProvider2.get());
    injectRelayOrderPresenter(instance, relayOrderPresenterProvider.get());
    injectLabelsRepository(instance, labelsRepositoryProvider2.get());
    injectUserRepository(instance, userRepositoryProvider2.get());
    injectScannedOrderRepository(instance, scannedOrderRepositoryProvider.get());
    injectMenuAccessRepository(instance, menuAccessRepositoryProvider2.get());
    injectShipmentLocationRepository(instance, shipmentLocationRepositoryProvider.get());
  }

  /**
   * These static setters each write one field directly, with no null check. A null instance throws
   * NullPointerException, while a null value is stored as it is.
   */
  public static void injectAnalyticsUtility(RelayOrderListActivity instance,
      AnalyticsUtility analyticsUtility) {
    instance.analyticsUtility = analyticsUtility;
  }

  public static void injectLabelsRepository(RelayOrderListActivity instance,
      LabelsRepository labelsRepository) {
    instance.labelsRepository = labelsRepository;
  }

  /**
   * The parameter is assigned to menuAccessRepository; it is fed by menuAccessRepositoryProvider2,
   * not by the provider used for the base-class field.
   */
  public static void injectMenuAccessRepository(RelayOrderListActivity instance,
      MenuAccessRepository printerManager) {
    instance.menuAccessRepository = printerManager;
  }

  public static void injectPreferencesManager(RelayOrderListActivity instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectRelayOrderPresenter(RelayOrderListActivity instance,
      RelayOrderPresenter relayOrderPresenter) {
    instance.relayOrderPresenter = relayOrderPresenter;
  }

  /**
   * The parameter is assigned to scannedOrderRepository, and its only provider is
   * scannedOrderRepositoryProvider.
   */
  public static void injectScannedOrderRepository(RelayOrderListActivity instance,
      ScannedOrderRepository scanResultHandler) {
    instance.scannedOrderRepository = scanResultHandler;
  }

  public static void injectShipmentLocationRepository(RelayOrderListActivity instance,
      ShipmentLocationRepository shipmentLocationRepository) {
    instance.shipmentLocationRepository = shipmentLocationRepository;
  }

  /**
   * The parameter is assigned to userRepository from userRepositoryProvider2. Each setter here
   * writes a distinct field, so the order in which injectMembers calls them does not change which
   * field ends up holding which value.
   */
  public static void injectUserRepository(RelayOrderListActivity instance,
      UserRepository trackingRepository) {
    instance.userRepository = trackingRepository;
  }
}
