/*
 * Declares the crate-store operations as abstract members and adds three default methods that pass
 * their arguments unchanged to an abstract one. An implementation supplies only the abstract
 * members, and the defaults then do whatever those do.
 */
package unnamed

interface ShipmentCrateRepository {
    fun deleteByShipmentIds(crateShipmentMappingIds: LongArray)
    fun getCrateQuantity(crateMappingId: Long): Double
    fun getAll(): List<ShipmentCrateMobileDto>
    fun getCrateMap(): Map<Long, ShipmentCrateMobileDto?>
    fun findIdsByStatus(statusString: Array<String>): LongArray
    fun deleteAll()
    fun updateAll(crateMobileDTOsBean: List<ShipmentCrateMobileDto?>): Boolean
    fun insertAll(shipmentCratesDTOList: List<ShipmentCrateMobileDto?>): Boolean
    fun insertCrate(shipmentCrateMobileDTOsBean: ShipmentCrateMobileDto): Boolean
    fun linkCrateToMapping(shipmentCrateEntity: ShipmentCrateEntity, crateShipmentMappingId: Long): Boolean
    fun updateCrateMapping(crateShipmentMappingId: Long, status: String, displayFlag: Boolean, quantity: Double, mode: String): Boolean
    /**
     * countByStatuses, countByStatusesForUnload and countByShipmentDetails share one signature, so
     * a call to the wrong one still compiles.
     */
    fun countByStatuses(shipmentid: LongArray, statusString: Array<String>): Long
    fun countByStatusesForUnload(shipmentid: LongArray, statusString: Array<String>): Long
    fun deleteByIds(shipmentDetailsId: LongArray)
    fun countByShipmentDetails(shipmentid: LongArray, statusString: Array<String>): Long
    fun countCrates(shipmentDetailsId: LongArray): Int
    fun findByShipmentIds(showCompleteShipment: Int, shipmentIdArray: LongArray): ArrayList<ShipmentCrateMobileDto>
    fun findBySearchText(searchString: String, upperCaseSearchText: String, lowerCaseSearchText: String): List<ShipmentCrateMobileDto>
    fun findByShipmentId(tripType: Int, shipmentId: Long): ArrayList<ShipmentCrateMobileDto>
    fun convertEntity(input: ShipmentCrateEntity): ShipmentCrateMobileDto

    /**
     * deleteCrates goes to deleteByIds and not to deleteByShipmentIds, so it takes
     * shipmentDetailsId values rather than crate mapping ids.
     */
    fun deleteCrates(shipmentDetailsId: LongArray) = deleteByIds(shipmentDetailsId)
    fun insertCrates(shipmentCratesDTOList: List<ShipmentCrateMobileDto?>): Boolean = insertAll(shipmentCratesDTOList)
    /**
     * searchCrates passes all three forms of the search text through in the same order.
     */
    fun searchCrates(searchString: String, upperCaseSearchText: String, lowerCaseSearchText: String): List<ShipmentCrateMobileDto> =
        findBySearchText(searchString, upperCaseSearchText, lowerCaseSearchText)
}
