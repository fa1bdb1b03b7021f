/*
 * Pairs a shipment crate with its line items and gives the pair value equality over both fields.
 */
package unnamed

class ShipmentCrateWithLineItems(
    val shipmentCrate: ShipmentCrateEntity,
    val lineItems: List<ShipmentLineItem>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShipmentCrateWithLineItems) return false

        if (shipmentCrate != other.shipmentCrate) return false
        // List equality compares the items element by element, in order.
        if (lineItems != other.lineItems) return false

        return true
    }

    /**
     * Combines both hashes with 31, matching the fields equals compares.
     */
    override fun hashCode(): Int {
        var result = shipmentCrate.hashCode()
        result = 31 * result + lineItems.hashCode()
        return result
    }

    override fun toString(): String =
        "ShipmentCrateWithLineItemRelation(shipmentCrateEntity=$shipmentCrate, lineItemList=$lineItems)"


}
