/*
 * Dagger members injector for PaymentCondition. It holds fourteen providers, covering the Android
 * Context, the PaymentView and the repositories, and injectMembers pulls one instance from each
 * and writes it into a field of the instance through a static set helper. Helpers are named after
 * the provider type while the fields have unrelated names, so the helpers are where to look up
 * which dependency a field holds. Each field has exactly one helper here.
 */
package com.norvalia.tracknext.ui.dlc.payment;

import android.content.Context;

import dagger.MembersInjector;

import unnamed.ApiDataSource;
import unnamed.ClientPropertyRepository;
import unnamed.LabelsRepository;
import unnamed.MenuAccessRepository;
import unnamed.OfflineRepository;
import unnamed.PaymentView;
import unnamed.PreferencesManager;
import unnamed.ReasonsRepository;
import unnamed.ShipmentCrateDao;
import unnamed.ShipmentLineItemRepository;
import unnamed.ShipmentLocationDao2;
import unnamed.ShipmentLocationRepository2;
import unnamed.UserRepository;

/**
 * This class provides a static method to inject a {@link PaymentCondition} with required dependencies.
 **/
public final class PaymentPresenter_MembersInjector implements MembersInjector<PaymentCondition> {
  private javax.inject.Provider<Context> contextProvider;

  private javax.inject.Provider<PaymentView> mViewProvider;

  private javax.inject.Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

  private javax.inject.Provider<ApiDataSource> apiDataSourceProvider;

  private javax.inject.Provider<PreferencesManager> preferencesManagerProvider;

  private javax.inject.Provider<MenuAccessRepository> menuAccessRepositoryProvider;

  private javax.inject.Provider<LabelsRepository> labelsRepositoryProvider;

  private javax.inject.Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider;

  private javax.inject.Provider<ShipmentLocationDao2> shipmentStatusRepositoryProvider;

  private javax.inject.Provider<ShipmentCrateDao> shipmentCrateRepositoryProvider;

  private javax.inject.Provider<ShipmentLineItemRepository> shipmentLineItemRepositoryProvider;

  private javax.inject.Provider<OfflineRepository> offlineRepositoryProvider;

  private javax.inject.Provider<UserRepository> userRepositoryProvider;

  private javax.inject.Provider<ReasonsRepository> reasonsRepositoryProvider;

  /**
   * Stores the fourteen providers without calling any of them; resolution waits for injectMembers.
   */
  public PaymentPresenter_MembersInjector(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<PaymentView> mViewProvider,
      javax.inject.Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
      javax.inject.Provider<ApiDataSource> apiDataSourceProvider,
      javax.inject.Provider<PreferencesManager> preferencesManagerProvider,
      javax.inject.Provider<MenuAccessRepository> menuAccessRepositoryProvider,
      javax.inject.Provider<LabelsRepository> labelsRepositoryProvider,
      javax.inject.Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider,
      javax.inject.Provider<ShipmentLocationDao2> shipmentStatusRepositoryProvider,
      javax.inject.Provider<ShipmentCrateDao> shipmentCrateRepositoryProvider,
      javax.inject.Provider<ShipmentLineItemRepository> shipmentLineItemRepositoryProvider,
      javax.inject.Provider<OfflineRepository> offlineRepositoryProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<ReasonsRepository> reasonsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mViewProvider = mViewProvider;
    this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
    this.apiDataSourceProvider = apiDataSourceProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
    this.shipmentStatusRepositoryProvider = shipmentStatusRepositoryProvider;
    this.shipmentCrateRepositoryProvider = shipmentCrateRepositoryProvider;
    this.shipmentLineItemRepositoryProvider = shipmentLineItemRepositoryProvider;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.reasonsRepositoryProvider = reasonsRepositoryProvider;
  }

  /**
   * Injection runs in declaration order, Context first and ReasonsRepository last. A provider that
   * throws stops the sequence and leaves the later fields unset, and a null instance fails at the
   * first assignment.
   */
  @Override
  public void injectMembers(PaymentCondition instance) {
    setContext(instance, contextProvider.get());
    setMView(instance, mViewProvider.get());
    setClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
    setApiDataSource(instance, apiDataSourceProvider.get());
    setPreferencesManager(instance, preferencesManagerProvider.get());
    setMenuAccessRepository(instance, menuAccessRepositoryProvider.get());
    setLabelsRepository(instance, labelsRepositoryProvider.get());
    setShipmentLocationRepository(instance, shipmentLocationRepositoryProvider.get());
    setShipmentStatusRepository(instance, shipmentStatusRepositoryProvider.get());
    setShipmentCrateRepository(instance, shipmentCrateRepositoryProvider.get());
    setShipmentLineItemRepository(instance, shipmentLineItemRepositoryProvider.get());
    setOfflineRepository(instance, offlineRepositoryProvider.get());
    setUserRepository(instance, userRepositoryProvider.get());
    setReasonsRepository(instance, reasonsRepositoryProvider.get());
  }

  public static void setContext(PaymentCondition instance, Context context) {
    instance.context = context;
  }

  /**
   * The PaymentView is obtained from the graph like any other dependency and stored as
   * paymentView.
   */
  public static void setMView(PaymentCondition instance, PaymentView paymentView) {
    instance.paymentView = paymentView;
  }

  /**
   * ClientPropertyRepository is stored as featureFlags, and MenuAccessRepository, further down, as
   * featureFlags2. These are different types despite the similar field names.
   */
  public static void setClientPropertyRepository(PaymentCondition instance,
      ClientPropertyRepository featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void setApiDataSource(PaymentCondition instance, ApiDataSource apiClient) {
    instance.apiClient = apiClient;
  }

  /**
   * PreferencesManager is stored under the name appSession.
   */
  public static void setPreferencesManager(PaymentCondition instance, PreferencesManager appSession) {
    instance.appSession = appSession;
  }

  public static void setMenuAccessRepository(PaymentCondition instance,
      MenuAccessRepository featureFlags2) {
    instance.featureFlags2 = featureFlags2;
  }

  /**
   * LabelsRepository lands in the field errorHandler.
   */
  public static void setLabelsRepository(PaymentCondition instance,
      LabelsRepository errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void setShipmentLocationRepository(PaymentCondition instance,
      ShipmentLocationRepository2 shipmentRepository) {
    instance.shipmentRepository = shipmentRepository;
  }

  /**
   * The names cross here: ShipmentLocationDao2 goes to lineItemService, ShipmentCrateDao to
   * itemRepository, and ShipmentLineItemRepository to crateRepository.
   */
  public static void setShipmentStatusRepository(PaymentCondition instance,
      ShipmentLocationDao2 lineItemService) {
    instance.lineItemService = lineItemService;
  }

  public static void setShipmentCrateRepository(PaymentCondition instance,
      ShipmentCrateDao itemRepository) {
    instance.itemRepository = itemRepository;
  }

  public static void setShipmentLineItemRepository(PaymentCondition instance,
      ShipmentLineItemRepository crateRepository) {
    instance.crateRepository = crateRepository;
  }

  /**
   * OfflineRepository is stored as errorReporter, UserRepository as paymentTypeProvider, and
   * ReasonsRepository as analyticsTracker.
   */
  public static void setOfflineRepository(PaymentCondition instance,
      OfflineRepository errorReporter) {
    instance.errorReporter = errorReporter;
  }

  public static void setUserRepository(PaymentCondition instance,
      UserRepository paymentTypeProvider) {
    instance.paymentTypeProvider = paymentTypeProvider;
  }

  public static void setReasonsRepository(PaymentCondition instance,
      ReasonsRepository analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
