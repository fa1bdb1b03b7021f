/*
 * Declares the queries and updates run against ShipmentLocationEntity rows and related detail
 * models, on top of BaseDao. Most lookups take id arrays or a client node, a delivery type code
 * and status codes. They return ids as LongArray, counts as Int, or entities and joined models as
 * lists. Many status arrays have Kotlin default values, so Kotlin callers can leave them out,
 * while Java callers must pass every argument. Kotlin applies a default that comes before required
 * parameters only when the later arguments are passed by name.
 */
package unnamed

interface ShipmentLocationDao : BaseDao<ShipmentLocationEntity> {
    /**
     * The update methods down to updatePackageStatus take one id or an id array plus a status
     * code, and return an Int. The status is an Int in all of them except updatePackageStatus,
     * which takes a String.
     */
    fun updateStatusByDetailId(shipmentDetailsId: Long, status: Int): Int

    fun updateStatusByDetailIds(shipmentDetailsId: LongArray, status: Int): Int

    fun updateDetailsStatus(shipmentDetailsId: LongArray, status: Int): Int

    fun updateStatusOfDetail(shipmentDetailsId: Long, status: Int): Int

    fun updatePackageStatus(shipmentDetailsId: Long, status: String): Int

    /**
     * Returns ShipmentLocationDetails for the given detail ids; the variants below add a manifest
     * id, a delivery type code or both.
     */
    fun findDetailsByStatus(shipmentDetailsIds: LongArray, status: Array<String>): List<ShipmentLocationDetails>

    fun findDetailsByStatusCodes(shipmentDetailsIds: LongArray, status: Array<String>): List<ShipmentLocationDetails>

    /**
     * Has the same parameter list as findDetailsByStatusAndManifest, so either can replace the
     * other without changing the call's arguments.
     */
    fun findDetailsByManifestId(
        shipmentDetailsIds: LongArray,
        status: Array<String>,
        manifestId: String
    ): List<ShipmentLocationDetails>

    fun findDetailsByStatusAndManifest(
        shipmentDetailsIds: LongArray,
        status: Array<String>,
        manifestId: String
    ): List<ShipmentLocationDetails>

    /**
     * The delivery type code comes before the manifest id here and in
     * findDetailsByDeliveryAndManifest. Both are Strings, so swapping them still compiles.
     */
    fun findDetailsByStatusDeliveryAndManifest(
        shipmentDetailsIds: LongArray,
        status: Array<String>,
        deliverTypeCd: String,
        manifestId: String
    ): List<ShipmentLocationDetails>

    fun findDetailsByDeliveryAndManifest(
        shipmentDetailsIds: LongArray,
        status: Array<String>,
        deliverTypeCd: String,
        manifestId: String
    ): List<ShipmentLocationDetails>

    fun findDetailsForDelivery(
        shipmentDetailsIds: LongArray,
        status: Array<String>,
        deliverTypeCd: String
    ): List<ShipmentLocationDetails>

    fun findDetailsForDispatch(
        shipmentDetailsIds: LongArray,
        status: Array<String>,
        deliverTypeCd: String
    ): List<ShipmentLocationDetails>

    fun findDetailsForRelay(
        shipmentDetailsIds: LongArray,
        status: Array<String>,
        deliverTypeCd: String
    ): List<ShipmentLocationDetails>

    fun findDetailsForNotification(
        shipmentDetailsIds: LongArray,
        status: Array<String>
    ): List<ShipmentLocationDetails>

    /**
     * Returns CheckoutJoinedModel rows instead of ShipmentLocationDetails; listDetailsForCheckIn
     * has the same parameters.
     */
    fun listDetailsForDispatchCheck(
        shipmentDetailsIds: LongArray,
        status: Array<String>,
        deliveryTypeCd: String
    ): List<CheckoutJoinedModel>

    fun listDetailsForCheckIn(
        shipmentDetailsIds: LongArray,
        status: Array<String>,
        deliveryTypeCd: String
    ): List<CheckoutJoinedModel>

    /**
     * If locStatusCodes is left out, the call uses INTRANSIT, CANCELLED and NOTDISPATCHED, a
     * default repeated by many methods in this interface.
     */
    fun multiItemClubbedOrders(
        shipmentLocationIds: LongArray,
        deliveryTypeCd: String,
        locStatusCodes: Array<String> = arrayOf("INTRANSIT", "CANCELLED", "NOTDISPATCHED")
    ): List<ShipmentLocationEntity>

