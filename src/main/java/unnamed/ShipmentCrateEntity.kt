/*
 * Holds one crate's quantities and status for a shipment, with its line items attached afterwards
 * in a mutable list.
 */
package unnamed

/**
 * For Java callers, the JvmName annotation renames the isNewCrate getter to getIsNewCrate.
 */
data class ShipmentCrateEntity(
    val crateShipmentMappingId : Long = 0,
    val shipmentDetailsIdInCrate : Long = 0,
    var crateAmount : Double? = 0.0,
    var crateWeight : Double? = 0.0,
    var crateCd : String? = "",
    var crateType : String? = "",
    val crateLocation : String? = "",
    var noOfUnits : Double = 0.0,
    val statusCd : String = "",
    val loadedUnits : Double = 0.0,
    val unloadedUnits : Double = 0.0,
    @get:JvmName("getIsNewCrate") val isNewCrate : Int = 0,

    ) {
    companion object {

    }
    /**
     * Because this list is declared outside the constructor, the data class equals, hashCode,
     * toString and copy ignore it.
     */
    var lineItemEntities: MutableList<ShipmentLineItem> = mutableListOf()
}
