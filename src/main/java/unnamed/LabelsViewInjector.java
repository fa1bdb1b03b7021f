package unnamed;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills five DashboardPresenter fields with one provider get() each, context first and view last.
 */
public final class LabelsViewInjector implements MembersInjector<DashboardPresenter> {
    private Provider<ApiDataSource> apiDataSourceProvider;
    private Provider<Context> contextProvider;
    private Provider<LabelsRepository> labelsRepositoryProvider;
    private Provider<ProgressListener> mViewProvider;
    private Provider<PreferencesManager> preferencesManagerProvider;

    @Override
    public void injectMembers(DashboardPresenter dashboardPresenter) {
        injectContext(dashboardPresenter, contextProvider.get());
        injectApiDataSource(dashboardPresenter, apiDataSourceProvider.get());
        injectLabelsRepository(dashboardPresenter, labelsRepositoryProvider.get());
        injectPreferencesManager(dashboardPresenter, preferencesManagerProvider.get());
        injectView(dashboardPresenter, mViewProvider.get());
    }

    public static void injectApiDataSource(DashboardPresenter dashboardPresenter, ApiDataSource apiDataSource) {
        // The API data source is stored in the field named dashboardApi.
        dashboardPresenter.dashboardApi = apiDataSource;
    }

    public static void injectContext(DashboardPresenter dashboardPresenter, Context context) {
        dashboardPresenter.context = context;
    }

    public static void injectLabelsRepository(DashboardPresenter dashboardPresenter, LabelsRepository labelsRepository) {
        // The labels repository is stored in the field named stringProvider.
        dashboardPresenter.stringProvider = labelsRepository;
    }

    public static void injectView(DashboardPresenter dashboardPresenter, ProgressListener progressListener) {
        // The ProgressListener is what the presenter holds as its view.
        dashboardPresenter.view = progressListener;
    }

    public static void injectPreferencesManager(DashboardPresenter dashboardPresenter, PreferencesManager preferencesManager) {
        // Preferences go into the field named userPreferences.
        dashboardPresenter.userPreferences = preferencesManager;
    }
}
