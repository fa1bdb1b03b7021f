/*
 * Fills the dependencies of an IncompleteOrderPresenter that already exists. The constructor
 * stores seventeen providers. Each call to injectMembers then takes one value from every provider
 * and passes it to a matching public static setter, which assigns the presenter field directly.
 * The constructor must receive its providers before injectMembers runs. Because the setters are
 * static, other code can also set a single field without an injector, and whichever write comes
 * last is the one that stays.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector: fills IncompleteOrderPresenter's fields from one Provider each, after
 * the instance exists, rather than through its constructor.
 */
public final class HostMembersInjector implements MembersInjector<IncompleteOrderPresenter> {
  /**
   * Each field must hold a Provider before injectMembers runs, or the get() call throws
   * NullPointerException.
   */
  private Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Its get() runs first in injectMembers, so if it throws, injection stops before any presenter
   * field has been written.
   */
  private Provider<Context> contextProvider;

  private Provider<ApiDataSource> apiDataSourceProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<FormStatusRepository> formStatusRepositoryProvider;

  private Provider<FormBuilderRepository> formBuilderRepositoryProvider;

  private Provider<MenuAccessRepository> menuAccessRepositoryProvider;

  private Provider<ReasonsRepository> reasonsRepositoryProvider;

  private Provider<CustomFieldsRepository> customFieldsRepositoryProvider;

  private Provider<ShipmentLineItemRepository> shipmentLineItemRepositoryProvider;

  private Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider;

  /**
   * Declared as a ShipmentLocationDao2 provider even though the name says status. Its value ends
   * up in the presenter's shipmentStatusRepository field, not in shipmentLocationRepository.
   */
  private Provider<ShipmentLocationDao2> shipmentStatusRepositoryProvider;

  /**
   * A DAO provider whose value feeds the presenter's shipmentCrateRepository field through
   * setShipmentCrateRepository.
   */
  private Provider<ShipmentCrateDao> shipmentCrateRepositoryProvider;

  /**
   * Supplies the FormView that is stored as the presenter's mView. Until the second-to-last step
   * of injectMembers, the presenter keeps whatever mView it had before.
   */
  private Provider<FormView> mViewProvider;

  private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

  /**
   * Declared last, but its value is read in the middle of injectMembers, right after
   * customFieldsRepositoryProvider.
   */
  private Provider<OfflineRepository> offlineRepositoryProvider;

  public HostMembersInjector(Provider<PreferencesManager> preferencesManagerProvider,
      Provider<Context> contextProvider, Provider<ApiDataSource> apiDataSourceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<FormStatusRepository> formStatusRepositoryProvider,
      Provider<FormBuilderRepository> formBuilderRepositoryProvider,
      Provider<MenuAccessRepository> menuAccessRepositoryProvider,
      Provider<ReasonsRepository> reasonsRepositoryProvider,
      Provider<CustomFieldsRepository> customFieldsRepositoryProvider,
      Provider<ShipmentLineItemRepository> shipmentLineItemRepositoryProvider,
      Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider,
      Provider<ShipmentLocationDao2> shipmentStatusRepositoryProvider,
      Provider<ShipmentCrateDao> shipmentCrateRepositoryProvider,
      Provider<FormView> mViewProvider,
      Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
      Provider<OfflineRepository> offlineRepositoryProvider) {
    // The constructor only keeps references and calls no get(), so no dependency is created until
    // injectMembers. A null argument is accepted here and only fails later, as a
    // NullPointerException at that provider's get() call.
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.contextProvider = contextProvider;
    this.apiDataSourceProvider = apiDataSourceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.formStatusRepositoryProvider = formStatusRepositoryProvider;
    this.formBuilderRepositoryProvider = formBuilderRepositoryProvider;
    this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
    this.reasonsRepositoryProvider = reasonsRepositoryProvider;
    this.customFieldsRepositoryProvider = customFieldsRepositoryProvider;
    this.shipmentLineItemRepositoryProvider = shipmentLineItemRepositoryProvider;
    this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
    this.shipmentStatusRepositoryProvider = shipmentStatusRepositoryProvider;
    this.shipmentCrateRepositoryProvider = shipmentCrateRepositoryProvider;
    this.mViewProvider = mViewProvider;
    this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
  }



  /**
   * Calls get() on every provider once per injection, so whether two presenters share an instance
   * depends on each provider's scoping. Nothing here checks for null; whatever a provider returns
   * is stored.
   */
  @Override
  public void injectMembers(IncompleteOrderPresenter instance) {
    // Each setter writes one separate field, so their order only affects when each provider's
    // get() runs.
    setContext(instance, contextProvider.get());
    // If a get() call throws, the fields set by earlier steps stay written. For example, a failure
    // here leaves context set and the other sixteen fields untouched, this one included.
    setApiDataSource(instance, apiDataSourceProvider.get());
    setPreferencesManager(instance, preferencesManagerProvider.get());
    setMenuAccessRepository(instance, menuAccessRepositoryProvider.get());
    setLabelsRepository(instance, labelsRepositoryProvider.get());
    setFormStatusRepository(instance, formStatusRepositoryProvider.get());
    // Sets the repository-typed location field. The DAO-typed shipmentStatusRepository is written
    // later, at the shipmentStatus step, and nothing depends on the gap between them because each
    // setter only assigns.
    setShipmentLocationRepository(instance, shipmentLocationRepositoryProvider.get());
    setFormBuilderRepository(instance, formBuilderRepositoryProvider.get());
    setReasonsRepository(instance, reasonsRepositoryProvider.get());
    setUserRepository(instance, userRepositoryProvider.get());
    setCustomFieldsRepository(instance, customFieldsRepositoryProvider.get());
    setOfflineRepository(instance, offlineRepositoryProvider.get());
    setShipmentLineItemRepository(instance, shipmentLineItemRepositoryProvider.get());
    setShipmentCrateRepository(instance, shipmentCrateRepositoryProvider.get());
    // Passes the ShipmentLocationDao2 from shipmentStatusRepositoryProvider, which is a different
    // provider from the one used for shipmentLocationRepository.
    setShipmentStatusRepository(instance, shipmentStatusRepositoryProvider.get());
    // The view is set second to last, so it is in place only once almost every repository field
    // has already been written.
    setMView(instance, mViewProvider.get());
    setClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
  }

