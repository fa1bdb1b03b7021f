/*
 * Provides a newly built PaymentCondition on every get call. create makes the bare object, and get
 * then pulls one value from each of the fourteen stored providers. Each value goes to the matching
 * PaymentPresenter_MembersInjector setter. Nothing is cached here, so whether screens share
 * instances is decided entirely by the providers passed in.
 */
package unnamed;

import android.content.Context;

import com.norvalia.tracknext.ui.dlc.payment.PaymentCondition;
import com.norvalia.tracknext.ui.dlc.payment.PaymentPresenter_MembersInjector;

import javax.inject.Provider;

public final class PaymentScreenFactory
  implements Provider<PaymentCondition>
{
  private Provider<ApiDataSource> apiDataSourceProvider;
  private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;
  private Provider<Context> contextProvider;
  private Provider<LabelsRepository> labelsRepositoryProvider;
  private Provider<PaymentView> mViewProvider;
  private Provider<MenuAccessRepository> menuAccessRepositoryProvider;
  private Provider<OfflineRepository> offlineRepositoryProvider;
  private Provider<PreferencesManager> preferencesManagerProvider;
  private Provider<ReasonsRepository> reasonsRepositoryProvider;
  /**
   * Named for a repository but typed to ShipmentCrateDao; get passes its value to
   * setShipmentCrateRepository.
   */
  private Provider<ShipmentCrateDao> shipmentCrateRepositoryProvider;
  private Provider<ShipmentLineItemRepository> shipmentLineItemRepositoryProvider;
  private Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider;
  /**
   * Supplies a ShipmentLocationDao2, which get hands to setShipmentStatusRepository and not to the
   * shipment location setter.
   */
  private Provider<ShipmentLocationDao2> shipmentStatusRepositoryProvider;
  private Provider<UserRepository> userRepositoryProvider;
  
  /**
   * Each parameter has a different Provider type argument, so with typed providers a swapped pair
   * fails to compile instead of wiring the wrong dependency.
   */
  public PaymentScreenFactory(Provider<ApiDataSource> apiDataSourceProvider,
      Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<PaymentView> mViewProvider,
      Provider<MenuAccessRepository> menuAccessRepositoryProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ReasonsRepository> reasonsRepositoryProvider,
      Provider<ShipmentCrateDao> shipmentCrateRepositoryProvider,
      Provider<ShipmentLineItemRepository> shipmentLineItemRepositoryProvider,
      Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider,
      Provider<ShipmentLocationDao2> shipmentStatusRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.apiDataSourceProvider = apiDataSourceProvider;
    this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
    this.contextProvider = contextProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.mViewProvider = mViewProvider;
    this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.reasonsRepositoryProvider = reasonsRepositoryProvider;
    this.shipmentCrateRepositoryProvider = shipmentCrateRepositoryProvider;
    this.shipmentLineItemRepositoryProvider = shipmentLineItemRepositoryProvider;
    this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
    this.shipmentStatusRepositoryProvider = shipmentStatusRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PaymentCondition get()
  {
    // The instance is built uninjected, so its constructor runs before any dependency is set.
    PaymentCondition instance = create();
    // Each provider's get runs once per call here, so a provider that makes new objects gives each
    // PaymentCondition its own copy.
    PaymentPresenter_MembersInjector.setContext(instance, this.contextProvider.get());
    PaymentPresenter_MembersInjector.setMView(instance, this.mViewProvider.get());
    PaymentPresenter_MembersInjector.setClientPropertyRepository(instance, this.clientPropertyRepositoryProvider.get());
    PaymentPresenter_MembersInjector.setApiDataSource(instance, this.apiDataSourceProvider.get());
    PaymentPresenter_MembersInjector.setPreferencesManager(instance, this.preferencesManagerProvider.get());
    PaymentPresenter_MembersInjector.setMenuAccessRepository(instance, this.menuAccessRepositoryProvider.get());
    PaymentPresenter_MembersInjector.setLabelsRepository(instance, this.labelsRepositoryProvider.get());
    PaymentPresenter_MembersInjector.setShipmentLocationRepository(instance, this.shipmentLocationRepositoryProvider.get());
    PaymentPresenter_MembersInjector.setShipmentStatusRepository(instance, this.shipmentStatusRepositoryProvider.get());
    PaymentPresenter_MembersInjector.setShipmentCrateRepository(instance, this.shipmentCrateRepositoryProvider.get());
    PaymentPresenter_MembersInjector.setShipmentLineItemRepository(instance, this.shipmentLineItemRepositoryProvider.get());
    PaymentPresenter_MembersInjector.setOfflineRepository(instance, this.offlineRepositoryProvider.get());
    PaymentPresenter_MembersInjector.setUserRepository(instance, this.userRepositoryProvider.get());
    PaymentPresenter_MembersInjector.setReasonsRepository(instance, this.reasonsRepositoryProvider.get());
    // Returned only after all fourteen setters have run.
    return instance;
  }
  
  /**
   * Does no injection; callers that use it directly must run the fourteen
   * PaymentPresenter_MembersInjector setters themselves.
   */
  public static PaymentCondition create()
  {
    return new PaymentCondition();
  }
}
