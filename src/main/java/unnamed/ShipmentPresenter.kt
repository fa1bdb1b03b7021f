package unnamed

/**
 * What the relay rider list screen asks of its presenter: load the riders, and transfer the
 * shipments to the chosen one.
 */
interface ShipmentPresenter {
    fun fetchDeliveryBoys()
    fun transferOrders(deliveryBoyID: Long, shipmentIdList: ArrayList<Long>)
}
