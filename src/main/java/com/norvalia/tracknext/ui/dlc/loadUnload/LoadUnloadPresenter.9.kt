package com.norvalia.tracknext.ui.dlc.loadUnload

import android.text.TextUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.NorvaLiaConstants
import unnamed.BaseViewModel
import unnamed.BarcodeObject
import unnamed.LoadUnloadResult
import unnamed.PreferencesManager
import unnamed.ShipmentCrateMobileDto
import unnamed.ShipmentLocationBean
import unnamed.ShipmentLocationRepository
import androidx.lifecycle.MutableLiveData

class LoadUnloadPresenter : BaseViewModel() {

    private lateinit var shipmentLocationRepository: ShipmentLocationRepository
    private lateinit var preferencesManager: PreferencesManager

    private lateinit var ORDER_PREFIX: String
    private lateinit var CRATE_PREFIX: String
    private lateinit var ITEM_PREFIX: String
    private lateinit var MANIFEST_PREFIX: String

    private var barcodeScanned: String? = null
    private var currentMode: String? = null
    private var shipmentLocation: ShipmentLocationBean? = null
    private var shipmentDetailsId: Long = 0
    private var shipmentType: String? = null
    private var shipmentIdArray: LongArray? = null
    private var shipmentLocationIdArray: LongArray? = null
    private var barcodeMappingMap: LinkedHashMap<String, List<BarcodeObject>>? = null
    private var _result = MutableLiveData<LoadUnloadResult>()

    private var isSelectAll = false
    private var groupShipmentAccess = false
    private var isMultiSelected = false
    private var isManifest = false
    private var isIntentInputFromBarcodeScanner = false
    private var isOrderClubbed = false
    private var manifestIdArray: List<String>? = null


    private var jsonObjectCounter: Int = 0


    fun setScanInput(
        barcodeScanned: String?,
        mode: String?,
        isSelectAll: Boolean,
        isIntentInputFromBarcodeScanner: Boolean
    ) {
        this.barcodeScanned = barcodeScanned
        // A null mode defaults to load. Any other value, whatever its spelling, takes the unload
        // branches in buildCrateJson.
        this.currentMode = mode ?: "MODE_LOAD"
        this.isSelectAll = isSelectAll
        this.isIntentInputFromBarcodeScanner = isIntentInputFromBarcodeScanner
    }



