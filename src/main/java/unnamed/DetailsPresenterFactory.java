/*
 * Provider that builds a TripStartPresenter and injects nine dependencies into it, each taken from
 * its own provider held since construction. get() constructs the presenter through create(), then
 * calls one injector method per dependency in field order and returns the filled instance. Every
 * call produces a fresh presenter and asks each provider again, so whether dependencies are shared
 * is decided by those providers.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class DetailsPresenterFactory implements Provider<TripStartPresenter> {
  private Provider<ApiDataSource> apiDataSourceProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<Context> mContextProvider;

  private Provider<PreferencesManager> preferencesManagerProvider;

  private Provider<ShipmentActionListener> mViewProvider;

  private Provider<OdometerDao2> odometerRepositoryProvider;

  private Provider<MenuAccessRepository> menuAccessRepositoryProvider;

  private Provider<FormStatusRepository> formStatusRepositoryProvider;

  private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

  /**
   * Providers are stored without a null check, so a null one fails only when get() first calls it.
   */
  public DetailsPresenterFactory(
      Provider<ApiDataSource> apiDataSourceProvider,
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<Context> mContextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ShipmentActionListener> mViewProvider,
      Provider<OdometerDao2> odometerRepositoryProvider,
      Provider<MenuAccessRepository> menuAccessRepositoryProvider,
      Provider<FormStatusRepository> formStatusRepositoryProvider,
      Provider<ClientPropertyRepository> clientPropertyRepositoryProvider) {
    this.apiDataSourceProvider = apiDataSourceProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.mContextProvider = mContextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.mViewProvider = mViewProvider;
    this.odometerRepositoryProvider = odometerRepositoryProvider;
    this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
    this.formStatusRepositoryProvider = formStatusRepositoryProvider;
    this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
  }

  @Override
  public TripStartPresenter get() {
    // The presenter is created before any injection, so its constructor cannot rely on these
    // dependencies.
    TripStartPresenter instance = create();
    // Each value is fetched from its provider at this moment, not at construction, following the
    // field order.
    TripStartPresenter_MembersInjector.injectApiDataSource(instance, apiDataSourceProvider.get());
    TripStartPresenter_MembersInjector.injectLabelsRepository(instance, labelsRepositoryProvider.get());
    TripStartPresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    TripStartPresenter_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    TripStartPresenter_MembersInjector.injectMView(instance, mViewProvider.get());
    TripStartPresenter_MembersInjector.injectOdometerRepository(instance, odometerRepositoryProvider.get());
    TripStartPresenter_MembersInjector.injectMenuAccessRepository(instance, menuAccessRepositoryProvider.get());
    TripStartPresenter_MembersInjector.injectFormStatusRepository(instance, formStatusRepositoryProvider.get());
    TripStartPresenter_MembersInjector.injectClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
    return instance;
  }

  /**
   * Returns a presenter with nothing injected; get() is the path that fills it.
   */
  public static TripStartPresenter create() {
    return new TripStartPresenter();
  }
}
