package com.norvalia.tracknext.ui.dlc.loadUnload

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import unnamed.BasePresenter
import unnamed.CrashReporter
import unnamed.LoadUnloadResult
import unnamed.Logger3
import unnamed.ShipmentLocation
import unnamed.ShipmentLocationRepository

/**
 * Every lateinit field read by updateHeader must be assigned before it runs. Otherwise access
 * throws UninitializedPropertyAccessException.
 */
class LoadUnloadPresenter : BasePresenter() {

    private lateinit var _result: MutableLiveData<LoadUnloadResult>

    private lateinit var _processedOrderCount: MutableLiveData<Int>
    private lateinit var _processedCrateCount: MutableLiveData<Int>
    /**
     * Item counts are Double because they sum line-item quantities rather than counting entries.
     */
    private lateinit var _processedItemCount: MutableLiveData<Double>
    private lateinit var _processedManifestCount: MutableLiveData<Int>

    private lateinit var _totalOrdersCount: MutableLiveData<Int>
    private lateinit var _totalCrateCount: MutableLiveData<Int>
    private lateinit var _totalItemCount: MutableLiveData<Double>
    private lateinit var _totalManifestCount: MutableLiveData<Int>

    private var lineItemAccess: Boolean = false
    private var shipmentLocation: ShipmentLocation? = null

    /**
     * Recomputed on every updateHeader. cratesNeedsToBeProccessed grows only without line item
     * access, and itemsNeedsToBeProccessed only with it.
     */
    private var ordersNeedToBeProc = 0
    private var cratesNeedsToBeProccessed = 0
    private var itemsNeedsToBeProccessed = 0
    private var isManifest: Boolean = false

    /**
     * An empty value means no manifest is selected. Orders that belong to a manifest are then left
     * out of the clubbed counts.
     */
    private lateinit var manifestId: String
    private var isMultiSelected: Boolean = false
    private lateinit var manifestMap: Map<String, Double>
    private var isOrderClubbed: Boolean = false
    private lateinit var shipmentLocationRepository: ShipmentLocationRepository


    private val TAG: String

    init {
        TAG = "LoadUnloadPresenter"
    }

    /**
     * Orders whose manifestId is listed here take the clubbed branch of updateHeader.
     */
    private val manifestIdList = ArrayList<String>()

    private var currentMode: String? = null
    private var shipmentLocationList: MutableList<ShipmentLocation>? = null


