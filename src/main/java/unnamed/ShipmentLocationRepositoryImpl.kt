/*
 * Serves shipment-location records from the local Room database to callers that expect plain,
 * blocking results. Most methods wrap their DAO calls in runBlocking on Dispatchers.IO, so the
 * calling thread waits for the query to finish. A few writes instead launch on a new
 * CoroutineScope and return immediately. Read paths turn ShipmentLocationEntity rows into
 * ShipmentLocationBean through toDto, or through toDtoFromAggregate for aggregate rows, and
 * toEntity converts in the other direction for updates. Methods that take large id arrays first
 * intersect them with the ids stored in the table and then query in chunks. Heavier operations go
 * to separate Call and Transaction objects, each of which receives this repository.
 */
package unnamed

import android.content.Context
import androidx.room.withTransaction
import com.norvalia.tracknext.dataSource.data.local.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

class ShipmentLocationRepositoryImpl @Inject constructor(context: Context, apiDataSource: ApiDataSource, appDatabase: AppDatabase, crateRepository: ShipmentCrateDao) : ShipmentLocationRepository {

    /**
     * Crate DAO used only by buildShipmentLocationDtos, which calls its convertEntity to turn each
     * crate entity into a ShipmentCrateMobileDto.
     */
    private val shipmentCrateRepository: ShipmentCrateDao = crateRepository

    /**
     * Plain mutable property from the interface, initialised to false, with no synchronisation. No
     * method in this class reads or changes it.
     */
    override var tripStarted: Boolean = false

    /**
     * Each DAO is obtained once from the injected AppDatabase at construction and reused for every
     * call, so all of them share that one database instance.
     */
    private val alertStatusDao = appDatabase.alertStatusDao()
    private val shipmentLocationDao = appDatabase.shipmentLocationDao()
    private val shipmentStatusDao = appDatabase.shipmentStatusDao()
    private val shipmentLocWithCratesDao = appDatabase.shipmentLocWithCratesDao()
    private val lineItemsDao = appDatabase.lineItemsDao()
    private val offlineDao = appDatabase.offlineDataDao()
    private val _tag = ShipmentLocationRepositoryImpl::class.java.simpleName
    private val TAG: String = ShipmentLocationRepositoryImpl::class.java.simpleName
    /**
     * Kept so that updateShipmentStatusFromCheckout can open a Room transaction through
     * withTransaction.
     */
    private val appDatabase: AppDatabase = appDatabase

    /**
     * Exposes the same DAO instance that this repository queries, for code that holds a reference
     * to the repository.
     */
    fun getShipmentLocationDao(): ShipmentLocationDao = shipmentLocationDao

    /**
     * Blocks the caller until SaveShipmentLocationBatchCall has run on the IO dispatcher, then
     * returns that call's Boolean. The call receives this repository as a collaborator.
     */
    override fun saveShipmentLocationBatch(shipmentLocationDTOsBeanListOuter: List<ShipmentLocationBean>): Boolean =
        runBlocking(Dispatchers.IO) {
            SaveShipmentLocationBatchCall(shipmentLocationDTOsBeanListOuter, this@ShipmentLocationRepositoryImpl).execute()
        }

    /**
     * Same blocking delegation as saveShipmentLocationBatch, but through
     * SaveShipmentLocationDetailsCall.
     */
    override fun saveShipmentLocations(shipmentLocationDTOsBeanList: List<ShipmentLocationBean>): Boolean =
        runBlocking(Dispatchers.IO) {
            SaveShipmentLocationDetailsCall(shipmentLocationDTOsBeanList, this@ShipmentLocationRepositoryImpl).execute()
        }

    /**
     * Converts each bean with toEntity and updates one row at a time, with no surrounding
     * transaction, so an exception midway leaves the earlier rows updated. toEntity fills
     * timeStamp, completedOrderTimeStamp and eta with empty strings and copies orderSequence from
     * deliveryOrder, so the entities passed to update carry those values.
     */
    override fun updateShipmentLocations(shipmentLocations: List<ShipmentLocationBean>) {
        runBlocking(Dispatchers.IO) {
            shipmentLocations.forEach { shipmentLocationDao.update(toEntity(it)) }
        }
    }

    /**
     * Fire-and-forget. A fresh Job and scope are created for each call and not kept, so the method
     * returns before the write runs. The caller cannot wait for the write, cancel it or see
     * whether it failed.
     */
    override fun saveTransferredOrderRelayed(shipmentDetailsId: Long, relayedCount: Int) {
        val job = Job()
        val scope = CoroutineScope(job)
        scope.launch(Dispatchers.IO) {
            shipmentLocationDao.updateStatusOfDetail(shipmentDetailsId, relayedCount)
        }
    }

    /**
     * Returns the ids that listDetailIdsByProcessing yields for the requested ids, delivery type
     * and processed flag, merged across chunks in chunk order. An empty input, or an input with no
     * stored match, gives an empty array without any chunk query.
     */
    override fun getCompletedShipmentLocationIds(shipmentDetailsIds: LongArray, deliveryTypeCd: String, isOrderProcessed: Int): LongArray = runBlocking(Dispatchers.IO) {
        val locations = mutableListOf<Long>()
        val allShipmentIds = shipmentLocationDao.getAllLocationIds()
        val filterList = mutableListOf<Long>()
        // Keeps only the ids from getAllLocationIds that also appear in shipmentDetailsIds, in the
        // DAO's order, so requested ids missing from the table never reach the query. For example,
        // input [5, 7, 9] against stored [7, 9, 11] gives [7, 9]. LongArray.contains is a linear
        // scan, so the filter costs stored count times input count comparisons.
        allShipmentIds.forEach {
            if (shipmentDetailsIds.contains(it)) {
                filterList.add(it)
            }
        }
        // queried in chunks of 900 ids
        val queryList = filterList.chunked(900)
        // Each chunk becomes its own IN list, which keeps the number of bound parameters per
        // statement within SQLite's limit. For example, 2000 matching ids give chunks of 900, 900
        // and 200, so three queries run and their results are appended in that order. Chunks that
        // return nothing add nothing.
        queryList.forEach {
            val anotherList = shipmentLocationDao.listDetailIdsByProcessing(it.toLongArray(), deliveryTypeCd, isOrderProcessed)
            if (anotherList.isNotEmpty()) {
                locations.addAll(anotherList)
            }
        }
        locations.toLongArray()
    }

    /**
     * Same filter-then-chunk scheme as getCompletedShipmentLocationIds, with each chunk of 900
     * sent to listPendingDetailIds instead.
     */
    override fun getCompletedShipmentDetailIds(shipmentDetailsIds: LongArray, deliveryTypeCd: String, isOrderProcessed: Int): LongArray = runBlocking(Dispatchers.IO) {
        val locations = mutableListOf<Long>()
        val allShipmentIds = shipmentLocationDao.getAllLocationIds()
        val filterList = mutableListOf<Long>()
        allShipmentIds.forEach {
            if (shipmentDetailsIds.contains(it)) {
                filterList.add(it)
            }
        }
        // As in the method above, 1801 matching ids would give chunks of 900, 900 and 1.
        val queryList = filterList.chunked(900)
        queryList.forEach {
            val anotherList = shipmentLocationDao.listPendingDetailIds(it.toLongArray(), deliveryTypeCd, isOrderProcessed)
            if (anotherList.isNotEmpty()) {
                locations.addAll(anotherList)
            }
        }
        locations.toLongArray()
    }

    /**
     * Same scheme again, with each chunk of 900 going to listUnprocessedDetailIds. The result
     * order follows the chunks, not the caller's array.
     */
    override fun getIncompletedShipmentDetailIds(shipmentDetailsIds: LongArray, deliveryTypeCd: String, isOrderProcessed: Int): LongArray = runBlocking(Dispatchers.IO) {
        val locations = mutableListOf<Long>()
        val allShipmentIds = shipmentLocationDao.getAllLocationIds()
        val filterList = mutableListOf<Long>()
        allShipmentIds.forEach {
            if (shipmentDetailsIds.contains(it)) {
                filterList.add(it)
            }
        }
        val queryList = filterList.chunked(900)
        queryList.forEach {
            val anotherList = shipmentLocationDao.listUnprocessedDetailIds(it.toLongArray(), deliveryTypeCd, isOrderProcessed)
            if (anotherList.isNotEmpty()) {
                locations.addAll(anotherList)
            }
        }
        locations.toLongArray()
    }

    /**
     * Same scheme, querying listProcessedDetailIds. Here the chunk result is tested with
     * isNullOrEmpty, so a null result from the DAO is skipped rather than added.
     */
    override fun getIncompletedShipmentLocationIds(shipmentDetailsIds: LongArray, deliveryTypeCd: String, isOrderProcessed: Int): LongArray = runBlocking(Dispatchers.IO) {
        val locations = mutableListOf<Long>()
        val allShipmentIds = shipmentLocationDao.getAllLocationIds()
        val filterList = mutableListOf<Long>()
        allShipmentIds.forEach {
            if (shipmentDetailsIds.contains(it)) {
                filterList.add(it)
            }
        }
        val queryList = filterList.chunked(900)
        queryList.forEach {
            val anotherList = shipmentLocationDao.listProcessedDetailIds(it.toLongArray(), deliveryTypeCd, isOrderProcessed)
            if (!anotherList.isNullOrEmpty()) {
                locations.addAll(anotherList)
            }
        }
        locations.toLongArray()
    }

