/*
 * Dagger members injector for the dashboard activity. The constructor only stores twenty-five
 * providers. injectMembers() later pulls a value from each and writes it into the activity: first
 * the fields inherited from the base activity, through BaseActivity_MembersInjector, then the
 * dashboard's own fields, through the static setters here. Several types have more than one
 * provider, one per field that holds them, so base and dashboard copies come from separate get()
 * calls.
 */
package com.norvalia.tracknext.ui.dashboard;

import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.AlertsRepository;
import unnamed.AnalyticsUtility;
import unnamed.ApiDataSource;
import unnamed.ClientPropertyRepository;
import unnamed.FirebaseUtility;
import unnamed.FormBuilderImageRepository;
import unnamed.LabelsRepository;
import unnamed.LocationTrackingRepository;
import unnamed.MenuAccessRepository;
import unnamed.OdometerDao2;
import unnamed.OfflineRepository;
import unnamed.PreferencesManager;
import unnamed.DashboardPresenterContract;
import unnamed.ShipmentImageDao2;
import unnamed.ShipmentLocationRepository2;
import unnamed.UserRepository;

public final class DashboardActivity_MembersInjector implements MembersInjector<DashboardActivity> {
  /**
   * The first thirteen providers, through preferencesManagerProvider, feed BaseActivity fields.
   * The rest, from mPresenterProvider on, feed DashboardActivity fields, and
   * analyticsUtilityProvider serves both.
   */
  private Provider<AnalyticsUtility> analyticsUtilityProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<OfflineRepository> offlineRepositoryProvider;

  private Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider;

  private Provider<LocationTrackingRepository> locationTrackingRepositoryProvider;

  /**
   * Feeds the base class's injectOdometerDao, despite the field name.
   */
  private Provider<OdometerDao2> odometerRepositoryProvider;

  private Provider<MenuAccessRepository> menuAccessRepositoryProvider;

  private Provider<ShipmentImageDao2> shipmentImageMapRepositoryProvider;

  /**
   * Two TrackNextApplication providers serve the base class: this one feeds injectApplication and
   * trackNextApplicationProvider feeds injectTrackNextApplication. A third, applicationProvider2,
   * feeds the dashboard's application field.
   */
  private Provider<TrackNextApplication> applicationProvider;

  private Provider<FirebaseUtility> firebaseUtilityProvider;

  private Provider<TrackNextApplication> trackNextApplicationProvider;

  private Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * The only source of dashboardPresenter; it has no base-class counterpart.
   */
  private Provider<DashboardPresenterContract> mPresenterProvider;

  /**
   * Providers with a 2 suffix mirror a base-class provider of the same type but target the
   * dashboard's own field, such as languageManager for this one.
   */
  private Provider<LabelsRepository> labelsRepositoryProvider2;

  private Provider<MenuAccessRepository> menuAccessRepositoryProvider2;

  private Provider<UserRepository> userRepositoryProvider2;

  private Provider<PreferencesManager> preferencesManagerProvider2;

  private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

  private Provider<OfflineRepository> offlineRepositoryProvider2;

  private Provider<AlertsRepository> alertsRepositoryProvider;

  private Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider;

  private Provider<FirebaseUtility> firebaseUtilityProvider2;

  private Provider<TrackNextApplication> applicationProvider2;

  private Provider<ApiDataSource> apiDataSourceProvider;

