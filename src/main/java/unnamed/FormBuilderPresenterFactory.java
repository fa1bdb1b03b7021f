/*
 * Builds FormBuilderPresenter instances for Dagger through javax.inject.Provider. The constructor
 * stores nine providers. Each get call creates a bare presenter with createPresenter, then sets
 * its members one by one through FormBuilderPresenter_MembersInjector, with a value taken from the
 * matching provider. A new presenter comes back on every call; whether presenters share their
 * dependencies depends on what each provider returns.
 */
package unnamed;

import android.content.Context;

import com.norvalia.tracknext.ui.formBuilder.FormBuilderFragment;
import com.norvalia.tracknext.ui.formBuilder.FormBuilderPresenter;
import com.norvalia.tracknext.ui.formBuilder.FormBuilderPresenter_MembersInjector;

import javax.inject.Provider;

public final class FormBuilderPresenterFactory implements Provider
{
    @Override
    public FormBuilderPresenter get()
    {
        // The presenter has nothing injected yet; it is returned only after all nine injections
        // below succeed.
        FormBuilderPresenter presenter = createPresenter();
        // If a provider throws, the exception leaves get with the half-injected presenter
        // discarded, and later injections never run.
        FormBuilderPresenter_MembersInjector.injectMContext(presenter, mContextProvider.get());
        FormBuilderPresenter_MembersInjector.injectApiDataSource(presenter, apiDataSourceProvider.get());
        FormBuilderPresenter_MembersInjector.injectFormBuilderRepository(presenter, formBuilderRepositoryProvider.get());
        // The view is fetched from its provider on every call, like the repositories, so a
        // presenter is tied to whatever fragment that provider supplies at the time.
        FormBuilderPresenter_MembersInjector.injectMView(presenter, mViewProvider.get());
        FormBuilderPresenter_MembersInjector.injectLabelsRepository(presenter, labelsRepositoryProvider.get());
        FormBuilderPresenter_MembersInjector.injectFormStatusRepository(presenter, formStatusRepositoryProvider.get());
        FormBuilderPresenter_MembersInjector.injectOfflineRepository(presenter, offlineRepositoryProvider.get());
        FormBuilderPresenter_MembersInjector.injectFormBuilderImageRepository(presenter, formBuilderImageRepositoryProvider.get());
        FormBuilderPresenter_MembersInjector.injectClientPropertyRepository(presenter, clientPropertyRepositoryProvider.get());
        return presenter;
    }

    /**
     * Providers are stored, not their values, so each get call asks them again instead of reusing
     * earlier results.
     */
    private Provider<Context> mContextProvider;

    private Provider<ApiDataSource> apiDataSourceProvider;

    private Provider<FormBuilderRepository> formBuilderRepositoryProvider;

    private Provider<FormBuilderFragment> mViewProvider;

    private Provider<LabelsRepository> labelsRepositoryProvider;

    private Provider<FormStatusRepository> formStatusRepositoryProvider;

    private Provider<OfflineRepository> offlineRepositoryProvider;

    private Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider;

    private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

    /**
     * A null provider is accepted here and only fails later, with NullPointerException, when get
     * reaches its injection.
     */
    public FormBuilderPresenterFactory(Provider<Context> mContextProvider,
        Provider<ApiDataSource> apiDataSourceProvider,
        Provider<FormBuilderRepository> formBuilderRepositoryProvider,
        Provider<FormBuilderFragment> mViewProvider,
        Provider<LabelsRepository> labelsRepositoryProvider,
        Provider<FormStatusRepository> formStatusRepositoryProvider,
        Provider<OfflineRepository> offlineRepositoryProvider,
        Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider,
        Provider<ClientPropertyRepository> clientPropertyRepositoryProvider)
    {
        this.mContextProvider = mContextProvider;
        this.apiDataSourceProvider = apiDataSourceProvider;
        this.formBuilderRepositoryProvider = formBuilderRepositoryProvider;
        this.mViewProvider = mViewProvider;
        this.labelsRepositoryProvider = labelsRepositoryProvider;
        this.formStatusRepositoryProvider = formStatusRepositoryProvider;
        this.offlineRepositoryProvider = offlineRepositoryProvider;
        this.formBuilderImageRepositoryProvider = formBuilderImageRepositoryProvider;
        this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
    }

    /**
     * Static, so it needs no factory instance; the returned presenter has none of the members that
     * get injects.
     */
    public static FormBuilderPresenter createPresenter()
    {
        return new FormBuilderPresenter();
    }
}