    /**
     * Filters the requested ids against the stored ids as the methods above do, but uses chunks of
     * 200. Each chunk is queried together with the whole status array and the delivery type, and
     * rows are appended in chunk order. For example, 450 matches give chunks of 200, 200 and 50.
     * Rows that the DAO returns more than once are kept as they are.
     */
    override fun getCheckoutDetailsShipmentLocationWithLineItem(shipmentDetailsIds: LongArray, status: Array<String>, deliveryTypeCd: String): List<CheckoutJoinedModel> = runBlocking(Dispatchers.IO) {
        val allShipmentIds = shipmentLocationDao.getAllLocationIds()
        val filterList = mutableListOf<Long>()
        allShipmentIds.forEach {
            if (shipmentDetailsIds.contains(it)) {
                filterList.add(it)
            }
        }
        val deliveries = mutableListOf<CheckoutJoinedModel>()
        val queryList = filterList.chunked(200)
        queryList.forEach {
            deliveries.addAll(shipmentLocationDao.listDetailsForCheckIn(it.toLongArray(), status, deliveryTypeCd))
        }
        deliveries
    }

    /**
     * Variant for dispatch checks. It uses chunks of 300 and listDetailsForDispatchCheck, and each
     * chunk's rows are copied into a mutable list before being appended.
     */
    override fun getCheckoutDetailsShipmentLocationWithCrates(shipmentDetailsIds: LongArray, status: Array<String>, deliveryTypeCd: String): List<CheckoutJoinedModel> = runBlocking(Dispatchers.IO) {
        val allShipmentIds = shipmentLocationDao.getAllLocationIds()
        val filterList = mutableListOf<Long>()

        allShipmentIds.forEach {
            if (shipmentDetailsIds.contains(it)) {
                filterList.add(it)
            }
        }
        val deliveries = mutableListOf<CheckoutJoinedModel>()
        val queryList = filterList.chunked(300)
        queryList.forEach {
            deliveries.addAll(shipmentLocationDao.listDetailsForDispatchCheck(it.toLongArray(), status, deliveryTypeCd).toMutableList())
        }
        deliveries
    }

    /**
     * The whole shipmentLocationIds array goes to the DAO in one query. Null elements in the
     * result are skipped, and the rest are converted with toDto in the DAO's order.
     */
    override fun multiItemClubbedOrders(shipmentLocationIds: LongArray, deliveryTypeCd: String): List<ShipmentLocationBean> = runBlocking(
        Dispatchers.IO){
        val dtoList = mutableListOf<ShipmentLocationBean>()
        val multiItemClubbedOrdersList = shipmentLocationDao.multiItemClubbedOrders(shipmentLocationIds, deliveryTypeCd)
        multiItemClubbedOrdersList.forEach {
            it?.let { dtoList.add(toDto(it)) }
        }
        dtoList
    }

    /**
     * Same null-skipping conversion, with the rows selected by group type and delivery type.
     */
    override fun singleItemClubbedOrders(groupType: Int, deliveryTypeCd: String): List<ShipmentLocationBean> = runBlocking(
        Dispatchers.IO){
        val dtoList = mutableListOf<ShipmentLocationBean>()
        val singleItemClubbedOrdersList = shipmentLocationDao.singleItemClubbedOrders(groupType, deliveryTypeCd)
        singleItemClubbedOrdersList.forEach {
            it?.let { dtoList.add(toDto(it)) }
        }
        dtoList
    }

    /**
     * The return type is inferred from the DAO's getManifestId, because none is declared here.
     */
    override fun getManifestId(groupType: Int, deliveryTypeCd: String) = runBlocking(
        Dispatchers.IO){
        shipmentLocationDao.getManifestId(groupType, deliveryTypeCd)
    }

    override fun getManifestCount(groupType: Int, deliveryTypeCd: String, manifestId: String): Int = runBlocking(
        Dispatchers.IO
    ){
        shipmentLocationDao.getManifestCount(groupType, deliveryTypeCd, manifestId)
    }

    override fun getOrdersListWithManifest(groupType: Int, deliveryTypeCd: String, manifestId: String): List<String> = runBlocking(
        Dispatchers.IO){
        shipmentLocationDao.getOrdersListByManifest(groupType, deliveryTypeCd, manifestId)
    }

    override fun getOrdersCountWithManifest(groupType: Int, deliveryTypeCd: String): Int = runBlocking(
        Dispatchers.IO){
        shipmentLocationDao.getOrdersCountWithManifest(groupType, deliveryTypeCd)
    }

    override fun getOrdersWithoutManifest(groupType: Int, deliveryTypeCd: String): List<String> = runBlocking(
        Dispatchers.IO){
        shipmentLocationDao.getOrdersWithoutManifest(groupType, deliveryTypeCd)
    }

    /**
     * Delegates to GetAllCratesByStatusShipmentIdListByManifestCall. The call's arguments are
     * ordered ids, cancelled flag, repository, delivery type, clubbed flag, manifest id, which
     * differs from this method's own parameter order.
     */
    override fun getShipmentsByIdsWithManifest(shipmentIds: LongArray, statusString: String, isOrderClubbed: Boolean, isCancelledRequired: Boolean, deliverTypeCd: String, manifestId: String): List<ShipmentLocationBean> = runBlocking(
        Dispatchers.IO){
        GetAllCratesByStatusShipmentIdListByManifestCall(shipmentIds, isCancelledRequired, this@ShipmentLocationRepositoryImpl, deliverTypeCd, isOrderClubbed, manifestId).execute()
    }

    /**
     * Alert-oriented variant of singleItemClubbedOrders. It drops null rows and converts the rest
     * through toDto.
     */
    override fun singleItemClubbedOrdersForAlert(groupType: Int, deliveryTypeCd: String): List<ShipmentLocationBean> = runBlocking(
        Dispatchers.IO
    ) {
        val dtoList = mutableListOf<ShipmentLocationBean>()
        val singleItemClubbedOrders = shipmentLocationDao.singleItemClubbedOrdersForAlert(groupType, deliveryTypeCd)
        singleItemClubbedOrders.forEach {
            it?.let { dtoList.add(toDto(it)) }
        }
        dtoList
    }

    /**
     * Returns an empty list when no intra-sit row carries the given AWB number. Otherwise it
     * returns one bean for each non-null row.
     */
    override fun getAllIntraSitShipmentLocationsForAwbNumber(awbNumber: String): List<ShipmentLocationBean> = runBlocking(
        Dispatchers.IO
    ) {
        val dtoList = mutableListOf<ShipmentLocationBean>()
        val  allIntraSitShipmentLocationsForAwbNumber= shipmentLocationDao.getAllIntraSitShipmentLocationsForAwbNumber(awbNumber)
        allIntraSitShipmentLocationsForAwbNumber.forEach {
            it?.let { dtoList.add(toDto(it)) }
        }
        dtoList
    }

    override fun getShipmentsByIdsAndManifest(shipmentIds: LongArray, statusString: String, isOrderClubbed: Boolean, isCancelledRequired: Boolean, deliverTypeCd: String, manifestId: String): List<ShipmentLocationBean> = runBlocking(
        Dispatchers.IO
    ) {
        // Same argument order as the call in getShipmentsByIdsWithManifest, passed to
        // GetAllCratesByShipmentIdListAndManifestCall.
        GetAllCratesByShipmentIdListAndManifestCall(
            shipmentIds, isCancelledRequired, this@ShipmentLocationRepositoryImpl, deliverTypeCd, isOrderClubbed, manifestId
        ).execute()
    }

    /**
     * Returns null when the DAO finds no in-transit row for the group type and delivery type.
     * Otherwise it returns the toDto copy of that single row.
     */
    override fun firstShipmentOfGroupedOrder(groupType: Int, deliveryTypeCd: String): ShipmentLocationBean? =
        runBlocking(Dispatchers.IO) {
            val firstShipment = shipmentLocationDao.firstIntransitShipmentOfGroupedOrder(groupType, deliveryTypeCd)
            firstShipment?.let {
                toDto(it)
            }
        }

    /**
     * Lists every in-transit location the relay query returns, skipping nulls and keeping the
     * DAO's order.
     */
    override fun getAllIntransitShipmentLocationsForRelay(): List<ShipmentLocationBean> = runBlocking(Dispatchers.IO) {
        val dtoList = mutableListOf<ShipmentLocationBean>()
        val intransitShipmentLocationsForRelayList = shipmentLocationDao.getAllIntransitShipmentLocationsForRelay()
        intransitShipmentLocationsForRelayList.forEach {
            it?.let { dtoList.add(toDto(it)) }
        }
        dtoList
    }

    override fun getIntransitShipmentLocationIds(): LongArray = runBlocking(Dispatchers.IO) {
        shipmentLocationDao.getIntransitShipmentLocationIds()
    }

    /**
     * Looks up the shipmentLocationId argument as a shipment details id, combined with the
     * delivery type. Returns null when no row matches.
     */
    override fun getShipmentLocationIdForCrate(shipmentLocationId: Long, deliveryTypeCD: String): ShipmentLocationBean? = runBlocking(Dispatchers.IO) {
        val shipmentLoc = shipmentLocationDao.getShipmentLocationByDetailsIdAndDeliveryType(shipmentLocationId, deliveryTypeCD)
        val shipmentLocationBean = shipmentLoc?.let {
           toDto(it)
        }
        shipmentLocationBean
    }

