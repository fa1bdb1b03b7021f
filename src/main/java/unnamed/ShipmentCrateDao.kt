/*
 * Declares data access for shipment crates held as ShipmentCrateMobileDto values. It covers bulk
 * and single inserts, updates, deletes by id or shipment, counts, text search and a map keyed by
 * Long. Three default methods at the end pass their arguments unchanged to other members, so
 * implementers supply only the abstract ones.
 */
package unnamed

interface ShipmentCrateDao {
    fun deleteAll()

    /**
     * Takes an array of status strings and returns the matching ids as a LongArray, which may be
     * null.
     */
    fun findIdsByStatus(statusString: Array<String?>?): LongArray?

    fun getAll(): List<ShipmentCrateMobileDto?>?

    fun deleteByIds(ids: LongArray?)

    fun findByShipmentId(
        type: Int,
        shipmentId: Long
    ): ArrayList<ShipmentCrateMobileDto?>?

    fun findByShipmentIds(
        type: Int,
        shipmentIdArray: LongArray?
    ): ArrayList<ShipmentCrateMobileDto?>?

    fun findBySearchText(
        searchString: String?,
        upperCaseSearchText: String?,
        lowerCaseSearchText: String?
    ): List<ShipmentCrateMobileDto?>?

    fun deleteByShipmentIds(ids: LongArray?)

    /**
     * Inserts return a Boolean result instead of generated ids.
     */
    fun insertAll(shipmentCratesDTOList: List<ShipmentCrateMobileDto?>?): Boolean

    fun insertCrate(shipmentCrateMobileDTOsBean: ShipmentCrateMobileDto?): Boolean

    fun linkCrateToMapping(shipmentCrateEntity: ShipmentCrateEntity?, crateShipmentMappingId: Long): Boolean

    fun updateCrateMapping(
        crateShipmentMappingId: Long,
        status: String?,
        displayFlag: Boolean,
        quantity: Double,
        mode: String?
    ): Boolean

    fun updateAll(crateMobileDTOsBean: List<ShipmentCrateMobileDto?>?): Boolean
    fun getCrateQuantity(crateShipmentMappingId: Long): Double
    fun countByDetailIds(shipmentDetailsId: LongArray?): Int

    fun countByShipmentDetails(shipmentid: LongArray?, statusString: Array<String?>?): Long

    fun countByStatusAndShipment(shipmentid: LongArray?, statusString: Array<String?>?): Long

    fun countByStatuses(shipmentid: LongArray?, statusString: Array<String?>?): Long

    fun getCrateMap(): Map<Long?, ShipmentCrateMobileDto?>?

    fun convertEntity(input: ShipmentCrateEntity): ShipmentCrateMobileDto

    /**
     * Delegates to updateAll, so saving crates goes through the update path and returns its
     * Boolean.
     */
    fun saveCrates(crates: List<ShipmentCrateMobileDto?>?): Boolean = updateAll(crates)

    /**
     * Returns getCrateQuantity for the same mapping id; no separate amount is read.
     */
    fun getLineItemAmount(crateShipmentMappingId: Long): Double = getCrateQuantity(crateShipmentMappingId)

    /**
     * Passes all five arguments, unchanged and in the same order, to updateCrateMapping and
     * returns its result.
     */
    fun updateCrateAmount(crateShipmentMappingId: Long, status: String?, displayFlag: Boolean, quantity: Double, mode: String?): Boolean =
        updateCrateMapping(crateShipmentMappingId, status, displayFlag, quantity, mode)
}
