/*
 * Declares the contract for stored shipment location records: abstract queries, counts, saves,
 * deletes and status writes that an implementing class must supply, followed by default members
 * that forward to them. The defaults rename a target, reorder its parameters, convert its result
 * or fix one argument, and many names are overloaded, so which query runs depends on the argument
 * types and count. Records are looked up by shipment location id, shipment details id, a group
 * type paired with a delivery type code, manifest ids, order numbers or search text, and many id
 * queries come in a location-id and details-id pair. The only state declared is the abstract
 * tripStarted property. insertShipments is the one default that chains two writes, deleting before
 * it saves.
 */
package unnamed

/**
 * Every default member here can be overridden by an implementer, so an override of one alias stops
 * it tracking the abstract method it forwards to while its sibling aliases keep forwarding.
 */
interface ShipmentLocationRepository2 {
    /**
     * Abstract mutable flag with no backing field in the interface; no member shown here reads or
     * writes it, so its storage and meaning rest with the implementing class.
     */
    var tripStarted: Boolean
    /**
     * Takes a list and reports success as a Boolean; no default member forwards here, unlike
     * saveShipmentLocations, which insertShipments calls.
     */
    fun saveShipmentLocationBatch(shipmentLocationDTOsBeanListOuter: List<ShipmentLocationBean>): Boolean
    /**
     * insertShipments calls this only after deleteRemainingShipmentLocation has returned, and
     * returns this Boolean as its own result. For incoming beans with location ids 3 and 8, the
     * list [3, 8] goes to the delete first, then both beans arrive here.
     */
    fun saveShipmentLocations(shipmentLocationDTOsBeanList: List<ShipmentLocationBean>): Boolean
    /**
     * updateOrderRelayStatus passes the caller's count through unchanged, while saveLocations
     * passes 1 for every details id in its list, one call per id.
     */
    fun saveTransferredOrderRelayed(shipmentDetailsId: Long, relayedCount: Int)
    /**
     * The four completed and incompleted queries share this shape: a details-id array, a delivery
     * type code and an Int processed value. This one returns location ids and is reached through
     * findCompletedLocationIds.
     */
    fun getCompletedShipmentLocationIds(shipmentDetailsIds: LongArray, deliveryTypeCd: String, isOrderProcessed: Int): LongArray
    /**
     * Returns details ids rather than location ids for the same three filters;
     * findCompletedDetailIds forwards here.
     */
    fun getCompletedShipmentDetailIds(shipmentDetailsIds: LongArray, deliveryTypeCd: String, isOrderProcessed: Int): LongArray
    /**
     * findInCompletedDetailIds forwards here with its arguments in the same order.
     */
    fun getIncompletedShipmentDetailIds(shipmentDetailsIds: LongArray, deliveryTypeCd: String, isOrderProcessed: Int): LongArray
    /**
     * findInCompletedLocationIds forwards here with its arguments in the same order.
     */
    fun getIncompletedShipmentLocationIds(shipmentDetailsIds: LongArray, deliveryTypeCd: String, isOrderProcessed: Int): LongArray
    /**
     * status is an Array<String>, unlike the single statusString that the getShipmentsBy queries
     * take. getJoinedModels forwards here, while getJoinedModelsLegacy goes to the crate variant
     * that follows.
     */
    fun getCheckoutDetailsShipmentLocationWithLineItem(shipmentDetailsIds: LongArray, status: Array<String>, deliveryTypeCd: String): List<CheckoutJoinedModel>
    /**
     * Same parameters as the line-item variant. getJoinedModelsLegacy is its only default entry
     * point.
     */
    fun getCheckoutDetailsShipmentLocationWithCrates(shipmentDetailsIds: LongArray, status: Array<String>, deliveryTypeCd: String): List<CheckoutJoinedModel>
    /**
     * Keyed by an array of location ids. findShipmentsByLocationIds, getShipmentLocationsByType
     * and the LongArray overload of getClubbedShipmentLocations all forward here.
     */
    fun multiItemClubbedOrders(shipmentLocationIds: LongArray, deliveryTypeCd: String): List<ShipmentLocationBean>
    /**
     * Keyed by group type instead of ids. getShipmentsByNode, getShipmentLocationsByNodeAndType,
     * getShipmentLocations(Int, String) and getClubbedShipmentLocations(Int, String) forward here.
     */
    fun singleItemClubbedOrders(groupType: Int, deliveryTypeCd: String): List<ShipmentLocationBean>
    /**
     * Declared with a non-null String result, so an implementer must return some string even when
     * nothing matches.
     */
    fun getManifestId(groupType: Int, deliveryTypeCd: String): String
    /**
     * The three-argument count behind countLocations, countShipmentLocations,
     * countOrdersForManifest, getManifestOrderCount, getOrderCrateCount, countShipments and the
     * Double-returning getOrderCount. The two-argument default getManifestCount has the same name
     * but runs getCountGroupByManifest instead.
     */
    fun getManifestCount(groupType: Int, deliveryTypeCd: String, manifestId: String): Int
    /**
     * Returns plain strings rather than beans; no default member forwards here or to
     * getOrdersWithoutManifest.
     */
    fun getOrdersListWithManifest(groupType: Int, deliveryTypeCd: String, manifestId: String): List<String>
    /**
     * getTotalManifestOrderCount forwards here unchanged.
     */
    fun getOrdersCountWithManifest(groupType: Int, deliveryTypeCd: String): Int
    fun getOrdersWithoutManifest(groupType: Int, deliveryTypeCd: String): List<String>
    /**
     * Takes the manifest id in addition to the five id and status filters. findByManifestFull,
     * getCompleteManifestShipmentLocations and getLocationsByKey forward here, and
     * findLocationsByStatusList calls it with the delivery type fixed to an empty string literal.
     */
    fun getShipmentsByIdsWithManifest(shipmentIds: LongArray, statusString: String, isOrderClubbed: Boolean, isCancelledRequired: Boolean, deliverTypeCd: String, manifestId: String): List<ShipmentLocationBean>
    fun singleItemClubbedOrdersForAlert(groupType: Int, deliveryTypeCd: String): List<ShipmentLocationBean>
    fun getAllIntraSitShipmentLocationsForAwbNumber(awbNumber: String): List<ShipmentLocationBean>
    /**
     * Same parameters as getShipmentsByIdsWithManifest but a separate query.
     * findByManifestPartial, getManifestShipmentLocations, getShipmentsByManifestId and
     * getFilteredLocations forward here.
     */
    fun getShipmentsByIdsAndManifest(shipmentIds: LongArray, statusString: String, isOrderClubbed: Boolean, isCancelledRequired: Boolean, deliverTypeCd: String, manifestId: String): List<ShipmentLocationBean>
    /**
     * Nullable result; getLatestShipmentLocation passes its result through, so callers of either
     * must handle null.
     */
    fun firstShipmentOfGroupedOrder(groupType: Int, deliveryTypeCd: String): ShipmentLocationBean?
    fun getAllIntransitShipmentLocationsForRelay(): List<ShipmentLocationBean>
    fun getIntransitShipmentLocationIds(): LongArray
    fun getShipmentLocationIdForCrate(shipmentLocationId: Long, deliveryTypeCD: String): ShipmentLocationBean?
    fun getShipmentDetailsIDsForMultiSelectOrders(shipmentLocationIds: LongArray, deliveryTypeCd: String): LongArray
    /**
     * Group-keyed details ids; getClubbedShipmentIds and getGroupShipmentIds forward here, the
     * latter after swapping its arguments back into this order.
     */
    fun getShipmentDetailsIDsForSingleItemClubbedOrders(groupType: Int, deliveryTypeCd: String): LongArray
    /**
     * Group-keyed location ids; getClubbedShipmentLocationIds and getGroupShipmentLocationIds
     * forward here.
     */
    fun getShipmentLocationIDsForSingleItemClubbedOrders(groupType: Int, deliveryTypeCd: String): LongArray
    /**
     * getShipmentLocationIds(LongArray, String) and filterShipmentLocationIds forward here, the
     * latter after swapping its arguments back into this order.
     */
    fun getShipmentLocationIDsForMultiSelectOrders(shipmentLocationIds: LongArray, deliveryTypeCd: String): LongArray
    /**
     * Reached through the two-argument getShipmentLocationIdsByClientNode; the four-argument
     * overload of that name runs getShipmentLocationIDOfClubbedOrders instead.
     */
    fun getLocationIdOfClubbedOrders(groupType: Int, deliveryTypeCd: String): LongArray
    /**
     * The three-argument getShipmentIds(Int, String, String) forwards here, adding a package
     * status filter to the group and delivery type.
     */
    fun getBulkShipmentDetailsID(groupType: Int, deliveryTypeCd: String, packageStatusCd: String): LongArray
    /**
     * Group-keyed location ids filtered by package and location status. findLocationIds,
     * getShipmentLocationIdsByClientNode(4 args), getShipmentLocationIdsByStatus,
     * getClientNodeShipmentLocationIds and findLocationIdsByStatus(Int, ...) forward here.
     */
    fun getShipmentLocationIDOfClubbedOrders(groupType: Int, deliveryTypeCd: String, packageStatusCd: String, locationStatusCd: String): LongArray
    /**
     * Details-id counterpart of the query above. findShipmentIdsByOrder,
     * getShipmentIdsByClientNode, getShipmentIdsByStatus, getClientNodeShipmentIds and
     * findShipmentIdsByStatus(Int, ...) forward here.
     */
    fun getShipmentDetailsIDOfClubbedOrders(groupType: Int, deliveryTypeCd: String, packageStatusCd: String, locationStatusCd: String): LongArray
    /**
     * Adds an orderType string to the clubbed-order filters; getClientNodeShipmentIdsByOrderType
     * forwards here.
     */
    fun getShipmentDetailsIDOfClubbedOrdersByPayment(groupType: Int, deliveryTypeCd: String, packageStatusCd: String, locationStatusCd: String, orderType: String): LongArray
    /**
     * getClientNodeShipmentLocationIdsByOrderType forwards here with all five arguments in order.
     */
    fun getShipmentLocationIDOfClubbedOrdersByPayment(groupType: Int, deliveryTypeCd: String, packageStatusCd: String, locationStatusCd: String, orderType: String): LongArray
    /**
     * getShipmentDetailsIdsByClientNode, getGroupDisplayShipmentIds and getShipmentIds(Int,
     * String) forward here.
     */
    fun getShipmentDetailsIdOfOrders(groupType: Int, deliveryTypeCd: String): LongArray
    /**
     * Array-keyed counterpart of the clubbed location-id query. findMultiSelectLocationIds,
     * getShipmentLocationIdsByShipments, getShipmentLocationIds(4 args) and
     * findLocationIdsByStatus(LongArray, ...) forward here.
     */
    fun getShipmentLocationIDsOfMultiSelectOrders(shipmentLocationIds: LongArray, deliveryTypeCd: String, packageStatusCd: String, locationStatusCd: String): LongArray
    /**
     * getShipmentIdsByOrderType forwards here.
     */
    fun getShipmentDetailsIDsOfMultiSelectOrdersByPayment(shipmentLocationIds: LongArray, deliveryTypeCd: String, packageStatusCd: String, locationStatusCd: String, orderType: String): LongArray
    /**
     * getShipmentLocationIdsByOrderType forwards here.
     */
    fun getShipmentLocationIDsOfMultiSelectOrdersByPayment(shipmentLocationIds: LongArray, deliveryTypeCd: String, packageStatusCd: String, locationStatusCd: String, orderType: String): LongArray
    /**
     * findShipmentIds, getShipmentIdsByShipments, getShipmentIds(4 args) and
     * findShipmentIdsByStatus(LongArray, ...) forward here.
     */
    fun getShipmentDetailsIDsOfMultiSelectOrders(shipmentLocationIds: LongArray, deliveryTypeCd: String, packageStatusCd: String, locationStatusCd: String): LongArray
    /**
     * Unlike most array queries here, the delivery type comes first and the array second; no
     * default forwards here. The non-bulk pair further down takes a single Long id instead of an
     * array.
     */
    fun getIntransitShipmentLocationIdsByDeliveryTypeCdBulkScreen(deliveryTypeCd: String, shipmentLocationIds: LongArray): LongArray
    fun getIntransitShipmentDetailsIdsByDeliveryTypeCdBulkScreen(deliveryTypeCd: String, shipmentLocationIds: LongArray): LongArray
    /**
     * updateLocationStatusByIds and updateLocationStatus forward here; for example
     * updateLocationStatus(longArrayOf(11, 12), 1) becomes
     * bulkUpdateOrderProcessedStatus(longArrayOf(11, 12), 1).
     */
    fun bulkUpdateOrderProcessedStatus(shipmentDetailsId: LongArray, processed: Int)
    /**
     * Same signature as bulkUpdateOrderProcessedStatus, but no default forwards here, so changing
     * either does not affect the other's callers.
     */
    fun updateBulkOrderProcessedStatus(shipmentDetailsId: LongArray, processed: Int)
    /**
     * getAllShipments forwards here and so returns details ids as a LongArray, not beans.
     */
    fun getIntransitShipmentDetailsIds(): LongArray
    /**
     * Takes a List<Long> rather than a LongArray, as does containsShipmentDetails.
     */
    fun containsShipmentLocations(shipmentLocationIds: List<Long>): Boolean
    /**
     * getShipmentLocationsByIds, findByIds(LongArray), getShipmentLocations(LongArray) and
     * findShipmentLocations(LongArray) forward here.
     */
    fun getBulkShipmentLocation(shipmentLocationIds: LongArray): List<ShipmentLocationBean>
    /**
     * Declared to return a mutable HashMap from Long to String; getShipmentIdMap and
     * getShipmentNames forward here.
     */
    fun getClientShipmentIDShipmentDetailIDMap(shipmentDetailsIds: LongArray): HashMap<Long, String>
    /**
     * getPaymentTypesByIds forwards here.
     */
    fun getPaymentTypeMap(shipmentLocationIds: LongArray): Map<Long, String>
    /**
     * getAmountMapByIds forwards here.
     */
    fun getTotalOrderAmount(shipmentLocationIds: LongArray): Map<Long, Double>
    /**
     * Reached by getAllShipmentLocations, getShipments, getShipmentLocations() and each read of
     * the locations property.
     */
    fun getAllShipmentLocation(): List<ShipmentLocationBean>
    /**
     * insertShipments passes the location ids of the incoming list before saving it, while
     * deleteShipments passes whatever list its caller gives.
     */
    fun deleteRemainingShipmentLocation(shipmentLocationIds: List<Long>)
    fun deleteAll()
    fun deleteShipmentLocationRelatedTables(isParallelPickup: Boolean)
    /**
     * The one-argument findShipmentLocation forwards here, with no delivery type filter.
     */
    fun getShipmentLocationByShipmentDetailID(shipmentDetailId: Long): ShipmentLocationBean?
    fun getShipmentLocationByShipmentDetailIDAndDeliveryType(shipmentDetailId: Long, shipmentType: String): ShipmentLocationBean?
    fun getShipmentLocationIdByShipmentDetailID(shipmentDetailId: Long, shipmentType: String): Long
    /**
     * getShipmentLocationById, findShipmentLocationById, getShipmentLocation and findLocation all
     * forward here with the id unchanged.
     */
    fun getShipmentLocationByLocationId(locationId: Long): ShipmentLocationBean?
    fun getIntransitShipmentLocationIdsByDeliveryTypeCd(deliveryTypeCd: String, shipmentLocationId: Long): LongArray
    fun getIntransitShipmentDetailsIdsByDeliveryTypeCd(deliveryTypeCd: String, shipmentLocationId: Long): LongArray
    fun getShipmentLocationIdListByManifestId(groupType: Int, deliveryTypeCd: String, manifestId: String): LongArray
    /**
     * The processedCount Int narrows the manifest's details ids; getLocationsByType and
     * getCrateListByMode forward here.
     */
    fun getShipmentDetailsIdOrderProcessedCountByManifest(groupType: Int, deliveryTypeCd: String, manifestId: String, processedCount: Int): LongArray
    fun getAllIntransitShipmentLocations(): List<ShipmentLocationBean>
    /**
     * List-based like containsShipmentLocations, keyed by details ids instead.
     */
    fun containsShipmentDetails(shipmentDetailsIds: List<Long>): Boolean
    fun updateOrderStatus(shipmentDetailsId: Long, status: String): Boolean
    /**
     * updateShipment forwards both arguments here and returns this Boolean.
     */
    fun updateOrder(shipmentLocEntity: ShipmentLocationEntity, shipmentLocForNormalOrder: Long): Boolean
    /** Rewrites the stored rows of these (already stored) locations with the values given. */
    fun updateShipmentLocations(shipmentLocations: List<ShipmentLocationBean>)
    /**
     * findLocationIdsByDeliveryType forwards here.
     */
    fun getShipmentLocationIdListByManifestIdList(groupType: Int, deliveryTypeCd: String, manifestIdList: Array<String>): LongArray
    /**
     * Details-id counterpart; findLocationIdsByClientNode forwards here.
     */
    fun getShipmentDetailsIdListByManifestIdList(groupType: Int, deliveryTypeCd: String, manifestIdList: Array<String>): LongArray
    fun getShipmentLocationByClientNodeId(clientNodeId: Long): ShipmentLocationBean?
    fun getCountByDeliveryTypePackageStatus(groupType: Int, deliveryTypeCd: String, packageStatusCd: String): Int
    /**
     * Single-id form of the processed-status write; updateTripStatus and updateStatusForLocation
     * forward here.
     */
    fun updateOrderProcessedStatus(shipmentDetailsId: Long, processed: Int)
    fun updateResendCount(ShipmentLocationDTOsBean: ShipmentLocationBean)
    /**
     * findShipmentsByBarcodes forwards here.
     */
    fun getListOfShipmentLocationByOrderNos(clientShipmentIds: List<String>): List<ShipmentLocationBean>
    /**
     * Status comes before the ids; updateStatus keeps that order.
     */
    fun updateShipmentStatusFromCheckout(status: String, shipmentLocationIds: LongArray)
    /**
     * findByIds (5 args), findByIdsForStatuses, getShipmentLocations (5 args),
     * getShipmentsByShipmentIds, getLocations and getLocationsByIds forward here.
     */
    fun getShipmentsByIds(shipmentIds: LongArray, statusString: String, isOrderClubbed: Boolean, isCancelledRequired: Boolean, deliverTypeCd: String): List<ShipmentLocationBean>
    /**
     * findLoadUnloadShipments, getUnmanifestedShipmentLocations, getClubbedShipments and
     * getShipmentsWithManifest forward here; none of them pass a manifest id.
     */
    fun getShipmentsByIdsAndStatus(shipmentIds: LongArray, statusString: String, isOrderClubbed: Boolean, isCancelledRequired: Boolean, deliverTypeCd: String): List<ShipmentLocationBean>
    /**
     * getShipmentsForManifestScan is its only default entry point.
     */
    fun getShipmentsByIdList(shipmentIds: LongArray, statusString: String, isOrderClubbed: Boolean, isCancelledRequired: Boolean, deliverTypeCd: String): List<ShipmentLocationBean>
    /**
     * Takes one details id and no isCancelledRequired flag. findByShipmentDetailsId,
     * findByIdForStatuses, getShipmentLocationsByShipmentId, getShipmentsByShipmentId and
     * findLocations forward here.
     */
    fun getShipmentsByDetailAndStatus(shipmentId: Long, statusString: String, isOrderClubbed: Boolean, deliverTypeCd: String): List<ShipmentLocationBean>
    fun getUnloadedShipmentsByDetails(shipmentIds: LongArray, statusString: String, isOrderClubbed: Boolean, isCancelledRequired: Boolean, deliverTypeCd: String): List<ShipmentLocationBean>
    fun getOrdersByMode(mode: String): ArrayList<ShipmentLocationBean>
    fun getShipmentLocationMap(): Map<Long, ShipmentLocationBean>
    /**
     * The caller supplies the upper- and lower-case forms itself; findShipmentsByBarcode and
     * searchShipments pass all three strings through.
     */
    fun getAllSearchShipment(searchText: String, upperCaseSearchText: String, lowerCaseSearchText: String): List<ShipmentLocationBean>
    fun orderListForCheckInNotification(): List<ShipmentLocationBean>
    fun getAllIntransitShipmentLocationsForAlert(): List<ShipmentLocationBean>
    /**
     * getManifestIdsByClientNode forwards here.
     */
    fun getManifestList(groupType: Int, deliveryTypeCd: String): List<String>
    /**
     * Behind getAggregatedShipments, getAggregatedShipmentLocations and the aggregatedLocations
     * property.
     */
    fun loadUsingAggregation(): List<ShipmentLocationBean>
    fun loadUsingAggregationForIsochroneAlert(): List<ShipmentLocationBean>
    fun getDeliveredOrders(): List<ShipmentLocationBean>
    /**
     * findShipmentByBarcode and getOrder forward the scanned string here unchanged.
     */
    fun getShipmentLocationByOrderNo(barcodeScanned: String): ShipmentLocationBean?
    fun getGroupedOrdersCount(groupType: Int, deliveryTypeCd: String): Int
    /**
     * getShipmentLocationsByManifest, getShipmentsByManifest, findShipmentLocations(3 args) and
     * getMatchingLocations forward here.
     */
    fun getShipmentCrateDataByManifest(groupType: Int, deliveryTypeCd: String, manifestId: String): List<ShipmentLocationBean>
    /**
     * getManifestCount(2 args) and getServiceablePartialCount forward here.
     */
    fun getCountGroupByManifest(groupType: Int, deliveryTypeCd: String): Int