    override fun getShipmentDetailsIDsForMultiSelectOrders(
        shipmentLocationIds: LongArray,
        deliveryTypeCd: String
    ): LongArray = runBlocking(Dispatchers.IO) {
        // Passes the selected location ids straight to the DAO in one call and returns its array
        // unchanged.
        shipmentLocationDao.getShipmentDetailsIDsForMultiSelectOrders(shipmentLocationIds, deliveryTypeCd)
    }

    override fun getShipmentDetailsIDsForSingleItemClubbedOrders(groupType: Int, deliveryTypeCd: String): LongArray = runBlocking(Dispatchers.IO) {
        shipmentLocationDao.getShipmentDetailsIDsForSingleItemClubbedOrders(groupType, deliveryTypeCd)
    }

    override fun getShipmentLocationIDsForSingleItemClubbedOrders(groupType: Int, deliveryTypeCd: String): LongArray = runBlocking(Dispatchers.IO) {
        shipmentLocationDao.getShipmentLocationIDsForSingleItemClubbedOrders(groupType, deliveryTypeCd)
    }

    override fun getShipmentLocationIDsForMultiSelectOrders(shipmentLocationIds: LongArray,
                                                                              deliveryTypeCd: String): LongArray = runBlocking(Dispatchers.IO) {
        shipmentLocationDao.getShipmentLocationIDsForMultiSelectOrders(shipmentLocationIds, deliveryTypeCd)
    }

    override fun getLocationIdOfClubbedOrders(groupType: Int, deliveryTypeCd: String): LongArray = runBlocking(Dispatchers.IO) {
        shipmentLocationDao.getLocationIdOfClubbedOrders(groupType, deliveryTypeCd)
    }

    override fun getBulkShipmentDetailsID(groupType: Int, deliveryTypeCd: String, packageStatusCd: String): LongArray = runBlocking(Dispatchers.IO) {
        // groupType is widened to Long here, because getShipmentDetailIDsByClientNode takes a Long
        // while the sibling queries take an Int.
        shipmentLocationDao.getShipmentDetailIDsByClientNode(groupType.toLong(), deliveryTypeCd, packageStatusCd)
    }

    override fun getShipmentLocationIDOfClubbedOrders(groupType: Int, deliveryTypeCd: String, packageStatusCd: String, locationStatusCd: String): LongArray = runBlocking(Dispatchers.IO) {
        shipmentLocationDao.getLocationIdsByClientNode(groupType, deliveryTypeCd, packageStatusCd, locationStatusCd)
    }

    override fun getShipmentDetailsIDOfClubbedOrders(groupType: Int, deliveryTypeCd: String, packageStatusCd: String, locationStatusCd: String): LongArray = runBlocking(Dispatchers.IO) {
        shipmentLocationDao.getLocationIdsByLocationStatus(groupType, deliveryTypeCd, packageStatusCd, locationStatusCd)
    }

    override fun getShipmentDetailsIDOfClubbedOrdersByPayment(groupType: Int, deliveryTypeCd: String, packageStatusCd: String, locationStatusCd: String, orderType: String): LongArray = runBlocking(Dispatchers.IO){
        // Passes the literal payment type "COD" as the last argument, so the DAO filter always
        // runs against that fixed value together with the caller's order type.
        shipmentLocationDao.getShipmentIdsByOrderAndPayment(groupType, deliveryTypeCd, packageStatusCd, locationStatusCd, orderType, "COD")
    }

    override fun getShipmentLocationIDOfClubbedOrdersByPayment(groupType: Int, deliveryTypeCd: String, packageStatusCd: String, locationStatusCd: String, orderType: String): LongArray = runBlocking(Dispatchers.IO){
        // Location-id counterpart of the method above, with the same fixed "COD" argument.
        shipmentLocationDao.getLocationIdsByOrderAndPayment(groupType, deliveryTypeCd, packageStatusCd, locationStatusCd, orderType, "COD")
    }

    override fun getShipmentDetailsIdOfOrders(groupType: Int, deliveryTypeCd: String): LongArray = runBlocking(Dispatchers.IO){
        shipmentLocationDao.getShipmentDetailsIdOfOrders(groupType, deliveryTypeCd)
    }

    override fun getShipmentLocationIDsOfMultiSelectOrders(shipmentLocationIds: LongArray, deliveryTypeCd: String, packageStatusCd: String, locationStatusCd: String): LongArray = runBlocking(Dispatchers.IO){
            // Forwards the ids and both status codes unchanged. The DAO does all the filtering, in
            // a single query.
            shipmentLocationDao.filterDetailIdsByStatus(shipmentLocationIds, deliveryTypeCd, packageStatusCd,  locationStatusCd)
    }

    override fun getShipmentDetailsIDsOfMultiSelectOrdersByPayment(shipmentLocationIds: LongArray, deliveryTypeCd: String, packageStatusCd: String, locationStatusCd: String, orderType: String): LongArray = runBlocking(Dispatchers.IO){
        // Again supplies the fixed "COD" value after the caller's order type.
        shipmentLocationDao.getLocationIdsFilteredForOrder(shipmentLocationIds, deliveryTypeCd, packageStatusCd, locationStatusCd , orderType,  "COD")
    }

    override fun getShipmentLocationIDsOfMultiSelectOrdersByPayment(shipmentLocationIds: LongArray, deliveryTypeCd: String, packageStatusCd: String, locationStatusCd: String, orderType: String): LongArray = runBlocking(Dispatchers.IO){
        // Location-id version with the fixed "COD" value.
        shipmentLocationDao.getLocationIdsFiltered(shipmentLocationIds, deliveryTypeCd, packageStatusCd,  locationStatusCd, orderType, "COD")
    }

    override fun getShipmentDetailsIDsOfMultiSelectOrders(shipmentLocationIds: LongArray, deliveryTypeCd: String, packageStatusCd: String, locationStatusCd: String): LongArray = runBlocking(Dispatchers.IO){
        shipmentLocationDao.filterLocationIdsByStatus(shipmentLocationIds, deliveryTypeCd, packageStatusCd,  locationStatusCd)
    }

    override fun getIntransitShipmentLocationIdsByDeliveryTypeCdBulkScreen(deliveryTypeCd: String, shipmentLocationIds: LongArray): LongArray = runBlocking(Dispatchers.IO) {
        // Uses named arguments, so swapping the two parameters at this call site cannot silently
        // mix up the delivery type and the ids.
        shipmentLocationDao.getIntransitShipmentLocationIdsByDeliveryTypeCdBulkScreen(deliveryTypeCd = deliveryTypeCd, shipmentLocationIds = shipmentLocationIds)
    }

    override fun getIntransitShipmentDetailsIdsByDeliveryTypeCdBulkScreen(deliveryTypeCd: String, shipmentLocationIds: LongArray): LongArray = runBlocking(Dispatchers.IO) {
        shipmentLocationDao.getIntransitShipmentDetailsIdsByDeliveryTypeCdBulkScreen(deliveryTypeCd = deliveryTypeCd, shipmentLocationIds = shipmentLocationIds)
    }

    /**
     * Blocking variant. It intersects the input with getShipmentDetailsIdList and writes the
     * processed value in chunks of 995, returning only after every chunk is written. The chunks
     * are not wrapped in one transaction, so an exception leaves the earlier chunks applied. For
     * example, 2000 matches give chunks of 995, 995 and 10.
     */
    override fun bulkUpdateOrderProcessedStatus(shipmentDetailsId: LongArray, processed: Int) {
        runBlocking(Dispatchers.IO) {
            val allShipmentIds = shipmentLocationDao.getShipmentDetailsIdList()
            val filterList = mutableListOf<Long>()
            allShipmentIds.forEach {
                if (shipmentDetailsId.contains(it)) {
                    filterList.add(it)
                }
            }
            val queryList = filterList.chunked(995)
            queryList.forEach {
                shipmentLocationDao.updateStatusByDetailIds(it.toLongArray(), processed)
            }
        }
    }

    /**
     * Non-blocking counterpart that uses updateDetailsStatus and chunks of 990. It returns at
     * once, so a read made right after it may still see the old status.
     */
    override fun updateBulkOrderProcessedStatus(shipmentDetailsId: LongArray, processed: Int) {
        CoroutineScope(Job()).launch(Dispatchers.IO) {
            val allShipmentIds = shipmentLocationDao.getShipmentDetailsIdList()
            val filterList = mutableListOf<Long>()
            allShipmentIds.forEach {
                if (shipmentDetailsId.contains(it)) {
                    filterList.add(it)
                }
            }
            val queryList = filterList.chunked(990)
            queryList.forEach {
                shipmentLocationDao.updateDetailsStatus(it.toLongArray(), processed)
            }
        }
    }

    override fun getIntransitShipmentDetailsIds(): LongArray = runBlocking(Dispatchers.IO) {
        shipmentLocationDao.getIntransitShipmentDetailsIds()
    }

    /**
     * Blocks until DeleteShipmentLocationCall has run with the id list, then returns that call's
     * Boolean.
     */
    override fun containsShipmentLocations(shipmentLocationIds: List<Long>): Boolean = runBlocking(Dispatchers.IO) {
        DeleteShipmentLocationCall(shipmentLocationIds, this@ShipmentLocationRepositoryImpl).execute()
    }

