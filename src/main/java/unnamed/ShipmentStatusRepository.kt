/*
 * Declares the store for shipment-location status records: lookups, counts and sums by location
 * id, status and time checks, payment saves, and bulk deletes and resets. Most methods come in a
 * single-id form taking a Long and a batch form taking a LongArray or ArrayList<Long>. The three
 * members with bodies only forward to abstract ones, so an implementer supplies just the abstract
 * set.
 */
package unnamed

import org.json.JSONObject

interface ShipmentStatusRepository {
    fun clearAll()
    fun deleteById(shipmentLocationId: Long)
    fun existsWithStatus(column: String, status: Int, shipmentLocationId: Long): Boolean
    fun existsByStatusColumn(column: String, status: Int, shipmentLocationId: LongArray): Boolean
    fun hasStatus(status: Int, shipmentLocationId: LongArray): Boolean
    fun allHaveStatus(status: Int, shipmentLocationId: LongArray): Boolean
    fun hasImages(shipmentLocationId: Long, numberOfImages: Int, whichType: String): Boolean
    fun countByType(shipmentLocationId: Long, whichType: String): Int
    fun findCheckInId(shipmentLocationId: Long, checkinStatus: Int, deliveryTypeCd: String): Long
    /**
     * Amounts arrive keyed by location id; otherPaymentDetails may be null here and in
     * updatePayment.
     */
    fun saveAmounts(shipmentLocationAmount: Map<Long, Double>, displayFlag: Boolean, deliverTypeCd: String, transactionId: String, paymentType: String, otherPaymentDetails: JSONObject?): Boolean
    fun sumAmount(shipmentLocationId: LongArray): Double
    fun sumAmountByIds(shipmentLocationId: LongArray): Double
    fun updatePayment(shipmentLocationId: Long, amount: Double, displayFlag: Boolean, deliverTypeCd: String, transactionId: String, paymentType: String, otherPaymentDetails: JSONObject?): Boolean
    /**
     * Unlike saveAmounts and updatePayment, otherPaymentDetails is non-null here.
     */
    fun savePaymentAmounts(map: Map<Long, Double>, displayFlag: Boolean, deliverTypeCd: String, shipmentLocationIdArray: LongArray, transactionId: String, paymentType: String, otherPaymentDetails: JSONObject): Boolean
    fun findAllIds(): List<Long>
    fun deleteByIdList(shipmentLocationIds: ArrayList<Long>)
    fun deleteByIds(shipmentLocationIds: LongArray)
    fun updateStatusList(shipmentDetailsIds: ArrayList<Long>)
    fun resetStatus(shipmentDetailsIds: LongArray)
    /**
     * Returns a non-null ShipmentStatus, while the DAO's findById returns a nullable entity.
     */
    fun findById(shipmentLocationId: Long): ShipmentStatus
    fun findLocationId(shipmentDetailsId: Long, shipmentLocationArray: LongArray): Long
    fun findByIds(shipmentLocationId: LongArray): List<ShipmentStatus>
    /**
     * Returns a LongArray, while the DAO's findIdsByLocationAndStatus returns List<Long>.
     */
    fun findIdsByStatusCodes(shipmentLocationIdArray: LongArray, locStatusCodes: Array<String>): LongArray
    /**
     * Also returns a LongArray, against the List<Long> of the DAO's findIdsExcludingStatus.
     */
    fun findIdsByStatusNotIn(shipmentLocationIdArray: LongArray, locationStatusNotIn: String): LongArray
    fun findIds(shipmentlocationsIds: LongArray): List<Long>
    fun findUnloadedIds(shipmentlocationsIds: LongArray): List<Long>
    fun updateIds(shipmentLocationIds: ArrayList<Long>)
    fun isAllStatusValid(shipmentStatusDTOListOuter: List<ShipmentStatus>): Boolean
    fun existsAtTime(shipmentLocationId: Long, time: Long, type: String): Boolean

    /**
     * Each default below passes its arguments unchanged to the named abstract method and returns
     * that method's result. Changing the target changes both names at once.
     */
    fun deleteShipmentStatuses(shipmentLocationIds: LongArray) = deleteByIds(shipmentLocationIds)
    fun getShipmentLocationId(shipmentDetailsId: Long, shipmentLocationArray: LongArray): Long =
        findLocationId(shipmentDetailsId, shipmentLocationArray)
    /**
     * Returns whatever existsWithStatus returns for the same column, status and id.
     */
    fun updateStatusByColumn(column: String, status: Int, shipmentLocationId: Long): Boolean =
        existsWithStatus(column, status, shipmentLocationId)
}