    /**
     * Recalculates the header counters and the order, crate and line item statuses
     * of the loaded shipment locations.
     */
    fun updateHeader() {
        val startTime = System.currentTimeMillis()
        // Setting LiveData.value is only allowed on the main thread, so updateHeader has to be
        // called there. These resets make every call recount from zero and keep the !! reads below
        // non-null.
        _processedCrateCount.value = 0
        _processedOrderCount.value = 0
        _processedItemCount.value = 0.0
        _processedManifestCount.value = 0

        _totalCrateCount.value = 0
        _totalOrdersCount.value = 0
        _totalItemCount.value = 0.0
        _totalManifestCount.value = 0

        ordersNeedToBeProc = 0
        cratesNeedsToBeProccessed = 0
        itemsNeedsToBeProccessed = 0

        val manifestIds = ArrayList<String>()

        // The manifest total is computed only for a single, clubbed manifest selection. A manifest
        // counts once when its value in manifestMap equals the repository count for the current
        // shipmentLocation. That shipmentLocation must then be non-null, or the !! throws.
        if (isManifest && !isMultiSelected && isOrderClubbed) {
            var totalManifestCount = 0
            // The loop variable manifestId hides the field of the same name inside this loop.
            for ((manifestId, manifestShipmentLocationCount) in manifestMap) {
                if (manifestShipmentLocationCount ==
                                shipmentLocationRepository.getManifestCount(shipmentLocation!!.clientNodeId,
                                        shipmentLocation!!.deliveryTypeCd, manifestId)
                )
                    totalManifestCount += 1
            }

            _totalManifestCount.value = totalManifestCount
        }

        // A null or empty list returns with every counter already zeroed. No header post is
        // scheduled and no timing is logged.
        if (shipmentLocationList.isNullOrEmpty()) {
            return
        }
        // The loop variable shipmentLocation hides the field, so the field is used only for the
        // manifest total above.
        for (i in 0 until shipmentLocationList!!.size) {
            val shipmentLocation = shipmentLocationList!![i]
            // Cancelled orders, matched case-insensitively, count toward no total and get no
            // status update.
            if (shipmentLocation.packageStatusCd != null && shipmentLocation.packageStatusCd.equals("CANCELLED", true)) {
                continue
            }
            // Load mode counts orders with isOrderProcessed 0, and any other mode counts those
            // with 1. This happens before the manifest filter, so it includes orders that
            // _totalOrdersCount skips.
            if ("MODE_LOAD".equals(currentMode, true)) {
                if (shipmentLocation.isOrderProcessed == 0) ordersNeedToBeProc++
            } else {
                if (shipmentLocation.isOrderProcessed == 1)
                    ordersNeedToBeProc++
            }
            var totalLoadedOrUnloadedCrateCount = 0
            var totalCratesCount = 0
            // Only orders whose manifestId is in manifestIdList take this branch. Every other
            // order, including those of unlisted manifests in clubbed mode, is counted by the
            // general branch below.
            if (isManifest && !isMultiSelected && isOrderClubbed && !manifestIdList.isNullOrEmpty() &&
                    manifestIdList.contains(shipmentLocation.manifestId)
            ) {
                // With no manifest selected, orders that belong to a manifest are not counted
                if (!(manifestId.isEmpty() && shipmentLocation.manifestId.isNotEmpty())) {
                    _totalOrdersCount.value = _totalOrdersCount.value!! + 1
                    val shipmentCrateMobileDTOs = shipmentLocation.shipmentCrateMobileDTOsBeans
                    // An order without crates gets its status from isScanned alone and shows "1 /
                    // 1" or "0 / 1". The continue skips the manifest check at the end of the loop.
                    if (shipmentCrateMobileDTOs == null || shipmentCrateMobileDTOs.isEmpty()) {
                        val isSl = shipmentLocation.isScanned
                        if (isSl == true) {
                            shipmentLocation.loadedUnloadedStatus = "ORDER_COMPLETE"
                            shipmentLocation.tempCrateCount = "1 / 1"
                            shipmentLocation.processedOrders = 1
                            shipmentLocation.totalOrders = 1

                            _processedOrderCount.value = _processedOrderCount.value!! + 1

                            if (isManifest && !isMultiSelected && shipmentLocation.manifestId != ""
                                    &&
                                    manifestIdList.contains(shipmentLocation.manifestId)
                            ) {
                                // A scanned, crate-less order of a listed manifest adds one when
                                // the repository returns locations for that manifest. When it
                                // returns none and a manifest is selected, the count is set to
                                // exactly 1 rather than incremented.
                                val tempList: MutableList<ShipmentLocation> = shipmentLocationRepository.getShipmentLocationsByManifest(shipmentLocation.clientNodeId,
                                        shipmentLocation.deliveryTypeCd, shipmentLocation.manifestId)
                                if (tempList.size > 0) _processedManifestCount.value = _processedManifestCount.value!! + 1
                                else if (manifestId.isNotEmpty()) {
                                    _processedManifestCount.value = 1
                                }
                            }
                        } else {
                            shipmentLocation.tempCrateCount = "0 / 1"
                            shipmentLocation.processedOrders = 0
                            shipmentLocation.totalOrders = 1
                            shipmentLocation.loadedUnloadedStatus = "ORDER_INCOMPLETE"
                        }
                        continue
                    } else {

                        val crateList: MutableList<String> = ArrayList()
                        for (j in shipmentCrateMobileDTOs.indices) {
                            val shipmentCrateMobileDTO = shipmentCrateMobileDTOs[j]
                            // Load mode counts every crate toward the totals. Other modes count
                            // only crates whose statusCd is LOADED or UNLOADED, but still evaluate
                            // the status of every crate.
                            if ("MODE_LOAD".equals(currentMode, true)) {
                                _totalCrateCount.value = _totalCrateCount.value!! + 1
                                totalCratesCount++
                            } else {
                                if ("LOADED".equals(shipmentCrateMobileDTO.statusCd, true) ||
                                        "UNLOADED".equals(shipmentCrateMobileDTO.statusCd, true)) {
                                    _totalCrateCount.value = _totalCrateCount.value!! + 1
                                    totalCratesCount++
                                }
                            }
                            var totalLoadedOrUnloadedLineItemCount: Int
                            var totalLineCount: Int
                            if (lineItemAccess) {
                                val lineItemsArray: MutableList<String> = ArrayList()
                                totalLineCount = shipmentCrateMobileDTO.lineItemListArray.size
                                totalLoadedOrUnloadedLineItemCount = 0
                                shipmentCrateMobileDTO.lineItemListArray.forEach {
                                    if ("MODE_LOAD".equals(currentMode, true)) {
                                        // Load mode counts PACKED line items as still to process,
                                        // and unload mode counts LOADED ones. Both are
                                        // case-insensitive.
                                        if ("PACKED".equals(it.statusCd, true)) itemsNeedsToBeProccessed += 1
                                        _totalItemCount.value = _totalItemCount.value!! + it.itemQuantity
                                        _processedItemCount.value = _processedItemCount.value!! + it.loadedQuantity
                                        val lineItemQty = it.itemQuantity
                                        val loadedQty = it.loadedQuantity
                                        // In load mode a line item is PARTIAL when 0 <
                                        // loadedQuantity < itemQuantity, COMPLETE when the two are
                                        // equal and INCOMPLETE when nothing is loaded. With
                                        // itemQuantity 5, a loaded 2 gives PARTIAL and 5 gives
                                        // COMPLETE. An itemQuantity of 0 with nothing loaded is
                                        // COMPLETE, because equality is tested before zero. A
                                        // quantity above itemQuantity or below zero matches no
                                        // branch, so tempLineItemStatus keeps its previous value
                                        // and the !! below throws if that value is null.
                                        if (loadedQty > 0 && loadedQty < lineItemQty) {
                                            it.tempLineItemStatus = "PARTIAL"
                                            it.isScanned = true
                                            totalLoadedOrUnloadedLineItemCount = totalLoadedOrUnloadedLineItemCount!! + 1
                                        } else if (loadedQty == lineItemQty) {
                                            it.tempLineItemStatus = "COMPLETE"
                                            it.isScanned = true
                                            totalLoadedOrUnloadedLineItemCount += 1
                                        } else if (loadedQty == 0.0) {
                                            it.tempLineItemStatus = "INCOMPLETE"
                                            it.isScanned = false
                                        }
                                    } else {

                                        if ("LOADED".equals(it.statusCd, true)) itemsNeedsToBeProccessed += 1
                                        val loadedQty = it.loadedQuantity
                                        val unloadedQty = it.unloadedQuantity
                                        // Unload mode applies the same three rules, but against
                                        // loadedQuantity instead of itemQuantity. With 4 loaded,
                                        // an unloaded 1 gives PARTIAL, 4 gives COMPLETE and 0
                                        // gives INCOMPLETE.
                                        if (unloadedQty > 0 && unloadedQty < loadedQty) {
                                            it.tempLineItemStatus = "PARTIAL"
                                            it.isScanned = true
                                            totalLoadedOrUnloadedLineItemCount = totalLoadedOrUnloadedLineItemCount!! + 1

                                        } else if (unloadedQty == loadedQty) {
                                            it.isScanned = true
                                            it.tempLineItemStatus = "COMPLETE"
                                            totalLoadedOrUnloadedLineItemCount += 1
                                        } else if (unloadedQty == 0.0) {
                                            it.isScanned = false
                                            it.tempLineItemStatus = "INCOMPLETE"
                                        }
                                        _totalItemCount.value = _totalItemCount.value!! + it.loadedQuantity
                                        _processedItemCount.value = _processedItemCount.value!! + it.unloadedQuantity
                                    }
                                    lineItemsArray.add(it.tempLineItemStatus!!)

                                    // This runs inside forEach, so the value left after the loop
                                    // is the final tally. It is a count of PARTIAL or COMPLETE
                                    // line items, not a sum of quantities. With three line items
                                    // of which two are scanned, load mode ends with loadedUnits
                                    // 2.0. Unload mode ends with loadedUnits 3.0 and unloadedUnits
                                    // 2.0. A crate with no line items keeps its previous unit
                                    // values.
                                    if ("MODE_LOAD".equals(currentMode, true)) {
                                        shipmentCrateMobileDTO.loadedUnits =
                                                totalLoadedOrUnloadedLineItemCount.toDouble()

                                    } else {
                                        shipmentCrateMobileDTO.loadedUnits =
                                                shipmentCrateMobileDTO.lineItemListArray.size.toDouble()
                                        shipmentCrateMobileDTO.unloadedUnits =
                                                totalLoadedOrUnloadedLineItemCount.toDouble()
                                    }

                                }
                                // The crate status follows from its line-item statuses. Any
                                // PARTIAL, or a mix of COMPLETE and INCOMPLETE, gives PARTIAL.
                                // Only COMPLETE gives COMPLETE. No COMPLETE or PARTIAL gives
                                // INCOMPLETE, and so does an empty list. For example, [COMPLETE,
                                // INCOMPLETE] is PARTIAL and [COMPLETE, COMPLETE] is COMPLETE.
                                // Only PARTIAL and COMPLETE add to the order's processed crate
                                // tally.
                                if (lineItemsArray.contains("PARTIAL") || (lineItemsArray.contains("COMPLETE") && lineItemsArray.contains("INCOMPLETE") && !lineItemsArray.contains("PARTIAL"))) {
                                    shipmentCrateMobileDTO.tempCrateStatus = "PARTIAL"
                                    shipmentCrateMobileDTO.isScanned = true
                                    totalLoadedOrUnloadedCrateCount++

                                } else if ((lineItemsArray.contains("COMPLETE") || lineItemsArray.contains("PARTIAL")) && !lineItemsArray.contains("INCOMPLETE") && !lineItemsArray.contains("PARTIAL")) {
                                    shipmentCrateMobileDTO.tempCrateStatus = "COMPLETE"
                                    shipmentCrateMobileDTO.isScanned = true
                                    totalLoadedOrUnloadedCrateCount++
                                } else if ((!lineItemsArray.contains("COMPLETE") && !lineItemsArray.contains("PARTIAL"))) {
                                    shipmentCrateMobileDTO.isScanned = false
                                    shipmentCrateMobileDTO.tempCrateStatus = "INCOMPLETE"

                                }
                                crateList.add(shipmentCrateMobileDTO.tempCrateStatus)
                            } else {
                                // noOfUnits is truncated, so 2.5 units show as a total of 2.
                                totalLineCount =
                                        shipmentCrateMobileDTO.noOfUnits.toInt()

                                // Without line item access, the crate's own unit fields decide its
                                // status, using the same PARTIAL, COMPLETE and INCOMPLETE bounds.
                                // With noOfUnits 4, loadedUnits 4 gives COMPLETE, shown as "4 /
                                // 4". Only this load branch also sets isLoaded.
                                if ("MODE_LOAD".equals(currentMode, true)) {
                                    if ("PACKED".equals(shipmentCrateMobileDTO.statusCd, true)) cratesNeedsToBeProccessed += 1
                                    val totalUnits = shipmentCrateMobileDTO.noOfUnits
                                    val loadedUnits = shipmentCrateMobileDTO.loadedUnits
                                    totalLoadedOrUnloadedLineItemCount = loadedUnits.toInt()
                                    if (loadedUnits > 0 && loadedUnits < totalUnits) {
                                        shipmentCrateMobileDTO.isScanned = true
                                        shipmentCrateMobileDTO.isLoaded = true
                                        shipmentCrateMobileDTO.tempCrateStatus = "PARTIAL"
                                        totalLoadedOrUnloadedCrateCount++

                                    } else if (loadedUnits == totalUnits) {
                                        shipmentCrateMobileDTO.isScanned = true
                                        shipmentCrateMobileDTO.isLoaded = true
                                        shipmentCrateMobileDTO.tempCrateStatus = "COMPLETE"
                                        totalLoadedOrUnloadedCrateCount++
                                    } else if (loadedUnits == 0.0) {
                                        shipmentCrateMobileDTO.isScanned = false
                                        shipmentCrateMobileDTO.isLoaded = false
                                        shipmentCrateMobileDTO.tempCrateStatus = "INCOMPLETE"
                                    }
                                } else if ("MODE_UNLOAD".equals(currentMode, true)) {

                                    if ("LOADED".equals(shipmentCrateMobileDTO.statusCd, true)) cratesNeedsToBeProccessed += 1
                                    val loadedUnits = shipmentCrateMobileDTO.loadedUnits
                                    val unloadedUnits = shipmentCrateMobileDTO.unloadedUnits
                                    totalLoadedOrUnloadedLineItemCount = unloadedUnits.toInt()
                                    if (unloadedUnits > 0 && unloadedUnits < loadedUnits) {
                                        shipmentCrateMobileDTO.tempCrateStatus = "PARTIAL"
                                        shipmentCrateMobileDTO.isScanned = true
                                        totalLoadedOrUnloadedCrateCount++
                                    } else if (unloadedUnits == loadedUnits) {
                                        shipmentCrateMobileDTO.isScanned = true
                                        shipmentCrateMobileDTO.tempCrateStatus = "COMPLETE"
                                        totalLoadedOrUnloadedCrateCount++
                                    } else if (unloadedUnits == 0.0) {
                                        shipmentCrateMobileDTO.tempCrateStatus = "INCOMPLETE"
                                        shipmentCrateMobileDTO.isScanned = false
                                    }
                                } else {
                                    totalLoadedOrUnloadedLineItemCount = 0
                                }
                                crateList.add(shipmentCrateMobileDTO.tempCrateStatus)

                            }
                            // Shows processed over total, e.g. "2 / 3". totalCrates holds that
                            // line or unit total, not a number of crates.
                            shipmentCrateMobileDTO.tempCrateCount = "$totalLoadedOrUnloadedLineItemCount / $totalLineCount"
                            shipmentCrateMobileDTO.totalCrates = totalLineCount
                            // A crate adds to the processed count whenever its status is COMPLETE
                            // or PARTIAL, whether or not it was added to the crate total above.
                            if ("COMPLETE".equals(shipmentCrateMobileDTO.tempCrateStatus, true) || "PARTIAL".equals(shipmentCrateMobileDTO.tempCrateStatus, true))
                                _processedCrateCount.value = _processedCrateCount.value!! + 1
                        }
                        if (crateList.size > 0) {

                            // The order status is derived from the crate statuses by the same
                            // rules as a crate from its line items, with the ORDER_ prefix. For
                            // example, [COMPLETE, INCOMPLETE] gives ORDER_PARTIAL.
                            if (crateList.contains("PARTIAL") || (crateList.contains("COMPLETE") && crateList.contains("INCOMPLETE") && !crateList.contains("PARTIAL"))) {
                                shipmentLocation.loadedUnloadedStatus = "ORDER_PARTIAL"
                                shipmentLocation.isScanned = true

                            } else if ((crateList.contains("COMPLETE") || crateList.contains("PARTIAL")) && !crateList.contains("INCOMPLETE") && !crateList.contains("PARTIAL")) {
                                shipmentLocation.loadedUnloadedStatus = "ORDER_COMPLETE"
                                shipmentLocation.isScanned = true
                            } else if ((!crateList.contains("COMPLETE") && !crateList.contains("PARTIAL"))) {

                                shipmentLocation.loadedUnloadedStatus = "ORDER_INCOMPLETE"
                                shipmentLocation.isScanned = false
                            }
                            manifestIds.add(shipmentLocation.loadedUnloadedStatus)
                        } else {
                            if (!shipmentLocation.isScanned) {
                                shipmentLocation.loadedUnloadedStatus = "ORDER_COMPLETE"
                                shipmentLocation.isScanned = true
                            } else {
                                shipmentLocation.loadedUnloadedStatus = "ORDER_INCOMPLETE"
                                shipmentLocation.isScanned = false

                            }
                        }
                        if ("ORDER_COMPLETE".equals(shipmentLocation.loadedUnloadedStatus, true)
                                || "ORDER_PARTIAL".equals(shipmentLocation.loadedUnloadedStatus, true)) {
                            _processedOrderCount.value = _processedOrderCount.value!! + 1
                        }
                        // Shows scanned crates over counted crates, e.g. "1 / 3". Despite their
                        // names, processedOrders and totalOrders hold crate counts here.
                        shipmentLocation.tempCrateCount = "$totalLoadedOrUnloadedCrateCount / $totalCratesCount"
                        shipmentLocation.processedOrders = totalLoadedOrUnloadedCrateCount
                        shipmentLocation.totalOrders = totalCratesCount
                    }
                }
            } else {
                // This branch mirrors the clubbed branch above, without the manifest filter and
                // without the manifest count for crate-less orders. Status rules must change in
                // both places to stay consistent.
                _totalOrdersCount.value = _totalOrdersCount.value!! + 1
                val shipmentCrateMobileDTOs = shipmentLocation.shipmentCrateMobileDTOsBeans
                if (shipmentCrateMobileDTOs == null || shipmentCrateMobileDTOs.isEmpty()) {
                    val isSl = shipmentLocation.isScanned
                    if (isSl) {
                        shipmentLocation.loadedUnloadedStatus = "ORDER_COMPLETE"
                        shipmentLocation.tempCrateCount = "1 / 1"
                        shipmentLocation.processedOrders = 1
                        shipmentLocation.totalOrders = 1
                        _processedOrderCount.value = _processedOrderCount.value!! + 1
                    } else {
                        shipmentLocation.tempCrateCount = "0 / 1"
                        shipmentLocation.processedOrders = 0
                        shipmentLocation.totalOrders = 1
                        shipmentLocation.loadedUnloadedStatus = "ORDER_INCOMPLETE"
                    }
                    continue
                } else {
                    val itemArray: MutableList<String> = ArrayList()
                    for (j in shipmentCrateMobileDTOs.indices) {
                        val shipmentCrateMobileDTO = shipmentCrateMobileDTOs[j]
                        if ("MODE_LOAD".equals(currentMode, true)) {
                            _totalCrateCount.value = _totalCrateCount.value!! + 1
                            totalCratesCount++
                        } else {
                            if ("LOADED".equals(shipmentCrateMobileDTO.statusCd, true) ||
                                    "UNLOADED".equals(shipmentCrateMobileDTO.statusCd, true)) {
                                _totalCrateCount.value = _totalCrateCount.value!! + 1
                                totalCratesCount++
                            }
                        }
                        var totalLoadedOrUnloadedLineItemCount: Int
                        var totalLineCount: Int
                        if (lineItemAccess) {
                            val tempItemArray: MutableList<String> = ArrayList()
                            totalLineCount = shipmentCrateMobileDTO.lineItemListArray.size
                            totalLoadedOrUnloadedLineItemCount = 0
                            shipmentCrateMobileDTO.lineItemListArray.forEach {
                                if ("MODE_LOAD".equals(currentMode, true)) {
                                    if ("PACKED".equals(it.statusCd, true)) itemsNeedsToBeProccessed += 1
                                    _totalItemCount.value = _totalItemCount.value!! + it.itemQuantity
                                    _processedItemCount.value = _processedItemCount.value!! + it.loadedQuantity
                                    val lineItemQty = it.itemQuantity
                                    val loadedQty = it.loadedQuantity
                                    if (loadedQty > 0 && loadedQty < lineItemQty) {
                                        it.tempLineItemStatus = "PARTIAL"
                                        it.isScanned = true
                                        totalLoadedOrUnloadedLineItemCount = totalLoadedOrUnloadedLineItemCount!! + 1
                                    } else if (loadedQty == lineItemQty) {
                                        it.tempLineItemStatus = "COMPLETE"
                                        it.isScanned = true
                                        totalLoadedOrUnloadedLineItemCount += 1
                                    } else if (loadedQty == 0.0) {
                                        it.tempLineItemStatus = "INCOMPLETE"
                                        it.isScanned = false
                                    }
                                } else {

                                    if ("LOADED".equals(it.statusCd, true)) itemsNeedsToBeProccessed += 1
                                    val loadedQty = it.loadedQuantity
                                    val unloadedQty = it.unloadedQuantity
                                    if (unloadedQty > 0 && unloadedQty < loadedQty) {
                                        it.tempLineItemStatus = "PARTIAL"
                                        it.isScanned = true
                                        totalLoadedOrUnloadedLineItemCount = totalLoadedOrUnloadedLineItemCount!! + 1

                                    } else if (unloadedQty == loadedQty) {
                                        it.isScanned = true
                                        it.tempLineItemStatus = "COMPLETE"
                                        totalLoadedOrUnloadedLineItemCount += 1
                                    } else if (unloadedQty == 0.0) {
                                        it.isScanned = false
                                        it.tempLineItemStatus = "INCOMPLETE"
                                    }

                                    _totalItemCount.value = _totalItemCount.value!! + it.loadedQuantity
                                    _processedItemCount.value = _processedItemCount.value!! + it.unloadedQuantity
                                }
                                tempItemArray.add(it.tempLineItemStatus!!)
                                if ("MODE_LOAD".equals(currentMode, true)) {
                                    shipmentCrateMobileDTO.loadedUnits =
                                            totalLoadedOrUnloadedLineItemCount.toDouble()
                                } else {
                                    shipmentCrateMobileDTO.loadedUnits =
                                            shipmentCrateMobileDTO.lineItemListArray.size.toDouble()
                                    shipmentCrateMobileDTO.unloadedUnits =
                                            totalLoadedOrUnloadedLineItemCount.toDouble()
                                }
                            }

                            if (tempItemArray.contains("PARTIAL") || (tempItemArray.contains("COMPLETE") && tempItemArray.contains("INCOMPLETE") && !tempItemArray.contains("PARTIAL"))) {
                                shipmentCrateMobileDTO.tempCrateStatus = "PARTIAL"
                                shipmentCrateMobileDTO.isScanned = true
                                totalLoadedOrUnloadedCrateCount++

                            } else if ((tempItemArray.contains("COMPLETE") || tempItemArray.contains("PARTIAL")) && !tempItemArray.contains("INCOMPLETE") && !tempItemArray.contains("PARTIAL")) {
                                shipmentCrateMobileDTO.tempCrateStatus = "COMPLETE"
                                shipmentCrateMobileDTO.isScanned = true
                                totalLoadedOrUnloadedCrateCount++
                            } else if ((!tempItemArray.contains("COMPLETE") && !tempItemArray.contains("PARTIAL"))) {
                                shipmentCrateMobileDTO.isScanned = false
                                shipmentCrateMobileDTO.tempCrateStatus = "INCOMPLETE"

                            }
                            itemArray.add(shipmentCrateMobileDTO.tempCrateStatus)
                        } else {
                            totalLineCount =
                                    shipmentCrateMobileDTO.noOfUnits.toInt()

                            if ("MODE_LOAD".equals(currentMode, true)) {
                                if ("PACKED".equals(shipmentCrateMobileDTO.statusCd, true)) cratesNeedsToBeProccessed += 1
                                val totalUnits = shipmentCrateMobileDTO.noOfUnits
                                val loadedUnits = shipmentCrateMobileDTO.loadedUnits
                                totalLoadedOrUnloadedLineItemCount = loadedUnits.toInt()
                                if (loadedUnits > 0 && loadedUnits < totalUnits) {
                                    shipmentCrateMobileDTO.isScanned = true
                                    shipmentCrateMobileDTO.isLoaded = true
                                    shipmentCrateMobileDTO.tempCrateStatus = "PARTIAL"
                                    totalLoadedOrUnloadedCrateCount++

                                } else if (loadedUnits == totalUnits) {
                                    shipmentCrateMobileDTO.isScanned = true
                                    shipmentCrateMobileDTO.isLoaded = true
                                    shipmentCrateMobileDTO.tempCrateStatus = "COMPLETE"
                                    totalLoadedOrUnloadedCrateCount++
                                } else if (loadedUnits == 0.0) {
                                    shipmentCrateMobileDTO.isScanned = false
                                    shipmentCrateMobileDTO.isLoaded = false
                                    shipmentCrateMobileDTO.tempCrateStatus = "INCOMPLETE"
                                }
                            } else if ("MODE_UNLOAD".equals(currentMode, true)) {

                                if ("LOADED".equals(shipmentCrateMobileDTO.statusCd, true)) cratesNeedsToBeProccessed += 1
                                val loadedUnits = shipmentCrateMobileDTO.loadedUnits
                                val unloadedUnits = shipmentCrateMobileDTO.unloadedUnits
                                totalLoadedOrUnloadedLineItemCount = unloadedUnits.toInt()
                                if (unloadedUnits > 0 && unloadedUnits < loadedUnits) {
                                    shipmentCrateMobileDTO.tempCrateStatus = "PARTIAL"
                                    shipmentCrateMobileDTO.isScanned = true
                                    totalLoadedOrUnloadedCrateCount++
                                } else if (unloadedUnits == loadedUnits) {
                                    shipmentCrateMobileDTO.isScanned = true
                                    shipmentCrateMobileDTO.tempCrateStatus = "COMPLETE"
                                    totalLoadedOrUnloadedCrateCount++
                                } else if (unloadedUnits == 0.0) {
                                    shipmentCrateMobileDTO.tempCrateStatus = "INCOMPLETE"
                                    shipmentCrateMobileDTO.isScanned = false
                                }
                            } else {
                                totalLoadedOrUnloadedLineItemCount = 0
                            }
                            itemArray.add(shipmentCrateMobileDTO.tempCrateStatus)

                        }
                        shipmentCrateMobileDTO.tempCrateCount = "$totalLoadedOrUnloadedLineItemCount / $totalLineCount"
                        shipmentCrateMobileDTO.totalCrates = totalLineCount
                        if ("COMPLETE".equals(shipmentCrateMobileDTO.tempCrateStatus, true) || "PARTIAL".equals(shipmentCrateMobileDTO.tempCrateStatus, true))
                            _processedCrateCount.value = _processedCrateCount.value!! + 1
                    }
                    if (itemArray.size > 0) {
                        if (itemArray.contains("PARTIAL") || (itemArray.contains("COMPLETE") && itemArray.contains("INCOMPLETE") && !itemArray.contains("PARTIAL"))) {
                            shipmentLocation.loadedUnloadedStatus = "ORDER_PARTIAL"
                            shipmentLocation.isScanned = true

                        } else if ((itemArray.contains("COMPLETE") || itemArray.contains("PARTIAL")) && !itemArray.contains("INCOMPLETE") && !itemArray.contains("PARTIAL")) {
                            shipmentLocation.loadedUnloadedStatus = "ORDER_COMPLETE"
                            shipmentLocation.isScanned = true
                        } else if ((!itemArray.contains("COMPLETE") && !itemArray.contains("PARTIAL"))) {

                            shipmentLocation.loadedUnloadedStatus = "ORDER_INCOMPLETE"
                            shipmentLocation.isScanned = false
                        }
                        manifestIds.add(shipmentLocation.loadedUnloadedStatus)
                    } else {
                        if (!shipmentLocation.isScanned) {
                            shipmentLocation.loadedUnloadedStatus = "ORDER_COMPLETE"
                            shipmentLocation.isScanned = true
                        } else {
                            shipmentLocation.loadedUnloadedStatus = "ORDER_INCOMPLETE"
                            shipmentLocation.isScanned = false

                        }
                    }
                    if ("ORDER_COMPLETE".equals(shipmentLocation.loadedUnloadedStatus, true)
                            || "ORDER_PARTIAL".equals(shipmentLocation.loadedUnloadedStatus, true)) {
                        _processedOrderCount.value = _processedOrderCount.value!! + 1
                    }
                    shipmentLocation.tempCrateCount = "$totalLoadedOrUnloadedCrateCount / $totalCratesCount"
                    shipmentLocation.processedOrders = totalLoadedOrUnloadedCrateCount
                    shipmentLocation.totalOrders = totalCratesCount
                }
            }
            // Adds one per qualifying order, so two scanned orders of the same manifest add 2.
            // Orders without crates never get here, because they continue earlier.
            if (isManifest && !isMultiSelected && shipmentLocation.manifestId != "" && shipmentLocation.isScanned) {
                if (isOrderClubbed && manifestIdList.contains(shipmentLocation.manifestId))
                    _processedManifestCount.value = _processedManifestCount.value!! + 1
            }
        }
        try {
            // Handler() with no arguments binds to the calling thread's Looper and throws on a
            // thread without one. In that case the catch publishes an UPDATE_HEADER result instead
            // of scheduling postUpdateHeader 50 ms later.
            Handler().postDelayed(Runnable { postUpdateHeader(this) }, 50)
        } catch (e: Exception) {
            _result.value = LoadUnloadResult("UPDATE_HEADER")
            CrashReporter.getInstance().logMessage(e.message!!)
            CrashReporter.getInstance().recordException(e)
        }
        // This measures only the synchronous recount, not the delayed postUpdateHeader.
        val timeTaken = System.currentTimeMillis() - startTime
        Logger3.info(TAG, " updateHeader TimeTaken Completed in $timeTaken");
    }

}
