package unnamed

/**
 * Presenter of CustomerOrderCrateSummaryFragment: loads the crates of one past order.
 */
interface OrderCratesContract {
    fun fetchOrderCrates(shipmentId: Long)
}
