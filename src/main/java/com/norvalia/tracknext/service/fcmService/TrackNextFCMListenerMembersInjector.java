/*
 * Fills the dependency fields of a TrackNextFCMListener from eighteen providers. The constructor
 * stores the providers, and injectMembers takes one instance from each and hands it to a matching
 * static setter, in the same order as the constructor parameters. Each static setter writes one
 * listener field directly and can also be called on its own. Many listener field names differ from
 * the provider names, for example userRepository lands in sessionManager and labelsRepository in
 * translator, so follow the setters when tracing where a dependency ends up.
 */
package com.norvalia.tracknext.service.fcmService;

import android.content.Context;

import com.norvalia.tracknext.TrackNextApplication;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.ApiDataSource;
import unnamed.ClientPropertyRepository;
import unnamed.FirebaseUtility;
import unnamed.LabelsRepository;
import unnamed.LocationTrackingRepository;
import unnamed.MenuAccessRepository;
import unnamed.OdometerDao2;
import unnamed.OfflineRepository;
import unnamed.PreferencesManager;
import unnamed.ShipmentAlertDao;
import unnamed.ShipmentCrateDao;
import unnamed.ShipmentImageMapRepository;
import unnamed.ShipmentLineItemRepository;
import unnamed.ShipmentLocationDao2;
import unnamed.ShipmentLocationRepository2;
import unnamed.UserRepository;

/**
 * Implements Dagger's MembersInjector, so it sets fields on an already constructed listener rather
 * than creating one.
 */
public final class TrackNextFCMListenerMembersInjector implements MembersInjector<TrackNextFCMListener> {
  /**
   * The providers are held for the injector's lifetime. get() is called again on every
   * injectMembers call, so whether the listener receives a shared or a fresh object depends on
   * each provider's binding scope.
   */
  private Provider<Context> contextProvider;

  private Provider<ApiDataSource> apiDataSourceProvider;

  private Provider<PreferencesManager> preferencesManagerProvider;

  private Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ShipmentAlertDao> alertStatusRepositoryProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<ShipmentLocationDao2> shipmentStatusRepositoryProvider;

  private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

  private Provider<OdometerDao2> odometerRepositoryProvider;

  private Provider<MenuAccessRepository> menuAccessRepositoryProvider;

  private Provider<OfflineRepository> offlineRepositoryProvider;

  private Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider;

  private Provider<ShipmentCrateDao> shipmentCrateRepositoryProvider;

  private Provider<ShipmentLineItemRepository> shipmentLineItemRepositoryProvider;

  private Provider<LocationTrackingRepository> locationTrackingRepositoryProvider;

  private Provider<TrackNextApplication> trackNextApplicationProvider;

  private Provider<FirebaseUtility> firebaseUtilityFcmListenerProvider;

  /**
   * Every parameter has a distinct Provider type, so passing them in the wrong order fails to
   * compile instead of miswiring fields.
   */
  public TrackNextFCMListenerMembersInjector(Provider<Context> contextProvider,
      Provider<ApiDataSource> apiDataSourceProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ShipmentAlertDao> alertStatusRepositoryProvider,
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<ShipmentLocationDao2> shipmentStatusRepositoryProvider,
      Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
      Provider<OdometerDao2> odometerRepositoryProvider,
      Provider<MenuAccessRepository> menuAccessRepositoryProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider,
      Provider<ShipmentCrateDao> shipmentCrateRepositoryProvider,
      Provider<ShipmentLineItemRepository> shipmentLineItemRepositoryProvider,
      Provider<LocationTrackingRepository> locationTrackingRepositoryProvider,
      Provider<TrackNextApplication> trackNextApplicationProvider,
      Provider<FirebaseUtility> firebaseUtilityFcmListenerProvider) {
    this.contextProvider = contextProvider;
    this.apiDataSourceProvider = apiDataSourceProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.alertStatusRepositoryProvider = alertStatusRepositoryProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.shipmentStatusRepositoryProvider = shipmentStatusRepositoryProvider;
    this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
    this.odometerRepositoryProvider = odometerRepositoryProvider;
    this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    this.shipmentImageMapRepositoryProvider = shipmentImageMapRepositoryProvider;
    this.shipmentCrateRepositoryProvider = shipmentCrateRepositoryProvider;
    this.shipmentLineItemRepositoryProvider = shipmentLineItemRepositoryProvider;
    this.locationTrackingRepositoryProvider = locationTrackingRepositoryProvider;
    this.trackNextApplicationProvider = trackNextApplicationProvider;
    this.firebaseUtilityFcmListenerProvider = firebaseUtilityFcmListenerProvider;
  }

