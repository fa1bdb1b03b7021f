/*
 * Fills the dependency fields of a CheckoutPresenter through Dagger's MembersInjector contract,
 * including its Android Context and its view. The constructor only keeps seventeen Providers.
 * injectMembers then calls get() on each one in a fixed order and hands the value to a public
 * static setter that assigns a single field on the presenter. Because the view and the Context
 * arrive this way, this class does not set them until injectMembers has reached their setters.
 * Each static setter can also be used alone to replace one dependency.
 */
package com.norvalia.tracknext.ui.dlc.checkout;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.ApiDataSource;
import unnamed.ClientPropertyRepository;
import unnamed.CompletedOrderRepository;
import unnamed.FeedbackRepository;
import unnamed.FormStatusRepository;
import unnamed.LabelsRepository;
import unnamed.MenuAccessRepository;
import unnamed.OfflineRepository;
import unnamed.PlaybackListener;
import unnamed.PreferencesManager;
import unnamed.ReasonsRepository;
import unnamed.ShipmentCrateDao;
import unnamed.ShipmentLineItemRepository;
import unnamed.ShipmentLocationDao2;
import unnamed.ShipmentLocationRepository;
import unnamed.UserRepository;

/**
 * Assigns seventeen fields on CheckoutPresenter from providers. Most field names do not match
 * their types: UserRepository goes to authManager, MenuAccessRepository to configManager,
 * CompletedOrderRepository to localDataStore, ShipmentCrateDao to shipmentDetailRepository,
 * ShipmentLineItemRepository to shipmentDataSource, FeedbackRepository to customerInfoRepository,
 * and PlaybackListener to checkoutView.
 */
public final class CheckoutPresenter_MembersInjector implements MembersInjector<CheckoutPresenter> {
  /**
   * Each provider field is written only in the constructor and read only in injectMembers, where
   * get() is called on it once per injection.
   */
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<MenuAccessRepository> menuAccessRepositoryProvider;

  private Provider<ShipmentLocationRepository> shipmentLocationRepositoryProvider;

  private Provider<CompletedOrderRepository> completedOrderRepositoryProvider;

  /**
   * Despite the provider's name, it supplies ShipmentLocationDao2, which is separate from the
   * ShipmentLocationRepository provider above it.
   */
  private Provider<ShipmentLocationDao2> shipmentStatusRepositoryProvider;

  private Provider<ShipmentCrateDao> shipmentCrateRepositoryProvider;

  private Provider<ShipmentLineItemRepository> shipmentLineItemRepositoryProvider;

  private Provider<FeedbackRepository> feedbackRepositoryProvider;

  private Provider<OfflineRepository> offlineRepositoryProvider;

  private Provider<FormStatusRepository> formStatusRepositoryProvider;

  private Provider<ReasonsRepository> reasonsRepositoryProvider;

  private Provider<Context> mContextProvider;

  private Provider<PreferencesManager> preferencesManagerProvider;

  private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  /**
   * This provider's get() is called once per injectMembers call. The presenter keeps the view it
   * received at that moment until a setter or another injection replaces it.
   */
  private Provider<PlaybackListener> mViewProvider;

  private Provider<ApiDataSource> apiDataSourceProvider;