    /**
     * Intersects the requested ids with getShipmentLocationIdList and loads the matching rows in
     * chunks of 990. Each chunk is boxed to Array<Long> for getShipmentLocationsByIds. Non-null
     * rows are then converted. The result follows stored-id order rather than the caller's order,
     * and unknown ids are dropped.
     */
    override fun getBulkShipmentLocation(shipmentLocationIds: LongArray): List<ShipmentLocationBean> = runBlocking(Dispatchers.IO) {
        val dtoList = mutableListOf<ShipmentLocationBean>()
        val allShipmentIds = shipmentLocationDao.getShipmentLocationIdList()
        val filterList = mutableListOf<Long>()
        allShipmentIds.forEach {
            if (shipmentLocationIds.contains(it)) {
                filterList.add(it)
            }
        }
        val shipmentLocations = ArrayList<ShipmentLocationEntity>()
        val queryList = filterList.chunked(990)
        queryList.forEach {
            shipmentLocations.addAll(
                shipmentLocationDao.getShipmentLocationsByIds(it.toLongArray().toTypedArray())
            )
        }
        shipmentLocations.forEach { shipmentLoc ->
            shipmentLoc?.let { dtoList.add(toDto(it)) }
        }
        dtoList
    }

    /**
     * Maps each shipment details id to its clientShipmentId for rows found in chunks of 990. If
     * two rows share a details id, the later one overwrites the earlier. Requested ids with no
     * stored row are absent from the map.
     */
    override fun getClientShipmentIDShipmentDetailIDMap(shipmentDetailsIds: LongArray): HashMap<Long, String> = runBlocking(Dispatchers.IO) {
        val map = HashMap<Long, String>()
        val allShipmentIds = shipmentLocationDao.getShipmentDetailsIdList()
        val filterList = mutableListOf<Long>()
        allShipmentIds.forEach {
            if (shipmentDetailsIds.contains(it)) {
                filterList.add(it)
            }
        }
        val shipmentLocations = ArrayList<ShipmentLocationEntity>()
        val queryList = filterList.chunked(990)
        queryList.forEach {
            shipmentLocations.addAll(
                    shipmentLocationDao.getShipmentLocationsByDetailsIds(it.toLongArray())
            )
        }
        shipmentLocations.forEach { shipmentLoc ->
            map[shipmentLoc.shipmentDetailsId] = shipmentLoc.clientShipmentId
        }
        return@runBlocking map
    }

    /**
     * Maps each found shipmentLocationId to its paymentType, and a null payment type becomes an
     * empty string. A caller therefore sees "" both for a missing payment type and for a stored
     * empty one, while an unknown id has no entry at all.
     */
    override fun getPaymentTypeMap(shipmentLocationIds: LongArray): Map<Long, String> =
        runBlocking(Dispatchers.IO) {
            val map = mutableMapOf<Long, String>()
            val allShipmentIds = shipmentLocationDao.getShipmentLocationIdList()
            val filterList = mutableListOf<Long>()
            allShipmentIds.forEach {
                if (shipmentLocationIds.contains(it)) {
                    filterList.add(it)
                }
            }
            val shipmentLocations = ArrayList<ShipmentLocationEntity>()
            val queryList = filterList.chunked(990)
            queryList.forEach {
                shipmentLocations.addAll(
                    shipmentLocationDao.getShipmentLocationsByIds(it.toLongArray().toTypedArray())
                )
            }
            shipmentLocations.forEach { shipmentLoc ->
                map[shipmentLoc.shipmentLocationId] = shipmentLoc.paymentType ?: ""
            }
            return@runBlocking map
        }

    /**
     * Maps each found shipmentLocationId to the row's packageValue, loading the rows in chunks of
     * 990. Ids not stored in the table have no entry.
     */
    override fun getTotalOrderAmount(shipmentLocationIds: LongArray): Map<Long, Double> =
        runBlocking(Dispatchers.IO) {
            val map = mutableMapOf<Long, Double>()
            val allShipmentIds = shipmentLocationDao.getShipmentLocationIdList()
            val filterList = mutableListOf<Long>()
            allShipmentIds.forEach {
                if (shipmentLocationIds.contains(it)) {
                    filterList.add(it)
                }
            }
            val shipmentLocations = ArrayList<ShipmentLocationEntity>()
            val queryList = filterList.chunked(990)
            queryList.forEach {
                shipmentLocations.addAll(
                    shipmentLocationDao.getShipmentLocationsByIds(it.toLongArray().toTypedArray())
                )
            }
            shipmentLocations.forEach { shipmentLoc ->
                map[shipmentLoc.shipmentLocationId] = shipmentLoc.packageValue
            }
            return@runBlocking map
        }

    /**
     * Converts every non-null row the DAO returns, without filtering by status or type.
     */
    override fun getAllShipmentLocation(): List<ShipmentLocationBean> = runBlocking(Dispatchers.IO) {
        val dtoList = mutableListOf<ShipmentLocationBean>()
        val allShipmentLocations = shipmentLocationDao.getAll()
        allShipmentLocations.forEach {
            it?.let { dtoList.add(toDto(it)) }
        }
        dtoList
    }

    /**
     * Collects the stored location ids that are not in shipmentLocationIds, the complement of the
     * filter the other methods use, and hands them to countLocationsByIds in chunks of 990. For
     * example, stored [1, 2, 3] with the argument [2] gives [1, 3].
     */
    override fun deleteRemainingShipmentLocation(shipmentLocationIds: List<Long>) {
        runBlocking(Dispatchers.IO) {
            val allShipmentIds = shipmentLocationDao.getShipmentLocationIdList()
            val filterList = mutableListOf<Long>()
            allShipmentIds.forEach {
                if (!shipmentLocationIds.contains(it)) {
                    filterList.add(it)
                }
            }
            val queryList = filterList.chunked(990)
            queryList.forEach {
                shipmentLocationDao.countLocationsByIds(it)
            }
        }
    }

    /**
     * Fire-and-forget call to refreshCache. The method returns before it runs, and the caller gets
     * no signal when it finishes.
     */
    override fun deleteAll() {
        CoroutineScope(Job()).launch(Dispatchers.IO) {
            shipmentLocationDao.refreshCache()
        }
    }

    /**
     * The steps run one after another inside one coroutine, but not inside a database transaction,
     * so an exception at one step skips every later step. Offline data is cleared only when
     * isParallelPickup is true. The method returns before any step has run.
     */
    override fun deleteShipmentLocationRelatedTables(isParallelPickup: Boolean) {
        CoroutineScope(Job()).launch(Dispatchers.IO) {
            lineItemsDao.clearAll()
            shipmentLocWithCratesDao.deleteAll()
            shipmentLocationDao.refreshCache()
            shipmentStatusDao.countAll()
            if (isParallelPickup) offlineDao.deleteAll()
        }
    }

    /**
     * Returns null when no row has that details id, and otherwise the toDto copy of the row.
     */
    override fun getShipmentLocationByShipmentDetailID(shipmentDetailId: Long): ShipmentLocationBean? {
        return runBlocking(Dispatchers.IO) {
            ShipmentLocationBean()
            val shipmentLoc = shipmentLocationDao.getShipmentLocationByDetailsId(shipmentDetailId)
            shipmentLoc?.let {
                toDto(it)
            }
        }
    }

    /**
     * Lookup by details id narrowed by delivery type. Returns null when nothing matches.
     */
    override fun getShipmentLocationByShipmentDetailIDAndDeliveryType(shipmentDetailId: Long, shipmentType: String): ShipmentLocationBean? = runBlocking(Dispatchers.IO) {
            ShipmentLocationBean()
            val shipmentLoc = shipmentLocationDao.getShipmentLocationByDetailsIdAndDeliveryType(shipmentDetailId, shipmentType)
            val shipmentLocationBean = shipmentLoc?.let { toDto(it) }
            shipmentLocationBean
    }

    override fun getShipmentLocationIdByShipmentDetailID(shipmentDetailId: Long, shipmentType: String): Long = runBlocking(Dispatchers.IO) {
        shipmentLocationDao.getShipmentLocationIdByDetailsIdAndDeliveryType(shipmentDetailId, shipmentType)
    }

    /**
     * Returns null when no row has that location id.
     */
    override fun getShipmentLocationByLocationId(locationId: Long): ShipmentLocationBean? {
        return runBlocking(Dispatchers.IO) {
            val shipmentLoc = shipmentLocationDao.findShipmentByLocationId(locationId)
            shipmentLoc?.let {
                toDto(it)
            }
        }
    }

    /**
     * The shipmentLocationId argument is forwarded as the DAO's clientNodeId.
     */
    override fun getIntransitShipmentLocationIdsByDeliveryTypeCd(deliveryTypeCd: String, shipmentLocationId: Long): LongArray = runBlocking(Dispatchers.IO){
        shipmentLocationDao.getIntransitShipmentLocationIdsByDeliveryTypeCd(deliveryTypeCd = deliveryTypeCd, clientNodeId = shipmentLocationId)
    }

    override fun getIntransitShipmentDetailsIdsByDeliveryTypeCd(deliveryTypeCd: String, shipmentLocationId: Long): LongArray = runBlocking(Dispatchers.IO){
        shipmentLocationDao.getIntransitShipmentDetailsIdsByDeliveryTypeCd(deliveryTypeCd = deliveryTypeCd, clientNodeId = shipmentLocationId)
    }

