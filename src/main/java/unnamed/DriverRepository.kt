package unnamed

/**
 * Writes a load/unload result to the stored shipment location (the form LoadUnloadPresenter.changeStatus
 * calls). No implementation exists in this version: the screen's status writes go through
 * changeStatusWork (ChangeStatusWork.kt).
 */
interface DriverRepository {
    fun updateShipmentLocationStatus(
        shipmentLocation: ShipmentLocationBean,
        status: Int,
        isLineItemScannedContinuous: Boolean,
        isOrderClubbed: Boolean
    )
}
