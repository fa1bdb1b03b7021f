package unnamed

/**
 * Location ids arrive as Double here, while shipment ids in status updates are Long.
 */
interface OrderTransferPresenterContract {

    fun onLocationUpdate(
        clientNodeId: Double,
        shipmentLocationId: Double,
        geofenceAlertStatus: Int,
        alertType: Int,
        deliveryTypeCd: Int,
        alertId: String,
        isConsentStarted: Boolean,
        gateCheckoutNearbyShipmentIds: ArrayList<Long>
    )

    fun onShipmentStatusUpdate(
        shipmentLocationStatusUpdatedSuccessFully: Int,
        shipmentId: Long,
        shipmentIds: ArrayList<Long>
    )
}