    override fun getShipmentLocationIdListByManifestId(groupType: Int, deliveryTypeCd: String, manifestId: String): LongArray = runBlocking(Dispatchers.IO){
        // groupType is forwarded as clientNodeId, alongside the single manifest id.
        shipmentLocationDao.getIntransitShipmentLocationIdsByManifestId(deliveryTypeCd = deliveryTypeCd, clientNodeId = groupType, manifestId = manifestId)
    }

    /**
     * processedCount reaches the DAO as isOrderProcessed, and groupType reaches it as
     * clientNodeId.
     */
    override fun getShipmentDetailsIdOrderProcessedCountByManifest(groupType: Int, deliveryTypeCd: String, manifestId: String, processedCount: Int): LongArray = runBlocking(Dispatchers.IO){
        shipmentLocationDao.getShipmentDetailsIdOrderProcessedCountByManifest(deliveryTypeCd = deliveryTypeCd, clientNodeId = groupType, manifestId = manifestId, isOrderProcessed = processedCount)
    }

    override fun getAllIntransitShipmentLocations(): List<ShipmentLocationBean> = runBlocking(Dispatchers.IO) {
        val dtoList = mutableListOf<ShipmentLocationBean>()
        val intransitShipmentLocationsList = shipmentLocationDao.getAllIntransitShipmentLocations()
        intransitShipmentLocationsList.forEach {
            it?.let { dtoList.add(toDto(it)) }
        }
        dtoList
    }

    /**
     * Blocks until DeleteByShipmentDetailsIdsCall has run with the details ids, then returns that
     * call's Boolean.
     */
    override fun containsShipmentDetails(shipmentDetailsIds: List<Long>): Boolean = runBlocking(Dispatchers.IO) {
        DeleteByShipmentDetailsIdsCall(shipmentDetailsIds, this@ShipmentLocationRepositoryImpl).execute()
    }

    /**
     * UpdateOrderCall takes its arguments in the order status, repository, details id, and its
     * Boolean becomes this method's result.
     */
    override fun updateOrderStatus(shipmentDetailsId: Long, status: String) : Boolean {
        return runBlocking(Dispatchers.IO) {
            UpdateOrderCall(status, this@ShipmentLocationRepositoryImpl, shipmentDetailsId).execute()
        }
    }

    /**
     * Loads the stored row by details id and overwrites only the fields that the incoming entity
     * actually carries: a non-empty address, deliveryType or priority, a nonzero start or end time
     * window, and a nonzero packageWeight. For example, an entity with priority "" and
     * packageWeight 2.5 keeps the stored priority and sets the weight to 2.5. deliveryType and
     * priority must be non-null, because !! throws otherwise. Returns true when update reports at
     * least one changed row.
     */
    override fun updateOrder(shipmentLocEntity: ShipmentLocationEntity, shipmentLocForNormalOrder: Long): Boolean {
        return runBlocking(Dispatchers.IO) {
            val shipmentLoc = shipmentLocationDao.getShipmentLocationByDetailsId(shipmentLocForNormalOrder)
            if (shipmentLocEntity.address.isNotEmpty()) {
                shipmentLoc.address = shipmentLocEntity.address
            }
            if (shipmentLocEntity.deliveryType!!.isNotEmpty()) {
                shipmentLoc.deliveryType = shipmentLocEntity.deliveryType
            }
            if (shipmentLocEntity.startTimeWindow.toInt() != 0) {
                shipmentLoc.startTimeWindow = shipmentLocEntity.startTimeWindow
            }
            if (shipmentLocEntity.endTimeWindow.toInt() != 0) {
                shipmentLoc.endTimeWindow = shipmentLocEntity.endTimeWindow
            }
            if (shipmentLocEntity.priority!!.isNotEmpty()) {
                shipmentLoc.priority = shipmentLocEntity.priority
            }
            if (shipmentLocEntity.packageWeight != 0.0) {
                shipmentLoc.packageWeight = shipmentLocEntity.packageWeight
            }
            shipmentLocationDao.update(shipmentLoc) > 0
        }
    }

    override fun getShipmentLocationIdListByManifestIdList(groupType: Int, deliveryTypeCd: String, manifestIdList: Array<String>): LongArray = runBlocking(Dispatchers.IO){
        // Array form of the manifest lookup: every manifest id in manifestIdList goes to the DAO
        // in one call.
        shipmentLocationDao.getIntransitShipmentLocationIdsByManifestIdList(deliveryTypeCd = deliveryTypeCd, clientNodeId = groupType, manifestId = manifestIdList)
    }

    override fun getShipmentDetailsIdListByManifestIdList(groupType: Int, deliveryTypeCd: String, manifestIdList: Array<String>): LongArray = runBlocking(Dispatchers.IO){
        shipmentLocationDao.getIntransitShipmentDetailsIdsByManifestIdList(deliveryTypeCd = deliveryTypeCd, clientNodeId = groupType, manifestId = manifestIdList)
    }

    /**
     * Returns null when no row has that client node id.
     */
    override fun getShipmentLocationByClientNodeId(clientNodeId: Long): ShipmentLocationBean? {
        return runBlocking(Dispatchers.IO) {
            val shipmentLoc = shipmentLocationDao.getShipmentByClientNode(clientNodeId)

                shipmentLoc?.let {
                    toDto(it)
                }

        }
    }

    override fun getCountByDeliveryTypePackageStatus(groupType: Int, deliveryTypeCd: String, packageStatusCd: String): Int = runBlocking(Dispatchers.IO) {
        shipmentLocationDao.countOrdersByPackageStatus(groupType, deliveryTypeCd, packageStatusCd)
    }

    /**
     * Fire-and-forget single-row update. Unlike bulkUpdateOrderProcessedStatus, the caller does
     * not wait for it.
     */
    override fun updateOrderProcessedStatus(shipmentDetailsId: Long, processed: Int) {
        CoroutineScope(Job()).launch(Dispatchers.IO) {
            shipmentLocationDao.updateStatusByDetailId(shipmentDetailsId, processed)
        }
    }

    /**
     * Looks the row up by shipmentLocationId. Only positive resend counts overwrite the stored
     * ones, so a bean with customerResendCount 0 and branchResendCount 3 changes only the branch
     * count.
     */
    override fun updateResendCount(ShipmentLocationDTOsBean: ShipmentLocationBean) {
        runBlocking(Dispatchers.IO) {
            val shipmentLoc = shipmentLocationDao.findShipmentByLocationId(ShipmentLocationDTOsBean.shipmentLocationId)
            if (ShipmentLocationDTOsBean.customerResendCount > 0) {
                shipmentLoc.customerResendCount = ShipmentLocationDTOsBean.customerResendCount
            }
            if (ShipmentLocationDTOsBean.branchResendCount > 0) {
                shipmentLoc.branchResendCount = ShipmentLocationDTOsBean.branchResendCount
            }
            shipmentLocationDao.update(shipmentLoc) > 0
        }
    }

    /**
     * Returns the non-null rows whose clientShipmentId is in the list, in the order the DAO
     * returns them.
     */
    override fun getListOfShipmentLocationByOrderNos(clientShipmentIds: List<String>): List<ShipmentLocationBean> = runBlocking(Dispatchers.IO){
        val dtoList = mutableListOf<ShipmentLocationBean>()
        val locationSetWithClientId = shipmentLocationDao.getShipmentsByClientShipmentIds(clientShipmentIds)
        locationSetWithClientId.forEach {
            it?.let {
                dtoList.add(toDto(it))
            }
        }
        dtoList
    }

    /**
     * withTransaction runs the whole UpdateShipmentStatusFromCheckoutTransaction inside one Room
     * transaction, so its writes commit together, or roll back together if it throws. runBlocking
     * makes the caller wait for the commit.
     */
    override fun updateShipmentStatusFromCheckout(status: String, shipmentLocationIds: LongArray) {
        runBlocking(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()
            appDatabase.withTransaction {
                UpdateShipmentStatusFromCheckoutTransaction(status, this@ShipmentLocationRepositoryImpl, shipmentLocationIds).execute()
            }
        }
    }

    /**
     * Delegates to GetAllCratesByStatusShipmentIdListCall. The argument order is ids, cancelled
     * flag, repository, delivery type, clubbed flag.
     */
    override fun getShipmentsByIds(shipmentIds: LongArray, statusString: String, isOrderClubbed: Boolean, isCancelledRequired: Boolean, deliverTypeCd: String): List<ShipmentLocationBean> = runBlocking(Dispatchers.IO){
        GetAllCratesByStatusShipmentIdListCall(shipmentIds, isCancelledRequired, this@ShipmentLocationRepositoryImpl, deliverTypeCd, isOrderClubbed).execute()
    }

    override fun getShipmentsByIdsAndStatus(shipmentIds: LongArray, statusString: String, isOrderClubbed: Boolean, isCancelledRequired: Boolean, deliverTypeCd: String): List<ShipmentLocationBean> = runBlocking(Dispatchers.IO){
        // Same arguments as getShipmentsByIds, but grouped by manifest through
        // GetAllCratesByStatusShipmentIdListGroupByManifestCall.
        GetAllCratesByStatusShipmentIdListGroupByManifestCall(shipmentIds, isCancelledRequired, this@ShipmentLocationRepositoryImpl, deliverTypeCd, isOrderClubbed).execute()
    }

