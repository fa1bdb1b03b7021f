/*
 * Closed set of new-order actions. Accept carries one shipment order, and reject adds a reason id
 * and text to it.
 */
package unnamed

sealed class NewOrderAction {

    data class AcceptNewOrder(val newOrderResponse: DeliveryResponse.ShipmentOrder) :
            NewOrderAction()

    data class RejectNewOrder(
            val newOrderResponse: DeliveryResponse.ShipmentOrder,
            val reasonId: Long,
            val reasonText: String
    ) : NewOrderAction()

    /**
     * Carries a list of shipment orders with one reason id and text for the whole list.
     */
    data class OrderRelayAcceptRejectOrder(
            val newOrderResponse: List<DeliveryResponse.ShipmentOrder>,
            val reasonId: Long,
            val reasonText: String
    ) : NewOrderAction()

    data class MakeApiRequest(val apiParam: String) : NewOrderAction()
    /**
     * The flag is false when none is given.
     */
    data class ShouldRefresh(val isShouldRefresh: Boolean = false) : NewOrderAction()
}