    /**
     * Serializes crate and line item data into JSON.
     */
    @Throws(JSONException::class)
    fun buildCrateJson(crateModel: ShipmentCrateMobileDto): JSONObject {
        val cratePayload = JSONObject()
        val lineItemsPayload = JSONArray()

        val lineItemCount = crateModel.lineItemListArray.size

        // Crate is fully scanned → update shipmentDetailsId, statusCd, and loadedUnits/unloadedUnits
        if (crateModel.isScanned) {
            cratePayload.put("shipmentDetailsId", crateModel.shipmentDetailsId)
            cratePayload.put("shipmentMappingId", crateModel.shipmentMappingId)
            cratePayload.put("crateAmount", crateModel.crateAmount.toDouble())
            if (currentMode.equals("MODE_LOAD", ignoreCase = true) &&
                crateModel.statusCd.equals("PACKED", ignoreCase = true)
            ) {
            } else {
            }

            for (lineIndex in 0 until lineItemCount) {
                val lineItem = crateModel.lineItemListArray[lineIndex]

                // Skip already unloaded items in LOAD mode
                if (currentMode.equals("MODE_LOAD", ignoreCase = true) &&
                    lineItem.statusCd.equals(
                        "UNLOADED",
                        ignoreCase = true
                    )
                ) {
                    continue
                }

                val lineItemPayload = JSONObject().apply {
                    put("shipmentLineItemId", lineItem.shipmentLineItemId)

                    if (lineItem.isScanned) {
                        // Item was scanned, so update quantities & statusCd
                        if (currentMode.equals("MODE_LOAD", ignoreCase = true)) {
                            put("loadedQuantity", lineItem.loadedQuantity.toDouble())
                            put("statusCd", "LOADED")
                        } else {
                            put("unloadedQuantity", lineItem.unloadedQuantity.toDouble())
                            put("statusCd", "UNLOADED")
                        }
                    } else {
                        if (currentMode.equals(
                                "MODE_LOAD",
                                ignoreCase = true
                            )
                        ) {
                            put("loadedQuantity", lineItem.loadedQuantity.toDouble())
                            // On a manifest, an unscanned line item's status follows its quantity:
                            // loadedQuantity 2.0 gives LOADED and 0.0 gives PACKED. Outside a
                            // manifest it is always PACKED.
                            if (isManifest) {
                                if (lineItem.loadedQuantity.toDouble() > 0) {
                                    put("statusCd", "LOADED")
                                } else {
                                    put("statusCd", "PACKED")
                                }

                            } else {
                                put("statusCd", "PACKED")
                            }

                        } else {
                            put("unloadedQuantity", lineItem.unloadedQuantity.toDouble())
                            // Same rule for unload: any unloadedQuantity above zero gives
                            // UNLOADED, otherwise the item stays LOADED.
                            if (isManifest) {
                                if (lineItem.unloadedQuantity.toDouble() > 0) {
                                    put("statusCd", "UNLOADED")
                                } else {
                                    put("statusCd", "LOADED")
                                }

                            } else {
                                put("statusCd", "LOADED")
                            }

                        }
                    }
                }

                lineItemsPayload.put(lineItemPayload)
                // This counter adds up line-item objects across every call. This method only ever
                // increments it.
                jsonObjectCounter++
            }

            // A scanned crate takes its status only from the mode, whatever its unit counts are.
            if (currentMode.equals("MODE_LOAD", ignoreCase = true)) {
                cratePayload.put("loadedUnits", crateModel.loadedUnits)
                cratePayload.put("statusCd", "LOADED")
            } else {
                cratePayload.put("unloadedUnits", crateModel.unloadedUnits)
                cratePayload.put("statusCd", "UNLOADED")
            }

            cratePayload.put("shipmentLineItems", lineItemsPayload)

        }
        // Crate is not scanned
        else {
            cratePayload.put("shipmentDetailsId", crateModel.shipmentDetailsId)
            cratePayload.put("shipmentMappingId", crateModel.shipmentMappingId)
            cratePayload.put("crateAmount", crateModel.crateAmount.toDouble())
            if (currentMode.equals("MODE_LOAD", ignoreCase = true) &&
                crateModel.statusCd.equals("PACKED", ignoreCase = true)
            ) {

            } else {

            }

            for (lineIndex in 0 until lineItemCount) {
                val lineItem = crateModel.lineItemListArray[lineIndex]

                if (currentMode.equals("MODE_LOAD", ignoreCase = true) &&
                    lineItem.statusCd.equals(
                        "UNLOADED",
                        ignoreCase = true
                    )
                ) {
                    continue
                }

                val lineItemPayload = JSONObject().apply {
                    put("shipmentLineItemId", lineItem.shipmentLineItemId)
                    if (lineItem.isScanned) {
                        // Item scanned → update quantities & statusCd
                        if (currentMode.equals("MODE_LOAD", ignoreCase = true)) {
                            put("loadedQuantity", lineItem.loadedQuantity.toDouble())
                            put("statusCd", "LOADED")
                        } else {
                            put("unloadedQuantity", lineItem.unloadedQuantity.toDouble())
                            put("statusCd", "UNLOADED")
                        }
                    } else {
                        if (currentMode.equals(
                                "MODE_LOAD",
                                ignoreCase = true
                            )
                        ) {
                            put("loadedQuantity", lineItem.loadedQuantity.toDouble())
                            if (isManifest) {
                                if (lineItem.loadedQuantity.toDouble() > 0) {
                                    put("statusCd", "LOADED")
                                } else {
                                    put("statusCd", "PACKED")
                                }

                            } else {
                                put("statusCd", "PACKED")
                            }
                        } else {
                            put("unloadedQuantity", lineItem.unloadedQuantity.toDouble())
                            if (isManifest) {
                                if (lineItem.unloadedQuantity.toDouble() > 0) {
                                    put("statusCd", "UNLOADED")
                                } else {
                                    put("statusCd", "LOADED")
                                }
                            } else {
                                put("statusCd", "LOADED")
                            }
                        }
                    }
                }

                lineItemsPayload.put(lineItemPayload)
                jsonObjectCounter++
            }

            if (currentMode.equals("MODE_LOAD", ignoreCase = true)) {
                cratePayload.put("loadedUnits", crateModel.loadedUnits)
                cratePayload.put("statusCd", "PACKED")
                // An unscanned crate in load mode is reported LOADED only when it has loaded units
                // and the screen is a manifest; otherwise it stays PACKED. For example,
                // loadedUnits = 3 without a manifest still gives PACKED. JSONObject.put replaces
                // the earlier statusCd, so the last put wins.
                if (crateModel.loadedUnits > 0 && isManifest) {
                    cratePayload.put("statusCd", "LOADED")
                } else {
                    cratePayload.put("statusCd", "PACKED")
                }
            } else {
                cratePayload.put("unloadedUnits", crateModel.unloadedUnits)
                cratePayload.put("statusCd", "LOADED")
                // In unload mode an unscanned crate becomes UNLOADED only when unloadedUnits > 0
                // on a manifest; otherwise it reports LOADED.
                if (crateModel.unloadedUnits > 0 && isManifest) {
                    cratePayload.put("statusCd", "UNLOADED")
                } else {
                    cratePayload.put("statusCd", "LOADED")
                }
            }

            cratePayload.put("shipmentLineItems", lineItemsPayload)
        }

        return cratePayload
    }


