/*
 * A Dagger MembersInjector for ESignPresenter. It holds eight Providers, and injectMembers takes
 * one instance from each and writes it into the matching presenter field. Each static inject
 * helper sets a single field directly, so it can run without an injector instance. For the same
 * reason the presenter's fields must be reachable from this package. Whether repeated injections
 * get shared or fresh objects depends on how each Provider is bound. A presenter built outside
 * this path has these fields null until injectMembers or the helpers run.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShipmentFragmentMembersInjector implements MembersInjector<ESignPresenter>
{
    /**
     * Each provider is asked once per injectMembers call; nothing is cached here between calls.
     */
    private Provider<PreferencesManager> preferencesManagerProvider;
    private Provider<ShipmentLocationView> mViewProvider;
    private Provider<FeedbackRepository> feedbackRepositoryProvider;
    private Provider<Context> contextProvider;
    private Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider;
    private Provider<ShipmentStatusRepository> shipmentStatusRepositoryProvider;
    private Provider<MenuAccessRepository> menuAccessRepositoryProvider;
    private Provider<ShipmentImageDao2> shipmentImageMapRepositoryProvider;
    
    /**
     * Only stores the providers; no dependency is created until injectMembers runs.
     */
    public ShipmentFragmentMembersInjector(Provider<PreferencesManager> preferencesManagerProvider,
        Provider<ShipmentLocationView> mViewProvider,
        Provider<FeedbackRepository> feedbackRepositoryProvider,
        Provider<Context> contextProvider,
        Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider,
        Provider<ShipmentStatusRepository> shipmentStatusRepositoryProvider,
        Provider<MenuAccessRepository> menuAccessRepositoryProvider,
        Provider<ShipmentImageDao2> shipmentImageMapRepositoryProvider) {
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.mViewProvider = mViewProvider;
        this.feedbackRepositoryProvider = feedbackRepositoryProvider;
        this.contextProvider = contextProvider;
        this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
        this.shipmentStatusRepositoryProvider = shipmentStatusRepositoryProvider;
        this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
        this.shipmentImageMapRepositoryProvider = shipmentImageMapRepositoryProvider;
    }

    /**
     * Assigns without a null check, so a null context is stored as is.
     */
    public static void injectContext(final ESignPresenter instance, final Context context) {
        instance.context = context;
    }
    
    public static void injectFeedbackRepository(final ESignPresenter instance, final FeedbackRepository feedbackRepository) {
        instance.feedbackRepository = feedbackRepository;
    }
    
    public static void injectView(final ESignPresenter instance, final ShipmentLocationView mView) {
        instance.mView = mView;
    }
    
    public static void injectMenuAccessRepository(final ESignPresenter instance, final MenuAccessRepository menuAccessRepository) {
        instance.menuAccessRepository = menuAccessRepository;
    }
    
    public static void injectPreferencesManager(final ESignPresenter instance, final PreferencesManager preferencesManager) {
        instance.preferencesManager = preferencesManager;
    }
    
    /**
     * The field is named for an image map repository, but it receives a ShipmentImageDao2.
     */
    public static void injectShipmentImageMap(final ESignPresenter instance, final ShipmentImageDao2 shipmentImageMapRepository) {
        instance.shipmentImageMapRepository = shipmentImageMapRepository;
    }
    
    public static void injectShipmentLocationRepository(final ESignPresenter instance, final ShipmentLocationRepository2 shipmentLocationRepository) {
        instance.shipmentLocationRepository = shipmentLocationRepository;
    }
    
    public static void injectShipmentStatusRepository(final ESignPresenter instance, final ShipmentStatusRepository shipmentStatusRepository) {
        instance.shipmentStatusRepository = shipmentStatusRepository;
    }
    
    /**
     * Fields are set in a fixed order: preferences, view, feedback, context, location, status,
     * menu access, image DAO. If a provider's get() throws, the fields before it are already set
     * and the rest stay untouched.
     */
    @Override
    public final void injectMembers(final ESignPresenter instance) {
        injectPreferencesManager(instance, this.preferencesManagerProvider.get());
        injectView(instance, this.mViewProvider.get());
        injectFeedbackRepository(instance, this.feedbackRepositoryProvider.get());
        // Context comes from its own provider, separate from the view, so the two need not come
        // from the same source.
        injectContext(instance, this.contextProvider.get());
        injectShipmentLocationRepository(instance, this.shipmentLocationRepositoryProvider.get());
        injectShipmentStatusRepository(instance, this.shipmentStatusRepositoryProvider.get());
        injectMenuAccessRepository(instance, this.menuAccessRepositoryProvider.get());
        // Called last, so the image DAO is obtained only after every other dependency has been
        // resolved.
        injectShipmentImageMap(instance, this.shipmentImageMapRepositoryProvider.get());
    }
}