  /**
   * Parameters pair with fields purely by position, and many share a type: three
   * TrackNextApplication, plus two each of six others. A swapped argument still compiles and
   * silently fills the wrong field.
   */
  public DashboardActivity_MembersInjector(Provider<AnalyticsUtility> analyticsUtilityProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider,
      Provider<LocationTrackingRepository> locationTrackingRepositoryProvider,
      Provider<OdometerDao2> odometerRepositoryProvider,
      Provider<MenuAccessRepository> menuAccessRepositoryProvider,
      Provider<ShipmentImageDao2> shipmentImageMapRepositoryProvider,
      Provider<TrackNextApplication> applicationProvider,
      Provider<FirebaseUtility> firebaseUtilityProvider,
      Provider<TrackNextApplication> trackNextApplicationProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DashboardPresenterContract> mPresenterProvider,
      Provider<LabelsRepository> labelsRepositoryProvider2,
      Provider<MenuAccessRepository> menuAccessRepositoryProvider2,
      Provider<UserRepository> userRepositoryProvider2,
      Provider<PreferencesManager> preferencesManagerProvider2,
      Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
      Provider<OfflineRepository> offlineRepositoryProvider2,
      Provider<AlertsRepository> alertsRepositoryProvider,
      Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider,
      Provider<FirebaseUtility> firebaseUtilityProvider2,
      Provider<TrackNextApplication> applicationProvider2,
      Provider<ApiDataSource> apiDataSourceProvider) {
    // Nothing is resolved here; get() waits until injectMembers(), so a failing provider surfaces
    // only when an activity is injected.
    this.analyticsUtilityProvider = analyticsUtilityProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    this.formBuilderImageRepositoryProvider = formBuilderImageRepositoryProvider;
    this.locationTrackingRepositoryProvider = locationTrackingRepositoryProvider;
    this.odometerRepositoryProvider = odometerRepositoryProvider;
    this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
    this.shipmentImageMapRepositoryProvider = shipmentImageMapRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.firebaseUtilityProvider = firebaseUtilityProvider;
    this.trackNextApplicationProvider = trackNextApplicationProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.labelsRepositoryProvider2 = labelsRepositoryProvider2;
    this.menuAccessRepositoryProvider2 = menuAccessRepositoryProvider2;
    this.userRepositoryProvider2 = userRepositoryProvider2;
    this.preferencesManagerProvider2 = preferencesManagerProvider2;
    this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
    this.offlineRepositoryProvider2 = offlineRepositoryProvider2;
    this.alertsRepositoryProvider = alertsRepositoryProvider;
    this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
    this.firebaseUtilityProvider2 = firebaseUtilityProvider2;
    this.applicationProvider2 = applicationProvider2;
    this.apiDataSourceProvider = apiDataSourceProvider;
  }

