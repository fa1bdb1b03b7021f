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

  @Override
  public OrderPresenter get() {
    // Builds the presenter bare, then sets each dependency through the injector. Each call asks
    // every provider again, so a new presenter gets whatever instances those providers hand out.
    OrderPresenter instance = newPresenter();
    OrderPresenterInjector.injectUserRepository(instance, userRepositoryProvider.get());
    OrderPresenterInjector.injectMenuAccessRepository(instance, menuAccessRepositoryProvider.get());
    OrderPresenterInjector.injectApiDataSource(instance, apiDataSourceProvider.get());
    OrderPresenterInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    OrderPresenterInjector.injectClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
    OrderPresenterInjector.injectLabelsRepository(instance, labelsRepositoryProvider.get());
    OrderPresenterInjector.injectMView(instance, mViewProvider.get());
    OrderPresenterInjector.injectMContext(instance, mContextProvider.get());
    return instance;
  }

  /**
   * Only constructs the presenter. Nothing is injected here, unlike get().
   */
  public static OrderPresenter newPresenter() {
    return new OrderPresenter();
  }
}
