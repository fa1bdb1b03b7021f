/*
 * Fills an EpodPreviewActivity's dependency fields from thirteen Dagger providers. The constructor
 * only stores the providers. injectMembers calls get() on each one once and passes the result to a
 * matching public static setter, which writes a single field. Setter names follow the repository
 * types, not the fields they write, so finding where a field is set means reading the setter
 * bodies.
 */
package com.norvalia.tracknext.ui.dlc.epod.preview;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.AnalyticsUtility;
import unnamed.ClientPropertyRepository;
import unnamed.CompletedOrderRepository;
import unnamed.FormBuilderImageRepository;
import unnamed.LabelsRepository;
import unnamed.MenuAccessRepository;
import unnamed.OdometerDao2;
import unnamed.OdometerStatusRepository;
import unnamed.PreferencesManager;
import unnamed.ShipmentImageDao2;
import unnamed.ShipmentLocationDao2;
import unnamed.ShipmentLocationRepository2;
import unnamed.UserRepository;

public final class EpodPreviewActivityInjector implements MembersInjector<EpodPreviewActivity> {
  /**
   * Each provider is stored as given with no null check, so a null provider surfaces as a
   * NullPointerException the first time injectMembers runs, not at construction.
   */
  private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

  private Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<MenuAccessRepository> menuAccessRepositoryProvider;

  private Provider<OdometerDao2> odometerRepositoryProvider;

  private Provider<PreferencesManager> preferencesManagerProvider;

  private Provider<AnalyticsUtility> analyticsUtilityProvider;

  /**
   * Provider names and types do not line up: shipmentImageMapRepositoryProvider yields a
   * ShipmentImageDao2 and shipmentStatusRepositoryProvider yields a ShipmentLocationDao2.
   */
  private Provider<ShipmentImageDao2> shipmentImageMapRepositoryProvider;

  private Provider<ShipmentLocationDao2> shipmentStatusRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OdometerStatusRepository> odometerStatusRepositoryProvider;

  private Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider;

  private Provider<CompletedOrderRepository> completedOrderRepositoryProvider;

  public EpodPreviewActivityInjector(Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
      Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider,
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<MenuAccessRepository> menuAccessRepositoryProvider,
      Provider<OdometerDao2> odometerRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AnalyticsUtility> analyticsUtilityProvider,
      Provider<ShipmentImageDao2> shipmentImageMapRepositoryProvider,
      Provider<ShipmentLocationDao2> shipmentStatusRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OdometerStatusRepository> odometerStatusRepositoryProvider,
      Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider,
      Provider<CompletedOrderRepository> completedOrderRepositoryProvider) {
    this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
    this.formBuilderImageRepositoryProvider = formBuilderImageRepositoryProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
    this.odometerRepositoryProvider = odometerRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.analyticsUtilityProvider = analyticsUtilityProvider;
    this.shipmentImageMapRepositoryProvider = shipmentImageMapRepositoryProvider;
    this.shipmentStatusRepositoryProvider = shipmentStatusRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.odometerStatusRepositoryProvider = odometerStatusRepositoryProvider;
    this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
    this.completedOrderRepositoryProvider = completedOrderRepositoryProvider;
  }

  @Override
  public void injectMembers(EpodPreviewActivity instance) {  
    // get() runs per injection, so whether two injected activities receive the same object depends
    // on the provider's binding, not on this class.
    setAnalyticsUtility(instance, analyticsUtilityProvider.get());
    setLabelsRepository(instance, labelsRepositoryProvider.get());
    setFormBuilderImageRepository(instance, formBuilderImageRepositoryProvider.get());
    setShipmentImageMapRepository(instance, shipmentImageMapRepositoryProvider.get());
    setOdometerRepository(instance, odometerRepositoryProvider.get());
    setOdometerStatusRepository(instance, odometerStatusRepositoryProvider.get());
    setShipmentStatusRepository(instance, shipmentStatusRepositoryProvider.get());
    setPreferencesManager(instance, preferencesManagerProvider.get());
    setUserRepository(instance, userRepositoryProvider.get());
    setShipmentLocationRepository(instance, shipmentLocationRepositoryProvider.get());
    setCompletedOrderRepository(instance, completedOrderRepositoryProvider.get());
    setMenuAccessRepository(instance, menuAccessRepositoryProvider.get());
    setClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
  }

  /**
   * Writes analyticsTracker; being public and static, the setter lets a caller set this one
   * dependency without going through the providers.
   */
  public static void setAnalyticsUtility(EpodPreviewActivity instance, AnalyticsUtility analyticsUtility) {
    instance.analyticsTracker = analyticsUtility;
  }

  public static void setClientPropertyRepository(EpodPreviewActivity instance, ClientPropertyRepository clientPropertyRepository) {
    instance.clientPropertyRepository = clientPropertyRepository;
  }

  /**
   * Only this injector supplies CompletedOrderRepository.
   */
  public static void setCompletedOrderRepository(EpodPreviewActivity instance, CompletedOrderRepository completedOrderRepository) {
    instance.completedOrderRepository = completedOrderRepository;
  }

  public static void setFormBuilderImageRepository(EpodPreviewActivity instance, FormBuilderImageRepository formBuilderImageRepository) {
    instance.formImageDao = formBuilderImageRepository;
  }

  public static void setLabelsRepository(EpodPreviewActivity instance, LabelsRepository labelsRepository) {
    // LabelsRepository ends up in localizer, and the next setter puts MenuAccessRepository in
    // featureFlags; search the activity by these field names, not the repository names.
    instance.localizer = labelsRepository;
  }

  public static void setMenuAccessRepository(EpodPreviewActivity instance, MenuAccessRepository menuAccessRepository) {
    instance.featureFlags = menuAccessRepository;
  }

  public static void setOdometerRepository(EpodPreviewActivity instance, OdometerDao2 odometerRepository) {
    instance.odometerDao = odometerRepository;
  }

  public static void setOdometerStatusRepository(EpodPreviewActivity instance, OdometerStatusRepository odometerStatusRepository) {
    // OdometerStatusRepository is written to serverClock, a field name unrelated to the type;
    // EpodPreviewCamera2Injector uses the same field name for it.
    instance.serverClock = odometerStatusRepository;
  }

  public static void setPreferencesManager(EpodPreviewActivity instance, PreferencesManager preferencesManager) {
    instance.preferences = preferencesManager;
  }

  public static void setShipmentImageMapRepository(EpodPreviewActivity instance, ShipmentImageDao2 shipmentImageMapRepository) {
    instance.shipmentImageDao = shipmentImageMapRepository;
  }

  public static void setShipmentLocationRepository(EpodPreviewActivity instance, ShipmentLocationRepository2 shipmentLocationRepository) {
    // ShipmentLocationRepository2 goes into shipmentDao here, while EpodPreviewCamera2Injector
    // puts a ShipmentLocationDao2 into its own shipmentDao field, so the same field name holds
    // different types across the two activities.
    instance.shipmentDao = shipmentLocationRepository;
  }

  public static void setShipmentStatusRepository(EpodPreviewActivity instance, ShipmentLocationDao2 shipmentStatusRepository) {
    instance.shipmentLocationDao = shipmentStatusRepository;
  }

  public static void setUserRepository(EpodPreviewActivity instance, UserRepository userRepository) {
    // Last of the thirteen setters; each has a matching get() call in injectMembers, so adding a
    // dependency needs a field, a constructor parameter, a setter and a call there.
    instance.sessionManager = userRepository;
  }
}
