/*
 * Declares reads, updates and deletes for status rows keyed by shipmentLocationId, as an abstract
 * class over BaseDao of nullable ShipmentStatusEntity. Single-row setters take one location id and
 * return an Int. Bulk methods take a nullable LongArray of location ids. Aggregate methods return
 * counts or Double sums.
 */
package unnamed

import org.json.JSONObject

abstract class ShipmentStatusDao : BaseDao<ShipmentStatusEntity?> {

    abstract fun findAllIds(): List<Long>

    /**
     * Returns a nullable entity, so callers must handle null.
     */
    abstract fun findById(shipmentLocationId: Long): ShipmentStatusEntity?

    abstract fun findLocationIds(shipmentLocationIdArray: LongArray?): List<Long>

    abstract fun deleteByLocations(shipmentLocationIds: LongArray?): Int

    /**
     * updateCashCollected and updatePaymentDetails share one shape: status, an amount, transaction
     * id, payment type and a JSONObject of other details, with the location id last.
     */
    abstract fun updateCashCollected(cashCollectedStatus: Int,
                                     cashCollectedAmount: Double,
                                     transactionID: String?,
                                     paymentType: String?,
                                     otherPaymentDetails: JSONObject?,
                                     shipmentLocationId: Long): Int

    abstract fun updatePaymentDetails(cashCollectedStatus: Int,
                                      actualCashPaid: Double,
                                      transactionID: String?,
                                      paymentType: String?,
                                      otherPaymentDetails: JSONObject?,
                                      shipmentLocationId: Long): Int

    /**
     * deleteById returns nothing, while deleteByLocations reports an Int.
     */
    abstract fun deleteById(shipmentLocationId: Long)

    abstract fun updateImageCount(shipmentLocationId: Long, numberOfImages: Int): Int

    abstract fun updateNumberOfImages(shipmentLocationId: Long, numberOfImages: Int): Int

    abstract fun updateStatus(shipmentLocationId: Long, status: Int): Int

    abstract fun updateLocationStatus(shipmentLocationId: Long, status: Int): Int

    /**
     * The four time setters each take a Long time for one location; this declaration does not fix
     * the unit.
     */
    abstract fun setStartTime(shipmentLocationId: Long, time: Long): Int

    abstract fun setEndTime(shipmentLocationId: Long, time: Long): Int

    abstract fun setArrivalTime(shipmentLocationId: Long, time: Long): Int

    abstract fun setDepartureTime(shipmentLocationId: Long, time: Long): Int

    abstract fun findByShipmentDetails(shipmentDetailsId: Long): List<ShipmentStatusEntity>

    abstract fun findUnloadedLocationIds(shipmentLocationIdArray: LongArray?): List<Long>

    abstract fun countByShipmentDetails(shipmentDetailsId: LongArray?): Int

    abstract fun findByLocations(shipmentLocationIds: LongArray?): List<ShipmentStatusEntity>

    abstract fun sumAmountByLocations(shipmentLocationIds: LongArray?): Double

    abstract fun sumQuantityByLocations(shipmentLocationIds: LongArray?): Double

    abstract fun updateStatusById(shipmentLocationId: Long, status: Int): Int

    abstract fun updateDeliveryType(shipmentLocationId: Long, typeOfDelivery: Int): Int

    /**
     * updateLocationStatuses and updateStatusByLocations share one signature, while
     * updateStatusForLocations takes a String status first and the ids second.
     */
    abstract fun updateLocationStatuses(shipmentLocationIdArray: LongArray?, status: Int): Int

    abstract fun updateStatusForLocations(status: String?, shipmentLocationIdArray: LongArray?): Int

    abstract fun updateStatusByLocations(shipmentLocationIdArray: LongArray?, status: Int): Int

    abstract fun updateDeliveryTypeByLocations(shipmentLocationIdArray: LongArray?, typeOfDelivery: Int): Int

    abstract fun findIdsByLocationAndStatus(shipmentLocationIdArray: LongArray?, locStatusCodes: Array<String>): List<Long>

    /**
     * Takes a single nullable String to exclude, whereas findIdsByLocationAndStatus takes an
     * Array<String> of codes.
     */
    abstract fun findIdsExcludingStatus(shipmentLocationIds: LongArray?, locationStatusNotIn: String?): List<Long>

    abstract fun countByLocations(shipmentLocationIds: LongArray?): Int

    abstract fun findPendingIds(): List<Long>

    abstract fun countAll(): Int

    /**
     * Returns a Long count, unlike the Int returned by the other count methods.
     */
    abstract fun countByClientNodeAndStatus(clientNodeId: Long, checkInStatus: Int, deliveryTypeCd: String?):Long

    abstract fun insertAll(allShipmentStatus: List<@JvmWildcard ShipmentStatusEntity>): LongArray
}
