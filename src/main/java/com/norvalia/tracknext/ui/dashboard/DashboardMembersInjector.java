/*
 * Fills a DashboardPresenter's fields from twenty-six providers handed in at construction.
 * injectMembers asks each provider for a value in a fixed order and passes it to a matching public
 * static setter, which writes one presenter field directly. The setters can also be called alone
 * to set a single field. Several of them store into fields whose names differ from the parameter
 * or type, so trace a dependency by the setter body rather than by name. Nothing here checks for
 * null, so a provider that returns null leaves that field null.
 */
package com.norvalia.tracknext.ui.dashboard;

import android.content.Context;

import com.norvalia.tracknext.TrackNextApplication;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.AlertsRepository;
import unnamed.ApiDataSource;
import unnamed.ClientPropertyRepository;
import unnamed.CompletedOrderRepository;
import unnamed.ContentItemRepository;
import unnamed.CustomFieldsRepository;
import unnamed.DashboardView;
import unnamed.FirebaseUtility;
import unnamed.FormBuilderImageRepository;
import unnamed.FormBuilderRepository;
import unnamed.FormStatusRepository;
import unnamed.LabelsRepository;
import unnamed.LocationTrackingRepository;
import unnamed.MenuAccessRepository;
import unnamed.OdometerDao2;
import unnamed.OdometerStatusRepository;
import unnamed.OfflineRepository;
import unnamed.PreferencesManager;
import unnamed.ShipmentAlertDao;
import unnamed.ShipmentImageDao2;
import unnamed.ShipmentLocationDao2;
import unnamed.ShipmentLocationRepository2;
import unnamed.UserRepository;
import unnamed.VendorBranchSource;

/**
 * Implements Dagger's MembersInjector, so its caller can fill the fields of an already constructed
 * presenter through injectMembers instead of through constructor parameters.
 */
public final class DashboardMembersInjector implements MembersInjector<DashboardPresenter> {
  /**
   * Each provider field is read only by injectMembers and is assigned only in the constructor,
   * although none is declared final.
   */
  private Provider<TrackNextApplication> trackNextApplicationProvider;

  private Provider<Context> contextProvider;

  /**
   * Holds a VendorBranchSource despite the serviceArea name; injectServiceAreaRepository stores it
   * in the presenter's vendorBranchSource field.
   */
  private Provider<VendorBranchSource> serviceAreaRepositoryProvider;

  private Provider<CompletedOrderRepository> completedOrderRepositoryProvider;

  private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

  private Provider<ApiDataSource> apiDataSourceProvider;

  private Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Supplies the DashboardView that injectView writes into the presenter's view field, so the
   * presenter gets its view through the same path as its repositories.
   */
  private Provider<DashboardView> mViewProvider;

  private Provider<MenuAccessRepository> menuAccessRepositoryProvider;

  private Provider<OdometerStatusRepository> odometerStatusRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Typed ShipmentImageDao2 although named as a repository; the value ends up in the presenter
   * field shipmentImageMapRepository.
   */
  private Provider<ShipmentImageDao2> shipmentImageMapRepositoryProvider;

  private Provider<OdometerDao2> odometerRepositoryProvider;

  private Provider<FormBuilderRepository> formBuilderRepositoryProvider;

  private Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider;

  private Provider<FormStatusRepository> formStatusRepositoryProvider;

  private Provider<OfflineRepository> offlineRepositoryProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<CustomFieldsRepository> customFieldsRepositoryProvider;

  private Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider;

  private Provider<ShipmentLocationDao2> shipmentStatusRepositoryProvider;

  private Provider<LocationTrackingRepository> locationTrackingRepositoryProvider;

  /**
   * Supplies a ContentItemRepository; the setter named for help content writes it to
   * contentItemRepository.
   */
  private Provider<ContentItemRepository> helpContentRepositoryProvider;

  private Provider<AlertsRepository> alertsRepositoryProvider;

