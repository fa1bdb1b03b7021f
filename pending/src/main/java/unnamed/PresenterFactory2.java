/*
 * Builds ShipmentPresenter objects for a javax.inject Provider by creating a bare presenter and
 * then filling nine fields through PresenterMembersInjector. Each dependency comes from its own
 * Provider, held in a field set by the nine-argument constructor. A call to get produces a fresh
 * presenter and asks every provider for one value, so scoping is whatever those providers do.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class PresenterFactory2 implements Provider {
   /**
    * Read only in get; the names need not match the types, for example
    * shipmentStatusRepositoryProvider yields a ShipmentLocationDao2 and
    * shipmentImageMapRepositoryProvider a ShipmentImageDao2.
    */
   private Provider<Context> contextProvider;
   private Provider<ApiDataSource> apiDataSourceProvider;
   private Provider<PreferencesManager> preferencesManagerProvider;
   /**
    * Supplies the value passed to injectView.
    */
   private Provider<ShipmentLocationListener> mViewProvider;
   private Provider<FeedbackRepository> feedbackRepositoryProvider;
   private Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider;
   private Provider<ShipmentLocationDao2> shipmentStatusRepositoryProvider;
   private Provider<MenuAccessRepository> menuAccessRepositoryProvider;
   private Provider<ShipmentImageDao2> shipmentImageMapRepositoryProvider;

   /**
    * Leaves all nine provider fields null, and get reads each of them, so get needs the other
    * constructor.
    */
   public PresenterFactory2() {
   }

   /**
    * Stores each provider as given, without null checks or calling get, so no dependency is made
    * until get runs.
    */
   public PresenterFactory2(Provider<Context> contextProvider,
           Provider<ApiDataSource> apiDataSourceProvider,
           Provider<PreferencesManager> preferencesManagerProvider,
           Provider<ShipmentLocationListener> mViewProvider,
           Provider<FeedbackRepository> feedbackRepositoryProvider,
           Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider,
           Provider<ShipmentLocationDao2> shipmentStatusRepositoryProvider,
           Provider<MenuAccessRepository> menuAccessRepositoryProvider,
           Provider<ShipmentImageDao2> shipmentImageMapRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.apiDataSourceProvider = apiDataSourceProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.mViewProvider = mViewProvider;
        this.feedbackRepositoryProvider = feedbackRepositoryProvider;
        this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
        this.shipmentStatusRepositoryProvider = shipmentStatusRepositoryProvider;
        this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
        this.shipmentImageMapRepositoryProvider = shipmentImageMapRepositoryProvider;
   }

   /**
    * Builds a new presenter on every call and calls each provider's get once to fill its fields.
    */
   @Override
   public ShipmentPresenter get() {
        // Going through create keeps both build paths starting from the same empty presenter.
        ShipmentPresenter instance = create();

        // Injections run in this fixed order, so any side effects of the providers' get calls
        // happen in this sequence, context first and image DAO last.
        PresenterMembersInjector.injectContext(instance, contextProvider.get());
        PresenterMembersInjector.injectApiDataSource(instance, apiDataSourceProvider.get());
        PresenterMembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
        PresenterMembersInjector.injectView(instance, mViewProvider.get());
        PresenterMembersInjector.injectFeedbackRepository(instance, feedbackRepositoryProvider.get());
        PresenterMembersInjector.injectShipmentLocationRepository(instance, shipmentLocationRepositoryProvider.get());
        PresenterMembersInjector.injectShipmentStatusRepository(instance, shipmentStatusRepositoryProvider.get());
        PresenterMembersInjector.injectMenuAccessRepository(instance, menuAccessRepositoryProvider.get());
        PresenterMembersInjector.injectShipmentImageMapRepository(instance, shipmentImageMapRepositoryProvider.get());

        return instance;
    }

   /**
    * Returns a presenter with no dependencies set, so callers must inject its fields themselves,
    * as get does.
    */
   public static ShipmentPresenter create() {
        return new ShipmentPresenter();
    }
}
