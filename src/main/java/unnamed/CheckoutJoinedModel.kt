/*
 * Holds one checkout row that joins shipment location and detail ids, an order-processed flag, a
 * delivery type, a child entity reference, entity counts and a status. Every field has a default,
 * so callers can build it from any subset of values. equals and hashCode both cover all eleven
 * constructor values, private ones included, so two rows are equal only when every value matches.
 */
package unnamed

class CheckoutJoinedModel constructor(
    val shipmentLocationId: Long = -1,
    val shipmentDetailsId: Long = -1,
    val isOrderProcessed: Int = 0,
    private val deliveryTypeCd: String = "",
    private val childTablePrimaryId: Long = 0,
    private val childEntityName: String = "",
    val totalEntities: Int = 0,
    val loadedEntities: Int = 0,
    val unloadedEntities: Int = 0,
    private val actualEntities: Int = 0,
    private val status: String = ""
) {

    /**
     * The identity check returns early. The `is` check also accepts subclasses, and after it the
     * smart cast lets each field be compared directly, in constructor order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is CheckoutJoinedModel)
            return false

        if (shipmentLocationId != other.shipmentLocationId)
            return false
        if (shipmentDetailsId != other.shipmentDetailsId)
            return false
        if (isOrderProcessed != other.isOrderProcessed)
            return false
        if (deliveryTypeCd != other.deliveryTypeCd)
            return false
        if (childTablePrimaryId != other.childTablePrimaryId)
            return false
        if (childEntityName != other.childEntityName)
            return false
        if (totalEntities != other.totalEntities)
            return false
        if (loadedEntities != other.loadedEntities)
            return false
        if (unloadedEntities != other.unloadedEntities)
            return false
        if (actualEntities != other.actualEntities)
            return false
        if (status != other.status)
            return false

        return true
    }

    /**
     * Folds the same eleven fields as equals, in the same order, with multiplier 31, so equal
     * objects give equal hashes. Int fields are added as they are, and Long and String fields go
     * through hashCode. Overflow wraps silently: for example, starting from 5, then 31 * 5 + 7 =
     * 162 for the next field.
     */
    override fun hashCode(): Int {
        var result = shipmentLocationId.hashCode()
        result = 31 * result + shipmentDetailsId.hashCode()
        result = 31 * result + isOrderProcessed
        result = 31 * result + deliveryTypeCd.hashCode()
        result = 31 * result + childTablePrimaryId.hashCode()
        result = 31 * result + childEntityName.hashCode()
        result = 31 * result + totalEntities
        result = 31 * result + loadedEntities
        result = 31 * result + unloadedEntities
        result = 31 * result + actualEntities
        result = 31 * result + status.hashCode()
        return result
    }

    /**
     * The printed label is JoinedUIModelForCheckout, not the class name, so log searches must use
     * that label.
     */
    override fun toString(): String {
        return "JoinedUIModelForCheckout(shipmentLocationId=$shipmentLocationId, shipmentDetailsId=$shipmentDetailsId, isOrderProcessed=$isOrderProcessed, deliveryTypeCd=$deliveryTypeCd, childTablePrimaryId=$childTablePrimaryId, childEntityName=$childEntityName, totalEntities=$totalEntities, loadedEntities=$loadedEntities, unloadedEntities=$unloadedEntities, actualEntities=$actualEntities, status=$status)"
    }
}