    override fun getShipmentsByIdList(shipmentIds: LongArray, statusString: String, isOrderClubbed: Boolean, isCancelledRequired: Boolean, deliverTypeCd: String): List<ShipmentLocationBean> = runBlocking(Dispatchers.IO){
        // Scan-screen variant with the same argument order, through
        // GetAllCratesByStatusShipmentIdListGroupByManifestForScanCall.
        GetAllCratesByStatusShipmentIdListGroupByManifestForScanCall(shipmentIds, isCancelledRequired, this@ShipmentLocationRepositoryImpl, deliverTypeCd, isOrderClubbed).execute()
    }

    override fun getShipmentsByDetailAndStatus(shipmentId: Long, statusString: String, isOrderClubbed: Boolean, deliverTypeCd: String): List<ShipmentLocationBean> = runBlocking(Dispatchers.IO){
        // Single-id variant. Its call takes the delivery type first, then the repository, the id
        // and the clubbed flag.
        GetAllCratesByStatusShipmentIdCall(deliverTypeCd, this@ShipmentLocationRepositoryImpl, shipmentId, isOrderClubbed).execute()
    }

    override fun getUnloadedShipmentsByDetails(shipmentIds: LongArray, statusString: String, isOrderClubbed: Boolean, isCancelledRequired: Boolean, deliverTypeCd: String): List<ShipmentLocationBean> = runBlocking(Dispatchers.IO){
        // Delegates to GetAllCratesByShipmentIdListAndStatusUnLoadedCall with the same argument
        // order as getShipmentsByIds.
        GetAllCratesByShipmentIdListAndStatusUnLoadedCall(shipmentIds, isCancelledRequired, this@ShipmentLocationRepositoryImpl, deliverTypeCd, isOrderClubbed).execute()
    }

    override fun getOrdersByMode(mode: String): ArrayList<ShipmentLocationBean> = runBlocking(Dispatchers.IO) {
        // Returns the ArrayList that GetActiveShipmentLocationCall builds for the given mode.
        GetActiveShipmentLocationCall(mode, this@ShipmentLocationRepositoryImpl).execute()
    }

    /**
     * Keys each non-null row by shipmentLocationId. If two rows share an id, the later one
     * overwrites the earlier.
     */
    override fun getShipmentLocationMap(): Map<Long, ShipmentLocationBean> {
        return runBlocking(Dispatchers.IO) {
            val dtoList = mutableMapOf<Long, ShipmentLocationBean>()
            val allShipmentLocations = shipmentLocationDao.getAll()
            allShipmentLocations.forEach {
                if (it != null) {
                    dtoList.put(it.shipmentLocationId, toDto(it))
                }
            }
            dtoList
        }
    }

    /**
     * All three spellings of the search text are handed to searchShipments. Any matching and case
     * handling happens in that query.
     */
    override fun getAllSearchShipment(searchText: String, upperCaseSearchText: String, lowerCaseSearchText: String): List<ShipmentLocationBean> = runBlocking(Dispatchers.IO){
        val dtoList = mutableListOf<ShipmentLocationBean>()
        val orderList = shipmentLocationDao.searchShipments(searchText, upperCaseSearchText, lowerCaseSearchText)
        orderList.forEach {
            it?.let { dtoList.add(toDto(it)) }
        }
        dtoList
    }

    /**
     * Converts the non-null rows of the check-in notification query in DAO order.
     */
    override fun orderListForCheckInNotification(): List<ShipmentLocationBean> = runBlocking(Dispatchers.IO){
        val dtoList = mutableListOf<ShipmentLocationBean>()
        val orderListForCheckInNotification = shipmentLocationDao.orderListForCheckInNotification()
        orderListForCheckInNotification.forEach {
            it?.let {
                dtoList.add(toDto(it))
            }
        }
        dtoList
    }

    /**
     * Same null-skipping conversion for the alert query.
     */
    override fun getAllIntransitShipmentLocationsForAlert(): List<ShipmentLocationBean> = runBlocking(Dispatchers.IO){
            val dtoList = mutableListOf<ShipmentLocationBean>()
            val intransitShipmentLocationsForAlertList = shipmentLocationDao.getAllIntransitShipmentLocationsForAlert()
            intransitShipmentLocationsForAlertList.forEach {
                it?.let { dtoList.add(toDto(it)) }
            }
            dtoList
    }

    override fun getManifestList(groupType: Int, deliveryTypeCd: String): List<String> = runBlocking(Dispatchers.IO){
        shipmentLocationDao.getManifestList(groupType, deliveryTypeCd)
    }

    /**
     * Aggregate rows go through toDtoFromAggregate, so the bean fields that method leaves unset
     * keep their defaults.
     */
    override fun loadUsingAggregation(): List<ShipmentLocationBean> = runBlocking(Dispatchers.IO)  {
        val dtoList = mutableListOf<ShipmentLocationBean>()
        val allAggResults = shipmentLocationDao.loadUsingAggregation()
        allAggResults.forEach {
            it?.let {
                dtoList.add(toDtoFromAggregate(it))
            }
        }
        dtoList
    }

    /**
     * Same aggregate conversion, over the rows of the isochrone-alert query.
     */
    override fun loadUsingAggregationForIsochroneAlert(): List<ShipmentLocationBean> = runBlocking(Dispatchers.IO){
        val dtoList = mutableListOf<ShipmentLocationBean>()
        val allAggResults = shipmentLocationDao.loadUsingAggregationForIsochroneAlert()
        allAggResults.forEach {
            it?.let {
                dtoList.add(toDtoFromAggregate(it))
            }
        }
        dtoList
    }

    /**
     * Converts every non-null delivered order returned by the DAO.
     */
    override fun getDeliveredOrders(): List<ShipmentLocationBean> = runBlocking(Dispatchers.IO) {
        val dtoList = mutableListOf<ShipmentLocationBean>()
        val deliveredOrders = shipmentLocationDao.getDeliveredOrders()
        deliveredOrders.forEach {
            it?.let {
                dtoList.add(toDto(it))
            }
        }
        dtoList
    }

    /**
     * Uses the scanned barcode text as a clientShipmentId. Returns null when no row matches.
     */
    override fun getShipmentLocationByOrderNo(barcodeScanned: String): ShipmentLocationBean? = runBlocking(Dispatchers.IO){
        shipmentLocationDao.findByClientShipmentId(barcodeScanned)?.let { toDto(it)
        }
    }

    override fun getGroupedOrdersCount(groupType: Int, deliveryTypeCd: String): Int = runBlocking(Dispatchers.IO){
        shipmentLocationDao.getGroupedOrdersCount(groupType, deliveryTypeCd)
    }

    /**
     * Loads the crate data for the manifest and builds beans with isOrderClubbed set to true. As a
     * result every location is kept, and its status comes from isOrderProcessed rather than from
     * crate counts.
     */
    override fun getShipmentCrateDataByManifest(groupType: Int, deliveryTypeCd: String, manifestId: String): List<ShipmentLocationBean> = runBlocking(Dispatchers.IO){
        val shipmentCrateData = shipmentLocationDao.getShipmentCrateDataByManifest(groupType, deliveryTypeCd, manifestId)
        buildShipmentLocationDtos(shipmentCrateData, deliveryTypeCd, true)
    }

    override fun getCountGroupByManifest(groupType: Int, deliveryTypeCd: String): Int = runBlocking(Dispatchers.IO){
        shipmentLocationDao.getCountGroupByManifest(groupType, deliveryTypeCd)
    }