    /**
     * These four pass their three arguments through in the same order, so each result depends only
     * on which abstract query runs.
     */
    fun findCompletedLocationIds(shipmentDetailsIds: LongArray, deliveryTypeCd: String, isOrderProcessed: Int): LongArray =
        getCompletedShipmentLocationIds(shipmentDetailsIds, deliveryTypeCd, isOrderProcessed)
    fun findCompletedDetailIds(shipmentDetailsIds: LongArray, deliveryTypeCd: String, isOrderProcessed: Int): LongArray =
        getCompletedShipmentDetailIds(shipmentDetailsIds, deliveryTypeCd, isOrderProcessed)
    fun findInCompletedLocationIds(shipmentDetailsIds: LongArray, deliveryTypeCd: String, isOrderProcessed: Int): LongArray =
        getIncompletedShipmentLocationIds(shipmentDetailsIds, deliveryTypeCd, isOrderProcessed)
    fun findInCompletedDetailIds(shipmentDetailsIds: LongArray, deliveryTypeCd: String, isOrderProcessed: Int): LongArray =
        getIncompletedShipmentDetailIds(shipmentDetailsIds, deliveryTypeCd, isOrderProcessed)
    /**
     * Line-item variant; the Legacy name selects the crate variant instead.
     */
    fun getJoinedModels(shipmentDetailsIds: LongArray, status: Array<String>, deliveryTypeCd: String): List<CheckoutJoinedModel> =
        getCheckoutDetailsShipmentLocationWithLineItem(shipmentDetailsIds, status, deliveryTypeCd)
    fun getJoinedModelsLegacy(shipmentDetailsIds: LongArray, status: Array<String>, deliveryTypeCd: String): List<CheckoutJoinedModel> =
        getCheckoutDetailsShipmentLocationWithCrates(shipmentDetailsIds, status, deliveryTypeCd)
    /**
     * The parameter order matches the target, status first, so the two calls are interchangeable.
     */
    fun updateStatus(status: String, shipmentLocationIds: LongArray) = updateShipmentStatusFromCheckout(status, shipmentLocationIds)

