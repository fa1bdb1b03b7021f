/*
 * Builds DlcPresenter objects for dependency injection by holding one Provider per dependency and
 * filling a fresh presenter on each get. The constructor only stores the eleven providers, and
 * nothing is resolved until get runs. get creates the presenter through newDlcPresenter, then
 * pulls one value from every provider and passes it to the matching DlcPresenterMembersInjector
 * method. The presenter is complete only after get returns.
 */
package unnamed;

import android.content.Context;

import com.norvalia.tracknext.ui.dlc.DlcPresenter;
import com.norvalia.tracknext.ui.dlc.DlcPresenterMembersInjector;

import javax.inject.Provider;

public final class DlcProvider implements Provider<DlcPresenter> {
  private Provider<ApiDataSource> apiDataSourceProvider;
  private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;
  private Provider<Context> contextProvider;
  private Provider<FormStatusRepository> formStatusRepositoryProvider;
  private Provider<LabelsRepository> labelsRepositoryProvider;
  private Provider<MvpView> mViewProvider;
  private Provider<MenuAccessRepository> menuAccessRepositoryProvider;
  private Provider<PreferencesManager> preferencesManagerProvider;
  private Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider;
  private Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider;
  private Provider<ShipmentLocationDao2> shipmentStatusRepositoryProvider;

  /**
   * Stores the providers without calling them, so a null provider here fails only later, when get
   * dereferences it.
   */
  public DlcProvider(Provider<ApiDataSource> apiDataSourceProvider,
      Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<FormStatusRepository> formStatusRepositoryProvider,
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<MvpView> mViewProvider,
      Provider<MenuAccessRepository> menuAccessRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider,
      Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider,
      Provider<ShipmentLocationDao2> shipmentStatusRepositoryProvider) {
    this.apiDataSourceProvider = apiDataSourceProvider;
    this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
    this.contextProvider = contextProvider;
    this.formStatusRepositoryProvider = formStatusRepositoryProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.mViewProvider = mViewProvider;
    this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.shipmentImageMapRepositoryProvider = shipmentImageMapRepositoryProvider;
    this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
    this.shipmentStatusRepositoryProvider = shipmentStatusRepositoryProvider;
  }

  /**
   * Each call returns a new presenter; whether its dependencies are shared between calls depends
   * on what each provider returns.
   */
  @Override
  public DlcPresenter get() {
    DlcPresenter presenter = newDlcPresenter();
    // Dependencies are set one after another, so an exception from any provider abandons a partly
    // filled presenter that is never returned.
    DlcPresenterMembersInjector.injectContext(presenter, contextProvider.get());
    DlcPresenterMembersInjector.injectMenuAccessRepository(presenter, menuAccessRepositoryProvider.get());
    DlcPresenterMembersInjector.injectFormStatusRepository(presenter, formStatusRepositoryProvider.get());
    DlcPresenterMembersInjector.injectLabelsRepository(presenter, labelsRepositoryProvider.get());
    DlcPresenterMembersInjector.injectApiDataSource(presenter, apiDataSourceProvider.get());
    DlcPresenterMembersInjector.injectShipmentLocationRepository(presenter, shipmentLocationRepositoryProvider.get());
    // The value injected as the shipment status repository comes from the provider typed
    // ShipmentLocationDao2.
    DlcPresenterMembersInjector.injectShipmentStatusRepository(presenter, shipmentStatusRepositoryProvider.get());
    DlcPresenterMembersInjector.injectPreferencesManager(presenter, preferencesManagerProvider.get());
    DlcPresenterMembersInjector.injectMView(presenter, mViewProvider.get());
    DlcPresenterMembersInjector.injectShipmentImageMapRepository(presenter, shipmentImageMapRepositoryProvider.get());
    DlcPresenterMembersInjector.injectClientPropertyRepository(presenter, clientPropertyRepositoryProvider.get());
    return presenter;
  }

  /**
   * A plain constructor call with no injection; callers get an empty presenter unless they run the
   * injector methods themselves, as get does.
   */
  public static DlcPresenter newDlcPresenter() {
    return new DlcPresenter();
  }
}
