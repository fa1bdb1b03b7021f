package unnamed

import org.json.JSONObject

/**
 * Reads and updates shipment locations keyed by Long ids. Most bulk methods take a LongArray,
 * while the last three take an ArrayList<Long>.
 */
interface ShipmentLocationDao2 {

    fun clearAll()

    fun findLocationsByIds(shipmentlocationsIds: LongArray): List<Long>

    fun findIds(shipmentlocationsIds: LongArray): List<Long>

    fun findAllIds(): List<Long>

    fun resetStatus(shipmentLocationIds: LongArray)

    fun updateStatuses(shipmentLocationIds: LongArray)

    fun updatePayment(id: Long, amount: Double, displayFlag: Boolean, deliverTypeCd: String, transactionId: String, paymentType: String, otherPaymentDetails: JSONObject?): Boolean

    /**
     * Unlike saveAmounts, this takes the location id array in addition to the id-to-amount map.
     */
    fun savePaymentAmounts(shipmentLocationAmountMap: Map<Long, Double>, displayFlag: Boolean, deliverTypeCd: String, shipmentLocationIdArray: LongArray, transactionId: String, paymentType: String, otherPaymentDetails: JSONObject): Boolean

    fun saveAmounts(shipmentLocationAmount: Map<Long, Double>, displayFlag: Boolean, deliverTypeCd: String, transactionId: String, paymentType: String, otherPaymentDetails: JSONObject?): Boolean

    fun findByIds(shipmentLocationId: LongArray): List<ShipmentStatus>

    fun findById(shipmentLocationId: Long): ShipmentStatus

    fun sumAmountByIds(shipmentLocationId: LongArray): Double

    fun sumAmount(shipmentLocationId: LongArray): Double

    /**
     * Takes one status string to exclude, whereas findIdsByStatusCodes takes an array of codes to
     * match.
     */
    fun findIdsByStatusNotIn(shipmentLocationIdArray: LongArray, locationStatusNotIn: String): LongArray

    fun findIdsByStatusCodes(shipmentLocationIdArray: LongArray, locStatusCodes: Array<String>): LongArray

    fun isAllStatusValid(shipmentStatusDTOListOuter: List<ShipmentStatus>): Boolean

    /**
     * The column to test is passed by name. An overload below takes an array of location ids
     * instead of one.
     */
    fun existsWithStatus(column: String, status: Int, shipmentLocationId: Long): Boolean

    fun hasStatus(status: Int, shipmentLocationId: LongArray): Boolean

    fun allHaveStatus(status: Int, shipmentLocationId: LongArray): Boolean

    fun existsWithStatus(column: String, status: Int, shipmentLocationId: LongArray): Boolean

    fun hasImages(shipmentLocationId: Long, numberOfImages: Int, whichType: String): Boolean

    fun findLocationId(shipmentDetailsId: Long, shipmentLocationArray: LongArray): Long

    fun countByType(shipmentLocationId: Long, whichType: String): Int

    fun updateColumnValue(shipmentLocationId: Long, value: Int, column: String)

    fun existsAtTime(shipmentLocationId: Long, time: Long, type: String): Boolean

    fun findCheckInId(clientNodeId: Long, checkInStatus: Int, deliveryTypeCd: String): Long

    fun updateStatus(id: Long)

    fun updateLocations(shipmentLocationIds: ArrayList<Long>)

    fun refreshLocations(shipmentLocationIds: ArrayList<Long>)

    fun syncLocations(shipmentLocationIds: ArrayList<Long>)
}
