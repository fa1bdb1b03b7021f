/*
 * Fills the injected fields of a DLCActivity from twenty-five providers passed to the constructor.
 * injectMembers works in two phases: the first thirteen providers go through
 * BaseActivity_MembersInjector to set inherited fields, then the other twelve go through this
 * class's static setters into DLCActivity's fields. Each provider is read with get() once per
 * injection, and whether two providers of one type yield the same object depends on how they were
 * bound. The setters are static, so an activity can be filled without holding an injector.
 */
package com.norvalia.tracknext.ui.dlc;

import com.norvalia.tracknext.TrackNextApplication;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.AnalyticsUtility;
import unnamed.LabelsRepository;
import unnamed.OfflineRepository;
import unnamed.PreferencesManager;
import unnamed.ShipmentImageMapRepository;
import unnamed.UserRepository;
import unnamed.FormBuilderImageRepository;
import unnamed.FormStatusRepository;
import unnamed.FirebaseUtility;
import unnamed.LocationTrackingRepository;
import unnamed.MenuAccessRepository;
import unnamed.OdometerRepository;
import unnamed.ClientPropertyRepository;
import unnamed.ShipmentLocationRepository;
import unnamed.ShipmentStatusRepository;
import unnamed.DlcPresenterContract;

/**
 * Follows the MembersInjector contract: injectMembers sets fields on an activity that already
 * exists rather than creating one.
 */
public final class DLCActivityMembersInjector implements MembersInjector<DLCActivity> {
  /**
   * Providers from here through firebaseUtilityProvider serve BaseActivity fields, in the order
   * injectMembers applies them.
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
   * Shares its type with trackNextApplicationProvider but feeds a different inherited field
   * through injectApplication.
   */
  private Provider<TrackNextApplication> applicationProvider;

  private Provider<FirebaseUtility> firebaseUtilityProvider;

  /**
   * Providers from here on serve DLCActivity's own setters; several repeat a type used above yet
   * are kept apart so each field can be bound on its own.
   */
  private Provider<AnalyticsUtility> dlcAnalyticsUtilityProvider;

  private Provider<DlcPresenterContract> dlcPresenterProvider;

  private Provider<LabelsRepository> dlcLabelsRepositoryProvider;

  /**
   * Second PreferencesManager provider; the first feeds the inherited preferences field, this one
   * feeds remoteConfig.
   */
  private Provider<PreferencesManager> mPreferencesManagerProvider;

  private Provider<MenuAccessRepository> dlcMenuAccessRepositoryProvider;

  private Provider<UserRepository> dlcUserRepositoryProvider;

  private Provider<ShipmentStatusRepository> shipmentStatusRepositoryProvider;

  private Provider<ShipmentLocationRepository> shipmentLocationRepositoryProvider;

  private Provider<ShipmentImageMapRepository> dlcShipmentImageMapRepositoryProvider;

  private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

  /**
   * Third TrackNextApplication provider, used only for appInstance.
   */
  private Provider<TrackNextApplication> dlcApplicationProvider;

  private Provider<FormStatusRepository> formStatusRepositoryProvider;

  /**
   * Parameters are positional and several share a type, such as the three TrackNextApplication
   * providers, so swapping two of them still compiles but routes each object into the other field;
   * callers must keep this exact order.
   */
  public DLCActivityMembersInjector(Provider<AnalyticsUtility> analyticsUtilityProvider,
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
      Provider<AnalyticsUtility> dlcAnalyticsUtilityProvider,
      Provider<DlcPresenterContract> dlcPresenterProvider,
      Provider<LabelsRepository> dlcLabelsRepositoryProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<MenuAccessRepository> dlcMenuAccessRepositoryProvider,
      Provider<UserRepository> dlcUserRepositoryProvider,
      Provider<ShipmentStatusRepository> shipmentStatusRepositoryProvider,
      Provider<ShipmentLocationRepository> shipmentLocationRepositoryProvider,
      Provider<ShipmentImageMapRepository> dlcShipmentImageMapRepositoryProvider,
      Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
      Provider<TrackNextApplication> dlcApplicationProvider,
      Provider<FormStatusRepository> formStatusRepositoryProvider) {
    // Providers are only stored here; nothing is requested until injectMembers runs, so building
    // the injector creates no dependencies.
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
    this.dlcAnalyticsUtilityProvider = dlcAnalyticsUtilityProvider;
    this.dlcPresenterProvider = dlcPresenterProvider;
    this.dlcLabelsRepositoryProvider = dlcLabelsRepositoryProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.dlcMenuAccessRepositoryProvider = dlcMenuAccessRepositoryProvider;
    this.dlcUserRepositoryProvider = dlcUserRepositoryProvider;
    this.shipmentStatusRepositoryProvider = shipmentStatusRepositoryProvider;
    this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
    this.dlcShipmentImageMapRepositoryProvider = dlcShipmentImageMapRepositoryProvider;
    this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
    this.dlcApplicationProvider = dlcApplicationProvider;
    this.formStatusRepositoryProvider = formStatusRepositoryProvider;
  }

