package unnamed

/**
 * What the e-sign presenter shows on its screen.
 */
interface ShipmentLocationView {
    fun setShipmentLocation(shipmentLocation: ShipmentLocationBean?)

    fun setFeedback(feedback: Feedback)
}