    /**
     * For each location, converts the location with toDto and then walks its crates. Loaded and
     * unloaded crates are counted, the line items are attached to the crate entity, and each crate
     * is converted through the crate DAO. The count sets loadedUnloadedStatus, and the
     * clubbed-order rule further down can override it. The crate entities passed in are changed in
     * place.
     */
    fun buildShipmentLocationDtos(shipmentLocationWithCratesAndLineItems: List<ShipmentLocationDetails>, deliverTypeCd: String, isOrderClubbed: Boolean): List<ShipmentLocationBean> {
        val shipmentLocationDTOsBeanList: MutableList<ShipmentLocationBean> = mutableListOf()
        for (locationWithCrates in shipmentLocationWithCratesAndLineItems) {
            val shipmentLocationDTO: ShipmentLocationBean = toDto(locationWithCrates.location)
            val shipCrateMobileDTOBeans: MutableList<ShipmentCrateMobileDto> = mutableListOf()
            val crateSize = shipCrateMobileDTOBeans.size
            var loadedUnloadCount = 0
            for (crateWithLineItem in locationWithCrates.crates) {
                val shipmentCrate = crateWithLineItem.shipmentCrate
                // packed crates are skipped for deliveries
                if (NorvaLiaConstants.DELIVERY_LOCATION_TYPE == deliverTypeCd && "PACKED" == shipmentCrate.statusCd) {
                    continue
                }
                // Counted after the delivery skip. For deliveries, a PACKED crate therefore
                // affects neither the count nor the total; for pickups, it stays in the total
                // without being counted.
                if ("LOADED" == shipmentCrate.statusCd ||
                        "UNLOADED" == shipmentCrate.statusCd) {
                    ++loadedUnloadCount
                }
                // The input's crate entity is modified: its lineItemEntities is replaced by the
                // line-item list, and for deliveries PACKED items are removed from that same list.
                // The caller's data changes too.
                if (crateWithLineItem.lineItems.isNotEmpty()) {
                    shipmentCrate.lineItemEntities = crateWithLineItem.lineItems as MutableList<ShipmentLineItem>
                    if (NorvaLiaConstants.DELIVERY_LOCATION_TYPE == deliverTypeCd) {
                        // For deliveries, line items whose package status and order status are
                        // both PACKED are dropped before the crate is converted. Items with only
                        // one of the two set to PACKED stay. A line item holds one status, statusCd.
                        shipmentCrate.lineItemEntities.removeAll {
                            (it.statusCd == "PACKED" && it.statusCd == "PACKED") ||
                            (it.statusCd == "PACKED" && it.statusCd == "PACKED")
                        }
                    }
                }
                // Each crate that survives the skip is converted exactly once, so the size of
                // shipCrateMobileDTOBeans equals the number of non-skipped crates.
                val shipmentCrateDTO = shipmentCrateRepository.convertEntity(shipmentCrate)
                shipCrateMobileDTOBeans.add(shipmentCrateDTO)
            }
            // The three branches together cover every count from 0 up to the total. For example, a
            // delivery with crates PACKED, LOADED and one in any other status gives 2 converted
            // crates and a count of 1, so ORDER_PARTIAL. The same crates for a pickup give 3
            // crates and a count of 1, which is still ORDER_PARTIAL. LOADED plus UNLOADED gives
            // ORDER_COMPLETE. A location with no crates gets no status here.
            if (shipCrateMobileDTOBeans.size > 0) {
                if (loadedUnloadCount == shipCrateMobileDTOBeans.size) {
                    shipmentLocationDTO.loadedUnloadedStatus = "ORDER_COMPLETE"
                } else if (loadedUnloadCount != 0 && loadedUnloadCount < shipCrateMobileDTOBeans.size) {
                    shipmentLocationDTO.loadedUnloadedStatus = "ORDER_PARTIAL"
                } else if (loadedUnloadCount == 0) {
                    shipmentLocationDTO.loadedUnloadedStatus = "ORDER_INCOMPLETE"
                }
            }
            // For clubbed orders, the crate-based status is discarded. A pickup with
            // isOrderProcessed equal to STATE_ONE, or a delivery with STATE_TWO, becomes
            // ORDER_COMPLETE and scanned. Every other case becomes ORDER_INCOMPLETE and unscanned.
            if (isOrderClubbed) {
                if (NorvaLiaConstants.PICKUP_LOCATION_TYPE == deliverTypeCd && ShipmentLocationBean.STATE_ONE == shipmentLocationDTO.isOrderProcessed) {
                    shipmentLocationDTO.loadedUnloadedStatus = "ORDER_COMPLETE"
                    shipmentLocationDTO.isScanned = true
                } else if (NorvaLiaConstants.DELIVERY_LOCATION_TYPE == deliverTypeCd && ShipmentLocationBean.STATE_TWO == shipmentLocationDTO.isOrderProcessed) {
                    shipmentLocationDTO.loadedUnloadedStatus = "ORDER_COMPLETE"
                    shipmentLocationDTO.isScanned = true
                } else {
                    shipmentLocationDTO.loadedUnloadedStatus = "ORDER_INCOMPLETE"
                    shipmentLocationDTO.isScanned = false
                }
            }
            shipmentLocationDTO.shipmentCrateMobileDTOsBeans = shipCrateMobileDTOBeans
            // A location is returned if the order is clubbed, if the input held more than one
            // location, or if it kept at least one crate. A single-location input whose crates
            // were all skipped therefore yields an empty list.
            if (isOrderClubbed || shipmentLocationWithCratesAndLineItems.size > 1 || shipCrateMobileDTOBeans.size > 0) {
                shipmentLocationDTOsBeanList.add(shipmentLocationDTO)
            }
        }
        println("shipmentLocationDTOsBeanList : " + shipmentLocationDTOsBeanList.size)
        return shipmentLocationDTOsBeanList
    }

    /**
     * Copies the entity's columns into a new bean. Both cashAmount and packageValue get
     * packageValue, the cash to be collected is reset to 0.0, and the origin and destination
     * coordinates reuse latitude and longitude. The Long node ids are narrowed with toInt,
     * deliveryOrder and minTime become text, and isOtpGenerated and sendVerificationCd become true
     * only when greater than 0. timeStamp, completedOrderTimeStamp, eta and orderSequence are not
     * copied.
     */
    fun toDto(input: ShipmentLocationEntity) = ShipmentLocationBean().apply {
        this.shipmentLocationId = input.shipmentLocationId
        this.shipmentDetailsId = input.shipmentDetailsId
        this.deliveryOrder = input.deliveryOrder.toString()
        this.locationStatusCd = input.locationStatusCd
        this.capacityInUnits = input.capacityInUnits
        this.capacityInVolume = input.capacityInVolume
        this.capacityInWeight = input.capacityInWeight
        this.serviceTimeInMins = input.serviceTimeInMinutes
        this.clientBranchId = input.clientBranchId
        this.clientNodeId = input.clientNodeId.toInt()
        this.startTimeWindow = input.startTimeWindow
        this.endTimeWindow = input.endTimeWindow
        this.cashAmount = input.packageValue
        this.packageValue = input.packageValue
        this.awbNumber = input.awbNumber
        this.setCashToBeCollectedAmount(0.0)
        this.shipmentOrderTypeCd = input.shipmentOrderTypeCd
        this.startDt = input.startDt
        this.endDt = input.endDt
        this.deliveryTypeCd = input.deliveryTypeCd
        this.paymentType = input.paymentType
        this.originClientNodeId = input.originClientNodeId.toInt()
        this.destClientNodeId = input.destClientNodeId.toInt()
        this.clientNodeName = input.clientNodeName
        this.address = input.address
        this.latitude = input.latitude
        this.longitude = input.longitude
        this.clientNodePhone = input.clientNodePhone
        this.orderType = input.orderType
        this.clientShipmentId = input.clientShipmentId
        this.isPartialDeliveryAllowedFl = input.isPartialDeliveryAllowedFl
        this.setOrigDestLatitude(input.latitude)
        this.setOrigDestLongitude(input.longitude)
        this.packageStatusCd = input.packageStatusCd
        this.calculatedEndDt = input.calculatedEndDt ?: ""
        this.orderNo = input.orderNo
        this.nodeMobileNumbers = input.nodeMobileNumbers
        // A null isP2P counts as 0; any positive value means true.
        this.isP2POrder = (input.isP2P ?: 0) > 0
        this.priority = input.priority
        this.serviceTypeDesc = input.serviceTypeDesc
        this.deliveryType = input.deliveryType
        this.orderState = input.orderState
        this.isOrderProcessed = input.isOrderProcessed
        this.etaWithoutServiceTime = input.etaWithoutServiceTime
        this.packageWeight = input.packageWeight
        this.estimatedDeliveryFee = input.estimatedDeliveryfee
        this.shipmentNotes = input.shipmentNotes
        this.setMinTime(input.minTime.toString())
        this.shipmentCount = input.shipmentCount
        this.movementType = input.movementType
        this.orderTypeCd = input.orderTypeCd
        this.shipmentOrderPaymentType = input.shipmentOrderPaymentType
        this.clientName = input.clientName
        this.deliveryLocationType = input.deliveryLocationType
        this.branchName = input.branchName
        this.noOfItems = input.noOfItems
        this.noOfAttempts = input.noOfAttempts
        this.packageVolume = input.packageVolume
        this.addressLine1 = input.addressLine1
        this.addressLine2 = input.addressLine2
        this.apartment = input.apartment
        this.streetName = input.streetName
        this.landmark = input.landmark
        this.locality = input.locality
        this.city = input.city
        this.state = input.state
        this.country = input.country
        this.pincode = input.pincode
        this.timeWindowConfirmedBy = input.timeWindowConfirmedBy
        this.manifestId = input.manifestId
        this.addressNotes = input.addressNotes
        this.isOtpGenerated = input.isOtpGenerated > 0
        this.sendVerificationCd = input.sendVerificationCd > 0
        this.customerResendCount = input.customerResendCount
        this.branchResendCount = input.branchResendCount
        this.shipperName = input.shipperName
        this.isRelayed = input.isRelayed
    }

