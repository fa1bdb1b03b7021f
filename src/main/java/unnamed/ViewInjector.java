/*
 * Dagger members injector for TripDetailsPresenterImpl: the constructor stores nine providers, and
 * injectMembers asks each for a value once per call and writes it through the matching static
 * helper. Nothing is cached, so every injection gets whatever the providers return at that moment,
 * and a provider that throws partway leaves the fields written before it set and the rest
 * untouched.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills nine fields of a TripDetailsPresenterImpl from their providers. Each static helper assigns exactly
 * one field directly, so a single dependency can be set without the others. Fields are written by
 * plain assignment, so each must stay visible to this class.
 */
public final class ViewInjector implements MembersInjector<TripDetailsPresenterImpl> {
    /**
     * Not final, yet only the constructor assigns them; each is read once per injectMembers call.
     */
    private Provider<ApiDataSource> apiDataSourceProvider;
    private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;
    private Provider<FormStatusRepository> formStatusRepositoryProvider;
    private Provider<LabelsRepository> labelsRepositoryProvider;
    /**
     * Context comes from its own provider like the repositories, so whichever Context the graph
     * binds is the one stored in mContext.
     */
    private Provider<Context> mContextProvider;
    private Provider<OrderListView> mViewProvider;
    private Provider<MenuAccessRepository> menuAccessRepositoryProvider;
    private Provider<OdometerRepository> odometerRepositoryProvider;
    private Provider<PreferencesManager> preferencesManagerProvider;

    /**
     * Parameters arrive in alphabetical order of provider name, which differs from the order
     * injectMembers uses, so a new dependency needs a parameter, a field, a helper and a line in
     * injectMembers.
     */
    public ViewInjector(Provider<ApiDataSource> apiDataSourceProvider, Provider<ClientPropertyRepository> clientPropertyRepositoryProvider, Provider<FormStatusRepository> formStatusRepositoryProvider, Provider<LabelsRepository> labelsRepositoryProvider, Provider<Context> mContextProvider, Provider<OrderListView> mViewProvider, Provider<MenuAccessRepository> menuAccessRepositoryProvider, Provider<OdometerRepository> odometerRepositoryProvider, Provider<PreferencesManager> preferencesManagerProvider) {
        this.apiDataSourceProvider = apiDataSourceProvider;
        this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
        this.formStatusRepositoryProvider = formStatusRepositoryProvider;
        this.labelsRepositoryProvider = labelsRepositoryProvider;
        this.mContextProvider = mContextProvider;
        this.mViewProvider = mViewProvider;
        this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
        this.odometerRepositoryProvider = odometerRepositoryProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
    }

    public static void injectApiDataSource(TripDetailsPresenterImpl instance, ApiDataSource apiDataSource) {
        instance.apiDataSource = apiDataSource;
    }

    public static void injectClientPropertyRepository(TripDetailsPresenterImpl instance, ClientPropertyRepository clientPropertyRepository) {
        instance.clientPropertyRepository = clientPropertyRepository;
    }

    /**
     * The helper name drops the m prefix of the mContext field it fills.
     */
    public static void injectContext(TripDetailsPresenterImpl instance, Context context) {
        instance.mContext = context;
    }

    public static void injectFormStatusRepository(TripDetailsPresenterImpl instance, FormStatusRepository formStatusRepository) {
        instance.formStatusRepository = formStatusRepository;
    }

    public static void injectLabelsRepository(TripDetailsPresenterImpl instance, LabelsRepository labelsRepository) {
        instance.labelsRepository = labelsRepository;
    }

    public static void injectMenuAccessRepository(TripDetailsPresenterImpl instance, MenuAccessRepository menuAccessRepository) {
        instance.menuAccessRepository = menuAccessRepository;
    }

    public static void injectOdometerRepository(TripDetailsPresenterImpl instance, OdometerRepository odometerDao) {
        instance.odometerRepository = odometerDao;
    }

    public static void injectPreferencesManager(TripDetailsPresenterImpl instance, PreferencesManager preferencesManager) {
        instance.preferencesManager = preferencesManager;
    }

    /**
     * The view dependency is typed OrderListView and lands in the mView field.
     */
    public static void injectView(TripDetailsPresenterImpl instance, OrderListView orderListView) {
        instance.mView = orderListView;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(TripDetailsPresenterImpl instance) {
        injectApiDataSource(instance, this.apiDataSourceProvider.get());
        injectLabelsRepository(instance, this.labelsRepositoryProvider.get());
        injectContext(instance, this.mContextProvider.get());
        injectPreferencesManager(instance, this.preferencesManagerProvider.get());
        injectView(instance, this.mViewProvider.get());
        injectOdometerRepository(instance, this.odometerRepositoryProvider.get());
        injectMenuAccessRepository(instance, this.menuAccessRepositoryProvider.get());
        injectFormStatusRepository(instance, this.formStatusRepositoryProvider.get());
        injectClientPropertyRepository(instance, this.clientPropertyRepositoryProvider.get());
    }
}
