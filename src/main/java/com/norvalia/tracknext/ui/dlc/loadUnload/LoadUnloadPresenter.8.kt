package com.norvalia.tracknext.ui.dlc.loadUnload;

import android.text.TextUtils;
import androidx.lifecycle.LiveData;

import com.norvalia.tracknext.dataSource.domain.response.ExceptionModelItems;
import java.util.Collections;
import unnamed.BarcodeObject;
import unnamed.BaseViewModel;
import unnamed.DialogCallback;
import unnamed.EventLiveData;
import unnamed.ExceptionRepository;
import unnamed.LabelsRepository;
import unnamed.LoadUnloadResult;
import unnamed.NorvaLiaConstants;
import unnamed.Logger5;
import unnamed.AlertDialogs;
import unnamed.PreferencesManager;
import unnamed.ShipmentCrateMobileDto;
import unnamed.ShipmentLineItemDto;
import unnamed.ShipmentLocationBean;
import unnamed.ShipmentLocationRepository2;

class LoadUnloadPresenter(
    private val preferencesManager: PreferencesManager,
    private val labelsRepository: LabelsRepository,
    private val shipmentLocationRepository: ShipmentLocationRepository2,
    private val exceptionRepository: ExceptionRepository
) : BaseViewModel() {

    /**
     * Only the scanner stream is exposed here; the NOTIFY_DATASET_CHANGED events below are posted
     * to _result instead.
     */
    val result: LiveData<LoadUnloadResult>
        get() = _resultshowScanner

    private var shipmentLocation: ShipmentLocationBean? = null
    private var currentMode: String? = null
    private var barcodeList = mutableListOf<String>()
    private val C_PREFIX = "C_"
    private val ORDER_PREFIX: String
    private val CRATE_PREFIX = "C_"
    private val ITEM_PREFIX = "I_"
    private val MANIFEST_PREFIX: String
    private val TAG: String
    private val barcodeScanMode: String
    private val barcodeScanAccess: Boolean
    private val lineItemAccess: Boolean
    private var barcodeScanned: String? = null
    private var shipmentIdArrayList: List<Long>? = null
    private var shipmentIdWithManifest: List<String>? = null
    private var barcodeMappingMap: LinkedHashMap<String, MutableList<BarcodeObject>>? = null
    private var isIntentInputFromBarcodeScanner: Boolean = false
    private var shipmentLocationList: MutableList<ShipmentLocationBean>? = null
    private var _resultshowScanner: EventLiveData<LoadUnloadResult> = EventLiveData()
    private val isMiddleMile: Boolean
    private val isManifest: Boolean
    private var isSelectAll: Boolean = false
    private var orderLegState: String? = null
    private var isBarcodeDifferent = false
    private val manifestIdList: ArrayList<String> = ArrayList()
    private var manifestIdArray: List<String>? = ArrayList()
    private var isOrderClubbed = false
    private var isMultiSelected = false
    private var manifestId = ""
    private var allOrderSelected = false
    private var fromSelectAll = false

    fun getBarcodeValue() = barcodeScanned
    fun getLineItem(position: Int, cratePosition: Int, shipmentLineitemIndex: Int): ShipmentLineItemDto? {
        // -1 marks no crate, so no lookup is attempted.
        if (cratePosition == -1) {
            return null
        }
        try {
            // Positions arrive 1-based. An out-of-range position or crate, or a null on the way,
            // throws and becomes a null result in the catch below.
            val cratesList: List<ShipmentCrateMobileDto>? = shipmentLocationList?.get(position - 1)!!.shipmentCrateMobileDTOsBeans
            val lineItemsList = cratesList?.get(cratePosition - 1)!!.lineItemListArray

            // Load and unload resolve the item the same way; any other mode, including null, gives
            // null.
            return when (currentMode) {
                LoadUnloadActivity.MODE_LOAD -> {
                    if (lineItemsList != null && shipmentLineitemIndex >= 1 && shipmentLineitemIndex <= lineItemsList.size) {
                        lineItemsList[shipmentLineitemIndex - 1]
                    } else {
                        null
                    }
                }
                LoadUnloadActivity.MODE_UNLOAD -> {
                    if (lineItemsList != null && shipmentLineitemIndex >= 1 && shipmentLineitemIndex <= lineItemsList.size) {
                        lineItemsList[shipmentLineitemIndex - 1]
                    } else {
                        null
                    }
                }
                else -> {
                    null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun getAllLineItemsOfSelectedCrates(): Map<Int, Int>? {
        try {
            Logger5.d(TAG, "getAllLineItems")
            val map: MutableMap<Int, Int> = mutableMapOf()
            // A null location list throws into the catch and yields null; an empty list gives the
            // empty range 1..0 and so an empty map.
            for (shipmentLocationPosition in 1..shipmentLocationList?.size!!){
                val key = BarcodeObject().apply {
                    key = C_PREFIX + this@LoadUnloadPresenter.shipmentLocationList?.get(shipmentLocationPosition - 1)?.orderNo
                    type = BarcodeObject.CRATE_TYPE
                }
                // If an order has no entry under "C_" plus its order number, casting the null
                // lookup throws and the whole call returns null rather than a partial map.
                val list = barcodeMappingMap?.get(key.key) as MutableList<BarcodeObject>

                list?.let {
                    for (crate in 1..list.size) {
                        val shipmentCrate: ShipmentCrateMobileDto = shipmentLocationList?.get(shipmentLocationPosition - 1)?.shipmentCrateMobileDTOsBeans?.get(list.get(crate - 1)?.crateIndex!! - 1)!!
                        for (lineItem in 1..shipmentCrate.lineItemListArray?.size!!) {
                            if (shipmentCrate.lineItemListArray?.get(lineItem - 1)?.let { BaseOperationUtils.isLoaded(currentMode, it) }!!) {
                                // The key is the crate index alone, so a crate at the same index
                                // in a later order replaces the earlier entry. Per crate, only the
                                // first line item that counts as loaded in the current mode is
                                // recorded.
                                map.put(list.get(crate - 1)?.crateIndex!!, shipmentCrate.lineItemListArray?.get(lineItem - 1)?.getShipmentLineItemId()!!)
                                break
                            }
                        }
                    }
                }
            }

            return map
        } catch ( exception: Exception) {
            exception.printStackTrace()
        }
        return null
    }

    fun getExpandedOrderPosition(): Int {

        if(isManifest && !isOrderClubbed)
            // In a manifest view without clubbing, the stored 1-based expandedOrderPosition is
            // returned as a 0-based index.
            return expandedOrderPosition - 1;

        // A select-all pass expands no order.
        if(fromSelectAll)
            return -1

        // With a single location, index 0 is returned whatever the selection.
        if (shipmentLocationList!!.size == 1) {
            return 0;
        }

        for (loop in 0 until selectList.size) {
            if (selectList.get(loop)) {
               // The first selected index is returned. In a clubbed manifest view that has
               // manifest locations, it is shifted up by one, so a selection at index 2 returns 3.
               return loop + if(isOrderClubbed && isManifest && !getManifestShipmentLocations().isNullOrEmpty()) 1 else 0
            }
        }


        // -1 means nothing is selected.
        return -1;
    }



    fun getExpandedCratePosition() = expandedCratePosition
    fun getMapForIntent() = barcodeMappingMap
    fun isIntentInputFromBarcodeScanner() = isIntentInputFromBarcodeScanner
    fun getShipmentLocationList() = shipmentLocationList
    fun isMiddleMile() = isMiddleMile
    /**
     * Elements keep argument order and duplicates; called with no lists it returns an empty list.
     */
    fun concatenate(vararg listArrays: List<BarcodeObject>): List<BarcodeObject>{
        val joinList: MutableList<BarcodeObject> = mutableListOf()
        for(list in listArrays){
            joinList.addAll(list)
        }
        return joinList
    }
    fun getCurrentMode() = currentMode

    fun getBarcodeList() = barcodeList
    var selectList = ArrayList(Collections.nCopies(shipmentLocationList?.size!!, false))
    private val expandedOrder = ArrayList(Collections.nCopies(1, -1))
    fun getSelectedAll() = isSelectAll

    private fun isScannedBarcodeValid(scannedBarcode: String, isClubbed: Boolean) : Boolean {
        var isMatchBarcode = false
        // An exact key in the barcode map wins; the manifest comparison below is reached only for
        // scans that contain an underscore.
        if(barcodeMappingMap!!.containsKey(scannedBarcode)) {
            return true
        } else if(scannedBarcode.contains("_")){
            // Compare the part after the prefix with each manifest id
            manifestIdList.forEach { str ->
                Logger4.d(TAG, "Manifest Barcode type $str")
                // substringAfter splits at the first underscore and returns the whole string when
                // there is none, so a manifest id "7" matches a scan "M_7", and "A_7" matches
                // "B_7".
                if (str.substringAfter("_") == scannedBarcode.substringAfter("_")) {
                    isMatchBarcode = true
                }
            }
            return isMatchBarcode
        } else {
            return false
        }
    }

    private fun getBarcodeType(scannedBarcode: String) : Int {
        try {
            if (scannedBarcode.contains("_")) {
                // The prefix is everything up to and including the last underscore, so "I_42"
                // yields "I_" and "X_A_1" yields "X_A_".
                return when (scannedBarcode.substring(0, scannedBarcode.lastIndexOf("_") + 1)) {
                    C_PREFIX -> BarcodeType.ORDER.ordinal
                    ITEM_PREFIX -> BarcodeType.ITEM.ordinal
                    CRATE_PREFIX -> BarcodeType.CRATE.ordinal
                    else -> BarcodeType.UNKNOWN.ordinal
                }
            }
        } catch (e: Exception) {
            Logger5.e(TAG, e.printStackTrace().toString() + " : in getBarcodeType")
        }
        // A barcode with no underscore, or one whose parsing throws, is reported as ORDER.
        return BarcodeType.ORDER.ordinal

    }

    fun showBarcodeMismatchError(barcodeType: Int, scannedBarcode: String) {

        // All three cases format the same label. BARCODE_DIFFERENT fills it with the stored
        // barcodeScanned, not the scannedBarcode argument.
        val message  =     labelsRepository.getLabel(NorvaLiaConstants.BARCODE_MISMATCH_ERROR_MSG)
        when (barcodeType) {

            MessageId.BARCODE_DIFFERENT.ordinal -> {
                Logger.e(TAG, String.format(message, barcodeScanned))
                view?.showMessage(String.format(message, barcodeScanned), Message.TYPE_ERROR)
                return
            }

            MessageId.ORDER_DO_NOT_MATCH_PATTERN.ordinal -> {
                Logger4.e(TAG, String.format(message, scannedBarcode))
                view?.showMessage(String.format(message, scannedBarcode), Message.TYPE_ERROR)
                return
            }

            MessageId.ITEM_DO_NOT_MATCH_PATTERN.ordinal -> {
                Logger4.e(TAG, String.format(message, scannedBarcode))
                view?.showMessage(String.format(message, scannedBarcode), Message.TYPE_ERROR)
                return
            }
            else -> Logger4.w(TAG, "Unknown message id: " + barcodeType)
        }

    }

    fun setSelectAll(value: Boolean) {
        isSelectAll = value
    }
    fun updateBarcodeState(loadUnloadActivity: LoadUnloadActivity) {
        // The map is rebuilt from scratch on every call, but barcodeList is only appended to, so
        // repeated calls add the same codes again.
        barcodeMappingMap = LinkedHashMap()
        // Register every order (or its manifest), crate and line item under a prefixed barcode key
        for (position in 1..shipmentLocationList!!.size) {
            val shipmentLocation: ShipmentLocationBean = shipmentLocationList!![position - 1]

            // AWB scan mode prefers awbNumber and falls back to clientShipmentId when it is empty.
            // Otherwise middle mile prefers shipmentOrderNo with the same fallback, and other
            // flows always use clientShipmentId.
            val orderNo = if (barcodeScanMode.equals("AWBNO", ignoreCase = true)) {
                if (TextUtils.isEmpty(shipmentLocation.awbNumber)) {
                    shipmentLocation.clientShipmentId
                } else {
                    shipmentLocation.awbNumber
                }
            } else {
                if(isMiddleMile) {
                    if(TextUtils.isEmpty(shipmentLocation?.shipmentOrderNo)) shipmentLocation.clientShipmentId else shipmentLocation.shipmentOrderNo
                } else {
                    shipmentLocation.clientShipmentId
                }

            }
            var barcode = orderNo
            // Orders are collapsed onto their manifest only in a clubbed manifest view with no
            // manifestId chosen and no multi-select. The order's manifest must also be in
            // manifestIdList. Every such order appends to the same MANIFEST_PREFIX list.
            if (isManifest && isOrderClubbed && !isMultiSelected && manifestId.isEmpty()) {
                if (shipmentLocation.manifestId.isNotEmpty() && manifestIdList.isNotEmpty() &&
                    manifestIdList.contains(shipmentLocation.manifestId)) {
                    // From here barcode holds the manifest id. That value goes into barcodeList
                    // and becomes the orderNo of this order's crates and items.
                    barcode = shipmentLocation.manifestId
                    val barcodeObject = BarcodeObject()
                    barcodeObject.key = MANIFEST_PREFIX + barcode
                    barcodeObject.position = position
                    barcodeObject.type = BarcodeObject.MANIFEST_TYPE
                    barcodeObject.shipmentDetailsId = shipmentLocation.shipmentDetailsId
                    barcodeObject.orderNo = barcode
                    barcodeObject.manifestId = barcode
                    // Values are lists so that several orders, crates or items sharing one code
                    // all stay reachable under one key. An existing empty list is swapped for a
                    // new one before adding.
                    var barcodeObjectList: MutableList<BarcodeObject>? =
                        barcodeMappingMap!![MANIFEST_PREFIX + barcode]
                    if (barcodeObjectList == null) {
                        barcodeObjectList = ArrayList()
                    } else if (barcodeObjectList.size == 0) {
                        barcodeObjectList = ArrayList()
                    }
                    barcodeObjectList.add(barcodeObject)
                    barcodeMappingMap!![MANIFEST_PREFIX + barcode] = barcodeObjectList
                } else {
                    val barcodeObject = BarcodeObject()
                    barcodeObject.key = ORDER_PREFIX + barcode
                    barcodeObject.position = position
                    barcodeObject.type = BarcodeObject.ORDER_TYPE
                    barcodeObject.shipmentDetailsId = shipmentLocation.shipmentDetailsId
                    barcodeObject.orderNo = orderNo
                    var barcodeObjectList: MutableList<BarcodeObject>? = barcodeMappingMap!![ORDER_PREFIX + barcode]
                    if (barcodeObjectList == null) {
                        barcodeObjectList = ArrayList()
                    } else if (barcodeObjectList.size == 0) {
                        barcodeObjectList = ArrayList()
                    }
                    barcodeObjectList.add(barcodeObject)
                    barcodeMappingMap!![ORDER_PREFIX + barcode] = barcodeObjectList
                }

            } else {
                val barcodeObject = BarcodeObject()
                barcodeObject.key = ORDER_PREFIX + barcode
                barcodeObject.position = position
                barcodeObject.type = BarcodeObject.ORDER_TYPE
                barcodeObject.shipmentDetailsId = shipmentLocation.shipmentDetailsId
                barcodeObject.orderNo = orderNo
                var barcodeObjectList: MutableList<BarcodeObject>? = barcodeMappingMap!![ORDER_PREFIX + barcode]
                if (barcodeObjectList == null) {
                    barcodeObjectList = ArrayList()
                } else if (barcodeObjectList.size == 0) {
                    barcodeObjectList = ArrayList()
                }
                barcodeObjectList.add(barcodeObject)
                barcodeMappingMap!![ORDER_PREFIX + barcode] = barcodeObjectList

            }
            barcodeList.add(barcode)

            val shipmentCrateList: List<ShipmentCrateMobileDto>? = shipmentLocation.shipmentCrateMobileDTOsBeans
            if (shipmentCrateList != null && shipmentCrateList.size > 0) {
                // Crate and item indexes are stored 1-based; getLineItem and
                // getAllLineItemsOfSelectedCrates subtract one from them.
                for (crateIndex in 1..shipmentCrateList.size) {
                    val shipmentCrate = shipmentCrateList[crateIndex - 1]
                    val crateCode: String = shipmentCrate.crateCd
                    barcodeList.add(crateCode)
                    val crateObject = BarcodeObject()
                    crateObject.key = CRATE_PREFIX + crateCode
                    crateObject.position = position
                    crateObject.crateIndex = crateIndex
                    crateObject.orderNo = barcode
                    crateObject.shipmentCrateMappingId = shipmentCrate.shipmentCrateMappingId
                    crateObject.type = BarcodeObject.CRATE_TYPE
                    crateObject.shipmentDetailsId = shipmentLocation.shipmentDetailsId
                    var crateObjectList: MutableList<BarcodeObject>? = barcodeMappingMap!![CRATE_PREFIX + crateCode]
                    if (crateObjectList == null) {
                        crateObjectList = ArrayList()
                    } else if (crateObjectList.size == 0) {
                        crateObjectList = ArrayList()
                    }
                    crateObjectList.add(crateObject)
                    barcodeMappingMap!![CRATE_PREFIX + crateCode] = crateObjectList
                    // Line items enter the map and barcodeList only with line-item access; without
                    // it, item scans are never registered.
                    if (lineItemAccess) {
                        val lineItemList: List<ShipmentLineItemDto>? = shipmentCrate.lineItemListArray
                        if (lineItemList != null && lineItemList.size > 0) {
                            for (itemIndex in 1..lineItemList.size) {
                                val shipmentLineItem = lineItemList[itemIndex - 1]
                                // Skip line items already loaded (load mode) or unloaded (unload mode)
                                if ((!"MODE_LOAD".equals(currentMode, ignoreCase = true)
                                        ||
                                        !"LOADED".equals(
                                            shipmentLineItem?.statusCd,
                                            ignoreCase = true
                                        ))
                                    &&
                                    (!"MODE_UNLOAD".equals(currentMode, ignoreCase = true)
                                        ||
                                        !"UNLOADED".equals(
                                            shipmentLineItem?.statusCd,
                                            ignoreCase = true
                                        ))
                                ) {
                                    val itemCode: String = shipmentLineItem.itemCd
                                    barcodeList.add(itemCode)
                                    val itemObject = BarcodeObject()
                                    itemObject.key = ITEM_PREFIX + itemCode
                                    itemObject.position = position
                                    itemObject.crateIndex = crateIndex
                                    itemObject.shipmentCrateMappingId =
                                        shipmentCrate.shipmentCrateMappingId
                                    itemObject.shipmentLineItemId =
                                        shipmentLineItem.shipmentLineItemId
                                    itemObject.itemIndex = itemIndex
                                    itemObject.orderNo = barcode
                                    itemObject.type = BarcodeObject.ITEM_TYPE
                                    itemObject.shipmentDetailsId = shipmentLocation.shipmentDetailsId
                                    var itemObjectList: MutableList<BarcodeObject>? = barcodeMappingMap!![ITEM_PREFIX + itemCode]
                                    if (itemObjectList == null) {
                                        itemObjectList = ArrayList()
                                    } else if (itemObjectList.size == 0) {
                                        itemObjectList = ArrayList()
                                    }
                                    itemObjectList.add(itemObject)
                                    barcodeMappingMap!![ITEM_PREFIX + itemCode] = itemObjectList
                                }
                            }
                        }
                    }
                }
            }
        }

        // orderLegState is taken from the shipmentLocation field, not from the locations looped
        // over above.
        if (isSelectAll) {
            orderLegState = if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equals(
                    shipmentLocation!!.deliveryTypeCd,
                    ignoreCase = true
                )
            ) {
                "Load"
            } else {
                "Unload"
            }

            var exceptionsList = ArrayList<ExceptionModelItems>()
            var shipmentExceptionList  = ArrayList<ExceptionModelItems>()
            var manifestExceptionList = ArrayList<ExceptionModelItems>()
            var isSingleException = false
            // Shipment and manifest exceptions are merged; isSingleException holds when their
            // combined count is at most one.
            if (isManifest && manifestIdArray!!.isNotEmpty()) {
                var manifestLeg: List<ExceptionModelItems> = if ((isOrderClubbed || isMultiSelected)
                    && manifestIdArray!!.isNotEmpty()) {
                    exceptionRepository.getManifestExceptions(orderLegState,
                        manifestIdArray!!)
                } else {
                    exceptionRepository.getManifestExceptions(orderLegState,
                        shipmentLocation!!.manifestId)
                }

                if (manifestIdArray!!.isNotEmpty()) {
                    manifestLeg = exceptionRepository.getManifestExceptions(orderLegState, manifestIdArray!!)
                }
                if(isMiddleMile) {
                    Logger5.d(TAG, "******** exceptionList TYPE SINGLE else ==> ALL_MILE ==>> ")
                    if (shipmentIdArrayList != null && shipmentIdArrayList!!.isNotEmpty())
                        shipmentExceptionList = ArrayList(exceptionRepository.getExceptionsForShipmentsMiddleMile(orderLegState,
                            shipmentIdArrayList!!, shipmentIdWithManifest!!))
                } else {
                    Logger5.d(TAG, "******** exceptionList TYPE SINGLE else ==> FMLM ==>> ")
                    if (shipmentIdArrayList != null && shipmentIdArrayList!!.isNotEmpty())
                        shipmentExceptionList = ArrayList(exceptionRepository.getExceptionsForShipments(orderLegState,
                            shipmentIdArrayList!!, shipmentIdWithManifest!!))

                }
                exceptionsList.addAll(shipmentExceptionList)
                exceptionsList.addAll(manifestLeg)
                isSingleException = (shipmentExceptionList.size + manifestLeg.size)  <= 1

            }
            else if(isOrderClubbed || isMultiSelected) {
                if (getSelectedShipmentLocation()!!.manifestId.length > 0) {
                    manifestExceptionList = ArrayList(if ((isOrderClubbed || isMultiSelected)
                        && manifestIdArray!!.isNotEmpty()) {
                        exceptionRepository.getManifestExceptions(orderLegState,
                            manifestIdArray!!)
                    } else {
                        exceptionRepository.getManifestExceptions(orderLegState,
                            shipmentLocation!!.manifestId)
                    })
                }
                if (manifestIdArray!!.isNotEmpty()) {
                    manifestExceptionList = ArrayList(exceptionRepository.getManifestExceptions(orderLegState, manifestIdArray!!))
                }
                if(isMiddleMile) {
                    Logger5.d(TAG, "******** exceptionList TYPE SINGLE else ==> ALL_MILE ==>> ")
                    if (shipmentIdArrayList != null && shipmentIdArrayList!!.isNotEmpty())
                        shipmentExceptionList = ArrayList(exceptionRepository.getExceptionsForShipmentsMiddleMile(orderLegState,
                            shipmentIdArrayList!!, shipmentIdWithManifest!!))
                } else {
                    Logger5.d(TAG, "******** exceptionList TYPE SINGLE else ==> FMLM ==>> ")
                    if (shipmentIdArrayList != null && shipmentIdArrayList!!.isNotEmpty())
                        shipmentExceptionList = ArrayList(exceptionRepository.getExceptionsForShipments(orderLegState,
                            shipmentIdArrayList!!, shipmentIdWithManifest!!))

                }
                exceptionsList.addAll(shipmentExceptionList)
                exceptionsList.addAll(manifestExceptionList)
                isSingleException = (shipmentExceptionList.size + manifestExceptionList.size ) <= 1
            }
               else {
                // A single order gets only its own exceptions and is always treated as a single
                // exception.
                exceptionsList.addAll(exceptionRepository.getExceptionsForOrder(orderLegState, shipmentLocation!!.orderNo))
                isSingleException = true
            }
            // With exceptions, selection waits for the dialog's positive action, and a negative
            // answer leaves nothing selected. Without exceptions, all orders are selected at once.
            if(!exceptionsList.isNullOrEmpty()) {
                AlertDialogs.showExceptionDialog(loadUnloadActivity, exceptionsList, labelsRepository, shipmentLocation, null, null, isSingleException, preferencesManager,
                        object : DialogCallback {
                            override fun onPositive() {
                                // allOrderSelected is true only while selectAllOrders() runs.
                                // isSelectAll is cleared first, so a later call does not repeat
                                // this select-all pass.
                                allOrderSelected = true
                                setSelectAll(false)
                                selectAllOrders()
                                fromSelectAll = false
                                allOrderSelected = false
                                _result.postEvent(LoadUnloadResult("NOTIFY_DATASET_CHANGED"))
                            }

                            override fun onNegative() {

                            }

                            override fun onConfirm() {

                            }

                        })

            } else {
                // Same sequence as the dialog's positive action, without the dataset-changed
                // event.
                allOrderSelected = true
                isSelectAll = false
                selectAllOrders()
                fromSelectAll = false
                allOrderSelected = false
            }
        }

        if (!TextUtils.isEmpty(barcodeScanned)) {
            // Find the shipment location the scanned barcode belongs to
            var selectedLocation = ShipmentLocationBean()
            val bList: MutableList<String> = ArrayList()
            val lId: MutableList<Long> = ArrayList()
            val manifestBeans = getManifestShipmentLocations()
            // In manifest mode both loops run. An order match in the second loop replaces a
            // manifest match in selectedLocation and adds its shipmentDetailsId to lId as well.
            if(isManifest) {
                if (manifestBeans.isNotEmpty()) {
                    for (clubbedLegs in manifestBeans) {
                        if (clubbedLegs.manifestId.equals(barcodeScanned)) {
                            // Each shipmentDetailsId and manifest id is collected once, and
                            // selectedLocation is the first location found for the scanned
                            // manifest.
                            if(!lId.contains(clubbedLegs.shipmentDetailsId))
                                lId.add(clubbedLegs.shipmentDetailsId)
                            if (!bList.contains(clubbedLegs.manifestId)) {
                                selectedLocation = clubbedLegs
                                bList.add(clubbedLegs.manifestId)
                            }
                        }
                    }
                }
                for (shipLoc in shipmentLocationList!!) {
                    // With barcode-scan access only the AWB number is compared; crate and item
                    // codes are not looked up.
                    if(barcodeScanAccess) {
                        if(shipLoc.awbNumber.equals(barcodeScanned)) {
                            selectedLocation = shipLoc
                            lId.add(shipLoc.shipmentDetailsId)
                        }
                    } else {
                        // An order match does not stop the loop, so every order with that number
                        // is added to lId and the last one is selected. A crate or item match
                        // stops at the first location that owns the code's first entry.
                        if (shipLoc.orderNo.equals(barcodeScanned)) {
                            selectedLocation = shipLoc
                            lId.add(shipLoc.shipmentDetailsId)
                        }  else if(barcodeMappingMap!!.containsKey("C_" + barcodeScanned)) {
                            val crateObjects = barcodeMappingMap!!.get("C_" + barcodeScanned)!!
                            if (crateObjects.size > 0 && crateObjects[0].shipmentDetailsId == shipLoc.shipmentDetailsId) {
                                selectedLocation = shipLoc
                                lId.add(shipLoc.shipmentDetailsId)
                                break
                            }
                        } else if(barcodeMappingMap!!.containsKey("I_" + barcodeScanned)) {
                            val itemObjects = barcodeMappingMap!!.get("I_" + barcodeScanned)!!
                            if (itemObjects.size > 0 && itemObjects[0].shipmentDetailsId == shipLoc.shipmentDetailsId) {
                                selectedLocation = shipLoc
                                lId.add(shipLoc.shipmentDetailsId)
                                break
                            }
                        }
                    }

                }
            }
            else {
                for (shipLoc in shipmentLocationList!!) {
                    if(barcodeScanAccess){

                        if(shipLoc.awbNumber.equals(barcodeScanned)) {
                            selectedLocation = shipLoc
                            lId.add(shipLoc.shipmentDetailsId)
                        }
                    } else {
                        if (shipLoc.orderNo.equals(barcodeScanned)) {
                            selectedLocation = shipLoc
                            lId.add(shipLoc.shipmentDetailsId)
                        }  else if(barcodeMappingMap!!.containsKey("C_" + barcodeScanned)) {
                            val crateObjects = barcodeMappingMap!!.get("C_" + barcodeScanned)!!
                            if (crateObjects.size > 0 && crateObjects[0].shipmentDetailsId == shipLoc.shipmentDetailsId) {
                                selectedLocation = shipLoc
                                lId.add(shipLoc.shipmentDetailsId)
                                break
                            }
                        } else if(barcodeMappingMap!!.containsKey("I_" + barcodeScanned)) {
                            val itemObjects = barcodeMappingMap!!.get("I_" + barcodeScanned)!!
                            if (itemObjects.size > 0 && itemObjects[0].shipmentDetailsId == shipLoc.shipmentDetailsId) {
                                selectedLocation = shipLoc
                                lId.add(shipLoc.shipmentDetailsId)
                                break
                            }
                        }
                    }

                }
            }

            // A barcode that was never registered skips all handling; only the scanner event at
            // the end can still fire.
            if (barcodeList.contains(barcodeScanned)) {

                if(isIntentInputFromBarcodeScanner) {

                    var manClubbedOrderCount = 0
                    if(!manifestIdList.isEmpty() && manifestIdList.contains(barcodeScanned)) {

                        // This counts the locations that share the scanned manifest id at the
                        // selected location's node and delivery type. Above zero in a clubbed
                        // manifest view, the scan is processed with the last flag set to true.
                        val manifestClubbedLocations = shipmentLocationRepository.getMatchingLocations(
                            selectedLocation.clientNodeId,
                            selectedLocation.deliveryTypeCd, barcodeScanned!!)

                        manClubbedOrderCount = manifestClubbedLocations.size
                    }

                    val check  = if(isManifest && isOrderClubbed  && manClubbedOrderCount  > 0) {
                        isScannedBarcodeValid(barcodeScanned!!,true)
                    } else {
                        isScannedBarcodeValid(barcodeScanned!!,false)
                    }
                    if (check) {
                        // Pickup locations map to "Load" and all others to "Unload"; the value
                        // feeds the exception lookups.
                        orderLegState = if (!NorvaLiaConstants.PICKUP_LOCATION_TYPE.equals(selectedLocation.deliveryTypeCd, ignoreCase = true)) {
                            "Unload"
                        } else {
                            "Load"
                        }

                        var exceptionsList = ArrayList<ExceptionModelItems>()
                        var isSingleException = false
                        if(isManifest) {
                            var manifestException = ArrayList<ExceptionModelItems>()
                            selectedLocation.manifestId?.let { selectedManifestId ->
                                if(selectedManifestId.length > 0 && barcodeScanned == selectedManifestId) {
                                    // A scan of the selected location's own manifest id always
                                    // uses the non-middle-mile lookup. Otherwise an empty lId
                                    // fetches nothing.
                                    manifestException = ArrayList(exceptionRepository.getExceptionsForShipments(orderLegState, lId, bList))
                                } else {
                                    if(isMiddleMile) {
                                        if(lId.isNotEmpty())
                                            manifestException = ArrayList(exceptionRepository.getExceptionsForShipmentsMiddleMile(orderLegState,
                                                lId, bList))
                                    } else {
                                        if(lId.isNotEmpty())
                                            manifestException = ArrayList(exceptionRepository.getExceptionsForShipments(orderLegState,
                                                lId, bList))

                                    }
                                }
                            }

                            exceptionsList.addAll(manifestException)
                            // Only manifest-mode lookups are counted; a single-order lookup is
                            // always treated as single.
                            isSingleException =   manifestException.size <= 1
                        } else {
                            exceptionsList.addAll(exceptionRepository.getExceptionsForOrder(orderLegState, selectedLocation.orderNo))
                            isSingleException = true
                        }
                        // A pending exception holds back processing until the positive action, and
                        // a negative answer discards the scan.
                        if(!exceptionsList.isNullOrEmpty()) {
                            AlertDialogs.showExceptionDialog(loadUnloadActivity, exceptionsList, labelsRepository, selectedLocation, null, null, isSingleException, preferencesManager,
                                    object : DialogCallback {
                                        override fun onPositive() {
                                            if(isManifest() && isOrderClubbed  && manClubbedOrderCount  > 0) {
                                                processScannedBarcode(barcodeScanned, true, false, true)
                                            } else {
                                                processScannedBarcode(barcodeScanned, true, false, false)
                                            }
                                            _result.postEvent(LoadUnloadResult("NOTIFY_DATASET_CHANGED"))
                                        }

                                        override fun onNegative() {

                                        }

                                        override fun onConfirm() {

                                        }

                                    })
                        } else {
                            if(isManifest && isOrderClubbed  && manClubbedOrderCount  > 0) {
                                processScannedBarcode(barcodeScanned, true, false, true)
                            } else {
                                processScannedBarcode(barcodeScanned, true, false, false)
                            }
                        }


                    } else {
                        val barcodeType = getBarcodeType(barcodeScanned!!)
                        if(isIntentInputFromBarcodeScanner) {
                            showBarcodeMismatchError(
                                barcodeType,
                                barcodeScanned!!
                            )
                            // After a mismatch the scanner flag is cleared, so later input is not
                            // handled as scanner input until the flag is set again.
                            isBarcodeDifferent = true
                            isIntentInputFromBarcodeScanner = false
                        }
                    }
                } else {
                    // Manual entry is not handled while a select-all is pending.
                    if (!isSelectAll) {
                        if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equals(selectedLocation.deliveryTypeCd, ignoreCase = true)) {
                            orderLegState = "Load"
                        } else {
                            orderLegState = "Unload"
                        }
                        var exceptionsList = ArrayList<ExceptionModelItems>()
                        var shipmentExceptionList  = ArrayList<ExceptionModelItems>()
                        val manifestList = ArrayList<ExceptionModelItems>()
                        var isSingleException = false
                        // For a manifest order, manifest-id exceptions and order exceptions are
                        // merged; isSingleException holds when together they number at most one.
                        if(isManifest && selectedLocation.manifestId != ""){
                            if(selectedLocation.manifestId.length > 0) {
                                shipmentExceptionList = ArrayList(exceptionRepository.getManifestIdExceptions(orderLegState, selectedLocation.manifestId))
                            }
                            if(selectedLocation.orderNo.length > 0) {
                                manifestList.addAll(exceptionRepository.getExceptionsForOrder(orderLegState, selectedLocation.orderNo))

                            }
                            exceptionsList.addAll(manifestList)
                            exceptionsList.addAll(shipmentExceptionList)
                            isSingleException = (manifestList.size + shipmentExceptionList.size ) <= 1
                        } else {
                            exceptionsList.addAll(exceptionRepository.getExceptionsForOrder(orderLegState, selectedLocation.orderNo!!))
                            isSingleException = true
                        }

                        if(!exceptionsList.isNullOrEmpty()) {
                            AlertDialogs.showExceptionDialog(loadUnloadActivity, exceptionsList, labelsRepository, selectedLocation, null, null, isSingleException, preferencesManager,
                                    object : DialogCallback {
                                        override fun onPositive() {
                                            processScannedBarcode(barcodeScanned, true, false, false)
                                            _result.postEvent(LoadUnloadResult("NOTIFY_DATASET_CHANGED"))
                                        }

                                        override fun onNegative() {

                                        }

                                        override fun onConfirm() {

                                        }

                                    })
                        } else {
                            processScannedBarcode(barcodeScanned, true, false, false)
                        }

                    }
                }

            }

            // With scannerMode 1 the scanner is shown again after every non-empty barcode, whether
            // or not it matched.
            if(preferencesManager.getInt("scannerMode") == 1)
            _resultshowScanner.postEvent(LoadUnloadResult("SHOW_SCANNER"))

        }

    }

    fun setAllOrderSelected(value: Boolean) {
        allOrderSelected = value
    }



}