    fun getShipmentLocationById(locationId: Long): ShipmentLocationBean? = getShipmentLocationByLocationId(locationId)
    fun findShipmentLocationById(locationId: Long): ShipmentLocationBean? = getShipmentLocationByLocationId(locationId)
    fun getShipmentLocation(locationId: Long): ShipmentLocationBean? = getShipmentLocationByLocationId(locationId)
    fun findLocation(locationId: Long): ShipmentLocationBean? = getShipmentLocationByLocationId(locationId)
    /**
     * Overloaded by arity: this form ignores delivery type, and the two-argument form filters by
     * it.
     */
    fun findShipmentLocation(shipmentDetailId: Long): ShipmentLocationBean? = getShipmentLocationByShipmentDetailID(shipmentDetailId)
    fun findShipmentLocation(shipmentDetailId: Long, shipmentType: String): ShipmentLocationBean? =
        getShipmentLocationByShipmentDetailIDAndDeliveryType(shipmentDetailId, shipmentType)
    fun getShipmentLocationByDetailsId(shipmentDetailId: Long, shipmentType: String): ShipmentLocationBean? =
        getShipmentLocationByShipmentDetailIDAndDeliveryType(shipmentDetailId, shipmentType)
    fun getShipmentLocationId(shipmentDetailId: Long, shipmentType: String): Long = getShipmentLocationIdByShipmentDetailID(shipmentDetailId, shipmentType)
    /**
     * The singular form takes one scanned string and uses the order-number lookup; the plural
     * forms that follow take a list of order numbers or the three search strings.
     */
    fun findShipmentByBarcode(barcodeScanned: String): ShipmentLocationBean? = getShipmentLocationByOrderNo(barcodeScanned)
    fun getOrder(barcodeScanned: String): ShipmentLocationBean? = getShipmentLocationByOrderNo(barcodeScanned)
    fun findShipmentsByBarcodes(clientShipmentIds: List<String>): List<ShipmentLocationBean> = getListOfShipmentLocationByOrderNos(clientShipmentIds)
    fun findShipmentsByBarcode(searchText: String, upperCaseSearchText: String, lowerCaseSearchText: String): List<ShipmentLocationBean> =
        getAllSearchShipment(searchText, upperCaseSearchText, lowerCaseSearchText)

