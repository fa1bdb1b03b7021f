package unnamed

/**
 * The transferred-order screen as its rows report to it (TransferredOrderActivity implements it).
 */
interface TransferredOrderView {
    /**
     * A row was tapped; opens that order's details.
     */
    fun gotoOrderDetailScreen(shipmentOrder: DeliveryResponse.ShipmentOrder?)
}
