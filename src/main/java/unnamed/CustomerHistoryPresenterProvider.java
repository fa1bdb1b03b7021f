/*
 * Builds a new CustomerHistoryPresenter on every get call. The presenter is first made with its
 * no-argument constructor. Its fields are then set one by one from the five held providers through
 * the members-injector helpers. Each call asks every provider again, so whether two presenters
 * share a dependency depends on how those providers are scoped.
 */
package unnamed;

import android.content.Context;

import com.norvalia.tracknext.ui.orderDetails.fragmentCustomerHistory.CustomerHistoryPresenter;
import com.norvalia.tracknext.ui.orderDetails.fragmentCustomerHistory.CustomerHistoryPresenter_MembersInjector;

import javax.inject.Provider;

public final class CustomerHistoryPresenterProvider implements Provider<CustomerHistoryPresenter> {
  private Provider<Context> contextProvider;

  private Provider<ApiDataSource> apiDataSourceProvider;

  private Provider<PreferencesManager> preferencesManagerProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<CustomerHistoryView> mViewProvider;

  public CustomerHistoryPresenterProvider(Provider<Context> contextProvider,
      Provider<ApiDataSource> apiDataSourceProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<CustomerHistoryView> mViewProvider) {
    this.contextProvider = contextProvider;
    this.apiDataSourceProvider = apiDataSourceProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public CustomerHistoryPresenter get() {
    // Field injection has to follow construction; the instance is returned only after all five
    // fields are set.
    CustomerHistoryPresenter instance = newInstance();
    CustomerHistoryPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    CustomerHistoryPresenter_MembersInjector.injectApiDataSource(instance, apiDataSourceProvider.get());
    CustomerHistoryPresenter_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    CustomerHistoryPresenter_MembersInjector.injectLabelsRepository(instance, labelsRepositoryProvider.get());
    CustomerHistoryPresenter_MembersInjector.injectMView(instance, mViewProvider.get());
    return instance;
  }

  /**
   * Returns a presenter with no fields injected; a caller that uses only this must set the
   * dependencies itself.
   */
  public static CustomerHistoryPresenter newInstance() {
    return new CustomerHistoryPresenter();
  }
}
