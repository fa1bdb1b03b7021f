package unnamed

/**
 * What a current-order row reports to its list screen.
 */
interface OrderListClickListener {
    /**
     * Whether this (aggregated) order was already transferred, so it can be neither opened nor
     * selected.
     */
    fun isAlreadyTransferred(shipmentLocation: ShipmentLocationBean?): Boolean

    fun onCallCustomer(shipmentLocation: ShipmentLocationBean?)

    fun onOrderClicked(shipmentLocation: ShipmentLocationBean?)

    fun onOrderDetails(shipmentLocation: ShipmentLocationBean?)

    /**
     * The multi-selection changed: the selected rows (as the delivery flow and as the list holds
     * them) and their count.
     */
    fun onSelectionUpdated(
        dlcSelectedShipmentLocations: ArrayList<ShipmentLocationBean>,
        selectedShipmentLocations: ArrayList<ShipmentLocationBean>,
        selectedCount: Int
    )
}