  @Override
  public void injectMembers(TrackNextFCMListener instance) {
    // Runs the setters in a fixed order. If a provider's get() throws, the fields set before that
    // point stay set and the rest remain untouched.
    injectContext(instance, contextProvider.get());
    injectApiDataSource(instance, apiDataSourceProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectShipmentLocationRepository(instance, shipmentLocationRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectAlertStatusRepository(instance, alertStatusRepositoryProvider.get());
    injectLabelsRepository(instance, labelsRepositoryProvider.get());
    injectShipmentStatusRepository(instance, shipmentStatusRepositoryProvider.get());
    injectClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
    injectOdometerRepository(instance, odometerRepositoryProvider.get());
    injectMenuAccessRepository(instance, menuAccessRepositoryProvider.get());
    injectOfflineRepository(instance, offlineRepositoryProvider.get());
    injectShipmentImageMapRepository(instance, shipmentImageMapRepositoryProvider.get());
    injectShipmentCrateRepository(instance, shipmentCrateRepositoryProvider.get());
    injectShipmentLineItemRepository(instance, shipmentLineItemRepositoryProvider.get());
    injectLocationTrackingRepository(instance, locationTrackingRepositoryProvider.get());
    injectTrackNextApplication(instance, trackNextApplicationProvider.get());
    injectFirebaseUtilityFcmListener(instance, firebaseUtilityFcmListenerProvider.get());
  }

  /**
   * The Context is stored in appContext. None of the setters checks for null, so a null from a
   * provider is stored as is.
   */
  public static void injectContext(TrackNextFCMListener instance, Context context) {
    instance.appContext = context;
  }

  /**
   * The ApiDataSource is stored in the listener's apiClient field.
   */
  public static void injectApiDataSource(TrackNextFCMListener instance, ApiDataSource apiDataSource) {
    instance.apiClient = apiDataSource;
  }

  public static void injectPreferencesManager(TrackNextFCMListener instance,
      PreferencesManager preferencesManager) {
    // The PreferencesManager is stored in prefs.
    instance.prefs = preferencesManager;
  }

  public static void injectShipmentLocationRepository(TrackNextFCMListener instance,
      ShipmentLocationRepository2 shipmentLocationRepository) {
    // ShipmentLocationRepository2 is stored in shipmentRepository.
    instance.shipmentRepository = shipmentLocationRepository;
  }

  public static void injectUserRepository(TrackNextFCMListener instance, UserRepository userRepository) {
    // The UserRepository is stored in the sessionManager field, not in a field named after the
    // repository.
    instance.sessionManager = userRepository;
  }

  /**
   * The field orderStatusRepository is given a ShipmentAlertDao, so its declared type must
   * accept that class.
   */
  public static void injectAlertStatusRepository(TrackNextFCMListener instance,
      ShipmentAlertDao alertStatusRepository) {
    instance.orderStatusRepository = alertStatusRepository;
  }

  public static void injectLabelsRepository(TrackNextFCMListener instance, LabelsRepository labelsRepository) {
    // The LabelsRepository is stored in the translator field.
    instance.translator = labelsRepository;
  }

  /**
   * The field dataResetter is given a ShipmentLocationDao2, so its declared type
   * must accept that class.
   */
  public static void injectShipmentStatusRepository(TrackNextFCMListener instance,
      ShipmentLocationDao2 shipmentStatusRepository) {
    instance.dataResetter = shipmentStatusRepository;
  }

  public static void injectClientPropertyRepository(TrackNextFCMListener instance,
      ClientPropertyRepository clientPropertyRepository) {
    // The ClientPropertyRepository is stored in clientPropertyStore.
    instance.clientPropertyStore = clientPropertyRepository;
  }

  public static void injectOdometerRepository(TrackNextFCMListener instance,
      OdometerDao2 odometerRepository) {
    // OdometerDao2 is stored in odometerStore.
    instance.odometerStore = odometerRepository;
  }

  public static void injectMenuAccessRepository(TrackNextFCMListener instance,
      MenuAccessRepository menuAccessRepository) {
    // The MenuAccessRepository is stored in the featureFlags field.
    instance.featureFlags = menuAccessRepository;
  }

  public static void injectOfflineRepository(TrackNextFCMListener instance, OfflineRepository offlineRepository) {
    // The OfflineRepository is stored in offlineStore.
    instance.offlineStore = offlineRepository;
  }

  public static void injectShipmentImageMapRepository(TrackNextFCMListener instance,
      ShipmentImageMapRepository shipmentImageMapRepository) {
    // The ShipmentImageMapRepository is stored in shipmentImageStore.
    instance.shipmentImageStore = shipmentImageMapRepository;
  }

  public static void injectShipmentCrateRepository(TrackNextFCMListener instance,
      ShipmentCrateDao shipmentCrateRepository) {
    // A ShipmentCrateDao is stored in dataCleaner, so that field's declared type must accept
    // ShipmentCrateDao.
    instance.dataCleaner = shipmentCrateRepository;
  }

  public static void injectShipmentLineItemRepository(TrackNextFCMListener instance,
      ShipmentLineItemRepository shipmentLineItemRepository) {
    // The ShipmentLineItemRepository is stored in tripDataCleaner, so that field's declared type
    // must accept it.
    instance.tripDataCleaner = shipmentLineItemRepository;
  }

  public static void injectLocationTrackingRepository(TrackNextFCMListener instance,
      LocationTrackingRepository locationTrackingRepository) {
    // The LocationTrackingRepository is stored in locationTracker.
    instance.locationTracker = locationTrackingRepository;
  }

  public static void injectTrackNextApplication(TrackNextFCMListener instance,
      TrackNextApplication trackNextApplication) {
    // The application instance is stored in application, separately from the Context stored in
    // appContext.
    instance.application = trackNextApplication;
  }

  public static void injectFirebaseUtilityFcmListener(TrackNextFCMListener instance,
      FirebaseUtility firebaseUtilityFcmListener) {
    // The FirebaseUtility is stored in the firebaseUtility field.
    instance.firebaseUtility = firebaseUtilityFcmListener;
  }
}