    /**
     * Aggregate variant: isP2POrder, isOrderProcessed, minTime, isOtpGenerated, sendVerificationCd, the
     * resend counts, shipperName and isRelayed are not set here, so they keep
     * ShipmentLocationBean's defaults.
     */
    fun toDtoFromAggregate(input: AggregatedOrderView) = ShipmentLocationBean().apply {
        this.shipmentLocationId = input.shipmentLocationId
        this.shipmentDetailsId = input.shipmentDetailsId
        this.deliveryOrder = input.deliveryOrder.toString()
        this.locationStatusCd = input.locationStatusCd
        this.capacityInUnits = input.capacityInUnits
        this.capacityInVolume = input.capacityInVolume
        this.capacityInWeight = input.capacityInWeight
        this.serviceTimeInMins = input.serviceTimeInMinutes
        // The conversions run the other way from toDto here. clientBranchId is widened with
        // toLong, while clientNodeId and the origin and destination node ids are assigned
        // unconverted, and a null start or end date becomes an empty string.
        this.clientBranchId = input.clientBranchId.toLong()
        this.clientNodeId = input.clientNodeId
        this.startTimeWindow = input.startTimeWindow
        this.endTimeWindow = input.endTimeWindow
        this.packageValue = input.packageValue
        this.cashAmount = input.packageValue
        this.awbNumber = input.awbNumber
        this.setCashToBeCollectedAmount(0.0)
        this.shipmentOrderTypeCd = input.shipmentOrderTypeCd
        this.startDt = input.startDt ?: ""
        this.endDt = input.endDt ?: ""
        this.deliveryTypeCd = input.deliveryTypeCd
        this.paymentType = input.paymentType
        this.originClientNodeId = input.originClientNodeId
        this.destClientNodeId = input.destClientNodeId
        this.clientNodeName = input.clientNodeName
        this.address = input.address
        this.latitude = input.latitude
        this.longitude = input.longitude
        this.clientNodePhone = input.clientNodePhone
        this.orderType = input.orderType
        this.clientShipmentId = input.clientShipmentId
        this.isPartialDeliveryAllowedFl = input.isPartialDeliveryAllowedFl
        this.setOrigDestLatitude(input.latitude)
        this.setOrigDestLongitude(input.longitude)
        this.packageStatusCd = input.packageStatusCd
        this.calculatedEndDt = input.calculatedEndDt ?: ""
        this.orderNo = input.orderNo
        this.nodeMobileNumbers = input.nodeMobileNumbers
        this.deliveryType = input.deliveryType
        this.orderState = input.orderState
        this.etaWithoutServiceTime = input.etaWithoutServiceTime
        this.packageWeight = input.packageWeight
        this.estimatedDeliveryFee = input.estimatedDeliveryfee
        this.shipmentNotes = input.shipmentNotes
        this.shipmentCount = input.shipmentCount
        this.movementType = input.movementType
        this.orderTypeCd = input.orderTypeCd
        this.shipmentOrderPaymentType = input.shipmentOrderPaymentType
        this.clientName = input.clientName
        this.deliveryLocationType = input.deliveryLocationType
        this.branchName = input.branchName
        this.noOfItems = input.noOfItems
        this.noOfAttempts = input.noOfAttempts
        this.packageVolume = input.packageVolume
        this.addressLine1 = input.addressLine1
        this.addressLine2 = input.addressLine2
        this.apartment = input.apartment
        this.streetName = input.streetName
        this.landmark = input.landmark
        this.locality = input.locality
        this.city = input.city
        this.state = input.state
        this.country = input.country
        this.pincode = input.pincode
        this.priority = input.priority
        this.timeWindowConfirmedBy = input.timeWindowConfirmedBy
        this.manifestId = input.manifestId
        this.addressNotes = input.addressNotes
        this.serviceTypeDesc = input.serviceTypeDesc
    }

    /**
     * Named constructor arguments, so each value lands in the ShipmentLocationEntity parameter of that
     * name whatever the order. minTime is set after construction. deliveryOrder is
     * parsed with toIntOrNull and passed twice, so "12" gives 12 while "" or "3a" gives 0.
     * Booleans become 1 or 0, with null as 0, and nullable text and
     * amounts fall back to "" or 0.0.
     */
    fun toEntity(input: ShipmentLocationBean) = ShipmentLocationEntity(
            shipmentLocationId = input.shipmentLocationId,
            shipmentDetailsId = input.shipmentDetailsId,
            deliveryOrder = input.deliveryOrder.toIntOrNull() ?: 0,
            locationStatusCd = input.locationStatusCd ?: "",
            capacityInUnits = input.capacityInUnits,
            capacityInVolume = input.capacityInVolume ?: 0.0,
            capacityInWeight = input.capacityInWeight ?: 0.0,
            serviceTimeInMinutes = input.serviceTimeInMins,
            clientBranchId = input.clientBranchId,
            clientNodeId = input.clientNodeId.toLong(),
            startTimeWindow = input.startTimeWindow,
            packageValue = input.packageValue,
            awbNumber = input.awbNumber ?: "",
            shipmentOrderTypeCd = input.shipmentOrderTypeCd ?: "",
            startDt = input.startDt ?: "",
            endDt = input.endDt ?: "",
            deliveryTypeCd = input.deliveryTypeCd ?: "",
            endTimeWindow = input.endTimeWindow,
            etaWithoutServiceTime = input.etaWithoutServiceTime,
            clientNodeName = input.clientNodeName ?: "",
            clientShipmentId = input.clientShipmentId ?: "",
            originClientNodeId = input.originClientNodeId.toLong(),
            destClientNodeId = input.destClientNodeId.toLong(),
            address = input.address ?: "",
            latitude = input.latitude,
            longitude = input.longitude,
            clientNodePhone = input.clientNodePhone ?: "",
            orderType = input.orderType ?: "",
            timeStamp = "",
            completedOrderTimeStamp = "",
            eta = "",
            orderSequence = input.deliveryOrder.toIntOrNull() ?: 0,
            packageStatusCd = input.packageStatusCd ?: "",
            calculatedEndDt = input.calculatedEndDt ?: "",
            isPartialDeliveryAllowedFl = input.isPartialDeliveryAllowedFl ?: "",
            paymentType = input.paymentType ?: "",
            shipmentNotes = input.shipmentNotes ?: "",
            orderNo = input.orderNo ?: "",
            nodeMobileNumbers = input.nodeMobileNumbers ?: emptyList(),
            isOrderProcessed = input.isOrderProcessed,
            priority = input.priority ?: "",
            isP2P = if (input.isP2POrder == true) 1 else 0,
            serviceTypeDesc = input.serviceTypeDesc ?: "",
            deliveryType = input.deliveryType ?: "",
            shipmentOrderPaymentType = input.shipmentOrderPaymentType ?: "",
            movementType = input.movementType ?: "",
            deliveryLocationType = input.deliveryLocationType ?: "",
            estimatedDeliveryfee = input.estimatedDeliveryFee ?: 0.0,
            orderTypeCd = input.orderTypeCd ?: "",
            shipperName = input.shipperName ?: "",
            clientName = input.clientName ?: "",
            manifestId = input.manifestId ?: "",
            branchName = input.branchName ?: "",
            noOfItems = input.noOfItems,
            noOfAttempts = input.noOfAttempts,
            packageWeight = input.packageWeight ?: 0.0,
            addressLine1 = input.addressLine1 ?: "",
            addressLine2 = input.addressLine2 ?: "",
            apartment = input.apartment ?: "",
            streetName = input.streetName ?: "",
            locality = input.locality ?: "",
            city = input.city ?: "",
            state = input.state ?: "",
            country = input.country ?: "",
            pincode = input.pincode ?: "",
            timeWindowConfirmedBy = input.timeWindowConfirmedBy ?: "",
            addressNotes = input.addressNotes ?: "",
            sendVerificationCd = if (input.sendVerificationCd == true) 1 else 0,
            landmark = input.landmark ?: "",
            isOtpGenerated = if (input.isOtpGenerated == true) 1 else 0,
            isRelayed = input.isRelayed,
            customerResendCount = input.customerResendCount,
            branchResendCount = input.branchResendCount
    ).apply { minTime = input.minTime?.toLongOrNull() ?: 0L }

    /**
     * Refreshes a stored row from an entity that describes the current order. It finds the row by
     * shipmentLocationId, copies the status, address, contact, node and item fields onto the
     * stored entity, and writes it back. It returns true when update reports a changed row, and
     * false when no row has that id. Columns not listed, such as priority, packageWeight,
     * manifestId and the resend counts, keep their stored values.
     */
    fun updateFromCurrentOrder(input: ShipmentLocationEntity): Boolean {
        return runBlocking(Dispatchers.IO) {
            val shipmentLoc = shipmentLocationDao.findShipmentByLocationId(input.shipmentLocationId)
            if(shipmentLoc!=null){
                shipmentLoc.apply {
                    calculatedEndDt = input.calculatedEndDt
                    timeStamp = input.timeStamp
                    locationStatusCd = input.locationStatusCd
                    packageStatusCd = input.packageStatusCd
                    orderState = input.orderState
                    address = input.address
                    latitude = input.latitude
                    longitude = input.longitude
                    clientNodeName = input.clientNodeName
                    clientNodeId = input.clientNodeId
                    clientNodePhone = input.clientNodePhone
                    deliveryOrder = input.deliveryOrder
                    deliveryOrder = input.deliveryOrder
                    clientName = input.clientName
                    deliveryLocationType = input.deliveryLocationType
                    branchName = input.branchName
                    noOfItems = input.noOfItems
                    noOfAttempts = input.noOfAttempts
                    packageVolume = input.packageVolume
                    addressLine1 = input.addressLine1
                    addressLine2 = input.addressLine2
                    apartment = input.apartment
                    streetName = input.streetName
                    landmark = input.landmark
                    locality = input.locality
                    city = input.city
                    state = input.state
                    country = input.country
                    pincode = input.pincode
                    timeWindowConfirmedBy = input.timeWindowConfirmedBy
                    // Zero is treated as no ETA, so an input with etaWithoutServiceTime 0 keeps
                    // the stored value, while an input with 1500 replaces it.
                    if(input.etaWithoutServiceTime!=0L) {
                        etaWithoutServiceTime = input.etaWithoutServiceTime
                    }
                }
                shipmentLocationDao.update(shipmentLoc)>0
            }
            else{
                false
            }

        }
    }

}