    /**
     * The default here is DELIVERED, NOTDELIVERED, NOTPICKEDUP and PICKEDUP, and the parameter is
     * named locationStatusCodes.
     */
    fun getAllIntransitShipmentLocations(
        locationStatusCodes: Array<String> = arrayOf("DELIVERED", "NOTDELIVERED", "NOTPICKEDUP", "PICKEDUP")
    ): List<ShipmentLocationEntity>

    /**
     * Declared with a non-null return, unlike findById in ShipmentStatusDao.
     */
    fun findByClientShipmentId(clientShipmentId: String): ShipmentLocationEntity

    fun findShipmentByLocationId(shipmentLocationId: Long): ShipmentLocationEntity

    /**
     * getAllLocationIds returns a primitive LongArray, while getShipmentLocationIdList returns a
     * List<Long> of boxed values.
     */
    fun getAllLocationIds(): LongArray

    fun getShipmentLocationIdList(): List<Long>

    fun getShipmentDetailsIdList(): List<Long>

    /**
     * This method and the next two share the same parameters and default, and return ids for one
     * Int client node as a LongArray.
     */
    fun getShipmentLocationIDsForSingleItemClubbedOrders(
        clientNodeID: Int,
        deliveryTypeCd: String,
        locStatusCodes: Array<String> = arrayOf("INTRANSIT", "CANCELLED", "NOTDISPATCHED")
    ): LongArray

    fun getShipmentDetailsIDsForSingleItemClubbedOrders(
        clientNodeID: Int,
        deliveryTypeCd: String,
        locStatusCodes: Array<String> = arrayOf("INTRANSIT", "CANCELLED", "NOTDISPATCHED")
    ): LongArray

    fun getShipmentDetailsIdOfOrders(
        clientNodeID: Int,
        deliveryTypeCd: String,
        locStatusCodes: Array<String> = arrayOf("INTRANSIT", "CANCELLED", "NOTDISPATCHED")
    ): LongArray

    /**
     * The default DELIVERED, NOTDELIVERED, NOTPICKEDUP, CANCELLED is shared with
     * getIntransitShipmentLocationIds and with the two ByDeliveryTypeCd and two BulkScreen
     * variants.
     */
    fun getIntransitShipmentDetailsIds(
        packageStatusCd: Array<String> = arrayOf("DELIVERED", "NOTDELIVERED", "NOTPICKEDUP", "CANCELLED")
    ): LongArray

    fun getIntransitShipmentLocationIds(
        packageStatusCd: Array<String> = arrayOf("DELIVERED", "NOTDELIVERED", "NOTPICKEDUP", "CANCELLED")
    ): LongArray

    /**
     * packageStatusCd comes first and has a default, so a Kotlin caller that leaves it out must
     * name the rest, as in getIntransitShipmentLocationIdsByDeliveryTypeCd(deliveryTypeCd = "X",
     * clientNodeId = 5L). clientNodeId is a Long here but an Int in the manifest variants.
     */
    fun getIntransitShipmentLocationIdsByDeliveryTypeCd(
        packageStatusCd: Array<String> = arrayOf("DELIVERED", "NOTDELIVERED", "NOTPICKEDUP", "CANCELLED"),
        deliveryTypeCd: String,
        clientNodeId: Long
    ): LongArray

    fun getIntransitShipmentDetailsIdsByDeliveryTypeCd(
        packageStatusCd: Array<String> = arrayOf("DELIVERED", "NOTDELIVERED", "NOTPICKEDUP", "CANCELLED"),
        deliveryTypeCd: String,
        clientNodeId: Long
    ): LongArray

    /**
     * The default leaves out NOTPICKEDUP, keeping DELIVERED, NOTDELIVERED and CANCELLED, and
     * clientNodeId is an Int.
     */
    fun getIntransitShipmentLocationIdsByManifestId(
        packageStatusCd: Array<String> = arrayOf("DELIVERED", "NOTDELIVERED", "CANCELLED"),
        deliveryTypeCd: String,
        clientNodeId: Int,
        manifestId: String
    ): LongArray

    fun getCountGroupByManifest(
        clientNodeID: Int,
        deliveryTypeCd: String,
        locStatusCodes: Array<String> = arrayOf("INTRANSIT", "CANCELLED", "NOTDISPATCHED")
    ): Int

