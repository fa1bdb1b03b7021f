package com.norvalia.tracknext.ui.dlc.loadUnload

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import com.norvalia.tracknext.R
import com.norvalia.tracknext.ui.common.barcode.scanner.BarcodeActivity
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AnalyticsUtility
import unnamed.CommonUtility
import unnamed.BarcodeObject
import unnamed.BasePresenter
import unnamed.CrashReporter
import unnamed.ExpandableRowData
import unnamed.LabelsRepository
import unnamed.LoadUnloadBarcodeRepository
import unnamed.LoadUnloadResult
import unnamed.Logger3
import unnamed.ShipmentLineItem
import unnamed.ShipmentLocation
import unnamed.ShipmentLocationDao2
import unnamed.ShipmentLocationRepository
import unnamed.ShipmentCrate
import androidx.lifecycle.MutableLiveData

class LoadUnloadPresenter : BasePresenter() {


    companion object {
        const val MODE_LOAD = "MODE_LOAD"
        const val MODE_UNLOAD = "MODE_UNLOAD"
        const val NOTIFY_DATASET_CHANGED = "NOTIFY_DATASET_CHANGED"
        const val SHOW_LINEITEM = "SHOW_LINEITEM"
        const val MANUAL = "MANUAL"
    }


    private lateinit var TAG: String
    private lateinit var labelsRepository: LabelsRepository
    private lateinit var analyticsUtility: AnalyticsUtility
    private lateinit var shipmentLocationRepository: ShipmentLocationRepository
    private lateinit var shipmentStatusRepository: ShipmentLocationDao2


    private lateinit var loadUnloadBarcodeRepository: LoadUnloadBarcodeRepository

    private var shipmentLocationList: MutableList<ShipmentLocation>? = null

    private var shipmentLocationId: Long = 0


    private var mSelectAllOrdersClicked = false

    private var shipmentLocation: ShipmentLocation? = null
    private var orderShipmentLocation: ShipmentLocation? = null

    private lateinit var displayBulkUnselectList: ArrayList<String>

    private var fromLoadUnloadList = false

    private var isBulkUnselect = false
    // currentClickedRowData 为 null 代表是列表点击
    private var currentClickedRowData: ExpandableRowData? = null
    private var isMultiSelected = false
    private var isOrderClubbed = false
    private var shipmentLocationIdArray: LongArray? = null
    private var shipmentLocationIdArraywithCancelled: LongArray? = null
    private lateinit var context: Context
    private lateinit var barcodeScanMode: String
    private var FROM: String?=null
    private var currentMode: String?=null //MODE_LOAD, MODE_UNLOAD

    private lateinit var _errorMessage: MutableLiveData<String>
    private lateinit var _result: MutableLiveData<LoadUnloadResult>
    private lateinit var _lineItemToShow: MutableLiveData<ShipmentLineItem>
    private lateinit var _lineItemPos: MutableLiveData<Int>

    private var manualTickAccess = false
    private var addOrderOnLoadAccess = false
    private var bulkUnselectshipmentLocationList : ArrayList<ShipmentLocation>?=null
    private var isIntentInputFromBarcodeScanner = false

    private var isMiddleMile = false
    private var isManifest = false
    private var SCAN_MODE = 0
    private var manifestId: String? = null
    private lateinit var manifestIdList: ArrayList<String>

    private lateinit var manualBarcodeClickError : String


    /**
     * 清除 BulkUnselect，并且做一些列表的处理
     */
    fun clearBulkUnselect() {
        val timestamp = System.currentTimeMillis()
        // The bulk-unselect list must already be set, since a null list throws here.
        Logger3.debug(TAG, " processBulkUncheck " + displayBulkUnselectList.size + " isBulkUnselect: " + isBulkUnselect + " and DTO size : " + bulkUnselectshipmentLocationList!!.size)
        for (shipmentLocation in bulkUnselectshipmentLocationList!!) {
            // updateOrderStatus works on the orderShipmentLocation field, so each entry is put
            // there first. The field keeps the last entry afterwards.
            orderShipmentLocation=shipmentLocation
            updateOrderStatus()
        }


        // Both lists are emptied so the next bulk unselect starts clean.
        bulkUnselectshipmentLocationList!!.clear()
        displayBulkUnselectList.clear()
        Logger3.debug(TAG, " processBulkUncheck TimeTaken Completed in " + (System.currentTimeMillis() - timestamp))
    }



