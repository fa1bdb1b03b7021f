/*
 * Fills thirteen dependency fields of a BaseActivity from Dagger providers. The constructor only
 * stores the providers. injectMembers asks each one for a value in a fixed order and passes it to
 * a static setter that writes one field, and the same static setters can be called directly with
 * ready values. Several setters write a field whose name differs from the value's type:
 * AnalyticsUtility goes to analyticsLogger, UserRepository to sessionManager, LabelsRepository to
 * localeManager, OdometerRepository to odometerDao, MenuAccessRepository to featureToggles and
 * PreferencesManager to preferenceStore. The field-named setters at the end forward to the
 * type-named ones, except injectOdometerDao, which writes its field directly.
 */
package com.norvalia.tracknext.ui.base;

import com.norvalia.tracknext.TrackNextApplication;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.AnalyticsUtility;
import unnamed.FirebaseUtility;
import unnamed.FormBuilderImageRepository;
import unnamed.LabelsRepository;
import unnamed.LocationTrackingRepository;
import unnamed.MenuAccessRepository;
import unnamed.OdometerDao2;
import unnamed.OdometerRepository;
import unnamed.OfflineRepository;
import unnamed.PreferencesManager;
import unnamed.ShipmentImageDao2;
import unnamed.ShipmentImageMapRepository;
import unnamed.UserRepository;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {

  /**
   * Providers are only asked for values inside injectMembers, so each injection gets whatever the
   * provider returns at that moment, not a value fixed when this injector was built.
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
   * A second provider of TrackNextApplication, separate from trackNextApplicationProvider. It
   * feeds application, while the other feeds trackNextApp.
   */
  private Provider<TrackNextApplication> applicationProvider;

  private Provider<FirebaseUtility> firebaseUtilityProvider;

  public BaseActivity_MembersInjector(Provider<AnalyticsUtility> analyticsUtilityProvider,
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
      Provider<FirebaseUtility> firebaseUtilityProvider) {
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
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Providers are called one by one in this order, so if one throws, the fields set before it
    // stay filled and the later ones stay unset.
    injectAnalyticsUtility(instance, analyticsUtilityProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectLabelsRepository(instance, labelsRepositoryProvider.get());
    injectOfflineRepository(instance, offlineRepositoryProvider.get());
    injectFormBuilderImageRepository(instance, formBuilderImageRepositoryProvider.get());
    injectLocationTrackingRepository(instance, locationTrackingRepositoryProvider.get());
    injectOdometerRepository(instance, odometerRepositoryProvider.get());
    injectMenuAccessRepository(instance, menuAccessRepositoryProvider.get());
    injectShipmentImageMapRepository(instance, shipmentImageMapRepositoryProvider.get());
    injectTrackNextApplication(instance, trackNextApplicationProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    // The same type arrives again from a different provider, so trackNextApp and application hold
    // the same object only if both providers return it.
    injectApplication(instance, applicationProvider.get());
    injectFirebaseUtility(instance, firebaseUtilityProvider.get());
  }

  public static void injectAnalyticsUtility(BaseActivity instance,
      AnalyticsUtility analyticsUtility) {
    // The AnalyticsUtility is stored in the field analyticsLogger, which is the field
    // injectAnalyticsLogger also writes through this method.
    instance.analyticsLogger = analyticsUtility;
  }

  public static void injectUserRepository(BaseActivity instance, UserRepository userRepository) {
    // A UserRepository is stored in sessionManager, so code reading sessionManager gets this
    // repository.
    instance.sessionManager = userRepository;
  }

  public static void injectLabelsRepository(BaseActivity instance,
      LabelsRepository labelsRepository) {
    // A LabelsRepository is stored in localeManager.
    instance.localeManager = labelsRepository;
  }

  public static void injectOfflineRepository(BaseActivity instance,
      OfflineRepository offlineRepository) {
    instance.offlineRepository = offlineRepository;
  }

  public static void injectFormBuilderImageRepository(BaseActivity instance,
      FormBuilderImageRepository formBuilderImageRepository) {
    instance.formBuilderImageRepository = formBuilderImageRepository;
  }

  public static void injectLocationTrackingRepository(BaseActivity instance,
      LocationTrackingRepository locationTrackingRepository) {
    instance.locationTrackingRepository = locationTrackingRepository;
  }

  public static void injectOdometerRepository(BaseActivity instance,
      OdometerRepository odometerRepository) {
    // odometerDao receives an OdometerRepository here and an OdometerDao2 in injectOdometerDao, so
    // the field's declared type must accept both values.
    instance.odometerDao = odometerRepository;
  }

  public static void injectMenuAccessRepository(BaseActivity instance,
      MenuAccessRepository menuAccessRepository) {
    // A MenuAccessRepository is stored in featureToggles.
    instance.featureToggles = menuAccessRepository;
  }

  public static void injectShipmentImageMapRepository(BaseActivity instance,
      ShipmentImageDao2 shipmentImageMapRepository) {
    instance.shipmentImageMapRepository = shipmentImageMapRepository;
  }

  public static void injectTrackNextApplication(BaseActivity instance,
      TrackNextApplication trackNextApp) {
    instance.trackNextApp = trackNextApp;
  }

  public static void injectPreferencesManager(BaseActivity instance,
      PreferencesManager preferencesManager) {
    // A PreferencesManager is stored in preferenceStore.
    instance.preferenceStore = preferencesManager;
  }

  /**
   * Takes a TrackNextApplication but stores it in application, not trackNextApp.
   */
  public static void injectApplication(BaseActivity instance, TrackNextApplication application) {
    instance.application = application;
  }

  public static void injectFirebaseUtility(BaseActivity instance, FirebaseUtility firebaseUtility) {
    instance.firebaseUtility = firebaseUtility;
  }

  /**
   * Setters named by field, as Dagger calls them for the fields BaseActivity declares.
   */
  public static void injectAnalyticsLogger(BaseActivity instance, AnalyticsUtility analyticsLogger) {
    // Forwards so both setter names end up writing analyticsLogger, keeping one place that assigns
    // the field.
    injectAnalyticsUtility(instance, analyticsLogger);
  }

  public static void injectSessionManager(BaseActivity instance, UserRepository sessionManager) {
    injectUserRepository(instance, sessionManager);
  }

  public static void injectLocaleManager(BaseActivity instance, LabelsRepository localeManager) {
    injectLabelsRepository(instance, localeManager);
  }

  public static void injectOdometerDao(BaseActivity instance, OdometerDao2 odometerDao) {
    // Unlike the other field-named setters, this one assigns the field itself and takes an
    // OdometerDao2 rather than an OdometerRepository, so it does not pass through
    // injectOdometerRepository.
    instance.odometerDao = odometerDao;
  }

  public static void injectFeatureToggles(BaseActivity instance, MenuAccessRepository featureToggles) {
    injectMenuAccessRepository(instance, featureToggles);
  }

  /**
   * Forwards to injectTrackNextApplication and writes trackNextApp, not application.
   */
  public static void injectTrackNextApp(BaseActivity instance, TrackNextApplication trackNextApp) {
    injectTrackNextApplication(instance, trackNextApp);
  }

  /**
   * Forwards to injectPreferencesManager, so both names write preferenceStore.
   */
  public static void injectPreferenceStore(BaseActivity instance, PreferencesManager preferenceStore) {
    injectPreferencesManager(instance, preferenceStore);
  }
}