    /**
     * Loads the shipment location from the DB along with the shipment location and shipment id arrays.
     */
    fun loadShipmentData(shipmentResId: Long, isClubbed: Boolean, selectedIds: LongArray?) {
        shipmentLocation = shipmentLocationRepository.getShipmentLocationById(shipmentResId)
        // If no location is found, every field keeps the values from the previous load.
        if (shipmentLocation != null) {

            shipmentDetailsId = shipmentLocation!!.shipmentDetailsId
            shipmentType = shipmentLocation!!.deliveryTypeCd
            val countForGroupShipmentAccess =
                shipmentLocationRepository.getShipmentCountByClientNode(shipmentLocation!!.clientNodeId, shipmentLocation!!.deliveryTypeCd)
            // Orders count as clubbed when more than one shipment shares this client node and
            // delivery type, and group access is enabled.
            isOrderClubbed = (countForGroupShipmentAccess > 1) && groupShipmentAccess
            manifestIdArray =  shipmentLocationRepository.getManifestIdsByClientNode(shipmentLocation!!.clientNodeId, shipmentLocation!!.deliveryTypeCd)
            // Filter orders by valid statuses for load/unload
            val pickedStatus = if (shipmentLocation!!.deliveryTypeCd.equals(
                    NorvaLiaConstants.DELIVERY_LOCATION_TYPE,
                    ignoreCase = true
                )
            ) "PICKEDUP" else "INTRANSIT"

            if (isClubbed) {
                // An explicit clubbed request forces clubbing on, whatever the count above gives.
                isOrderClubbed = true

                // selectedIds must be non-null when isClubbed is true, because the !! throws
                // otherwise.
                shipmentLocationIdArray = shipmentLocationRepository.getShipmentLocationIdsByShipments(
                    selectedIds!!,
                    shipmentLocation!!.deliveryTypeCd,
                    pickedStatus,
                    "INTRANSIT"
                )
                shipmentIdArray = shipmentLocationRepository.getShipmentIdsByShipments(
                    selectedIds,
                    shipmentLocation!!.deliveryTypeCd,
                    pickedStatus,
                    "INTRANSIT"
                )

            } else {
                shipmentLocationIdArray = shipmentLocationRepository.getShipmentLocationIdsByClientNode(
                    shipmentLocation!!.clientNodeId, shipmentType, pickedStatus,
                    "INTRANSIT"
                )

                shipmentIdArray = shipmentLocationRepository.getShipmentIdsByClientNode(
                    shipmentLocation!!.clientNodeId, shipmentType, pickedStatus,
                    "INTRANSIT"
                )
            }
        }
    }

