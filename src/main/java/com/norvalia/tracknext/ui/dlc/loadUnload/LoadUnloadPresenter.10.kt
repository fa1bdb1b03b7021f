package com.norvalia.tracknext.ui.dlc.loadUnload

import android.content.Context
import android.text.TextUtils
import com.norvalia.tracknext.R
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.CommonUtility
import unnamed.BasePresenter
import unnamed.CrashReporter
import unnamed.DateUtils2
import unnamed.ExpandableRowData
import unnamed.LabelsRepository
import unnamed.Logger3
import unnamed.LoadUnloadResult
import unnamed.PreferencesManager
import unnamed.ShipmentCrate
import unnamed.ShipmentLineItem
import unnamed.ShipmentLocation
import unnamed.ShipmentLocationDao2
import unnamed.ShipmentLocationRepository
import androidx.lifecycle.MutableLiveData

/**
 * Presenter for the load/unload screen. It holds the shipment list, builds the JSON that is
 * submitted, and turns scanned barcodes into rows. ORDER_PREFIX and CRATE_PREFIX are prepended to
 * order and crate codes before they are compared with a scanned value.
 */
class LoadUnloadPresenter(
        private val preferencesManager: PreferencesManager,
        private val labelsRepository: LabelsRepository,
        private val shipmentLocationRepository: ShipmentLocationRepository,
        private val shipmentStatusRepository: ShipmentLocationDao2,
        private val context: Context,
        val ORDER_PREFIX: String,
        val CRATE_PREFIX: String
) : BasePresenter() {


    private var manifestId: String? = null

    private var shipmentType: String? = null


    /**
     * With a null or empty shipment list this returns an empty object. A JSONException is reported
     * and the partly filled object is returned. NullPointerExceptions from the non-null assertions
     * are not caught and propagate to the caller.
     */
    fun buildLoadUnloadJson(): JSONObject {

        val `object` = JSONObject()


        try {
            if (shipmentLocationList!=null && !shipmentLocationList!!.isEmpty()) {

                val orderArrayLocal = JSONArray()
                // Manifest with a single selection: reload the list filtered by status
                if (isManifest && !isMultiSelected) {
                    // This reassigns the presenter's list, so later barcode lookups and stored
                    // positions refer to the reloaded list. Load mode also fetches PACKED rows
                    // because they are the ones still to be loaded. Unload mode fetches only
                    // LOADED and UNLOADED rows.
                    shipmentLocationList = if ("MODE_LOAD".equals(currentMode, ignoreCase = true)) {

                        if (isOrderClubbed) {
                            // Clubbed orders are fetched by shipmentIdArray, which must already be
                            // set. Otherwise a single shipmentDetailsId is used, and that
                            // repository result is asserted non-null.
                            shipmentLocationRepository.findByIds(shipmentIdArray!!, "('PACKED','LOADED','UNLOADED')", isOrderClubbed, false, shipmentType)
                                    .toMutableList()
                        } else shipmentLocationRepository.findByShipmentDetailsId(shipmentDetailsId, "('PACKED','LOADED','UNLOADED')", isOrderClubbed, shipmentType)!!.toMutableList()

                    } else {
                        if (isOrderClubbed) shipmentLocationRepository.findByIds(shipmentIdArray!!, "('LOADED','UNLOADED')", isOrderClubbed, false, shipmentType).toMutableList() else {
                            shipmentLocationRepository.findByShipmentDetailsId(shipmentDetailsId, "('LOADED','UNLOADED')", isOrderClubbed, shipmentType)!!.toMutableList()
                        }
                    }


                }

                for (shipmentLocationLocal in shipmentLocationList!!) {
                    // A location without crates adds nothing to the payload.
                    if (shipmentLocationLocal.shipmentCrateMobileDTOsBeans == null)
                        continue

                    for (i in 0 until shipmentLocationLocal.shipmentCrateMobileDTOsBeans!!.size) {

                        val crateIndexItem = shipmentLocationLocal.shipmentCrateMobileDTOsBeans!![i]

                        // Without line-item access, load mode leaves crates that are already
                        // UNLOADED out of the payload entirely.
                        if (!lineItemAccess && "MODE_LOAD".equals(currentMode, ignoreCase = true) && "UNLOADED".equals(crateIndexItem.statusCd, ignoreCase = true))
                            continue
                        // A scanned crate is sent with the status of the current mode. An
                        // unscanned crate goes to the next branch and keeps the previous stage's
                        // status unless the units rule there applies.
                        if (crateIndexItem.isScanned) {

                            val orderObject = JSONObject()
                            orderObject.put("crateCd", crateIndexItem.crateCd)
                            // crateAmount must be non-null. A null here throws past the
                            // JSONException handler.
                            orderObject.put("crateAmount", crateIndexItem.crateAmount!!.toDouble())

                            if ("MODE_LOAD".equals(currentMode, ignoreCase = true)) {

                                orderObject.put("statusCd", "LOADED")
                                orderObject.put("loadedUnits", crateIndexItem.loadedUnits)
                            } else {
                                orderObject.put("statusCd", "UNLOADED")
                                orderObject.put("unloadedUnits", crateIndexItem.unloadedUnits)
                            }


                            orderObject.put("noOfUnits", crateIndexItem.noOfUnits)
                            orderObject.put("shipmentDetailsId", crateIndexItem.shipmentDetailsId)
                            orderObject.put("shipmentMappingId", crateIndexItem.shipmentMappingId)

                            val itemArray = JSONArray()

                            for (j in 0 until crateIndexItem.lineItemListArray.size) {
                                val itemIndexItem = crateIndexItem.lineItemListArray.get(j) as ShipmentLineItem
                                // Only scanned crates drop UNLOADED items in load mode. The
                                // unscanned-crate branch below sends every item.
                                if ("MODE_LOAD".equals(currentMode, ignoreCase = true) && "UNLOADED".equals(itemIndexItem.statusCd, ignoreCase = true))
                                    continue
                                val itemObject = JSONObject()

                                itemObject.put("itemCd", itemIndexItem.itemCd)
                                itemObject.put("itemName", itemIndexItem.itemName)
                                // itemQuantity and itemPrice must be non-null for every item sent.
                                itemObject.put("itemQuantity", itemIndexItem.itemQuantity!!.toDouble())
                                itemObject.put("itemPrice", itemIndexItem.itemPrice!!.toDouble())
                                itemObject.put("itemType", itemIndexItem.itemType)
                                itemObject.put("shipmentCrateMappingId", itemIndexItem.shipmentCrateMappingId)
                                itemObject.put("shipmentLineItemId", itemIndexItem.shipmentLineItemId)

                                // A scanned item always gets the current mode's status and its
                                // quantity for that mode.
                                if (itemIndexItem.isScanned) {
                                    if ("MODE_LOAD".equals(currentMode, ignoreCase = true)) {

                                        itemObject.put("loadedQuantity", itemIndexItem.loadedQuantity!!.toDouble())
                                        itemObject.put("statusCd", "LOADED")

                                    } else {
                                        itemObject.put("unloadedQuantity", itemIndexItem.unloadedQuantity!!.toDouble())
                                        itemObject.put("statusCd", "UNLOADED")

                                    }
                                } else {
                                    // An unscanned item still sends loadedQuantity. On a manifest
                                    // a positive quantity marks it LOADED, for example 2.0 gives
                                    // LOADED and 0.0 gives PACKED. Off a manifest it stays PACKED.
                                    if ("MODE_LOAD".equals(currentMode, ignoreCase = true)) {

                                        itemObject.put("loadedQuantity", itemIndexItem.loadedQuantity!!.toDouble())
                                        if (isManifest) {

                                            if (itemIndexItem.loadedQuantity!!.toDouble() > 0) {


                                                itemObject.put("statusCd", "LOADED")
                                            } else {
                                                itemObject.put("statusCd", "PACKED")

                                            }

                                        } else {

                                            itemObject.put("statusCd", "PACKED")
                                        }


                                    } else {
                                        // In unload mode the previous stage is LOADED. On a
                                        // manifest, unloadedQuantity 1.0 gives UNLOADED and 0.0
                                        // keeps LOADED.
                                        itemObject.put("unloadedQuantity", itemIndexItem.unloadedQuantity!!.toDouble())
                                        if (isManifest) {

                                            if (itemIndexItem.unloadedQuantity!!.toDouble() > 0) {


                                                itemObject.put("statusCd", "UNLOADED")
                                            } else {
                                                itemObject.put("statusCd", "LOADED")

                                            }

                                        } else {

                                            itemObject.put("statusCd", "LOADED")
                                        }

                                    }

                                }

                                itemArray.put(itemObject)
                            }

                            orderObject.put("shipmentlineitems", itemArray)
                            orderArrayLocal.put(orderObject)
                        } else {


                            // An unscanned crate is still sent, so the receiver gets every crate
                            // in the list, not only the scanned ones.
                            val orderObject = JSONObject()
                            orderObject.put("crateCd", crateIndexItem.crateCd)
                            orderObject.put("crateAmount", crateIndexItem.crateAmount!!.toDouble())
                            if ("MODE_LOAD".equals(currentMode, ignoreCase = true)) {

                                orderObject.put("loadedUnits", crateIndexItem.loadedUnits)
                                if (isManifest) {

                                    // On a manifest a partly loaded crate counts as loaded, for
                                    // example loadedUnits 3 gives LOADED and 0 gives PACKED.
                                    if (crateIndexItem.loadedUnits > 0) {

                                        orderObject.put("statusCd", "LOADED")


                                    } else {
                                        orderObject.put("statusCd", "PACKED")

                                    }

                                } else {

                                    orderObject.put("statusCd", "PACKED")
                                }


                            } else {
                                orderObject.put("loadedUnits", crateIndexItem.unloadedUnits)
                                if (isManifest) {

                                    // On a manifest, unloadedUnits above zero gives UNLOADED,
                                    // otherwise the crate stays LOADED.
                                    if (crateIndexItem.unloadedUnits > 0) {

                                        orderObject.put("statusCd", "UNLOADED")


                                    } else {
                                        orderObject.put("statusCd", "LOADED")

                                    }

                                } else {

                                    orderObject.put("statusCd", "LOADED")
                                }

                            }

                            orderObject.put("noOfUnits", crateIndexItem.noOfUnits)
                            orderObject.put("shipmentDetailsId", crateIndexItem.shipmentDetailsId)
                            orderObject.put("shipmentMappingId", crateIndexItem.shipmentMappingId)

                            val itemArray = JSONArray()

                            for (j in 0 until crateIndexItem.lineItemListArray.size) {
                                val itemIndexItem = crateIndexItem.lineItemListArray.get(j) as ShipmentLineItem
                                val itemObject = JSONObject()
                                itemObject.put("itemCd", itemIndexItem.itemCd)
                                itemObject.put("itemName", itemIndexItem.itemName)
                                itemObject.put("itemQuantity", itemIndexItem.itemQuantity!!.toDouble())
                                itemObject.put("itemPrice", itemIndexItem.itemPrice!!.toDouble())
                                itemObject.put("itemType", itemIndexItem.itemType)
                                itemObject.put("shipmentCrateMappingId", itemIndexItem.shipmentCrateMappingId)
                                itemObject.put("shipmentLineItemId", itemIndexItem.shipmentLineItemId)
                                if (itemIndexItem.isScanned) {
                                    if ("MODE_LOAD".equals(currentMode, ignoreCase = true)) {

                                        itemObject.put("loadedQuantity", itemIndexItem.loadedQuantity!!.toDouble())
                                        itemObject.put("statusCd", "LOADED")
                                    } else {
                                        itemObject.put("unloadedQuantity", itemIndexItem.unloadedQuantity!!.toDouble())
                                        itemObject.put("statusCd", "UNLOADED")

                                    }
                                } else {
                                    if ("MODE_LOAD".equals(currentMode, ignoreCase = true)) {

                                        itemObject.put("loadedQuantity", itemIndexItem.loadedQuantity!!.toDouble())
                                        itemObject.put("statusCd", "PACKED")
                                        if (isManifest) {

                                            if (itemIndexItem.loadedQuantity!!.toDouble() > 0) {


                                                itemObject.put("statusCd", "LOADED")
                                            } else {
                                                itemObject.put("statusCd", "PACKED")

                                            }

                                        } else {

                                            itemObject.put("statusCd", "PACKED")
                                        }


                                    } else {
                                        itemObject.put("unloadedQuantity", itemIndexItem.unloadedQuantity!!.toDouble())
                                        if (isManifest) {

                                            if (itemIndexItem.unloadedQuantity!!.toDouble() > 0) {


                                                itemObject.put("statusCd", "UNLOADED")
                                            } else {
                                                itemObject.put("statusCd", "LOADED")

                                            }

                                        } else {

                                            itemObject.put("statusCd", "LOADED")
                                        }

                                    }
                                }
                                itemArray.put(itemObject)
                            }

                            orderObject.put("shipmentlineitems", itemArray)
                            orderArrayLocal.put(orderObject)

                        }

                    }
                }


                // The key is left out when no crate qualified, so the receiver never gets an empty
                // "shipmentCrates" array.
                if (orderArrayLocal.length() > 0) {
                    if (orderArrayLocal.get(0) != null) {

                        `object`.put("shipmentCrates", orderArrayLocal)
                    }
                }

                // Load and unload times are sent only when time capture is enabled and loading is
                // not at trip level. Each id in shipmentLocationIdArray needs a status row with
                // both a start and an end time, or a NullPointerException escapes.
                if (captureLoadUnloadTimeAccess && !isTripLevelLoading) {

                    val loadTimeArray = JSONArray()

                    for (s_id in shipmentLocationIdArray!!) {
                        val loadTime = JSONObject()
                        val shipmentStatus = shipmentStatusRepository.findById(s_id)

                        loadTime.put("shipmentLocationId", s_id)
                        // The pattern writes 'Z' as a literal character after the formatted time.
                        loadTime.put("loadStartTime", DateUtils2.formatDate(shipmentStatus!!.loadUnloadTimeStart!!, "yyyy-MM-dd'T'HH:mm:ss'Z'"))
                        loadTime.put("loadEndTime", DateUtils2.formatDate(shipmentStatus.loadUnloadTimeEnd!!, "yyyy-MM-dd'T'HH:mm:ss'Z'"))

                        loadTimeArray.put(loadTime)
                    }

                    if (loadTimeArray.length() > 0) {
                        if (loadTimeArray.get(0) != null) {

                            // Like "shipmentCrates", this key is omitted rather than sent empty.
                            `object`.put("loadTimeList", loadTimeArray)
                        }
                    }
                }
            }
        } catch (e: JSONException) {

            CrashReporter.getInstance().logException(e)
            Logger3.logError(e)
        }

        return `object`
    }


    /**
     * Indices stored in the result rows (orderPosition, cratePosition) point into this list. They
     * are stale once buildLoadUnloadJson reassigns it.
     */
    private var shipmentLocationList: List<ShipmentLocation>? = null


    var shipmentIdArray: LongArray? = null
    private var shipmentLocationIdArray: LongArray? = null

    var shipmentDetailsId: Long = 0

    private var fromSelectAll: Boolean = false
    private var isMultiSelected: Boolean = false
    private var fromLoadUnloadList: Boolean = false

    private var currentMode: String? = null
    private val TAG = LoadUnloadPresenter::class.java!!.getSimpleName()

    private val isMiddleMile: Boolean = false
    private val isManifest: Boolean = false


    private var isOrderClubbed: Boolean = false
    private var isTripLevelLoading: Boolean = false

    private val barcodeScanAccess = false
    private val barcodeScanMode: String? = null
    private val lineItemAccess: Boolean = false


    private val captureLoadUnloadTimeAccess: Boolean = false


    private var allOrderSelected: Boolean = false


    /**
     * Throws if no barcode has been recorded in barcodeScanned.
     */
    val selectedCrate: ShipmentCrate
        get() {

            return getCrateModel(barcodeScanned!!)

        }

    /**
     * The position-based lookup is tried first. When it returns null, the crate is looked up by
     * shipmentId and shipmentMappingId, and if that also finds nothing a NullPointerException is
     * thrown.
     */
    fun findCrate(shipmentId: Long, shipmentMappingId: Long, orderPosition: Int, cratePosition: Int): ShipmentCrate {

        val crate = getCrateModel(orderPosition, cratePosition)
        return if (crate != null) {
            crate
        } else findCrateModel(shipmentId, shipmentMappingId)!!


    }

    val currencySymbol: String
        get() = CommonUtility.getLocalizedTitle(preferencesManager.getString("cur_symbol_"), context.getString(R.string.rupee_symbol), labelsRepository, false)


    private var barcodeScanned: String? = null



    /**
     * An empty barcode gives an empty list. The list must be non-null here, unlike in
     * findOrdersByBarcode. The match ignores case against CRATE_PREFIX + crateCd, so a bare crate
     * code without the prefix never matches.
     */
    fun findCratesByBarcode(barcodeValue: String): List<ExpandableRowData> {
        val searchedCrates = ArrayList<ExpandableRowData>()
        if (TextUtils.isEmpty(barcodeValue))
            return searchedCrates

        for (i in shipmentLocationList!!.indices) {
            val shipmentLocation = shipmentLocationList!![i]
            if (shipmentLocation.shipmentCrateMobileDTOsBeans == null)
                continue

            for (j in 0 until shipmentLocation.shipmentCrateMobileDTOsBeans!!.size) {
                val crate = shipmentLocation.shipmentCrateMobileDTOsBeans!![j]
                // Every matching crate is collected, so the same crate code in two orders yields
                // two rows.
                if (barcodeValue.equals(CRATE_PREFIX + crate.crateCd, ignoreCase = true)) {

                    val row = ExpandableRowData(0, crate.shipmentMappingId, shipmentLocation.shipmentLocationId)
                    row.crateId = crate.shipmentMappingId
                    row.shipmentDetailId = crate.shipmentDetailsId
                    row.barCode = crate.crateCd
                    row.orderPosition = i
                    row.cratePosition = j
                    row.isScanned = crate.isScanned
                    searchedCrates.add(row)
                }
            }
        }
        // Only the final match is flagged, for example with three matches only the third gets
        // lastCrate and lastElement.
        if (searchedCrates.size > 0) {
            val row = searchedCrates[searchedCrates.size - 1]
            row.lastCrate = true
            row.lastElement = true
        }
        return searchedCrates
    }


    /**
     * Items are matched on the bare itemCd, with no prefix. A null barcode is treated like an
     * empty one and returns an empty list.
     */
    fun findLineItemsByBarcode(barcodeValue: String?): List<ExpandableRowData> {
        val searchedItems = ArrayList<ExpandableRowData>()
        if (TextUtils.isEmpty(barcodeValue))
            return searchedItems

        for (i in shipmentLocationList!!.indices) {
            val shipmentLocation = shipmentLocationList!![i]
            if (shipmentLocation.shipmentCrateMobileDTOsBeans == null)
                continue

            for (j in 0 until shipmentLocation.shipmentCrateMobileDTOsBeans!!.size) {
                val crate = shipmentLocation.shipmentCrateMobileDTOsBeans!![j]
                if (crate.lineItemListArray == null)
                    continue

                for (k in 0 until crate.lineItemListArray!!.size) {
                    val item = crate.lineItemListArray!![k] as ShipmentLineItem

                    // Loading matches only packed items; unloading skips items already unloaded
                    if ("MODE_LOAD".equals(currentMode, ignoreCase = true)) {
                        if (!"PACKED".equals(item.statusCd, ignoreCase = true)) {
                            continue
                        }
                    } else if ("MODE_UNLOAD".equals(currentMode, ignoreCase = true)) {
                        if ("UNLOADED".equals(item.statusCd, ignoreCase = true)) {
                            continue
                        }
                    }
                    if (barcodeValue.equals(item.itemCd, ignoreCase = true)) {
                        val row = ExpandableRowData(0, crate.shipmentMappingId, shipmentLocation.shipmentLocationId)
                        row.crateId = crate.shipmentMappingId
                        row.shipmentDetailId = crate.shipmentDetailsId
                        row.barCode = item.itemCd
                        row.orderPosition = i
                        row.cratePosition = j
                        row.linitemPosition = k
                        row.isScanned = crate.isScanned
                        row.lineItemId = item.shipmentLineItemId
                        row.crateCd = crate.crateCd
                        // A null barcodeScanMode compares unequal here, so it falls through to the
                        // middle-mile or client-id branch. In AWB mode orderNo is the AWB number,
                        // or clientShipmentId when the AWB number is empty.
                        if (barcodeScanMode.equals("AWBNO", ignoreCase = true)) {
                            row.orderNo = if (TextUtils.isEmpty(shipmentLocation.awbNumber)) shipmentLocation.clientShipmentId else shipmentLocation.awbNumber
                        } else if (isMiddleMile) {
                            row.orderNo = if (TextUtils.isEmpty(shipmentLocation.shipmentOrderNo)) shipmentLocation.clientShipmentId else shipmentLocation.shipmentOrderNo
                        } else {
                            row.orderNo = shipmentLocation.clientShipmentId
                        }

                        searchedItems.add(row)
                    }
                }
            }
        }

        if (searchedItems.size > 0) {
            val row = searchedItems[searchedItems.size - 1]
            row.lastCrate = true
            row.lastElement = true
        }
        return searchedItems

    }


    /**
     * A null shipment list gives an empty result instead of throwing.
     */
    fun findOrdersByBarcode(barcodeValue: String): List<ExpandableRowData> {
        val searchedOrders = ArrayList<ExpandableRowData>()
        if (TextUtils.isEmpty(barcodeValue))
            return searchedOrders
        if (shipmentLocationList != null) {

            for (i in shipmentLocationList!!.indices) {
                val shipmentLocation = shipmentLocationList!![i]

                // With scan access, the code compared is the AWB number, falling back to
                // clientShipmentId when the AWB number is empty. For example, with ORDER_PREFIX
                // "ORD-", an empty AWB and clientShipmentId "1001", a scan of "ord-1001" matches
                // because case is ignored.
                if (barcodeScanAccess) {
                    if (barcodeValue.equals(ORDER_PREFIX + if (TextUtils.isEmpty(shipmentLocation.awbNumber)) shipmentLocation.clientShipmentId else shipmentLocation.awbNumber, ignoreCase = true)) {

                        val row = ExpandableRowData(0, shipmentLocation.shipmentLocationId, shipmentLocation.shipmentLocationId)
                        row.shipmentDetailId = shipmentLocation.shipmentDetailsId
                        row.awbNo = if (TextUtils.isEmpty(shipmentLocation.awbNumber)) shipmentLocation.clientShipmentId else shipmentLocation.awbNumber
                        row.orderNo = shipmentLocation.clientShipmentId
                        row.barCode = if (TextUtils.isEmpty(shipmentLocation.awbNumber)) shipmentLocation.clientShipmentId else shipmentLocation.awbNumber
                        row.isScanned = shipmentLocation.isScanned
                        searchedOrders.add(row)
                    }

                } else {
                    if (isMiddleMile) {
                        // Middle-mile orders match on shipmentOrderNo, falling back to
                        // clientShipmentId, but the row's barCode is always clientShipmentId.
                        if (barcodeValue.equals(ORDER_PREFIX + if (TextUtils.isEmpty(shipmentLocation.shipmentOrderNo)) shipmentLocation.clientShipmentId else shipmentLocation.shipmentOrderNo, ignoreCase = true)) {

                            val row = ExpandableRowData(0, shipmentLocation.shipmentLocationId, shipmentLocation.shipmentLocationId)
                            row.shipmentDetailId = shipmentLocation.shipmentDetailsId
                            row.orderNo = shipmentLocation.clientShipmentId
                            row.shipmentOrderNumber = shipmentLocation.shipmentOrderNo
                            row.barCode = shipmentLocation.clientShipmentId
                            row.isScanned = shipmentLocation.isScanned
                            searchedOrders.add(row)
                        }
                    } else {
                        if (barcodeValue.equals(ORDER_PREFIX + shipmentLocation.clientShipmentId, ignoreCase = true)) {
                            val row = ExpandableRowData(0, shipmentLocation.shipmentLocationId, shipmentLocation.shipmentLocationId)
                            row.shipmentDetailId = shipmentLocation.shipmentDetailsId
                            row.orderNo = shipmentLocation.clientShipmentId
                            row.barCode = shipmentLocation.clientShipmentId
                            row.isScanned = shipmentLocation.isScanned
                            searchedOrders.add(row)
                        }
                    }
                }
            }
        }
        // As with crates, only the last match is flagged as the final row.
        if (searchedOrders.size > 0) {
            val row = searchedOrders[searchedOrders.size - 1]
            row.lastCrate = true
            row.lastElement = true
        }
        return searchedOrders
    }


    private var valueString: String? = null

    private var _result: MutableLiveData<LoadUnloadResult>? = null
    private var _processedCrateCount: MutableLiveData<Int>? = null
    private var _processedItemCount: MutableLiveData<Double>? = null
    private var _totalCrateCount: MutableLiveData<Int>? = null
    private var _totalItemCount: MutableLiveData<Double>? = null


}