  /**
   * Supplies a ShipmentAlertDao that lands in shipmentAlertDao, not in a field named for alert
   * status.
   */
  private Provider<ShipmentAlertDao> alertStatusRepositoryProvider;

  private Provider<FirebaseUtility> firebaseUtilityProvider;

  /**
   * Every provider has a distinct type argument, so passing two of them in swapped positions fails
   * to compile rather than wiring the wrong object. No argument is checked for null here, so a
   * null provider only fails with NullPointerException when injectMembers calls get on it.
   */
  public DashboardMembersInjector(Provider<TrackNextApplication> trackNextApplicationProvider,
      Provider<Context> contextProvider,
      Provider<VendorBranchSource> serviceAreaRepositoryProvider,
      Provider<CompletedOrderRepository> completedOrderRepositoryProvider,
      Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
      Provider<ApiDataSource> apiDataSourceProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DashboardView> mViewProvider,
      Provider<MenuAccessRepository> menuAccessRepositoryProvider,
      Provider<OdometerStatusRepository> odometerStatusRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ShipmentImageDao2> shipmentImageMapRepositoryProvider,
      Provider<OdometerDao2> odometerRepositoryProvider,
      Provider<FormBuilderRepository> formBuilderRepositoryProvider,
      Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider,
      Provider<FormStatusRepository> formStatusRepositoryProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<CustomFieldsRepository> customFieldsRepositoryProvider,
      Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider,
      Provider<ShipmentLocationDao2> shipmentStatusRepositoryProvider,
      Provider<LocationTrackingRepository> locationTrackingRepositoryProvider,
      Provider<ContentItemRepository> helpContentRepositoryProvider,
      Provider<AlertsRepository> alertsRepositoryProvider,
      Provider<ShipmentAlertDao> alertStatusRepositoryProvider,
      Provider<FirebaseUtility> firebaseUtilityProvider) {
    this.trackNextApplicationProvider = trackNextApplicationProvider;
    this.contextProvider = contextProvider;
    this.serviceAreaRepositoryProvider = serviceAreaRepositoryProvider;
    this.completedOrderRepositoryProvider = completedOrderRepositoryProvider;
    this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
    this.apiDataSourceProvider = apiDataSourceProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.mViewProvider = mViewProvider;
    this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
    this.odometerStatusRepositoryProvider = odometerStatusRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.shipmentImageMapRepositoryProvider = shipmentImageMapRepositoryProvider;
    this.odometerRepositoryProvider = odometerRepositoryProvider;
    this.formBuilderRepositoryProvider = formBuilderRepositoryProvider;
    this.formBuilderImageRepositoryProvider = formBuilderImageRepositoryProvider;
    this.formStatusRepositoryProvider = formStatusRepositoryProvider;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.customFieldsRepositoryProvider = customFieldsRepositoryProvider;
    this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
    this.shipmentStatusRepositoryProvider = shipmentStatusRepositoryProvider;
    this.locationTrackingRepositoryProvider = locationTrackingRepositoryProvider;
    this.helpContentRepositoryProvider = helpContentRepositoryProvider;
    this.alertsRepositoryProvider = alertsRepositoryProvider;
    this.alertStatusRepositoryProvider = alertStatusRepositoryProvider;
    this.firebaseUtilityProvider = firebaseUtilityProvider;
  }