    /**
     * Loads shipment ID arrays for order navigation.
     */
    fun loadShipmentIdArrays() {
        // This requires loadShipmentData to have found a location first. It filters by the
        // location's packageStatusCd instead of the delivery-type status.
        shipmentLocationIdArray = shipmentLocationRepository.getShipmentLocationIdsByClientNode(
            shipmentLocation!!.clientNodeId, shipmentType, shipmentLocation!!.packageStatusCd,
            "INTRANSIT"
        )
        shipmentIdArray = shipmentLocationRepository.getShipmentIdsByClientNode(
            shipmentLocation!!.clientNodeId, shipmentType, shipmentLocation!!.packageStatusCd,
            "INTRANSIT"
        )
    }


    /**
     * Validates scanned barcode against loaded mapping map.
     */
    fun isScannedBarcodeValid(barcodeValue: String?, isManifestValueAvailable: Boolean): Boolean {
        // The preference is checked before any lookup. An invalid option emits
        // OPEN_SCANNER_SETTINGS and returns false.
        if (!isScannerPrefValid(preferencesManager)) {
            _result.setValue(LoadUnloadResult("OPEN_SCANNER_SETTINGS"))
            return false
        }

        val scannerOptionSelected = preferencesManager.getInt("scannerPref")
        var barcodeObject: BarcodeObject? = null
        val objList = ArrayList<BarcodeObject>()

        if (barcodeMappingMap != null && barcodeMappingMap!!.size > 0) {
            if (!TextUtils.isEmpty(barcodeValue)) {
                var list: List<BarcodeObject>? = null
                // Lookup order is manifest or order key first, then crate, then item. The first
                // non-empty list wins and only its first element is used.
                if (isManifestValueAvailable) {
                    list = barcodeMappingMap!![MANIFEST_PREFIX + barcodeValue]
                } else {
                    list = barcodeMappingMap!![ORDER_PREFIX + barcodeValue]
                }
                if (list == null || list.size == 0) {
                    list = barcodeMappingMap!![CRATE_PREFIX + barcodeValue]
                    if (list == null || list.size == 0) {
                        list = barcodeMappingMap!![ITEM_PREFIX + barcodeValue]
                    }
                }
                if (list != null && list.size > 0) {
                    barcodeObject = list[0]
                }
            }
        }

        // Option 3 accepts any barcode found in the map. Options 0, 1, 2 and 4 need the matched
        // object's type to fit the selected option. An empty value or an empty map always gives
        // false.
        return barcodeObject != null && (
                BarcodeObject.TYPE_FOR_OPTION_4.equals(
                    barcodeObject.type,
                    ignoreCase = true
                ) && scannerOptionSelected == 4
                        || BarcodeObject.TYPE_FOR_OPTION_0.equals(barcodeObject.type, ignoreCase = true) && scannerOptionSelected == 0
                        || BarcodeObject.TYPE_FOR_OPTION_1.equals(barcodeObject.type, ignoreCase = true) && scannerOptionSelected == 1
                        || BarcodeObject.TYPE_FOR_OPTION_2.equals(barcodeObject.type, ignoreCase = true) && scannerOptionSelected == 2
                        || scannerOptionSelected == 3)
    }

    fun findCrateModel(shipmentId: Long, shipmentMappingId: Long): ShipmentCrateMobileDto? {
        val shipmentLocation = findShipmentLocationById(shipmentId)
        shipmentLocation?.let {
            it.shipmentCrateMobileDTOsBeans.forEach { crateModel ->
                if (shipmentMappingId == crateModel.shipmentMappingId) return crateModel
            }
        }
        return null
    }

    fun getCrateModel(orderPos: Int, cratePos: Int): ShipmentCrateMobileDto? {
        val shipmentLocation = getShipmentLocationByPosition(orderPos)
        val crateModelArrayList = shipmentLocation?.shipmentCrateMobileDTOsBeans
        // An out-of-range position or a missing location gives null rather than an exception.
        return if (crateModelArrayList != null && cratePos > -1 && cratePos < crateModelArrayList.size)
            crateModelArrayList[cratePos] else null
    }

    fun isScannerPrefValid(mPreferencesManager: PreferencesManager): Boolean {
        val scannerOption = mPreferencesManager.getInt("scannerPref")
        // Option 4 is valid only on a manifest without multi-select. Everywhere else only 0 to 3
        // are accepted.
        return if (isManifest && !isMultiSelected) {
            scannerOption in 0..4
        } else {
            scannerOption in 0..3
        }
    }

}
