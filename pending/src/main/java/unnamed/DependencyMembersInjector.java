/*
 * Fills the dependency fields of an AbsentPresenter built elsewhere. The constructor keeps one
 * Provider per dependency. injectMembers asks each provider for a value and passes it to a static
 * setter that makes one direct field assignment. The providers are the only state kept, so one
 * injector can serve many presenters. injectMembers calls get() on all six providers, so each must
 * be non-null by then.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets this presenter's fields from providers once the presenter already exists. Each inject
 * method is static, so a single field can also be set without building the whole injector.
 */
public final class DependencyMembersInjector implements MembersInjector<AbsentPresenter> {
    /**
     * Providers rather than values are held, so each injection asks again; whether that yields a
     * new or a shared object depends on how each provider is bound.
     */
    private Provider<ApiDataSource> apiDataSourceProvider;
    private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;
    private Provider<Context> contextProvider;
    private Provider<LabelsRepository> labelsRepositoryProvider;
    private Provider<AbsentView> mViewProvider;
    private Provider<PreferencesManager> preferencesManagerProvider;

    /**
     * No null checks happen here; a null provider fails with a NullPointerException only when
     * injectMembers reaches it.
     */
    public DependencyMembersInjector(Provider<ApiDataSource> apiDataSourceProvider,
        Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
        Provider<Context> contextProvider,
        Provider<LabelsRepository> labelsRepositoryProvider,
        Provider<AbsentView> mViewProvider,
        Provider<PreferencesManager> preferencesManagerProvider) {
        this.apiDataSourceProvider = apiDataSourceProvider;
        this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
        this.contextProvider = contextProvider;
        this.labelsRepositoryProvider = labelsRepositoryProvider;
        this.mViewProvider = mViewProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
    }

    /**
     * Calls get() on every provider once per injection. Each step writes a different field, so
     * their order does not matter here. A null from a provider is stored as is.
     */
    @Override
    public void injectMembers(AbsentPresenter absentPresenter) {
        // If a provider throws, the sequence stops: fields set by earlier steps keep their new
        // values and later fields are left untouched.
        injectClientPropertyRepository(absentPresenter, this.clientPropertyRepositoryProvider.get());
        injectContext(absentPresenter, this.contextProvider.get());
        injectApiDataSource(absentPresenter, this.apiDataSourceProvider.get());
        injectPreferencesManager(absentPresenter, this.preferencesManagerProvider.get());
        injectView(absentPresenter, this.mViewProvider.get());
        injectLabelsRepository(absentPresenter, this.labelsRepositoryProvider.get());
    }

    /**
     * Each setter overwrites whatever the field held before and needs direct access to the
     * presenter's field from this package.
     */
    public static void injectApiDataSource(AbsentPresenter absentPresenter, ApiDataSource apiDataSource) {
        absentPresenter.apiClient = apiDataSource;
    }

    public static void injectClientPropertyRepository(AbsentPresenter absentPresenter, ClientPropertyRepository clientPropertyRepository) {
        // The ClientPropertyRepository is stored in markAttendance and the LabelsRepository in
        // resourceProvider, so look for them under those field names.
        absentPresenter.markAttendance = clientPropertyRepository;
    }

    public static void injectContext(AbsentPresenter absentPresenter, Context context) {
        absentPresenter.context = context;
    }

    public static void injectLabelsRepository(AbsentPresenter absentPresenter, LabelsRepository labelsRepository) {
        absentPresenter.resourceProvider = labelsRepository;
    }

    public static void injectView(AbsentPresenter absentPresenter, AbsentView absentView) {
        absentPresenter.view = absentView;
    }

    public static void injectPreferencesManager(AbsentPresenter absentPresenter, PreferencesManager preferencesManager) {
        absentPresenter.preferences = preferencesManager;
    }
}
