/*
 * Injects an OrderDetailsTabActivity in two stages: first the fields it inherits from
 * BaseActivity, through BaseActivity_MembersInjector, then its own fields, through the static
 * setters below. It holds one provider per injection point, so a type needed by both stages, such
 * as AnalyticsUtility or UserRepository, has two separate providers, and PreferencesManager has
 * three. Every provider's get() is called once per injectMembers call; whether two fields of the
 * same type receive the same object depends on the providers' scoping, not on this class.
 */
package com.norvalia.tracknext.ui.orderDetails;

import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.AnalyticsUtility;
import unnamed.CustomFieldsRepository;
import unnamed.ClientPropertyRepository;
import unnamed.FirebaseUtility;
import unnamed.FormBuilderImageRepository;
import unnamed.LabelsRepository;
import unnamed.LocationTrackingRepository;
import unnamed.MenuAccessRepository;
import unnamed.OdometerRepository;
import unnamed.OfflineRepository;
import unnamed.PreferencesManager;
import unnamed.ShipmentDataSource;
import unnamed.ShipmentImageMapRepository;
import unnamed.ShipmentLocationRepository2;
import unnamed.UserRepository;

/**
 * As a Dagger MembersInjector it only assigns fields and never constructs the activity, so the
 * activity must already exist when injectMembers runs.
 */
public final class OrderDetailsTabActivityMembersInjector implements MembersInjector<OrderDetailsTabActivity> {
  /**
   * Passed to injectApplication, while trackNextApplicationProvider, of the same type, is passed
   * to injectTrackNextApplication; the two fill different BaseActivity fields.
   */
  private Provider<TrackNextApplication> applicationProvider;

  private Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider;

  private Provider<LocationTrackingRepository> locationTrackingRepositoryProvider;

  private Provider<OdometerRepository> odometerRepositoryProvider;

  private Provider<MenuAccessRepository> menuAccessRepositoryProvider;

  private Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<PreferencesManager> preferencesManagerProvider;

  private Provider<OfflineRepository> offlineRepositoryProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<AnalyticsUtility> analyticsUtilityProvider;

  private Provider<FirebaseUtility> firebaseUtilityProvider;

  private Provider<TrackNextApplication> trackNextApplicationProvider;

  /**
   * From here on the providers feed OrderDetailsTabActivity's own fields; this one sets
   * eventTracker, separately from the AnalyticsUtility that analyticsUtilityProvider gives to
   * BaseActivity.
   */
  private Provider<AnalyticsUtility> analyticsUtilityProvider2;

  /**
   * Supplies the ShipmentDataSource that injectPresenter stores in shipmentRepository.
   */
  private Provider<ShipmentDataSource> mPresenterProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider2;

  private Provider<MenuAccessRepository> menuAccessRepositoryProvider2;

  /**
   * mPreferencesManagerProvider sets configManager and preferencesManagerProvider2 sets
   * settingsManager, while preferencesManagerProvider goes to BaseActivity; the three are wired to
   * different fields and must not be swapped.
   */
  private Provider<PreferencesManager> mPreferencesManagerProvider;

  private Provider<UserRepository> userRepositoryProvider2;

  private Provider<PreferencesManager> preferencesManagerProvider2;

  private Provider<CustomFieldsRepository> customFieldsRepositoryProvider;

  private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

  /**
   * Its repository ends up in clubbedShipmentProvider.
   */
  private Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider;

  /**
   * Takes all 23 providers by position; because several parameters share a type, passing two of
   * the same type in the wrong order still compiles and wires a dependency to the wrong field.
   */
  public OrderDetailsTabActivityMembersInjector(Provider<TrackNextApplication> applicationProvider,
      Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider,
      Provider<LocationTrackingRepository> locationTrackingRepositoryProvider,
      Provider<OdometerRepository> odometerRepositoryProvider,
      Provider<MenuAccessRepository> menuAccessRepositoryProvider,
      Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<AnalyticsUtility> analyticsUtilityProvider,
      Provider<FirebaseUtility> firebaseUtilityProvider,
      Provider<TrackNextApplication> trackNextApplicationProvider,
      Provider<AnalyticsUtility> analyticsUtilityProvider2,
      Provider<ShipmentDataSource> mPresenterProvider,
      Provider<LabelsRepository> labelsRepositoryProvider2,
      Provider<MenuAccessRepository> menuAccessRepositoryProvider2,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<UserRepository> userRepositoryProvider2,
      Provider<PreferencesManager> preferencesManagerProvider2,
      Provider<CustomFieldsRepository> customFieldsRepositoryProvider,
      Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
      Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.formBuilderImageRepositoryProvider = formBuilderImageRepositoryProvider;
    this.locationTrackingRepositoryProvider = locationTrackingRepositoryProvider;
    this.odometerRepositoryProvider = odometerRepositoryProvider;
    this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
    this.shipmentImageMapRepositoryProvider = shipmentImageMapRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.analyticsUtilityProvider = analyticsUtilityProvider;
    this.firebaseUtilityProvider = firebaseUtilityProvider;
    this.trackNextApplicationProvider = trackNextApplicationProvider;
    this.analyticsUtilityProvider2 = analyticsUtilityProvider2;
    this.mPresenterProvider = mPresenterProvider;
    this.labelsRepositoryProvider2 = labelsRepositoryProvider2;
    this.menuAccessRepositoryProvider2 = menuAccessRepositoryProvider2;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.userRepositoryProvider2 = userRepositoryProvider2;
    this.preferencesManagerProvider2 = preferencesManagerProvider2;
    this.customFieldsRepositoryProvider = customFieldsRepositoryProvider;
    this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
    this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
  }