    fun getAllShipmentLocations(): List<ShipmentLocationBean> = getAllShipmentLocation()
    fun getShipmentLocationsByIds(shipmentLocationIds: LongArray): List<ShipmentLocationBean> = getBulkShipmentLocation(shipmentLocationIds)
    /**
     * Overloaded: this form takes only ids and reads them in bulk, while the five-argument
     * findByIds goes to getShipmentsByIds.
     */
    fun findByIds(shipmentLocationIds: LongArray): List<ShipmentLocationBean> = getBulkShipmentLocation(shipmentLocationIds)
    fun getAggregatedShipments(): List<ShipmentLocationBean> = loadUsingAggregation()
    fun getAggregatedShipmentLocations(): List<ShipmentLocationBean> = loadUsingAggregation()
    /**
     * A property with a custom getter and no backing field: each read runs loadUsingAggregation
     * again, so two reads run the query twice.
     */
    val aggregatedLocations: List<ShipmentLocationBean> get() = loadUsingAggregation()
    /**
     * Same pattern as aggregatedLocations, rerunning getAllShipmentLocation on every read.
     */
    val locations: List<ShipmentLocationBean> get() = getAllShipmentLocation()
    /** The current orders' refresh: a stored stop the server no longer lists goes (as with an empty answer), new ones are stored. */
    fun insertShipments(shipmentLocationDTOsBeanList: List<ShipmentLocationBean>): Boolean =
        deleteRemainingShipmentLocation(shipmentLocationDTOsBeanList.map { it.shipmentLocationId }).let { saveShipmentLocations(shipmentLocationDTOsBeanList) }
    fun updateShipment(shipmentLocEntity: ShipmentLocationEntity, shipmentLocForNormalOrder: Long): Boolean = updateOrder(shipmentLocEntity, shipmentLocForNormalOrder)
    /**
     * Passes the caller's count through; saveLocations instead passes 1 per id.
     */
    fun updateOrderRelayStatus(shipmentDetailsId: Long, relayedCount: Int) = saveTransferredOrderRelayed(shipmentDetailsId, relayedCount)
    /**
     * Writes the order-processed status of one details id; it does not touch tripStarted.
     */
    fun updateTripStatus(shipmentDetailsId: Long, processed: Int) = updateOrderProcessedStatus(shipmentDetailsId, processed)

    /**
     * Both names return the same map from getClientShipmentIDShipmentDetailIDMap.
     */
    fun getShipmentIdMap(shipmentDetailsIds: LongArray): HashMap<Long, String> = getClientShipmentIDShipmentDetailIDMap(shipmentDetailsIds)
    fun getShipmentNames(shipmentDetailsIds: LongArray): HashMap<Long, String> = getClientShipmentIDShipmentDetailIDMap(shipmentDetailsIds)
    fun getPaymentTypesByIds(shipmentLocationIds: LongArray): Map<Long, String> = getPaymentTypeMap(shipmentLocationIds)
    fun getAmountMapByIds(shipmentLocationIds: LongArray): Map<Long, Double> = getTotalOrderAmount(shipmentLocationIds)

