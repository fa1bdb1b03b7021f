/*
 * Provider that builds a new UpdatePasswordPresenter on each get call and fills it through
 * PresenterInjector with a context, API data source, preferences manager, login view, labels
 * repository and user repository. Each dependency comes from its own Provider, stored by the
 * constructor, and is fetched again on every get.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class SettingsPresenterFactory implements Provider {
    private Provider<ApiDataSource> apiDataSourceProvider;
    private Provider<LabelsRepository> labelsRepositoryProvider;
    private Provider<Context> mContextProvider;
    private Provider<LoginView> mViewProvider;
    private Provider<PreferencesManager> preferencesManagerProvider;
    private Provider<UserRepository> userRepositoryProvider;

    public SettingsPresenterFactory(Provider<ApiDataSource> apiDataSourceProvider,
                                    Provider<LabelsRepository> labelsRepositoryProvider,
                                    Provider<Context> mContextProvider,
                                    Provider<LoginView> mViewProvider,
                                    Provider<PreferencesManager> preferencesManagerProvider,
                                    Provider<UserRepository> userRepositoryProvider) {
        this.apiDataSourceProvider = apiDataSourceProvider;
        this.labelsRepositoryProvider = labelsRepositoryProvider;
        this.mContextProvider = mContextProvider;
        this.mViewProvider = mViewProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public UpdatePasswordPresenter get() {
        // The presenter is built with no arguments, so every dependency is set afterwards by
        // member injection, and the instance is complete only after all six inject calls.
        UpdatePasswordPresenter instance = newInstance();
        PresenterInjector.injectContext(instance, this.mContextProvider.get());
        PresenterInjector.injectApiDataSource(instance, this.apiDataSourceProvider.get());
        PresenterInjector.injectPreferencesManager(instance, this.preferencesManagerProvider.get());
        PresenterInjector.injectView(instance, this.mViewProvider.get());
        PresenterInjector.injectLabelsRepository(instance, this.labelsRepositoryProvider.get());
        PresenterInjector.injectUserRepository(instance, this.userRepositoryProvider.get());
        return instance;
    }

    /**
     * Static, so the bare no-argument construction is available without a factory or its
     * providers.
     */
    public static UpdatePasswordPresenter newInstance() {
        return new UpdatePasswordPresenter();
    }
}
