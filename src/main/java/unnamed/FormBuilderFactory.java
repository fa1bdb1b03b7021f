/*
 * Builds a new CashTransactionPresenter on each get call. create makes a bare instance with the
 * no-argument constructor, and six members are then filled from the stored providers through
 * CashTransactionPresenter_MembersInjector. Each get asks every provider once, so whether
 * presenters share a context or repositories depends on those providers.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class FormBuilderFactory
  implements Provider<CashTransactionPresenter>
{
  private Provider<ApiDataSource> apiDataSourceProvider;
  private Provider<Context> contextProvider;
  private Provider<FormBuilderRepository> formBuilderRepositoryProvider;
  private Provider<CashTransactionView> iCashTransactionViewProvider;
  private Provider<LabelsRepository> labelsRepositoryProvider;
  private Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Parameters follow the alphabetical order of the field names, not the order in which get
   * injects them.
   */
  public FormBuilderFactory(Provider<ApiDataSource> apiDataSourceProvider,
      Provider<Context> contextProvider,
      Provider<FormBuilderRepository> formBuilderRepositoryProvider,
      Provider<CashTransactionView> iCashTransactionViewProvider,
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider)
  {
    this.apiDataSourceProvider = apiDataSourceProvider;
    this.contextProvider = contextProvider;
    this.formBuilderRepositoryProvider = formBuilderRepositoryProvider;
    this.iCashTransactionViewProvider = iCashTransactionViewProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }
  
  @Override
  public CashTransactionPresenter get()
  {
    // Injection happens after construction, so the presenter's constructor cannot see any of these
    // members.
    CashTransactionPresenter instance = create();
    CashTransactionPresenter_MembersInjector.injectContext(instance, this.contextProvider.get());
    CashTransactionPresenter_MembersInjector.injectSectionRepository(instance, this.formBuilderRepositoryProvider.get());
    CashTransactionPresenter_MembersInjector.injectApiDataSource(instance, this.apiDataSourceProvider.get());
    CashTransactionPresenter_MembersInjector.injectPreferencesManager(instance, this.preferencesManagerProvider.get());
    CashTransactionPresenter_MembersInjector.injectView(instance, this.iCashTransactionViewProvider.get());
    CashTransactionPresenter_MembersInjector.injectLabelsRepository(instance, this.labelsRepositoryProvider.get());
    return instance;
  }
  
  /**
   * Returns an uninjected presenter; callers that use it directly must set all six members
   * themselves.
   */
  public static CashTransactionPresenter create()
  {
    return new CashTransactionPresenter();
  }
}