    fun getManifestIdsByClientNode(groupType: Int, deliveryTypeCd: String): List<String> = getManifestList(groupType, deliveryTypeCd)
    fun getGroupedOrderCount(groupType: Int, deliveryTypeCd: String): Int = getGroupedOrdersCount(groupType, deliveryTypeCd)
    fun getClubbedOrderCount(groupType: Int, deliveryTypeCd: String): Int = getGroupedOrdersCount(groupType, deliveryTypeCd)
    fun countActiveOrders(groupType: Int, deliveryTypeCd: String): Int = getGroupedOrdersCount(groupType, deliveryTypeCd)
    /**
     * Both names run the group-keyed singleItemClubbedOrders.
     */
    fun getShipmentsByNode(groupType: Int, deliveryTypeCd: String): List<ShipmentLocationBean> = singleItemClubbedOrders(groupType, deliveryTypeCd)
    fun getShipmentLocationsByNodeAndType(groupType: Int, deliveryTypeCd: String): List<ShipmentLocationBean> =
        singleItemClubbedOrders(groupType, deliveryTypeCd)
    fun findShipmentsByLocationIds(shipmentLocationIds: LongArray, deliveryTypeCd: String): List<ShipmentLocationBean> =
        multiItemClubbedOrders(shipmentLocationIds, deliveryTypeCd)
    fun getShipmentLocationsByType(shipmentLocationIds: LongArray, deliveryTypeCd: String): List<ShipmentLocationBean> =
        multiItemClubbedOrders(shipmentLocationIds, deliveryTypeCd)
    fun getClubbedShipmentLocations(shipmentLocationIds: LongArray, deliveryTypeCd: String): List<ShipmentLocationBean> =
        multiItemClubbedOrders(shipmentLocationIds, deliveryTypeCd)
    fun getClubbedShipmentIds(groupType: Int, deliveryTypeCd: String): LongArray =
        getShipmentDetailsIDsForSingleItemClubbedOrders(groupType, deliveryTypeCd)
    fun getClubbedShipmentLocationIds(groupType: Int, deliveryTypeCd: String): LongArray =
        getShipmentLocationIDsForSingleItemClubbedOrders(groupType, deliveryTypeCd)
    fun getShipmentIds(shipmentLocationIds: LongArray, deliveryTypeCd: String): LongArray =
        getShipmentDetailsIDsForMultiSelectOrders(shipmentLocationIds, deliveryTypeCd)
    fun getShipmentLocationIds(shipmentLocationIds: LongArray, deliveryTypeCd: String): LongArray =
        getShipmentLocationIDsForMultiSelectOrders(shipmentLocationIds, deliveryTypeCd)
    /**
     * Overload chosen by three arguments (Int, String, String); it is the only getShipmentIds
     * overload that reads getBulkShipmentDetailsID.
     */
    fun getShipmentIds(groupType: Int, deliveryTypeCd: String, packageStatusCd: String): LongArray =
        getBulkShipmentDetailsID(groupType, deliveryTypeCd, packageStatusCd)
    fun findLocationIds(groupType: Int, deliveryTypeCd: String, packageStatusCd: String, locationStatusCd: String): LongArray =
        getShipmentLocationIDOfClubbedOrders(groupType, deliveryTypeCd, packageStatusCd, locationStatusCd)
    fun findShipmentIdsByOrder(groupType: Int, deliveryTypeCd: String, packageStatusCd: String, locationStatusCd: String): LongArray =
        getShipmentDetailsIDOfClubbedOrders(groupType, deliveryTypeCd, packageStatusCd, locationStatusCd)
    fun findMultiSelectLocationIds(shipmentLocationIds: LongArray, deliveryTypeCd: String, packageStatusCd: String, locationStatusCd: String): LongArray =
        getShipmentLocationIDsOfMultiSelectOrders(shipmentLocationIds, deliveryTypeCd, packageStatusCd, locationStatusCd)
    fun findShipmentIds(shipmentLocationIds: LongArray, deliveryTypeCd: String, packageStatusCd: String, locationStatusCd: String): LongArray =
        getShipmentDetailsIDsOfMultiSelectOrders(shipmentLocationIds, deliveryTypeCd, packageStatusCd, locationStatusCd)
    fun countLocations(groupType: Int, deliveryTypeCd: String, manifestId: String): Int = getManifestCount(groupType, deliveryTypeCd, manifestId)
    /**
     * Returns a LongArray of details ids for the manifest and processed count, not location
     * records.
     */
    fun getLocationsByType(groupType: Int, deliveryTypeCd: String, manifestId: String, processedCount: Int): LongArray =
        getShipmentDetailsIdOrderProcessedCountByManifest(groupType, deliveryTypeCd, manifestId, processedCount)
    fun getShipmentLocationsByManifest(groupType: Int, deliveryTypeCd: String, manifestId: String): List<ShipmentLocationBean> =
        getShipmentCrateDataByManifest(groupType, deliveryTypeCd, manifestId)


    fun getShipmentLocationIdsByClientNode(groupType: Int, deliveryTypeCd: String): LongArray = getLocationIdOfClubbedOrders(groupType, deliveryTypeCd)
    fun getShipmentDetailsIdsByClientNode(groupType: Int, deliveryTypeCd: String): LongArray = getShipmentDetailsIdOfOrders(groupType, deliveryTypeCd)
    fun countOrders(groupType: Int, deliveryTypeCd: String): Int = getGroupedOrdersCount(groupType, deliveryTypeCd)
    fun getShipmentCountByClientNode(groupType: Int, deliveryTypeCd: String): Int = getGroupedOrdersCount(groupType, deliveryTypeCd)
    fun countOrdersWithStatus(groupType: Int, deliveryTypeCd: String, packageStatusCd: String): Int =
        getCountByDeliveryTypePackageStatus(groupType, deliveryTypeCd, packageStatusCd)
    /**
     * The three-argument form counts by manifest; the two-argument countShipmentLocations further
     * down counts grouped orders instead.
     */
    fun countShipmentLocations(groupType: Int, deliveryTypeCd: String, manifestId: String): Int = getManifestCount(groupType, deliveryTypeCd, manifestId)
    fun getShipments(): List<ShipmentLocationBean> = getAllShipmentLocation()
    fun getShipmentLocations(): List<ShipmentLocationBean> = getAllShipmentLocation()
    /**
     * Returns in-transit details ids from getIntransitShipmentDetailsIds.
     */
    fun getAllShipments(): LongArray = getIntransitShipmentDetailsIds()
    fun deleteShipments(shipmentLocationIds: List<Long>) = deleteRemainingShipmentLocation(shipmentLocationIds)
    fun searchShipments(searchText: String, upperCaseSearchText: String, lowerCaseSearchText: String): List<ShipmentLocationBean> =
        getAllSearchShipment(searchText, upperCaseSearchText, lowerCaseSearchText)
    fun findByIds(shipmentIds: LongArray, statusString: String, isOrderClubbed: Boolean, isCancelledRequired: Boolean, deliverTypeCd: String): List<ShipmentLocationBean> =
        getShipmentsByIds(shipmentIds, statusString, isOrderClubbed, isCancelledRequired, deliverTypeCd)
    fun findByShipmentDetailsId(shipmentId: Long, statusString: String, isOrderClubbed: Boolean, deliverTypeCd: String): List<ShipmentLocationBean> =
        getShipmentsByDetailAndStatus(shipmentId, statusString, isOrderClubbed, deliverTypeCd)

    /**
     * Overload taking only ids; it reads through getBulkShipmentLocation.
     */
    fun getShipmentLocations(shipmentLocationIds: LongArray): List<ShipmentLocationBean> = getBulkShipmentLocation(shipmentLocationIds)
    fun getClubbedShipmentLocations(groupType: Int, deliveryTypeCd: String): List<ShipmentLocationBean> =
        singleItemClubbedOrders(groupType, deliveryTypeCd)

