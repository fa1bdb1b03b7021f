package unnamed

import javax.inject.Inject

/**
 * Gives the relay order list screen the orders it can transfer to another delivery associate:
 * the shipment locations stored on the device.
 */
class RelayOrderPresenter @Inject constructor(
    private val shipmentLocationRepository: ShipmentLocationRepository2
) {
    val shipmentLocations: List<ShipmentLocationBean>
        get() = shipmentLocationRepository.getShipmentLocations()
}