    fun getOrdersWithoutManifest(
        clientNodeID: Int,
        deliveryTypeCd: String,
        locStatusCodes: Array<String> = arrayOf("INTRANSIT", "CANCELLED", "NOTDISPATCHED")
    ): List<String>

    /**
     * manifestId comes before the defaulted packageStatusCd, whose default INTRANSIT, PICKEDUP,
     * NOTDISPATCHED differs from the locStatusCodes defaults around it.
     */
    fun getManifestCount(
        clientNodeID: Int,
        deliveryTypeCd: String,
        manifestId: String,
        packageStatusCd: Array<String> = arrayOf("INTRANSIT", "PICKEDUP", "NOTDISPATCHED")
    ): Int

    /**
     * The default is only INTRANSIT and NOTDISPATCHED, without CANCELLED.
     */
    fun getOrdersListByManifest(
        clientNodeID: Int,
        deliveryTypeCd: String,
        manifestId: String,
        locStatusCodes: Array<String> = arrayOf("INTRANSIT", "NOTDISPATCHED")
    ): List<String>

    fun getShipmentCrateDataByManifest(
        clientNodeID: Int,
        deliveryTypeCd: String,
        manifestId: String,
        locStatusCodes: Array<String> = arrayOf("INTRANSIT", "CANCELLED", "NOTDISPATCHED")
    ): List<ShipmentLocationDetails>

    fun getShipmentLocationIDsForMultiSelectOrders(
        shipmentLocationIds: LongArray,
        deliveryTypeCd: String,
        locStatusCodes: Array<String> = arrayOf("INTRANSIT", "CANCELLED", "NOTDISPATCHED")
    ): LongArray

    fun getShipmentDetailsIDsForMultiSelectOrders(
        shipmentLocationIds: LongArray,
        deliveryTypeCd: String,
        locStatusCodes: Array<String> = arrayOf("INTRANSIT", "CANCELLED", "NOTDISPATCHED")
    ): LongArray

    fun singleItemClubbedOrders(
        clientNodeID: Int,
        deliveryTypeCd: String,
        locStatusCodes: Array<String> = arrayOf("INTRANSIT", "CANCELLED", "NOTDISPATCHED")
    ): List<ShipmentLocationEntity>

    /**
     * Returns a single String, and its default is only INTRANSIT and CANCELLED.
     */
    fun getManifestId(
        clientNodeID: Int,
        deliveryTypeCd: String,
        locStatusCodes: Array<String> = arrayOf("INTRANSIT", "CANCELLED")
    ): String

    /**
     * Both status and deliveryTypeCd have defaults. Given only awbNumber, the query asks for
     * INTRANSIT rows of NorvaLiaConstants.DELIVERY_LOCATION.
     */
    fun getAllIntraSitShipmentLocationsForAwbNumber(
        awbNumber: String,
        status: String = "INTRANSIT",
        deliveryTypeCd: String = NorvaLiaConstants.DELIVERY_LOCATION
    ): List<ShipmentLocationEntity>

    /**
     * The default is INTRANSIT alone, as in firstIntransitShipmentOfGroupedOrder and
     * singleItemClubbedOrdersForAlert.
     */
    fun getManifestList(
        clientNodeID: Int,
        deliveryTypeCd: String,
        locStatusCodes: Array<String> = arrayOf("INTRANSIT")
    ): List<String>

    fun firstIntransitShipmentOfGroupedOrder(
        clientNodeID: Int,
        deliveryTypeCd: String,
        locStatusCodes: Array<String> = arrayOf("INTRANSIT")
    ): ShipmentLocationEntity

    fun getAll(): List<ShipmentLocationEntity>

    /**
     * Status filters from here through getLocationIdsByClientNode are single Strings, not arrays,
     * and none has a default.
     */
    fun getLocationIdsByLocationStatus(
        clientNodeID: Int,
        deliveryTypeCd: String,
        packageStatusCd: String,
        locationStatusCd: String
    ): LongArray

    /**
     * The five String parameters can be swapped without a compile error, so keep this order:
     * delivery type, package status, location status, order type, payment type.
     */
    fun getLocationIdsByOrderAndPayment(
        clientNodeID: Int,
        deliveryTypeCd: String,
        packageStatusCd: String,
        locationStatusCd: String,
        orderType: String,
        paymentType: String
    ): LongArray

    fun getShipmentIdsByOrderAndPayment(
        clientNodeID: Int,
        deliveryTypeCd: String,
        packageStatusCd: String,
        locationStatusCd: String,
        orderType: String,
        paymentType: String
    ): LongArray

