/*
 * Dagger members injector for AccountListPresenter. The constructor keeps four providers, and
 * injectMembers takes one value from each on every call and writes it straight into the
 * presenter's fields through the static setters. Whether instances are shared between presenters
 * depends on how each provider is scoped.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the four injected fields of an AccountListPresenter, each from its own provider.
 */
final public class AccountListPresenterMembersInjector implements MembersInjector<AccountListPresenter> {

    private Provider<LabelsRepository> labelsRepositoryProvider;
    private Provider<Context> contextProvider;
    private Provider<AccountDetailsView> viewProvider;
    private Provider<ApiDataSource> apiDataSourceProvider;

    public AccountListPresenterMembersInjector(Provider<LabelsRepository> labelsRepositoryProvider,
            Provider<Context> contextProvider, Provider<AccountDetailsView> viewProvider,
            Provider<ApiDataSource> apiDataSourceProvider) {
        this.labelsRepositoryProvider = labelsRepositoryProvider;
        this.contextProvider = contextProvider;
        this.viewProvider = viewProvider;
        this.apiDataSourceProvider = apiDataSourceProvider;
    }

    @Override
    public void injectMembers(AccountListPresenter instance) {
        // Each provider's get() is called once per injection. It may create a new object or return
        // a scoped one, depending on its binding.
        setApiDataSource(instance, this.apiDataSourceProvider.get());
        setContext(instance, this.contextProvider.get());
        setLabelsRepository(instance, this.labelsRepositoryProvider.get());
        setView(instance, this.viewProvider.get());
    }

    public static void setApiDataSource(AccountListPresenter instance, ApiDataSource dataSource) {
        // The field is assigned directly, so apiDataSource must be visible to this package in
        // AccountListPresenter.
        instance.apiDataSource = dataSource;
    }

    public static void setLabelsRepository(AccountListPresenter instance, LabelsRepository repository) {
        instance.labelsRepository = repository;
    }

    public static void setContext(AccountListPresenter instance, Context context) {
        // The Context goes into the presenter's mContext field.
        instance.mContext = context;
    }

    public static void setView(AccountListPresenter instance, AccountDetailsView view) {
        // mView receives the AccountDetailsView that the presenter reports to.
        instance.mView = view;
    }
}
