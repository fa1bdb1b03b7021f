package unnamed;

import android.content.Context;

import javax.inject.Provider;

/**
 * Supplies a CashTransactionPresenter whose dependencies are set by member injection after
 * construction, not through its constructor.
 */
public final class FormBuilderFactory
  implements Provider<CashTransactionPresenter>
{
  private Provider<ApiDataSource> apiDataSourceProvider;
  private Provider<Context> contextProvider;
  private Provider<FormBuilderRepository> formBuilderRepositoryProvider;
  private Provider<CashTransactionView> iCashTransactionViewProvider;
  private Provider<LabelsRepository> labelsRepositoryProvider;
  private Provider<PreferencesManager> preferencesManagerProvider;
  
  @Override
  public CashTransactionPresenter get()
  {
    // Each call builds a new presenter and calls get() on every provider again, so nothing is
    // shared unless a provider caches it.
    CashTransactionPresenter instance = create();
    CashTransactionPresenter_MembersInjector.setContext(instance, this.contextProvider.get());
    CashTransactionPresenter_MembersInjector.setFormBuilderRepository(instance, this.formBuilderRepositoryProvider.get());
    CashTransactionPresenter_MembersInjector.setApiDataSource(instance, this.apiDataSourceProvider.get());
    CashTransactionPresenter_MembersInjector.setPreferencesManager(instance, this.preferencesManagerProvider.get());
    CashTransactionPresenter_MembersInjector.setView(instance, this.iCashTransactionViewProvider.get());
    CashTransactionPresenter_MembersInjector.setLabelsRepository(instance, this.labelsRepositoryProvider.get());
    return instance;
  }
  
  /**
   * Returns a presenter with no members set.
   */
  public static CashTransactionPresenter create()
  {
    return new CashTransactionPresenter();
  }
}
