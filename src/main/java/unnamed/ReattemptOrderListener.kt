package unnamed

/**
 * IncompleteOrderActivity's names for the adapter's row callbacks (IncompleteOrderClickListener):
 * a confirmed re-attempt, a dialog answered without one, and a long-pressed row.
 */
interface ReattemptOrderListener : IncompleteOrderClickListener {
    fun onReattemptConfirmed(shipmentLocation: AttendedOrdersResponse.OrderData)

    fun onReattemptCancelled()

    fun onShipmentLocationAction(shipmentLocation: AttendedOrdersResponse.OrderData)

    override fun onReAttemptClicked(orderData: AttendedOrdersResponse.OrderData) = onReattemptConfirmed(orderData)

    override fun onRefreshRequested() = onReattemptCancelled()

    override fun onItemLongClicked(orderData: AttendedOrdersResponse.OrderData) = onShipmentLocationAction(orderData)
}