  /**
   * Runs the twenty-six steps top to bottom with no rollback. If a get call throws, fields written
   * by earlier lines keep their new values and later fields keep whatever they held before.
   */
  @Override
  public void injectMembers(DashboardPresenter instance) {
    // get runs while the setter's argument is evaluated, before the setter body. A null instance
    // therefore throws NullPointerException inside this first setter, after the application
    // provider has already been asked.
    injectTrackNextApplication(instance, trackNextApplicationProvider.get());
    injectContext(instance, contextProvider.get());
    injectServiceAreaRepository(instance, serviceAreaRepositoryProvider.get());
    injectCompletedOrderRepository(instance, completedOrderRepositoryProvider.get());
    injectClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
    injectApiDataSource(instance, apiDataSourceProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    // Because the view comes from a provider, each injectMembers call asks mViewProvider again
    // rather than reusing an earlier view.
    injectView(instance, mViewProvider.get());
    injectMenuAccessRepository(instance, menuAccessRepositoryProvider.get());
    injectOdometerStatusRepository(instance, odometerStatusRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectShipmentImageMapRepository(instance, shipmentImageMapRepositoryProvider.get());
    injectOdometerRepository(instance, odometerRepositoryProvider.get());
    injectFormBuilderRepository(instance, formBuilderRepositoryProvider.get());
    injectFormBuilderImageRepository(instance, formBuilderImageRepositoryProvider.get());
    injectFormStatusRepository(instance, formStatusRepositoryProvider.get());
    injectOfflineRepository(instance, offlineRepositoryProvider.get());
    injectLabelsRepository(instance, labelsRepositoryProvider.get());
    injectCustomFieldsRepository(instance, customFieldsRepositoryProvider.get());
    injectShipmentLocationRepository(instance, shipmentLocationRepositoryProvider.get());
    injectShipmentStatusRepository(instance, shipmentStatusRepositoryProvider.get());
    injectLocationTrackingRepository(instance, locationTrackingRepositoryProvider.get());
    injectHelpContentRepository(instance, helpContentRepositoryProvider.get());
    injectAlertsRepository(instance, alertsRepositoryProvider.get());
    injectAlertStatusRepository(instance, alertStatusRepositoryProvider.get());
    // Calling injectMembers a second time on the same presenter calls every get again and
    // overwrites all twenty-six fields with the new results.
    injectFirebaseUtility(instance, firebaseUtilityProvider.get());
  }

  /**
   * Each static setter writes one field directly, which needs the DashboardPresenter field to be
   * visible from this package. A setter can be used on its own to replace a single dependency
   * without running the others.
   */
  public static void injectTrackNextApplication(DashboardPresenter instance,
      TrackNextApplication trackNextApplication) {
    instance.application = trackNextApplication;
  }

  public static void injectContext(DashboardPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectServiceAreaRepository(DashboardPresenter instance,
      VendorBranchSource serviceAreaRepository) {
    // The VendorBranchSource goes to vendorBranchSource even though the parameter is named for
    // service areas.
    instance.vendorBranchSource = serviceAreaRepository;
  }

  public static void injectCompletedOrderRepository(DashboardPresenter instance,
      CompletedOrderRepository completedOrderRepository) {
    instance.completedOrderRepository = completedOrderRepository;
  }

  public static void injectClientPropertyRepository(DashboardPresenter instance,
      ClientPropertyRepository clientPropertyRepository) {
    instance.clientPropertyRepository = clientPropertyRepository;
  }

  public static void injectApiDataSource(DashboardPresenter instance,
      ApiDataSource apiDataSource) {
    // The presenter keeps the ApiDataSource in a field named apiClient.
    instance.apiClient = apiDataSource;
  }

  public static void injectPreferencesManager(DashboardPresenter instance,
      PreferencesManager preferencesManager) {
    instance.preferences = preferencesManager;
  }

  public static void injectView(DashboardPresenter instance, DashboardView view) {
    instance.view = view;
  }

  public static void injectMenuAccessRepository(DashboardPresenter instance,
      MenuAccessRepository menuAccessRepository) {
    // The MenuAccessRepository is stored in featureFlags, so presenter code that reads
    // featureFlags is reading this repository.
    instance.featureFlags = menuAccessRepository;
  }

  /**
   * The two odometer types land in different fields. OdometerStatusRepository goes to
   * odometerRepository, and OdometerDao2 goes to odometerDao.
   */
  public static void injectOdometerStatusRepository(DashboardPresenter instance,
      OdometerStatusRepository odometerStatusRepository) {
    instance.odometerRepository = odometerStatusRepository;
  }

  public static void injectUserRepository(DashboardPresenter instance,
      UserRepository userRepository) {
    // The UserRepository is stored in sessionManager, so presenter code that reads sessionManager
    // is using this repository.
    instance.sessionManager = userRepository;
  }

  public static void injectShipmentImageMapRepository(DashboardPresenter instance,
      ShipmentImageDao2 shipmentImageMapRepository) {
    instance.shipmentImageMapRepository = shipmentImageMapRepository;
  }

  public static void injectOdometerRepository(DashboardPresenter instance,
      OdometerDao2 odometerRepository) {
    instance.odometerDao = odometerRepository;
  }

  public static void injectFormBuilderRepository(DashboardPresenter instance,
      FormBuilderRepository formBuilderRepository) {
    // FormBuilderRepository lands in formRepository, while FormBuilderImageRepository and
    // FormStatusRepository keep field names matching their types.
    instance.formRepository = formBuilderRepository;
  }

  public static void injectFormBuilderImageRepository(DashboardPresenter instance,
      FormBuilderImageRepository formBuilderImageRepository) {
    instance.formBuilderImageRepository = formBuilderImageRepository;
  }

  public static void injectFormStatusRepository(DashboardPresenter instance,
      FormStatusRepository formStatusRepository) {
    instance.formStatusRepository = formStatusRepository;
  }

  public static void injectOfflineRepository(DashboardPresenter instance,
      OfflineRepository offlineRepository) {
    // OfflineRepository lands in the field offlineDataRepository.
    instance.offlineDataRepository = offlineRepository;
  }

  public static void injectLabelsRepository(DashboardPresenter instance,
      LabelsRepository labelsRepository) {
    instance.labelsRepository = labelsRepository;
  }

  public static void injectCustomFieldsRepository(DashboardPresenter instance,
      CustomFieldsRepository customFieldsRepository) {
    instance.customFieldsRepository = customFieldsRepository;
  }

  /**
   * ShipmentLocationRepository2 fills shipmentLocationRepository and ShipmentLocationDao2 fills
   * shipmentLocationDao, even though the provider for the latter is named for shipment status.
   */
  public static void injectShipmentLocationRepository(DashboardPresenter instance,
      ShipmentLocationRepository2 shipmentLocationRepository) {
    instance.shipmentLocationRepository = shipmentLocationRepository;
  }

  public static void injectShipmentStatusRepository(DashboardPresenter instance,
      ShipmentLocationDao2 shipmentStatusRepository) {
    instance.shipmentLocationDao = shipmentStatusRepository;
  }

  public static void injectLocationTrackingRepository(DashboardPresenter instance,
      LocationTrackingRepository locationTrackingRepository) {
    instance.locationTrackingRepository = locationTrackingRepository;
  }

  public static void injectHelpContentRepository(DashboardPresenter instance,
      ContentItemRepository helpContentRepository) {
    // ContentItemRepository is stored in contentItemRepository; only the setter and provider names
    // speak of help content.
    instance.contentItemRepository = helpContentRepository;
  }

  public static void injectAlertsRepository(DashboardPresenter instance,
      AlertsRepository alertsRepository) {
    instance.alertsRepository = alertsRepository;
  }

  public static void injectAlertStatusRepository(DashboardPresenter instance,
      ShipmentAlertDao alertStatusRepository) {
    // ShipmentAlertDao is stored in shipmentAlertDao; the alert-status naming appears only in this
    // setter and its provider.
    instance.shipmentAlertDao = alertStatusRepository;
  }

  public static void injectFirebaseUtility(DashboardPresenter instance,
      FirebaseUtility firebaseUtility) {
    // This is the last step of injectMembers, so firebaseUtility is set only after every other
    // field has been written.
    instance.firebaseUtility = firebaseUtility;
  }
}
