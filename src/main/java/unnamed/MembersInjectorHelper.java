/*
 * Fills the dependency fields of a CustomerOrderFormPresenter that already exists. The constructor
 * stores five providers, and injectMembers takes one value from each and hands it to a static
 * setter, which writes straight into the presenter's field. The static setters can also be called
 * alone to set a single field.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MembersInjectorHelper implements MembersInjector<CustomerOrderFormPresenter> {
  private Provider<ApiDataSource> apiDataSourceProvider;
  private Provider<Context> contextProvider;
  private Provider<LabelsRepository> labelsRepositoryProvider;
  private Provider<CustomerOrderDetailsTabView> mViewProvider;
  private Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Providers are kept unresolved until injectMembers runs.
   */
  public MembersInjectorHelper(Provider<ApiDataSource> apiDataSourceProvider,
      Provider<Context> contextProvider,
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<CustomerOrderDetailsTabView> mViewProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.apiDataSourceProvider = apiDataSourceProvider;
    this.contextProvider = contextProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.mViewProvider = mViewProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  /**
   * Each provider is read once per call, so two injected presenters may get different or shared
   * values depending on the providers.
   */
  @Override
  public void injectMembers(CustomerOrderFormPresenter instance) {
    injectContext(instance, contextProvider.get());
    injectView(instance, mViewProvider.get());
    injectLabelsRepository(instance, labelsRepositoryProvider.get());
    injectApiDataSource(instance, apiDataSourceProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectContext(CustomerOrderFormPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectView(CustomerOrderFormPresenter instance, CustomerOrderDetailsTabView view) {
    instance.view = view;
  }

  public static void injectLabelsRepository(
      CustomerOrderFormPresenter instance, LabelsRepository labelsRepository) {
    instance.labelsRepository = labelsRepository;
  }

  /**
   * Writes the field named requestHelper, not one named after the parameter.
   */
  public static void injectApiDataSource(
      CustomerOrderFormPresenter instance, ApiDataSource apiDataSource) {
    instance.requestHelper = apiDataSource;
  }

  /**
   * Stores the manager in the sessionManager field.
   */
  public static void injectPreferencesManager(
          CustomerOrderFormPresenter instance, PreferencesManager preferencesManager) {
    instance.sessionManager = preferencesManager;
  }
}
