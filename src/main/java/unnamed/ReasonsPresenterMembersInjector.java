/*
 * Copies two repositories from providers into a ReasonsPresenter's fields; the constructor keeps
 * the providers, and injectMembers fetches one value from each and passes it to the matching
 * static setter.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each injectMembers call asks each provider once, so the binding's scope decides whether
 * presenters share repositories.
 */
public final class ReasonsPresenterMembersInjector implements MembersInjector<ReasonsPresenter> {
    private Provider<ReasonsRepository> reasonsRepositoryProvider;
    private Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider;

    /**
     * Nothing is fetched here; each value comes from its provider at inject time.
     */
    public ReasonsPresenterMembersInjector(Provider<ReasonsRepository> reasonsRepositoryProvider,
            Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider) {
        this.reasonsRepositoryProvider = reasonsRepositoryProvider;
        this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
    }

    @Override
    public void injectMembers(ReasonsPresenter instance) {
        injectReasonsRepository(instance, reasonsRepositoryProvider.get());
        // If this provider throws, the reasons repository set just before stays in place.
        injectShipmentLocationRepository(instance, shipmentLocationRepositoryProvider.get());
    }

    /**
     * The static setters allow injecting a presenter without an injector instance.
     */
    public static void injectReasonsRepository(ReasonsPresenter instance, ReasonsRepository reasonsRepository) {
        instance.reasonsRepository = reasonsRepository;
    }

    public static void injectShipmentLocationRepository(ReasonsPresenter instance, ShipmentLocationRepository2 shipmentLocationRepository) {
        // The value is stored as given, so passing null clears the field.
        instance.shipmentLocationRepository = shipmentLocationRepository;
    }
}
