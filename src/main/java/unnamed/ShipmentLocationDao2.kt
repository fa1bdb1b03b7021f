/*
 * Interface for reading and updating shipment location rows, their statuses, payments and images.
 * Most members are abstract. The two default methods record payments in bulk:
 * updateBulkPaymentForShipments picks rows by id and passes each one to updateBulkPayment, which
 * calls updatePayment for every row it receives.
 */
package unnamed

import org.json.JSONObject

interface ShipmentLocationDao2 {

    fun clearAll()

    fun findLocationsByIds(shipmentlocationsIds: LongArray): List<Long>

    fun findIds(shipmentlocationsIds: LongArray): List<Long>

    fun findAllIds(): List<Long>

    fun resetStatus(shipmentLocationIds: LongArray)

    fun updateStatuses(shipmentLocationIds: LongArray)

    /**
     * Both default bulk methods record every payment through this single call.
     */
    fun updatePayment(id: Long, amount: Double, displayFlag: Boolean, deliverTypeCd: String, transactionId: String, paymentType: String, otherPaymentDetails: JSONObject?): Boolean

    fun savePaymentAmounts(shipmentLocationAmountMap: Map<Long, Double>, displayFlag: Boolean, deliverTypeCd: String, shipmentLocationIdArray: LongArray, transactionId: String, paymentType: String, otherPaymentDetails: JSONObject): Boolean

    fun saveAmounts(shipmentLocationAmount: Map<Long, Double>, displayFlag: Boolean, deliverTypeCd: String, transactionId: String, paymentType: String, otherPaymentDetails: JSONObject?): Boolean

    fun findByIds(shipmentLocationId: LongArray): List<ShipmentStatus>

    fun findById(shipmentLocationId: Long): ShipmentStatus

    fun sumAmountByIds(shipmentLocationId: LongArray): Double

    fun sumAmount(shipmentLocationId: LongArray): Double

    fun findIdsByStatusNotIn(shipmentLocationIdArray: LongArray, locationStatusNotIn: String): LongArray

    fun findIdsByStatusCodes(shipmentLocationIdArray: LongArray, locStatusCodes: Array<String>): LongArray

    fun isAllStatusValid(shipmentStatusDTOListOuter: List<ShipmentStatus>): Boolean

    fun existsWithStatus(column: String, status: Int, shipmentLocationId: Long): Boolean

    fun hasStatus(status: Int, shipmentLocationId: LongArray): Boolean

    fun allHaveStatus(status: Int, shipmentLocationId: LongArray): Boolean

    /**
     * Overload of the single-id existsWithStatus that takes an array of location ids.
     */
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

    /**
     * Records the payment on every given status row with the amount stored on it (cash collected at
     * a delivery, cash paid at a pickup), through updatePayment. Only the last row's outcome is
     * returned; an empty list returns false.
     */
    fun updateBulkPayment(shipments: List<ShipmentStatus>, displayFlag: Boolean, deliverTypeCd: String, transactionId: String, paymentType: String, otherPaymentDetails: JSONObject?): Boolean {
        var flag = false
        for (shipment in shipments) {
            // The code is compared ignoring case, so "pickupLocation" uses cashPaid; any other
            // code, such as a delivery type, uses cashCollectedAmount.
            val amount = if (deliverTypeCd.equals("PICKUPLOCATION", true)) shipment.cashPaid else shipment.cashCollectedAmount
            // Each row gets the same transaction id, payment type and details.
            flag = updatePayment(shipment.shipmentLocationId, amount, displayFlag, deliverTypeCd, transactionId, paymentType, otherPaymentDetails)
        }
        return flag
    }

    /**
     * Like updateBulkPayment, but only for the rows whose location id is in shipmentLocationIdArray,
     * in the order of that array; an id without a row is skipped.
     */
    fun updateBulkPaymentForShipments(shipments: List<ShipmentStatus>, displayFlag: Boolean, deliverTypeCd: String, shipmentLocationIdArray: LongArray, transactionId: String, paymentType: String, otherPaymentDetails: JSONObject?): Boolean {
        var flag = false
        for (id in shipmentLocationIdArray) {
            // When several rows share an id, only the first is used; an id repeated in the array,
            // as in [5, 9, 5], pays row 5 twice.
            val shipment = shipments.firstOrNull { it.shipmentLocationId == id } ?: continue
            // Wrapping the row in a one-item list keeps the amount choice in updateBulkPayment; an
            // empty id array returns false.
            flag = updateBulkPayment(listOf(shipment), displayFlag, deliverTypeCd, transactionId, paymentType, otherPaymentDetails)
        }
        return flag
    }
}