  /**
   * Static so code that builds the presenter itself can set a single dependency without a
   * Provider; it overwrites any earlier value.
   */
  public static void setApiDataSource(IncompleteOrderPresenter instance, ApiDataSource apiDataSource) {
    // Writes the presenter field directly, so that field must be visible to code in this package.
    // A null argument is stored as is.
    instance.apiDataSource = apiDataSource;
  }

  public static void setClientPropertyRepository(IncompleteOrderPresenter instance, ClientPropertyRepository clientPropertyRepository) {
    // Plain assignment with no check, so repeated calls leave only the last value.
    instance.clientPropertyRepository = clientPropertyRepository;
  }

  public static void setContext(IncompleteOrderPresenter instance, Context context) {
    // Replaces whatever Context the presenter held. The injector keeps no reference of its own
    // after the call.
    instance.context = context;
  }

  public static void setCustomFieldsRepository(IncompleteOrderPresenter instance, CustomFieldsRepository customFieldsRepository) {
    instance.customFieldsRepository = customFieldsRepository;
  }

  public static void setFormBuilderRepository(IncompleteOrderPresenter instance, FormBuilderRepository formBuilderRepository) {
    instance.formBuilderRepository = formBuilderRepository;
  }

  public static void setFormStatusRepository(IncompleteOrderPresenter instance, FormStatusRepository formStatusRepository) {
    instance.formStatusRepository = formStatusRepository;
  }

  public static void setLabelsRepository(IncompleteOrderPresenter instance, LabelsRepository labelsRepository) {
    instance.labelsRepository = labelsRepository;
  }

  public static void setMView(IncompleteOrderPresenter instance, FormView mView) {
    // Stores the FormView by reference. Calling this after injectMembers replaces the view that
    // mViewProvider supplied.
    instance.mView = mView;
  }

  public static void setMenuAccessRepository(IncompleteOrderPresenter instance, MenuAccessRepository menuAccessRepository) {
    instance.menuAccessRepository = menuAccessRepository;
  }

  public static void setOfflineRepository(IncompleteOrderPresenter instance, OfflineRepository offlineRepository) {
    // Also reached from injectMembers through offlineRepositoryProvider, which runs after the
    // customFields step.
    instance.offlineRepository = offlineRepository;
  }

  public static void setPreferencesManager(IncompleteOrderPresenter instance, PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void setReasonsRepository(IncompleteOrderPresenter instance, ReasonsRepository reasonsRepository) {
    instance.reasonsRepository = reasonsRepository;
  }

  /**
   * Takes a ShipmentCrateDao, not a repository type, under the shipmentCrateRepository name.
   */
  public static void setShipmentCrateRepository(IncompleteOrderPresenter instance, ShipmentCrateDao shipmentCrateRepository) {
    // Assigns the ShipmentCrateDao as is. The field type must accept a ShipmentCrateDao for this
    // assignment to compile.
    instance.shipmentCrateRepository = shipmentCrateRepository;
  }

  public static void setShipmentLineItemRepository(IncompleteOrderPresenter instance, ShipmentLineItemRepository shipmentLineItemRepository) {
    instance.shipmentLineItemRepository = shipmentLineItemRepository;
  }

  public static void setShipmentLocationRepository(IncompleteOrderPresenter instance, ShipmentLocationRepository2 shipmentLocationRepository) {
    // Only ShipmentLocationRepository2 values reach this field. The DAO from the status provider
    // goes to a different field.
    instance.shipmentLocationRepository = shipmentLocationRepository;
  }

  /**
   * Takes a ShipmentLocationDao2 for shipmentStatusRepository, separate from the
   * ShipmentLocationRepository2 set by setShipmentLocationRepository.
   */
  public static void setShipmentStatusRepository(IncompleteOrderPresenter instance, ShipmentLocationDao2 shipmentStatusRepository) {
    // The field receives a ShipmentLocationDao2, so its declared type must accept that DAO type.
    instance.shipmentStatusRepository = shipmentStatusRepository;
  }

  public static void setUserRepository(IncompleteOrderPresenter instance, UserRepository userRepository) {
    // Like every setter here, it returns nothing and does no validation, so an empty or null
    // repository shows up only when the presenter uses it.
    instance.userRepository = userRepository;
  }

}
