package com.norvalia.tracknext.ui.dlc.loadUnload

import unnamed.BasePresenter
import unnamed.ExpandableRowData
import unnamed.LoadUnloadBarcodeRepository
import unnamed.LoadUnloadResult
import unnamed.Logger3
import unnamed.ShipmentLocation
import unnamed.ShipmentLocationRepository
import androidx.lifecycle.MutableLiveData

/**
 * Holds the load/unload selection state and the flat row list, in which order rows (type 0) are
 * followed by their crate (type 1) and detail (type 2) rows.
 */
class LoadUnloadPresenter : BasePresenter(){

    private lateinit var loadUnloadBarcodeRepository: LoadUnloadBarcodeRepository
    private lateinit var shipmentLocationRepository: ShipmentLocationRepository
    private lateinit var manifestIdList:ArrayList<String>
    private var isManifest : Boolean = false
    private var orderShipmentLocation: ShipmentLocation? = null
    private var shipmentLocationList: List<ShipmentLocation>? = null
    private var scanShipmentData: ShipmentLocation? = null
    private lateinit var expandableRowDataList:ArrayList<ExpandableRowData>
    private var currentExpandedOrderPosition=0 // position of the expanded order row, -1 when none is expanded

    private var fromLoadUnloadList: Boolean = false
    private var allOrderSelected = false
    private lateinit var displayBulkUnselectList: ArrayList<String>

    private lateinit var TAG: String
    private lateinit var currentMode : String

    private var mSelectAllOrdersClicked = false

    //Error message, position
    private lateinit var _errorMessage: MutableLiveData<String>
    private lateinit var _result: MutableLiveData<LoadUnloadResult>
    private lateinit var _collapsePosition: MutableLiveData<Int>
    private lateinit var _expandCollapseCount: MutableLiveData<Int>

    private var isSelectAll = false

    private var isMultiSelected: Boolean = false
    private var isOrderClubbed : Boolean = false
    private var SCAN_MODE : Int =0