  @Override
  public void injectMembers(DashboardActivity instance) {
    // Every provider is asked once per call, except analyticsUtilityProvider, which is asked
    // twice. BaseActivity fields are written first, then DashboardActivity fields.
    BaseActivity_MembersInjector.injectAnalyticsUtility(instance, analyticsUtilityProvider.get());
    BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    BaseActivity_MembersInjector.injectLabelsRepository(instance, labelsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectOfflineRepository(instance, offlineRepositoryProvider.get());
    BaseActivity_MembersInjector.injectFormBuilderImageRepository(instance, formBuilderImageRepositoryProvider.get());
    BaseActivity_MembersInjector.injectLocationTrackingRepository(instance, locationTrackingRepositoryProvider.get());
    BaseActivity_MembersInjector.injectOdometerDao(instance, odometerRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMenuAccessRepository(instance, menuAccessRepositoryProvider.get());
    BaseActivity_MembersInjector.injectShipmentImageMapRepository(instance, shipmentImageMapRepositoryProvider.get());
    // The base class gets trackNextApplicationProvider here and applicationProvider two lines
    // later, in a different order from the one the constructor stores them in.
    BaseActivity_MembersInjector.injectTrackNextApplication(instance, trackNextApplicationProvider.get());
    BaseActivity_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseActivity_MembersInjector.injectFirebaseUtility(instance, firebaseUtilityProvider.get());
    // A second get() on the same provider, so the base and dashboard fields share one object only
    // if that provider returns the same instance each time.
    injectAnalyticsUtility(instance, analyticsUtilityProvider.get());
    injectPresenter(instance, mPresenterProvider.get());
    injectLabelsRepository(instance, labelsRepositoryProvider2.get());
    injectMenuAccessRepository(instance, menuAccessRepositoryProvider2.get());
    injectUserRepository(instance, userRepositoryProvider2.get());
    injectPreferencesManager(instance, preferencesManagerProvider2.get());
    injectClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
    injectOfflineRepository(instance, offlineRepositoryProvider2.get());
    injectAlertsRepository(instance, alertsRepositoryProvider.get());
    injectShipmentLocationRepository(instance, shipmentLocationRepositoryProvider.get());
    injectFirebaseUtility(instance, firebaseUtilityProvider2.get());
    // Unqualified, so this calls this class's injectApplication rather than the base injector's
    // method of the same name.
    injectApplication(instance, applicationProvider2.get());
    injectApiDataSource(instance, apiDataSourceProvider.get());
  }

  /**
   * Same effect as injectAnalytics below; renaming the analytics field means editing both setters.
   */
  public static void injectAnalyticsUtility(DashboardActivity instance,
      AnalyticsUtility analyticsUtility) {
    instance.analytics = analyticsUtility;
  }

  public static void injectPresenter(DashboardActivity instance, DashboardPresenterContract presenter) {
    // A DashboardPresenterContract goes into the field dashboardPresenter.
    instance.dashboardPresenter = presenter;
  }

  /**
   * Setters here are named after the injected type, not the field: this one writes
   * languageManager; others write featureFlags, preferences,
   * shipmentRepository and firebaseProvider.
   */
  public static void injectLabelsRepository(DashboardActivity instance,
      LabelsRepository labelsRepository) {
    instance.languageManager = labelsRepository;
  }

  public static void injectMenuAccessRepository(DashboardActivity instance,
      MenuAccessRepository menuAccessRepository) {
    instance.featureFlags = menuAccessRepository;
  }

  /**
   * Type and field names match here, so this setter has no field-named twin, as with
   * clientPropertyRepository, offlineRepository, alertsRepository, application and apiDataSource.
   */
  public static void injectUserRepository(DashboardActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectPreferencesManager(DashboardActivity instance,
      PreferencesManager preferencesManager) {
    instance.preferences = preferencesManager;
  }

  /**
   * Filled only from clientPropertyRepositoryProvider, which has no base-class twin.
   */
  public static void injectClientPropertyRepository(DashboardActivity instance,
      ClientPropertyRepository clientPropertyRepository) {
    instance.clientPropertyRepository = clientPropertyRepository;
  }

  public static void injectOfflineRepository(DashboardActivity instance,
      OfflineRepository offlineRepository) {
    instance.offlineRepository = offlineRepository;
  }

  public static void injectAlertsRepository(DashboardActivity instance,
      AlertsRepository alertsRepository) {
    instance.alertsRepository = alertsRepository;
  }

  public static void injectShipmentLocationRepository(DashboardActivity instance,
      ShipmentLocationRepository2 shipmentLocationRepository) {
    instance.shipmentRepository = shipmentLocationRepository;
  }

  public static void injectFirebaseUtility(DashboardActivity instance,
      FirebaseUtility firebaseUtility) {
    instance.firebaseProvider = firebaseUtility;
  }

  /**
   * Writes DashboardActivity.application; BaseActivity_MembersInjector has its own
   * injectApplication for the base class.
   */
  public static void injectApplication(DashboardActivity instance,
      TrackNextApplication application) {
    instance.application = application;
  }

  /**
   * apiDataSource is the last field injectMembers() sets, from apiDataSourceProvider, which feeds
   * nothing else.
   */
  public static void injectApiDataSource(DashboardActivity instance,
      ApiDataSource apiDataSource) {
    instance.apiDataSource = apiDataSource;
  }

  /**
   * The same setters named after the fields, the form Dagger's generated component calls.
   */
  public static void injectAnalytics(DashboardActivity instance, AnalyticsUtility analytics) {
    // Same write as injectAnalyticsUtility; both target one field, so whichever runs last wins.
    instance.analytics = analytics;
  }

  /**
   * Either this or injectPresenter sets dashboardPresenter; a null presenter is stored as given.
   */
  public static void injectDashboardPresenter(DashboardActivity instance, DashboardPresenterContract dashboardPresenter) {
    instance.dashboardPresenter = dashboardPresenter;
  }

  /**
   * languageManager holds a LabelsRepository; this setter and injectLabelsRepository are
   * interchangeable.
   */
  public static void injectLanguageManager(DashboardActivity instance, LabelsRepository languageManager) {
    instance.languageManager = languageManager;
  }

  public static void injectFeatureFlags(DashboardActivity instance, MenuAccessRepository featureFlags) {
    instance.featureFlags = featureFlags;
  }

  /**
   * preferences is the dashboard's PreferencesManager field, which injectMembers() fills from
   * preferencesManagerProvider2, not the base class's preferencesManagerProvider.
   */
  public static void injectPreferences(DashboardActivity instance, PreferencesManager preferences) {
    instance.preferences = preferences;
  }

  /**
   * shipmentRepository holds a ShipmentLocationRepository2, the same field
   * injectShipmentLocationRepository writes.
   */
  public static void injectShipmentRepository(DashboardActivity instance, ShipmentLocationRepository2 shipmentRepository) {
    instance.shipmentRepository = shipmentRepository;
  }

  /**
   * Twin of injectFirebaseUtility; both write firebaseProvider, which injectMembers() fills from
   * firebaseUtilityProvider2.
   */
  public static void injectFirebaseProvider(DashboardActivity instance, FirebaseUtility firebaseProvider) {
    instance.firebaseProvider = firebaseProvider;
  }
}