    // Names LoadUnloadDataSource / LoadDLCFragment use.
    fun countOrdersForManifest(groupType: Int, deliveryTypeCd: String, manifestId: String): Int = getManifestCount(groupType, deliveryTypeCd, manifestId)
    /**
     * One of several names for the three-argument getManifestCount.
     */
    fun getManifestOrderCount(groupType: Int, deliveryTypeCd: String, manifestId: String): Int = getManifestCount(groupType, deliveryTypeCd, manifestId)
    fun getShipmentsByManifest(groupType: Int, deliveryTypeCd: String, manifestId: String): List<ShipmentLocationBean> =
        getShipmentCrateDataByManifest(groupType, deliveryTypeCd, manifestId)
    /**
     * The Full form forwards to getShipmentsByIdsWithManifest and the Partial form to
     * getShipmentsByIdsAndManifest; they take the same parameters.
     */
    fun findByManifestFull(shipmentIds: LongArray, statusString: String, isOrderClubbed: Boolean, isCancelledRequired: Boolean, deliverTypeCd: String, manifestId: String): List<ShipmentLocationBean> =
        getShipmentsByIdsWithManifest(shipmentIds, statusString, isOrderClubbed, isCancelledRequired, deliverTypeCd, manifestId)
    fun findByManifestPartial(shipmentIds: LongArray, statusString: String, isOrderClubbed: Boolean, isCancelledRequired: Boolean, deliverTypeCd: String, manifestId: String): List<ShipmentLocationBean> =
        getShipmentsByIdsAndManifest(shipmentIds, statusString, isOrderClubbed, isCancelledRequired, deliverTypeCd, manifestId)
    fun findLoadUnloadShipments(shipmentIds: LongArray, statusString: String, isOrderClubbed: Boolean, isCancelledRequired: Boolean, deliverTypeCd: String): List<ShipmentLocationBean> =
        getShipmentsByIdsAndStatus(shipmentIds, statusString, isOrderClubbed, isCancelledRequired, deliverTypeCd)
    fun findByIdsForStatuses(shipmentIds: LongArray, statusString: String, isOrderClubbed: Boolean, isCancelledRequired: Boolean, deliverTypeCd: String): List<ShipmentLocationBean> =
        getShipmentsByIds(shipmentIds, statusString, isOrderClubbed, isCancelledRequired, deliverTypeCd)
    fun findByIdForStatuses(shipmentId: Long, statusString: String, isOrderClubbed: Boolean, deliverTypeCd: String): List<ShipmentLocationBean> =
        getShipmentsByDetailAndStatus(shipmentId, statusString, isOrderClubbed, deliverTypeCd)
    /**
     * Returns the same three-argument manifest count as countLocations.
     */
    fun getOrderCrateCount(groupType: Int, deliveryTypeCd: String, manifestId: String): Int = getManifestCount(groupType, deliveryTypeCd, manifestId)
    fun getCrateListByMode(groupType: Int, deliveryTypeCd: String, manifestId: String, processedCount: Int): LongArray =
        getShipmentDetailsIdOrderProcessedCountByManifest(groupType, deliveryTypeCd, manifestId, processedCount)
    /**
     * Reverses the parameter order of its target, taking the delivery type first.
     */
    fun filterShipmentLocationIds(deliveryTypeCd: String, shipmentLocationIds: LongArray): LongArray =
        getShipmentLocationIDsForMultiSelectOrders(shipmentLocationIds, deliveryTypeCd)
    /**
     * Overload of getShipmentIds with the String first; Kotlin picks it by argument types, and it
     * returns the same as getShipmentIds(LongArray, String).
     */
    fun getShipmentIds(deliveryTypeCd: String, shipmentLocationIds: LongArray): LongArray =
        getShipmentDetailsIDsForMultiSelectOrders(shipmentLocationIds, deliveryTypeCd)
    fun getShipmentCount(groupType: Int, deliveryTypeCd: String): Int = getGroupedOrdersCount(groupType, deliveryTypeCd)
    /**
     * Takes delivery type before group type, the reverse of its target; getGroupShipmentIds does
     * the same.
     */
    fun getGroupShipmentLocationIds(deliveryTypeCd: String, groupType: Int): LongArray =
        getShipmentLocationIDsForSingleItemClubbedOrders(groupType, deliveryTypeCd)
    fun getGroupShipmentIds(deliveryTypeCd: String, groupType: Int): LongArray =
        getShipmentDetailsIDsForSingleItemClubbedOrders(groupType, deliveryTypeCd)
    fun getGroupDisplayShipmentIds(groupType: Int, deliveryTypeCd: String): LongArray = getShipmentDetailsIdOfOrders(groupType, deliveryTypeCd)
    /**
     * Counts through getOrdersCountWithManifest, which takes no manifest id.
     */
    fun getTotalManifestOrderCount(groupType: Int, deliveryTypeCd: String): Int = getOrdersCountWithManifest(groupType, deliveryTypeCd)
    /**
     * Shares its name with the abstract three-argument getManifestCount but runs
     * getCountGroupByManifest, so adding or dropping a manifest id argument changes which query
     * runs.
     */
    fun getManifestCount(groupType: Int, deliveryTypeCd: String): Int = getCountGroupByManifest(groupType, deliveryTypeCd)
    // Names LoadUnloadGeneralDetailsFragment uses for the same queries.
    fun getCompleteManifestShipmentLocations(shipmentIds: LongArray, statusString: String, isOrderClubbed: Boolean, isCancelledRequired: Boolean, deliverTypeCd: String, manifestId: String): List<ShipmentLocationBean> =
        getShipmentsByIdsWithManifest(shipmentIds, statusString, isOrderClubbed, isCancelledRequired, deliverTypeCd, manifestId)
    /**
     * Same target as findByManifestPartial and getShipmentsByManifestId.
     */
    fun getManifestShipmentLocations(shipmentIds: LongArray, statusString: String, isOrderClubbed: Boolean, isCancelledRequired: Boolean, deliverTypeCd: String, manifestId: String): List<ShipmentLocationBean> =
        getShipmentsByIdsAndManifest(shipmentIds, statusString, isOrderClubbed, isCancelledRequired, deliverTypeCd, manifestId)
    /**
     * Forwards to getShipmentsByIdsAndStatus with no manifest id.
     */
    fun getUnmanifestedShipmentLocations(shipmentIds: LongArray, statusString: String, isOrderClubbed: Boolean, isCancelledRequired: Boolean, deliverTypeCd: String): List<ShipmentLocationBean> =
        getShipmentsByIdsAndStatus(shipmentIds, statusString, isOrderClubbed, isCancelledRequired, deliverTypeCd)
    fun getShipmentLocations(shipmentIds: LongArray, statusString: String, isOrderClubbed: Boolean, isCancelledRequired: Boolean, deliverTypeCd: String): List<ShipmentLocationBean> =
        getShipmentsByIds(shipmentIds, statusString, isOrderClubbed, isCancelledRequired, deliverTypeCd)
    fun getShipmentLocationsByShipmentId(shipmentId: Long, statusString: String, isOrderClubbed: Boolean, deliverTypeCd: String): List<ShipmentLocationBean> =
        getShipmentsByDetailAndStatus(shipmentId, statusString, isOrderClubbed, deliverTypeCd)
    /**
     * Two-argument getShipmentIds overload; it reads getShipmentDetailsIdOfOrders, while the
     * three-argument overload reads getBulkShipmentDetailsID.
     */
    fun getShipmentIds(groupType: Int, deliveryTypeCd: String): LongArray = getShipmentDetailsIdOfOrders(groupType, deliveryTypeCd)
    // Names CheckoutFragment uses (group = client node id).
    fun getShipmentLocations(groupType: Int, deliveryTypeCd: String): List<ShipmentLocationBean> = singleItemClubbedOrders(groupType, deliveryTypeCd)
    /**
     * Counts grouped orders, unlike the three-argument form, which counts by manifest.
     */
    fun countShipmentLocations(groupType: Int, deliveryTypeCd: String): Int = getGroupedOrdersCount(groupType, deliveryTypeCd)
    /**
     * Returns whatever firstShipmentOfGroupedOrder returns, null included.
     */
    fun getLatestShipmentLocation(groupType: Int, deliveryTypeCd: String): ShipmentLocationBean? = firstShipmentOfGroupedOrder(groupType, deliveryTypeCd)

