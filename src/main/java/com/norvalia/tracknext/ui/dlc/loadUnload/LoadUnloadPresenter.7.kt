package com.norvalia.tracknext.ui.dlc.loadUnload

import android.text.TextUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import unnamed.BarcodeObject
import unnamed.BasePresenter
import unnamed.ExpandableRowData
import unnamed.LoadUnloadBarcodeRepository
import unnamed.LoadUnloadResult
import unnamed.Logger3
import unnamed.ShipmentCrate
import unnamed.ShipmentLocation
import unnamed.ShipmentLocationRepository
import androidx.lifecycle.MutableLiveData

class LoadUnloadPresenter @Inject constructor(
    private val loadUnloadBarcodeRepository: LoadUnloadBarcodeRepository,
    private val shipmentLocationRepository: ShipmentLocationRepository
) : BasePresenter() {
    private val TAG = LoadUnloadPresenter::class.java.simpleName
    /**
     * Map keys for barcodeMappingMap are one of these prefixes followed by the raw barcode value.
     */
    private var barcodeList: List<String> = mutableListOf()
    private val ORDER_PREFIX: String = "O_"
    private val CRATE_PREFIX: String = "C_"
    private val ITEM_PREFIX: String = "I_"
    private val MANIFEST_PREFIX: String = "M_"

    var currentMode = ""
    private var shipmentLocationList: List<ShipmentLocation>? = null
    private var barcodeMappingMap: LinkedHashMap<String, MutableList<BarcodeObject>>? = null
    private var isCrateScannedContinuous = false
    private var isLineItemScannedContinuous = false
    private var bestBarcodeListdb = arrayListOf<String>()
    private var shipmentIdArray: LongArray? = null
    var shipmentIdArrayList: MutableList<Long>? = mutableListOf()
    private var shipmentIdWithManifest: MutableList<String>? = mutableListOf()

    private var _result = MutableLiveData<LoadUnloadResult>()

    private var _resultVerifyScanner = MutableLiveData<LoadUnloadResult>()

    private var _scrollToPosition = MutableLiveData<Int>()

    private var _expandPosition = MutableLiveData<Int>()

    private var _expandCollapseCount = MutableLiveData<Int>()
    private var isBulkUnselect = false
    private lateinit var displayBulkUnselectList: ArrayList<String>
    private var bulkUnselectshipmentLocationList: ArrayList<ShipmentLocation>? = null

    private var isOrderClubbed = false
    private var shipmentDetailsId = -1L
    private var shipmentLocationIdArray: LongArray? = null
    private var isTripLevelLoading = false
    private var shipmentLocation: ShipmentLocation? = null
    private val lineItemAccess = false
    private var isMultiSelected = false
    private var isBarcodeDifferent = false
    private var currentExpandedOrderPosition = 0
    private var expandableRowDataList = ArrayList<ExpandableRowData>()

    private val isManifest: Boolean = true

   fun initLoadMode(isTripLevelLoading: Boolean) {
        this.isTripLevelLoading = isTripLevelLoading
        currentMode = "MODE_LOAD"
        isOrderClubbed = true
        isMultiSelected = true
        // -1 means no single shipment is selected. The location list is driven by the repository's
        // id arrays instead.
        shipmentDetailsId = -1
        shipmentIdArray = shipmentLocationRepository.shipmentIdArray
        shipmentLocationIdArray = shipmentLocationRepository.shipmentLocationIdArray

        // Only the first location id sets the current location. A null or empty array leaves the
        // previous value in place.
        shipmentLocationIdArray?.let {

            if (it.size > 0) {
                shipmentLocation = shipmentLocationRepository.getShipmentLocation(shipmentLocationIdArray!![0])
            }
        }

    }

    fun updateItemQuantity(shipmentId:Long,shipmentMappingId:Long,shipmentLineItemId :Long,itemQuantity:Double,position:Int){
        val shipmentLineItem  =findLineItem(shipmentId,shipmentMappingId,shipmentLineItemId )
        shipmentLineItem?.let {
            // Load mode writes the loaded quantity and unload mode writes the unloaded quantity.
            // Any other mode changes only the scanned flag. If the line item is not found, nothing
            // changes and no event is sent.
            if ("MODE_LOAD".equals(currentMode, ignoreCase = true)) {
                it.actualItemQuantity = itemQuantity
                it.loadedQuantity = itemQuantity
            } else if ("MODE_UNLOAD".equals(currentMode, ignoreCase = true)) {
                it.actualItemQuantity = itemQuantity
                it.unloadedQuantity = itemQuantity
            }
            // A quantity of zero or less marks the item as not scanned.
            it.isScanned = itemQuantity > 0
            _result.setValue(LoadUnloadResult("ITEM_CHANGED"))
        }
    }
    /**
     * Type 0 is an order row and type 1 is a crate row. Other row types are ignored.
     */
    fun toggleRowExpansion(expandableRowData: ExpandableRowData, position: Int) {
        when (expandableRowData.type) {
            // shipment (order) row
            0 -> {
                val isExpanded = expandShipmentRows(expandableRowData.shipmentDetailId, position)
                expandableRowData.isExpanded = isExpanded
                // Scroll only when the order actually expanded and its row index is still inside
                // the list.
                if(isExpanded && currentExpandedOrderPosition < getExpandableRowCount()) {
                    _scrollToPosition.setValue(currentExpandedOrderPosition)
                    _result.setValue(LoadUnloadResult("SCROLL_TO_POSITION"))
                }
            }
            // crate row
            1 -> {
                val isExpanded = expandOrderRow(expandableRowData, position)
                expandableRowData.isExpanded = isExpanded
            }
        }
    }

    /**
     * Returns false for a null row or when the crate yields no child rows. Otherwise the children
     * go directly below the crate row at position + 1.
     */
    fun expandOrderRow(expandableRowData: ExpandableRowData?, position: Int): Boolean{
        if (expandableRowData == null) return false

        val shipmentId = expandableRowData.shipmentDetailId
        val shipmentLocation = findShipmentLocationByIdAndPosition(shipmentId,expandableRowData.orderPosition)

        // Wrap the single crate in a list to build its expandable rows
        val shipmentCrate = findCrate(shipmentId, expandableRowData.crateId, expandableRowData.orderPosition, expandableRowData.cratePosition)
        // insertExpandableData takes a list, so the single crate is wrapped in one.
        val shipmentCrates = mutableListOf<ShipmentCrate>()
        shipmentCrates.add(shipmentCrate)

        val scannedItems = ArrayList<String>()
        val isLastShipmentLocation = isLastShipmentLocation(shipmentId)

        val expandedData = ExpandableRowData.insertExpandableData(
            shipmentCrates,
            shipmentLocation, currentMode, lineItemAccess,
            isLastShipmentLocation, true,expandableRowData.orderPosition,expandableRowData.cratePosition
        )

        if (expandedData != null && expandedData.size > 0) {
            expandableRowDataList.addAll(position + 1, expandedData)
            _expandCollapseCount.setValue(expandedData.size)
            _expandPosition.setValue(position + 1)
            return true
        }
        return false
    }

   fun handleScannedBarcode(scannedBarcode: String) {
        if (lineItemAccess) {
            //check whether the barcode belongs to a manifest, order, crate or item
            var list = barcodeMappingMap!!["M_" + scannedBarcode]
            if (list== null) {
                list = barcodeMappingMap!!["O_" + scannedBarcode]
            }
            if (list== null) {
                list = barcodeMappingMap!!["C_" + scannedBarcode]
            }
            if (list== null) {
                list = barcodeMappingMap!!["I_" + scannedBarcode]
            }
            if (list != null) {
                val barcodeObject = list[0]
                // A single match that is not an item asks the user to verify the scanner. With
                // several matches, only the continuous-scan flag for the first object's type is
                // set.
                if (list.size == 1) {
                    if (!barcodeObject.type.equals(BarcodeObject.ITEM_TYPE, ignoreCase = true)) {
                        //show verifyScanNeeded popup
                        _resultVerifyScanner.setValue(LoadUnloadResult("VERIFY_SCANNER"))
                        isLineItemScannedContinuous = false
                    } else isLineItemScannedContinuous = true
                } else {
                    if (barcodeObject.type.equals(BarcodeObject.ITEM_TYPE, ignoreCase = true)) {
                        isLineItemScannedContinuous = true
                    } else if (barcodeObject.type.equals(BarcodeObject.CRATE_TYPE, ignoreCase = true)) {
                        isCrateScannedContinuous = true
                    }
                }
            }
        } else {
            _resultVerifyScanner.setValue(LoadUnloadResult("VERIFY_SCANNER"))
        }
    }

    fun expandShipmentRows(shipmentDetailId: Long, position: Int): Boolean {
        val scannedBarcodeDBBeans = ArrayList<String>()
        var expandShipmentDataList: List<ExpandableRowData>? = ArrayList()

        // Number of shipment locations in the list
        val recycle = 0
        val size =
            if (shipmentLocationList != null && shipmentLocationList!!.size > 0)
                shipmentLocationList!!.size
            else recycle
        var i = 0
        for (shipmentLocation in shipmentLocationList!!) {
            // The pre-increment makes i one-based, so this is true only for the final location.
            // That is why i-1 is passed below as the zero-based order position.
            val isLastShipmentLocation = ++i == size
            if (shipmentDetailId == shipmentLocation.shipmentDetailsId) {
                // Collapse before the index search below, so the index reflects the list after the
                // earlier expansion's rows have been removed.
                collapseExpandedRows()
                val shipmentCrateList = shipmentLocation.shipmentCrateMobileDTOsBeans
                if (shipmentCrateList.size >= 0) {
                    expandShipmentDataList = ExpandableRowData.insertExpandableData(
                        shipmentCrateList,
                        shipmentLocation, currentMode, lineItemAccess,
                        isLastShipmentLocation, false,i-1,-1
                    )
                }
                break
            }
        }

        /*Find index for orderId present in the list and add items into that orderId */
        var index = 0
        val iterator = expandableRowDataList.iterator()
        while (true) {
            if (!iterator.hasNext()) {
                index = position
                break
            }
            if (iterator.next().shipmentDetailId == shipmentDetailId) {
                break
            }
            index++
        }
        if (expandShipmentDataList != null && expandShipmentDataList.size > 0) {
            expandableRowDataList.addAll(index + 1, expandShipmentDataList)
            currentExpandedOrderPosition = index
            _expandCollapseCount.setValue(expandShipmentDataList.size)
            _expandPosition.setValue(index + 1)
            return true
        }
        return false
    }



    /**Data fetched in a coroutine on the IO dispatcher */
    suspend fun fetchData(isFirstLaunch: Boolean, isRefreshData: Boolean, searchKey: String) {
        coroutineScope {
            // The repository load runs on the IO dispatcher. The loops below start only after it
            // returns, on the caller's context.
            withContext(Dispatchers.IO) {
                loadShipmentData(isFirstLaunch, isRefreshData, searchKey)
            }
        }
        if (isManifest) {
            // Manifest locations are added first. The second pass appends only the ids not already
            // present, so it adds no repeats of its own.
            for (shipmentLocation in getManifestShipmentLocations()) {
                shipmentIdArrayList!!.add(shipmentLocation.shipmentDetailsId)
                // Each manifest id is kept once, and empty ids are skipped.
                if (!shipmentIdWithManifest!!.contains(shipmentLocation.manifestId)
                    && shipmentLocation.manifestId.isNotEmpty()
                ) {
                    shipmentIdWithManifest!!.add(shipmentLocation.manifestId)
                }
            }
            for (shipmentLocation in shipmentLocationList!!) {
                if (!shipmentIdArrayList!!.contains(shipmentLocation.shipmentDetailsId)) {
                    shipmentIdArrayList!!.add(shipmentLocation.shipmentDetailsId)
                }
            }
        } else {
            for (shipmentLocation in shipmentLocationList!!) {
                shipmentIdArrayList!!.add(shipmentLocation.shipmentDetailsId)
                if (!shipmentIdWithManifest!!.contains(shipmentLocation.manifestId)
                    && shipmentLocation.manifestId.isNotEmpty()
                ) {
                    shipmentIdWithManifest!!.add(shipmentLocation.manifestId)
                }
            }
        }


    }

    fun processBarcodes(loadUnloadActivity: LoadUnloadActivity) {
        val start = System.currentTimeMillis()
        //Get barcode list from the repository
        bestBarcodeListdb = loadUnloadBarcodeRepository.barcodeList
        for (qrCode in bestBarcodeListdb) {
            //stop once a different barcode was scanned
            if (isBarcodeDifferent) {
                isBarcodeDifferent = false
                break
            }
            onBarcodeScanned(bestBarcodeListdb, qrCode, loadUnloadActivity)
        }
        // The dialog is shown only when bulk unselect is on and at least one location was
        // collected. The display list is then emptied for the next run.
        if (isBulkUnselect && bulkUnselectshipmentLocationList!!.size > 0) {
            showBulkUnselectDialog()
            displayBulkUnselectList.clear()
            Logger3.d(TAG," processBulkUncheck "+displayBulkUnselectList.size)
        }
        Logger3.i(TAG," ProcessBarcode Total TimeTaken Listdb: " + bestBarcodeListdb.size + " Time :  " + (System.currentTimeMillis() - start))
    }

    fun getBarcodeType(barcodeValue: String): Int {
        var type: Int
        var list: List<BarcodeObject>? = ArrayList()
        var barcodeObject: BarcodeObject? = null
        if (barcodeMappingMap != null && barcodeMappingMap!!.size > 0 && !TextUtils.isEmpty(
                barcodeValue
            )
        ) {
            // Lookup priority is manifest, then order, then crate, then item. The first key that
            // yields a non-empty list decides the type.
            list = barcodeMappingMap!![MANIFEST_PREFIX + barcodeValue]

            if (list == null || barcodeList.size == 0) {
                list = barcodeMappingMap!![ORDER_PREFIX + barcodeValue]
            }
            if (list == null || list.size == 0) {
                list = barcodeMappingMap!![CRATE_PREFIX + barcodeValue]
                if (list == null || list.size == 0) {
                    list = barcodeMappingMap!![ITEM_PREFIX + barcodeValue]
                }
            }
            // -1 means the barcode matches no known key.
            if (list == null || list.size <= 0) {
                return -1
            }
            barcodeObject = list[0]
        }
        // Codes returned: 4 manifest, 0 order, 1 crate, 2 item, and -1 for a type not listed here.
        try {
            type = -1
            val scanType = barcodeObject!!.type

            if (BarcodeObject.MANIFEST_TYPE.equals(scanType, ignoreCase = true)) {
                type = 4//MANIFEST
            } else if (BarcodeObject.ORDER_TYPE.equals(scanType, ignoreCase = true)) {
                type = 0//ORDER
            } else if (BarcodeObject.CRATE_TYPE.equals(scanType, ignoreCase = true)) {
                type = 1//CRATE
            } else if (BarcodeObject.ITEM_TYPE.equals(scanType, ignoreCase = true)) {
                type = 2//ITEM
            }
        } catch (e: Exception) {
            Logger3.e(TAG,"barcodeValue : $barcodeValue error : ${e.message}")
            type = 0//ORDER
        }


        return type
    }
}
