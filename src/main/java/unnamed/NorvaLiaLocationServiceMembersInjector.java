/*
 * Sets the dependencies of a location service that has already been constructed. The constructor
 * stores eleven Dagger providers, and injectMembers takes one instance from each and writes it
 * into the matching service field through static setters. The setters are public and static, so
 * they can also be called directly to assign a single field. Whether separate services share an
 * instance depends on how each provider is scoped, because get() is called once per field on every
 * injectMembers call.
 */
package unnamed;

import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger fills the fields of a NorvaLiaLocationService that already exists, so the service cannot
 * use any of them in its constructor.
 */
public final class NorvaLiaLocationServiceMembersInjector implements MembersInjector<NorvaLiaLocationService> {
  /**
   * Supplies the ShipmentAlertDao that is written into the service's alertStatusRepository field.
   */
  private Provider<ShipmentAlertDao> alertStatusRepositoryProvider;

  private Provider<AlertsRepository> alertsRepositoryProvider;

  private Provider<ApiDataSource> apiDataSourceProvider;

  private Provider<FirebaseUtility> firebaseUtilityProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<LocationTrackingRepository> locationTrackingRepositoryProvider;

  /**
   * Supplies the PreferencesManager for the service's mPreferencesManager field.
   */
  private Provider<PreferencesManager> mPreferencesManagerProvider;

  private Provider<MenuAccessRepository> menuAccessRepositoryProvider;

  private Provider<OfflineRepository> offlineRepositoryProvider;

  private Provider<ShipmentLocationRepository> shipmentLocationRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  /**
   * The parameter order differs from the field order and matches the order used in injectMembers.
   * Each argument has a distinct type, so a mix-up of positions fails to compile.
   */
  public NorvaLiaLocationServiceMembersInjector(Provider<ApiDataSource> apiDataSourceProvider,
      Provider<MenuAccessRepository> menuAccessRepositoryProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<AlertsRepository> alertsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ShipmentLocationRepository> shipmentLocationRepositoryProvider,
      Provider<LocationTrackingRepository> locationTrackingRepositoryProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<ShipmentAlertDao> alertStatusRepositoryProvider,
      Provider<FirebaseUtility> firebaseUtilityProvider) {
    // Providers are only stored, not called, so creating the injector builds no dependency.
    this.apiDataSourceProvider = apiDataSourceProvider;
    this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.alertsRepositoryProvider = alertsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
    this.locationTrackingRepositoryProvider = locationTrackingRepositoryProvider;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    this.alertStatusRepositoryProvider = alertStatusRepositoryProvider;
    this.firebaseUtilityProvider = firebaseUtilityProvider;
  }

  @Override
  public void injectMembers(NorvaLiaLocationService instance) {
    // Providers are called in constructor-parameter order; if one get() throws, the fields
    // assigned before it stay set and the later ones are left untouched.
    setApiDataSource(instance, apiDataSourceProvider.get());
    setMenuAccessRepository(instance, menuAccessRepositoryProvider.get());
    setPreferencesManager(instance, mPreferencesManagerProvider.get());
    setLabelsRepository(instance, labelsRepositoryProvider.get());
    setAlertsRepository(instance, alertsRepositoryProvider.get());
    setUserRepository(instance, userRepositoryProvider.get());
    setShipmentLocationRepository(instance, shipmentLocationRepositoryProvider.get());
    setLocationTrackingRepository(instance, locationTrackingRepositoryProvider.get());
    setOfflineRepository(instance, offlineRepositoryProvider.get());
    setAlertStatusRepository(instance, alertStatusRepositoryProvider.get());
    setFirebaseUtility(instance, firebaseUtilityProvider.get());
  }

  /**
   * Assigns the service's field directly, which requires that field to be accessible from this
   * class.
   */
  public static void setAlertStatusRepository(NorvaLiaLocationService instance,
      ShipmentAlertDao alertStatusRepository) {
    instance.alertStatusRepository = alertStatusRepository;
  }

  public static void setAlertsRepository(NorvaLiaLocationService instance,
      AlertsRepository alertsRepository) {
    instance.alertsRepository = alertsRepository;
  }

  /**
   * No null check is made here or in the other setters, so a provider that returns null leaves the
   * field null.
   */
  public static void setApiDataSource(NorvaLiaLocationService instance, ApiDataSource apiDataSource) {
    instance.apiDataSource = apiDataSource;
  }

  public static void setFirebaseUtility(NorvaLiaLocationService instance,
      FirebaseUtility firebaseUtility) {
    instance.firebaseUtility = firebaseUtility;
  }

  public static void setLabelsRepository(NorvaLiaLocationService instance,
      LabelsRepository labelsRepository) {
    instance.labelsRepository = labelsRepository;
  }

  public static void setLocationTrackingRepository(NorvaLiaLocationService instance,
      LocationTrackingRepository locationTrackingRepository) {
    instance.locationTrackingRepository = locationTrackingRepository;
  }

  /**
   * The field name keeps its m prefix even though the setter name drops it.
   */
  public static void setPreferencesManager(NorvaLiaLocationService instance,
      PreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }

  public static void setMenuAccessRepository(NorvaLiaLocationService instance,
      MenuAccessRepository menuAccessRepository) {
    instance.menuAccessRepository = menuAccessRepository;
  }

  /**
   * Like every setter here, this overwrites any value the field already held, so calling
   * injectMembers again replaces all eleven fields.
   */
  public static void setOfflineRepository(NorvaLiaLocationService instance,
      OfflineRepository offlineRepository) {
    instance.offlineRepository = offlineRepository;
  }

  public static void setShipmentLocationRepository(NorvaLiaLocationService instance,
      ShipmentLocationRepository shipmentLocationRepository) {
    instance.shipmentLocationRepository = shipmentLocationRepository;
  }

  /**
   * Last of the setters and, like the others, independent of the rest, so the order of the calls
   * in injectMembers does not affect which value each field ends up with.
   */
  public static void setUserRepository(NorvaLiaLocationService instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