    fun countShipments(groupType: Int, deliveryTypeCd: String, manifestId: String): Int = getManifestCount(groupType, deliveryTypeCd, manifestId)
    fun findShipmentLocations(groupType: Int, deliveryTypeCd: String, manifestId: String): List<ShipmentLocationBean> =
        getShipmentCrateDataByManifest(groupType, deliveryTypeCd, manifestId)
    fun getMatchingLocations(groupType: Int, deliveryTypeCd: String, manifestId: String): List<ShipmentLocationBean> =
        getShipmentCrateDataByManifest(groupType, deliveryTypeCd, manifestId)
    /**
     * The four-argument overload of getShipmentLocationIdsByClientNode filters by package and
     * location status; the two-argument form reads getLocationIdOfClubbedOrders.
     */
    fun getShipmentLocationIdsByClientNode(groupType: Int, deliveryTypeCd: String, packageStatusCd: String, locationStatusCd: String): LongArray =
        getShipmentLocationIDOfClubbedOrders(groupType, deliveryTypeCd, packageStatusCd, locationStatusCd)
    fun getShipmentIdsByClientNode(groupType: Int, deliveryTypeCd: String, packageStatusCd: String, locationStatusCd: String): LongArray =
        getShipmentDetailsIDOfClubbedOrders(groupType, deliveryTypeCd, packageStatusCd, locationStatusCd)
    fun getShipmentLocationIdsByShipments(shipmentLocationIds: LongArray, deliveryTypeCd: String, packageStatusCd: String, locationStatusCd: String): LongArray =
        getShipmentLocationIDsOfMultiSelectOrders(shipmentLocationIds, deliveryTypeCd, packageStatusCd, locationStatusCd)
    fun getShipmentIdsByShipments(shipmentLocationIds: LongArray, deliveryTypeCd: String, packageStatusCd: String, locationStatusCd: String): LongArray =
        getShipmentDetailsIDsOfMultiSelectOrders(shipmentLocationIds, deliveryTypeCd, packageStatusCd, locationStatusCd)

    // Names BarcodeActivity (load/unload scan list) uses.
    fun getShipmentsByShipmentIds(shipmentIds: LongArray, statusString: String, isOrderClubbed: Boolean, isCancelledRequired: Boolean, deliverTypeCd: String): List<ShipmentLocationBean> =
        getShipmentsByIds(shipmentIds, statusString, isOrderClubbed, isCancelledRequired, deliverTypeCd)
    /**
     * Single-id counterpart of getShipmentsByShipmentIds.
     */
    fun getShipmentsByShipmentId(shipmentId: Long, statusString: String, isOrderClubbed: Boolean, deliverTypeCd: String): List<ShipmentLocationBean> =
        getShipmentsByDetailAndStatus(shipmentId, statusString, isOrderClubbed, deliverTypeCd)
    /**
     * The only default that reaches getShipmentsByIdList.
     */
    fun getShipmentsForManifestScan(shipmentIds: LongArray, statusString: String, isOrderClubbed: Boolean, isCancelledRequired: Boolean, deliverTypeCd: String): List<ShipmentLocationBean> =
        getShipmentsByIdList(shipmentIds, statusString, isOrderClubbed, isCancelledRequired, deliverTypeCd)
    fun getClubbedShipments(shipmentIds: LongArray, statusString: String, isOrderClubbed: Boolean, isCancelledRequired: Boolean, deliverTypeCd: String): List<ShipmentLocationBean> =
        getShipmentsByIdsAndStatus(shipmentIds, statusString, isOrderClubbed, isCancelledRequired, deliverTypeCd)
    /**
     * Despite its name, it takes no manifest id and runs getShipmentsByIdsAndStatus.
     */
    fun getShipmentsWithManifest(shipmentIds: LongArray, statusString: String, isOrderClubbed: Boolean, isCancelledRequired: Boolean, deliverTypeCd: String): List<ShipmentLocationBean> =
        getShipmentsByIdsAndStatus(shipmentIds, statusString, isOrderClubbed, isCancelledRequired, deliverTypeCd)
    fun getShipmentsByManifestId(shipmentIds: LongArray, statusString: String, isOrderClubbed: Boolean, isCancelledRequired: Boolean, deliverTypeCd: String, manifestId: String): List<ShipmentLocationBean> =
        getShipmentsByIdsAndManifest(shipmentIds, statusString, isOrderClubbed, isCancelledRequired, deliverTypeCd, manifestId)
    /**
     * Overloaded by arity with different return types: this form converts the manifest count to
     * Double, so a count of 4 is returned as 4.0, while the two-argument form returns the
     * grouped-order Int.
     */
    fun getOrderCount(groupType: Int, deliveryTypeCd: String, manifestId: String): Double = getManifestCount(groupType, deliveryTypeCd, manifestId).toDouble()
    fun getOrderCount(groupType: Int, deliveryTypeCd: String): Int = getGroupedOrdersCount(groupType, deliveryTypeCd)
    /**
     * Forwards to getCountGroupByManifest, like the two-argument getManifestCount.
     */
    fun getServiceablePartialCount(groupType: Int, deliveryTypeCd: String): Int = getCountGroupByManifest(groupType, deliveryTypeCd)
    fun getLocations(shipmentIds: LongArray, statusString: String, isOrderClubbed: Boolean, isCancelledRequired: Boolean, deliverTypeCd: String): List<ShipmentLocationBean> =
        getShipmentsByIds(shipmentIds, statusString, isOrderClubbed, isCancelledRequired, deliverTypeCd)
    fun getLocationsByIds(shipmentIds: LongArray, statusString: String, isOrderClubbed: Boolean, isCancelledRequired: Boolean, deliverTypeCd: String): List<ShipmentLocationBean> =
        getShipmentsByIds(shipmentIds, statusString, isOrderClubbed, isCancelledRequired, deliverTypeCd)
    /**
     * getLocationsByKey forwards to getShipmentsByIdsWithManifest, while getFilteredLocations
     * forwards to getShipmentsByIdsAndManifest.
     */
    fun getLocationsByKey(shipmentIds: LongArray, statusString: String, isOrderClubbed: Boolean, isCancelledRequired: Boolean, deliverTypeCd: String, manifestId: String): List<ShipmentLocationBean> =
        getShipmentsByIdsWithManifest(shipmentIds, statusString, isOrderClubbed, isCancelledRequired, deliverTypeCd, manifestId)
    fun getFilteredLocations(shipmentIds: LongArray, statusString: String, isOrderClubbed: Boolean, isCancelledRequired: Boolean, deliverTypeCd: String, manifestId: String): List<ShipmentLocationBean> =
        getShipmentsByIdsAndManifest(shipmentIds, statusString, isOrderClubbed, isCancelledRequired, deliverTypeCd, manifestId)
    fun findLocations(shipmentId: Long, statusString: String, isOrderClubbed: Boolean, deliverTypeCd: String): List<ShipmentLocationBean> =
        getShipmentsByDetailAndStatus(shipmentId, statusString, isOrderClubbed, deliverTypeCd)

