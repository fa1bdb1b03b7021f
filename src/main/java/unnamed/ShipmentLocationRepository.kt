package unnamed

/**
 * The shipment-location repository under the name the screens and services inject;
 * ShipmentLocationRepositoryImpl implements it.
 */
interface ShipmentLocationRepository : ShipmentLocationRepository2
