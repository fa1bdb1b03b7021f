package unnamed

import unnamed.DeliveryResponse.ShipmentOrder

/**
 * What a new-order row reports to its list screen (NewOrdersFragment implements it).
 */
interface AcceptRejectListener {
    /**
     * Accept or reject of a relayed group; statusString is "ACCEPTED" or "REJECTED".
     */
    fun onAcceptTransferredScreen(dataBean: List<ShipmentOrder>, statusString: String)

    fun onAccept(dataBean: ShipmentOrder)

    fun onReject(dataBean: ShipmentOrder)

    /**
     * A row was tapped: its orders, of which the first is opened.
     */
    fun gotoOrderDetailScreen(dataBean: ArrayList<ShipmentOrder>)

    /**
     * A relayed row with several orders was tapped.
     */
    fun gotoTransferredOrderScreen(list: ArrayList<ShipmentOrder>?)
}