    // Names the payment screens use.
    fun getShipmentLocationIdsByStatus(groupType: Int, deliveryTypeCd: String, packageStatusCd: String, locationStatusCd: String): LongArray =
        getShipmentLocationIDOfClubbedOrders(groupType, deliveryTypeCd, packageStatusCd, locationStatusCd)
    /**
     * These clubbed-order helpers and the getClientNode variants forward to the same two queries
     * under different names.
     */
    fun getShipmentIdsByStatus(groupType: Int, deliveryTypeCd: String, packageStatusCd: String, locationStatusCd: String): LongArray =
        getShipmentDetailsIDOfClubbedOrders(groupType, deliveryTypeCd, packageStatusCd, locationStatusCd)
    fun getClientNodeShipmentLocationIds(groupType: Int, deliveryTypeCd: String, packageStatusCd: String, locationStatusCd: String): LongArray =
        getShipmentLocationIDOfClubbedOrders(groupType, deliveryTypeCd, packageStatusCd, locationStatusCd)
    fun getClientNodeShipmentIds(groupType: Int, deliveryTypeCd: String, packageStatusCd: String, locationStatusCd: String): LongArray =
        getShipmentDetailsIDOfClubbedOrders(groupType, deliveryTypeCd, packageStatusCd, locationStatusCd)
    /**
     * The ByOrderType variants add orderType and reach the ByPayment queries.
     */
    fun getClientNodeShipmentLocationIdsByOrderType(groupType: Int, deliveryTypeCd: String, packageStatusCd: String, locationStatusCd: String, orderType: String): LongArray =
        getShipmentLocationIDOfClubbedOrdersByPayment(groupType, deliveryTypeCd, packageStatusCd, locationStatusCd, orderType)
    fun getClientNodeShipmentIdsByOrderType(groupType: Int, deliveryTypeCd: String, packageStatusCd: String, locationStatusCd: String, orderType: String): LongArray =
        getShipmentDetailsIDOfClubbedOrdersByPayment(groupType, deliveryTypeCd, packageStatusCd, locationStatusCd, orderType)
    /**
     * Four-argument getShipmentLocationIds overload; the two-argument form skips the status
     * filters.
     */
    fun getShipmentLocationIds(shipmentLocationIds: LongArray, deliveryTypeCd: String, packageStatusCd: String, locationStatusCd: String): LongArray =
        getShipmentLocationIDsOfMultiSelectOrders(shipmentLocationIds, deliveryTypeCd, packageStatusCd, locationStatusCd)
    fun getShipmentIds(shipmentLocationIds: LongArray, deliveryTypeCd: String, packageStatusCd: String, locationStatusCd: String): LongArray =
        getShipmentDetailsIDsOfMultiSelectOrders(shipmentLocationIds, deliveryTypeCd, packageStatusCd, locationStatusCd)
    fun getShipmentLocationIdsByOrderType(shipmentLocationIds: LongArray, deliveryTypeCd: String, packageStatusCd: String, locationStatusCd: String, orderType: String): LongArray =
        getShipmentLocationIDsOfMultiSelectOrdersByPayment(shipmentLocationIds, deliveryTypeCd, packageStatusCd, locationStatusCd, orderType)
    fun getShipmentIdsByOrderType(shipmentLocationIds: LongArray, deliveryTypeCd: String, packageStatusCd: String, locationStatusCd: String, orderType: String): LongArray =
        getShipmentDetailsIDsOfMultiSelectOrdersByPayment(shipmentLocationIds, deliveryTypeCd, packageStatusCd, locationStatusCd, orderType)

    // Load/unload status writes: the order-processed status (0 not scanned, 1 loaded, 2 unloaded) by shipment details id.
    fun updateLocationStatusByIds(shipmentDetailsIds: LongArray, processed: Int) = bulkUpdateOrderProcessedStatus(shipmentDetailsIds, processed)
    /**
     * Same target as updateLocationStatusByIds.
     */
    fun updateLocationStatus(shipmentDetailsIds: LongArray, processed: Int) = bulkUpdateOrderProcessedStatus(shipmentDetailsIds, processed)
    /**
     * Single-id form, routed to updateOrderProcessedStatus.
     */
    fun updateStatusForLocation(shipmentDetailsId: Long, processed: Int) = updateOrderProcessedStatus(shipmentDetailsId, processed)
    /**
     * Returns details ids, from getShipmentDetailsIdListByManifestIdList, despite the LocationIds
     * name.
     */
    fun findLocationIdsByClientNode(groupType: Int, deliveryTypeCd: String, manifestIdList: Array<String>): LongArray =
        getShipmentDetailsIdListByManifestIdList(groupType, deliveryTypeCd, manifestIdList)
    /**
     * Returns location ids for the manifest list.
     */
    fun findLocationIdsByDeliveryType(groupType: Int, deliveryTypeCd: String, manifestIdList: Array<String>): LongArray =
        getShipmentLocationIdListByManifestIdList(groupType, deliveryTypeCd, manifestIdList)
    /**
     * Fixes the delivery type argument to an empty string literal, so callers cannot choose one.
     */
    fun findLocationsByStatusList(shipmentIds: LongArray, statusString: String, isOrderClubbed: Boolean, isCancelledRequired: Boolean, manifestId: String): List<ShipmentLocationBean> =
        getShipmentsByIdsWithManifest(shipmentIds, statusString, isOrderClubbed, isCancelledRequired, "", manifestId)

    // Names the order transfer presenters use after a transfer: each transferred shipment is marked relayed.
    fun saveLocations(shipmentDetailsIds: ArrayList<Long>) = shipmentDetailsIds.forEach { saveTransferredOrderRelayed(it, 1) }
    /**
     * Forwards to the default saveLocations, not to an abstract method.
     */
    fun updateLocationIds(shipmentDetailsIds: ArrayList<Long>) = saveLocations(shipmentDetailsIds)

    // Names ESignPresenter uses (by selected locations, or by client node = group).
    fun findLocationIdsByStatus(shipmentLocationIds: LongArray, deliveryTypeCd: String, packageStatusCd: String, locationStatusCd: String): LongArray =
        getShipmentLocationIDsOfMultiSelectOrders(shipmentLocationIds, deliveryTypeCd, packageStatusCd, locationStatusCd)
    /**
     * LongArray overload; the Int group-type overloads below take the same status filters.
     */
    fun findShipmentIdsByStatus(shipmentLocationIds: LongArray, deliveryTypeCd: String, packageStatusCd: String, locationStatusCd: String): LongArray =
        getShipmentDetailsIDsOfMultiSelectOrders(shipmentLocationIds, deliveryTypeCd, packageStatusCd, locationStatusCd)
    fun findLocationIdsByStatus(groupType: Int, deliveryTypeCd: String, packageStatusCd: String, locationStatusCd: String): LongArray =
        getShipmentLocationIDOfClubbedOrders(groupType, deliveryTypeCd, packageStatusCd, locationStatusCd)
    fun findShipmentIdsByStatus(groupType: Int, deliveryTypeCd: String, packageStatusCd: String, locationStatusCd: String): LongArray =
        getShipmentDetailsIDOfClubbedOrders(groupType, deliveryTypeCd, packageStatusCd, locationStatusCd)
    /**
     * Overload taking only ids; the three-argument findShipmentLocations reads manifest crate data
     * instead.
     */
    fun findShipmentLocations(shipmentLocationIds: LongArray): List<ShipmentLocationBean> = getBulkShipmentLocation(shipmentLocationIds)
}