    /**
     * Toggles the crates and scanned flag of orderShipmentLocation, then recomputes its status
     * text and counts. Does nothing when no order is set.
     */
    fun updateOrderStatus() {
        // The flag is kept only while all orders are selected.
        if (fromLoadUnloadList && !allOrderSelected){
            fromLoadUnloadList = false
        }
        orderShipmentLocation?.let { shipment ->
            var isOrderProcessed = 0

            var orderTotal = 0

            val selectCrates: Boolean
            // Crates are selected unless a scanned order is being unselected
            selectCrates = !shipment.isScanned || (mSelectAllOrdersClicked && !isSelectAll)

            val statusList: MutableList<String> = ArrayList()
            val crates = shipment.shipmentCrateMobileDTOsBeans
            orderTotal = crates?.size ?: 0
            if (crates != null && crates.size > 0) {

                for (crate in crates) {
                    val crateStatusCd = crate.statusCd
                    // The statuses are captured before updateCrateStatus runs and are not re-read
                    // afterwards, so the order status below is derived from the crate statuses as
                    // they were before this toggle.
                    statusList.add(crateStatusCd)
                }
            }
            // Update crate status
            if (selectCrates) {
                if (crates != null && crates.size > 0) {
                    for (crate in crates) {
                        crate.setCratesStatuses(statusList)
                        updateCrateStatus(crate, true)
                    }
                }
                shipment.shipmentCrateMobileDTOsBeans = crates

                // Change order status selected/un-selected
                when {
                    // With no crates, isScanned changes only when the processed state fits the
                    // mode. LOAD needs stateCounter, UNLOAD accepts STATE_ONE or stateCounter. In
                    // any other case the flag keeps its value.
                    orderTotal == 0 -> {
                        when {
                            "MODE_LOAD".equals(currentMode,true) -> {
                                when {
                                    shipment.getIsOrderProcessed() == ShipmentLocation.stateCounter -> {
                                        shipment.setIsScanned(true)
                                    }
                                }
                            }
                        }
                        when {
                            "MODE_UNLOAD".equals(currentMode,true) -> {
                                when {
                                    shipment.getIsOrderProcessed() == ShipmentLocation.STATE_ONE || shipment.getIsOrderProcessed() == ShipmentLocation.stateCounter -> {
                                        shipment.setIsScanned(true)
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                        shipment.setIsScanned(true)
                    }
                }
            } else {
                if (crates != null && crates.size > 0) {
                    for (crate in crates) {
                        crate.setCratesStatuses(statusList)
                        updateCrateStatus(crate, false)
                    }
                    shipment.shipmentCrateMobileDTOsBeans = crates
                }
                // Change order status selected/un-selected
                when {
                    orderTotal == 0 -> {
                        when {
                            "MODE_LOAD".equals(currentMode,true) -> {
                                when {
                                    shipment.getIsOrderProcessed() == ShipmentLocation.stateCounter -> {
                                        shipment.setIsScanned(false)
                                    }
                                }
                            }
                        }
                        when {
                            "MODE_UNLOAD".equals(currentMode,true) -> {
                                when {
                                    shipment.getIsOrderProcessed() == ShipmentLocation.STATE_ONE -> {
                                        shipment.setIsScanned(false)
                                    }
                                    shipment.getIsOrderProcessed() == ShipmentLocation.stateCounter -> {
                                        shipment.setIsScanned(false)
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                        shipment.setIsScanned(false)
                    }
                }
            }
            // To Show order status
            when {
                crates != null && crates.size > 0 -> {
                    when {
                        // "&&" binds tighter than "||", so this reads PARTIAL || (COMPLETE &&
                        // INCOMPLETE && !PARTIAL): any partial crate, or a mix of complete and
                        // incomplete crates, makes the order partial.
                        statusList.contains("PARTIAL") || (statusList.contains(
                            "COMPLETE") && statusList.contains("INCOMPLETE")) && !statusList.contains(
                            "PARTIAL") -> {
                            shipment.setLoadedUnloadedStatus("ORDER_PARTIAL")
                            // The processed count is per order, not per crate. With 3 crates, a
                            // partial or complete order shows "1 / 3".
                            isOrderProcessed = 1
                        }
                        // Reaching here means no crate is PARTIAL and complete and incomplete
                        // crates are not mixed. ORDER_COMPLETE is set only when no crate is
                        // INCOMPLETE; otherwise the previous status is left unchanged.
                        statusList.contains("COMPLETE") || statusList.contains(
                            "PARTIAL") -> {
                            when {
                                !(statusList.contains("INCOMPLETE") || statusList.contains(
                                    "PARTIAL")) -> {
                                    shipment.setLoadedUnloadedStatus("ORDER_COMPLETE")

                                    isOrderProcessed = 1
                                }
                            }
                        }
                        else -> {
                            shipment.setLoadedUnloadedStatus("ORDER_INCOMPLETE")
                            // A stored barcode is removed only for an unscanned order, with
                            // scanning enabled and SCAN_MODE 1, so that the order can be scanned
                            // again.
                            if (!shipment.isScanned && loadUnloadBarcodeRepository.isBarcodeScanningEnabled() && SCAN_MODE == 1) {
                                var barcode = loadUnloadBarcodeRepository.getBarcodeByOrderNo(shipment.getOrderNo())
                                barcode?.let { barcodeScannerEntity ->
                                    val status = loadUnloadBarcodeRepository.deleteBarcode(barcodeScannerEntity)
                                    Logger3.debug(TAG, "Barcode Deleted : $status")
                                }
                            }
                        }
                    }

                    shipment.setProcessedOrders(isOrderProcessed)
                    shipment.setTotalOrders(orderTotal)
                    shipment.setTempCrateCount("$isOrderProcessed / $orderTotal")
                }
                else -> {
                    // An order without crates counts as a single unit: "1 / 1" when scanned, "0 /
                    // 1" when not.
                    when {
                        shipment.isScanned -> {
                            shipment.setProcessedOrders(1)
                            shipment.setTotalOrders(1)
                            shipment.setLoadedUnloadedStatus("ORDER_COMPLETE")
                            shipment.setTempCrateCount("1 / 1")
                        }
                        else -> {
                            shipment.setProcessedOrders(0)
                            shipment.setTotalOrders(1)
                            shipment.setLoadedUnloadedStatus("ORDER_INCOMPLETE")
                            shipment.setTempCrateCount("0 / 1")
                            when {
                                loadUnloadBarcodeRepository.isBarcodeScanningEnabled() -> {
                                    when {
                                        SCAN_MODE == 1 -> {
                                            var barcode = loadUnloadBarcodeRepository.getBarcodeByOrderNo(shipment.getOrderNo())
                                            barcode?.let { barcodeScannerEntity ->
                                                val status = loadUnloadBarcodeRepository.deleteBarcode(barcodeScannerEntity)
                                                Logger3.debug(TAG, "Barcode Deleted : $status")
                                            }
                                        }
                                    }
                                }
                            }                            }
                    }
                }
            }
            when {
                // For a clubbed manifest this overrides the counts set above. Every location
                // sharing clientNodeId, deliveryTypeCd and manifestId counts as one unit, so 4
                // such locations show "4 / 4" or "0 / 4".
                isManifest && isOrderClubbed && !isMultiSelected && shipment.getManifestId().isNotEmpty() && manifestIdList.isNotEmpty() -> {
                    val count =
                        shipmentLocationRepository.countShipmentLocations(shipment.clientNodeId,shipment.deliveryTypeCd,shipment.getManifestId())

                    if(shipment.isScanned) {
                        shipment.setProcessedOrders(count)
                        shipment.setTotalOrders(count)
                        shipment.setLoadedUnloadedStatus("ORDER_COMPLETE")
                        shipment.setTempCrateCount("$count / $count")
                    } else {
                        shipment.setProcessedOrders(0)
                        shipment.setTotalOrders(count)
                        shipment.setLoadedUnloadedStatus("ORDER_INCOMPLETE")
                        shipment.setTempCrateCount("0 / $count")
                        when {
                            loadUnloadBarcodeRepository.isBarcodeScanningEnabled() -> {
                                when {
                                    SCAN_MODE == 1 -> {
                                        // Here the barcode is looked up by manifest id, because a
                                        // clubbed manifest is scanned as a whole.
                                        var barcode = loadUnloadBarcodeRepository.getBarcodeByOrderNo(shipment.getManifestId())
                                        barcode?.let { barcodeScannerEntity ->
                                            val status = loadUnloadBarcodeRepository.deleteBarcode(barcodeScannerEntity)
                                            Logger3.debug(TAG, "Barcode Deleted : $status")
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Update scan shipment location for multi-crate and no crate scenario
            scanShipmentData =shipment

        }
    }

    fun showBulkUnselectDialog() {
        val orderMessage: String
        // With an empty list nothing is posted.
        if (displayBulkUnselectList.isNotEmpty()) {
            // Fewer than 5 orders are listed in full, as "A, B, C". From 5 on, only the first is
            // shown, followed by the remainder count, as "A +4".
            if (displayBulkUnselectList.size < 5) {
                var orders = ""
                displayBulkUnselectList.forEach { orderNo ->
                    orders = orders + orderNo + ", "
                }
                // Drops the trailing ", " left after the last order.
                orderMessage = orders.dropLast(2)
            } else {
                orderMessage = StringBuilder().append(displayBulkUnselectList[0]).append(" +").append(displayBulkUnselectList.size - 1).toString()
            }
            _errorMessage.setValue(orderMessage)
            _result.setValue(LoadUnloadResult(status = "BULK_UNSELECT"))
            Logger3.e(TAG, " showBulkUnselectDialog $orderMessage")
        }
    }

    fun collapseExpandedRows() {
        when {
            // currentExpandedOrderPosition must be a valid index into expandableRowDataList here.
            // A stale value throws.
            currentExpandedOrderPosition >= 0 -> { // collapse the expanded order row
                val expandableRowData = expandableRowDataList[currentExpandedOrderPosition]
                collapseRow(expandableRowData, currentExpandedOrderPosition)
            }
            else -> { // collapse all rows, keeping only header rows
                // The iterator's remove lets rows be dropped while iterating without a
                // ConcurrentModificationException. Type 0 and type 4 rows stay; all others are
                // removed.
                val iter = expandableRowDataList.iterator()
                while (iter.hasNext()) {
                    val data = iter.next()
                    val type = data.type
                    when {
                        type == 4 -> {
                            data.isExpanded = false
                        }
                        type == 0 -> {
                            data.isExpanded = false
                            continue
                        }
                        else -> {
                            data.isExpanded = false
                            iter.remove()
                        }
                    }
                }
            }
        }
    }

    fun getManifestShipmentLocations(): List<ShipmentLocation> {
        val shipmentList : MutableList<ShipmentLocation> = mutableListOf()
        // Throws if shipmentLocationList is null. Only the first location's manifest is queried,
        // and an empty list is returned when there are no locations or that manifest id is empty.
        if (shipmentLocationList!!.size > 0) {
            val shipmentLocation: ShipmentLocation = shipmentLocationList!![0]
            if (shipmentLocation.manifestId.isNotEmpty()) {
                val findModels =   shipmentLocationRepository.findShipmentLocations(
                    shipmentLocation.clientNodeId,
                    shipmentLocation.deliveryTypeCd,
                    shipmentLocation.manifestId
                )
                if(findModels.isNotEmpty()){
                    shipmentList.addAll(findModels)
                }
            }
        }
        return shipmentList
    }


    fun collapseRow(expandableRowData: ExpandableRowData, rowPosition: Int) {
        val itemCount = expandableRowDataList.size
        var expandedCount = 0

        val type = expandableRowData.type

        when {
            // The children of an order row are the contiguous type 1 and type 2 rows with the same
            // shipmentDetailId. Counting stops at the first row that differs.
            type == 0 -> {
                // Collapse order item details and crate group view
                var j = rowPosition + 1
                while (j < itemCount) {
                    val expandableRowData2 = expandableRowDataList[j]
                    if (expandableRowData.shipmentDetailId != expandableRowData2.shipmentDetailId) {
                        break
                    }
                    when (expandableRowData2.type) {
                        1, 2 -> {
                            expandedCount++
                        }
                        else -> {
                            break
                        }
                    }
                    j++
                }
            }
            // The children of a crate row are the contiguous type 2 rows with the same crateId.
            // For any other row type the count stays 0, and only isExpanded is cleared.
            type == 1 -> {
                // Collapse crate only group view
                var j = rowPosition + 1
                while (j < itemCount) {
                    val expandableRowData2 = expandableRowDataList[j]
                    if (expandableRowData.crateId != expandableRowData2.crateId || expandableRowData2.type != 2) {
                        break
                    }
                    expandedCount++
                    j++
                }
            }

        }

        // Find row position using Id
        var expandableRowDataListSize = expandableRowDataList.size
        var foundIndex = rowPosition
        // The row is found by identity, because rowPosition may be stale. If the row is not found,
        // rowPosition is used. The children were counted from rowPosition, not from foundIndex.
        for (i in 0 until expandableRowDataListSize) {
            if (expandableRowDataList[i] === expandableRowData) {
                foundIndex = i
                break
            }
        }

        if(foundIndex < expandableRowDataListSize && ((foundIndex+expandedCount)<=expandableRowDataListSize)) {
            // Collapse from index
            expandableRowData.isExpanded = false
            // Removes the expandedCount rows that follow the parent. For a parent at index 2 with
            // 3 children, indices 3 to 5 are removed.
            expandableRowDataList.subList(foundIndex + 1, foundIndex + 1 + expandedCount).clear()

            if (expandedCount > 0) {
                if (expandableRowData.type == 0) {
                    // Only collapsing an order row clears the expanded order position. Collapsing
                    // a crate row leaves it set.
                    currentExpandedOrderPosition = -1
                }
            }
            _expandCollapseCount.setValue(expandedCount)
            // The position posted is the first removed index, and it is posted together with the
            // removed count, which may be 0.
            _collapsePosition.setValue(foundIndex + 1)
        }
    }






    fun getShipmentLocationsByManifest(manifestId: String): List<ShipmentLocation> {
        val shipmentList : MutableList<ShipmentLocation> = mutableListOf()
        // Throws if shipmentLocationList is null. The query runs once per matching entry, and its
        // results are appended each time with no de-duplication.
        shipmentLocationList!!.forEach{
            if(it.manifestId.isNotEmpty() && it.manifestId==manifestId) {
                val findModels =   shipmentLocationRepository.findShipmentLocations(
                    it.clientNodeId,
                    it.deliveryTypeCd,
                    it.manifestId
                )
                if(findModels.isNotEmpty()){
                    shipmentList.addAll(findModels)
                }
            }
        }
        return shipmentList
    }
}
