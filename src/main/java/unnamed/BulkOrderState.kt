/*
 * A sealed state whose one case carries a shipment list, screen name and aggregation flag.
 */
package unnamed

sealed class BulkOrderState {
    data class BulkOrderList(
        val shipmentList: List<ShipmentLocationBean>,
        val screenName: String,
        val isAggregatedOrders : Boolean
    ) : BulkOrderState()
}
