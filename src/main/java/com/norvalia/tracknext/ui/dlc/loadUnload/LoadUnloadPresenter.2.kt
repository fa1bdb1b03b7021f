package com.norvalia.tracknext.ui.dlc.loadUnload

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.response.ExceptionModelItems
import java.util.Collections
import unnamed.AlertDialogs
import unnamed.BarcodeObject
import unnamed.BasePresenter
import unnamed.NorvaLiaConstants
import unnamed.CommonUtility
import unnamed.LabelsRepository
import unnamed.ShipmentLocation
import unnamed.PreferencesManager
import androidx.lifecycle.MutableLiveData
import unnamed.ExceptionRepository
import unnamed.ShipmentLocationRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.ShipmentLineItem
import unnamed.ExpandableRowData
import unnamed.LoadUnloadResult
import unnamed.ExceptionDialogListener
import unnamed.Logger
import unnamed.w80

class LoadUnloadPresenter(private val preferencesManager: PreferencesManager,
                          private val labelsRepository: LabelsRepository,
                          private val shipmentLocationRepository: ShipmentLocationRepository,
                          private val exceptionRepository: ExceptionRepository,
                          private val context: Context,
                          private val barcodeScanAccess: Boolean,
                          private val isMiddleMile: Boolean,
                          private val isManifest: Boolean) : BasePresenter() {

    private var isBarcodeDifferent : Boolean = false
    private var shipmentLocationList: MutableList<ShipmentLocation>? = null
    /**
     * Keys are a type prefix plus the barcode, and one barcode can map to several objects.
     */
    private var barcodeMappingMap: LinkedHashMap<String, MutableList<BarcodeObject>>? = null
    private var bestBarcodeListdb = ArrayList<String>()
    private var _errorMessage = MutableLiveData<String>()
    private var _result = MutableLiveData<LoadUnloadResult>()
    private var _barcodeObject = MutableLiveData<BarcodeObject>()
    private var _showDialogObserver = MutableLiveData<String>()
    private var orderShipmentLocation: ShipmentLocation? = null
    private var isOrderClubbed: Boolean = false
    private var FROM: String? = null
    private var isMultiSelected: Boolean = false
    private var isMultiAWBIdScanned: Boolean = false
    private var isMultiCrateIdScanned: Boolean = false
    private var orderLegState : String? = null
    private var isLineItemScannedContinuous: Boolean = false
    private var isBulkUnselect: Boolean = false
    private var bulkUnselectshipmentLocationList: ArrayList<ShipmentLocation>? = null
    private lateinit var displayBulkUnselectList: ArrayList<String>
    private var currentClickedRowData: ExpandableRowData? = null
    private val manifestIdList = arrayListOf<String>()
    private var manifestId: String? = null
    private var currentExpandedOrderPosition: Int = 0

    fun sortOrderShipmentCrates(orderShipmentLocationList: List<ShipmentLocation>) {
        val tic = System.currentTimeMillis()
        val sequenceOrder: Boolean = (preferencesManager.getBoolean("order_sequence_state"))
        Logger.info(TAG, " orderShipmentCrateList orderByAscendingOrder  in " + sequenceOrder + " , and currentMode : " + currentMode + " ")

        // Modes compare case-insensitively. Any other mode, including null, leaves the list in its
        // incoming order.
        if ("MODE_LOAD".equals(currentMode, true)) {
            if (sequenceOrder) {
                val AscendingDeliveryOrderComparator: (ShipmentLocation, ShipmentLocation) -> Int = { o1, o2 ->
                    CommonUtility.convertOrderPositionToNumeric(o1.orderPos)
                            .compareTo(CommonUtility.convertOrderPositionToNumeric(o2.orderPos))
                }
                // The list is sorted in place, so the caller must pass a list backed by a mutable
                // implementation.
                Collections.sort(orderShipmentLocationList, AscendingDeliveryOrderComparator)
            } else {
                val DescendingDeliveryOrderComparator: (ShipmentLocation, ShipmentLocation) -> Int = { o1, o2 ->
                    CommonUtility.convertOrderPositionToNumeric(o2.orderPos)
                            .compareTo(CommonUtility.convertOrderPositionToNumeric(o1.orderPos))
                }
                Collections.sort(orderShipmentLocationList, DescendingDeliveryOrderComparator)
            }
        } else if ("MODE_UNLOAD".equals(currentMode, true)) {
            if (sequenceOrder) {
                // With the flag on, unloading sorts descending while loading sorts ascending, so
                // unload reverses the load sequence; with the flag off both directions flip.
                val DescendingDeliveryOrderSorter: (ShipmentLocation, ShipmentLocation) -> Int = { o1, o2 ->
                    try {
                        // Orders whose position ends in a character with no numeric value go
                        // through the numeric-position converter, and the rest go through the
                        // ordinary one. getNumericValue gives -1 for such a character, while Latin
                        // letters give 10 to 35 and so do not count. o1Pos and o1Position are read
                        // from o2 here, which is what makes this sort descending.
                        val o1Pos = Character.getNumericValue(o2.orderPos[o2.orderPos.length - 1])
                        val o1Position =
                            if (o1Pos == -1) {
                                CommonUtility.convertNumericOrderPositionToNumeric(o2.orderPos)
                            } else CommonUtility.convertOrderPositionToNumeric(o2.orderPos)

                        val o2Pos = Character.getNumericValue(o1.orderPos[o1.orderPos.length - 1])
                        o1Position.compareTo(
                            if (o2Pos == -1) {
                                CommonUtility.convertNumericOrderPositionToNumeric(o1.orderPos)
                            } else CommonUtility.convertOrderPositionToNumeric(o1.orderPos)
                        )
                    } catch (ee: Exception) {
                        FirebaseCrashlytics.getInstance().log("DescendingDeliveryOrderSorter o1Pos:" + o1)
                        FirebaseCrashlytics.getInstance().log("DescendingDeliveryOrderSorter o2Pos:" + o2)
                        FirebaseCrashlytics.getInstance().recordException(ee)
                        0
                    }
                }
                Collections.sort(orderShipmentLocationList, DescendingDeliveryOrderSorter)
            } else {
                val AscendingDeliveryOrderSorter: (ShipmentLocation, ShipmentLocation) -> Int = { o1, o2 ->
                    try {
                        val o1Pos = Character.getNumericValue(o1.orderPos[o1.orderPos.length - 1])
                        val o1Position = if (o1Pos == -1) {
                            CommonUtility.convertNumericOrderPositionToNumeric(o1.orderPos)
                        } else CommonUtility.convertOrderPositionToNumeric(o1.orderPos)

                        val o2Pos = Character.getNumericValue(o2.orderPos[o2.orderPos.length - 1])
                        val o2Position = if (o2Pos == -1) {
                            CommonUtility.convertNumericOrderPositionToNumeric(o2.orderPos)
                        } else CommonUtility.convertOrderPositionToNumeric(o2.orderPos)

                        o1Position.compareTo(o2Position)
                    } catch (ee: Exception) {
                        FirebaseCrashlytics.getInstance().log("AscendingDeliveryOrderSorter o1Pos:" + o1)
                        FirebaseCrashlytics.getInstance().log("AscendingDeliveryOrderSorter o2Pos:" + o2)
                        FirebaseCrashlytics.getInstance().recordException(ee)
                        0
                    }
                }
                Collections.sort(orderShipmentLocationList, AscendingDeliveryOrderSorter)
            }
        }

        val tok = System.currentTimeMillis()
        Logger.info(TAG, " orderShipmentCrateList TimeTaken Completed in " + (tok - tic))
    }

    fun getLineItem(orderPos: Int, cratePos: Int, lineItemPos: Int): ShipmentLineItem? {
        val crate = getCrateModel(orderPos, cratePos)
        val lineItems = crate?.lineItemListArray
        // A missing crate or an out-of-range index gives null instead of throwing, and negative
        // indexes are rejected.
        return if (lineItems != null && lineItemPos > -1 && lineItemPos < lineItems.size) {
            lineItems[lineItemPos]
        } else null
    }

    fun processScannedBarcode(barcodeVal: String?, isTopAWBSelected: Boolean, isClicked: Boolean, isManifestValueAvailable: Boolean) {
        isMultiCrateIdScanned = false
        isLineItemScannedContinuous = false
        var fromScan = (isTopAWBSelected && !isClicked)

        w80.i()

        if (barcodeMappingMap != null && barcodeMappingMap?.size ?: 0 > 0) {
            if (!TextUtils.isEmpty(barcodeVal)) {
                barcodeValue = barcodeVal ?: ""
                var selectedBarcodeLineAwbObjectList: MutableList<BarcodeObject>? =
                    if (isManifest && isOrderClubbed && !isMultiSelected && manifestId == "" && isManifestValueAvailable && manifestIdList.isNotEmpty() && manifestIdList.contains(barcodeVal)) {
                        barcodeMappingMap!!.get(MANIFEST_PREFIX + barcodeVal)
                    } else {
                        barcodeMappingMap!!.get(ORDER_PREFIX + barcodeVal)
                    }
                // The fallback order is crate, then item; the first non-empty list found wins.
                if (selectedBarcodeLineAwbObjectList == null || selectedBarcodeLineAwbObjectList.size == 0) {
                    selectedBarcodeLineAwbObjectList = barcodeMappingMap!!.get(CRATE_PREFIX + barcodeVal)
                    if (selectedBarcodeLineAwbObjectList == null || selectedBarcodeLineAwbObjectList.size == 0) {
                        selectedBarcodeLineAwbObjectList = barcodeMappingMap!!.get(ITEM_PREFIX + barcodeVal)
                    }
                }
                // When a barcode maps to several objects, the first one decides the type branch
                // and the count decides whether the user must choose.
                val selectedBarcodeObject: BarcodeObject? = if (selectedBarcodeLineAwbObjectList != null && selectedBarcodeLineAwbObjectList.size > 0)
                    selectedBarcodeLineAwbObjectList[0]
                else null
                if (selectedBarcodeObject == null) {
                    Logger.debug(TAG, "processBarcodeResult : (selectedBarcodeObject == null) & isWrongScanned:$isWrongScanned")
                    _errorMessage.setValue(CommonUtility.getLocalizedString("invalid_barcode_scanned", context.getString(R.string.invalid_barcode_scanned), labelsRepository))
                    _result.setValue(LoadUnloadResult(error = "invalid_barcode_scanned"))
                    // This is set after the log, so the log line shows the flag left by the
                    // previous scan.
                    isWrongScanned = true
                    return
                } else if (BarcodeObject.ORDER_TYPE.equals(selectedBarcodeObject.type, true)) {
                    if (selectedBarcodeLineAwbObjectList != null && selectedBarcodeLineAwbObjectList.size == 1) {
                        orderShipmentLocation = if (isClicked && currentClickedRowData != null) {
                            findShipmentLocationByIdAndPosition(currentClickedRowData!!.shipmentDetailId, currentClickedRowData!!.orderPosition)
                        } else {
                            // position is 1-based, so position 1 is the first entry of
                            // shipmentLocationList.
                            shipmentLocationList!![selectedBarcodeObject.position - 1]
                        }
                        // Only scan-driven calls can unselect, because barcodeMatched sets FROM.
                        // Other callers only update the status.
                        if (FROM.equals("SCAN", true)) {
                            if (orderShipmentLocation!!.isScanned) {
                                // An already scanned order is unselected, not rescanned. In
                                // scanner mode 1 with stored barcodes it is queued for a bulk
                                // unselect; otherwise the user is asked to confirm. Either way its
                                // status is not updated here.
                                if (preferencesManager.getInt("scannerMode") == 1 && bestBarcodeListdb.size > 0) {
                                    // Both lists are created together, so the lateinit
                                    // displayBulkUnselectList is initialized whenever the other
                                    // list is non-null.
                                    if (bulkUnselectshipmentLocationList == null) {
                                        bulkUnselectshipmentLocationList = ArrayList()
                                        displayBulkUnselectList = ArrayList()
                                    }
                                    displayBulkUnselectList.add(barcodeVal!!)
                                    bulkUnselectshipmentLocationList!!.add(orderShipmentLocation!!)
                                    Logger.info(TAG, " bulkUnselect: ${isBulkUnselect} List ${bulkUnselectshipmentLocationList!!.size} ")
                                    isBulkUnselect = true
                                } else {
                                    _showDialogObserver.setValue("are_you_sure_you_want_to_unselect")
                                }

                                return
                            }
                            updateOrderStatus()
                            handleScannedBarcode(barcodeVal)
                        } else {
                            updateOrderStatus()
                        }
                    } else if (selectedBarcodeLineAwbObjectList != null && selectedBarcodeLineAwbObjectList.size > 1) {
                        // With several matches, the first object is published so the UI can ask
                        // which one was meant; no status change happens on this path.
                        _barcodeObject.setValue(selectedBarcodeObject)
                        handleScannedBarcode(barcodeVal)
                        return
                    }
                } else if (BarcodeObject.LINE_ITEM_TYPE.equals(selectedBarcodeObject.type, true)) {
                    if (selectedBarcodeLineAwbObjectList != null && selectedBarcodeLineAwbObjectList.size == 1) {

                        orderShipmentLocation = if (isClicked && currentClickedRowData != null) {
                            findShipmentLocationByIdAndPosition(currentClickedRowData!!.shipmentDetailId, currentClickedRowData!!.orderPosition)
                        } else {
                            shipmentLocationList!![selectedBarcodeObject.position - 1]
                        }
                        if (FROM.equals("SCAN", true)) {
                            if (orderShipmentLocation!!.isScanned) {
                                if (preferencesManager.getInt("scannerMode") == 1 && bestBarcodeListdb.size > 0) {
                                    if (bulkUnselectshipmentLocationList == null) {
                                        bulkUnselectshipmentLocationList = ArrayList()
                                        displayBulkUnselectList = ArrayList()
                                    }
                                    displayBulkUnselectList.add(barcodeVal!!)
                                    bulkUnselectshipmentLocationList!!.add(orderShipmentLocation!!)
                                    Logger.info(TAG, " bulkUnselect: ${isBulkUnselect} List ${bulkUnselectshipmentLocationList!!.size} ")
                                    isBulkUnselect = true
                                } else {
                                    _showDialogObserver.setValue("are_you_sure_you_want_to_unselect")
                                }

                                return
                            }
                            updateOrderStatus()
                            handleScannedBarcode(barcodeVal)
                        } else {
                            updateOrderStatus()
                        }
                    } else if (selectedBarcodeLineAwbObjectList != null && selectedBarcodeLineAwbObjectList.size > 1) {
                        // This is the same as the order case, except that it marks the scan as a
                        // repeated AWB id.
                        isMultiAWBIdScanned = true
                        _barcodeObject.setValue(selectedBarcodeObject)
                        handleScannedBarcode(barcodeVal)
                        return
                    }
                } else if (BarcodeObject.CRATE_TYPE.equals(selectedBarcodeObject.type, true)) {
                    if (selectedBarcodeLineAwbObjectList != null && selectedBarcodeLineAwbObjectList.size == 1) {
                        toggleClickedCrate(selectedBarcodeObject, isClicked)
                    } else if (selectedBarcodeLineAwbObjectList != null && selectedBarcodeLineAwbObjectList.size > 1) {
                        isMultiCrateIdScanned = true
                        _barcodeObject.setValue(selectedBarcodeObject)
                    }
                    // Crate toggles are passed to the scan handler only for scans made with the
                    // top AWB selected and not from a click.
                    if (fromScan) {
                        handleScannedBarcode(barcodeVal)
                    }
                    return
                } else if (BarcodeObject.ITEM_TYPE.equals(selectedBarcodeObject.type, true)) {

                    // A different order is expanded, so it is collapsed first.
                    // currentExpandedOrderPosition is 0-based, hence the minus one.
                    if (currentExpandedOrderPosition != (selectedBarcodeObject.position - 1)) {
                        collapseExpandedRows()
                    }


                    if (selectedBarcodeLineAwbObjectList != null && selectedBarcodeLineAwbObjectList.size == 1) {
                        expandShipmentRows(selectedBarcodeObject.shipmentDetailId, selectedBarcodeObject.position - 1)
                        showDuplicateLineItemError(selectedBarcodeObject)
                        _result.setValue(LoadUnloadResult(action = "UPDATE_EXPANDABLE_DATA"))
                    } else {
                        // With no single match, the list is redrawn after 150 ms. Handler() binds
                        // to the calling thread's Looper and throws on a thread without one; that
                        // is caught and logged.
                        try {
                            Handler().postDelayed({
                                reloadOnMainThread(this)
                            }, 150)
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().log(e.message!!)
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                    handleScannedBarcode(barcodeVal)
                    return
                } else {
                    handleScannedBarcode(barcodeVal)
                }
            }
        }
    }

    private val TAG: String
    private val ORDER_PREFIX: String
    private val MANIFEST_PREFIX: String
    private val CRATE_PREFIX: String
    private val ITEM_PREFIX: String
    private var barcodeValue: String? = null
    private var currentMode: String? = null
    private var isWrongScanned: Boolean = false

    fun barcodeMatched(barcodeArray: ArrayList<String>?, barcodeValue: String?, loadUnloadActivity: LoadUnloadActivity) {
        // This starts as a blank object, not null, so the null check below returns only for a null
        // barcode. An unmatched barcode continues with this blank location.
        var shipmentLocation: ShipmentLocation? = ShipmentLocation()
        val manifestIdListli = mutableListOf<String>()
        val shipmentDetailIdList = ArrayList<Long>()
        // processScannedBarcode takes its unselect and handleScannedBarcode path only when FROM is
        // SCAN.
        FROM = "SCAN"
        // Number of clubbed shipments for a scanned manifest id
        var clubCount = 0
        var localOrder = false
        val manifestLocationList = manifestShipmentLocations

        if(isManifest) {
            if (!manifestLocationList.isEmpty()) {
                // This collects every shipment under the scanned manifest id, each id once. The
                // location kept is the first item carrying that manifest id.
                for (item in manifestLocationList) {
                    if (item.manifestId.equals(barcodeValue)) {

                        if (!shipmentDetailIdList.contains(item.shipmentDetailsId)) {
                            shipmentDetailIdList.add(item.shipmentDetailsId)
                        }
                        if (!manifestIdListli.contains(item.manifestId)) {
                            manifestIdListli.add(item.manifestId)
                            shipmentLocation = item
                        }
                    }
                }
            }

            for (i in shipmentLocationList!!) {
                // With barcode scan access only the AWB number is matched, and order, crate and
                // item barcodes are not tried. Otherwise the order number is checked before the
                // crate and item mappings, and the first matching location stops the loop.
                if (barcodeScanAccess) {
                    if (i.awbNumber.equals(barcodeValue)) {
                        shipmentDetailIdList.add(i.shipmentDetailsId)
                        shipmentLocation = i
                        break
                    }
                } else if (i.orderNo.equals(barcodeValue)) {
                    shipmentDetailIdList.add(i.shipmentDetailsId)
                    shipmentLocation = i
                    break
                } else if (barcodeMappingMap!!.containsKey("C_" + barcodeValue)) {
                    val crateBarcode = barcodeMappingMap!!["C_" + barcodeValue]
                    // A crate barcode matches this location only if its first mapped object
                    // belongs to this shipment.
                    if (crateBarcode!!.size > 0 && crateBarcode[0].shipmentDetailId == i.shipmentDetailsId) {
                        shipmentDetailIdList.add(i.shipmentDetailsId)
                        shipmentLocation = i
                        break
                    }
                } else if (barcodeMappingMap!!.containsKey("I_" + barcodeValue)) {
                    val lineItemBarcode = barcodeMappingMap!!["I_" + barcodeValue]
                    if (lineItemBarcode!!.size > 0 && lineItemBarcode[0].shipmentDetailId == i.shipmentDetailsId) {
                        shipmentDetailIdList.add(i.shipmentDetailsId)
                        shipmentLocation = i
                        break
                    }
                }
            }
        }else{
            for (i in shipmentLocationList!!) {
                if (barcodeScanAccess) {
                    if (i.awbNumber.equals(barcodeValue)) {
                        shipmentDetailIdList.add(i.shipmentDetailsId)
                        shipmentLocation = i
                        break
                    }
                } else if (i.orderNo.equals(barcodeValue)) {
                    shipmentDetailIdList.add(i.shipmentDetailsId)
                    shipmentLocation = i
                    break
                } else if (barcodeMappingMap!!.containsKey("C_" + barcodeValue)) {
                    val crateBarcode = barcodeMappingMap!!["C_" + barcodeValue]
                    if (crateBarcode!!.size > 0 && crateBarcode[0].shipmentDetailId == i.shipmentDetailsId) {
                        shipmentDetailIdList.add(i.shipmentDetailsId)
                        shipmentLocation = i
                        break
                    }
                } else if (barcodeMappingMap!!.containsKey("I_" + barcodeValue)) {
                    val lineItemBarcode = barcodeMappingMap!!["I_" + barcodeValue]
                    if (lineItemBarcode!!.size > 0 && lineItemBarcode[0].shipmentDetailId == i.shipmentDetailsId) {
                        shipmentDetailIdList.add(i.shipmentDetailsId)
                        shipmentLocation = i
                        break
                    }
                }
            }
        }

        if (shipmentLocation == null || barcodeValue == null) {
            return
        }


        // clubCount is queried only for barcodes that are known manifest ids. Otherwise it stays 0
        // and the barcode is validated as unclubbed.
        if (!manifestIdList.isEmpty() && manifestIdList.contains(barcodeValue)) {
            clubCount = shipmentLocationRepository.countShipments(shipmentLocation!!.clientNodeId, shipmentLocation!!.deliveryTypeCd, barcodeValue)
        }



        if (clubCount > 0) {
            localOrder = isScannedBarcodeValid(barcodeValue, true)
        } else {
            localOrder = isScannedBarcodeValid(barcodeValue, false)
        }

        Logger.debug(TAG, "Barcode read: " + barcodeValue + " isSameType: " + localOrder)

        // On a wrong barcode type, the mismatch is shown and the method stops before any exception
        // lookup.
        if (!localOrder) {
            showBarcodeMismatchError(getBarcodeType(barcodeValue), barcodeValue)
            isBarcodeDifferent = true
            return
        }

        // Pickup locations are loaded and everything else is unloaded; this label selects which
        // exceptions apply.
        orderLegState = if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equals(shipmentLocation.deliveryTypeCd, true)) "Load" else "Unload"

        var customerList: MutableList<ExceptionModelItems>? = ArrayList()
        var manifestExceptionList: MutableList<ExceptionModelItems>? = ArrayList()
        val isSingleException: Boolean

        if (isManifest) {
            if (shipmentLocation.manifestId != null) {
                // Scanning the manifest id itself fetches manifest exceptions. Scanning anything
                // else under a manifest uses middle-mile or manifest exceptions, and only when
                // shipments were found.
                if (shipmentLocation.manifestId.length > 0 && barcodeValue == shipmentLocation.manifestId) {
                    manifestExceptionList = exceptionRepository.getManifestExceptions(orderLegState, shipmentDetailIdList, manifestIdListli)
                } else {
                    if(isMiddleMile) {
                        if (!shipmentDetailIdList.isEmpty()) {
                            manifestExceptionList = exceptionRepository.getMiddleMileExceptions(orderLegState, shipmentDetailIdList, manifestIdListli)
                        }
                    }else{
                        if (!shipmentDetailIdList.isEmpty()) {
                            manifestExceptionList = exceptionRepository.getManifestExceptions(orderLegState, shipmentDetailIdList, manifestIdListli)
                        }
                    }
                }
            }
            if (manifestExceptionList != null) {
                customerList!!.addAll(manifestExceptionList)
            }
            // More than one manifest exception is shown as a multi-exception dialog.
            isSingleException = manifestExceptionList!!.size <= 1
        } else {
            customerList = exceptionRepository.getOrderExceptions(orderLegState, shipmentLocation.orderNo)
            // Order exceptions are always presented as single.
            isSingleException = true
        }

        // Only the order lookup can leave customerList null, and in that case the scan is dropped.
        if (customerList == null) {
            return
        } else if (!customerList.isEmpty() && shipmentLocation.processedOrders == 0) {
            AlertDialogs.showExceptionDialog(loadUnloadActivity, customerList, labelsRepository, shipmentLocation, null, null, isSingleException, preferencesManager, object : ExceptionDialogListener {

                override fun onConfirm() {
                    // The confirm path checks line item access where the direct path checks
                    // isManifest. Both pass true only for clubbed scans with a positive clubCount.
                    if (isLineItemAccess() && isOrderClubbed && clubCount > 0) {
                        processScannedBarcode(barcodeValue, true, false,true)
                    } else {
                        processScannedBarcode(barcodeValue, true, false,false)
                    }
                    _result.setValue(LoadUnloadResult("NOTIFY_DATASET_CHANGED"))
                }

                override fun onDecline() {

                }

                override fun onDismiss() {

                }
            })
        } else {
            if (isManifest && isOrderClubbed && clubCount > 0) {
                processScannedBarcode(barcodeValue, true, false,true)
            } else {
                processScannedBarcode(barcodeValue, true, false,false)
            }
        }
    }
}
