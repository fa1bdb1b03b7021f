/*
 * Dependency-injection provider that builds an OrderGeneralDetailsPresenter with its no-argument
 * constructor, then fills eleven dependencies by member injection. Each dependency is drawn from
 * its own Provider on every get call. Each call therefore yields a new presenter and queries every
 * provider again, so whether dependencies are shared depends on those providers.
 */
package unnamed;

import android.content.Context;

import com.norvalia.tracknext.ui.orderDetails.fragmentNewOrderGeneralDetails.OrderGeneralDetailsPresenter_MembersInjector;
import com.norvalia.tracknext.ui.orderDetails.fragmentNewOrderGeneralDetails.OrderGeneralDetailsPresenter;

import javax.inject.Provider;

public final class NewOrderGeneralDetailsFactory implements Provider {
  private Provider<Context> contextProvider;

  private Provider<FormBuilderRepository> formBuilderRepositoryProvider;

  private Provider<ApiDataSource> apiDataSourceProvider;

  private Provider<PreferencesManager> preferencesManagerProvider;

  private Provider<MenuAccessRepository> menuAccessRepositoryProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<ReasonsRepository> reasonsRepositoryProvider;

  private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

  private Provider<FormStatusRepository> formStatusRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OrderGeneralDetailsView> iGeneralNewOrderDetailsViewProvider;

  @Override
  public OrderGeneralDetailsPresenter get() {
    // The presenter is created before anything is injected, so its constructor cannot use any of
    // these dependencies.
    OrderGeneralDetailsPresenter instance = createFragment();
    OrderGeneralDetailsPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    OrderGeneralDetailsPresenter_MembersInjector.injectFormBuilderRepository(
        instance, formBuilderRepositoryProvider.get());
    OrderGeneralDetailsPresenter_MembersInjector.injectApiClient(
        instance, apiDataSourceProvider.get());
    OrderGeneralDetailsPresenter_MembersInjector.injectPrefs(
        instance, preferencesManagerProvider.get());
    OrderGeneralDetailsPresenter_MembersInjector.injectMenuAccessRepository(
        instance, menuAccessRepositoryProvider.get());
    // The labels repository is injected as the presenter's resource provider.
    OrderGeneralDetailsPresenter_MembersInjector.injectResourceProvider(
        instance, labelsRepositoryProvider.get());
    OrderGeneralDetailsPresenter_MembersInjector.injectReasonsRepository(
        instance, reasonsRepositoryProvider.get());
    OrderGeneralDetailsPresenter_MembersInjector.injectClientPropertyRepository(
        instance, clientPropertyRepositoryProvider.get());
    OrderGeneralDetailsPresenter_MembersInjector.injectFormStatusRepository(
        instance, formStatusRepositoryProvider.get());
    // The user repository fills the presenter's user session slot.
    OrderGeneralDetailsPresenter_MembersInjector.injectUserSession(
        instance, userRepositoryProvider.get());
    // The view is injected last, after all repositories and sources are set.
    OrderGeneralDetailsPresenter_MembersInjector.injectView(
        instance, iGeneralNewOrderDetailsViewProvider.get());
    return instance;
  }

  /**
   * Returns a bare presenter with no dependencies set; callers must inject them the way get does.
   */
  public static OrderGeneralDetailsPresenter createFragment() {
    return new OrderGeneralDetailsPresenter();
  }
}