    /**
     * Starts from a given array of location ids instead of a client node; filterDetailIdsByStatus
     * has the same parameters.
     */
    fun filterLocationIdsByStatus(
        shipmentLocationIds: LongArray,
        deliveryTypeCd: String,
        packageStatusCd: String,
        locationStatusCd: String
    ): LongArray

    fun filterDetailIdsByStatus(
        shipmentLocationIds: LongArray,
        deliveryTypeCd: String,
        packageStatusCd: String,
        locationStatusCd: String
    ): LongArray

    fun getLocationIdsFiltered(
        shipmentLocationIds: LongArray,
        deliveryTypeCd: String,
        packageStatusCd: String,
        locationStatusCd: String,
        orderType: String,
        paymentType: String
    ): LongArray

    fun getLocationIdsFilteredForOrder(
        shipmentLocationIds: LongArray,
        deliveryTypeCd: String,
        packageStatusCd: String,
        locationStatusCd: String,
        orderType: String,
        paymentType: String
    ): LongArray

    /**
     * clientNodeID is a Long here, while countOrdersByPackageStatus and getLocationIdsByClientNode
     * take an Int.
     */
    fun getShipmentDetailIDsByClientNode(
        clientNodeID: Long,
        deliveryTypeCd: String,
        packageStatusCd: String
    ): LongArray

    fun countOrdersByPackageStatus(
        clientNodeID: Int,
        deliveryTypeCd: String,
        packageStatusCd: String
    ): Int

    fun getLocationIdsByClientNode(
        clientNodeID: Int,
        deliveryTypeCd: String,
        packageStatusCd: String,
        locationStatusCd: String
    ): LongArray

    fun getLocationIdOfClubbedOrders(
        clientNodeID: Int,
        deliveryTypeCd: String,
        locStatusCodes: Array<String> = arrayOf("INTRANSIT", "CANCELLED", "NOTDISPATCHED")
    ): LongArray

    fun getGroupedOrdersCount(
        clientNodeID: Int,
        deliveryTypeCd: String,
        locStatusCodes: Array<String> = arrayOf("INTRANSIT", "CANCELLED", "NOTDISPATCHED")
    ): Int

    fun getOrdersCountWithManifest(
        clientNodeID: Int,
        deliveryTypeCd: String,
        locStatusCodes: Array<String> = arrayOf("INTRANSIT", "CANCELLED", "NOTDISPATCHED")
    ): Int

    fun singleItemClubbedOrdersForAlert(
        clientNodeID: Int,
        deliveryTypeCd: String,
        locStatusCodes: Array<String> = arrayOf("INTRANSIT")
    ): List<ShipmentLocationEntity>

    /**
     * Two count methods here take a LongArray, and the two List-based ones below take boxed Longs.
     */
    fun countDetailsByStatus(shipmentLocationIdArray: LongArray, status: String): Int

    fun countDetailsWithStatus(shipmentDetailsIdArray: LongArray, status: String): Int

    fun countLocationsByIds(shipmentLocationIds: List<Long>): Int

    fun countDetailsByIds(shipmentDetailsIds: List<Long>): Int

    fun countDetailsByPackageStatus(shipmentDetailsIdArray: LongArray, packageStatus: String): Int

    /**
     * Both this method and the next default status to INTRANSIT, so a call with no arguments asks
     * for that status.
     */
    fun getAllIntransitShipmentLocationsForAlert(status: String = "INTRANSIT"): List<ShipmentLocationEntity>

    fun getAllIntransitShipmentLocationsForRelay(status: String = "INTRANSIT"): List<ShipmentLocationEntity>

    fun getShipmentsByClientShipmentIds(clientShipmentIds: List<String>): List<ShipmentLocationEntity>

    /**
     * isOrderProcessed is an Int, as is orderProcessedValue in the four list methods below.
     */
    fun getShipmentDetailsIdOrderProcessedCountByManifest(
        packageStatusCd: Array<String> = arrayOf("DELIVERED", "NOTDELIVERED", "CANCELLED"),
        deliveryTypeCd: String,
        clientNodeId: Int,
        manifestId: String,
        isOrderProcessed: Int
    ): LongArray

    fun listPendingDetailIds(
        shipmentDetailsIds: LongArray,
        deliveryTypeCd: String,
        orderProcessedValue: Int
    ): List<Long>

    fun listProcessedDetailIds(
        shipmentDetailsIds: LongArray,
        deliveryTypeCd: String,
        orderProcessedValue: Int
    ): List<Long>