  /**
   * All seventeen provider types are distinct, so passing two arguments in swapped order fails to
   * compile instead of silently cross-wiring fields.
   */
  public CheckoutPresenter_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<MenuAccessRepository> menuAccessRepositoryProvider,
      Provider<ShipmentLocationRepository> shipmentLocationRepositoryProvider,
      Provider<CompletedOrderRepository> completedOrderRepositoryProvider,
      Provider<ShipmentLocationDao2> shipmentStatusRepositoryProvider,
      Provider<ShipmentCrateDao> shipmentCrateRepositoryProvider,
      Provider<ShipmentLineItemRepository> shipmentLineItemRepositoryProvider,
      Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<FormStatusRepository> formStatusRepositoryProvider,
      Provider<ReasonsRepository> reasonsRepositoryProvider,
      Provider<Context> mContextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<PlaybackListener> mViewProvider,
      Provider<ApiDataSource> apiDataSourceProvider
  ) {
    // The arguments are stored as given. A null provider is not detected here; it fails only when
    // injectMembers calls get() on it and throws a NullPointerException.
    this.userRepositoryProvider = userRepositoryProvider;
    this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
    this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
    this.completedOrderRepositoryProvider = completedOrderRepositoryProvider;
    this.shipmentStatusRepositoryProvider = shipmentStatusRepositoryProvider;
    this.shipmentCrateRepositoryProvider = shipmentCrateRepositoryProvider;
    this.shipmentLineItemRepositoryProvider = shipmentLineItemRepositoryProvider;
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    this.formStatusRepositoryProvider = formStatusRepositoryProvider;
    this.reasonsRepositoryProvider = reasonsRepositoryProvider;
    this.mContextProvider = mContextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.mViewProvider = mViewProvider;
    this.apiDataSourceProvider = apiDataSourceProvider;
  }

  /**
   * Calling this twice on the same presenter requests all seventeen dependencies again, and each
   * field is overwritten with whatever the provider now returns. If any get() throws, the fields
   * assigned before it keep their new values and the rest stay unchanged.
   */
  @Override
  public void injectMembers(CheckoutPresenter instance) {
    // Each get() here is a separate request. Whether repeated injections share an instance depends
    // on each provider's scope, not on this method.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectMenuAccessRepository(instance, menuAccessRepositoryProvider.get());
    injectShipmentLocationRepository(instance, shipmentLocationRepositoryProvider.get());
    injectCompletedOrderRepository(instance, completedOrderRepositoryProvider.get());
    // The ShipmentLocationDao2 from shipmentStatusRepositoryProvider is kept apart from the
    // ShipmentLocationRepository set just above. The presenter receives both, in two different
    // fields.
    injectShipmentStatusRepository(instance, shipmentStatusRepositoryProvider.get());
    injectShipmentCrateRepository(instance, shipmentCrateRepositoryProvider.get());
    injectShipmentLineItemRepository(instance, shipmentLineItemRepositoryProvider.get());
    injectFeedbackRepository(instance, feedbackRepositoryProvider.get());
    injectOfflineRepository(instance, offlineRepositoryProvider.get());
    injectFormStatusRepository(instance, formStatusRepositoryProvider.get());
    injectReasonsRepository(instance, reasonsRepositoryProvider.get());
    // The presenter keeps whatever Context this provider returns for as long as it lives.
    injectContext(instance, mContextProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
    injectLabelsRepository(instance, labelsRepositoryProvider.get());
    // The view reaches the presenter through injection, not through its constructor.
    injectView(instance, mViewProvider.get());
    // This is the last field set. When injectMembers returns normally, all seventeen fields have
    // been assigned, although any of them may hold null if its provider returned null.
    injectApiDataSource(instance, apiDataSourceProvider.get());
  }

  /**
   * UserRepository is stored in authManager. injectAuthManager further down writes the same field.
   */
  public static void injectUserRepository(CheckoutPresenter instance, UserRepository authManager) {
    instance.authManager = authManager;
  }

  public static void injectMenuAccessRepository(CheckoutPresenter instance,
      MenuAccessRepository configManager) {
    instance.configManager = configManager;
  }

  public static void injectShipmentLocationRepository(CheckoutPresenter instance,
      ShipmentLocationRepository shipmentLocationRepository) {
    instance.shipmentLocationRepository = shipmentLocationRepository;
  }

  public static void injectCompletedOrderRepository(CheckoutPresenter instance,
      CompletedOrderRepository localDataStore) {
    instance.localDataStore = localDataStore;
  }

  public static void injectShipmentStatusRepository(CheckoutPresenter instance,
      ShipmentLocationDao2 shipmentStatusRepository) {
    // The field name says status repository, but its type is ShipmentLocationDao2.
    instance.shipmentStatusRepository = shipmentStatusRepository;
  }

  public static void injectShipmentCrateRepository(CheckoutPresenter instance,
      ShipmentCrateDao shipmentDetailRepository) {
    instance.shipmentDetailRepository = shipmentDetailRepository;
  }

  public static void injectShipmentLineItemRepository(CheckoutPresenter instance,
      ShipmentLineItemRepository shipmentDataSource) {
    instance.shipmentDataSource = shipmentDataSource;
  }

  public static void injectFeedbackRepository(CheckoutPresenter instance,
      FeedbackRepository customerInfoRepository) {
    instance.customerInfoRepository = customerInfoRepository;
  }

  public static void injectOfflineRepository(CheckoutPresenter instance,
      OfflineRepository offlineDataManager) {
    // OfflineRepository is kept as offlineDataManager, which injectOfflineDataManager also writes.
    instance.offlineDataManager = offlineDataManager;
  }

  public static void injectFormStatusRepository(CheckoutPresenter instance,
      FormStatusRepository formRepository) {
    instance.formRepository = formRepository;
  }

  public static void injectReasonsRepository(CheckoutPresenter instance,
      ReasonsRepository reasonRepository) {
    // The field name is singular, reasonRepository, even though the type is ReasonsRepository.
    instance.reasonRepository = reasonRepository;
  }

  /**
   * The field is a plain assignment, and nothing here checks which kind of Context it is.
   */
  public static void injectContext(CheckoutPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectPreferencesManager(CheckoutPresenter instance,
      PreferencesManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectClientPropertyRepository(CheckoutPresenter instance,
      ClientPropertyRepository appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectLabelsRepository(CheckoutPresenter instance,
      LabelsRepository stringTranslator) {
    // LabelsRepository lands in stringTranslator, and injectStringTranslator writes the same
    // field.
    instance.stringTranslator = stringTranslator;
  }

  /**
   * Despite the method name, the PlaybackListener is stored in checkoutView.
   */
  public static void injectView(CheckoutPresenter instance, PlaybackListener mView) {
    instance.checkoutView = mView;
  }

  /**
   * ApiDataSource is stored as networkClient.
   */
  public static void injectApiDataSource(CheckoutPresenter instance, ApiDataSource networkClient) {
    instance.networkClient = networkClient;
  }

  /**
   * Most setters from here on are named after the presenter's fields instead of the dependency
   * types. Each writes the same field as one of the type-named setters above, so if both are
   * called, the one that ran last wins.
   */
  public static void injectConfigManager(CheckoutPresenter instance, MenuAccessRepository configManager) {
    instance.configManager = configManager;
  }

  /**
   * Same effect as injectUserRepository: a UserRepository written to authManager.
   */
  public static void injectAuthManager(CheckoutPresenter instance, UserRepository authManager) {
    instance.authManager = authManager;
  }

  /**
   * Same field as injectCompletedOrderRepository, so either one sets localDataStore.
   */
  public static void injectLocalDataStore(CheckoutPresenter instance, CompletedOrderRepository localDataStore) {
    instance.localDataStore = localDataStore;
  }

  public static void injectStringTranslator(CheckoutPresenter instance, LabelsRepository stringTranslator) {
    instance.stringTranslator = stringTranslator;
  }

  public static void injectOfflineDataManager(CheckoutPresenter instance, OfflineRepository offlineDataManager) {
    instance.offlineDataManager = offlineDataManager;
  }

  public static void injectPreferenceManager(CheckoutPresenter instance, PreferencesManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectAppSettings(CheckoutPresenter instance, ClientPropertyRepository appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectFormRepository(CheckoutPresenter instance, FormStatusRepository formRepository) {
    instance.formRepository = formRepository;
  }

  public static void injectReasonRepository(CheckoutPresenter instance, ReasonsRepository reasonRepository) {
    instance.reasonRepository = reasonRepository;
  }

  /**
   * Same field as injectFeedbackRepository: the FeedbackRepository goes to customerInfoRepository.
   */
  public static void injectCustomerInfoRepository(CheckoutPresenter instance, FeedbackRepository customerInfoRepository) {
    instance.customerInfoRepository = customerInfoRepository;
  }

  public static void injectShipmentDataSource(CheckoutPresenter instance, ShipmentLineItemRepository shipmentDataSource) {
    instance.shipmentDataSource = shipmentDataSource;
  }

  /**
   * The ShipmentCrateDao is written to shipmentDetailRepository, just as
   * injectShipmentCrateRepository does.
   */
  public static void injectShipmentDetailRepository(CheckoutPresenter instance, ShipmentCrateDao shipmentDetailRepository) {
    instance.shipmentDetailRepository = shipmentDetailRepository;
  }

  /**
   * This sets checkoutView directly, exactly as injectView does. Either one can attach a view to a
   * presenter whose other fields were set by hand.
   */
  public static void injectCheckoutView(CheckoutPresenter instance, PlaybackListener checkoutView) {
    instance.checkoutView = checkoutView;
  }

  /**
   * This writes networkClient, the same field injectApiDataSource assigns.
   */
  public static void injectNetworkClient(CheckoutPresenter instance, ApiDataSource networkClient) {
    instance.networkClient = networkClient;
  }

  public static void injectShipmentLocationRepository(CheckoutPresenter instance, ShipmentLocationRepository2 shipmentLocationRepository) {
    instance.shipmentLocationRepository = shipmentLocationRepository;
  }
}