    // 切换当前订单里点选的 Crate 的状态
    fun toggleClickedCrate(barcodeObject: BarcodeObject, isMultiSelect: Boolean) {
        // 如果是多选，并且有点击事件，则找到对应的
        val clickedCrate: ShipmentCrate?
        var shipmentLocation: ShipmentLocation? = null
        val crates: MutableList<ShipmentCrate>
        // A clicked row in multi-select is matched by shipment id. Otherwise the 1-based positions
        // in barcodeObject index straight into the list.
        if (isMultiSelect && null != currentClickedRowData) {
            shipmentLocation = findShipmentLocationByIdAndPosition(
                currentClickedRowData!!.shipmentDetailId,
                currentClickedRowData!!.orderPosition
            )
            crates = shipmentLocation!!.shipmentCrateMobileDTOsBeans
            clickedCrate = findCrate(
                currentClickedRowData!!.shipmentDetailId, currentClickedRowData!!.crateId,
                currentClickedRowData!!.orderPosition, currentClickedRowData!!.cratePosition
            )
        } else {
            // list -> shipment -> crate
            crates = shipmentLocationList!![barcodeObject.orderPosition - 1].shipmentCrateMobileDTOsBeans
            // This positional lookup throws on a bad index rather than giving null, so the null
            // check below only catches a failed findCrate.
            clickedCrate = crates[barcodeObject.cratePosition - 1]
        }


        if (null == clickedCrate) {
            Logger3.error(TAG, "Error (clickedCrate == null) ")
            return
        }


        // A crate is toggled only when its status is valid for the current mode. A null or unknown
        // mode leaves every crate unchanged.
        if (MODE_LOAD.equals(currentMode, true)) {
            if ("PACKED".equals(clickedCrate.statusCd, true) ||
                "LOADED".equals(clickedCrate.statusCd, true)
            ) {
                updateCrateStatus(clickedCrate, !clickedCrate.isScanned)
            }
        } else if (MODE_UNLOAD.equals(currentMode, true)) {
            if ("UNLOADED".equals(clickedCrate.statusCd, true) ||
                "LOADED".equals(clickedCrate.statusCd, true)
            ) {
                updateCrateStatus(clickedCrate, !clickedCrate.isScanned)
            }
        }


        // Only the first crate whose crateCd matches, ignoring case, is replaced.
        if (isMultiSelect && null != currentClickedRowData && null != shipmentLocation) { // 点击事件的，如果 crate 的 Status 修改了要重新拷贝回去
            // 需要把 checkedCrate 拷贝回 shipmentLocation
            for (i in crates.indices) {
                val crate = crates[i]
                if (null != clickedCrate
                        .crateCd && clickedCrate.crateCd.equals(crate.crateCd, true)
                ) {
                    crates[i] = clickedCrate

                    shipmentLocation.shipmentCrateMobileDTOsBeans = crates
                    break
                }
            }
        } else {
            shipmentLocationList!![barcodeObject.orderPosition - 1].shipmentCrateMobileDTOsBeans = crates
        }
    }

    /**
     * Returns the first shipment with that id, or null if none matches.
     */
    fun findShipmentLocationById(shipmentId: Long): ShipmentLocation? {
        for (s in shipmentLocationList!!) {
            if (s.shipmentDetailsId == shipmentId) {
                return s
            }
        }
        return null
    }