    fun listUnprocessedDetailIds(
        shipmentDetailsIds: LongArray,
        deliveryTypeCd: String,
        orderProcessedValue: Int
    ): List<Long>

    fun listDetailIdsByProcessing(
        shipmentDetailsIds: LongArray,
        deliveryTypeCd: String,
        orderProcessedValue: Int
    ): List<Long>

    /**
     * The BulkScreen variants take an explicit LongArray of location ids in place of a client node
     * id.
     */
    fun getIntransitShipmentDetailsIdsByDeliveryTypeCdBulkScreen(
        packageStatusCd: Array<String> = arrayOf("DELIVERED", "NOTDELIVERED", "NOTPICKEDUP", "CANCELLED"),
        deliveryTypeCd: String,
        shipmentLocationIds: LongArray
    ): LongArray

    fun getIntransitShipmentLocationIdsByDeliveryTypeCdBulkScreen(
        packageStatusCd: Array<String> = arrayOf("DELIVERED", "NOTDELIVERED", "NOTPICKEDUP", "CANCELLED"),
        deliveryTypeCd: String,
        shipmentLocationIds: LongArray
    ): LongArray

    /**
     * manifestId is an Array<String> here, unlike the single String in
     * getIntransitShipmentLocationIdsByManifestId.
     */
    fun getIntransitShipmentDetailsIdsByManifestIdList(
        packageStatusCd: Array<String> = arrayOf("DELIVERED", "NOTDELIVERED", "CANCELLED"),
        deliveryTypeCd: String,
        clientNodeId: Int,
        manifestId: Array<String>
    ): LongArray

    fun getIntransitShipmentLocationIdsByManifestIdList(
        packageStatusCd: Array<String> = arrayOf("DELIVERED", "NOTDELIVERED", "CANCELLED"),
        deliveryTypeCd: String,
        clientNodeId: Int,
        manifestId: Array<String>
    ): LongArray

    fun getShipmentByClientNode(clientNodeId: Long): ShipmentLocationEntity

    fun refreshCache()

    /**
     * The default is DELIVERED and NOTPICKEDUP.
     */
    fun getDeliveredOrders(
        packageStatusCd: Array<String> = arrayOf("DELIVERED", "NOTPICKEDUP")
    ): List<ShipmentLocationEntity>

    fun orderListForCheckInNotification(
        locStatusCodes: Array<String> = arrayOf("INTRANSIT")
    ): List<ShipmentLocationEntity>

    fun getShipmentLocationsByPackageStatus(packageStatusCd: Array<String>): List<ShipmentLocationEntity>

    fun getShipmentLocationsByDetailsIds(shipmentDetailsIds: LongArray): List<ShipmentLocationEntity>

    /**
     * Takes Array<Long>, a boxed array, while the methods next to it take a primitive LongArray; a
     * LongArray has to be converted with toTypedArray first.
     */
    fun getShipmentLocationsByIds(shipmentLocationIds: Array<Long>): List<ShipmentLocationEntity>

    fun getShipmentLocationByDetailsId(shipmentDetailsId: Long): ShipmentLocationEntity

    fun getShipmentLocationByDetailsIdAndDeliveryType(
        shipmentDetailsId: Long,
        deliveryTypeCd: String
    ): ShipmentLocationEntity

    /**
     * Returns a bare Long id instead of an entity.
     */
    fun getShipmentLocationIdByDetailsIdAndDeliveryType(shipmentDetailsId: Long, deliveryTypeCd: String): Long

    fun getDetailsIdsForLocations(shipmentLocationIdArray: LongArray): List<Long>

    /**
     * Search takes the text plus its upper- and lower-case forms as separate arguments, so the
     * caller works out both casings.
     */
    fun searchShipments(
        searchText: String,
        upperCaseSearchText: String,
        lowerCaseSearchText: String
    ): List<ShipmentLocationEntity>

    fun loadUsingAggregation(): List<AggregatedOrderView>

    /**
     * Defaults locationStatusCode to INTRANSIT, while loadUsingAggregation takes no filter.
     */
    fun loadUsingAggregationForIsochroneAlert(locationStatusCode: String = "INTRANSIT"): List<AggregatedOrderView>

    fun insertShipmentLocations(details: List<@JvmWildcard ShipmentLocationEntity>): LongArray

    fun update(shipmentLocation: ShipmentLocationEntity): Int
}
