package unnamed;

import android.content.Context;

import com.norvalia.tracknext.ui.orderDetails.fragmentNewOrderGeneralDetails.GeneralNewOrderDetailsPresenter_MembersInjector;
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

  private Provider<IGeneralNewOrderDetailsView> iGeneralNewOrderDetailsViewProvider;

  @Override
  public OrderGeneralDetailsPresenter get() {
    OrderGeneralDetailsPresenter instance = createFragment();
    GeneralNewOrderDetailsPresenter_MembersInjector.setContext(instance, contextProvider.get());
    GeneralNewOrderDetailsPresenter_MembersInjector.setFormBuilderRepository(
        instance, formBuilderRepositoryProvider.get());
    GeneralNewOrderDetailsPresenter_MembersInjector.setApiDataSource(
        instance, apiDataSourceProvider.get());
    GeneralNewOrderDetailsPresenter_MembersInjector.setPreferencesManager(
        instance, preferencesManagerProvider.get());
    GeneralNewOrderDetailsPresenter_MembersInjector.setMenuAccessRepository(
        instance, menuAccessRepositoryProvider.get());
    GeneralNewOrderDetailsPresenter_MembersInjector.setLabelsRepository(
        instance, labelsRepositoryProvider.get());
    GeneralNewOrderDetailsPresenter_MembersInjector.setReasonsRepository(
        instance, reasonsRepositoryProvider.get());
    GeneralNewOrderDetailsPresenter_MembersInjector.setClientPropertyRepository(
        instance, clientPropertyRepositoryProvider.get());
    GeneralNewOrderDetailsPresenter_MembersInjector.setFormStatusRepository(
        instance, formStatusRepositoryProvider.get());
    GeneralNewOrderDetailsPresenter_MembersInjector.setUserRepository(
        instance, userRepositoryProvider.get());
    GeneralNewOrderDetailsPresenter_MembersInjector.setIGeneralNewOrderDetailsView(
        instance, iGeneralNewOrderDetailsViewProvider.get());
    return instance;
  }

  /**
   * Constructs the presenter with no dependencies injected. Callers wanting a usable instance go
   * through get().
   */
  public static OrderGeneralDetailsPresenter createFragment() {
    return new OrderGeneralDetailsPresenter();
  }
}
