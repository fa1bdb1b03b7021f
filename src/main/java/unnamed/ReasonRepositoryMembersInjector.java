/*
 * Copies two repositories from providers into a ReasonRepository: the constructor only keeps the
 * providers, and injectMembers takes one value from each and hands it to a static setter that
 * writes the matching field.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ReasonRepository's two service fields; each provider's get() is called once per
 * injectMembers call.
 */
public final class ReasonRepositoryMembersInjector implements MembersInjector<ReasonRepository> {
    private Provider<ReasonsRepository> reasonsRepositoryProvider;
    private Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider;

    /**
     * The providers are kept without being called, so values are fetched only when injectMembers
     * runs.
     */
    public ReasonRepositoryMembersInjector(Provider<ReasonsRepository> reasonsRepositoryProvider,
            Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider) {
        this.reasonsRepositoryProvider = reasonsRepositoryProvider;
        this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
    }

    @Override
    public void injectMembers(ReasonRepository reasonRepository) {
        injectReasonsRepository(reasonRepository, reasonsRepositoryProvider.get());
        // This runs after reasonService is written, so if this provider throws, reasonService
        // stays set.
        injectShipmentLocationRepository(reasonRepository, shipmentLocationRepositoryProvider.get());
    }

    public static void injectReasonsRepository(ReasonRepository reasonRepository, ReasonsRepository reasonsRepository) {
        // The reasons repository is stored in the field named reasonService.
        reasonRepository.reasonService = reasonsRepository;
    }

    /**
     * Static, so this field can be set without an injector instance.
     */
    public static void injectShipmentLocationRepository(ReasonRepository reasonRepository, ShipmentLocationRepository2 shipmentLocationRepository2) {
        reasonRepository.shipmentLocationService = shipmentLocationRepository2;
    }
}