  @Override
  public void injectMembers(DLCActivity instance) {
    // Inherited fields are set first, so once DLCActivity's own setters run every base field has
    // its value; an exception from any get() stops injection midway and leaves the later fields
    // unset.
    com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector.injectAnalyticsUtility(instance, analyticsUtilityProvider.get());
    com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector.injectLabelsRepository(instance, labelsRepositoryProvider.get());
    com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector.injectOfflineRepository(instance, offlineRepositoryProvider.get());
    com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector.injectFormBuilderImageRepository(instance, formBuilderImageRepositoryProvider.get());
    com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector.injectLocationTrackingRepository(instance, locationTrackingRepositoryProvider.get());
    com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector.injectOdometerRepository(instance, odometerRepositoryProvider.get());
    com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector.injectMenuAccessRepository(instance, menuAccessRepositoryProvider.get());
    com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector.injectShipmentImageMapRepository(instance, shipmentImageMapRepositoryProvider.get());
    com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector.injectTrackNextApplication(instance, trackNextApplicationProvider.get());
    com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector.injectFirebaseUtility(instance, firebaseUtilityProvider.get());
    // These setters run in an order that differs from the constructor's: the shipment status
    // provider, passed before location and image map, is applied after them.
    setAnalyticsUtility(instance, dlcAnalyticsUtilityProvider.get());
    setMDLCPresenter(instance, dlcPresenterProvider.get());
    setLabelsRepository(instance, dlcLabelsRepositoryProvider.get());
    setMPreferencesManager(instance, mPreferencesManagerProvider.get());
    setMenuAccessRepository(instance, dlcMenuAccessRepositoryProvider.get());
    setUserRepository(instance, dlcUserRepositoryProvider.get());
    setShipmentLocationRepository(instance, shipmentLocationRepositoryProvider.get());
    setShipmentImageMapRepository(instance, dlcShipmentImageMapRepositoryProvider.get());
    setShipmentStatusRepository(instance, shipmentStatusRepositoryProvider.get());
    setClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
    setApplication(instance, dlcApplicationProvider.get());
    setFormStatusRepository(instance, formStatusRepositoryProvider.get());
  }

  /**
   * Stores the utility in the analyticsTracker field; injectMembers passes the value from
   * dlcAnalyticsUtilityProvider, not the base analytics provider.
   */
  public static void setAnalyticsUtility(DLCActivity instance, AnalyticsUtility analyticsUtility) {
    instance.analyticsTracker = analyticsUtility;
  }

  /**
   * Writes to appInstance, fed by dlcApplicationProvider, separate from the two application
   * providers used for the base fields.
   */
  public static void setApplication(DLCActivity instance, TrackNextApplication application) {
    instance.appInstance = application;
  }

  /**
   * Assigns the client property repository to the field named userPreferences.
   */
  public static void setClientPropertyRepository(DLCActivity instance,
      ClientPropertyRepository clientPropertyRepository) {
    instance.userPreferences = clientPropertyRepository;
  }

  /**
   * Assigns the form status repository to dataRepositoryI; it is the last value injectMembers
   * writes.
   */
  public static void setFormStatusRepository(DLCActivity instance,
      FormStatusRepository formStatusRepository) {
    instance.dataRepositoryI = formStatusRepository;
  }

  /**
   * Assigns to languageManager the labels repository taken from dlcLabelsRepositoryProvider.
   */
  public static void setLabelsRepository(DLCActivity instance, LabelsRepository labelsRepository) {
    instance.languageManager = labelsRepository;
  }

  /**
   * Stores the presenter in the field named shipmentLocationRepository; the shipment location
   * repository itself goes to shipmentLocationDao through setShipmentLocationRepository.
   */
  public static void setMDLCPresenter(DLCActivity instance, DlcPresenterContract mDLCPresenter) {
    instance.shipmentLocationRepository = mDLCPresenter;
  }

  /**
   * Assigns the preferences manager from mPreferencesManagerProvider to remoteConfig.
   */
  public static void setMPreferencesManager(DLCActivity instance,
      PreferencesManager mPreferencesManager) {
    instance.remoteConfig = mPreferencesManager;
  }

  /**
   * Stores the menu access repository in featureFlags.
   */
  public static void setMenuAccessRepository(DLCActivity instance,
      MenuAccessRepository menuAccessRepository) {
    instance.featureFlags = menuAccessRepository;
  }

  /**
   * Writes the image map repository to dataRepositoryD; injectMembers supplies it from
   * dlcShipmentImageMapRepositoryProvider.
   */
  public static void setShipmentImageMapRepository(DLCActivity instance,
      ShipmentImageMapRepository shipmentImageMapRepository) {
    instance.dataRepositoryD = shipmentImageMapRepository;
  }

  /**
   * Writes to shipmentLocationDao; none of these setters checks for null, so a null from a
   * provider is stored as is.
   */
  public static void setShipmentLocationRepository(DLCActivity instance,
      ShipmentLocationRepository shipmentLocationRepository) {
    instance.shipmentLocationDao = shipmentLocationRepository;
  }

  /**
   * The only setter whose target field shares its parameter's name.
   */
  public static void setShipmentStatusRepository(DLCActivity instance,
      ShipmentStatusRepository shipmentStatusRepository) {
    instance.shipmentStatusRepository = shipmentStatusRepository;
  }

  /**
   * Assigns the user repository from dlcUserRepositoryProvider to dataRepositoryB.
   */
  public static void setUserRepository(DLCActivity instance, UserRepository userRepository) {
    instance.dataRepositoryB = userRepository;
  }
}