    fun showDuplicateLineItemError(barcodeObject: BarcodeObject) {

        val crates = shipmentLocationList!![barcodeObject.orderPosition - 1].shipmentCrateMobileDTOsBeans
        val crate = crates[barcodeObject.cratePosition - 1]
        val lineItems = crate.lineItemListArray
        // Positions are 1-based. For example, order 2, crate 1 and line item 3 give 2 + 1 + 3 - 1
        // = 5.
        val globalPosition = barcodeObject.orderPosition + barcodeObject.cratePosition + barcodeObject.lineItemPosition - 1
        val lineItem = lineItems[barcodeObject.lineItemPosition - 1]
        _errorMessage.setValue(context.getString(R.string.items_already_added))
        if (MODE_LOAD.equals(currentMode, true)) {
            _errorMessage.setValue(CommonUtility.getLocalizedString("items_already_loaded",context.getString(R.string.items_already_loaded),labelsRepository))
            // In load mode only a PACKED line item goes on; any other status ends with an error
            // result.
            if (!"PACKED".equals(lineItem.statusCd, true)) {
                _result.setValue(LoadUnloadResult(error = "items_already_loaded"))
                return
            }
        } else {
            _errorMessage.setValue(CommonUtility.getLocalizedString("items_already_unloaded",context.getString(R.string.items_already_unloaded),labelsRepository))
            // In unload mode only a LOADED line item goes on.
            if (!"LOADED".equals(lineItem.statusCd, true)) {
                _result.setValue(LoadUnloadResult(error = "items_already_unloaded"))
                return
            }
        }
        // With SCAN_MODE 0 the line item is shown. Any other mode sets the quantity to the item's
        // full itemQuantity on an IO coroutine.
        if(SCAN_MODE == 0){
            _lineItemToShow.setValue(lineItem)
            _lineItemPos.setValue(globalPosition)
            val runnable: Runnable = object : Runnable {
                override fun run() {
                    postShowLineItem()
                }
            }
            try {
                // Handler() binds to the calling thread's Looper and throws on a thread without
                // one. In that case the catch emits SHOW_LINEITEM at once instead of after the 150
                // ms delay.
                val handler = Handler()
                handler.postDelayed(runnable, 150)
            } catch (e: Exception) {
                _result.setValue(LoadUnloadResult(SHOW_LINEITEM))
                CrashReporter.getInstance().log(e.message!!)
                CrashReporter.getInstance().recordException(e)
            }
        }else{
            CoroutineScope(Dispatchers.IO).launch {
                updateItemQuantity(
                    lineItem.shipmentDetailsId,
                    lineItem.shipmentCrateMappingId,
                    lineItem.shipmentLineItemId,
                    lineItem.itemQuantity!!.toDouble(),
                    globalPosition
                )

            }
        }


    }

    fun getShipmentLocationByPosition(orderPos: Int): ShipmentLocation? {
        // This lookup is 0-based and returns null when out of range, unlike the 1-based positional
        // lookups that throw.
        return if (orderPos > -1 && orderPos < shipmentLocationList!!.size) {
            shipmentLocationList!![orderPos]
        } else null
    }

    // orderPosition 未使用，仅按 shipmentId 查找
    fun findShipmentLocationByIdAndPosition(shipmentId: Long, orderPosition: Int): ShipmentLocation? {
        for (s in shipmentLocationList!!) {
            if (s.shipmentDetailsId == shipmentId) {
                return s
            }
        }
        return null
    }


    fun removeProcessedData() {
        var isDeleted = false
        // isDeleted stays false when the repository reports no processed data.
        if (loadUnloadBarcodeRepository.hasProcessedData()) {
            isDeleted = loadUnloadBarcodeRepository.deleteProcessedData()
        }
        Logger3.debug(TAG, "removeprocessedData isdeleted :$isDeleted")
    }

    /**
     * The parameter shadows the field; the field is reached through this.shipmentLocationId.
     */
    fun onShipmentScanned(clubbedAwb: Long, shipmentLocationId: Long) {
        isIntentInputFromBarcodeScanner = false
        // If the append throws, the flags are already set and the previous array is kept.
        shipmentLocationIdArraywithCancelled = try {
            isOrderClubbed = true
            isMultiSelected = true
            BarcodeActivity.appendToLongArray(shipmentLocationIdArraywithCancelled, shipmentLocationId)
        } catch (ex: Exception) {
            ex.stackTrace
            shipmentLocationIdArraywithCancelled
        }
        loadShipmentIdArrays()
        // A field value of -1 means the first id in shipmentLocationIdArray is used, and an empty
        // array throws.
        shipmentLocation = if (this.shipmentLocationId != -1L) {
            shipmentLocationRepository.getShipmentLocationById(this.shipmentLocationId)
        } else {
            shipmentLocationRepository.getShipmentLocationById(shipmentLocationIdArray!![0])
        }
        // A scanned order is added to the list only with add-order access in load mode. It is
        // marked scanned before it is appended.
        if (addOrderOnLoadAccess && MODE_LOAD.equals(currentMode, true)) {
            val shipment = shipmentLocationRepository.getShipmentLocationById(shipmentLocationId)
            if (null != shipment && null != shipmentLocationList) {
                shipment.isScanned = true
                shipmentLocationList!!.add(shipment)
                updateExpandableData(shipmentLocationList)
            }
            _result.setValue(LoadUnloadResult(NOTIFY_DATASET_CHANGED))
            // The context must be a LoadUnloadActivity, or the cast throws.
            refreshActivity(context as LoadUnloadActivity)
        }
    }


