/*
 * Sets OrderDashboardPresenter's injected fields from Providers held since construction.
 * injectMembers takes a fresh get() from each provider on every call, so whether presenters share
 * instances depends on those providers. Each static helper writes one field directly and can be
 * used alone.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills five OrderDashboardPresenter fields with one provider get() each, context first and view last.
 */
public final class OrderDashboardPresenterMembersInjector implements MembersInjector<OrderDashboardPresenter> {
    /**
     * Named after the type it provides, not after the presenter field it fills.
     */
    private Provider<ApiDataSource> apiDataSourceProvider;
    private Provider<Context> contextProvider;
    private Provider<LabelsRepository> labelsRepositoryProvider;
    private Provider<OrderDashboardView> mViewProvider;
    private Provider<PreferencesManager> preferencesManagerProvider;

    /**
     * Parameters come in a different order from injection: api, context, labels, view,
     * preferences.
     */
    public OrderDashboardPresenterMembersInjector(Provider<ApiDataSource> apiDataSourceProvider,
        Provider<Context> contextProvider,
        Provider<LabelsRepository> labelsRepositoryProvider,
        Provider<OrderDashboardView> mViewProvider,
        Provider<PreferencesManager> preferencesManagerProvider) {
        this.apiDataSourceProvider = apiDataSourceProvider;
        this.contextProvider = contextProvider;
        this.labelsRepositoryProvider = labelsRepositoryProvider;
        this.mViewProvider = mViewProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
    }

    @Override
    public void injectMembers(OrderDashboardPresenter dashboardPresenter) {
        // If a get() throws, the fields set before it stay set and the later ones stay
        // uninitialized. Reading such a lateinit field then throws
        // UninitializedPropertyAccessException.
        injectContext(dashboardPresenter, contextProvider.get());
        injectApiDataSource(dashboardPresenter, apiDataSourceProvider.get());
        injectLabelsRepository(dashboardPresenter, labelsRepositoryProvider.get());
        injectPreferencesManager(dashboardPresenter, preferencesManagerProvider.get());
        injectView(dashboardPresenter, mViewProvider.get());
    }

    public static void injectApiDataSource(OrderDashboardPresenter dashboardPresenter, ApiDataSource apiDataSource) {
        // The API data source is stored in the field named dashboardApi.
        dashboardPresenter.dashboardApi = apiDataSource;
    }

    /**
     * Java can assign the field directly because a Kotlin lateinit var exposes its backing field
     * with the setter's visibility, public here.
     */
    public static void injectContext(OrderDashboardPresenter dashboardPresenter, Context context) {
        dashboardPresenter.context = context;
    }

    public static void injectLabelsRepository(OrderDashboardPresenter dashboardPresenter, LabelsRepository labelsRepository) {
        // The labels repository is stored in the field named stringProvider.
        dashboardPresenter.stringProvider = labelsRepository;
    }

    public static void injectView(OrderDashboardPresenter dashboardPresenter, OrderDashboardView orderDashboardView) {
        // The OrderDashboardView is what the presenter holds as its view.
        dashboardPresenter.view = orderDashboardView;
    }

    public static void injectPreferencesManager(OrderDashboardPresenter dashboardPresenter, PreferencesManager preferencesManager) {
        // Preferences go into the field named userPreferences.
        dashboardPresenter.userPreferences = preferencesManager;
    }
}