  @Override
  public void injectMembers(OrderDetailsTabActivity instance) {
    // The 13 inherited fields are set before the 10 fields declared by OrderDetailsTabActivity,
    // and each provider is read exactly once.
    BaseActivity_MembersInjector.injectAnalyticsUtility(instance, analyticsUtilityProvider.get());
    BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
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
    injectAnalyticsUtility(instance, analyticsUtilityProvider2.get());
    // The ShipmentDataSource binding comes from whatever built this injector, so this class does
    // not fix which implementation the activity receives.
    injectPresenter(instance, mPresenterProvider.get());
    injectLabelsRepository(instance, labelsRepositoryProvider2.get());
    injectMenuAccessRepository(instance, menuAccessRepositoryProvider2.get());
    injectPreferencesManager(instance, mPreferencesManagerProvider.get());
    injectUserRepository(instance, userRepositoryProvider2.get());
    injectSecondaryPreferences(instance, preferencesManagerProvider2.get());
    injectCustomFieldsRepository(instance, customFieldsRepositoryProvider.get());
    injectClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
    // Each setter overwrites its field, so a second injectMembers call replaces every earlier
    // value with fresh get() results.
    injectShipmentLocationRepository(instance, shipmentLocationRepositoryProvider.get());
  }

  /**
   * Setter names follow the injected type, not the field. Each assigns the field named by its
   * parameter; for example, injectAnalyticsUtility sets eventTracker.
   */
  public static void injectAnalyticsUtility(OrderDetailsTabActivity instance, AnalyticsUtility eventTracker) {
    // Writes straight into the activity's non-private field with no null check, so a provider that
    // returns null leaves the field null.
    instance.eventTracker = eventTracker;
  }

  public static void injectClientPropertyRepository(OrderDetailsTabActivity instance,
      ClientPropertyRepository clientPropertyRepository) {
    instance.clientPropertyRepository = clientPropertyRepository;
  }

  public static void injectCustomFieldsRepository(OrderDetailsTabActivity instance,
      CustomFieldsRepository customFieldsRepository) {
    instance.customFieldsRepository = customFieldsRepository;
  }

  public static void injectLabelsRepository(OrderDetailsTabActivity instance,
      LabelsRepository labelsRepository) {
    // Sets the subclass's labelsRepository; the labels repository on BaseActivity is set
    // separately through BaseActivity_MembersInjector.
    instance.labelsRepository = labelsRepository;
  }

  public static void injectPreferencesManager(OrderDetailsTabActivity instance,
      PreferencesManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectPresenter(OrderDetailsTabActivity instance,
      ShipmentDataSource shipmentRepository) {
    instance.shipmentRepository = shipmentRepository;
  }

  public static void injectMenuAccessRepository(OrderDetailsTabActivity instance,
      MenuAccessRepository menuAccessRepository) {
    instance.menuAccessRepository = menuAccessRepository;
  }

  /**
   * Kept apart from injectPreferencesManager so the two PreferencesManager fields can be filled
   * from different providers; both setters are public static and callable outside injectMembers.
   */
  public static void injectSecondaryPreferences(OrderDetailsTabActivity instance,
      PreferencesManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  /**
   * Stores a ShipmentLocationRepository2 directly on the activity, alongside whatever
   * ShipmentDataSource injectPresenter set.
   */
  public static void injectShipmentLocationRepository(OrderDetailsTabActivity instance,
      ShipmentLocationRepository2 clubbedShipmentProvider) {
    instance.clubbedShipmentProvider = clubbedShipmentProvider;
  }

  public static void injectUserRepository(OrderDetailsTabActivity instance,
      UserRepository userRepository) {
    // The subclass's own userRepository, filled from userRepositoryProvider2 rather than the
    // provider used for BaseActivity.
    instance.userRepository = userRepository;
  }
}