    fun selectAllOrders() {
        // Without manual tick access nothing is selected; only an error is emitted.
        if (!manualTickAccess) {
            _errorMessage.setValue(manualBarcodeClickError)
            _result.setValue(LoadUnloadResult(error = "no_access_to_perform"))
            return
        }
        FROM = MANUAL
        mSelectAllOrdersClicked = true
        currentClickedRowData = null

        // Dedup applies only in AWBNO mode and is keyed on awbNumber, or clientShipmentId when the
        // AWB is empty. Two orders sharing AWB "A" are processed once.
        val shipmentIdArrayWithoutDuplication = LinkedList<String>()

        analyticsUtility.logEvent("Select_All_Confirmed")

        for (j in shipmentLocationList!!.indices) {
            val shipmentLocation = shipmentLocationList!![j]
            // A shipment whose status matches is skipped with an error. The error is emitted once
            // per such shipment.
            if (!CommonUtility.isShipmentStatusMatched(shipmentLocation, shipmentStatusRepository)) {
                // With no manifest chosen and the order's manifest in manifestIdList, the manifest
                // id is processed instead of the order.
                if (isManifest && isOrderClubbed &&  !isMultiSelected && manifestId == "" && shipmentLocation.manifestId != "" &&
                    !manifestIdList.isEmpty() && manifestIdList.contains(shipmentLocation.manifestId)
                ) {
                    processScannedBarcode(shipmentLocation.manifestId,false,false,true)
                }
                else {
                    if(barcodeScanMode.equals("AWBNO",true)){
                        if (!shipmentIdArrayWithoutDuplication.isEmpty()
                            && shipmentIdArrayWithoutDuplication.contains(if (TextUtils.isEmpty(shipmentLocation.awbNumber)) shipmentLocation.clientShipmentId else shipmentLocation.awbNumber)
                        ) continue
                        else {
                            shipmentIdArrayWithoutDuplication.add(if (TextUtils.isEmpty(shipmentLocation.awbNumber)) shipmentLocation.clientShipmentId else shipmentLocation.awbNumber)
                            processScannedBarcode(if (TextUtils.isEmpty(shipmentLocation.awbNumber)) shipmentLocation.clientShipmentId else shipmentLocation.awbNumber,false,false,false)
                        }
                    }else{
                        if (isMiddleMile) {
                            // Middle mile uses the order number and falls back to clientShipmentId
                            // when it is empty.
                            processScannedBarcode(if(TextUtils.isEmpty(shipmentLocation.shipmentOrderNo)) shipmentLocation.clientShipmentId else shipmentLocation.shipmentOrderNo,false,false,false)
                        }else {
                            processScannedBarcode(shipmentLocation.clientShipmentId,false,false,false)
                        }

                    }
                }
            } else {

                _errorMessage.setValue(CommonUtility.getLocalizedString("Cannot Load/Unload once payment is done",context.getString(R.string.payment_status_check),labelsRepository))
                _result.setValue(LoadUnloadResult(error = "Cannot Load/Unload once payment is done"))
            }
        }

        if (fromLoadUnloadList) {
            fromLoadUnloadList = false
        }
        // One dataset notification follows the whole loop, whatever each shipment's outcome.
        _result.setValue(LoadUnloadResult(NOTIFY_DATASET_CHANGED))
        mSelectAllOrdersClicked = false
    }


}
