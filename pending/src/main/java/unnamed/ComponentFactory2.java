/*
 * Provider that builds a new AbsentPresenter on each get call and fills in six dependencies
 * through DependencyMembersInjector. Every dependency is taken from its own Provider field at the
 * moment get runs, so each call asks every provider once. No presenter is cached or reused.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class ComponentFactory2 implements Provider {
    private Provider<ApiDataSource> apiDataSourceProvider;
    private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;
    private Provider<Context> contextProvider;
    private Provider<LabelsRepository> labelsRepositoryProvider;
    private Provider<AbsentView> mViewProvider;
    private Provider<PreferencesManager> preferencesManagerProvider;

    public static AbsentPresenter createInstance() {
        return new AbsentPresenter();
    }

    @Override
    public AbsentPresenter get() {
        // The presenter is built with a no-argument constructor, so its dependencies are not yet
        // set until the six inject calls below have run.
        AbsentPresenter instance = createInstance();
        DependencyMembersInjector.injectClientPropertyRepository(instance, this.clientPropertyRepositoryProvider.get());
        DependencyMembersInjector.injectContext(instance, this.contextProvider.get());
        DependencyMembersInjector.injectApiDataSource(instance, this.apiDataSourceProvider.get());
        DependencyMembersInjector.injectPreferencesManager(instance, this.preferencesManagerProvider.get());
        DependencyMembersInjector.injectView(instance, this.mViewProvider.get());
        DependencyMembersInjector.injectLabelsRepository(instance, this.labelsRepositoryProvider.get());
        return instance;
    }
}
