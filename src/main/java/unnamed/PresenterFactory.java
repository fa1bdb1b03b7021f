/*
 * Provider that builds an OrderPresenter with its no-argument constructor and then sets eight
 * dependencies by member injection. Each dependency comes from its own provider on every get call,
 * so each call builds a new presenter with freshly requested dependencies.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class PresenterFactory implements Provider<OrderPresenter> {
  private Provider<ApiDataSource> apiDataSourceProvider;

  private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

  private Provider<Context> mContextProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<MenuAccessRepository> menuAccessRepositoryProvider;

  private Provider<OrderDetailView> mViewProvider;

  private Provider<PreferencesManager> preferencesManagerProvider;

  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Only stores the providers. None is called until get, so dependencies are resolved lazily and
   * again on each get.
   */
  public PresenterFactory(Provider<ApiDataSource> apiDataSourceProvider,
      Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
      Provider<Context> mContextProvider, Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<MenuAccessRepository> menuAccessRepositoryProvider,
      Provider<OrderDetailView> mViewProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.apiDataSourceProvider = apiDataSourceProvider;
    this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
    this.mContextProvider = mContextProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
    this.mViewProvider = mViewProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OrderPresenter get() {
    // The presenter exists before any dependency is set, so its constructor must not use the
    // injected fields.
    OrderPresenter instance = newPresenter();
    // Each provider is called once per get, in this fixed order. A provider that throws leaves the
    // half-built presenter unreturned.
    OrderPresenter_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    OrderPresenter_MembersInjector.injectPermissionManager(instance, menuAccessRepositoryProvider.get());
    OrderPresenter_MembersInjector.injectApiClient(instance, apiDataSourceProvider.get());
    OrderPresenter_MembersInjector.injectPreferenceManager(instance, preferencesManagerProvider.get());
    OrderPresenter_MembersInjector.injectAppConfig(instance, clientPropertyRepositoryProvider.get());
    OrderPresenter_MembersInjector.injectErrorResourceProvider(instance, labelsRepositoryProvider.get());
    OrderPresenter_MembersInjector.injectView(instance, mViewProvider.get());
    OrderPresenter_MembersInjector.injectContext(instance, mContextProvider.get());
    return instance;
  }

  /**
   * Static, so the presenter can be created apart from injection.
   */
  public static OrderPresenter newPresenter() {
    return new OrderPresenter();
  }
}
